/*
 * Supplies the current time and a time shifted by a given number of years.
 */
package com.navercorp.nid.utils;

import java.util.Calendar;
import java.util.Date;

public class DateUtil {

    public static Date now() {

        return new Date(System.currentTimeMillis());
    }

    public static Date getDateYearsFromNow(int year) {

        Calendar cal;
        cal = Calendar.getInstance();
        cal.setTime(now());
        // Negative values move into the past, and the day of month is clamped when the target
        // month is shorter.
        cal.add(Calendar.YEAR, year);

        return cal.getTime();
    }
}
