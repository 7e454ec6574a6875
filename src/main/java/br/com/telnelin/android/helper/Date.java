/*
 * Formats and parses dates with SimpleDateFormat patterns and builds or adjusts Calendar values in
 * the default time zone. The pattern constants serve as the format argument of the parse overloads
 * and isValid. The millisecond constants are plain int products, with a day at 86,400,000. Each
 * formatting or parsing call builds its own SimpleDateFormat, so calls share no formatter.
 */
package br.com.telnelin.android.helper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

public class Date {

    public static final int SECOND_IN_MILLIS = 1000;
    public static final int MINUTE_IN_MILLIS = 60 * SECOND_IN_MILLIS;
    public static final int HOUR_IN_MILLIS = 60 * MINUTE_IN_MILLIS;
    public static final int DAY_IN_MILLIS = 24 * HOUR_IN_MILLIS;
    public static final String TIME = "HH:mm:ss";
    public static final String API_DATE = "yyyy-MM-dd";
    public static final String BRAZILIAN_DATE = "dd/MM/yyyy";
    public static final String BRAZILIAN_DATETIME = "dd/MM/yyyy HH:mm:ss";
    public static final String API_DATETIME = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";
    public static final String API_DATETIME_REPORT = "yyyy-MM-dd'T'HH:mm:ss";

    public static String parse(Calendar date, String format) {

        if (date == null) return null;

        return parse(date.getTime(), format);
    }

    public static String parse(java.util.Date date, String format) {
        String result = null;

        if (date != null) {
            SimpleDateFormat dateFormat = new SimpleDateFormat(format);
            result = dateFormat.format(date);
        }

        return result;
    }

    /**
     * Null or empty text gives null instead of an error; any failure inside the try, including a
     * bad pattern, is rethrown as IllegalArgumentException with the original exception as its
     * cause.
     */
    public static Calendar parse(String date, String format) {

        Calendar dateFormatted = null;

        if (date != null && !date.isEmpty()) {
            try {
                SimpleDateFormat sf = new SimpleDateFormat(format);
                dateFormatted = new GregorianCalendar();
                dateFormatted.setTime(sf.parse(date));

            } catch (Exception e) {
                throw new IllegalArgumentException(e);
            }
        }

        return dateFormatted;
    }

    /**
     * The month is zero-based, as in Calendar. The time zone is the default zone. Milliseconds
     * are cleared.
     */
    public static Calendar create(int year, int month, int day, int hour, int minute, int second) {
        Calendar date = new GregorianCalendar();
        date.set(year, month, day, hour, minute, second);
        date.set(Calendar.MILLISECOND, 0);
        return date;
    }

    public static Calendar create(int year, int month, int day) {
        Calendar date = new GregorianCalendar();
        // The time of day is set to midnight and milliseconds are cleared, so two calls for the
        // same day give the same time in millis.
        date.set(year, month, day, 0, 0, 0);
        date.set(Calendar.MILLISECOND, 0);
        return date;
    }

    /**
     * Takes day, month and year from date and hour, minute and second from time, each read in its
     * own Calendar's zone, and builds a new Calendar; neither argument is changed, and a null
     * argument gives null.
     */
    public static Calendar joinDateToTime(Calendar date, Calendar time) {
        if (date == null || time == null)
            return null;

        int day = date.get(Calendar.DAY_OF_MONTH);
        int month = date.get( Calendar.MONTH);
        int year = date.get(Calendar.YEAR);

        int hour = time.get(Calendar.HOUR_OF_DAY);
        int minute = time.get(Calendar.MINUTE);
        int second = time.get(Calendar.SECOND);

        return new GregorianCalendar(year, month, day, hour, minute, second);
    }

    public static Calendar currentDateTime() {
        return new GregorianCalendar();
    }

    public static Calendar currentDate() {
        Calendar now = new GregorianCalendar();
        now.set(Calendar.HOUR_OF_DAY, 0);
        now.set(Calendar.MINUTE, 0);
        now.set(Calendar.SECOND, 0);
        now.set(Calendar.MILLISECOND, 0);
        return now;
    }

    /**
     * Valid only means parse did not throw, so null or empty text counts as valid, because parse
     * returns null for it.
     */
    public static boolean isValid(String toValidate, String format) {
        try {
            Date.parse(toValidate, format);
        } catch(IllegalArgumentException e) {
            return false;
        }
        return true;
    }

    /**
     * This method adds a number of days to the given date
     *
     * @param date          Date where add the days
     * @param daysToBeAdded number of days to be added
     * @return the same date given + daysToBeAdded days.
     */
    public static Calendar addDaysToDate(Calendar date, int daysToBeAdded) {
        // The given Calendar is changed in place and returned; a negative count moves it back, and
        // month and year roll over as needed.
        date.add(Calendar.DAY_OF_MONTH, daysToBeAdded);
        return date;
    }
}
