// Stand-in for the ads SDK: an ad's listener.
package com.google.android.gms.ads;

public interface AdListener {
	void onAdClosed();
}
