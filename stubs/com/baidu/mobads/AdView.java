// Stand-in for the ad SDK's banner (com.baidu.mobads is not served here): a plain placeholder that shows
// its ad id, and reports to its listener once it is on screen and when it is clicked.
package com.baidu.mobads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.json.JSONObject;

import java.util.Collections;

public class AdView extends TextView {
	private final JSONObject info;
	private AdViewListener listener;

	public AdView(Context context, String adId) {
		super(context);
		info = new JSONObject(Collections.singletonMap("adId", adId));
		setText("Ad " + adId);
		setTextColor(Color.WHITE);
		setBackgroundColor(Color.DKGRAY);
		setPadding(24, 16, 24, 16);
		setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onAdClick(info);
				}
			}
		});
	}

	public void setListener(AdViewListener adViewListener) {
		listener = adViewListener;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (listener != null) {
			listener.onAdReady(this);
			listener.onAdShow(info);
		}
	}

	/** Takes the banner off the screen; it reports nothing after this. */
	public void destroy() {
		listener = null;
		if (getParent() instanceof ViewGroup) {
			((ViewGroup) getParent()).removeView(this);
		}
	}
}
