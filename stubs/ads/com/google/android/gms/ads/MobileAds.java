// Stand-in for the ad SDK, which is not rebuilt here: it loads and shows no ad.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {

	/** With nothing to set up, it tells the listener at once. */
	public static void initialize(Context context, OnInitializationCompleteListener listener) {
		// Calls back before returning; the SDK calls back after its set-up.
		listener.onInitializationComplete(new InitializationStatus());
	}
}
