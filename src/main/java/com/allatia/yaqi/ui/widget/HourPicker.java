/*
 * Shows a two-wheel time picker, with hours 0 to 23 and minutes in steps of ten, and turns the
 * chosen pair into a time. A single shared instance comes from getInstance; it is dropped when its
 * picker is dismissed, so the next call builds a new one. On selection, the hour and minute labels
 * are joined, parsed and checked against the 00:00–05:00 window. Times inside it raise a toast;
 * others go to OnItemSelectedListener with the parsed millis and an HH:mm string.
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

public class HourPicker {
    /**
     * The shared instance, set back to null when its picker is dismissed.
     */
    private static HourPicker mHourPicker;
    private static Calendar today;
    private Date endTime;
    private int mHour;
    private int mMinute;
    private OnItemSelectedListener mOnItemSelectedListener;
    private Date nowTime;
    private ArrayList<String> options2Items_02;
    private ArrayList<String> options2Items_03;
    private Date startTime;
    private ArrayList<String> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<IPickerViewData>>> options3Items = new ArrayList<>();
    private Context mContext;
    private OptionsPickerView mPickerView;

    public interface OnItemSelectedListener {
        void onItemSelected(long time, String timeStr);
    }

    public HourPicker(Context context) {
        this.mContext = context;
        this.mPickerView = new OptionsPickerView<>(context);
        this.mPickerView.setCancelable(true);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.mOnItemSelectedListener = onItemSelectedListener;
    }

    /**
     * The context is used only when a new instance is made. A later call with another context gets
     * the existing instance until its picker is dismissed.
     */
    public static HourPicker getInstance(Context context) {
        if (mHourPicker == null) {
            mHourPicker = new HourPicker(context);
        }
        initCalandar();
        return mHourPicker;
    }

    private static void initCalandar() {
        today = Calendar.getInstance();
        // Moves the calendar forward 86400000 ms, which is 24 hours from now.
        today.setTime(new Date(today.getTime().getTime() + 86400000));
    }

    /**
     * Builds the hour column and one minute list per hour, appends them to the nested option
     * lists, and registers the dismiss and select listeners before showing.
     */
    public void show() {
        this.options2Items_02 = getHourData();
        ArrayList<ArrayList<IPickerViewData>> options3Items_01 = getmD2();
        this.options2Items.add(this.options2Items_02);
        this.options3Items.add(options3Items_01);
        this.mPickerView.setPicker(this.options1Items, this.options2Items, this.options3Items, true);
        this.mPickerView.setTitle(" ");
        this.mPickerView.setCyclic(false, false, false);
        this.mPickerView.setCancelable(true);
        this.mPickerView.setSelectOptions(0, 0, 0);
        this.mPickerView.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                HourPicker.mHourPicker = null;
            }
        });
        this.mPickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3) {
                if (HourPicker.this.mOnItemSelectedListener != null) {
                    // options1 indexes the outer lists, which hold the hour column and minute
                    // lists added in show.
                    String op2 = HourPicker.this.options2Items.get(options1).get(options2);
                    String op3 = HourPicker.this.options3Items.get(options1).get(options2).get(options3).getPickerViewText();
                    // The labels join to fit the "HH点mm分" pattern: "8点" and "30分" give "8点30分".
                    String str = op2 + op3;
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH点mm分", Locale.getDefault());
                    SimpleDateFormat aTime = new SimpleDateFormat("HH:mm");
                    try {
                        // The pattern has no date fields, so the parsed Date falls on 1 January
                        // 1970 in the default time zone, and time is that instant in millis.
                        long time = simpleDateFormat.parse(str).getTime();
                        String now_time = aTime.format(time);
                        // All three Dates are parsed from HH:mm strings, so they share the same
                        // 1970 day and compare by time of day alone. For example, 03:20 falls in
                        // the window and is refused, while 08:30 reaches the listener as "08:30".
                        HourPicker.this.startTime = aTime.parse("00:00");
                        HourPicker.this.endTime = aTime.parse("05:00");
                        HourPicker.this.nowTime = aTime.parse(now_time);
                        Log.e("appointTimeStr", "nowTime---" + HourPicker.this.nowTime + "   startTime---" + HourPicker.this.startTime + "  endTime" + HourPicker.this.endTime);
                        if (TimeUtil.isEffectiveDate(HourPicker.this.nowTime, HourPicker.this.startTime, HourPicker.this.endTime)) {
                            ToastUtils.showShort("0点到5点不能设置");
                        } else {
                            HourPicker.this.mOnItemSelectedListener.onItemSelected(time, now_time);
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        this.mPickerView.show();
    }

    /**
     * Stores the calendar's hour of day and minute in mHour and mMinute and returns them as a
     * TimeBean, so 14:05 gives (14, 5).
     */
    public TimeBean getTime(Calendar calendar) {
        this.mHour = calendar.get(Calendar.HOUR_OF_DAY);
        this.mMinute = calendar.get(Calendar.MINUTE);
        Log.e("mMinute", "mMinute--" + this.mMinute);
        return new TimeBean(this.mHour, this.mMinute);
    }

    /**
     * Labels run from 0 to 23 with the hour suffix and no zero padding; HH parsing still accepts
     * single digits such as "8".
     */
    private ArrayList<String> getHourData() {
        ArrayList<String> lists = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            lists.add(i + "点");
        }
        return lists;
    }

    /**
     * Builds one separate minute list for each hour, 24 in all, matching the hour column index for
     * index.
     */
    private ArrayList<ArrayList<IPickerViewData>> getmD2() {
        ArrayList<ArrayList<IPickerViewData>> d = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            d.add(getTodyMinData());
        }
        Log.e("d", "d---" + d.toString());
        return d;
    }

    /**
     * Six entries, 0, 10, 20, 30, 40 and 50, each with the minute suffix.
     */
    private ArrayList<IPickerViewData> getTodyMinData() {
        ArrayList<IPickerViewData> dataArrayList = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            dataArrayList.add(new PickerViewData((i * 10) + "分"));
        }
        return dataArrayList;
    }
}
