/*
 * Runs OnlineFile, the 2023 chapter list, against a FileServer on loopback port 443 that serves a
 * one-page PDF made in setUp. The tests cover reading a chapter online, downloading it, a
 * connection lost halfway, opening a saved copy and deleting it. They check the started
 * ChildActivity intents, the saved file, the row's texts and visibilities, and the dialogs and
 * toasts. Each test gets a fresh folder, server and activity, and tearDown stops the server.
 * Binding port 443 normally needs elevated rights.
 */
package com.welvofen.ncertmathsolutionclass11inhindi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpsServer;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import fileserver.FileServer;

/** The 2023 list against the stand-in for files.example, which serves a PDF made here. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OnlineFileTest {

	@Rule
	public TemporaryFolder served = new TemporaryFolder();

	private HttpsServer server;
	private byte[] chapter;
	private OnlineFile activity;
	private String title;

	@Before
	public void setUp() throws Exception {
		// FileServer looks files up by the last segment of the request path, so a request ending
		// in khmh101.pdf gets this file.
		File pdf = served.newFile("khmh101.pdf");
		try (PDDocument document = new PDDocument()) {
			PDPage page = new PDPage();
			document.addPage(page);
			try (PDPageContentStream content = new PDPageContentStream(document, page)) {
				// Fills a black 468×40-point bar. At the reader's scale of 1.5 that is 702×60
				// pixels, about 2,600 of assertShowsAPage's samples, well over its 100.
				content.addRect(72, 600, 468, 40);
				content.fill();
			}
			document.save(pdf);
		}
		// Kept so a download can be compared byte for byte, and so half of it can be sent when the
		// drop is simulated.
		chapter = Files.readAllBytes(pdf.toPath());
		// Throws if the port can't be bound or the key store file is missing, failing every test
		// in setUp.
		server = FileServer.start(served.getRoot(), 443);

		Intent intent = new Intent(RuntimeEnvironment.getApplication(), OnlineFile.class).putExtra("EXTRA_SESSION_ID", "3");
		activity = Robolectric.buildActivity(OnlineFile.class, intent).setup().get();
		idle();
		// The first chapter's title is both the row's text and the name of the saved file in the
		// app's files directory.
		title = activity.getResources().getStringArray(R.array.NCERTMath2023)[0];
	}

	@After
	public void tearDown() {
		server.stop(0);
	}

	private void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private View row() {
		return ((RecyclerView) activity.findViewById(R.id.card_recycler_view)).getChildAt(0);
	}

	/**
	 * Writes the file as a finished download would, then has the list rebind so the first row
	 * shows its saved state.
	 */
	private File saved() throws Exception {
		File file = activity.getFileStreamPath(title);
		Files.write(file.toPath(), chapter);
		activity.refreshAdapter();
		idle();
		return file;
	}

	/**
	 * INVISIBLE keeps the view's space while GONE removes it, so the two are checked as distinct
	 * values.
	 */
	private void assertRow(String download, int delete, int online) {
		assertEquals(download, MainActivityTest.text(row(), R.id.Download));
		assertEquals(delete, row().findViewById(R.id.delet_Downlode).getVisibility());
		assertEquals(online, row().findViewById(R.id.Card_Read_Online).getVisibility());
	}

	private Intent nextStarted() throws InterruptedException {
		// The intent is started only after background work, so poll first; peek leaves it in place
		// and get then consumes it.
		ChildActivityTest.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
		return shadowOf(activity).getNextStartedActivity();
	}

	private void assertOpens(Intent open, String id, String path) {
		assertEquals(ChildActivity.class.getName(), open.getComponent().getClassName());
		assertEquals(id, open.getStringExtra("ID"));
		assertEquals(path, open.getStringExtra("Path"));
		assertEquals(title, open.getStringExtra("FileName"));
	}

	@Test
	public void listsThe2023ChaptersAndBackCloses() {
		assertEquals("गणित किताब 2023", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
		assertEquals(17, ((RecyclerView) activity.findViewById(R.id.card_recycler_view)).getAdapter().getItemCount());
		assertEquals("1", MainActivityTest.text(row(), R.id.textNumber));
		assertEquals(title, MainActivityTest.text(row(), R.id.tv_First));
		assertRow("DOWNLOAD", View.INVISIBLE, View.VISIBLE);

		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void readOnlineOpensTheServedChapterAndOfflineBothAskForInternet() throws Exception {
		row().findViewById(R.id.Read_Online).performClick();
		Intent open = nextStarted();
		assertOpens(open, "300", activity.urls[0]);
		// Loads the started URL through a real reader over HTTPS, proving the served bytes parse
		// and render.
		ChildActivityTest.assertShowsAPage(ChildActivityTest.read("300", open.getStringExtra("Path"), title));

		ConnectivityManager network = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network makes the app see itself as offline.
		shadowOf(network).setActiveNetworkInfo(null);
		row().findViewById(R.id.Read_Online).performClick();
		AlertDialog internet = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Internet Required !", shadowOf(internet).getTitle());
		row().findViewById(R.id.Download).performClick();
		// Each tap shows a new dialog, so the latest one is a different object.
		assertTrue(internet != ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("Internet Required !", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		// Neither tap started anything, and no file was written.
		assertEquals(null, shadowOf(activity).getNextStartedActivity());
		assertFalse(activity.getFileStreamPath(title).exists());
	}

	@Test
	public void downloadSavesTheChapterAndOpensIt() throws Exception {
		row().findViewById(R.id.Download).performClick();
		Intent open = nextStarted();
		File file = activity.getFileStreamPath(title);
		assertOpens(open, "200", file.getPath());
		assertArrayEquals(chapter, Files.readAllBytes(file.toPath()));
		assertRow("READ OFFLINE", View.VISIBLE, View.GONE);
	}

	@Test
	public void aDroppedDownloadKeepsNoFileAndSaysSo() throws Exception {
		server.removeContext("/");
		// The connection drops halfway through a chunked body, which the JDK's client reports.
		server.createContext("/", exchange -> {
			// A length of 0 selects chunked transfer, so the client sees the body cut short only
			// by the missing final chunk.
			exchange.sendResponseHeaders(200, 0);
			exchange.getResponseBody().write(chapter, 0, chapter.length / 2);
			exchange.getResponseBody().flush();
			throw new IOException("dropped");
		});
		row().findViewById(R.id.Download).performClick();
		ChildActivityTest.await(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("Download Failed", ShadowToast.getTextOfLatestToast());
		assertEquals(null, shadowOf(activity).getNextStartedActivity());
		// A partial download leaves no file behind.
		assertFalse(activity.getFileStreamPath(title).exists());
		assertRow("DOWNLOAD", View.INVISIBLE, View.VISIBLE);
	}

	@Test
	public void aTapOnASavedRowOpensItOffline() throws Exception {
		File file = saved();
		// On a saved row the intent is started at once, with no background work, so no polling is
		// needed.
		row().performClick();
		assertOpens(shadowOf(activity).getNextStartedActivity(), "200", file.getPath());
	}

	@Test
	public void deleteAsksThenRemovesTheSavedChapter() throws Exception {
		File file = saved();
		row().findViewById(R.id.delet_Downlode).performClick();
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Delete !", shadowOf(ask).getTitle());
		// The negative button keeps the file; the positive button below deletes it and resets the
		// row.
		ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertTrue(file.exists());

		row().findViewById(R.id.delet_Downlode).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertFalse(file.exists());
		assertRow("DOWNLOAD", View.INVISIBLE, View.VISIBLE);
	}
}
