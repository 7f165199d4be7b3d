// Stand-in for androidx.test:monitor (not served here), only what Robolectric itself loads:
// application lifecycle stages.
package androidx.test.runner.lifecycle;

public enum ApplicationStage {
	PRE_ON_CREATE, CREATED
}
