// Stand-in for Google Play services sign-in (com.google.android.gms:play-services-auth, not served here):
// sign-in options.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInOptions {
	public static final GoogleSignInOptions DEFAULT_GAMES_SIGN_IN = new GoogleSignInOptions();
}
