// Stand-in for the PickerView library (not served here): the parts of a moment (month 1-based,
// dayOfWeek as in Calendar).
package com.bigkoo.pickerview.model;

public class TimeBean {
    public int year;
    public int month;
    public int dayOfMonth;
    public int dayOfWeek;
    public int hourOfDay;
    public int minute;

    public TimeBean(int hourOfDay, int minute) {
        this.hourOfDay = hourOfDay;
        this.minute = minute;
    }

    public TimeBean(int year, int month, int dayOfMonth, int dayOfWeek, int hourOfDay, int minute) {
        this(hourOfDay, minute);
        this.year = year;
        this.month = month;
        this.dayOfMonth = dayOfMonth;
        this.dayOfWeek = dayOfWeek;
    }
}
