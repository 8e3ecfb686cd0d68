/*
 * Robolectric tests that start the Race activity and check its window, banner, interstitial,
 * promotion links and store, share and rate actions. The promotion lists and the splash address in
 * Constant are static, so they outlive each activity and are shared by every test. Assertions on
 * the lists only hold after readPromotions, which waits for both background reads and then runs
 * their main-thread results.
 */
package solmenix.games.bheem.carracing;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class RaceTest {
	private ActivityController<Race> controller;
	private Race race;
	private View banner;

	@Before
	public void start() {
		// Both lists are cleared first because lines read in an earlier test would otherwise still
		// be there.
		Constant.Splash_link.clear();
		Constant.Exit_link.clear();
		controller = Robolectric.buildActivity(Race.class).setup();
		race = controller.get();
		// Child 0 of the content frame is the game view set in Cocos2dxActivity.onCreate, so the
		// banner is expected as the second child.
		banner = ((ViewGroup) race.findViewById(android.R.id.content)).getChildAt(1);
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * get() blocks until doInBackground returns, but onPostExecute is only queued on the main
	 * looper; without idle() the lists would still be empty.
	 */
	private static void readPromotions(Race race) throws Exception {
		race.mReadFile.get();
		race.mExitReadFile.get();
		idle();
	}

	/**
	 * getNextStartedActivity removes the intent it returns, so each call reads the next activity
	 * started after the previous call.
	 */
	private String opened() {
		return shadowOf(race).getNextStartedActivity().getDataString();
	}

	@Test
	public void startKeepsScreenOnLaysBannerOverGameAndRequestsInterstitial() {
		assertNotEquals(0, race.getWindow().getAttributes().flags
				& WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		assertEquals(race.getWindowManager().getDefaultDisplay().getWidth(),
				banner.getLayoutParams().width);
		assertTrue(race.mInterstitialAd.isLoaded());
	}

	@Test
	public void promotionLinksAndStorePages() throws Exception {
		readPromotions(race);
		assertEquals("https://www.example.com/promotion/racer.png", Race.getSplashURL());
		assertEquals("https://www.example.com/promotion/truck.png", Race.getExitURL());
		// These methods return nothing and start an activity, so the address is read back from the
		// started intent.
		Race.getSplashStoreURL();
		assertEquals("market://details?id=com.example.games.racer", opened());
		Race.getExitStoreURL();
		assertEquals("market://details?id=com.example.games.truck", opened());
		Race.getStaticSplashStoreURL();
		assertEquals(Constant.STATIC_SPLASH_URL, opened());
		Race.getStaticExitStoreURL();
		assertEquals(Constant.STATIC_EXIT_URL, opened());
	}

	@Test
	public void unreadablePromotionFileLeavesItsListAsItWas() throws Exception {
		readPromotions(race);
		ArrayList<String> earlier = new ArrayList<String>(Constant.Splash_link);
		// Clearing the exit list lets the check on the exit URL below show that the second
		// activity read the exit file again.
		Constant.Exit_link.clear();
		String splashUrl = Constant.SPLASH_URL;
		// Opening this file fails with an IOException, so doInBackground returns null and
		// onPostExecute returns before touching the splash list.
		Constant.SPLASH_URL = "file:stubs/promotion/missing.txt";
		try {
			readPromotions(Robolectric.buildActivity(Race.class).setup().get());
		} finally {
			Constant.SPLASH_URL = splashUrl;
		}
		assertEquals(earlier, Constant.Splash_link);
		assertEquals("https://www.example.com/promotion/truck.png", Race.getExitURL());
	}

	@Test
	public void bannerHidesShowsAndFollowsTheLifecycle() {
		Race.hideAd();
		assertFalse(banner.isEnabled());
		assertEquals(View.INVISIBLE, banner.getVisibility());
		Race.showAd();
		assertTrue(banner.isEnabled());
		assertEquals(View.VISIBLE, banner.getVisibility());

		controller.pause().resume().destroy();
		ArrayList<String> calls = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Ads")) {
			calls.add(item.msg);
		}
		// The first "resume" is logged while setup() resumes the activity, before this test's own
		// pause.
		assertEquals(Arrays.asList("resume", "pause", "resume", "destroy"), calls);
	}

	@Test
	public void interstitialShowsOnlyWhenLoadedAndReloadsWhenClosed() {
		Race.loadAdInterstitial();
		idle();
		Dialog shown = ShadowDialog.getLatestDialog();
		assertTrue(shown.isShowing());
		Race.loadAdInterstitial(); // none loaded while the first is open
		idle();
		assertSame(shown, ShadowDialog.getLatestDialog());

		// Dismissing the dialog calls onAdClosed; the new dialog shown next means a fresh
		// interstitial was loaded.
		shown.dismiss();
		Race.loadAdInterstitial();
		idle();
		assertNotSame(shown, ShadowDialog.getLatestDialog());
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void moreOpensTheMoreAppsPage() {
		Race.More();
		assertEquals("market://details?id=com.example.games.moreapps", opened());
	}

	@Test
	public void shareOffersThisAppsStoreAddress() {
		Race.shareToFriends();
		Intent chooser = shadowOf(race).getNextStartedActivity();
		assertEquals("Car Racing", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE));
		// The chooser carries the share intent itself in EXTRA_INTENT.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals("Best App Download - https://play.google.com/store/apps/details?id="
				+ "solmenix.games.bheem.carracing", send.getStringExtra(Intent.EXTRA_SUBJECT));
	}

	@Test
	public void rateOpensThisAppsStorePage() {
		Race.RateUs();
		assertEquals("market://details?id=solmenix.games.bheem.carracing", opened());
	}
}
