/*
 * Robolectric tests of ADController, each driven through a real AppActivity start. start builds
 * the activity and drains the main looper before handing back the singleton. Every later action
 * that goes through a Handler also needs idle before its effects can be checked. The tests cover
 * the banner's close button, the interstitial's show-or-load cycle and onDestroy on an instance
 * that was never initialised.
 */
package com.sydalin.jni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import com.baidu.mobads.InterstitialAd;
import com.sydalin.dlxx.AppActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ADControllerTest {
	private static ADController start() {
		Robolectric.buildActivity(AppActivity.class).setup();
		idle();
		// This is the singleton that AppActivity.onCreate has just initialised.
		return ADController.getInstance();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static Dialog showInterstitial() {
		ZoneJni.showInterstitalAD();
		idle();
		// getLatestDialog gives the newest dialog Robolectric has seen. When a call only loads the
		// ad, it returns the previous dialog again.
		return ShadowDialog.getLatestDialog();
	}

	@Test
	public void closeButtonHidesTheShownBanner() {
		ADController ads = start();
		// Once attached, the banner and its close button are visible. The click hides both as
		// INVISIBLE, which keeps their space in the layout.
		assertEquals(View.VISIBLE, ads.bannerAD.getVisibility());
		assertEquals(View.VISIBLE, ads.imgBtn.getVisibility());
		ads.imgBtn.performClick();
		idle();
		assertEquals(View.INVISIBLE, ads.bannerAD.getVisibility());
		assertEquals(View.INVISIBLE, ads.imgBtn.getVisibility());
	}

	@Test
	public void interstitialShowsWhenReadyAndOtherwiseLoads() {
		InterstitialAd interstitial = start().interstitalAd;
		// init has already loaded the ad, so the first call shows a dialog, and showing it uses
		// the ad up.
		Dialog first = showInterstitial();
		assertTrue(first.isShowing());
		assertFalse(interstitial.isAdReady());
		// After the dismissal the ad is expected to be ready again, so the next call shows a new
		// dialog.
		first.dismiss();
		idle();
		assertTrue(interstitial.isAdReady());

		Dialog second = showInterstitial();
		assertNotSame(first, second);
		// The second dialog used the ad up, so this call only loads it. No new dialog appears, and
		// the ad is ready for the fourth call, which shows a fresh one.
		assertSame(second, showInterstitial());
		assertTrue(interstitial.isAdReady());
		assertNotSame(second, showInterstitial());
	}

	@Test
	public void onDestroyWithoutInitDoesNotThrow() {
		// init never runs here, so onDestroy must not rely on anything that init sets up.
		new ADController().onDestroy();
	}
}
