/*
 * Turns second counts into hour/minute/second text and turns date strings into epoch milliseconds
 * or a shorter date text. Every method is static and creates its own formatter, so the methods
 * share no state.
 */
package com.talrefen.train.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class DateUtil {
    /**
     * @param seconds
     * @return 格式：分秒
     */
    public static String getTimeString(long seconds) {
        StringBuilder sb = new StringBuilder();
        // Splits the count by base 60: 3725 gives 1时2分5秒, and 125 leaves out the hour to give
        // 2分5秒.
        long sec = seconds % 60;
        long minute = seconds / 60 % 60;
        long hour = seconds / 3600;
        if (hour > 0) {
            sb.append(hour);
            sb.append("时");
        }
        sb.append(minute);
        sb.append("分");
        sb.append(sec);
        sb.append("秒");
        return sb.toString();
    }

    /**
     * @param seconds
     * @return 格式：时分
     */
    public static String getTimeStringWithoutSecond(long seconds) {
        StringBuilder sb = new StringBuilder();
        // Minutes carry no unit after them: 3725 gives "1时2", and 59 gives "0".
        long minute = seconds / 60 % 60;
        long hour = seconds / 3600;
        if (hour > 0) {
            sb.append(hour);
            sb.append("时");
        }
        sb.append(minute);
        return sb.toString();
    }

    /**
     * @param seconds
     * @return 格式：分
     */
    public static String getTimeStringOnlyMinute(long seconds) {
        return String.valueOf(seconds / 60);
    }

    /**
     * 返回时间相隔天数
     *
     * @param smallDateTimes 较小时间戳
     * @param bigDateTimes   较大时间戳
     */
    public static int daysBetween(long smallDateTimes, long bigDateTimes) {
        // Integer division of the millisecond gap by 86400000 counts whole days, so a 47-hour gap
        // gives 1, and a negative gap gives a negative count.
        return Integer.parseInt(String.valueOf((bigDateTimes - smallDateTimes) / (1000 * 60 * 60 * 24)));
    }

    /**
     * 格式化字符串日期
     */
    public static long formartStrDate(String strDate) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        // 定义时间的格式
        try {
            return df.parse(strDate).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Reached only after a parse failure, so 0 also serves as the error value.
        return 0;
    }

    //将2017-08-10 10:31:09转换为2017-08-10
    public static String formartStr(String dateTime) {
        String stReturnTime = "";
        try {
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            SimpleDateFormat stf = new SimpleDateFormat("yyyy-MM-dd");
            // Parses the full date-time, then formats only its date part; if parsing fails, the
            // empty string is returned.
            stReturnTime = stf.format(df.parse(dateTime));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return stReturnTime;
    }

}
