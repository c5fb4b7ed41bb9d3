// Stand-in for the ad SDK, which is not rebuilt here: it loads and shows no ad.
package com.google.android.gms.ads;

/** A banner's ad listener. */
public abstract class AdListener {

	public void onAdFailedToLoad(LoadAdError loadAdError) {
	}

	public void onAdLoaded() {
	}
}
