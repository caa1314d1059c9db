/*
 * Turns a past Date into a localized "time ago" string. It takes the difference from now in whole
 * seconds and picks the largest unit that fits. The count is passed to a plural resource as both
 * the quantity and the format argument.
 */
package com.hw.cbread.utils;

import android.content.Context;
import android.content.res.Resources;

import com.hw.cbread.R;

import java.util.Calendar;
import java.util.Date;

public class FuzzyDateTimeFormatter {

    /**
     * Fixed unit lengths in seconds; MONTHS is 28 days and YEARS is twelve such months, 336 days.
     */
    private static final int SECONDS = 1;
    private static final int MINUTES = 60;
    private static final int HOURS = 3600;
    private static final int DAYS = 86400;
    private static final int WEEKS = 604800;
    private static final int MONTHS = 2419200;
    private static final int YEARS = 29030400;

    public static String getTimeAgo(Context context,Date past) {
        // Both instants are cut to whole seconds before subtracting, so a difference under one
        // second gives 0.
        int delta = (int) (past.getTime()/1000);
        int now = (int) (Calendar.getInstance().getTimeInMillis()/1000);
        delta = now - delta;
        Resources res = context.getResources();
        // A Date in the future gives a negative delta, which also lands in this first branch.
        if(delta < 1 * MINUTES){
            return delta == 1 ? res.getQuantityString(R.plurals.fuzzydatetime__seconds_ago, delta,delta) : res.getQuantityString(R.plurals.fuzzydatetime__seconds_ago, delta,delta);
        }
        if(delta < 60 * MINUTES){
            // Integer division rounds down: 150 s gives 2 minutes.
            int minutes = delta/MINUTES;
            return minutes == 1 ? res.getQuantityString(R.plurals.fuzzydatetime__minutes_ago, minutes,minutes) :res.getQuantityString(R.plurals.fuzzydatetime__minutes_ago, minutes,minutes);
        }
        if(delta < 24 * HOURS){
            int hours = delta/HOURS;
            return hours == 1 ? res.getQuantityString(R.plurals.fuzzydatetime__hours_ago, hours,hours) : res.getQuantityString(R.plurals.fuzzydatetime__hours_ago,hours,hours);
        }
        if(delta < 7 * DAYS){
            // Example: 90000 s fails the 24-hour test, passes this one, and days = 90000/86400 =
            // 1.
            int days = delta/DAYS;
            return days == 1 ? res.getQuantityString(R.plurals.fuzzydatetime__days_ago,days,days) : res.getQuantityString(R.plurals.fuzzydatetime__days_ago, days,days);
        }
        if(delta < 4 * WEEKS){
            int weeks = delta/WEEKS;
            return weeks == 1 ? res.getQuantityString(R.plurals.fuzzydatetime__weeks_ago, weeks,weeks) : res.getQuantityString(R.plurals.fuzzydatetime__weeks_ago, weeks,weeks);
        }
        // Because 4 WEEKS equals one MONTHS, a 30-day delta (2592000 s) lands here with months =
        // 1.
        if(delta < 12 * MONTHS){
            int months = delta/MONTHS;
            return months == 1 ? res.getQuantityString(R.plurals.fuzzydatetime__months_ago, months,months) : res.getQuantityString(R.plurals.fuzzydatetime__months_ago, months,months);
        } else {
            // From 29030400 s upward the count is in 336-day years, so 700 days gives 2.
            int years = delta/YEARS;
            return years == 1 ? res.getQuantityString(R.plurals.fuzzydatetime__years_ago, years,years) : res.getQuantityString(R.plurals.fuzzydatetime__years_ago, years,years);
        }
    }
}
