package com.welvofen.ncertmathsolutionclass11inhindi;

import android.annotation.SuppressLint;
import android.app.Application;

import com.google.android.gms.ads.MobileAds;

/**
 * Initialises MobileAds once per process and keeps the AppOpenManager in a static field for the
 * life of the application.
 */
public class MyApplication extends Application {

	@SuppressLint("StaticFieldLeak")
	private static AppOpenManager appOpenManager;

	@Override
	public void onCreate() {
		super.onCreate();
		MobileAds.a(this, new o2.c_2() {
			@Override
			public void a(o2.b_2 initializationStatus) {
				// initialized
			}
		});
		appOpenManager = new AppOpenManager(this);
	}
}
