// Stand-in for the app-open ad manager, which is not rebuilt here: it loads and shows no ad.
package com.welvofen.ncertmathsolutionclass11inhindi;

import android.app.Application;

public class AppOpenManager {

	public AppOpenManager(Application application) {
	}
}
