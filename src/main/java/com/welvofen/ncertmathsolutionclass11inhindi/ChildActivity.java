/*
 * Opens a PDF and shows its pages in a vertical RecyclerView. onCreate sets the toolbar title and
 * starts LoadDocument. LoadDocument picks a stream through open and parses it off the main thread.
 * Back on the main thread, it stores the result in document and attaches a PageAdapter built on a
 * PDFRenderer of that document. The adapter takes its page count from document and renders a page
 * each time its row is bound, so document has to be set before the adapter is attached; onDestroy
 * closes it.
 */
package com.welvofen.ncertmathsolutionclass11inhindi;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.rendering.ImageType;
import com.tom_roush.pdfbox.rendering.PDFRenderer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * The reader. Shows FileName as its title and the PDF at Path, its pages one under another, each
 * rendered as it comes into view. ID tells where Path points: "100" a bundled asset, "200" a local
 * file, "300" an https URL.
 */
public class ChildActivity extends AppCompatActivity {

	/**
	 * Null until a load succeeds, and for good if it fails; PageAdapter reads its page count from
	 * here and onDestroy closes it.
	 */
	private PDDocument document;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_first);

		Toolbar toolbar = findViewById(R.id.toolbar);
		toolbar.setTitle(getIntent().getStringExtra("FileName"));

		// PdfBox-Android needs this set-up with a context before it loads or renders anything, so
		// it comes ahead of the load.
		PDFBoxResourceLoader.init(getApplicationContext());
		new LoadDocument().execute(getIntent().getStringExtra("ID"), getIntent().getStringExtra("Path"));
	}

	/**
	 * Any ID but "100" and "200", null included, takes path as a URL; a malformed one throws
	 * MalformedURLException, which doInBackground catches.
	 */
	InputStream open(String id, String path) throws IOException {
		if ("100".equals(id)) {
			return getAssets().open(path);
		}
		if ("200".equals(id)) {
			return new FileInputStream(path);
		}
		return new URL(path).openStream();
	}

	/** Reads the document off the main thread; a source that can't be read ends in a toast. */
	class LoadDocument extends AsyncTask<String, Void, PDDocument> {

		@Override
		protected PDDocument doInBackground(String... source) {
			try (InputStream in = open(source[0], source[1])) {
				return PDDocument.load(in);
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}

		@Override
		protected void onPostExecute(PDDocument loaded) {
			if (loaded == null) {
				Toast.makeText(ChildActivity.this, "URL or File Not Found", Toast.LENGTH_SHORT).show();
				return;
			}
			// Set before setAdapter, since getItemCount reads this field rather than the renderer.
			document = loaded;
			RecyclerView pages = findViewById(R.id.card_recycler_view);
			pages.setLayoutManager(new LinearLayoutManager(ChildActivity.this));
			pages.setAdapter(new PageAdapter(new PDFRenderer(loaded)));
		}
	}

	class PageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

		private final PDFRenderer renderer;

		PageAdapter(PDFRenderer renderer) {
			this.renderer = renderer;
		}

		@Override
		public int getItemCount() {
			return document.getNumberOfPages();
		}

		@NonNull
		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
			ImageView page = new ImageView(parent.getContext());
			// Full width with adjustViewBounds makes the row's height follow the page bitmap's
			// aspect ratio.
			page.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			page.setAdjustViewBounds(true);
			return new RecyclerView.ViewHolder(page) {
			};
		}

		@Override
		public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
			try {
				// Scale 1.5 gives 1.5 pixels per PDF point, so a 612×792-point page becomes a
				// 918×1188 bitmap. Rendering runs on the main thread on every bind, so a row
				// scrolled back into view is drawn again. A failed render leaves the view's
				// current image in place.
				Bitmap page = renderer.renderImage(position, 1.5f, ImageType.RGB);
				((ImageView) holder.itemView).setImageBitmap(page);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	protected void onDestroy() {
		if (document != null) {
			try {
				document.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		super.onDestroy();
	}
}
