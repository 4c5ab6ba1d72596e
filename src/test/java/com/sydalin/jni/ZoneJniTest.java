/*
 * Robolectric tests of ZoneJni's static entry points after a real AppActivity start. They cover
 * the exit dialog in English and Chinese, the store link and the SIM operator mapping. exitDialog
 * calls ExitGame, drains the main looper so that the queued work has run, and checks the title and
 * both button texts. It then returns the dialog so the caller can press a button. Each test starts
 * the activity first, since ZoneJni relies on what AppActivity.onCreate sets up.
 */
package com.sydalin.jni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.sydalin.dlxx.AppActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowTelephonyManager;

@RunWith(RobolectricTestRunner.class)
public class ZoneJniTest {
	private static AppActivity start() {
		return Robolectric.buildActivity(AppActivity.class).setup().get();
	}

	private static AlertDialog exitDialog(String title, String exit, String back) {
		ZoneJni.ExitGame();
		shadowOf(Looper.getMainLooper()).idle();
		// This cast holds only because the exit dialog is an AlertDialog, which getButton needs.
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals(title, shadowOf(dialog).getTitle().toString());
		assertEquals(exit, dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		assertEquals(back, dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
		return dialog;
	}

	@Test
	public void exitDestroysTheAds() {
		start();
		// Under the default test configuration the dialog is expected in English.
		AlertDialog dialog = exitDialog("Attention!", "Exit", "Return");
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Exit is expected to destroy both ads: the banner leaves its parent and the interstitial
		// is no longer ready.
		assertNull(ADController.getInstance().bannerAD.getParent());
		assertFalse(ADController.getInstance().interstitalAd.isAdReady());
	}

	@Test
	@Config(qualifiers = "zh-rCN")
	public void returnOnlyClosesTheChineseDialog() {
		start();
		AlertDialog dialog = exitDialog("退出!", "退出", "返回");
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Return only closes the dialog: the banner stays attached and the interstitial stays
		// ready.
		assertFalse(dialog.isShowing());
		assertNotNull(ADController.getInstance().bannerAD.getParent());
		assertTrue(ADController.getInstance().interstitalAd.isAdReady());
	}

	@Test
	public void openURLOpensTheStorePage() {
		AppActivity activity = start();
		ZoneJni.openURL();
		// openURL starts the activity through the context it was given at start, so the intent is
		// recorded on this activity's shadow.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		// The link is the Play Store details page for this app's package name.
		assertEquals("https://play.google.com/store/apps/details?id=com.sydalin.dlxx", intent.getDataString());
	}

	@Test
	public void checkSIMMapsTheOperator() {
		Context app = RuntimeEnvironment.getApplication();
		ShadowTelephonyManager tm = shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE));
		// The operator is set before start because start alone must map 46001 to LT.
		tm.setSimOperator("46001");
		start();
		assertEquals(ZoneJni.LT, ZoneJni.SIM);
		// Later codes are set on the same TelephonyManager and mapped by a direct checkSIM call.
		// 46000 and 46002 give YD, and 46003 and 31026 give DX.
		String[] codes = {"46000", "46002", "46003", "31026"};
		int[] sims = {ZoneJni.YD, ZoneJni.YD, ZoneJni.DX, ZoneJni.DX};
		for (int i = 0; i < codes.length; i++) {
			tm.setSimOperator(codes[i]);
			ZoneJni.checkSIM(app);
			// The code is passed as the assertion message, so a failure names the operator that
			// was mapped wrongly.
			assertEquals(codes[i], sims[i], ZoneJni.SIM);
		}
	}
}
