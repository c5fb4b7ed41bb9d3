// Stand-in for the ad SDK, which is not rebuilt here: it loads and shows no ad.
package i2;

import android.content.Context;
import android.view.View;

/** A banner view. It loads no ad: every load fails, and the banner stays hidden. */
public class h_2 extends View {

	private c_2 listener;

	public h_2(Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdSize(g_2 adSize) {
	}

	/** Loads an ad: reports the failure once the caller has set its listener. */
	public void b(f_2 adRequest) {
		post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.e(new l_2());
				}
			}
		});
	}

	public void setAdListener(c_2 listener) {
		this.listener = listener;
	}

	/** Destroys the banner. */
	public void a() {
	}

	/** Pauses the banner. */
	public void c() {
	}

	/** Resumes the banner. */
	public void d() {
	}
}
