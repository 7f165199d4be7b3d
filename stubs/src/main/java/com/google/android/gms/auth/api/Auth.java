// Stand-in for Google Play services sign-in (com.google.android.gms:play-services-auth, not served here):
// a sign-in result from an intent is always unsuccessful, with no status message; no intent (a cancelled
// sign-in) gives no result.
package com.google.android.gms.auth.api;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInResult;

public class Auth {
	public static final SignInApi GoogleSignInApi = new SignInApi();

	public static class SignInApi {
		public GoogleSignInResult getSignInResultFromIntent(Intent data) {
			return data == null ? null : new GoogleSignInResult();
		}
	}
}
