// Stand-in for the ad SDK, which is not rebuilt here: it loads and shows no ad.
package com.google.android.gms.ads;

/** An ad request, made by its Builder. */
public class AdRequest {

	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
