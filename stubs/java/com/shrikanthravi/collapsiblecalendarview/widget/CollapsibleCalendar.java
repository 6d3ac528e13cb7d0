// Stand-in for the CollapsibleCalendarView library, which the registry doesn't serve: a month
// grid with a header (previous, month and year, expand icon, next). Expanded it shows the whole
// month and the arrows change the month; collapsed it shows one week and the arrows change the
// week. A tap on an offered day selects it; the CalendarListener hears about each change.
package com.shrikanthravi.collapsiblecalendarview.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shrikanthravi.collapsiblecalendarview.data.Day;

import java.text.DateFormatSymbols;
import java.util.Calendar;

/**
 * After every change, render() rebuilds the title, the six-by-seven Sunday-first grid and the row
 * visibility from the shown month, weekRow, selectedDay and params. A cell holds day r × 7 + c −
 * firstColumn() + 1, and it is blank when that number falls outside the month. move(), dayClick()
 * and setParams() change that state first, then call render(), and then tell the listener.
 * setSelectedDay() does not tell the listener. Rows after the month's last row are hidden. When
 * collapsed, only weekRow is shown.
 */
public class CollapsibleCalendar extends LinearLayout {

    public interface CalendarListener {
        /** A day was tapped and is now the selected day. */
        void onDaySelect();

        /** A day cell was tapped; view is the cell. */
        void onItemClick(View view);

        /** The grid was filled again (another month, or new limits). */
        void onDataUpdate();

        /** The shown month changed; read it with getMonth() and getYear(). */
        void onMonthChange();

        /** The shown week (row of the month, from 0) changed while collapsed. */
        void onWeekChange(int position);

        /** A tap selected a day other than the one selected before. */
        void onDayChanged();

        /** The header was tapped, which expands or collapses the calendar. */
        void onClickListener();
    }

    /** Days offered for selection: from today plus fromDays to today plus toDays. */
    public static class Params {
        private final int fromDays;
        private final int toDays;

        public Params(int fromDays, int toDays) {
            this.fromDays = fromDays;
            this.toDays = toDays;
        }
    }

    private static final int ROWS = 6;
    private static final int SELECTED_COLOR = 0xFF1E88E5;
    private static final int TEXT_COLOR = 0xFF212121;
    private static final int DISABLED_COLOR = 0xFFBDBDBD;

    private final TextView tvTitle;
    private final TextView ivExpand;
    private final LinearLayout[] rows = new LinearLayout[ROWS];
    private final TextView[][] cells = new TextView[ROWS][7];

    private final Calendar shown = Calendar.getInstance();
    private Day selectedDay;
    private Params params;
    private CalendarListener calendarListener;
    private boolean expanded = true;
    private int weekRow;

    public CollapsibleCalendar(Context context) {
        this(context, null);
    }

    /**
     * The attribute set is only passed to LinearLayout here, unlike the library, which reads its
     * own layout attributes such as its colours from it; here the colours are the fixed constants
     * above.
     */
    public CollapsibleCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        shown.set(Calendar.DAY_OF_MONTH, 1);

        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_VERTICAL);
        TextView prev = headerText("‹");
        tvTitle = headerText("");
        ivExpand = headerText("▾");
        TextView next = headerText("›");
        header.addView(prev, new LayoutParams(dp(48), dp(48)));
        header.addView(tvTitle, new LayoutParams(0, dp(48), 1f));
        header.addView(ivExpand, new LayoutParams(dp(48), dp(48)));
        header.addView(next, new LayoutParams(dp(48), dp(48)));
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        prev.setOnClickListener(v -> move(-1));
        next.setOnClickListener(v -> move(1));
        tvTitle.setOnClickListener(v -> headerClick());
        ivExpand.setOnClickListener(v -> headerClick());

        LinearLayout weekdays = new LinearLayout(context);
        String[] names = new DateFormatSymbols().getShortWeekdays();
        for (int i = 0; i < 7; i++) {
            TextView name = cellText(names[Calendar.SUNDAY + i]);
            name.setTextColor(DISABLED_COLOR);
            weekdays.addView(name, new LayoutParams(0, dp(32), 1f));
        }
        addView(weekdays, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        for (int r = 0; r < ROWS; r++) {
            rows[r] = new LinearLayout(context);
            for (int c = 0; c < 7; c++) {
                cells[r][c] = cellText("");
                rows[r].addView(cells[r][c], new LayoutParams(0, dp(40), 1f));
            }
            addView(rows[r], new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        render();
    }

    public void setCalendarListener(CalendarListener calendarListener) {
        this.calendarListener = calendarListener;
    }

    /** Selects day and shows its month, without telling the listener. */
    public void setSelectedDay(Day day) {
        selectedDay = day;
        shown.set(day.getYear(), day.getMonth(), 1);
        weekRow = rowOf(day.getDay());
        render();
    }

    public Day getSelectedDay() {
        return selectedDay;
    }

    public void setParams(Params params) {
        this.params = params;
        render();
        if (calendarListener != null) {
            calendarListener.onDataUpdate();
        }
    }

    /** The shown month, zero-based. */
    public int getMonth() {
        return shown.get(Calendar.MONTH);
    }

    public int getYear() {
        return shown.get(Calendar.YEAR);
    }

    public void setExpandIconVisible(boolean visible) {
        ivExpand.setVisibility(visible ? VISIBLE : GONE);
    }

    /** Shows the whole month; the change is immediate, duration is not animated. */
    public void expand(int duration) {
        expanded = true;
        render();
    }

    /** Shows only the selected day's week (or the week last shown); immediate like expand. */
    public void collapse(int duration) {
        expanded = false;
        render();
    }

    public boolean getExpanded() {
        return expanded;
    }

    private void headerClick() {
        if (expanded) {
            collapse(0);
        } else {
            expand(0);
        }
        if (calendarListener != null) {
            calendarListener.onClickListener();
        }
    }

    /** One month (expanded) or one week (collapsed) back or forward. */
    private void move(int step) {
        boolean monthChanged = true;
        if (expanded) {
            shown.add(Calendar.MONTH, step);
            weekRow = selectedDay != null && isShownMonth(selectedDay) ? rowOf(selectedDay.getDay()) : 0;
        } else if (weekRow + step < 0) {
            shown.add(Calendar.MONTH, -1);
            weekRow = rowOf(shown.getActualMaximum(Calendar.DAY_OF_MONTH));
        } else if (weekRow + step > rowOf(shown.getActualMaximum(Calendar.DAY_OF_MONTH))) {
            shown.add(Calendar.MONTH, 1);
            weekRow = 0;
        } else {
            weekRow += step;
            monthChanged = false;
        }
        render();
        if (calendarListener != null) {
            if (!expanded) {
                calendarListener.onWeekChange(weekRow);
            }
            if (monthChanged) {
                calendarListener.onMonthChange();
                calendarListener.onDataUpdate();
            }
        }
    }

    private void dayClick(View cell, int dayOfMonth) {
        Day previous = selectedDay;
        selectedDay = new Day(getYear(), getMonth(), dayOfMonth);
        weekRow = rowOf(dayOfMonth);
        render();
        if (calendarListener != null) {
            calendarListener.onItemClick(cell);
            calendarListener.onDaySelect();
            if (previous == null || previous.getYear() != selectedDay.getYear()
                    || previous.getMonth() != selectedDay.getMonth() || previous.getDay() != dayOfMonth) {
                calendarListener.onDayChanged();
            }
        }
    }

    private void render() {
        tvTitle.setText(new DateFormatSymbols().getMonths()[getMonth()] + " " + getYear());
        ivExpand.setText(expanded ? "▴" : "▾");
        int offset = firstColumn();
        int daysInMonth = shown.getActualMaximum(Calendar.DAY_OF_MONTH);
        Calendar today = Calendar.getInstance();
        for (int r = 0; r < ROWS; r++) {
            for (int c = 0; c < 7; c++) {
                TextView cell = cells[r][c];
                final int dayOfMonth = r * 7 + c - offset + 1;
                cell.setBackground(null);
                cell.setOnClickListener(null);
                cell.setClickable(false);
                if (dayOfMonth < 1 || dayOfMonth > daysInMonth) {
                    cell.setText("");
                    continue;
                }
                cell.setText(String.valueOf(dayOfMonth));
                boolean isToday = getYear() == today.get(Calendar.YEAR) && getMonth() == today.get(Calendar.MONTH)
                        && dayOfMonth == today.get(Calendar.DAY_OF_MONTH);
                cell.setTypeface(null, isToday ? Typeface.BOLD : Typeface.NORMAL);
                boolean selected = selectedDay != null && isShownMonth(selectedDay) && selectedDay.getDay() == dayOfMonth;
                if (selected) {
                    GradientDrawable circle = new GradientDrawable();
                    circle.setShape(GradientDrawable.OVAL);
                    circle.setColor(SELECTED_COLOR);
                    cell.setBackground(circle);
                    cell.setTextColor(Color.WHITE);
                } else {
                    cell.setTextColor(isOffered(dayOfMonth) ? TEXT_COLOR : DISABLED_COLOR);
                }
                if (isOffered(dayOfMonth)) {
                    cell.setOnClickListener(v -> dayClick(v, dayOfMonth));
                }
            }
        }
        int lastRow = rowOf(daysInMonth);
        for (int r = 0; r < ROWS; r++) {
            boolean visible = r <= lastRow && (expanded || r == weekRow);
            rows[r].setVisibility(visible ? VISIBLE : GONE);
        }
    }

    private boolean isOffered(int dayOfMonth) {
        if (params == null) {
            return true;
        }
        Calendar day = Calendar.getInstance();
        day.clear();
        day.set(getYear(), getMonth(), dayOfMonth);
        Calendar from = startOfToday();
        from.add(Calendar.DATE, params.fromDays);
        Calendar to = startOfToday();
        to.add(Calendar.DATE, params.toDays);
        return !day.before(from) && !day.after(to);
    }

    private static Calendar startOfToday() {
        Calendar now = Calendar.getInstance();
        Calendar today = Calendar.getInstance();
        today.clear();
        today.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        return today;
    }

    private boolean isShownMonth(Day day) {
        return day.getYear() == getYear() && day.getMonth() == getMonth();
    }

    /** The column (0 = Sunday) of the shown month's first day. */
    private int firstColumn() {
        Calendar first = (Calendar) shown.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        return first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
    }

    private int rowOf(int dayOfMonth) {
        return (firstColumn() + dayOfMonth - 1) / 7;
    }

    private TextView headerText(String text) {
        TextView view = cellText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        view.setTextColor(TEXT_COLOR);
        return view;
    }

    private TextView cellText(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        return view;
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
