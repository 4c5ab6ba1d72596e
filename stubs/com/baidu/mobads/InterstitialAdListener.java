// Stand-in for the ad SDK's interstitial listener (com.baidu.mobads is not served here): only what ADController uses.
package com.baidu.mobads;

public interface InterstitialAdListener {
	void onAdReady();

	void onAdPresent();

	void onAdDismissed();

	void onAdFailed(String reason);

	void onAdClick(InterstitialAd ad);
}
