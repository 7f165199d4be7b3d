// Stand-in for androidx.test:monitor (not served here), only what Robolectric itself loads:
// the activity lifecycle monitor.
package androidx.test.runner.lifecycle;

import android.app.Activity;

import java.util.Collection;

public interface ActivityLifecycleMonitor {
	void addLifecycleCallback(ActivityLifecycleCallback callback);

	void removeLifecycleCallback(ActivityLifecycleCallback callback);

	Stage getLifecycleStageOf(Activity activity);

	Collection<Activity> getActivitiesInStage(Stage stage);
}
