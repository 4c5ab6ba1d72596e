// Stand-in for the ad SDK's interstitial (com.baidu.mobads is not served here): loading readies one ad,
// and showing it puts a plain placeholder dialog with the ad id over the activity and uses it up.
package com.baidu.mobads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

public class InterstitialAd {
	private final String adId;
	private InterstitialAdListener listener;
	private boolean ready;

	public InterstitialAd(Context context, String adId) {
		this.adId = adId;
	}

	public void setListener(InterstitialAdListener interstitialAdListener) {
		listener = interstitialAdListener;
	}

	/**
	 * In this stub, loading readies the ad and reports it within the call. The SDK fetches the ad
	 * from its server and reports readiness later.
	 */
	public void loadAd() {
		ready = true;
		listener.onAdReady();
	}

	public boolean isAdReady() {
		return ready;
	}

	public void showAd(Activity activity) {
		ready = false;
		TextView view = new TextView(activity);
		view.setText("Ad " + adId);
		view.setTextColor(Color.WHITE);
		view.setBackgroundColor(Color.DKGRAY);
		view.setPadding(48, 96, 48, 96);
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onAdClick(InterstitialAd.this);
			}
		});
		Dialog dialog = new Dialog(activity);
		dialog.setContentView(view);
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface d) {
				listener.onAdDismissed();
			}
		});
		dialog.show();
		listener.onAdPresent();
	}

	public void destroy() {
		ready = false;
	}
}
