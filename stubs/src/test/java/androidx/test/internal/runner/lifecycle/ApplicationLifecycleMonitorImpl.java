// Stand-in for androidx.test:monitor (not served here), only what Robolectric itself loads:
// takes application stage changes and does nothing with them.
package androidx.test.internal.runner.lifecycle;

import android.app.Application;

import androidx.test.runner.lifecycle.ApplicationLifecycleMonitor;
import androidx.test.runner.lifecycle.ApplicationStage;

public class ApplicationLifecycleMonitorImpl implements ApplicationLifecycleMonitor {
	public void signalLifecycleChange(Application app, ApplicationStage stage) {
	}
}
