/*
 * Holds a picked day as three strings set once in the constructor, with no parsing or range
 * checks, so callers decide the form of each part.
 */
package com.jalnoria.attorneyuser.bean.base;

/** A day picked in the date picker. */
public class DateBean {
    private String year;
    private String month;
    private String day;

    public DateBean(String year, String month, String day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public String getYear() {
        return year;
    }

    public String getMonth() {
        return month;
    }

    public String getDay() {
        return day;
    }
}
