/*
 * Converts between date strings in several fixed patterns and millisecond timestamps, compares
 * such strings, formats seconds as hours, minutes and seconds, and turns period words into start
 * and end dates. Every parse and format builds its own SimpleDateFormat, so each uses the default
 * time zone. The compare methods parse both strings with one of the strToDate methods and compare
 * the millisecond results. The period methods read the current date from Calendar, whose MONTH
 * field counts from 0, and use that offset to produce 1-based month numbers.
 */
package com.example.administrator.parentsclient.utils;

import android.text.TextUtils;
import android.util.Log;

import com.example.administrator.parentsclient.R;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期时间帮助类
 */
public class DateUtil {


    /* 时间 比较 */
    public static boolean compareTime(String s1, String s2) {

        // Returns true when s1 is at or before s2, both in yyyy-MM-dd HH:mm; equal strings give
        // true.
        long sl1 = strToDate1(s1);
        long sl2 = strToDate1(s2);
        return sl1 <= sl2;
    }

    /* 时间 比较 */
    public static boolean compareTimeYM(String s1, String s2) {

        // Same comparison for yyyy-MM strings, where any two strings in the same month are equal
        // and so give true.
        long sl1 = strToDate2(s1);
        long sl2 = strToDate2(s2);
        return sl1 <= sl2;
    }

    /* 时间 比较 */
    public static boolean compareTimeYyyyMmDd(String s1, String s2) {

        // At-or-before comparison for yyyy/MM/dd strings; the same day gives true.
        long sl1 = strToDate3(s1);
        long sl2 = strToDate3(s2);
        return sl1 <= sl2;
    }

    public static boolean compareYyyyMmDd(String s1, String s2) {

        // Strict version: the same day gives false, unlike compareTimeYyyyMmDd.
        long sl1 = strToDate3(s1);
        long sl2 = strToDate3(s2);
        return sl1 < sl2;
    }


/*
           * 将时间戳转为字符串 yyyyMMddHHmmss */

    public static String longToYyMMddHHmmssStr(long longDate) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
        Date date = new Date();
        date.setTime(longDate);
        return formatter.format(date);
    }

    /*
 * 将字符串转为时间戳 yyyy-MM-dd HH:mm 返回毫秒*/
    public static long strToDate1(String strDate) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        ParsePosition pos = new ParsePosition(0);
        // Parsing with a ParsePosition stops at the end of the pattern and ignores trailing text,
        // so a ":15" after the minutes is dropped. If the text does not match, parse returns null
        // and getTime throws NullPointerException.
        Date strToDate = formatter.parse(strDate, pos);
        return strToDate.getTime();
    }

    /*
      * 将字符串转为时间戳 yyyy/MM/dd 返回毫秒*/
    public static long strToDate3(String strDate) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
        ParsePosition pos = new ParsePosition(0);
        // Expects slashes; a string using dashes does not match this pattern, so parse returns
        // null.
        Date strToDate = formatter.parse(strDate, pos);
        return strToDate.getTime();
    }

    /*
  * 将字符串转为时间戳 yyyy-MM-dd HH:mm:ss 返回毫秒*/
    public static long stringToDate(String strDate) {
        // "HH" is the 24-hour clock, so "12:30" parses as just after noon.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        ParsePosition pos = new ParsePosition(0);
        Date strToDate = formatter.parse(strDate, pos);
        return strToDate.getTime();
    }

    /*
  * 将字符串转为时间戳 yyyy-MM 返回毫秒*/
    public static long strToDate2(String strDate) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
        ParsePosition pos = new ParsePosition(0);
        // Only year and month are read, so the result is midnight on the first day of that month.
        Date strToDate = formatter.parse(strDate, pos);
        return strToDate.getTime();
    }

    public static String dataToStr1(long date) {
        // Two spaces separate the date and the time in the output.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd  HH:mm", Locale.getDefault());
        return formatter.format(new Date(date));
    }

    public static String dateToStr(long date) {

        // Two-digit year: the year field keeps only its last two digits.
        SimpleDateFormat formatter = new SimpleDateFormat("yy/MM/dd", Locale.getDefault());
        return formatter.format(new Date(date));
    }

    public static String longToStr(long longDate) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Date date = new Date();
        date.setTime(longDate);
        return formatter.format(date);
    }

    /*
     * 将时间戳转为字符串 yyyy/MM/dd HH:mm:ss*/

    public static String longToYYMMDDHHMMSS(long longDate) {
        // Despite the method name, the year has four digits here.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault());
        Date date = new Date();
        date.setTime(longDate);
        return formatter.format(date);
    }

    /*
  * 将时间戳转为字符串 yyyy/MM/dd */

    public static String longToYYMMDD(long longDate) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
        Date date = new Date();
        date.setTime(longDate);
        return formatter.format(date);
    }

    /*
     * 将时间戳转为字符串 hh&#034;mm&#034;ss*/

    public static String longToHHMMSS(long longDate) {
        // The pattern holds the literal characters "&#034;", so the output carries that text
        // between the fields.
        SimpleDateFormat formatter = new SimpleDateFormat("hh&#034;mm&#034;ss", Locale.getDefault());
        Date date = new Date();
        date.setTime(longDate);
        // hh is the 12-hour field, so a time of 13:05:09 gives 01 for the hour.
        return formatter.format(date);
    }


    /*
       * 将时间戳转为字符串 yyMMddHHmm */

    public static String longToYyMMddHHmmStr(long longDate) {
        // Ten digits with no separators: two each for year, month, day, hour and minute.
        SimpleDateFormat formatter = new SimpleDateFormat("yyMMddHHmm", Locale.getDefault());
        Date date = new Date();
        date.setTime(longDate);
        return formatter.format(date);
    }


    /*
       * 将时间戳转为字符串 yyyyMMddHHmm */

    public static String longToYyyyMMddHHmmStr(long longDate) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmm", Locale.getDefault());
        Date date = new Date();
        date.setTime(longDate);
        return formatter.format(date);
    }

    /*
     * 将时间戳转为字符串 yyyy/MM/dd */

    public static String longToYyyyMMdd(long longDate) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
        Date date = new Date();
        date.setTime(longDate);
        return formatter.format(date);
    }

    public static String dateToStr(Date date) {
        // The pattern ends with a space, so the result carries a trailing space.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd ", Locale.getDefault());
        return formatter.format(date);
    }


    // 字符串 秒 转 时分秒
    public static String ssToHour(String sStr) {
        String s = "";
        // Null or empty input yields an empty string.
        if (TextUtils.isEmpty(sStr)) {
            s = "";
        } else {
            long ss;
            // Any fraction is dropped rather than rounded, so "125.7" is read as 125. Non-numeric
            // text makes parseLong throw NumberFormatException.
            if (sStr.contains(".")) {
                ss = Long.parseLong(sStr.substring(0, sStr.indexOf(".")));
            } else {
                ss = Long.parseLong(sStr);
            }
            // The hour and minute slots hold a literal "00" in the lower ranges, and computed
            // parts are not zero-padded. For 125 seconds the parts are 00, 2 and 5. For 3725 they
            // are 1, 2 and 5 (3725 / 3600 = 1, 125 / 60 = 2, 125 % 60 = 5), joined by the fenhao
            // string resource.
            if (ss < 60) {
                s = "00" + UiUtil.getString(R.string.fenhao) + "00" + UiUtil.getString(R.string.fenhao) + ss ;
            } else if (ss>=60 && ss < 3600) {
                s = "00" + UiUtil.getString(R.string.fenhao) + ss/60 + UiUtil.getString(R.string.fenhao) + ss%60 ;
            } else {
                s = ss/3600 + UiUtil.getString(R.string.fenhao) + (ss%3600)/60 + UiUtil.getString(R.string.fenhao) + ss%60;
            }
        }
        return s;
    }


    public static String[] get3MonthBefore() {
        Calendar c = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String now = sdf.format(c.getTime());
        // If the target month is shorter than the current day, Calendar clamps the day to that
        // month's last day.
        c.add(Calendar.MONTH, -3);
        String monthAgo = sdf.format(c.getTime());
        // Returned as {three months ago, today}, both in yyyy-MM-dd.
        return new String[]{monthAgo, now};
    }

    // 按时间段文字返回起止年月
    public static String[] getDateFromStr(String sStr) {
        String[] startAndEnd = {"", ""};
        Calendar calendar = Calendar.getInstance();

        // Spaces are removed before matching, so "三 个 月" selects the same case. A null argument
        // throws here, and a string matching no case leaves both entries empty.
        String s = sStr.replace(" ", "");
            switch (s) {
                case "一个月":
                    // Calendar.MONTH is 0-based, so its raw value is last month's 1-based number:
                    // in May it is 4, giving "<year>-4". In January it is 0, so the previous year
                    // and month 12 are used. Start and end are the same month, without zero
                    // padding.
                    startAndEnd[0] = calendar.get(Calendar.MONTH) <= 0 ? (calendar.get(Calendar.YEAR) - 1) + "-" + (calendar.get(Calendar.MONTH) + 12) : calendar.get(Calendar.YEAR) + "-" + calendar.get(Calendar.MONTH);
                    startAndEnd[1] = startAndEnd[0];
                    break;
                case "三个月":
                    // Start is two months before the current month: in May, MONTH is 4, so start
                    // is month 2 and end is MONTH + 1 = 5. When MONTH - 2 comes to zero or less,
                    // the year drops by one and 12 is added.
                    if (calendar.get(Calendar.MONTH) - 2 <= 0) {
                        startAndEnd[0] = (calendar.get(Calendar.YEAR) - 1) + "-" + (calendar.get(Calendar.MONTH) - 2 + 12);
                    } else {
                        startAndEnd[0] = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) - 2);
                    }
                    startAndEnd[1] = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1);
                    break;
                case "半年":
                    // Same scheme reaching five months back; in May, start is month 4 - 5 + 12 =
                    // 11 of the previous year.
                    if (calendar.get(Calendar.MONTH) - 5 <= 0) {
                        startAndEnd[0] = (calendar.get(Calendar.YEAR) - 1) + "-" + (calendar.get(Calendar.MONTH) - 5 + 12);
                    } else {
                        startAndEnd[0] = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) - 5);
                    }
                    startAndEnd[1] = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1);
                    break;
                case "一年":
                    // MONTH - 11 is at most 0 for every month, so this branch always takes the
                    // previous year; in December, MONTH is 11 and start is month 12 of the
                    // previous year.
                    if (calendar.get(Calendar.MONTH) - 11 <= 0) {
                        startAndEnd[0] = (calendar.get(Calendar.YEAR) - 1) + "-" + (calendar.get(Calendar.MONTH) - 11 + 12);
                    } else {
                        startAndEnd[0] = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) - 11);
                    }
                    startAndEnd[1] = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1);
                    break;
                case "一年以上":
                    // Fixed start, with the end at the current month.
                    startAndEnd[0] = "1970-01";
                    startAndEnd[1] = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1);
                    break;
            }

        Log.e("getDate", "startTime:" + startAndEnd[0] + "  endTime:" + startAndEnd[1]);
        return startAndEnd;
    }

    public static String[] getDayDateFromStr(String sStr) {
        String[] startAndEnd = {"", ""};
        Calendar calendar = Calendar.getInstance();

        String s = sStr.replace(" ", "");
        // Mirrors getDateFromStr but pads months to two digits and produces yyyy-MM-dd. Each case
        // sets only the start month, and the day is added after the switch.
        switch (s) {
            case "一个月":
                if(calendar.get(Calendar.MONTH) <= 0){
                    startAndEnd[0] = (calendar.get(Calendar.YEAR) - 1) + "-" + String.format("%02d",(calendar.get(Calendar.MONTH) + 12));

                } else {
                    startAndEnd[0] = calendar.get(Calendar.YEAR) + "-" + String.format("%02d",calendar.get(Calendar.MONTH) );
                }
                break;
            case "三个月":
                if (calendar.get(Calendar.MONTH) - 2 <= 0) {
                    startAndEnd[0] = (calendar.get(Calendar.YEAR) - 1) + "-" + String.format("%02d",(calendar.get(Calendar.MONTH) - 2 + 12));
                } else {
                    startAndEnd[0] = calendar.get(Calendar.YEAR) + "-" + String.format("%02d",(calendar.get(Calendar.MONTH) - 2));
                }
                break;
            case "半年":
                if (calendar.get(Calendar.MONTH) - 5 <= 0) {
                    startAndEnd[0] = (calendar.get(Calendar.YEAR) - 1) + "-" + String.format("%02d",(calendar.get(Calendar.MONTH) - 5 + 12));
                } else {
                    startAndEnd[0] = calendar.get(Calendar.YEAR) + "-" + String.format("%02d",(calendar.get(Calendar.MONTH) - 5));
                }
                break;
            case "一年":
                if (calendar.get(Calendar.MONTH) - 11 <= 0) {
                    startAndEnd[0] = (calendar.get(Calendar.YEAR) - 1) + "-" + String.format("%02d",(calendar.get(Calendar.MONTH) - 11 + 12));
                } else {
                    startAndEnd[0] = calendar.get(Calendar.YEAR) + "-" + String.format("%02d",(calendar.get(Calendar.MONTH) - 11));
                }
                break;
            case "一年以上":
                startAndEnd[0] = "1970-01";
                break;
            case "一周":
                // One week back is 7 * 24 * 60 * 60 * 1000 = 604,800,000 ms, which fits in an int.
                // This case alone sets a full yyyy-MM-dd start.
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                long startTime = System.currentTimeMillis();
                startAndEnd[0] = formatter.format(new Date(startTime - 7 * 24 * 60 * 60 * 1000));
                break;
        }
        // The check uses the original argument, not the space-stripped copy. For any other key,
        // today's day of month is appended: on the 7th of May, "半年" gives a start in the previous
        // year ending "-11-07". A key matching no case gets just "-" plus the day.
        if (!"一周".equals(sStr)) {
            startAndEnd[0] = startAndEnd[0] + "-" + String.format("%02d",calendar.get(Calendar.DAY_OF_MONTH));
        }
        // The end is always today as yyyy-MM-dd, taking MONTH + 1 for the 1-based month.
        startAndEnd[1] = calendar.get(Calendar.YEAR) + "-" + String.format("%02d",(calendar.get(Calendar.MONTH) + 1 )) + "-" + String.format("%02d",(calendar.get(Calendar.DAY_OF_MONTH)));
        Log.e("getDate11", "startTime:" + startAndEnd[0] + "  endTime:" + startAndEnd[1]);
        return startAndEnd;
    }
}
