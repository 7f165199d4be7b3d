// Stand-in for Google Play services ads (com.google.android.gms:play-services-ads, not served here):
// the banner listener.
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdLoaded() {
	}
}
