// Stand-in for the ads SDK: a rewarded ad.
package com.google.android.gms.ads.rewarded;

public class RewardedAd {
	public String adUnitId = null;
	public boolean loaded = false;

	public RewardedAd(android.content.Context context, String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void loadAd(com.google.android.gms.ads.AdRequest request, RewardedAdLoadCallback callback) {
		loaded = true;
		callback.onRewardedAdLoaded();
	}
}
