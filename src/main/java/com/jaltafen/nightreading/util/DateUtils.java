/*
 * Static date helpers: split a minute count into a display value and unit, format a Date with a
 * SimpleDateFormat pattern, and read a Date's day of month.
 */
package com.jaltafen.nightreading.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {

	public static String[] splitDuration(long freeTime) {
		String[] ret = new String[2];
		// A day is 60*24 = 1440 minutes, and above that whole days are shown: 3000 gives "2" 天,
		// while exactly 1440 stays "1440" 分钟.
		if(freeTime > 60*24) {
			ret[0] = String.valueOf((int)(freeTime/(60*24)));
			ret[1] = "天";
		}else{
			ret[0] = String.valueOf(freeTime);
			ret[1] = "分钟";
		}
		
		return ret;
	}
	
	public static String formatDate(Date date, String formatStr) {
		SimpleDateFormat format = new SimpleDateFormat(formatStr);
		try {
			// Any exception thrown while formatting is swallowed and null is returned.
			return format.format(date);
		} catch (Exception e) {
			return null;
		}
	}

	public static int getDayOfMonth(Date date) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		return calendar.get(Calendar.DAY_OF_MONTH);
	}
}
