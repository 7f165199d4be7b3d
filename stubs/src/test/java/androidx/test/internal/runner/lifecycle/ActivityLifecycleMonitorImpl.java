// Stand-in for androidx.test:monitor (not served here), only what Robolectric itself loads:
// keeps each activity's last stage and tells the callbacks.
package androidx.test.internal.runner.lifecycle;

import android.app.Activity;

import androidx.test.runner.lifecycle.ActivityLifecycleCallback;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitor;
import androidx.test.runner.lifecycle.Stage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class ActivityLifecycleMonitorImpl implements ActivityLifecycleMonitor {
	private final List<ActivityLifecycleCallback> callbacks = new ArrayList<>();
	private final Map<Activity, Stage> stages = new WeakHashMap<>();

	public void signalLifecycleChange(Stage stage, Activity activity) {
		stages.put(activity, stage);
		for (ActivityLifecycleCallback callback : new ArrayList<>(callbacks)) {
			callback.onActivityLifecycleChanged(activity, stage);
		}
	}

	@Override
	public void addLifecycleCallback(ActivityLifecycleCallback callback) {
		callbacks.add(callback);
	}

	@Override
	public void removeLifecycleCallback(ActivityLifecycleCallback callback) {
		callbacks.remove(callback);
	}

	@Override
	public Stage getLifecycleStageOf(Activity activity) {
		// An activity with no recorded stage gives null in this stub, unlike androidx.test, which
		// throws IllegalArgumentException; this stub also makes no main-thread check.
		return stages.get(activity);
	}

	@Override
	public Collection<Activity> getActivitiesInStage(Stage stage) {
		List<Activity> result = new ArrayList<>();
		for (Map.Entry<Activity, Stage> e : stages.entrySet()) {
			if (e.getValue() == stage) {
				result.add(e.getKey());
			}
		}
		return result;
	}
}
