// Stand-in for the ad SDK, which is not rebuilt here: it loads and shows no ad.
package m1;

import android.app.Activity;
import android.content.Context;

/** The popup (interstitial) ad shown before a chapter opens. */
public class c_2 {

	private final d_2 callback;

	public c_2(d_2 callback) {
		this.callback = callback;
	}

	/** Preloads the popup ad: there is none to load. */
	public static void b(Context context) {
	}

	/** Shows the popup ad: with none to show, it is dismissed at once. */
	public void d(Activity activity, boolean show) {
		callback.onDismiss();
	}
}
