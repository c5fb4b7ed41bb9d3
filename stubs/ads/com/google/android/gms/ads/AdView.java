// Stand-in for the ad SDK, which is not rebuilt here: it loads and shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** A banner view. It loads no ad: every load fails, and the banner stays hidden. */
public class AdView extends View {

	private AdListener listener;

	public AdView(Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdSize(AdSize adSize) {
	}

	/** Reports the failure once the caller has set its listener. */
	public void loadAd(AdRequest adRequest) {
		// Never requests an ad: it only posts onAdFailedToLoad, where the SDK loads a banner.
		post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.onAdFailedToLoad(new LoadAdError());
				}
			}
		});
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void destroy() {
	}

	public void pause() {
	}

	public void resume() {
	}
}
