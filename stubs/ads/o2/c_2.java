// Stand-in for the ad SDK, which is not rebuilt here: it loads and shows no ad.
package o2;

/** Told when MobileAds.a has finished initialising. */
public interface c_2 {
	void a(b_2 initializationStatus);
}
