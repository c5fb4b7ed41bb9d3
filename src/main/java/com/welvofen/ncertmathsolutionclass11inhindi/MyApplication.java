/*
 * Starts the Mobile Ads SDK once when the app process starts and creates an AppOpenManager with
 * the application. The manager is held in a static field, so it lives as long as the process.
 */
package com.welvofen.ncertmathsolutionclass11inhindi;

import android.annotation.SuppressLint;
import android.app.Application;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MyApplication extends Application {

	@SuppressLint("StaticFieldLeak")
	private static AppOpenManager appOpenManager;

	@Override
	public void onCreate() {
		super.onCreate();
		MobileAds.initialize(this, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {
				// initialized
			}
		});
		appOpenManager = new AppOpenManager(this);
	}
}
