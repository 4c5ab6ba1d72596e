/*
 * The main activity connects the screen to ZoneJni and ADController. onCreate runs ZoneJni.init
 * and then initialises the ADController singleton. The later pause, resume and destroy callbacks
 * go to that same singleton. mHandler turns the engine's message codes into the exit dialog or an
 * interstitial request on the main thread.
 */
package com.sydalin.dlxx;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.sydalin.jni.ADController;
import com.sydalin.jni.ZoneJni;

public class AppActivity extends Activity {
	/**
	 * ZoneJni sends here from the engine's thread: 0 opens the exit dialog and 1 asks ADController
	 * to show the interstitial.
	 */
	public Handler mHandler = new Handler(Looper.getMainLooper()) {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:// 退出对话框
				ZoneJni.createDialog();
				break;
			case 1:// 显示插屏广告
				// The request is passed on as code 3 to ADController's own handler, so that code
				// must match what adHandler handles; ADController, not this class, decides what
				// happens.
				ADController.adHandler.sendEmptyMessage(3);
				break;
			default:
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ZoneJni.init(this);
		ADController.getInstance().init(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		ADController.getInstance().onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		ADController.getInstance().onResume();
	}

	@Override
	public void onDestroy() {
		// The ads are released before super.onDestroy, the reverse of the order in onCreate.
		ADController.getInstance().onDestroy();
		super.onDestroy();
	}

	/**
	 * super.onBackPressed is never called, so the back key alone does not finish the activity.
	 */
	@Override
	public void onBackPressed() {
		// The engine decides what back does.
		ZoneJni.onBackPressed();
	}
}
