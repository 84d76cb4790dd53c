/*
 * Formats distances in meters and durations in seconds into English or Chinese strings with units,
 * and also formats a timestamp as hours and minutes and checks integer syntax. The public
 * formatters create a buffer and delegate to private helpers, which pick labels from the shared
 * unit arrays using an offset derived from UnitLangEnum.
 */
package com.tencent.wecarnavi.navisdk.utils.common;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Pattern;

/**
 * 字符串处理工具类
 */
public class StringUtils {
    /**
     * Indexes 0 and 1 hold the English meter and kilometer labels; 2 and 3 hold the Chinese ones.
     */
    public final static String[] unitDistArray = {"m", "km", "米", "公里"};
    /**
     * Indexes 0 to 2 hold the English minute, hour and day labels; 3 to 5 hold the Chinese ones.
     */
    public final static String[] unitTimeArray2 = {"m", "h", "d", "分钟", "小时", "天"};

    private final static String UNIT_MINUTE = "分";
    private final static String UNIT_MINUTE_EN = "m";

    public final static String lessOneMinute = "少于1分钟";
    public final static String lessOneMinute_en = "less 1m";

    public enum UnitLangEnum {
        /**
         * These codes are turned into array offsets by the formatters.
         */
        EN(0), ZH(1);

        private int nUnit;

        UnitLangEnum(int nUnit) {
            this.nUnit = nUnit;
        }

        public int getUnit() {
            return nUnit;
        }
    }

    /**
     * 格式化距离
     *
     * @param distance 距离数
     * @return
     */
    public static String formatDistance(int distance, UnitLangEnum type) {
        StringBuffer sb = new StringBuffer();
        formatDistance(distance, type, sb);
        return sb.toString();
    }

    /**
     * 格式化距离
     *
     * @param distance 距离数
     */
    private static void formatDistance(int distance, UnitLangEnum type, StringBuffer sb) {
        String format = "%.1f%s";
        int tmp = 0;

        int nUnit = type.getUnit();
        // ZH's code 1 becomes 2, so nUnit selects the Chinese meter label and nUnit + 1 the
        // kilometer label.
        if (nUnit != 0) {
            nUnit++;
        }
        // Examples for EN: 1500 gives "1.5km", 2000 gives "2km", and 123456 gives "123km" through
        // integer division. 999 and any negative value take the meter branch, e.g. "999m".
        if (distance >= 1000) {
            tmp = distance % 1000;

            if (tmp == 0) {
                // 刚好能整除
                format = "%.0f%s";
            } else {
                format = "%.1f%s";
            }

            if (sb != null) {
                tmp = distance / 1000;
                if (tmp >= 100) {
                    sb.append(String.format("%d%s", tmp, unitDistArray[nUnit + 1]));
                } else {
                    sb.append(String.format(format, distance / 1000.0, unitDistArray[nUnit + 1]));
                }
            }
        } else if (sb != null) {
            sb.append(String.format("%d%s", distance, unitDistArray[nUnit]));
        }
    }

    /**
     * @param time 耗时（单位：s）
     * @return
     */
    public static String formatTime(int time, UnitLangEnum type) {
        StringBuffer sb = new StringBuffer();
        formatTime(time, type, sb);
        return sb.toString();
    }

    /**
     * 将秒转化为 天/小时/分钟 的格式
     *
     * @param duration 要转化的秒数
     */
    private static void formatTime(int duration, UnitLangEnum type, StringBuffer sb) {

        int minute = 0;
        int hour = 0;
        int day = 0;
        int index = 0;

        int nUnit = type.getUnit();
        if (nUnit != 0) {
            index = 3;
        }

        if (sb != null) {
            if (duration < 60) {
                // Any type other than ZH falls back to the English text.
                if (type == UnitLangEnum.ZH) {
                    sb.append(lessOneMinute);
                } else {
                    sb.append(lessOneMinute_en);
                }

            } else {

                hour = duration / 3600;
                // Hours wrap at 24 because whole days are shown separately.
                hour %= 24;// 24小时为1天
                minute = duration / 60;

                minute %= 60;// 60分钟为1小时
                if (duration < 3600) {
                    // 时间不足1小时只显示分钟
                    sb.append(minute).append(unitTimeArray2[index]);
                } else if (duration < 86400) {
                    // 时间大于1小时小于1天格式为hours分min
                    sb.append(hour).append(unitTimeArray2[index + 1]);
                    if (minute > 0) {
                        if (type == UnitLangEnum.ZH) {
                            sb.append(minute).append(StringUtils.UNIT_MINUTE);
                        } else {
                            sb.append(minute).append(StringUtils.UNIT_MINUTE_EN);
                        }
                    }
                } else {
                    // 时间大于1天格式为dayhours
                    day = duration / 86400;
                    sb.append(day).append(unitTimeArray2[index + 2]);
                    if (hour > 0) {
                        sb.append(hour).append(unitTimeArray2[index + 1]);
                    }
                }
            }
        }

    }

    /**
     * 以友好的方式显示某一时刻的时间
     *
     * @param timestamp
     * @return
     */
    public static String formatTime(long timestamp) {
        String date = "";
        if (timestamp == 0)
            return date;

        // Uses 24-hour time in the default time zone; a timestamp of 0 returns "" instead.
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH点mm分");
        date = dateFormat.format(new Date(timestamp));

        return date;
    }

    public static boolean isInteger(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }

        // Checks syntax only: an optional sign followed by any number of digits, so a lone "-"
        // also matches and no int range is checked.
        Pattern pattern = Pattern.compile("^[-\\+]?[\\d]*$");
        return pattern.matcher(str).matches();
    }

}
