/*
 * Logs failures at warning level. Each call attaches a fresh Throwable so the log shows the
 * caller's stack, and b also prints its values as an array.
 */
package p2;

import android.util.Log;

import java.util.Arrays;

/**
 * The app's failure report: a() logs that an operation failed where it was called, b(…) also logs
 * the values it failed on.
 */
public final class f_2 {
    private static final String TAG = "Failure";

    private f_2() {
    }

    public static void a() {
        Log.w(TAG, "operation failed", new Throwable());
    }

    public static void b(Object[] values) {
        Log.w(TAG, "operation failed for " + Arrays.toString(values), new Throwable());
    }
}
