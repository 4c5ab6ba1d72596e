/*
 * Static helpers that sit between native code and the Android activity. The three native methods
 * are implemented in native code, and the Java methods store the activity, read the SIM operator,
 * open the store page, post messages to the activity's mHandler, and show a localized exit dialog.
 * init must be called first with an AppActivity, because it sets activity and language, which
 * createDialog, ExitGame and showInterstitalAD read.
 */
package com.sydalin.jni;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.sydalin.dlxx.AppActivity;
import com.sydalin.dlxx.R;

import java.util.Locale;

public class ZoneJni {
	private static AppActivity activity;
	public static native void finishGame();
	public static native void onBackPressed();
	public static native void buyBack(int id, int isSuccess);
	public static Context context;
	public static int orderID;

	private static int CHANNEL = -1;
	public static int SIM = ZoneJni.NONE;
	public static String language;
	public static final int NONE = -1;
	public static final int MM = 0;
	public static final int YD = 1;
	public static final int DX = 2;
	public static final int LT = 3; 
	public static boolean isBilling = false;

	public static void init(Context con) {
		context = con;
		context.getApplicationContext().getPackageManager();
		// This cast throws ClassCastException when the context is not an AppActivity.
		activity = (AppActivity) context;

		checkSIM(context);
		// Stores the region code of the default locale, for example "CN" for zh_CN. createDialog
		// compares against it.
		language=Locale.getDefault().getCountry();
		// NONE, MM and any unrecognised operator all fall to the default and use initYD.
		switch (SIM) {
		case YD:
			initYD();
			break;

		case DX:
			initDX();
			break;
		case LT:
			initLT();
			break;
		default:
			initYD();
			break;
		}
	}

	private static void initDX() {
	}

	private static void initLT() {

	}

	private static void initYD() {

	}
	
	public static void checkSIM(Context context)
	{
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		// This is the operator's MCC+MNC, for example "46000". Codes that match no branch leave
		// SIM unchanged, so it stays NONE unless an earlier call set it.
		String operator = tm.getSimOperator();
		if(operator!=null){
			if(operator.equals("46000")||operator.equals("46002")){
				//中国移动
				SIM =YD;
			}else if(operator.equals("46001")){
				//中国联通
				SIM = LT;
			}else if(operator.equals("46003")){
				//中国电信
				SIM = DX;
			}
		}
	}

	public static void Order(int id) {
	}


	public static void OrderYD(int orderID) {

	}

	public static void OrderLT(int orderID) {	
		 
	}

	public static void OrderDX(int orderID) {
	 
	}

	public static void OrderMM(int orderID) {
		 
	}

	public static void getSIM() {
	}

	public static void ExitGame() {
	 	// Sends empty message 0 to the activity's own handler. Its handling belongs to
	 	// AppActivity.
	 	activity.mHandler.sendEmptyMessage(0);
	}

	public static void ExitGameYD() {
	}

	public static void ExitGameLT() {
	}

	public static void ExitGameDX() {
	}

	public static void ExitGameMM() {
	}

	public static void MoreGame() {

	}

	public static void openURL() {		
		Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.sydalin.dlxx"); 
		Intent it = new Intent(Intent.ACTION_VIEW, uri);   
		// Starts the store page from the activity held by ADController, so ADController.init must
		// have run first.
		ADController.getInstance().context.startActivity(it);
		Log.v("openURL","openURL");
	}

	public static void showInterstitalAD() {
		// Targets the activity's mHandler, not ADController.adHandler. Here message 1 has whatever
		// meaning AppActivity gives it.
		activity.mHandler.sendEmptyMessage(1);
		Log.v("showInterstitalAD","showInterstitalAD");
	}
	
	public static void createDialog()
	{
		// A country of exactly "CN" selects the Chinese text, and any other value selects English.
		if(language.equals("CN")){
			new AlertDialog.Builder(activity).setTitle("退出!").setMessage("确定退出游戏吗？")
			.setIcon(R.drawable.icon).setPositiveButton("退出", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// Calls the native finishGame first, then onDestroy directly on the activity.
					ZoneJni.finishGame();
					activity.onDestroy();

				}
			}).setNegativeButton("返回", new DialogInterface.OnClickListener() {
				// Does nothing on purpose. AlertDialog dismisses the dialog itself when a button
				// is pressed, so the game keeps running.
				@Override
				public void onClick(DialogInterface dialog, int which) {

				}
			}).create().show();
		}else{
			new AlertDialog.Builder(activity).setTitle("Attention!").setMessage("Are you sure that you want to exit the game?")
			.setIcon(R.drawable.icon).setPositiveButton("Exit", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					ZoneJni.finishGame();
					activity.onDestroy();

				}
			}).setNegativeButton("Return", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {

				}
			}).create().show();
		}
	 
				
	}
}
