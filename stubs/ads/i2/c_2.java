// Stand-in for the ad SDK, which is not rebuilt here: it loads and shows no ad.
package i2;

/** A banner's ad listener: e on a failed load, i on a loaded ad. */
public abstract class c_2 {

	public void e(l_2 loadAdError) {
	}

	public void i() {
	}
}
