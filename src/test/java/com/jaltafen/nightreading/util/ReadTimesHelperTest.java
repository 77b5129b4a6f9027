/*
 * Checks the guest's daily trial reads in ReadTimesHelper. A day gives ten. useTrialRead returns
 * the number left after using one. The count bottoms out at zero. A stored date other than today
 * brings back all ten.
 */
package com.jaltafen.nightreading.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReadTimesHelperTest {

    @Test
    public void guestGetsTenTrialReadsADayAndAFullCountTheNextDay() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(10, ReadTimesHelper.getRemainingTrialCount(context));
        assertEquals(9, ReadTimesHelper.useTrialRead(context));
        assertEquals(9, ReadTimesHelper.getRemainingTrialCount(context));
        // Twelve more uses with nine left go past zero, yet the remaining count must read 0.
        for (int i = 0; i < 12; i++) {
            ReadTimesHelper.useTrialRead(context);
        }
        assertEquals(0, ReadTimesHelper.getRemainingTrialCount(context));

        // The reads counted so far were yesterday's.
        context.getSharedPreferences("read_times", Context.MODE_PRIVATE).edit()
                .putString("READ_TIMES_DATE", "2000-01-01").commit();
        // Only the date key is rewritten, so the stale count still stored beside it must be
        // ignored once the date differs.
        assertEquals(10, ReadTimesHelper.getRemainingTrialCount(context));
    }
}
