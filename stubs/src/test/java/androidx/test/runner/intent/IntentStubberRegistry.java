// Stand-in for androidx.test:monitor (not served here), only what Robolectric itself loads:
// no intent stubber is ever loaded.
package androidx.test.runner.intent;

public final class IntentStubberRegistry {
	public static boolean isLoaded() {
		return false;
	}

	public static IntentStubber getInstance() {
		return null;
	}
}
