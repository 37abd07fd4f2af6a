/*
 * Models a custom greeting reminder that Android can pass between components as a Parcelable. A
 * raw date plus a rule code (regular) and a rule key (regularKey) describe when it fires.
 * computeNextDate, also reached through getDate, turns them into the next yyyy-MM-dd occurrence,
 * converting through LunarCalendar for lunar rules. writeToParcel and
 * RemindEntityCreator.readEntity must handle the fields in the same order.
 */
package app.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import app.util.LunarCalendar;

/**
 * 自定义祝福提醒实体类，从序列化函数可以看出，写和读的顺序必须一致
 *
 */
public class RemindEntity implements Parcelable {

    /**
     * Fields have package access so RemindEntityCreator, in the same package, can assign them
     * directly while unparceling.
     */
    String title;
    String date;
    int smsCategory;
    int type;
    /**
     * Rule code read by computeNextDate: 1 is a solar date, 2 a lunar date, 3 an nth weekday of a
     * month; any other value yields today.
     */
    int regular;
    /**
     * Dash-separated numbers whose layout depends on regular and repeat, e.g. year-month-day,
     * month-day, or month-week-weekday.
     */
    String regularKey;
    boolean repeat;
    boolean onTop;

    public String getTitle() {
        return title;
    }

    /**
     * The date of the next occurrence, as XmlCodec stores it under "date".
     */
    public String getDate() {
        return computeNextDate();
    }

    public void setSmsCategory(int category) {
        smsCategory = category;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setRepeat(boolean repeat) {
        this.repeat = repeat;
    }

    /**
     * 计算下次执行的日期值
     */
    public String computeNextDate() {
        // The stored date is returned unchanged only when regularKey is null; every other path
        // formats execCalendar, which starts as today at midnight and stays there if no branch
        // below sets it.
        String result = date;
        Calendar curCalendar = Calendar.getInstance();
        //初始化为当前日期，忽略时分秒
        curCalendar.set(Calendar.HOUR_OF_DAY, 0);
        curCalendar.set(Calendar.MINUTE, 0);
        curCalendar.set(Calendar.SECOND, 0);
        Calendar execCalendar = (Calendar) curCalendar.clone();
        if (regularKey == null) {
            return result;
        }
        //处理规则
        String[] rs = regularKey.split("-");
        switch (regular) {
            case 1:// 1:重复自定义公历日期
                if (repeat) {
                    if (rs.length == 2) {
                        // Months in the key count from 1 and Calendar months from 0, hence the
                        // minus one; the year is replaced by the current one so the date recurs
                        // yearly.
                        execCalendar.set(Calendar.getInstance().get(Calendar.YEAR), Integer.parseInt(rs[0]) - 1, Integer.parseInt(rs[1]));
                    } else if (rs.length > 2) {
                        execCalendar.set(Calendar.getInstance().get(Calendar.YEAR), Integer.parseInt(rs[1]) - 1, Integer.parseInt(rs[2]));
                    }
                    // A date already past this year moves to next year, e.g. month 3 day 5 checked
                    // later in the year yields month 3 day 5 of the following year.
                    if (execCalendar.compareTo(curCalendar) == -1) {//所选日期小于当前日期时
                        execCalendar.set(Calendar.YEAR, Calendar.getInstance().get(Calendar.YEAR) + 1);
                    }
                } else if (rs.length > 2) {
                    execCalendar.set(Integer.parseInt(rs[0]), Integer.parseInt(rs[1]) - 1, Integer.parseInt(rs[2]));
                }
                break;
            // Key layout is month-week-weekday; weekday is shifted by one so 0 maps to
            // Calendar.SUNDAY, e.g. 5-2-0 means the second Sunday of May. Without repeat this rule
            // yields today.
            case 3:// 3:每月第N周
                if (repeat) {
                    if (rs.length > 2) {
                        execCalendar.set(Calendar.YEAR, Calendar.getInstance().get(Calendar.YEAR));
                        execCalendar.set(Calendar.MONTH, Integer.parseInt(rs[0]) - 1);
                        execCalendar.set(Calendar.DAY_OF_WEEK, Integer.parseInt(rs[2]) + 1);
                        execCalendar.set(Calendar.DAY_OF_WEEK_IN_MONTH, Integer.parseInt(rs[1]));
                        if (execCalendar.compareTo(curCalendar) == -1) {//所选日期小于当前日期时
                            execCalendar.set(Calendar.YEAR, Calendar.getInstance().get(Calendar.YEAR) + 1);
                        }
                    }
                }
                break;
            case 2:// 2:重复返回农历,农历只记录到月、日，因此农历的公历日期需要重新计算
                if (repeat) {
                    // Only the year part of this conversion is used. Calendar.MONTH counts from 0,
                    // so 1 is added for solarToLunar, whose months count from 1.
                    String curDate = LunarCalendar.solarToLunar(Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH) + 1, Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
                    //重设日期到当前年份
                    String setDate = "";//year-month-day
                    if (rs.length == 2) {
                        setDate = Integer.parseInt(curDate.split("-")[0]) + "-";//年份
                        // Lunar months above 12 have 12 subtracted before conversion, e.g. 14
                        // becomes 2.
                        setDate += (Integer.parseInt(rs[0]) > 12) ? Integer.parseInt(rs[0]) - 12 : rs[0];//月份
                        setDate += "-" + rs[1];//天
                    } else if (rs.length > 2) {
                        setDate = Integer.parseInt(curDate.split("-")[0]) + "-";//年份
                        setDate += (Integer.parseInt(rs[1]) > 12) ? Integer.parseInt(rs[1]) - 12 : rs[1];//月份
                        setDate += "-" + rs[2];//天
                    }
                    String[] rs1 = setDate.split("-");
                    // The lunar month and day in the current lunar year are converted to a solar
                    // year-month-day string, whose month is then shifted to count from 0 for
                    // Calendar.
                    String solarCalendarTemp = LunarCalendar.lunarToSolar(Integer.parseInt(rs1[0]), Integer.parseInt(rs1[1]), Integer.parseInt(rs1[2]));
                    String[] rs2 = solarCalendarTemp.split("-");
                    execCalendar.set(Integer.parseInt(rs2[0]), Integer.parseInt(rs2[1]) - 1, Integer.parseInt(rs2[2]));
                    //重设之后再比较,如果小于当前日期就再加一年
                    if (execCalendar.compareTo(curCalendar) == -1) {//所选日期小于当前日期时
                        // The retry repeats the same key handling with the lunar year plus one,
                        // giving next lunar year's occurrence.
                        if (rs.length == 2) {
                            setDate = (Integer.parseInt(curDate.split("-")[0]) + 1) + "-";//年份
                            setDate += (Integer.parseInt(rs[0]) > 12) ? Integer.parseInt(rs[0]) - 12 : rs[0];//月份
                            setDate += "-" + rs[1];//天
                        } else if (rs.length > 2) {
                            setDate = (Integer.parseInt(curDate.split("-")[0]) + 1) + "-";//年份
                            setDate += (Integer.parseInt(rs[1]) > 12) ? Integer.parseInt(rs[1]) - 12 : rs[1];//月份
                            setDate += "-" + rs[2];//天
                        }
                        rs1 = setDate.split("-");
                        solarCalendarTemp = LunarCalendar.lunarToSolar(Integer.parseInt(rs1[0]), Integer.parseInt(rs1[1]), Integer.parseInt(rs1[2]));
                        rs2 = solarCalendarTemp.split("-");
                        //年-月-日
                        execCalendar.set(Integer.parseInt(rs2[0]), Integer.parseInt(rs2[1]) - 1, Integer.parseInt(rs2[2]));
                    }
                } else {//没有重复的农历事件，则直接用regularKey来转为公历日期
                    // A one-off lunar reminder needs a full lunar year-month-day key; a shorter
                    // key leaves the result at today.
                    if (rs.length > 2) {
                        String[] lunar = regularKey.split("-");
                        String solarDateTemp = LunarCalendar.lunarToSolar(Integer.parseInt(lunar[0]), Integer.parseInt(lunar[1]), Integer.parseInt(lunar[2]));
                        rs = solarDateTemp.split("-");
                        execCalendar.set(Integer.parseInt(rs[0]), Integer.parseInt(rs[1]) - 1, Integer.parseInt(rs[2]));//年-月-日
                    }
                }
                break;
            default:
                break;
        }
        //执行日期转字符串日期
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date execDate = execCalendar.getTime();
        result = formatter.format(execDate);

        return result;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setOnTop(boolean onTop) {
        this.onTop = onTop;
    }

    public int getSmsCategory() {
        return smsCategory;
    }

    public void setRegular(int regular) {
        this.regular = regular;
    }

    public void setRegularKey(String regularKey) {
        this.regularKey = regularKey;
    }

    public int getType() {
        return type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getRegular() {
        return regular;
    }

    /**
     * Equality uses the title alone; a null title on either object is first replaced with an empty
     * string, so null and empty titles match. SaveRemindListener relies on this through
     * List.contains to reject duplicate titles.
     */
    @Override
    public boolean equals(Object other) {
        RemindEntity remind = (RemindEntity) other;
        if (title == null) title = "";
        if (remind.title == null) remind.title = "";
        return title.equals(remind.title);
    }

    public String getRegularKey() {
        return regularKey;
    }

    public boolean isRepeat() {
        return repeat;
    }

    public boolean isOnTop() {
        return onTop;
    }


    /**
     * Android locates this static field by the name CREATOR when rebuilding the object from a
     * Parcel.
     */
    public static final Parcelable.Creator CREATOR = new RemindEntityCreator();

    @Override
    public String toString() {
        return "title=" + title + ";date=" + date + ";smsCategory=" + smsCategory + ";type=" + type + ";regular=" + regular + ";regularKey=" + regularKey + ";repeat=" + repeat + ";onTop=" + onTop;
    }

    /**
     * 序列化方法
     */
    @Override
    public void writeToParcel(Parcel dest, int arg1) {
        dest.writeString(title);
        dest.writeString(date);
        dest.writeInt(smsCategory);
        dest.writeInt(type);
        dest.writeInt(regular);
        dest.writeString(regularKey);
        // Booleans are written as the strings true or false and read back with
        // Boolean.parseBoolean, so this order and encoding must match
        // RemindEntityCreator.readEntity.
        dest.writeString(repeat + "");
        dest.writeString(onTop + "");
    }

}
