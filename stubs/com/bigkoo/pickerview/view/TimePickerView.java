/*
 * Stand-in for Android-PickerView 4.1's TimePickerView: six wheels (year, month, day, hour, min,
 * second; those set by setType are shown, the others keep their values) limited to the range of
 * setRangDate (1900 to 2100 without one) and linked, so each wheel offers only the values the
 * wheels above it allow (days of the chosen month, hours of the range's first or last day, ...).
 * It starts at the builder's date (now without one) or setDate. returnData() gives the wheels'
 * values as a Date to OnTimeSelectListener.onTimeSelect.
 */
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerView extends BasePickerView {

    private static final String[] NAMES = {"year", "month", "day", "hour", "min", "second"};

    private final WheelView[] wheels;
    private final int[] start;
    private final int[] end;
    private final int[] lows = new int[6];
    private boolean updating;

    public TimePickerView(PickerOptions options) {
        super(options);
        wheels = initLayout(NAMES);
        Calendar from = options.startDate;
        Calendar to = options.endDate;
        if (from == null) {
            from = Calendar.getInstance();
            from.set(1900, 0, 1, 0, 0, 0);
        }
        if (to == null) {
            to = Calendar.getInstance();
            to.set(2100, 11, 31, 23, 59, 59);
        }
        start = fields(from);
        end = fields(to);
        for (int i = 0; i < 6; i++) {
            wheels[i].setVisibility(options.type[i] ? View.VISIBLE : View.GONE);
            wheels[i].setLabel(options.label[i]);
            wheels[i].setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    if (!updating) {
                        apply(values());
                    }
                }
            });
        }
        setDate(options.date != null ? options.date : Calendar.getInstance());
    }

    private static int[] fields(Calendar c) {
        return new int[]{c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH),
                c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND)};
    }

    private int[] values() {
        int[] v = new int[6];
        for (int i = 0; i < 6; i++) {
            v[i] = lows[i] + wheels[i].getCurrentItem();
        }
        return v;
    }

    public void setDate(Calendar date) {
        apply(fields(date));
    }

    /** Sets every wheel's range from the values above it, keeping each value inside its range. */
    private void apply(int[] wanted) {
        updating = true;
        int[] chosen = new int[6];
        boolean atStart = true;
        boolean atEnd = true;
        for (int level = 0; level < 6; level++) {
            int lo;
            int hi;
            switch (level) {
                case 0:
                    lo = start[0];
                    hi = end[0];
                    break;
                case 1:
                    lo = 1;
                    hi = 12;
                    break;
                case 2:
                    Calendar c = Calendar.getInstance();
                    c.clear();
                    c.set(chosen[0], chosen[1] - 1, 1);
                    lo = 1;
                    hi = c.getActualMaximum(Calendar.DAY_OF_MONTH);
                    break;
                case 3:
                    lo = 0;
                    hi = 23;
                    break;
                default:
                    lo = 0;
                    hi = 59;
            }
            if (atStart) {
                lo = Math.max(lo, start[level]);
            }
            if (atEnd) {
                hi = Math.min(hi, end[level]);
            }
            hi = Math.max(hi, lo);
            chosen[level] = Math.max(lo, Math.min(hi, wanted[level]));
            atStart = atStart && chosen[level] == start[level];
            atEnd = atEnd && chosen[level] == end[level];
            List<String> items = new ArrayList<String>();
            for (int v = lo; v <= hi; v++) {
                items.add(String.valueOf(v));
            }
            lows[level] = lo;
            wheels[level].setItems(items);
            wheels[level].setCurrentItem(chosen[level] - lo);
        }
        updating = false;
    }

    @Override
    public void returnData() {
        if (options.timeSelectListener == null) {
            return;
        }
        int[] v = values();
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(v[0], v[1] - 1, v[2], v[3], v[4], v[5]);
        options.timeSelectListener.onTimeSelect(c.getTime(), contentContainer);
    }
}
