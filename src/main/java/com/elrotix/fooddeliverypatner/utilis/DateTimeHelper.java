package com.elrotix.fooddeliverypatner.utilis;

import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateTimeHelper {


    public static String FORMAT_TIME = "hh:mm a";
    public static String FORMAT_DATE = "EEE, MMM d yyyy";
    public static String FORMAT_STANDARD = "yyyy-MM-dd HH:mm:ss";

    /**
     * Reads the timestamp as UTC in serverFormat and writes it in appFormat in the device time
     * zone. For example, 10:00 UTC becomes 03:30 PM with FORMAT_TIME on a device at UTC+05:30.
     * Returns an empty string, never null, when parsing fails.
     */
    public static String timestamp(String timestamp, String serverFormat, String appFormat) {
        // We need to set the Date formatter to locale and its TimeZone to UTC
        // since we are formatting the server's UTC timestamp.
        SimpleDateFormat df_utc = new SimpleDateFormat(serverFormat);
        // set symbols to us for AM/PM hack
        DateFormatSymbols usDateSymbols = (DateFormatSymbols) df_utc.getDateFormatSymbols().clone();
        // Only the AM/PM markers are replaced, so an "a" field reads and writes AM and PM whatever
        // the default locale is. Month and day names stay localized.
        usDateSymbols.setAmPmStrings(new String[]{"AM", "PM"});
        df_utc.setDateFormatSymbols(usDateSymbols);
        df_utc.setTimeZone(TimeZone.getTimeZone("UTC"));

        // Parse the server's UTC timestamp which will
        // adjust to the phone setting.
        Date date;
        try {
            date = df_utc.parse(timestamp);
        } catch (ParseException ex) {
            ex.printStackTrace();
            return "";
        }

        // We need to set the Date formatter to locale and its TimeZone to your phone setting
        df_utc.applyLocalizedPattern(appFormat);
        // The zone must be switched after parsing and before formatting; that switch is what
        // shifts the time. Reusing the same formatter keeps the replaced AM/PM markers for output.
        df_utc.setTimeZone(TimeZone.getDefault());

        return df_utc.format(date);
    }

    /**
     * Same as the three-argument form, with the server format fixed to FORMAT_STANDARD.
     */
    public static String timestamp(String timestamp, String format) {
        // We need to set the Date formatter to locale and its TimeZone to UTC
        // since we are formatting the server's UTC timestamp.
        SimpleDateFormat df_utc = new SimpleDateFormat(FORMAT_STANDARD);
        // set symbols to us for AM/PM hack
        DateFormatSymbols usDateSymbols = (DateFormatSymbols) df_utc.getDateFormatSymbols().clone();
        usDateSymbols.setAmPmStrings(new String[]{"AM", "PM"});
        df_utc.setDateFormatSymbols(usDateSymbols);
        df_utc.setTimeZone(TimeZone.getTimeZone("UTC"));

        // Parse the server's UTC timestamp which will
        // adjust to the phone setting.
        Date date = null;
        try {
            date = df_utc.parse(timestamp);
        } catch (ParseException ex) {
            ex.printStackTrace();
            return "";
        }

        // We need to set the Date formatter to locale and its TimeZone to your phone setting
        df_utc.applyLocalizedPattern(format);
        df_utc.setTimeZone(TimeZone.getDefault());

        return df_utc.format(date);
    }

    /**
     * Unlike timestamp(), both sides use the device time zone, so the clock time is not shifted.
     * Returns "" when parsing fails.
     */
    public static String parse(String pattern, String inputFormat, String returnFormat) {
        try {
            Date date = new SimpleDateFormat(inputFormat, Locale.getDefault()).parse(pattern);
            return new SimpleDateFormat(returnFormat, Locale.getDefault()).format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Returns null when the string does not match the format, so callers must check the result
     * before using it.
     */
    public static Date toDate(String dateString, String format) {
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        try {
            return formatter.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Gives device-local time, not UTC. Passing this result to timestamp() would shift it by the
     * zone offset.
     */
    public static String getCurrent() {
        // Create an instance of SimpleDateFormat used for formatting
        // the string representation of date
        SimpleDateFormat df = new SimpleDateFormat(FORMAT_STANDARD, Locale.getDefault());

        // Get the current date and time.
        Date today = new Date();
        // Using DateFormat format method we can create a string
        // representation of a date with the defined format.
        String reportDate = df.format(today);

        return reportDate;
    }

    public static String getCurrentDate() {
        // Create an instance of SimpleDateFormat used for formatting
        // the string representation of date
        SimpleDateFormat df = new SimpleDateFormat(FORMAT_DATE, Locale.getDefault());

        // Get the current date and time.
        Date today = new Date();
        // Using DateFormat format method we can create a string
        // representation of a date with the defined format.
        String reportDate = df.format(today);

        return reportDate;
    }

    public static String getCurrentTime() {
        // Create an instance of SimpleDateFormat used for formatting
        // the string representation of date
        SimpleDateFormat df = new SimpleDateFormat(FORMAT_TIME, Locale.getDefault());

        // Get the current date and time.
        Date today = new Date();
        // Using DateFormat format method we can create a string
        // representation of a date with the defined format.
        String reportDate = df.format(today);

        return reportDate;
    }

    /**
     * duration is in minutes and may be negative. Only the time is shown, so 11:50 PM plus 20
     * gives 12:10 AM with no sign of the next day.
     */
    public static String getCurrentTime(int duration) {

        Calendar calendar = Calendar.getInstance();
        // minus number would decrement the minutes
        calendar.add(Calendar.MINUTE, duration);
        Date newTime = calendar.getTime();

        // Create an instance of SimpleDateFormat used for formatting
        // the string representation of date
        SimpleDateFormat df = new SimpleDateFormat(FORMAT_TIME, Locale.getDefault());

        // Using DateFormat format method we can create a string
        // representation of a date with the defined format.
        String reportDate = df.format(newTime);

        return reportDate;
    }

}
