// Stand-in for the ad SDK, which is not rebuilt here: it loads and shows no ad.
package com.google.android.gms.ads;

import android.content.Context;

/** A banner size. */
public class AdSize {

	/** The adaptive banner size for a width in dp. */
	public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
		// Ignores width, which the SDK uses to size the banner.
		return new AdSize();
	}
}
