/*
 * Starts ChildActivity with Robolectric for a bundled chapter and for a missing file. It polls
 * until the background load has reported back, then checks either the title and a rendered first
 * page or the failure toast. The static helpers read, await and assertShowsAPage are reused by
 * OnlineFileTest.
 */
package com.welvofen.ncertmathsolutionclass11inhindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/**
 * Native graphics mode makes bitmaps hold real pixels, so the rendered page can be checked for
 * ink.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChildActivityTest {

	/** Lets background work post back, as the app's main loop would, until done or 10 s pass. */
	static void await(BooleanSupplier done) throws InterruptedException {
		// At most 200 rounds of 50 ms, about 10 s; on time-out it returns quietly and the caller's
		// assertions report the failure.
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			Thread.sleep(50);
			// onPostExecute is posted to the main looper, which Robolectric runs only when idled,
			// so without this the load would never finish.
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** Starts the reader and waits for its background load. */
	static ChildActivity read(String id, String path, String title) throws InterruptedException {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChildActivity.class)
				.putExtra("ID", id).putExtra("Path", path).putExtra("FileName", title);
		ChildActivity reader = Robolectric.buildActivity(ChildActivity.class, intent).setup().get();
		RecyclerView pages = reader.findViewById(R.id.card_recycler_view);
		// Stops on either outcome: a bound page row, or any toast.
		await(() -> pages.getChildCount() > 0 || ShadowToast.getLatestToast() != null);
		return reader;
	}

	/** Asserts that the reader shows a first page that is not blank. */
	static void assertShowsAPage(ChildActivity reader) {
		RecyclerView pages = reader.findViewById(R.id.card_recycler_view);
		// Expects exactly one page, so every document passed here must be a one-page PDF.
		assertEquals(1, pages.getAdapter().getItemCount());
		Bitmap page = ((BitmapDrawable) ((ImageView) pages.getChildAt(0)).getDrawable()).getBitmap();
		int inked = 0;
		// Samples every 4th pixel each way: a 918×1188 bitmap gives 230×297 = 68,310 samples, of
		// which more than 100 must be non-white.
		for (int x = 0; x < page.getWidth(); x += 4) {
			for (int y = 0; y < page.getHeight(); y += 4) {
				if (page.getPixel(x, y) != Color.WHITE) inked++;
			}
		}
		assertTrue("page is blank", inked > 100);
	}

	@Test
	public void readsABundledChapter() throws InterruptedException {
		ChildActivity reader = read("100", "khmh101-min.pdf", "समुच्चय");
		assertEquals("समुच्चय", ((Toolbar) reader.findViewById(R.id.toolbar)).getTitle());
		assertShowsAPage(reader);
	}

	@Test
	public void aMissingFileEndsInTheToast() throws InterruptedException {
		// "200" reads a local file, so FileInputStream throws, the load yields null and the toast
		// shows.
		read("200", "/no/such/file.pdf", "x");
		assertNotNull(ShadowToast.getLatestToast());
		assertEquals("URL or File Not Found", ShadowToast.getTextOfLatestToast());
	}
}
