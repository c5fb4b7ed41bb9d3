/*
 * Shows a single-column list of chapter titles from a resource array through ChapterListAdapter,
 * each paired by position with a download address. onCreate reads the session number, loads the
 * titles, sets the toolbar, starts the banner and then builds the list. The list and its adapter
 * are created only when the session number is 3. deleteLocalFile and refreshAdapter both ask that
 * adapter to rebind its rows, so they need it to exist. The banner stays hidden until an ad loads
 * and follows the activity's pause, resume and destroy.
 */
package com.welvofen.ncertmathsolutionclass11inhindi;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import popup.PopupDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

public class OnlineFile extends AppCompatActivity {

	private RecyclerView.Adapter adapter;
	String categories[];
	String[] placeholder = new String[]{"Hello"};
	String[] fileNames ,urls;
	private ArrayList titles;
	private ArrayList paths;
	int sessionId, icons[];

	private FrameLayout adContainer;
	private AdView adView;

	/**
	 * Must run before loadAd, which sizes and loads the adView created here.
	 */
	private void initBanner() {

		adContainer = findViewById(R.id.ad_view_container);
		adContainer.setVisibility(View.GONE);

		adView = new AdView(this);
		adView.setAdUnitId(getString(R.string.banner));
		adContainer.addView(adView);

	}

	private void loadAd() {
		AdRequest adRequest = new AdRequest.Builder().build();

		AdSize adSize = getAdSize();
		adView.setAdSize(adSize);

		adView.loadAd(adRequest);

		adView.setAdListener(new AdListener() {

			@Override
			public void onAdFailedToLoad(LoadAdError loadAdError) {

				super.onAdFailedToLoad(loadAdError);
				Log.e("TAG", "FailedToLoad");
				adContainer.setVisibility(View.GONE);
			}

			@Override
			public void onAdLoaded() {
				super.onAdLoaded();

				Log.e("TAG", "Banner AdLoad");
				adContainer.setVisibility(View.VISIBLE);
			}
		});
	}

	private AdSize getAdSize() {
		Display display = getWindowManager().getDefaultDisplay();
		DisplayMetrics outMetrics = new DisplayMetrics();
		display.getMetrics(outMetrics);

		float widthPixels = outMetrics.widthPixels;
		float density = outMetrics.density;

		// Converts pixels to dp for the adaptive banner: 720 pixels at density 2.0 gives a banner
		// 360 wide.
		int adWidth = (int) (widthPixels / density);

		return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
	}


	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}


	private void setupRecycler() {

		RecyclerView r = findViewById(R.id.card_recycler_view);
		r.setHasFixedSize(true);
		r.setLayoutManager(new GridLayoutManager(this, 1));

		titles = new ArrayList<>();
		paths = new ArrayList<>();

		// Only session 3 fills the list; for any other value titles stays empty and adapter is
		// never assigned.
		if (sessionId == 3) {
			for (int i = 0; i < fileNames.length; i++) {
				titles.add(fileNames[i]);

			}
			icons = new int[]{R.color.colorPrimary};

			// Seventeen addresses matched by position to fileNames, so the resource array must
			// list the same chapters in this order.
			urls= new String[]{
					"https://files.example/Server_Data/NCERT_ALL/NCERT_HINDI/NCERT_BOOK/CLASS_11/2023/Math/khmh101.pdf",
					"https://files.example/Server_Data/NCERT_ALL/NCERT_HINDI/NCERT_BOOK/CLASS_11/2023/Math/khmh102.pdf",
					"https://files.example/Server_Data/NCERT_ALL/NCERT_HINDI/NCERT_BOOK/CLASS_11/2023/Math/khmh103.pdf",
					"https://files.example/Server_Data/NCERT_ALL/NCERT_HINDI/NCERT_BOOK/CLASS_11/2023/Math/khmh104.pdf",
					"https://files.example/Server_Data/NCERT_ALL/NCERT_HINDI/NCERT_BOOK/CLASS_11/2023/Math/khmh105.pdf",
					"https://files.example/Server_Data/NCERT_ALL/NCERT_HINDI/NCERT_BOOK/CLASS_11/2023/Math/khmh106.pdf",
					"https://files.example/Server_Data/NCERT_ALL/NCERT_HINDI/NCERT_BOOK/CLASS_11/2023/Math/khmh107.pdf",
					"https://files.example/Server_Data/NCERT_ALL/NCERT_HINDI/NCERT_BOOK/CLASS_11/2023/Math/khmh108.pdf",
					"https://files.example/Server_Data/NCERT_ALL/NCERT_HINDI/NCERT_BOOK/CLASS_11/2023/Math/khmh109.pdf",
					"https://files.example/Server_Data/NCERT_ALL/NCERT_HINDI/NCERT_BOOK/CLASS_11/2023/Math/khmh110.pdf",
					"https://files.example/Server_Data/NCERT_ALL/NCERT_HINDI/NCERT_BOOK/CLASS_11/2023/Math/khmh111.pdf",
					"https://files.example/Server_Data/NCERT_ALL/NCERT_HINDI/NCERT_BOOK/CLASS_11/2023/Math/khmh112.pdf",
					"https://files.example/Server_Data/NCERT_ALL/NCERT_HINDI/NCERT_BOOK/CLASS_11/2023/Math/khmh113.pdf",
					"https://files.example/Server_Data/NCERT_ALL/NCERT_HINDI/NCERT_BOOK/CLASS_11/2023/Math/khmh114.pdf",
					"https://files.example/Server_Data/NCERT_ALL/NCERT_HINDI/NCERT_BOOK/CLASS_11/2023/Math/khmh1a1.pdf",
					"https://files.example/Server_Data/NCERT_ALL/NCERT_HINDI/NCERT_BOOK/CLASS_11/2023/Math/khmh1a2.pdf",
					"https://files.example/Server_Data/NCERT_ALL/NCERT_HINDI/NCERT_BOOK/CLASS_11/2023/Math/khmh1an.pdf"
			};


			adapter = new ChapterListAdapter(titles, icons, OnlineFile.this,urls);
			r.setAdapter(adapter);
		}
	}


	public void deleteLocalFile(String name)
	{
		// getFileStreamPath resolves the name inside the app's private files directory; delete
		// returns false without throwing when the file is absent, and that result is not used.
		File f=getFileStreamPath(name);
		f.delete();
		// Rebinds every row so the list reflects the removed file.
		adapter.notifyDataSetChanged();
	}

	public void rateApp() {
		Uri uri = Uri.parse("market://details?id=" + getPackageName());
		Intent gotoMarket = new Intent(Intent.ACTION_VIEW, uri);
		gotoMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
				Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
				Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
		try {
			startActivity(gotoMarket);
		} catch (ActivityNotFoundException e) {
			startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
		}
	}

	public void shareApp() {
		String appPackageName = getApplicationContext().getPackageName();
		String text = "Class 12 All in one Mathematics App Must install : https://play.google.com/store/apps/details?id=" + appPackageName;
		Intent sharingIntent = new Intent();
		sharingIntent.setAction(Intent.ACTION_SEND);
		sharingIntent.putExtra(Intent.EXTRA_TEXT, text);
		sharingIntent.setType("text/plain");
		startActivity(sharingIntent);
	}

	public void refreshAdapter()
	{
		adapter.notifyDataSetChanged();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.activity_first);

		MobileAds.initialize(this, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {

			}
		});

		PopupDialog.load(this);


		// Parsed first; throws if the extra is missing or is not a whole number.
		sessionId= Integer.parseInt(Objects.requireNonNull(getIntent().getStringExtra("EXTRA_SESSION_ID")));
		categories= getResources().getStringArray(R.array.Cate);
		fileNames=getResources().getStringArray(R.array.NCERTMath2023);

		Toolbar toolbar = findViewById(R.id.toolbar);
		// The title always comes from the fourth category, whatever the session number.
		toolbar.setTitle(categories[3]);
		setSupportActionBar(toolbar);

		initBanner();
		loadAd();

		setupRecycler();
		// Requires setupRecycler to have assigned adapter, which happens only for session 3.
		refreshAdapter();
	}

		@Override
		public boolean onCreateOptionsMenu (Menu menu){
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.menu_main, menu);
		return true;
	}


		@Override
		public boolean onOptionsItemSelected (MenuItem item){
		int id = item.getItemId();

		//noinspection SimplifiableIfStatement
		if (id == R.id.rateus) {
			// rateApp runs only on API 21 and later, where FLAG_ACTIVITY_NEW_DOCUMENT exists;
			// older devices get true with no action.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
				rateApp();
			return true;
		}
		if (id == R.id.share){
			shareApp();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}


		public void onDestroy () {

		// adView stays null until initBanner has run, so each lifecycle hook checks it first.
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}

		public void onResume () {
		super.onResume();

		if (adView != null) {
			adView.resume();
		}
	}

		public void onPause () {

		if (adView != null) {
			// Paused before super.onPause and resumed after super.onResume, so the ad is idle
			// while the activity is not in the foreground.
			adView.pause();
		}
		super.onPause();
	}

}
