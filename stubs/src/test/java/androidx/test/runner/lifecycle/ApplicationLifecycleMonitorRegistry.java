// Stand-in for androidx.test:monitor (not served here), only what Robolectric itself loads:
// holds the application lifecycle monitor.
package androidx.test.runner.lifecycle;

public final class ApplicationLifecycleMonitorRegistry {
	private static ApplicationLifecycleMonitor monitor;

	public static void registerInstance(ApplicationLifecycleMonitor instance) {
		monitor = instance;
	}
}
