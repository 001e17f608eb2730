/*
 * Builds a three-column appointment picker of day, hour and minute on top of OptionsPickerView and
 * turns the chosen row into epoch milliseconds. getInstance refreshes the static today, tomorrow
 * and day-after calendars, then show reads them through getTime. getTime also stores the parsed
 * fields in instance fields, which getTodayHourData, getmD2 and getTodyMinData read to trim the
 * first day's hours and minutes. On selection, the callback rebuilds a full date string from the
 * row labels and parses it, then checks the time of day against 00:00 and 05:00 before notifying
 * the listener.
 */
package com.allatia.yaqi.ui.widget;

import android.content.Context;
import android.util.Log;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.model.IPickerViewData;
import com.bigkoo.pickerview.model.TimeBean;
import com.blankj.utilcode.util.ToastUtils;
import com.allatia.yaqi.bean.PickerViewData;
import com.allatia.yaqi.utils.TimeUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Three linked columns: day, hour and minute. A single static instance is shared for the same
 * context until the picker is dismissed. Index i of options1Items pairs with options2Items[i] and
 * options3Items[i].
 */
public class TimePicker {
    /**
     * 当前日期
     */
    private static Calendar today;
    /**
     * 明天
     */
    private static Calendar tomorrow;
    /**
     * 后天
     */
    private static Calendar afterTom;
    /**
     * 当天的小时
     */
    private int mHour;
    /**
     * 当天的分钟
     */
    private int mMinute;
    /**
     * Compared by reference in getInstance to decide whether the shared instance can be reused.
     */
    private Context mContext;
    /**
     * Created once per instance; show configures it again on every call.
     */
    private OptionsPickerView mPickerView;
    private int mYear;
    private int mMonth;
    private int mDayOfWeek;
    private int mDay;
    /**
     * Indexed by getDayOfWeek, so Sunday sits at index 0.
     */
    private String[] mDayOfWeeks = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
    private ArrayList<String> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    /**
     * Leaf items are IPickerViewData, whose getPickerViewText supplies the minute label read in
     * the select callback.
     */
    private ArrayList<ArrayList<ArrayList<IPickerViewData>>> options3Items = new ArrayList<>();
    private OnItemSelectedListener mOnItemSelectedListener;
    /**
     * Shared instance, set back to null by the dismiss listener registered in show.
     */
    private static TimePicker mTimePicker;

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        mOnItemSelectedListener = onItemSelectedListener;
    }

    /**
     * The calendars are refreshed on every call, even when the instance is reused, so "now" is
     * taken here and not in show.
     */
    public static TimePicker getInstance(Context context) {
        if (mTimePicker == null || mTimePicker.mContext != context) {
            mTimePicker = new TimePicker(context);
        }
        initCalandar();
        return mTimePicker;
    }

    private static void initCalandar() {
        today = Calendar.getInstance();
        today.setTime(new Date(today.getTime().getTime()));
        tomorrow = Calendar.getInstance();
        // 24 * 60 * 60 * 1000 is 86,400,000 ms, one day. For afterTom the int product is
        // 172,800,000, still below Integer.MAX_VALUE (2,147,483,647), so it does not overflow
        // before being added to the long.
        tomorrow.setTime(new Date(tomorrow.getTime().getTime() + 24 * 60 * 60 * 1000));
        afterTom = Calendar.getInstance();
        afterTom.setTime(new Date(afterTom.getTime().getTime() + 24 * 60 * 60 * 1000 * 2));
    }

    public TimePicker(Context context) {
        mContext = context;
        mPickerView = new OptionsPickerView(context);
        mPickerView.setCancelable(true);
    }

    /**
     * 第一个条目
     */
    private ArrayList<String> options2Items_01;
    /**
     * 第二个条目
     */
    private ArrayList<String> options2Items_02;
    /**
     * 第三个条目
     */
    private ArrayList<String> options2Items_03;

    /**
     * The three arguments are the indices preselected in the day, hour and minute columns.
     */
    public void show(int option1, int option2, int option3) {
        TimeBean time_today = getTime(today);
        // minute + 15 > 50 means minute 36 or later, so from 23:36 today is dropped. Tomorrow and
        // the day after then become the two day rows, each with hours 0点 to 23点; at 23:40, for
        // example, 40 + 15 = 55 takes this branch.
        if (time_today.hourOfDay == 23 && (time_today.minute + 15) > 50) {
            TimeBean tomBean = getTime(tomorrow);
            options1Items.add(tomBean.month + "月" + tomBean.dayOfMonth + "日 " + mDayOfWeeks[getDayOfWeek(
                    tomBean.dayOfWeek)] + " ");

            TimeBean afterBean = getTime(afterTom);
            options1Items.add(afterBean.month + "月" + afterBean.dayOfMonth + "日 " +
                    mDayOfWeeks[getDayOfWeek(afterBean.dayOfWeek)] + " ");

            options2Items_02 = getHourData();
            options2Items_03 = getHourData();

            options2Items.add(options2Items_02);
            options2Items.add(options2Items_03);
        } else {
            // The result is discarded; the call is made only to set mMonth and mDay for the label
            // on the next line.
            getTime(today);
            // The 今天 marker in row 0 is what the select callback later checks to tell which
            // calendar each row stands for.
            options1Items.add(mMonth + "月" + mDay + "日 " + "今天 ");
            TimeBean tomBean = getTime(tomorrow);
            options1Items.add(tomBean.month + "月" + tomBean.dayOfMonth + "日 " + mDayOfWeeks[getDayOfWeek(tomBean
                    .dayOfWeek)] + " ");

            // Today's hours start at the first hour that still has a slot at least 15 minutes
            // ahead.
            options2Items_01 = getTodayHourData();
            options2Items_02 = getHourData();

            options2Items.add(options2Items_01);
            options2Items.add(options2Items_02);
        }

        // Only the first hour of the first day gets a trimmed minute table; the other tables hold
        // all 12 five-minute values for each of 24 hours.
        ArrayList<ArrayList<IPickerViewData>> options3Items_01 = getmD2();
        ArrayList<ArrayList<IPickerViewData>> options3Items_02 = getmD();
        ArrayList<ArrayList<IPickerViewData>> options3Items_03 = getmD();

        options3Items.add(options3Items_01);
        options3Items.add(options3Items_02);
        options3Items.add(options3Items_03);
        Log.e("sizeee", "options1Items-" + options1Items.size() + "  options2Items-" + options2Items.size()
                + "  options3Items--" + options3Items.size());

        mPickerView.setPicker(options1Items, options2Items, options3Items, true);
        mPickerView.setTitle("请选择预约时间");
        mPickerView.setCyclic(false, false, false);
        mPickerView.setCancelable(true);
        mPickerView.setSelectOptions(option1, option2, option3);
        mPickerView.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                // Clearing the shared reference makes the next getInstance build a fresh picker.
                mTimePicker = null;
            }
        });
        mPickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // Without a listener a selection is ignored, and no toast is shown.
                if (mOnItemSelectedListener != null) {
                    String op1 = options1Items.get(options1);
                    // The nested lookups rely on index i of each column list belonging to day row
                    // i.
                    String op2 = options2Items.get(options1).get(option2);
                    String op3 = options3Items.get(options1).get(option2).get(options3).getPickerViewText();
                    String str = op1 + op2 + op3;
                    // Strips the day-name label with its spaces. For example, "5月3日 星期六 " + "14点"
                    // + "30分" becomes "5月3日14点30分", and "5月3日 今天 14点30分" becomes "5月3日14点30分" as
                    // well.
                    String replace = str.replace(" 今天 ", "").replace(" 星期一 ", "").replace(" 星期二 ", "").replace(" 星期三 ", "")
                            .replace(" " +
                                    "星期四 ", "").replace(" 星期五 ", "").replace(" 星期六 ", "").replace(" " +
                            "星期日 ", "");
                    replace = replace.trim();
                    // The labels carry no year, so the year is taken from the calendar the chosen
                    // row stands for. A row for tomorrow that falls in the next year then gets
                    // that year.
                    Calendar day = options1Items.get(0).contains("今天") ? (options1 == 0 ? today : tomorrow)
                            : (options1 == 0 ? tomorrow : afterTom);
                    String replace1 = day.get(Calendar.YEAR) + "年" + replace;
                    // The input looks like the year, then 年5月3日14点30分. When parsing, MM and dd
                    // also accept one digit, because literal characters separate every field.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日HH点mm分", Locale
                            .getDefault());
                    // Formatting to HH:mm and parsing back puts nowTime on the same base date as
                    // startTime and endTime, so only the time of day is compared.
                    SimpleDateFormat aTime = new SimpleDateFormat("HH:mm");
                    try {
                        long time = simpleDateFormat.parse(replace1).getTime();
                        String now_time = aTime.format(time);

                        startTime = aTime.parse("00:00");
                        endTime = aTime.parse("05:00");
                        nowTime = aTime.parse(now_time);

                        Log.e("appointTimeStr", "nowTime---" + nowTime + "   startTime---" + startTime + "  endTime"
                                + endTime);
                        boolean effectiveDate = TimeUtil.isEffectiveDate(nowTime, startTime, endTime);
                        // When the check is true, a toast is shown and neither listener method is
                        // called.
                        if (effectiveDate) {
                            ToastUtils.showShort("0点到5点不能发布行程");
                        } else {
                            // str still contains the day-name labels; only time is the parsed
                            // instant. The index overload follows.
                            mOnItemSelectedListener.onItemSelected(time, str);

                            mOnItemSelectedListener.onItemSelected(options1, option2, options3);
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        mPickerView.show();
    }

    // 当前时间
    private Date nowTime;
    // 开始时间
    private Date startTime;
    // 结束时间
    private Date endTime;

    public boolean isShow() {
        return mPickerView.isShowing();
    }

    public void dissmiss() {
        mPickerView.dismiss();
    }

    /**
     * On a valid selection both methods are called in order: first the timestamp and label, then
     * the three indices.
     */
    public interface OnItemSelectedListener {
        void onItemSelected(long date, String strDate);

        void onItemSelected(int option1, int option2, int options3);
    }

    /**
     * Month is shifted to 1-based. The fields written here are the ones the hour and minute
     * helpers read afterwards.
     */
    public TimeBean getTime(Calendar calendar) {
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH) + 1;
        mDayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        mDay = calendar.get(Calendar.DAY_OF_MONTH);
        mHour = calendar.get(Calendar.HOUR_OF_DAY);
        mMinute = calendar.get(Calendar.MINUTE);

        Log.e("mMinute", "mMinute--" + mMinute);
        TimeBean timeBean = new TimeBean(mYear, mMonth, mDay, mDayOfWeek, mHour, mMinute);
        return timeBean;
    }

    // Calendar 的周日到周六分别为1到7，转换为 mDayOfWeeks 的下标0到6
    private int getDayOfWeek(int dayOfWeek) {
        int week = 0;
        switch (dayOfWeek) {
            case Calendar.SUNDAY:
                week = 0;
                break;
            case Calendar.MONDAY:
                week = 1;
                break;
            case Calendar.TUESDAY:
                week = 2;
                break;
            case Calendar.WEDNESDAY:
                week = 3;
                break;
            case Calendar.THURSDAY:
                week = 4;
                break;
            case Calendar.FRIDAY:
                week = 5;
                break;
            case Calendar.SATURDAY:
                week = 6;
                break;
        }
        return week;
    }

    /**
     * 当天的小时
     */
    private ArrayList<String> getTodayHourData() {
        // For example, at 14:42, 42 + 15 = 57 passes the first test, so max = 15 and the list is
        // 15点 to 23点. At 14:30, 45 passes neither test, so the list starts at 14点. At 23:50, max
        // becomes 0 and the list holds all 24 hours.
        int max = mHour;
        if (mMinute + 15 < 60 && mMinute + 15 > 55) {
            max = max + 1;
        } else if (mMinute + 15 > 50 && mMinute + 15 >= 60) {
            if (mHour < 23) {
                max = max + 1;
            } else {
                max = max + 1 - 24;
            }
        }
        ArrayList<String> lists = new ArrayList<>();
        for (int i = max; i < 24; i++) {
            lists.add(i + "点");
        }
        return lists;
    }

    /**
     * 除当天的小时
     */
    private ArrayList<String> getHourData() {
        // Full day for rows other than today: 0点 to 23点.
        ArrayList<String> lists = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            lists.add(i + "点");
        }
        return lists;
    }

    private ArrayList<IPickerViewData> getMinData() {
        ArrayList<IPickerViewData> dataArrayList = new ArrayList<>();
        // Twelve labels, 0分 to 55分, in steps of 5.
        for (int i = 0; i < 12; i++) {
            dataArrayList.add(new PickerViewData(i * 5 + "分"));
        }
        return dataArrayList;
    }

    private ArrayList<ArrayList<IPickerViewData>> getmD() {
        ArrayList<ArrayList<IPickerViewData>> d = new ArrayList<>();
        // One separate list per hour, 24 in all, matching a full hour column.
        for (int i = 0; i < 24; i++) {
            d.add(getMinData());
        }
        return d;
    }

    /**
     * One minute table per hour from max to 23, so 24 - max tables in all. For minute past 40 (past 35
     * at hour 23), max moves to the next hour, or to 0 at hour 23. Only the first table is trimmed.
     */
    private ArrayList<ArrayList<IPickerViewData>> getmD2() {
        int max = mHour;
        if (mMinute + 15 > 55 || (mHour > 22 && mMinute + 15 > 50)) {
            if (mHour > 22) {
                max = 0;
            } else {
                max = max + 1;
            }

        }
        Log.e("maxxx", "max---" + max);
        // For example, at 14:42, 57 > 55 gives max = 15, so 9 tables cover hours 15 to 23.
        int value = 24 - max;
        ArrayList<ArrayList<IPickerViewData>> d = new ArrayList<>();
        for (int i = 0; i < value; i++) {
            // Only the first hour shown is trimmed; its minutes start at least 15 minutes from
            // now.
            if (i == 0) {
                d.add(getTodyMinData());
            } else {
                d.add(getMinData());
            }
        }
        Log.e("d", "d---" + d.toString());
        return d;
    }

    private ArrayList<IPickerViewData> getTodyMinData() {
        // minute + 15 is rounded up to the next 5-minute slot. At 14:22, 37 gives current 8 and
        // the labels 40分 to 55分. At 14:42, 57 wraps to current 0, the full list, which matches
        // getmD2 moving to the next hour. Since minute is 0 to 59, min stays between 15 and 74.
        int current = 0;
        int min = mMinute + 15;
        if (min >= 0 && min <= 5) {
            current = 1;
        } else if (min > 5 && min <= 10) {
            current = 2;
        } else if (min > 10 && min <= 15) {
            current = 3;
        } else if (min > 15 && min <= 20) {
            current = 4;
        } else if (min > 20 && min <= 25) {
            current = 5;
        } else if (min > 25 && min <= 30) {
            current = 6;
        } else if (min > 30 && min <= 35) {
            current = 7;
        } else if (min > 35 && min <= 40) {
            current = 8;
        } else if (min > 40 && min <= 45) {
            current = 9;
        } else if (min > 45 && min <= 50) {
            current = 10;
        } else if (min > 50 && min <= 55) {
            current = 11;
        } else if (min > 55 && min <= 60) {
            current = 0;
        } else if (min > 60 && min <= 65) {
            current = 1;
        } else if (min > 65 && min <= 70) {
            current = 2;
        } else if (min > 70 && min <= 75) {
            current = 3;
        }

        ArrayList<IPickerViewData> dataArrayList = new ArrayList<>();
        // Keeps slots from current up to index 11 (55分).
        for (int i = current; i < 12; i++) {
            dataArrayList.add(new PickerViewData(i * 5 + "分"));
        }
        return dataArrayList;
    }
}
