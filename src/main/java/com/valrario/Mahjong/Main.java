/*
 * Hosts a game in a WebView whose HTML comes from a native library, and places banner,
 * interstitial and rewarded ads around it. onCreate sets up the WebView, gives page scripts a
 * ScoreBridge named "Score", and loads each ad with a unit ID from its own native getter. Back
 * presses and pauses both run the page's g$.help.menu() script. After that, a back press shows a
 * loaded interstitial and leaves the quit dialog to the ad's close callback, or shows the dialog
 * at once.
 */
package com.valrario.Mahjong;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

@SuppressLint("SetJavaScriptEnabled")
public class Main extends androidx.appcompat.app.AppCompatActivity {
	public WebView webView = null;
	public RelativeLayout adContainer = null;
	public AdView adView = null;
	public InterstitialAd interstitialAd = null;
	public com.google.android.gms.ads.rewarded.RewardedAd rewardedAd = null;
	public boolean paused = false;
	/**
	 * Set only in onBackPressed when an interstitial is shown; onAdClosed clears it before opening
	 * the exit dialog.
	 */
	boolean exitDialogPending = false;

	static {
		// Runs when the class is initialized, so the native getters below can be called from
		// onCreate.
		System.loadLibrary("game");
	}

	public native String stringFrom();

	public native String string2From();

	public native String string3From();

	public native String string4From();

	/**
	 * Takes the screen width in dp, subtracts a fixed 420 dp margin and caps the result at 320 dp;
	 * for example, 1440 px at density 2 gives 720 dp, 300 dp after the margin, so the banner is
	 * 300 dp wide.
	 */
	private AdSize buildAdSize() {
		int marginDp = 420, adWidthDp = 320;
		Display display = getWindowManager().getDefaultDisplay();
		DisplayMetrics outMetrics = new DisplayMetrics();
		display.getMetrics(outMetrics);

		float widthPixels = outMetrics.widthPixels;
		float density = outMetrics.density;

		int availableWidthDp = (int) (widthPixels / density);

		availableWidthDp -= marginDp;
		adWidthDp = Math.min(availableWidthDp, adWidthDp);

		// The SDK picks the banner height for this width in the current orientation.
		return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(Main.this, adWidthDp);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		this.webView = findViewById(R.id.web);
		this.webView.setBackgroundColor(android.graphics.Color.BLACK);
		this.webView.getSettings().setJavaScriptEnabled(true);
		this.webView.getSettings().setNeedInitialFocus(false);
		this.webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
		this.webView.getSettings().setSupportZoom(false);
		this.webView.getSettings().setBuiltInZoomControls(false);
		ScoreBridge scoreBridge = new ScoreBridge(this);
		// Page scripts reach the bridge object as the global Score.
		this.webView.addJavascriptInterface(scoreBridge, "Score");
		// The asset base URL lets relative paths in the native HTML resolve against the app's
		// assets folder.
		this.webView.loadDataWithBaseURL("file:///android_asset/", stringFrom(), "text/html; charset=UTF-8", null,
				null);

		adContainer = findViewById(R.id.container);
		adView = new AdView(this);
		if (adView != null) {
			adView.setAdUnitId(string2From());
			RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			adParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
			adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
			adView.setLayoutParams(adParams);
			adContainer.addView(adView);
			// The size is set before loadAd, which needs a size on the AdView.
			adView.setAdSize(buildAdSize());
			adView.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
		}

		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(string3From());
		interstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
			@Override
			public void onAdClosed() {
				// An interstitial can be shown once, so a new one is requested as soon as the last
				// one closes.
				interstitialAd.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
				if (exitDialogPending) {
					exitDialogPending = false;
					showExitDialog();
				}
			}
		});
		interstitialAd.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());

		rewardedAd = new com.google.android.gms.ads.rewarded.RewardedAd(this, string4From());
		loadRewardedAd();
	}

	void showExitDialog() {
		androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
		builder.setMessage(R.string.really_quit);
		builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				Main.this.finish();
			}
		});
		// A null listener means "No" only dismisses the dialog.
		builder.setNegativeButton(R.string.no, null);
		builder.show();
	}

	@Override
	public void onBackPressed() {
		this.webView.loadUrl("javascript:g$.help.menu();");
		if (interstitialAd != null && interstitialAd.isLoaded()) {
			interstitialAd.show();
			// The exit dialog waits for this listener's onAdClosed() instead of opening together with the
			// ad.
			exitDialogPending = true;
		} else {
			showExitDialog();
		}
	}

	@Override
	protected void onPause() {
		// Cleared again in onResume.
		this.paused = true;
		this.webView.loadUrl("javascript:g$.help.menu();");
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		this.paused = false;
	}

	/**
	 * Loads into the rewardedAd built in onCreate, so it must not run before that object exists.
	 */
	public void loadRewardedAd() {
		com.google.android.gms.ads.rewarded.RewardedAdLoadCallback callback = new com.google.android.gms.ads.rewarded.RewardedAdLoadCallback() {
			@Override
			public void onRewardedAdFailedToLoad(int errorCode) {
			}

			@Override
			public void onRewardedAdLoaded() {
			}
		};
		rewardedAd.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build(), callback);
	}
}
