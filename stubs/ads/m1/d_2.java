// Stand-in for the ad SDK, which is not rebuilt here: it loads and shows no ad.
package m1;

/** Told when the m1.c_2 popup ad is dismissed. */
public interface d_2 {
	void onDismiss();
}
