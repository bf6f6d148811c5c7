/*
 * Checks through Robolectric's captured log that L.i writes at INFO level under a string tag it is
 * given, or under a tag made from an Activity's or Fragment's name plus six dashes.
 */
package com.alvetec.mobileSale.utils;

import static org.junit.Assert.*;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LTest {

    @Test
    public void logsAtInfoUnderTheGivenTagOrTheCallersName() {
        L.i("tag", "one");
        L.i(Robolectric.buildActivity(Activity.class).get(), "two");
        L.i(new Fragment(), "three");
        assertLogged("tag", "one");
        assertLogged("Activity------", "two");
        assertLogged("Fragment------", "three");
    }

    private static void assertLogged(String tag, String msg) {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
        // Exactly one entry is expected per tag, so a duplicate or missing log under that tag
        // fails.
        assertEquals(1, logs.size());
        assertEquals(Log.INFO, logs.get(0).type);
        assertEquals(msg, logs.get(0).msg);
    }
}
