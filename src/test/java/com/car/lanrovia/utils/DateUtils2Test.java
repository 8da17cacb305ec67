/*
 * Checks DateUtils2's list formats against server time texts: date and time parts are reformatted,
 * text that is not a date passes through unchanged, and comparisons return false on an empty input
 * instead of failing.
 */
package com.car.lanrovia.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Server times as the store lists show them; unreadable texts pass through, comparisons refuse them. */
public class DateUtils2Test {

    @Test
    public void serverTimesAreShownInEachListForm() {
        assertEquals("2023.05.01", DateUtils2.formatDotDate("2023-05-01 12:30:00"));
        assertEquals("2023/05/01", DateUtils2.formatSlashDate("2023-05-01"));
        assertEquals("12:30", DateUtils2.formatTime("2023-05-01 12:30"));
        // The next day comes from the date part: 2023-05-01 23:10:00 gives 2023-05-02, and the
        // time is dropped.
        assertEquals("2023-05-02", DateUtils2.getNextDay("2023-05-01 23:10:00"));
        assertEquals("待定", DateUtils2.formatDashDate("待定"));
        assertTrue(DateUtils2.isBeforeDateTime("2023-05-01 12:30:00", "2023-05-01 12:31:00"));
        assertFalse(DateUtils2.isAfterDate("2023-05-01 23:00:00", "2023-05-01 01:00:00"));
        // An empty first argument makes the comparison false.
        assertFalse(DateUtils2.isBeforeDateTime("", "2023-05-01"));
    }
}
