/*
 * Runs Main under Robolectric and checks the WebView page, back and pause handling, banner layout,
 * ads and score storage. Helpers start the activity, drain the main looper before reading the
 * newest dialog, and fetch the bridge registered as "Score".
 */
package com.valrario.Mahjong;

import static android.content.DialogInterface.*;
import static android.widget.RelativeLayout.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
	static Main start() {
		return Robolectric.setupActivity(Main.class);
	}

	static AlertDialog dialog() {
		// Idling first runs posted work, such as the stub interstitial's close callback, so the
		// exit dialog exists before it is read.
		ShadowLooper.idleMainLooper();
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	static ScoreBridge score(Main main) {
		return (ScoreBridge) shadowOf(main.webView).getJavascriptInterface("Score");
	}

	@Test
	public void startLoadsPageFromLibrary() {
		Main main = start();
		assertTrue(main.webView.getSettings().getJavaScriptEnabled());
		var page = shadowOf(main.webView).getLastLoadDataWithBaseURL();
		assertEquals("file:///android_asset/", page.baseUrl);
		assertEquals(main.stringFrom(), page.data);
		assertNotNull(score(main));
	}

	@Test
	public void backWithoutInterstitialOffersExit() {
		Main main = start();
		// With no interstitial, back must lead straight to the quit dialog.
		main.interstitialAd = null;
		main.onBackPressed();
		assertEquals("javascript:g$.help.menu();", shadowOf(main.webView).getLastLoadedUrl());
		AlertDialog dialog = dialog();
		assertEquals(main.getString(R.string.really_quit), ((TextView) dialog.findViewById(android.R.id.message)).getText());
		dialog.getButton(BUTTON_NEGATIVE).performClick();
		// Cancel must dismiss the dialog without finishing the activity.
		assertFalse(dialog().isShowing() || main.isFinishing());
		main.onBackPressed();
		dialog().getButton(BUTTON_POSITIVE).performClick();
		dialog();
		assertTrue(main.isFinishing());
	}

	@Test
	public void pauseAsksMenu() {
		var controller = Robolectric.buildActivity(Main.class).setup().pause();
		assertTrue(controller.get().paused);
		assertEquals("javascript:g$.help.menu();", shadowOf(controller.get().webView).getLastLoadedUrl());
		assertFalse(controller.resume().get().paused);
	}

	@Test
	public void bannerSitsBottomLeft() {
		// A width of 700dp gives a 280-wide banner and 800dp gives 320, so the size follows the
		// screen width.
		RuntimeEnvironment.setQualifiers("w700dp-xhdpi");
		Main main = start();
		assertEquals(280, main.adView.adSize.width);
		assertSame(main.adContainer, main.adView.getParent());
		int[] rules = ((LayoutParams) main.adView.getLayoutParams()).getRules();
		// The two rule values are ANDed, so this equals TRUE only if both rules are set.
		assertEquals(TRUE, rules[ALIGN_PARENT_LEFT] & rules[ALIGN_PARENT_BOTTOM]);
		assertEquals(main.string2From(), main.adView.adUnitId);
		assertTrue(main.adView.loaded);
		RuntimeEnvironment.setQualifiers("w800dp");
		assertEquals(320, start().adView.adSize.width);
	}

	@Test
	public void backWithInterstitialShowsExitAfterAd() {
		Main main = start();
		main.onBackPressed();
		// Before the looper idles, the ad's posted close has not run, so no dialog exists yet.
		assertNull(ShadowDialog.getLatestDialog());
		assertTrue(dialog().isShowing());
		assertEquals(1, ShadowDialog.getShownDialogs().size());
		// show() clears the stub's flag, so this passes only if a new load followed the close.
		assertTrue(main.interstitialAd.isLoaded());
	}

	@Test
	public void rewardedAdLoads() {
		Main main = start();
		assertEquals(main.string4From(), main.rewardedAd.adUnitId);
		assertTrue(main.rewardedAd.loaded);
	}

	@Test
	public void scoreKeepsBest() {
		ScoreBridge score = score(start());
		score.submitScore(50);
		score.submitScore(20);
		assertEquals(50, score.getBestScore());
		// A fresh activity reads the same preferences, so the best score survives a restart.
		assertEquals(50, score(start()).getBestScore());
	}
}
