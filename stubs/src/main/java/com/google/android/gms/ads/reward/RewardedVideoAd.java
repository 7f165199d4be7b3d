// Stand-in for Google Play services ads (com.google.android.gms:play-services-ads, not served here):
// a rewarded video that loads at once; show() plays nothing, reports opened, started,
// one reward ("coins", 1) and closed to the listener, and uses the video up.
package com.google.android.gms.ads.reward;

import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {
	private RewardedVideoAdListener listener;
	private boolean loaded;

	public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
		this.listener = listener;
	}

	public void loadAd(String adUnitId, AdRequest request) {
		loaded = true;
		if (listener != null) {
			listener.onRewardedVideoAdLoaded();
		}
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		if (!loaded) {
			return;
		}
		loaded = false;
		if (listener != null) {
			listener.onRewardedVideoAdOpened();
			listener.onRewardedVideoStarted();
			listener.onRewarded(new RewardItem("coins", 1));
			listener.onRewardedVideoAdClosed();
		}
	}
}
