// Stand-in for Google Play services ads (com.google.android.gms:play-services-ads, not served here):
// a banner that loads at once, reports it to its listener on the main looper, as after a request, and shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
	private AdListener listener;

	public AdView(Context context) {
		super(context);
	}

	public void setAdSize(AdSize adSize) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	/**
	 * Always succeeds; a real AdView can fail.
	 */
	public void loadAd(AdRequest request) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (listener != null) {
					listener.onAdLoaded();
				}
			}
		});
	}
}
