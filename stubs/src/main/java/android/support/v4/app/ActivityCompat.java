// Stand-in for the Android support library's ActivityCompat (com.android.support:support-compat, not served here):
// only finishAffinity, which the framework has had since API 16.
package android.support.v4.app;

import android.app.Activity;

public class ActivityCompat {
	public static void finishAffinity(Activity activity) {
		activity.finishAffinity();
	}
}
