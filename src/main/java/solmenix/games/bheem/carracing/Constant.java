package solmenix.games.bheem.carracing;

import java.util.ArrayList;

/**
 * Promotion addresses and the link lists that ReadTextFile fills. The two text-file addresses are
 * settings (system properties race.splash.url and race.exit.url), read before Race starts.
 */
public class Constant {
	public static String SPLASH_URL = System.getProperty("race.splash.url",
			"https://www.example.com/games/splash.txt");
	public static String EXIT_URL = System.getProperty("race.exit.url",
			"https://www.example.com/games/exit.txt");

	public static final String STATIC_SPLASH_URL = "market://details?id=com.example.games.splash";
	public static final String STATIC_EXIT_URL = "market://details?id=com.example.games.exit";

	// One entry a line of each text file: the promotion's image address, then its store page.
	public static final ArrayList<String> Splash_link = new ArrayList<String>();
	public static final ArrayList<String> Exit_link = new ArrayList<String>();
}
