// Stand-in for Google Play services sign-in (com.google.android.gms:play-services-auth, not served here):
// a signed-in account (never made).
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
}
