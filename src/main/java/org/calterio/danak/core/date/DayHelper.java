/*
 * Static helpers that turn the device clock into day-based values: a count of days since the
 * epoch, a Monday-first weekday number, a day within the lunar cycle, and an hour-range test. Each
 * call reads the current time itself, so no state is kept between calls.
 */
package org.calterio.danak.core.date;

import java.util.Calendar;

public class DayHelper {

    public static long getCurrentDay() {
        // Integer division by 86,400,000 ms gives whole UTC days since the epoch; for example,
        // 172,800,000 ms gives 2.
        return System.currentTimeMillis() / (24 * 60 * 60 * 1000);
    }

    public static int getCurrentDayOfWeek() {
        int currentDate = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;

        // Calendar numbers Sunday as 1, so after the subtraction Sunday is 0 and is mapped to 7,
        // giving Monday=1 through Sunday=7.
        if (currentDate < 1) {
            return 7;
        }

        return currentDate;
    }

    // Day (1-based) within the current lunar cycle, counted from a reference new moon on 7 January 1970
    public static int getCurrentMoonPhase() {
        Calendar date = Calendar.getInstance();
        date.setTimeInMillis(System.currentTimeMillis());

        // Both timestamps get the same clock time, so their difference is a whole number of days,
        // apart from daylight-saving shifts.
        date.set(Calendar.HOUR_OF_DAY, 20);
        date.set(Calendar.MINUTE, 35);
        date.set(Calendar.SECOND, 0);

        long nowTime = date.getTimeInMillis();

        date.set(Calendar.YEAR, 1970);
        date.set(Calendar.MONTH, Calendar.JANUARY);
        date.set(Calendar.DAY_OF_MONTH, 7);
        long newTime = date.getTimeInMillis();
        long difTime = (nowTime - newTime) / 1000;

        // length of a lunar month in seconds
        long secondsLunar = 2551443;
        // The remainder is whole seconds into the cycle; for example, 200,000 s divides by 86,400
        // to 2, plus 1 gives day 3.
        double phase = Math.floor((difTime % secondsLunar) / (24 * 60 * 60)) + 1;

        return (int) phase;
    }

    public static boolean isCurrentTimeBetweenDisallowHours(int from, int to) {
        Calendar date = Calendar.getInstance();
        int hour = date.get(Calendar.HOUR_OF_DAY);

        // The test uses OR, so a range that wraps midnight works: with from=22 and to=6 it is true
        // at 23 and at 3, and false at 12.
        return hour >= from || hour < to;
    }
}
