/*
 * Formats an epoch time given in seconds as a relative phrase, using the same unit buckets as the
 * date-based formatter. It also parses a date string against a caller-supplied pattern.
 */
package com.hw.cbread.lib.utils;

import android.content.Context;
import android.content.res.Resources;

import com.hw.cbread.lib.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 类描述:时间工具类
 * 
 */
public final class FuzzyTimeUtils {
	public static String formatSecondsAgo(Context context, long seconds) {
		// The caller passes seconds since the epoch, not milliseconds. The value is narrowed to
		// int to match the clock reading below.
		int time = (int) seconds;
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
		if (timeSpan < 2419200)
			return r.getQuantityString(R.plurals.fuzzydatetime__weeks_ago,
					timeSpan / 604800, timeSpan / 604800);
		if (timeSpan < 29030400)
			return r.getQuantityString(R.plurals.fuzzydatetime__months_ago,
					timeSpan / 2419200, timeSpan / 2419200);

		return r.getQuantityString(R.plurals.fuzzydatetime__years_ago,
				timeSpan / 29030400, timeSpan / 29030400);
	}

	public static Date parseDate(String dateStr, String formatString)
			throws Exception {
		// A new formatter is built on each call, with the default locale. Unparsable input makes
		// parse throw ParseException, which reaches the caller through the broad throws clause.
		SimpleDateFormat formattedDate = new SimpleDateFormat(formatString);
		return formattedDate.parse(dateStr);
	}

}
