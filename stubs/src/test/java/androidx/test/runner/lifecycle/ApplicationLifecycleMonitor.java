// Stand-in for androidx.test:monitor (not served here), only what Robolectric itself loads:
// the application lifecycle monitor (a type only).
package androidx.test.runner.lifecycle;

/**
 * Empty here; the androidx.test interface declares callback add and remove methods.
 */
public interface ApplicationLifecycleMonitor {
}
