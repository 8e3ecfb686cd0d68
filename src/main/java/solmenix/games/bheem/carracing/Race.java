/*
 * Runs the game inside a Cocos2d-x activity and adds ad and link handling around it. onCreate
 * keeps the screen on, starts two ReadTextFile tasks for the splash and exit links, overlays a
 * banner AdView sized to the display width, and preloads an interstitial. The static methods act
 * on the activity stored in _appActiviy, so they need onCreate to have run first. An interstitial
 * is shown by loadAdInterstitial, which passes through Advertisement's Handler to
 * loadAdInterstital; closing it loads the next one.
 */
package solmenix.games.bheem.carracing;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.cocos2dx.lib.Cocos2dxActivity;

public class Race extends Cocos2dxActivity {
	/**
	 * Set at the end of onCreate; every static helper below starts activities or touches views
	 * through it.
	 */
	private static Race _appActiviy;

	/**
	 * Chooses how to read the screen size by API level, since Display.getSize(Point) only exists
	 * from level 13.
	 */
	private Point getDisplaySize(final Display display) {
		if (Build.VERSION.SDK_INT >= 13) {
			return getDisplaySizeGE13(display);
		} else {
			return getDisplaySizeLT13(display);
		}
	}
	public ImageView imageView1;

	private AdView adView;
	public InterstitialAd mInterstitialAd;
	public ReadTextFile mReadFile;
	public ReadTextFile mExitReadFile;

	@TargetApi(13)
	private Point getDisplaySizeGE13(final Display display) {
		final Point size = new Point(0, 0);
		display.getSize(size);
		return size;
	}

	/**
	 * Calls getWidth/getHeight by reflection. Each failure type gives its own negative pair, for
	 * example (-1, -1) when the method is missing, so the cause can be told from the size.
	 */
	private Point getDisplaySizeLT13(final Display display) {
		Point size;
		try {
			final Method getWidth = Display.class.getMethod("getWidth");
			final Method getHeight = Display.class.getMethod("getHeight");
			size = new Point((Integer) getWidth.invoke(display),
					(Integer) getHeight.invoke(display));
		} catch (final NoSuchMethodException e2) {
			size = new Point(-1, -1);
		} catch (final IllegalArgumentException e2) {
			size = new Point(-2, -2);
		} catch (final IllegalAccessException e2) {
			size = new Point(-3, -3);
		} catch (final InvocationTargetException e2) {
			size = new Point(-4, -4);
		}
		return size;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Keep screen on
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// Only the width is used, as the banner's layout width.
		Point displaySize = getDisplaySize(getWindowManager().getDefaultDisplay());
		int width = displaySize.x;

		// get URL
		mReadFile = (ReadTextFile) new ReadTextFile(this, true, imageView1)
				.execute(Constant.SPLASH_URL);
		// The second task gets false where the splash task gets true, so the same class handles
		// both links differently.
		mExitReadFile = (ReadTextFile) new ReadTextFile(this, false, imageView1)
				.execute(Constant.EXIT_URL);

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				width, LinearLayout.LayoutParams.WRAP_CONTENT);
		// Create an ad.
		String AdId = "";
		adView = new AdView(this);
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId(AdId);

		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("4df1fecc3b316fa7").tagForChildDirectedTreatment(true).build();

		// Start loading the ad in the background.
		adView.loadAd(adRequest);
		adView.setBackgroundColor(Color.BLACK);
		adView.setBackgroundColor(Color.TRANSPARENT);

		// addContentView lays the banner over the game view instead of replacing it.
		addContentView(adView, params);

		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId(AdId);

		requestNewInterstitial();

		// Requesting again on close keeps an interstitial loading for the next call to
		// loadAdInterstital.
		mInterstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				requestNewInterstitial();
			}
		});

		// Made here, on the thread that runs onCreate, so its Handler posts to that thread's
		// looper.
		mAdvertisement = new Advertisement();
		_appActiviy = this;
	}

	public static String getSplashURL() {
		// Index 0 of each link list is the link read here; the store methods below open index 1.
		return Constant.Splash_link.get(0);
	}

	public static String getExitURL() {
		return Constant.Exit_link.get(0);
	}

	public static void getStaticSplashStoreURL() {
		Intent storeIntent = new Intent(Intent.ACTION_VIEW,
				Uri.parse(Constant.STATIC_SPLASH_URL));
		_appActiviy.startActivity(storeIntent);
	}

	public static void getStaticExitStoreURL() {
		Intent storeIntent = new Intent(Intent.ACTION_VIEW,
				Uri.parse(Constant.STATIC_EXIT_URL));
		_appActiviy.startActivity(storeIntent);
	}

	public static void getSplashStoreURL() {
		Intent storeIntent = new Intent(Intent.ACTION_VIEW,
				Uri.parse(Constant.Splash_link.get(1)));
		_appActiviy.startActivity(storeIntent);
	}

	public static void getExitStoreURL() {
		Intent storeIntent = new Intent(Intent.ACTION_VIEW,
				Uri.parse(Constant.Exit_link.get(1)));
		_appActiviy.startActivity(storeIntent);
	}

	/**
	 * Does nothing if no interstitial has finished loading yet.
	 */
	public void loadAdInterstital() {
		if (mInterstitialAd.isLoaded()) {
			mInterstitialAd.show();
		}
	}

	private void requestNewInterstitial() {
		AdRequest adRequest = new AdRequest.Builder()
			    .addTestDevice("4df1fecc3b316fa7")
				.tagForChildDirectedTreatment(true).build();
		mInterstitialAd.loadAd(adRequest);
	}

	public static void hideAd() {
		// The banner is a view, so it is changed on the UI thread even when called from game code
		// on another thread.
		_appActiviy.runOnUiThread(new Runnable() {
			public void run() {
				if (_appActiviy.adView.isEnabled()) {
					_appActiviy.adView.setEnabled(false);
				}

				// Only switches when not already INVISIBLE, and showAd makes it visible again only
				// from INVISIBLE.
				if (_appActiviy.adView.getVisibility() != View.INVISIBLE) {
					_appActiviy.adView.setVisibility(View.INVISIBLE);
				}
			}
		});
	}

	public static void More() {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri
				.parse("market://details?id=com.example.games.moreapps"));
		_appActiviy.startActivity(intent);
	}

	public static void shareToFriends() {
		try {
			// The link is built from the activity's own Java package name.
			String msgBody = "Best App Download - "
					+ Uri.parse("https://play.google.com/store/apps/details?id="
							+ _appActiviy.getClass().getPackage().getName());
			Intent shareIntent = new Intent(Intent.ACTION_SEND);
			shareIntent.setType("text/plain");
			shareIntent.putExtra(Intent.EXTRA_SUBJECT, msgBody);
			// Any exception while building or starting the share chooser is dropped.
			_appActiviy.startActivity(Intent.createChooser(shareIntent,
					_appActiviy.getTitle()));
		} catch (Exception e) {
		}
	}

	public static void RateUs() {
		Intent marketIntent = new Intent(Intent.ACTION_VIEW);
		marketIntent
				.setData(Uri.parse("market://details?id="
						+ _appActiviy.getClass().getPackage().getName()));
		_appActiviy.startActivity(marketIntent);
	}

	// AdMob Variable

	static Advertisement mAdvertisement = null;

	public static void showAd() {

		_appActiviy.runOnUiThread(new Runnable() {
			public void run() {
				if (!_appActiviy.adView.isEnabled()) {
					_appActiviy.adView.setEnabled(true);
				}

				if (_appActiviy.adView.getVisibility() == View.INVISIBLE) {
					_appActiviy.adView.setVisibility(View.VISIBLE);
				}
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The banner is resumed after super.onResume and paused before super.onPause.
		if (adView != null) {
			adView.resume();
		}

	}

	@Override
	protected void onPause() {
		if (adView != null) {
			adView.pause();
		}

		super.onPause();
	}

	@Override
	protected void onDestroy() {
		adView.destroy();
		super.onDestroy();
	}

	// Code for AdMob
	public static void loadAdInterstitial() {
		// Needs onCreate to have set mAdvertisement first.
		mAdvertisement.showAdvertisement();
	}

	/**
	 * Sends interstitial display through a Handler so the call made by the game runs on the looper
	 * where the Handler was created.
	 */
	public class Advertisement {
		private final Handler adsHandler = new Handler();

		final Runnable showAdsRunnable = new Runnable() {
			public void run() {
				showAds();
			}
		};

		private void showAds() {
			loadAdInterstital();
		}

		public void showAdvertisement() {
			// Posting returns at once; the interstitial is shown later when the looper runs
			// showAdsRunnable.
			adsHandler.post(showAdsRunnable);

		}
	}

}
