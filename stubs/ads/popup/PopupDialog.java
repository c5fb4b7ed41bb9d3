// Stand-in for the ad SDK, which is not rebuilt here: it loads and shows no ad.
package popup;

import android.app.Activity;
import android.content.Context;

/** The popup (interstitial) ad shown before a chapter opens. */
public class PopupDialog {

	private final DismissCallback callback;

	public PopupDialog(DismissCallback callback) {
		this.callback = callback;
	}

	/** Preloads the popup ad: there is none to load. */
	public static void load(Context context) {
	}

	/** With no ad to show, it is dismissed at once. */
	public void show(Activity activity, boolean show) {
		callback.onDismiss();
	}
}
