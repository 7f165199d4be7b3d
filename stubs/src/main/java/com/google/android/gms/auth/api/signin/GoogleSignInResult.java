// Stand-in for Google Play services sign-in (com.google.android.gms:play-services-auth, not served here):
// an unsuccessful sign-in result.
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Status;

public class GoogleSignInResult {
	public boolean isSuccess() {
		return false;
	}

	public GoogleSignInAccount getSignInAccount() {
		return null;
	}

	public Status getStatus() {
		return new Status();
	}
}
