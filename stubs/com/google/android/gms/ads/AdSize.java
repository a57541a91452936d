// Stand-in for the ads SDK: a banner's size, the width it was made for.
package com.google.android.gms.ads;

public class AdSize {
	public int width = 0;

	public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(android.content.Context context, int width) {
		AdSize size = new AdSize();
		size.width = width;
		return size;
	}
}
