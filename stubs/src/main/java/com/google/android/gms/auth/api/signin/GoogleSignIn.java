// Stand-in for Google Play services sign-in (com.google.android.gms:play-services-auth, not served here):
// nobody is ever signed in.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;

public class GoogleSignIn {
	public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
		return new GoogleSignInClient();
	}

	/**
	 * Always null; the real call returns any last signed-in account.
	 */
	public static GoogleSignInAccount getLastSignedInAccount(Context context) {
		return null;
	}
}
