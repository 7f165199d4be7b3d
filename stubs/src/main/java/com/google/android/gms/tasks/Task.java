// Stand-in for Google Play services tasks (com.google.android.gms:play-services-tasks, not served here):
// a task that is already complete; listeners are called at once.
package com.google.android.gms.tasks;

import android.app.Activity;

public class Task<TResult> {
	private final boolean successful;
	private final TResult result;

	public Task(boolean successful, TResult result) {
		this.successful = successful;
		this.result = result;
	}

	public boolean isSuccessful() {
		return successful;
	}

	public TResult getResult() {
		return result;
	}

	public Task<TResult> addOnCompleteListener(Activity activity, OnCompleteListener<TResult> listener) {
		listener.onComplete(this);
		return this;
	}

	public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
		if (successful) {
			listener.onSuccess(result);
		}
		return this;
	}
}
