// Stand-in for the ads SDK: an interstitial; it closes after show() returns.
package com.google.android.gms.ads;

public class InterstitialAd {
	public AdListener listener = null;
	public boolean loaded = false;

	public InterstitialAd(android.content.Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		loaded = true;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		loaded = false;
		new android.os.Handler(android.os.Looper.getMainLooper()).post(listener::onAdClosed);
	}
}
