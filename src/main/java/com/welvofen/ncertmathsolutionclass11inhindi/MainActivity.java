/*
 * Lists chapters as a three-column grid of cards, chosen by a session number read from the
 * launching intent, and opens the tapped chapter in ChildActivity once a popup dialog is
 * dismissed. onCreate parses the session number, loads the title arrays, then builds the grid and
 * the banner. setupRecycler pairs each title with a file name by index in titleList and paths. A
 * tap stores the row index in selectedIndex, which openChild reads later. A banner ad stays hidden
 * until one loads and follows the activity's pause, resume and destroy.
 */
package com.welvofen.ncertmathsolutionclass11inhindi;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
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

import popup.DismissCallback;
import popup.PopupDialog;

import java.util.ArrayList;
import java.util.Objects;

public class MainActivity extends AppCompatActivity {

	private ArrayList paths,titleList;

	String[] titles,titles2 ;

	String categories[];
	/**
	 * File names for session 0, matched to titles by position; the loop is bounded by the titles
	 * length, so that array may hold at most these 19 entries.
	 */
	String[] khmhFiles = new String[]{"khmh101-min.pdf", "khmh102-min.pdf", "khmh103-min.pdf", "khmh104-min.pdf", "khmh105-min.pdf",
			"khmh106-min.pdf", "khmh107-min.pdf", "khmh108-min.pdf", "khmh109-min.pdf", "khmh110-min.pdf",
			"khmh111-min.pdf", "khmh112-min.pdf", "khmh113-min.pdf", "khmh114-min.pdf", "khmh115-min.pdf",
			"khmh116-min.pdf", "khmh1an-min.pdf", "khmh1a1-min.pdf", "khmh1a2-min.pdf"};

	String[] khepFiles = new String[]{"khep201-min.pdf", "khep202-min.pdf", "khep203-min.pdf", "khep204-min.pdf", "khep205-min.pdf",
	"khep206-min.pdf", "khep207-min.pdf", "khep208-min.pdf", "khep209-min.pdf", "khep210-min.pdf",
			"khep211-min.pdf", "khep212-min.pdf", "khep213-min.pdf", "khep214-min.pdf", "khep215-min.pdf",
			"khep216-min.pdf", "khep217-min.pdf", "khep218-min.pdf"};

	/**
	 * File names for session 1, with 16 entries matched by position to titles, whose length bounds
	 * the loop.
	 */
	String[] numberedFiles = new String[]{"1.pdf", "2.pdf", "3.pdf", "4.pdf", "5.pdf",
			"6.pdf", "7.pdf", "8.pdf", "9.pdf", "10.pdf",
			"11.pdf", "12.pdf", "13.pdf", "14.pdf", "15.pdf",
			"16.pdf"};

	int sessionId;

	private FrameLayout adContainer;
	private AdView adView;

	/**
	 * Creates the banner inside a hidden container; it must run before loadAd, which sizes and
	 * loads this adView.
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
				// Keeps the container collapsed so a failed request leaves no empty strip on
				// screen.
				adContainer.setVisibility(View.GONE);
			}

			@Override
			public void onAdLoaded() {
				super.onAdLoaded();

				Log.e("TAG", "AdLoad");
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

		// Width in density-independent pixels: a 1080-pixel screen at density 2.75 gives 392.7,
		// truncated to 392.
		int adWidth = (int) (widthPixels / density);

		return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
	}

	public void onDestroy() {

		// adView is null until initBanner has run in onCreate, so each lifecycle hook checks it
		// first.
		if (adView != null) {
			adView.destroy();
		}

		super.onDestroy();
	}

	public void onResume() {
		super.onResume();

		if (adView != null) {
			adView.resume();
		}
	}

	public void onPause() {

		if (adView != null) {
			adView.pause();
		}

		super.onPause();
	}

	private void setupRecycler(){
		RecyclerView r = findViewById(R.id.card_recycler_view);
		r.setHasFixedSize(true);
		r.setLayoutManager(new GridLayoutManager(this, 3));


		titleList = new ArrayList<>();
		paths = new ArrayList<>();

		// Each session value picks its own title and file arrays; any value other than 0, 1 or 2
		// leaves both lists empty and the grid shows nothing.
		if(sessionId==0) {
			for (int i = 0; i < titles.length; i++) {
				titleList.add(titles[i]);
				paths.add(khmhFiles[i]);
			}
		}
		if(sessionId==1) {
			for(int i=0; i<titles.length; i++) {
				titleList.add(titles[i]);
				paths.add(numberedFiles[i]);
			}
		}
		// Session 2 pairs the second title array with khepFiles, which has 18 names, bounded by
		// the length of titles2.
		if(sessionId==2){
			for(int i=0; i<titles2.length; i++){
				titleList.add(titles2[i]);
				paths.add(khepFiles[i]);
			}
		}

		RecyclerView.Adapter mAdapter = new CardAdapter(titleList, icons,MainActivity.this);
		r.setAdapter(mAdapter);


		r.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {

			// Its onTouchEvent returns true only when a single tap is lifted, so scrolls and
			// flings are not treated as taps.
			GestureDetector gestureDetector = new GestureDetector(getApplicationContext(), new GestureDetector.SimpleOnGestureListener() {
				@Override public boolean onSingleTapUp(MotionEvent e) {
					return true;
				}
			});

			@Override
			public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
				View child = rv.findChildViewUnder(e.getX(), e.getY());
				if (child != null && gestureDetector.onTouchEvent(e)) {
					// Kept in a field because the dialog callback runs later, and openChild reads
					// the index at that point.
					selectedIndex = rv.getChildAdapterPosition(child);

					PopupDialog rateDialog=new PopupDialog(new DismissCallback() {
						@Override
						public void onDismiss() {
							openChild();
						}
					});
					rateDialog.show(MainActivity.this,true);

				}
				// Returning false leaves the touch stream with the RecyclerView, so scrolling
				// keeps working after a tap is detected.
				return false;
			}

			@Override
			public void onTouchEvent(RecyclerView rv, MotionEvent e) {

			}

			@Override
			public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

			}
		});
	}

	public void openChild()
	{
		Intent intent=new Intent(this,ChildActivity.class);

		// Concatenating with an empty string turns the raw list elements into Strings for the
		// extras.
		intent.putExtra("FileName",""+titleList.get(selectedIndex));
		intent.putExtra("Path",""+paths.get(selectedIndex));
		intent.putExtra("ID","100");
		startActivity(intent);

	}

	int selectedIndex;

	public void rateApp(){
		// Tries the store app first; if no activity handles the market URI, the catch opens the
		// store's web page instead.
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
		String text = "CBSE Solution On Your Hand: https://play.google.com/store/apps/details?id=" + appPackageName;
		Intent sharingIntent = new Intent();
		sharingIntent.setAction(Intent.ACTION_SEND);
		sharingIntent.putExtra(Intent.EXTRA_TEXT, text);
		sharingIntent.setType("text/plain");
		startActivity(sharingIntent);
	}

	int[] icons = {R.drawable.logo};

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// Must come before setContentView, because the platform rejects window feature requests
		// once content is set.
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

		categories= getResources().getStringArray(R.array.Cate);
		// Throws NullPointerException if the extra is absent and NumberFormatException if it is
		// not a whole number. The value also indexes categories, so it must fall within that
		// array.
		sessionId= Integer.parseInt(Objects.requireNonNull(getIntent().getStringExtra("EXTRA_SESSION_ID")));


		Toolbar toolbar = findViewById(R.id.toolbar);
		toolbar.setTitle(categories[sessionId]);
		setSupportActionBar(toolbar);


		titles= getResources().getStringArray(R.array.Name);
		titles2=getResources().getStringArray(R.array.Name3);
		// Runs only after both title arrays are loaded, since setupRecycler reads them.
		setupRecycler();

		initBanner();
		loadAd();

	}
		public boolean onCreateOptionsMenu (Menu menu){
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.menu_main, menu);
		return true;
	}


	public boolean onOptionsItemSelected (MenuItem item){
		// Handles the rateus and share items; any other item goes to the superclass.
		int id = item.getItemId();

		//noinspection SimplifiableIfStatement

		if (id == R.id.rateus) {
			rateApp();
			return true;
		}
		if (id == R.id.share){
			shareApp();
			return true;
		}

		return super.onOptionsItemSelected(item);
	}
}
