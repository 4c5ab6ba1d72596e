/*
 * Robolectric checks on AppActivity. One test checks that a full start leaves the banner and its
 * close button in the content view and fills ZoneJni.language. The other checks that back leaves
 * the activity running.
 */
package com.sydalin.dlxx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.ImageButton;

import com.baidu.mobads.AdView;
import com.sydalin.jni.ZoneJni;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
	@Test
	public void startRunsZoneJniAndAdControllerInit() {
		// setup runs onCreate through onResume, so all the views ADController.init adds are in
		// place before the checks.
		AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
		ViewGroup content = activity.findViewById(android.R.id.content);
		// The order is fixed: the AdView is the first child and the close button, with id 1000 and
		// a drawable, is the second.
		assertTrue(content.getChildAt(0) instanceof AdView);
		ImageButton close = (ImageButton) content.getChildAt(1);
		assertEquals(1000, close.getId());
		assertNotNull(close.getDrawable());
		// ZoneJni.language is expected to hold the default locale's country code.
		assertEquals(Locale.getDefault().getCountry(), ZoneJni.language);
	}

	@Test
	public void backIsLeftToTheEngine() {
		AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
		activity.onBackPressed();
		// The activity skips super.onBackPressed, so isFinishing stays false.
		assertFalse(activity.isFinishing());
	}
}
