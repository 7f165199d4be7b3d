// Stand-in for Google Play services base (com.google.android.gms:play-services-base, not served here):
// only the type, for Globals.mGoogleApiClient.
package com.google.android.gms.common.api;

public abstract class GoogleApiClient {
}
