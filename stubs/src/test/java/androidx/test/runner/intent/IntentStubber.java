// Stand-in for androidx.test:monitor (not served here), only what Robolectric itself loads:
// the intent stubber.
package androidx.test.runner.intent;

import android.app.Instrumentation;
import android.content.Intent;

public interface IntentStubber {
	Instrumentation.ActivityResult getActivityResultForIntent(Intent intent);
}
