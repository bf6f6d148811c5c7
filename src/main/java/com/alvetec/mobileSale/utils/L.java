/*
 * Static Log.i wrappers gated by a fixed level constant. Because level is VERBOSE, every call
 * logs, and setting it to NOTHING would silence all three. The Activity and Fragment overloads
 * build the tag from the caller's simple class name followed by dashes.
 */
package com.alvetec.mobileSale.utils;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.util.Log;

public class L {
    private static final int VERBOSE = 0x01;
    private static final int NOTHING = 0x02;
    private static final int level = VERBOSE;

    public static void i(String tag, String msg) {
        if (level == VERBOSE) {
            Log.i(tag, msg);
        }
    }

    public static void i(Activity activity, String msg) {
        if (level == VERBOSE) {
            String tag = activity.getClass().getSimpleName() + "------";
            Log.i(tag, msg);
        }
    }

    public static void i(Fragment fragment, String msg) {
        if (level == VERBOSE) {
            String tag = fragment.getClass().getSimpleName() + "------";
            Log.i(tag, msg);
        }
    }
}
