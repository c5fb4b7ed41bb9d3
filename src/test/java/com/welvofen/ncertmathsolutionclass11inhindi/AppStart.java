/*
 * Finds the launcher activity the way the system would, by resolving this package's MAIN/LAUNCHER
 * intent. It then runs that activity through create, start and resume with Robolectric and drains
 * the main looper. Finally it draws the window's decor view into a bitmap and saves it as PNG.
 */
package com.welvofen.ncertmathsolutionclass11inhindi;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start here, where Robolectric is its host: run on demand by `mvn -B test -Dtest=AppStart`
 * (not part of the normal test run). It launches the launcher activity as a tap on the app's icon
 * would and writes what the screen shows to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

	@Test
	public void start() throws Exception {
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0);
		// resolveActivity gives null when no activity is declared as launcher, which fails here
		// with a NullPointerException; asSubclass throws ClassCastException if the class is not an
		// Activity.
		Class<? extends Activity> type = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(type, launch).setup().get();
		// Runs whatever start-up posted to the main thread, so the drawing shows the screen after
		// those tasks.
		Shadows.shadowOf(Looper.getMainLooper()).idle();

		View screen = activity.getWindow().getDecorView();
		// The size comes from the layout that setup ran; a zero width or height makes createBitmap
		// throw IllegalArgumentException.
		Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(shot));
		// The path is relative to the working directory; if target does not exist,
		// FileOutputStream throws FileNotFoundException. PNG is lossless, so the quality of 100 is
		// ignored.
		File png = new File("target/start.png").getAbsoluteFile();
		try (FileOutputStream out = new FileOutputStream(png)) {
			shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("The start screen is drawn in " + png);
	}
}
