package com.android.jinvovocni.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date and time helpers: epoch seconds, formatting, and the parts of "yyyy-MM-dd" strings.
 */
public class TimeUtils {

    private static String format(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /**
     * The current time in epoch seconds.
     */
    public static int getSecondTimestampTwo() {
        return (int) (System.currentTimeMillis() / 1000);
    }

    /**
     * The clock time of epoch millis as "HH:mm" (the list's last refresh time).
     */
    public static String formatTimeShort(long millis) {
        return format("HH:mm", millis);
    }

    /**
     * Epoch millis as "yyyy-MM-dd", or "yyyy-MM-dd HH:mm" when showClock is true.
     */
    public static String showTime(long millis, boolean showClock) {
        return format(showClock ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd", millis);
    }

    /**
     * The day of epoch millis as "yyyy-MM-dd".
     */
    public static String getDate(long millis) {
        return format("yyyy-MM-dd", millis);
    }

    /**
     * The year of a "yyyy-MM-dd..." string, e.g. "2024"; "" when there is none.
     */
    public static String getYearFromStr(String date) {
        return datePart(date, 0);
    }

    /**
     * The month of a "yyyy-MM-dd..." string without a leading zero, e.g. "3"; "" when none.
     */
    public static String getMonthFromStr(String date) {
        return datePart(date, 1);
    }

    /**
     * The day of a "yyyy-MM-dd..." string without a leading zero, e.g. "7"; "" when none.
     */
    public static String getDayFromStr(String date) {
        return datePart(date, 2);
    }

    private static String datePart(String date, int index) {
        if (date == null) {
            return "";
        }
        String[] parts = date.trim().split("[^0-9]+");
        if (parts.length <= index || parts[index].isEmpty()) {
            return "";
        }
        return String.valueOf(Integer.parseInt(parts[index]));
    }

    /**
     * Epoch millis of a "yyyy-MM-dd HH:mm:ss" string (a bare "yyyy-MM-dd" is read as midnight);
     * 0 when it cannot be read.
     */
    public static long strToMillis(String time) {
        if (time == null) {
            return 0;
        }
        String text = time.trim();
        String pattern = text.length() <= 10 ? "yyyy-MM-dd" : "yyyy-MM-dd HH:mm:ss";
        try {
            Date date = new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
            return date == null ? 0 : date.getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * Full years from a "yyyy-MM-dd" birth date to today; 0 for an unreadable or future date.
     */
    public static int getCurrentAgeByBirthdate(String birthdate) {
        String year = getYearFromStr(birthdate);
        String month = getMonthFromStr(birthdate);
        String day = getDayFromStr(birthdate);
        if (year.isEmpty() || month.isEmpty() || day.isEmpty()) {
            return 0;
        }
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - Integer.parseInt(year);
        int nowMonth = now.get(Calendar.MONTH) + 1;
        int birthMonth = Integer.parseInt(month);
        if (nowMonth < birthMonth
                || (nowMonth == birthMonth && now.get(Calendar.DAY_OF_MONTH) < Integer.parseInt(day))) {
            age--;
        }
        return Math.max(age, 0);
    }

    /**
     * A timestamp (epoch seconds or millis) as "yyyy-MM-dd".
     */
    public static String getSimpleTime(long time) {
        long millis = time < 100000000000L ? time * 1000 : time;
        return format("yyyy-MM-dd", millis);
    }

    /**
     * Epoch millis as "MM月dd日 HH:mm" (a start time more than a day away).
     */
    public static String getSimpleTime2(long millis) {
        return format("MM月dd日 HH:mm", millis);
    }
}
