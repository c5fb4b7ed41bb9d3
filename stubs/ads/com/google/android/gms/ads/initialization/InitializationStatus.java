// Stand-in for the ad SDK, which is not rebuilt here: it loads and shows no ad.
package com.google.android.gms.ads.initialization;

/** The initialisation status handed to OnInitializationCompleteListener. */
public class InitializationStatus {
}
