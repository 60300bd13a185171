/*
 * Converts between date strings and Date objects with SimpleDateFormat. A blank format falls back
 * to "dd-MM-yyyy", and the string "1900-01-01T00:00:00" is treated as no date. Failures come back
 * as "" from the string methods or as the current time from parseDate, instead of as exceptions.
 */
package app.base;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class DateUtils {

    /**
     * Blank or null formats fall back to "dd-MM-yyyy". Empty input and the "1900-01-01T00:00:00"
     * placeholder give "". A failed parse leaves dateObj null, format then throws, and the outer
     * catch returns "". A null dateStr also ends in "". Both formats use the device time zone.
     */
    public static String convertDateString(String dateStr, String srcStringFormat, String destStringFormat) {
        try {
            String src = (srcStringFormat == null ? "" : srcStringFormat).isEmpty() ? "dd-MM-yyyy" : srcStringFormat;
            String dest = (destStringFormat == null ? "" : destStringFormat).isEmpty() ? "dd-MM-yyyy" : destStringFormat;
            String ret = "";
            // "1900-01-01T00:00:00" is the placeholder for a missing date
            if (!dateStr.isEmpty() && !dateStr.equalsIgnoreCase("1900-01-01T00:00:00")) {
                // SimpleDateFormat is lenient by default, so an out-of-range field such as day 32
                // rolls into the next month instead of failing.
                SimpleDateFormat curFormater = new SimpleDateFormat(src);
                Date dateObj;
                try {
                    dateObj = curFormater.parse(dateStr);
                } catch (Exception e) {
                    e.printStackTrace();
                    dateObj = null;
                }
                SimpleDateFormat postFormater = new SimpleDateFormat(dest);
                return postFormater.format(dateObj) ;
            } else {
                return ret;
            }
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * A null date, or a pattern that SimpleDateFormat rejects when constructed, yields "". A null
     * or empty format uses "dd-MM-yyyy".
     */
    public static String formatDate(Date date, String destStringFormat) {
        String dest = (destStringFormat == null ? "" : destStringFormat).isEmpty() ? "dd-MM-yyyy" : destStringFormat;
        String ret = "";
        if (date == null) return ret;
        try {
            SimpleDateFormat postFormater = new SimpleDateFormat(dest);
            return postFormater.format(date) ;
        } catch (Exception err) {
            return "";
        }
    }

    /**
     * Empty, placeholder or unparsable input all return the current time, so callers cannot tell
     * them apart from a real date. srcStringFormat is read before the try, so it must be non-null.
     */
    public static Date parseDate(String dateStr, String srcStringFormat) {
        String src = srcStringFormat.isEmpty() ? "dd-MM-yyyy" : srcStringFormat;
        try {
            if (!dateStr.isEmpty() && !dateStr.equalsIgnoreCase("1900-01-01T00:00:00")) {
                SimpleDateFormat curFormater = new SimpleDateFormat(src);
                Date dateObj;
                try {
                    dateObj = curFormater.parse(dateStr);
                } catch (Exception e) {
                    e.printStackTrace();
                    dateObj = new Date();
                }
                return dateObj ;
            } else {
                // A null dateStr throws inside the try and ends up at the outer catch, which also
                // returns the current time.
                return new Date();
            }
        } catch (Exception e) {
            return new Date();
        }
    }

    /**
     * Reads the input as UTC and writes it in Asia/Kolkata, a fixed UTC+5:30 with no daylight
     * saving, so 10:00 becomes 15:30. srcStringFormat must be non-null because it is read outside
     * the try.
     */
    public static String convertUtcToKolkata(String dateStr, String srcStringFormat, String destStringFormat) {
        String src = srcStringFormat.isEmpty() ? "dd-MM-yyyy" : srcStringFormat;
        try {
            String dest = (destStringFormat == null ? "" : destStringFormat).isEmpty() ? "dd-MM-yyyy" : destStringFormat;
            String ret = "";
            if (!dateStr.isEmpty() && !dateStr.equalsIgnoreCase("1900-01-01T00:00:00")) {
                SimpleDateFormat curFormater = new SimpleDateFormat(src);
                // Without this zone the input would be read in the device's zone, and the shift to
                // Kolkata would be wrong.
                curFormater.setTimeZone(TimeZone.getTimeZone("UTC"));
                Date dateObj;
                try {
                    dateObj = curFormater.parse(dateStr);
                } catch (Exception e) {
                    e.printStackTrace();
                    dateObj = null;
                }
                SimpleDateFormat postFormater = new SimpleDateFormat(dest);
                postFormater.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
                return postFormater.format(dateObj) ;
            } else {
                return ret;
            }
        } catch (Exception e) {
            return "";
        }
    }
}
