// Stand-in for the ad SDK, which is not rebuilt here: it loads and shows no ad.
package i2;

import android.content.Context;

/** A banner size. */
public class g_2 {

	/** The adaptive banner size for a width in dp. */
	public static g_2 a(Context context, int width) {
		return new g_2();
	}
}
