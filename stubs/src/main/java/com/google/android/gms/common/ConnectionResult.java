// Stand-in for Google Play services base (com.google.android.gms:play-services-base, not served here):
// the result codes the project reads.
package com.google.android.gms.common;

public class ConnectionResult {
	public static final int SUCCESS = 0;
	public static final int SERVICE_VERSION_UPDATE_REQUIRED = 2;
}
