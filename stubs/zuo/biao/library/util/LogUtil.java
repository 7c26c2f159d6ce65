/*
 * Stand-in for the logging helper of a library that no Maven Central package serves: hands the
 * message on to android.util.Log.
 */
package zuo.biao.library.util;

import android.util.Log;

public class LogUtil {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
