/*
 * Formats navigation values into display text: speed, azimuth, distance, remaining time, clock
 * time and brief addresses. Patterns and unit strings come from string resources; each is loaded
 * on first use and then cached in a field. The numeric methods reuse one StringBuffer and one
 * FieldPosition. Each method clears the buffer before formatting and copies the result into a
 * String before returning. Because every call shares that buffer, calls on one instance must not
 * run at the same time.
 */
package com.autonavi.xm.navi.base.util;

import android.content.Context;
import android.text.format.DateUtils;

import com.autonavi.navigation.api.AnApi;
import com.autonavi.navigation.api.data.model.AdminAreaDetail;
import com.autonavi.navigation.api.poi.model.Poi;
import com.autonavi.xm.navi.R;

import java.text.DecimalFormat;
import java.text.FieldPosition;

/**
 * 使用Context初始化数据，注意是使用APP级的Context，防止Formatter被任何UI级的Context引用<br>
 *<br>
 *        格式化工具类，用于格式化导航状态信息<br>
 *<br>
 */

public class Formatter {
    private final Context mContext;

    private DecimalFormat mDfDistance;
    private DecimalFormat mDfAzimuth;
    private String mUnitMeter;
    private String mUnitKilometer;
    private String mUnitHour;
    private String mUnitMinute;
    private String mSeparatorExpectedTime;
    private DecimalFormat mDfSpeed;
    private DecimalFormat mDfExpectedTime;

    /**
     * Scratch buffer shared by every DecimalFormat.format call here; format appends to it, so it
     * is cleared before each use.
     */
    private final StringBuffer mSb = new StringBuffer();

    /**
     * Needed by the format overload that writes into a buffer; its contents are never read.
     */
    private final FieldPosition mFp = new FieldPosition(0);

    /**
     * 使用Context初始化数据，注意是使用APP级的Context，防止Formatter被任何UI级的Context引用<br>
     * 
     * @param context 使用AppContext即可
     */
    public Formatter(Context context) {
        mContext = context;
    }

    /**
     * 获取相对当前时间间隔为 {@code timeInterval}毫秒 的时间文本<br>
     *
     * @param context Android Context
     * @param timeInterval 相对时间间隔
     * 
     * @return 相对时间的时间文本
     */
    public static CharSequence formatForwardTime(Context context, int timeInterval) {
        // Adds the interval in milliseconds to the current time and shows only the clock time in
        // 24-hour form; e.g. 90000 shows the time one and a half minutes ahead.
        return DateUtils.formatDateTime(context, System.currentTimeMillis() + timeInterval, DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_24HOUR);
    }

    /**
     * 格式化速度.
     * 
     * @param speed
     *            速度, 单位: 千米/小时.
     * 
     * @return String 格式化后的速度.
     */
    public String getSpeed(double speed) {
        mSb.setLength(0);
        if (mDfSpeed == null) {
            mDfSpeed = new DecimalFormat(mContext.getString(R.string.format_speed));
        }
        return mDfSpeed.format(speed, mSb, mFp).toString();
    }

    /**
     * 转换方向角到字符串
     * 
     * @param azimuth
     *            方向角
     * 
     * @return 格式化后的方向角
     */
    public String getAzimuth(double azimuth) {
        mSb.setLength(0);
        if (mDfAzimuth == null) {
            mDfAzimuth = new DecimalFormat(mContext.getString(R.string.format_azimuth));
        }
        return mDfAzimuth.format(azimuth, mSb, mFp).toString();
    }

    /**
     * 距离格式化<br>
     * 
     * @param distance
     *            距离(单位: 米)
     * @return String 格式化后的距离 ,需要加上单位(公里/米)
     */
    private String getDistance(int distance, boolean withoutUnit) {
        // Values whose absolute value is below 1000 stay whole meters, e.g. 850 or -500 plus the
        // meter unit. From 1000 upward the value is divided by 1000.0 and formatted with the
        // distance pattern, e.g. 1500 formats 1.5.
        if (Math.abs(distance) < 1000) {
            if (mUnitMeter == null) {
                mUnitMeter = mContext.getString(R.string.unit_meter);
            }
            return new StringBuilder().append(distance).append(withoutUnit ? "" : mUnitMeter).toString();
        }
        mSb.setLength(0);
        if (mDfDistance == null) {
            mDfDistance = new DecimalFormat(mContext.getString(R.string.format_distance));
        }
        if (mUnitKilometer == null) {
            mUnitKilometer = mContext.getString(R.string.unit_kilometer);
        }
        // With withoutUnit true, no unit is appended after the number.
        return new StringBuilder().append(mDfDistance.format(distance / 1000.0f, mSb, mFp).toString()).append(withoutUnit ? "" : mUnitKilometer).toString();
    }

    /**
     * 距离格式化<br>
     * 
     * @param distance 距离(单位: 米)
     * @return 格式化后的距离 ,带单位
     * 
     * @see #getDistanceWithoutUnit(int)
     */
    public String getDistance(int distance) {
        return getDistance(distance, false);
    }

    /**
     * 距离格式化<br>
     * 
     * @param distance 距离(单位: 米)
     * @return 格式化后的距离 ,无单位
     * 
     * @see #getDistance(int)
     */
    public String getDistanceWithoutUnit(int distance) {
        return getDistance(distance, true);
    }

    /**
     * 时间格式化 用于跟进窗展示<br>
     * 
     * @param time 时间(单位: 分钟)
     * @return String 格式化后的剩余时间. 超过一小时的会转换乘小时, 如: 1小时 5分
     *         ,不足一小时则以分钟显示, 61分钟的会转换乘小时, 如: 1小时 1分
     */
    public String getExpectedTimeLong(int time) {
        if (mUnitMinute == null) {
            mUnitMinute = mContext.getString(R.string.unit_minute);
        }
        if (mUnitHour == null) {
            mUnitHour = mContext.getString(R.string.unit_hour);
        }
        // Under 60 gives minutes only, e.g. 45 gives 45 plus the minute unit. Otherwise it gives
        // hours and the leftover minutes, e.g. 125 gives 2 hours 5 minutes and 60 gives 1 hour 0
        // minutes.
        return time < 60 ? time + mUnitMinute : new StringBuilder().append(time / 60).append(mUnitHour).append(time % 60).append(mUnitMinute).toString();
    }

    /**
     * 时间格式化 用于跟进窗下方展示<br>
     * 
     * @param time 时间(单位: 分钟)
     * @return String 格式化后的剩余时间. 格式：19:35
     */
    public String getExpectedTimeShort(int time) {
        mSb.setLength(0);
        if (mDfExpectedTime == null) {
            mDfExpectedTime = new DecimalFormat(mContext.getString(R.string.format_expected_time));
        }
        if (mSeparatorExpectedTime == null) {
            mSeparatorExpectedTime = mContext.getString(R.string.separator_expected_time);
        }
        // Hours and minutes are each formatted with the same pattern and joined by the separator,
        // e.g. 95 formats 1 and 35.
        String hours = mDfExpectedTime.format(time / 60, mSb, mFp).toString();
        // Clearing again is required because format appends; without it the minutes text would
        // still begin with the hour digits.
        mSb.setLength(0);
        return new StringBuilder().append(hours).append(mSeparatorExpectedTime).append(mDfExpectedTime.format(time % 60, mSb, mFp)).toString();
    }

    /**
     * 显示短距离格式化<br>
     * 
     * @param distance
     *            距离(单位: 米)
     * @return String 格式化后的距离 ,如: 600m, 2km
     */
    public String getShortDistance(int distance) {
        if (Math.abs(distance) < 1000) {
            if (mUnitMeter == null) {
                mUnitMeter = mContext.getString(R.string.unit_meter);
            }
            return distance + mUnitMeter;
        }
        if (mUnitKilometer == null) {
            mUnitKilometer = mContext.getString(R.string.unit_kilometer);
        }
        // Kilometers are rounded with Math.rint, which sends halves to the even number: 2500 gives
        // 2, 3500 gives 4 and 1499 gives 1.
        return (int) Math.rint(distance / 1000.0f) + mUnitKilometer;
    }

    //================================以下方法不根据用户设置做单位变换================================
    /**
     * 获取POI的简要地址（城市+区县，无区县时为省+城市）
     * @param poi
     * @return 简要地址，获取不到行政区域信息时返回null
     */
    public static String formatBriefAddress(Context context, Poi poi) {
        AdminAreaDetail adminAreaDetail;
        // An admin code of 0 is treated as unknown, so the area is looked up from the POI's
        // position instead.
        if (poi.getAdminCode() == 0) {
            adminAreaDetail = AnApi.getInstance().getDataManager().getAdminAreaDetail(poi.getLatLng());
        } else {
            adminAreaDetail = AnApi.getInstance().getDataManager().getAdminAreaDetail(poi.getAdminCode());
        }
        String addressBrief = null;

        if (null != adminAreaDetail) {
            // With no town name, the brief_address string is filled with province and city;
            // otherwise it is filled with city and town.
            if (adminAreaDetail.townName == null || adminAreaDetail.townName.length() == 0) {
                addressBrief = context.getString(R.string.brief_address, adminAreaDetail.provinceName, adminAreaDetail.cityName);
            } else {
                addressBrief = context.getString(R.string.brief_address, adminAreaDetail.cityName, adminAreaDetail.townName);
            }
        }

        return addressBrief;
    }

    /**
     * Returns the POI's stored admin code, or, when that is 0, the code looked up from the POI's
     * position.
     */
    public static int getAdminCode(Context context, Poi poi) {
        int adminCode = 0;
        if (poi.getAdminCode() == 0) {
            adminCode = AnApi.getInstance().getDataManager().getAdminCode(poi.getLatLng());
        } else {
            adminCode = poi.getAdminCode();
        }
        return adminCode;
    }

}
