// Stand-in for androidx.test:monitor (not served here), only what Robolectric itself loads:
// holds the Instrumentation Robolectric registers.
package androidx.test.platform.app;

import android.app.Instrumentation;
import android.os.Bundle;

public final class InstrumentationRegistry {
	private static Instrumentation instrumentation;

	/**
	 * Drops the arguments, which the real registry keeps for getArguments().
	 */
	public static void registerInstance(Instrumentation instr, Bundle arguments) {
		instrumentation = instr;
	}

	public static Instrumentation getInstrumentation() {
		return instrumentation;
	}
}
