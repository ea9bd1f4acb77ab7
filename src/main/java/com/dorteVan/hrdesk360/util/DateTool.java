/*
 * Date helpers: pattern constants, month, day and year lookup lists built once in the static
 * block, and methods that format today's date, shift it by days or reformat a date string from one
 * pattern to another. Each method builds a new SimpleDateFormat with the default locale and time
 * zone; only the day-name output is fixed to English. A string that fails to parse gives "" and is
 * not thrown to the caller.
 */
package com.dorteVan.hrdesk360.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class DateTool {

    /**
     * Keys run from 1 to 12, not from Calendar's zero-based months, and the same holds for
     * MONTH_SN.
     */
    public static Map<Integer, String> MONTH = new HashMap<>();
    public static Map<Integer, String> MONTH_SN = new HashMap<>();
    /**
     * Index 0 is Sunday, and the days follow in week order.
     */
    public static List<String> DAYS = new ArrayList<>();
    /**
     * Set in the static block and refreshed only when getCurrentMonth or getCurrentYear runs, so
     * reading the field directly gives the value from the last refresh.
     */
    public static int CURRENT_MONTH = 1;
    public static int CURRENT_YEAR = 0;
    public static ArrayList<Integer> YEAR;

    public static final String DD_MMM = "dd-MMM";
    public static final String DD_MMM_YYYY = "dd-MMM-yyyy";
    public static final String DD_MMM_YYYY_HH_MM = "dd-MMM-yyyy HH:mm:ss";
    public static final String DD_MMM_YYYY_HH_MM_12 = "dd-MMM-yyyy hh:mm a";
    public static final String MM_DD = "MM-dd";
    public static final String MMM_DD = "MMM-dd";
    public static final String DD_MMM_YY = "dd-MMM-yy";
    public static final String HH_mm_ss = "HH:mm:ss";
    public static final String HH_mm_a = "hh:mm a";
    public static final String E_DD_MMM_YYYY_HH_MM_SS_Z = "E, dd MMM yyyy HH:mm:ss z";
    public static final String E_DD_MMM_YYYY_HH_MM_a = "E, dd MMM yyyy hh:mm a";
    public static final String YYYY_MM_DD_HH_MM_SS_S = "yyyy-MM-dd HH:mm:ss.S";
    public static final String YYYY_MM_DD_HH_MM = "yyyy-MM-dd HH:mm:ss";
    public static final String YYYY_MM_DD = "yyyy-MM-dd";
    public static final String UTC = "-05:00";
    public static final String IST = "Asia/Calcutta";
    public static final String YYYY_MM_DD_HH_MM_SS = "yyyy-MM-dd HH:mm:ss";
    public static final String DEFAULT_DATE = "1900-01-01";
    public static final String DEFAULT_TIME = "00:00:00";
    public static final String DEFAULT_DATE_TIME = "1900-01-01 00:00:00";

    static {
        MONTH.put(1, "January");
        MONTH.put(2, "February");
        MONTH.put(3, "March");
        MONTH.put(4, "April");
        MONTH.put(5, "May");
        MONTH.put(6, "June");
        MONTH.put(7, "July");
        MONTH.put(8, "August");
        MONTH.put(9, "September");
        MONTH.put(10, "October");
        MONTH.put(11, "November");
        MONTH.put(12, "December");

        MONTH_SN.put(1, "Jan");
        MONTH_SN.put(2, "Feb");
        MONTH_SN.put(3, "Mar");
        MONTH_SN.put(4, "Apr");
        MONTH_SN.put(5, "May");
        MONTH_SN.put(6, "Jun");
        MONTH_SN.put(7, "Jul");
        MONTH_SN.put(8, "Aug");
        MONTH_SN.put(9, "Sep");
        MONTH_SN.put(10, "Oct");
        MONTH_SN.put(11, "Nov");
        MONTH_SN.put(12, "Dec");

        DAYS.add("Sunday");
        DAYS.add("Monday");
        DAYS.add("Tuesday");
        DAYS.add("Wednesday");
        DAYS.add("Thursday");
        DAYS.add("Friday");
        DAYS.add("Saturday");

        // YEAR holds the current year Y, then Y+1 only when the month is November or December,
        // then Y-1 down to Y-5. That gives seven entries late in the year and six otherwise.
        YEAR = new ArrayList<>();
        Calendar c = Calendar.getInstance();
        int currentYear = c.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so the +1 keeps it in step with the 1-12 keys of MONTH.
        CURRENT_MONTH = c.get(Calendar.MONTH) + 1;
        CURRENT_YEAR = currentYear;

        YEAR.add(currentYear);
        if (CURRENT_MONTH > 10) {
            YEAR.add(currentYear + 1);
        }

        // for last 5 years.
        for (int year = (currentYear - 1); year >= (currentYear - 5); year--) YEAR.add(year);

    }

    public static int getCurrentMonth() {
        Calendar c = Calendar.getInstance();
        CURRENT_MONTH = c.get(Calendar.MONTH) + 1;
        return CURRENT_MONTH;
    }

    public static int getCurrentYear() {

        Calendar c = Calendar.getInstance();
        CURRENT_YEAR = c.get(Calendar.YEAR);
        return CURRENT_YEAR;
    }

    public static String getCurrentDate(String pattern) {
        Calendar c = Calendar.getInstance();
        // Formats the device's current time, so pattern must be valid for SimpleDateFormat.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.format(c.getTime());
    }

    public static String getCurrentDate() {
        Calendar c = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat(YYYY_MM_DD);
        return sdf.format(c.getTime());
    }

    /**
     * Returns true for any non-null, non-empty string; the text is not parsed.
     */
    public static boolean validateDate(String date) {
        if (!((date == null) || ("".equals(date))))
            return true;
        else
            return false;
    }

    /***
     * @param month - month number 1-12
     * @param year  - year
     * @return number of days in the given month
     */

    public static int getTotalDay(int month, int year) {
        // month - 1 converts to Calendar's zero-based month. Month 2 of a leap year gives 29, and
        // month 4 gives 30.
        Calendar calendar = new GregorianCalendar(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    public static String getDayName(String date) {
        Date dt;
        try {
            SimpleDateFormat curFormater = new SimpleDateFormat(YYYY_MM_DD);
            // On a parse failure there is no day, so an empty string comes back.
            dt = curFormater.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
        // The day name is always in English, for example "Monday", whatever the device locale.
        SimpleDateFormat simpleDateformat = new SimpleDateFormat("EEEE", Locale.ENGLISH);
        return simpleDateformat.format(dt);
    }

    /**
     * Like getDayName(String), but the input is read with the pattern given; a parse failure again
     * gives "".
     */
    public static String getDayName(String date, String format) {
        Date dt;
        try {
            SimpleDateFormat curFormater = new SimpleDateFormat(format);
            dt = curFormater.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
        SimpleDateFormat simpleDateformat = new SimpleDateFormat("EEEE", Locale.ENGLISH);
        return simpleDateformat.format(dt);
    }

    /**
     * Counts back from the device's current date; a negative days moves forward.
     */
    public static String getBeforDate(int days, String pattern) {
        SimpleDateFormat formatter = new SimpleDateFormat(pattern);
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, -days);
        return formatter.format(calendar.getTime());
    }

    public static String getBeforDate(String userDate, int days, String pattern) {
        try {
            // userDate must be yyyy-MM-dd whatever pattern is; if parsing fails an empty string
            // comes back.
            Date date = new SimpleDateFormat(YYYY_MM_DD).parse(userDate);
            // The output pattern can differ from the input: the shifted date is written with
            // pattern.
            SimpleDateFormat formatter = new SimpleDateFormat(pattern);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            calendar.add(Calendar.DATE, -days);
            return formatter.format(calendar.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Adds days to today, so days 0 gives today and days 7 gives the same weekday one week later.
     */
    public static String getAfterDate(int days, String pattern) {
        SimpleDateFormat formatter = new SimpleDateFormat(pattern);
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, days);
        return formatter.format(calendar.getTime());
    }

    /**
     * Reads date with curFormate and writes it with expFormate. For example, reading with
     * YYYY_MM_DD and writing with DD_MMM puts the day first and turns month 03 into Mar in an
     * English locale. Parsing is lenient by default, so an out-of-range month rolls into the next
     * year and does not fail.
     */
    public static String formatDate(String date, String curFormate, String expFormate, String tk) {
        SimpleDateFormat curFormater = new SimpleDateFormat(curFormate);
        // A date that does not match curFormate gives an empty string.
        Date dateObj;
        try {
            dateObj = curFormater.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
        SimpleDateFormat postFormater = new SimpleDateFormat(expFormate);
        return postFormater.format(dateObj);
    }

    /**
     * Works the same way as formatDate: parse with curFormate, then format with expFormate.
     */
    public static String formatDateServerToUser(String date, String curFormate, String expFormate, String tk) {
        SimpleDateFormat curFormater = new SimpleDateFormat(curFormate);
        // Same: an unparsable date gives an empty string.
        Date dateObj;
        try {
            dateObj = curFormater.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
        SimpleDateFormat postFormater = new SimpleDateFormat(expFormate);
        return postFormater.format(dateObj);
    }

    /**
     * Reads the device clock, exactly as getCurrentDate(pattern) does.
     */
    public static String getServerCurrentDate(String pattern) {
        return getCurrentDate(pattern);
    }

    /**
     * Same parse-then-format steps; any time parts must be present in both patterns to carry
     * through.
     */
    public static String formatDateTime(String date, String curFormate, String expFormate, String tk) {

        SimpleDateFormat curFormater = new SimpleDateFormat(curFormate);
        // Same: an unparsable date gives an empty string.
        Date dateObj;
        try {
            dateObj = curFormater.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
        SimpleDateFormat postFormater = new SimpleDateFormat(expFormate);
        return postFormater.format(dateObj);
    }

    /**
     * The same conversion as the four-argument overload.
     */
    public static String formatDate(String date, String curFormate, String expFormate) {
        SimpleDateFormat curFormater = new SimpleDateFormat(curFormate);
        // Same: an unparsable date gives an empty string.
        Date dateObj;
        try {
            dateObj = curFormater.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
        SimpleDateFormat postFormater = new SimpleDateFormat(expFormate);
        return postFormater.format(dateObj);
    }

    /***
     * @param month 1-12 map to January-December; 13, 14 and 15 wrap to January, February and March
     * @return full month name
     */
    public static String getMonthFullName(int month) {
        if (month == 13) month = 1;
        if (month == 14) month = 2;
        if (month == 15) month = 3;
        return MONTH.get(month);
    }

    /**
     * Months 13 to 15 wrap to Jan to Mar; any other value outside 1-12 finds no key and returns
     * null.
     */
    public static String getMonthShortName(int month) {
        if (month == 13) month = 1;
        if (month == 14) month = 2;
        if (month == 15) month = 3;
        return MONTH_SN.get(month);
    }
}
