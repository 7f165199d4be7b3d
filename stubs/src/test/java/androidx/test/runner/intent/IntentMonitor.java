// Stand-in for androidx.test:monitor (not served here), only what Robolectric itself loads:
// the intent monitor (a type only).
package androidx.test.runner.intent;

public interface IntentMonitor {
}
