// Stand-in for androidx.test:monitor (not served here), only what Robolectric itself loads:
// takes signalled intents and does nothing with them.
package androidx.test.internal.runner.intent;

import android.content.Intent;

import androidx.test.runner.intent.IntentMonitor;

public class IntentMonitorImpl implements IntentMonitor {
	public void signalIntent(Intent intent) {
	}
}
