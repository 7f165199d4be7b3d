// Stand-in for Google Play services base (com.google.android.gms:play-services-base, not served here):
// a status with no message.
package com.google.android.gms.common.api;

public class Status {
	public String getStatusMessage() {
		return null;
	}
}
