// Stand-in for the ad SDK, which is not rebuilt here: it loads and shows no ad.
package popup;

/** Told when the PopupDialog is dismissed. */
public interface DismissCallback {
	void onDismiss();
}
