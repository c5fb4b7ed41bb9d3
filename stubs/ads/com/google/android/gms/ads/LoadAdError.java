// Stand-in for the ad SDK, which is not rebuilt here: it loads and shows no ad.
package com.google.android.gms.ads;

/** The error of a failed ad load. */
public class LoadAdError {
}
