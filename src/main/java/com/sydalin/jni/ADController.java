/*
 * Shows one banner ad and one interstitial ad from the Baidu mobads library over a single
 * activity, through one lazily created shared instance. init must run first: it stores the
 * activity, adds the banner and a transparent close button to the activity's content view, and
 * starts loading the interstitial. Visibility changes and interstitial display go through the
 * static adHandler, which reaches the instance through getInstance. The close button hides the
 * banner for one minute, and the banner's own show callback makes it visible again.
 */
package com.sydalin.jni;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.baidu.mobads.AdView;
import com.baidu.mobads.AdViewListener;
import com.baidu.mobads.InterstitialAd;
import com.baidu.mobads.InterstitialAdListener;
import com.sydalin.dlxx.R;

import org.json.JSONObject;

public class ADController {
	/**
	 * Holds the one shared instance; it stays null until the first getInstance call.
	 */
	private static ADController adController;	
	public Activity context;
	AdView bannerAD;
	ImageButton imgBtn;

	InterstitialAd interstitalAd;

	/**
	 * Passed to the AdView and InterstitialAd constructors in the init methods.
	 */
	String bannerID = "YOUR_BANNER_AD_ID";// banner ID
	String interstitalID = "YOUR_INTERSTITIAL_AD_ID";// 插屏 ID

	/**
	 * Built with the no-argument Handler constructor, so it runs on the looper of the thread that
	 * first initializes this class. Message 0 shows the banner and close button, 1 hides them, and
	 * 3 shows the interstitial.
	 */
	public static Handler adHandler = new Handler() {  
		public void handleMessage(Message msg) {   
			switch (msg.what) {
			case 0:// 显示Banner广告
				// Assumes init has already run; before that bannerAD and imgBtn are null.
				getInstance().bannerAD.setVisibility(View.VISIBLE);
				getInstance().imgBtn.setVisibility(View.VISIBLE);
				break;
			case 1:// 隐藏Banner广告
				getInstance().bannerAD.setVisibility(View.INVISIBLE);
				getInstance().imgBtn.setVisibility(View.INVISIBLE);
				break;
			case 3: // 显示插屏广告
				getInstance().showInterstitalAD();
				break;
			default:
				break;
			}
			super.handleMessage(msg);   
		}
	};
	
	public static ADController getInstance() {
		if (adController == null) {
			adController = new ADController();
		} 
		return adController;
	}

	/**
	 * context must be set before either ad is built, because both constructors and addContentView
	 * use it.
	 */
	public void init(Activity contextT) {
		context =contextT;
		initBannerAD();
		initInterstitalAD();
	}
	public void initUM(){
	}

	public void initBannerAD() {
		bannerAD = new AdView(context, bannerID);
		AdViewListener adViewlistener = new AdViewListener() {
			@Override
			public void onAdSwitch() {
				Log.w("", "onAdSwitch");
			}

			@Override
			public void onAdShow(JSONObject info) {
				// Posts message 0 rather than changing visibility here, so the banner and button
				// are shown on the handler's thread.
				adHandler.sendEmptyMessage(0);
				Log.w("", "onAdShow " + info.toString());
			}

			@Override
			public void onAdReady(AdView adView) {
				Log.w("", "onAdReady " + adView);
			}

			@Override
			public void onAdFailed(String reason) {
				Log.w("", "onAdFailed " + reason);
			}

			@Override
			public void onAdClick(JSONObject info) {
				Log.w("", "onAdClick " + info.toString());
			}

			public void onVideoStart() {
				Log.w("", "onVideoStart");
			}

			public void onVideoFinish() {
				Log.w("", "onVideoFinish");
			}
		};

		bannerAD.setListener(adViewlistener); 
		// The banner sits at the bottom centre and the close button (params1) at the bottom left,
		// both layered over the existing content.
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		params.topMargin=2;
		params.gravity = Gravity.CENTER_HORIZONTAL|Gravity.BOTTOM;
		FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		context.addContentView(bannerAD, params);
		params1.gravity = Gravity.LEFT |Gravity.BOTTOM;
		imgBtn = new ImageButton(context);
		imgBtn.setImageResource(R.drawable.close);
		imgBtn.setVisibility(View.INVISIBLE);
		// appClick recognises the close button only by this id.
		imgBtn.setId(1000);

		//按钮背景全透明
		imgBtn.getBackground().setAlpha(0);
		imgBtn.setOnClickListener(appClick);

		context.addContentView(imgBtn, params1);
	}

	/**
	 * A click hides the banner, then a new thread sleeps one minute and posts message 0 to show it
	 * again. Each click starts its own thread, so several quick clicks queue several re-show
	 * messages.
	 */
	View.OnClickListener appClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case 1000:
				Message msg = new Message();
				msg.what = 1;
				adHandler.sendMessage(msg);
				new Thread(
						new Runnable() {
							public void run() {
								try {
									Thread.sleep(DateUtils.MINUTE_IN_MILLIS);
								} catch (InterruptedException e) {
									// An interruption only ends the wait early; the show message
									// is still sent.
									e.printStackTrace();
								}
								Message msg1=new Message();
								msg1.what=0;
								adHandler.sendMessage(msg1);
							}
						}
						).start();
				break;
			default:
				break;
			}
		}
	};

	public void initInterstitalAD() {
		interstitalAd = new InterstitialAd(context, interstitalID);
		InterstitialAdListener interlistener = new InterstitialAdListener() {
			@Override
			public void onAdReady() {
				Log.i("InterstitialAd", "onAdReady");
			}

			@Override
			public void onAdPresent() {
				Log.i("InterstitialAd", "onAdPresent");
			}

			@Override
			public void onAdDismissed() {
				Log.i("InterstitialAd", "onAdDismissed");
				// Loads the next ad once one is dismissed, so a later showInterstitalAD call can
				// find it ready.
				interstitalAd.loadAd();

			}

			@Override
			public void onAdFailed(String reason) {
				Log.i("InterstitialAd", "onAdFailed");
			}

			@Override
			public void onAdClick(InterstitialAd ad) {
				recordEvent("InterstitialAd");
				Log.i("InterstitialAd", "onAdClick");
			}
		};

		interstitalAd.setListener(interlistener);
		// 加载一条广告，并准备好展示的素材。
		interstitalAd.loadAd();
	}

	/**
	 * If no ad is ready, this call shows nothing and only starts a load, so a later call may
	 * succeed.
	 */
	public void showInterstitalAD(){
		if (interstitalAd.isAdReady()) {
			interstitalAd.showAd(context);
		}else{
			interstitalAd.loadAd();
		}
	}

	public void recordEvent(String name){
	}

	public void onPause() {
	}
	
	public void onResume() {
	}
	
	/**
	 * The null checks let this run even if init never did.
	 */
	public void onDestroy() {
		if (bannerAD != null) {
			bannerAD.destroy();
		}
		if (interstitalAd != null) {
			interstitalAd.destroy();
		}
	}
}
