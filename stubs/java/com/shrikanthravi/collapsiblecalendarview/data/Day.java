// Stand-in for the CollapsibleCalendarView library, which the registry doesn't serve: one
// calendar day; the month is zero-based like java.util.Calendar's.
package com.shrikanthravi.collapsiblecalendarview.data;

public class Day {

    private final int year;
    private final int month;
    private final int day;

    public Day(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }
}
