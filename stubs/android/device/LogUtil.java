// Stand-in for the vendor platform SDK's android.device.LogUtil: logs to Logcat.
package android.device;

import android.util.Log;

public final class LogUtil {
    private static final String TAG = "USDK";

    public static void d(String message) {
        Log.d(TAG, message);
    }

    public static void e(String message) {
        Log.e(TAG, message);
    }
}
