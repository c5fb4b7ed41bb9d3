// Stand-in for the ad SDK, which is not rebuilt here: it loads and shows no ad.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

	/** Initialises the ads SDK: with nothing to set up, it tells the listener at once. */
	public static void a(Context context, o2.c_2 listener) {
		listener.a(new o2.b_2());
	}
}
