// Stand-in for Google Play services ads (com.google.android.gms:play-services-ads, not served here):
// a banner size.
package com.google.android.gms.ads;

public class AdSize {
	private final int width, height;

	public AdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}
}
