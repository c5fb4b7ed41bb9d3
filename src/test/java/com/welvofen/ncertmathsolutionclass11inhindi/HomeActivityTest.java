/*
 * Checks that the package's launcher intent resolves to HomeActivity and that its list holds four
 * categories. Tapping rows 0 to 2 must start MainActivity and row 3 must start OnlineFile, each
 * carrying its index as the session extra.
 */
package com.welvofen.ncertmathsolutionclass11inhindi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.ViewGroup;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

	@Test
	public void launcherListsCategoriesAndOpensEachWithItsSession() {
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0);
		assertEquals(HomeActivity.class.getName(), launcher.activityInfo.name);

		HomeActivity home = Robolectric.buildActivity(HomeActivity.class, launch).setup().get();
		// HomeActivity sets the ListView itself as its content view, so it is the content frame's
		// only child.
		ListView list = (ListView) ((ViewGroup) home.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(4, list.getCount());
		assertEquals("गणित किताब 2023", list.getItemAtPosition(3));

		Class<?>[] expected = {MainActivity.class, MainActivity.class, MainActivity.class, OnlineFile.class};
		for (int i = 0; i < 4; i++) {
			// A null view is enough, since the listener uses only the position;
			// getNextStartedActivity consumes each intent, so every round sees its own.
			list.performItemClick(null, i, i);
			Intent next = shadowOf(home).getNextStartedActivity();
			assertEquals(expected[i].getName(), next.getComponent().getClassName());
			assertEquals(String.valueOf(i), next.getStringExtra("EXTRA_SESSION_ID"));
		}
	}
}
