// Stand-in for androidx.test:monitor (not served here), only what Robolectric itself loads:
// activity lifecycle stages.
package androidx.test.runner.lifecycle;

public enum Stage {
	PRE_ON_CREATE, CREATED, STARTED, RESUMED, PAUSED, STOPPED, RESTARTED, DESTROYED
}
