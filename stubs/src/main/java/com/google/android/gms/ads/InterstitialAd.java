// Stand-in for Google Play services ads (com.google.android.gms:play-services-ads, not served here):
// an interstitial that loads at once; show() displays nothing and uses it up.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void loadAd(AdRequest request) {
		loaded = true;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		loaded = false;
	}
}
