/*
 * Drives MainActivity, the chapter grid, with Robolectric for sessions 0, 1 and 2. It checks
 * titles, chapter counts, the three columns and the hidden banner container. It also checks that a
 * real tap on a card opens ChildActivity with a bundled PDF, and that the rate and share menu
 * items start the expected intents.
 */
package com.welvofen.ncertmathsolutionclass11inhindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * setup takes the activity through create, start and resume; idling then runs tasks posted
	 * meanwhile, so assertions see the screen after them.
	 */
	private MainActivity start(String session) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("EXTRA_SESSION_ID", session);
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
		shadowOf(Looper.getMainLooper()).idle();
		return controller.get();
	}

	/** The text of the TextView id in row. */
	static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void gridShowsTheSessionsChaptersInThreeColumns() {
		MainActivity book = start("0");
		RecyclerView grid = book.findViewById(R.id.card_recycler_view);
		assertEquals("गणित किताब", ((Toolbar) book.findViewById(R.id.toolbar)).getTitle());
		assertEquals(16, grid.getAdapter().getItemCount());
		assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
		// Child 0 is position 0, shown as "1": the numbers are one-based.
		assertEquals("1", text(grid.getChildAt(0), R.id.textNumber));
		assertEquals("समुच्चय", text(grid.getChildAt(0), R.id.tv_First));
		// The banner's container stays hidden when no ad loads.
		assertEquals(View.GONE, book.findViewById(R.id.ad_view_container).getVisibility());

		MainActivity exemplar = start("2");
		RecyclerView grid2 = exemplar.findViewById(R.id.card_recycler_view);
		assertEquals("गणित प्रश्न प्रदर्शिका", ((Toolbar) exemplar.findViewById(R.id.toolbar)).getTitle());
		assertEquals(18, grid2.getAdapter().getItemCount());
	}

	@Test
	public void tapOnACardOpensItsBundledChapter() {
		MainActivity activity = start("2");
		RecyclerView grid = activity.findViewById(R.id.card_recycler_view);
		// On a three-column grid, child 4 sits in the second row, middle column; it equals adapter
		// position 4 because the grid has not scrolled.
		View card = grid.getChildAt(4);
		float x = card.getLeft() + card.getWidth() / 2f, y = card.getTop() + card.getHeight() / 2f;
		long now = SystemClock.uptimeMillis();
		// getLeft and getTop are relative to the grid, so these are the card's centre in the
		// grid's own coordinates. Going through touch dispatch rather than performClick works
		// whether the card or a listener on the grid handles the tap.
		grid.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		// Up comes 50 ms after down, well inside the long-press timeout, so it counts as a plain
		// tap.
		grid.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));

		Intent open = shadowOf(activity).getNextStartedActivity();
		assertEquals(ChildActivity.class.getName(), open.getComponent().getClassName());
		assertEquals("100", open.getStringExtra("ID"));
		assertEquals("सम्मिश्र संख्याएँ और द्विघातीय समीकरण", open.getStringExtra("FileName"));
		assertEquals("khep205-min.pdf", open.getStringExtra("Path"));
	}

	@Test
	public void rateGoesToTheMarketOrElseTheWebAndShareSendsTheLink() {
		MainActivity activity = start("1");
		String pkg = activity.getPackageName();

		// With checkActivities off by default, Robolectric records the market intent even though
		// nothing resolves it.
		shadowOf(activity).clickMenuItem(R.id.rateus);
		assertEquals("market://details?id=" + pkg, shadowOf(activity).getNextStartedActivity().getDataString());
		shadowOf(activity).clickMenuItem(R.id.share);
		Intent share = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("text/plain", share.getType());
		// Only the tail is checked, so any scheme or host before it passes.
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + pkg));

		Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + pkg));
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(web, new ResolveInfo());
		// With checkActivities on, Robolectric throws ActivityNotFoundException for any intent
		// nothing resolves. Only the web intent was registered, so the market intent fails and the
		// web one is recorded.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		shadowOf(activity).clickMenuItem(R.id.rateus);
		assertEquals(web.getDataString(), shadowOf(activity).getNextStartedActivity().getDataString());
	}
}
