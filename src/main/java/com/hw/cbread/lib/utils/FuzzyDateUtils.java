/*
 * Turns a Date into a relative phrase such as "3 hours ago", and compares two dates. It measures
 * the gap from the current clock in whole seconds, then picks the largest fitting unit from plural
 * string resources. Both methods work at one-second resolution.
 */
package com.hw.cbread.lib.utils;

import android.content.Context;
import android.content.res.Resources;

import com.hw.cbread.lib.R;

import java.util.Calendar;
import java.util.Date;

/**
 * 类描述:日期工具类
 */
public class FuzzyDateUtils {
	public static String formatDateAgo(Context context, Date date) {
		// A null date counts as now, so the span is 0 and the seconds branch is used. A date in
		// the future gives a negative span, which also falls into the seconds branch.
		int time = (int) ((date == null ? new Date() : date).getTime() / 1000);
		int timeNow = (int) (Calendar.getInstance().getTimeInMillis() / 1000);
		int timeSpan = timeNow - time;

		Resources r = context.getResources();

		if (timeSpan < 60)
			return r.getQuantityString(R.plurals.fuzzydatetime__seconds_ago,
					timeSpan, timeSpan);
		if (timeSpan < 3600)
			return r.getQuantityString(R.plurals.fuzzydatetime__minutes_ago,
					timeSpan / 60, timeSpan / 60);
		if (timeSpan < 86400)
			return r.getQuantityString(R.plurals.fuzzydatetime__hours_ago,
					timeSpan / 3600, timeSpan / 3600);

		if (timeSpan < 604800)
			return r.getQuantityString(R.plurals.fuzzydatetime__days_ago,
					timeSpan / 86400, timeSpan / 86400);
		// Units are fixed spans: a week is 7 days, a "month" is 4 weeks (2419200 s) and a "year"
		// is 12 such months (29030400 s). For example, 10 days is 864000 s, which lands here as
		// 864000 / 604800 = 1 week.
		if (timeSpan < 2419200)
			return r.getQuantityString(R.plurals.fuzzydatetime__weeks_ago,
					timeSpan / 604800, timeSpan / 604800);
		if (timeSpan < 29030400)
			return r.getQuantityString(R.plurals.fuzzydatetime__months_ago,
					timeSpan / 2419200, timeSpan / 2419200);

		return r.getQuantityString(R.plurals.fuzzydatetime__years_ago,
				timeSpan / 29030400, timeSpan / 29030400);
	}


	public static boolean isNewerOrSame(Date old, Date newDate) {
		if (old == null || newDate == null
				|| old.getTime() == 0
				|| newDate.getTime() == 0) {
			// A null date, or one at the epoch instant, never counts as newer.
			return false;
		}

		int time = (int) (old.getTime() / 1000);
		int timeNow = (int) (newDate.getTime() / 1000);
		int timeSpan = timeNow - time;

		// Milliseconds are dropped first, so two dates within the same second count as the same.
		return timeSpan >= 0;
	}
}
