// Stand-in for Google Play services sign-in (com.google.android.gms:play-services-auth, not served here):
// silent sign-in fails at once; the sign-in intent is a plain Intent.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.tasks.Task;

public class GoogleSignInClient {
	public Intent getSignInIntent() {
		return new Intent();
	}

	public Task<GoogleSignInAccount> silentSignIn() {
		return new Task<GoogleSignInAccount>(false, null);
	}
}
