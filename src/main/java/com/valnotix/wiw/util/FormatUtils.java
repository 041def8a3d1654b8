/*
 * Formats calendars as server timestamps and computes the week around a day, with the account's
 * schedule start_of_week choosing the first weekday. A missing setting falls back to 0, meaning
 * Sunday. getWeekEnd builds on getWeekStart.
 */
package com.valnotix.wiw.util;

import com.valnotix.wiw.db.models.Account;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class FormatUtils {

	public static final String DATE_FORMAT = "EEE, dd MMM yyyy HH:mm:ss Z";
	public static final String SERVER_FORMAT = "yyyy-MM-dd HH:mm:ss";

	public static String formatServerDate(Calendar date) {
		SimpleDateFormat sdf = new SimpleDateFormat(SERVER_FORMAT, Locale.US);
		sdf.setTimeZone(date.getTimeZone());
		return sdf.format(date.getTime());
	}
	
	public static Calendar getWeekStart(Account acct, Calendar day) {
		int week_start = 0;
		try {
			week_start = acct.getSettings().optJSONObject("schedule").optInt("start_of_week", 0);
		} catch (NullPointerException e) {
			e.printStackTrace();
		}
		
		// Calendar numbers Sunday as 1, so the minus 1 gives 0-6. With start 1 and a Wednesday
		// (index 3), diff is -2, landing on Monday. A Sunday gives 1, which becomes -6, the Monday
		// before.
		int diff = week_start - (day.get(Calendar.DAY_OF_WEEK) - 1);
		if (diff > 0) {
			diff -= 7;
		}
		
		Calendar start = (Calendar) day.clone();
		start.add(Calendar.DAY_OF_MONTH, diff);
		
		start.set(Calendar.HOUR_OF_DAY, 0);
		start.set(Calendar.MINUTE, 0);
		start.set(Calendar.SECOND, 0);
		start.set(Calendar.MILLISECOND, 0);
		
		return start;
	}
	
	public static Calendar getWeekEnd(Account acct, Calendar day) {
		Calendar start = getWeekStart(acct, day);
		start.add(Calendar.DAY_OF_YEAR, 7);
		start.add(Calendar.SECOND, -1);
		return start;
	}
	
}
