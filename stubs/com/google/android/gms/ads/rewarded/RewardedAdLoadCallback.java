// Stand-in for the ads SDK: a rewarded ad's load callback.
package com.google.android.gms.ads.rewarded;

public interface RewardedAdLoadCallback {
	void onRewardedAdLoaded();

	void onRewardedAdFailedToLoad(int errorCode);
}
