package solmenix.games.bheem.carracing;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;

/**
 * Reads a promotion text file in the background and hands its lines, on the main thread, to
 * Constant.Splash_link (splash) or Constant.Exit_link. A file that can't be read leaves the list
 * as it was. The game draws the promotion image itself from the first line, so the image view
 * may be null.
 */
public class ReadTextFile extends AsyncTask<String, Void, ArrayList<String>> {
	private final boolean splash;

	/**
	 * The context and the image view are accepted but not kept.
	 */
	public ReadTextFile(Context context, boolean splash, ImageView imageView) {
		this.splash = splash;
	}

	@Override
	protected ArrayList<String> doInBackground(String... address) {
		ArrayList<String> lines = new ArrayList<String>();
		try (BufferedReader reader = new BufferedReader(
				new InputStreamReader(new URL(address[0]).openStream(), "UTF-8"))) {
			String line;
			while ((line = reader.readLine()) != null) {
				lines.add(line);
			}
			return lines;
		} catch (IOException e) {
			return null;
		}
	}

	@Override
	protected void onPostExecute(ArrayList<String> lines) {
		// Null means the read failed. An empty file gives an empty list, which does clear the
		// links.
		if (lines == null) {
			return;
		}
		ArrayList<String> links = splash ? Constant.Splash_link : Constant.Exit_link;
		links.clear();
		links.addAll(lines);
	}
}
