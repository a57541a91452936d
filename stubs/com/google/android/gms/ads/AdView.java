// Stand-in for the ads SDK: a banner, a plain View.
package com.google.android.gms.ads;

public class AdView extends android.view.View {
	public String adUnitId = null;
	public AdSize adSize = null;
	public boolean loaded = false;

	public AdView(android.content.Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdSize(AdSize adSize) {
		this.adSize = adSize;
	}

	public void loadAd(AdRequest request) {
		loaded = true;
	}
}
