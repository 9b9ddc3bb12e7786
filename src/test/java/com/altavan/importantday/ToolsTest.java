/*
 * Checks that Tools.differentDaysByMillisecond truncates toward zero: plus 36 hours gives 1, minus
 * 12 hours gives 0 and minus 36 hours gives -1.
 */
package com.altavan.importantday;

import static org.junit.Assert.assertEquals;

import java.util.Date;

import org.junit.Test;

public class ToolsTest {
    private static final long HOUR = 3600 * 1000L;

    @Test
    public void dayCountTruncatesTowardZero() {
        // A base 100 days after the epoch keeps every offset positive.
        Date now = new Date(100 * 24 * HOUR);
        assertEquals(1, Tools.differentDaysByMillisecond(now, new Date(now.getTime() + 36 * HOUR)));
        assertEquals(0, Tools.differentDaysByMillisecond(now, new Date(now.getTime() - 12 * HOUR)));
        assertEquals(-1, Tools.differentDaysByMillisecond(now, new Date(now.getTime() - 36 * HOUR)));
    }
}
