// Stand-in for androidx.test:monitor (not served here), only what Robolectric itself loads:
// holds the activity lifecycle monitor.
package androidx.test.runner.lifecycle;

public final class ActivityLifecycleMonitorRegistry {
	private static ActivityLifecycleMonitor monitor;

	public static void registerInstance(ActivityLifecycleMonitor instance) {
		monitor = instance;
	}

	/**
	 * Returns null when nothing is registered, unlike androidx.test, which throws
	 * IllegalStateException.
	 */
	public static ActivityLifecycleMonitor getInstance() {
		return monitor;
	}
}
