// Stand-in for Android-PickerView (com.bigkoo.pickerview): a dialog picking a date and time on
// wheels (which ones: setType), starting at setDate and kept within setRangDate. returnData()
// reports the picked date to the select listener (the default bar's submit does that and closes).
// With setLayoutRes the picker shows that layout instead of the default bar, hands it to the
// CustomListener, and puts the wheels into its view with id "timepicker" if any, else at its end.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.listener.CustomListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TimePickerView extends BasePickerView {

    /** Which of year, month, day, hour, minute, second are shown. */
    public enum Type {
        ALL(true, true, true, true, true, true),
        YEAR_MONTH_DAY(true, true, true, false, false, false),
        HOURS_MINS(false, false, false, true, true, false),
        YEAR_MONTH_DAY_HOUR_MIN(true, true, true, true, true, false);

        final boolean[] shown;

        Type(boolean... shown) {
            this.shown = shown;
        }
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private Calendar date;
        private Calendar start;
        private Calendar end;
        private int layoutRes;
        private CustomListener customListener;
        private Type type = Type.ALL;
        private boolean centerLabel = true;
        private int dividerColor = 0xFFD5D5D5;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setDate(Calendar date) { this.date = date; return this; }

        public Builder setRangDate(Calendar start, Calendar end) {
            this.start = start;
            this.end = end;
            return this;
        }

        public Builder setLayoutRes(int layoutRes, CustomListener customListener) {
            this.layoutRes = layoutRes;
            this.customListener = customListener;
            return this;
        }

        public Builder setType(Type type) { this.type = type; return this; }

        public Builder isCenterLabel(boolean centerOnly) { centerLabel = centerOnly; return this; }

        public Builder setDividerColor(int color) { dividerColor = color; return this; }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};

    private final OnTimeSelectListener listener;
    private final Calendar picked = Calendar.getInstance();
    private final Calendar start;
    private final Calendar end;
    private final Wheel[] wheels = new Wheel[6];
    private int firstYear;

    private TimePickerView(Builder b) {
        super(b.context);
        listener = b.listener;
        start = b.start != null && b.end != null && !b.start.after(b.end) ? b.start : null;
        end = start != null ? b.end : null;
        if (b.date != null) picked.setTimeInMillis(b.date.getTimeInMillis());
        Wheel.OnSelectedListener onSelected = new Wheel.OnSelectedListener() {
            @Override public void onSelected(Wheel wheel, int index) {
                readWheels();
            }
        };
        List<Wheel> shown = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            wheels[i] = new Wheel(context);
            wheels[i].label = LABELS[i];
            wheels[i].centerLabel = b.centerLabel;
            wheels[i].dividerColor = b.dividerColor;
            wheels[i].listener = onSelected;
            if (b.type.shown[i]) shown.add(wheels[i]);
        }
        clampAndShow();
        LinearLayout row = wheelRow(shown.toArray(new Wheel[0]), 0xFFFFFFFF);
        if (b.layoutRes == 0) {
            setContentView(defaultLayout(row, 0xFFF5F5F5, 0xFF057DFF, 0xFF057DFF, new View.OnClickListener() {
                @Override public void onClick(View v) {
                    returnData();
                    dismiss();
                }
            }));
        } else {
            clickView = null;
            FrameLayout parent = new FrameLayout(context);
            View custom = LayoutInflater.from(context).inflate(b.layoutRes, parent, false);
            int slotId = context.getResources().getIdentifier("timepicker", "id", context.getPackageName());
            View slot = slotId == 0 ? null : custom.findViewById(slotId);
            if (slot instanceof ViewGroup) {
                ((ViewGroup) slot).addView(row);
            } else if (custom instanceof ViewGroup) {
                ((ViewGroup) custom).addView(row);
            } else {
                LinearLayout both = new LinearLayout(context);
                both.setOrientation(LinearLayout.VERTICAL);
                both.addView(custom);
                both.addView(row);
                custom = both;
            }
            if (b.customListener != null) b.customListener.customLayout(custom);
            setContentView(custom);
        }
    }

    /** Reports the picked date to the select listener. */
    public void returnData() {
        if (listener != null) listener.onTimeSelect(picked.getTime(), clickView);
    }

    private void readWheels() {
        Calendar c = (Calendar) picked.clone();
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.YEAR, firstYear + wheels[0].getSelected());
        c.set(Calendar.MONTH, wheels[1].getSelected());
        int day = Math.min(wheels[2].getSelected() + 1, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        c.set(Calendar.DAY_OF_MONTH, day);
        for (int i = 3; i < 6; i++) c.set(FIELDS[i], wheels[i].getSelected());
        picked.setTimeInMillis(c.getTimeInMillis());
        clampAndShow();
    }

    /** Keeps the picked date within the range, then sets every wheel to it. */
    private void clampAndShow() {
        if (start != null && picked.before(start)) picked.setTimeInMillis(start.getTimeInMillis());
        if (end != null && picked.after(end)) picked.setTimeInMillis(end.getTimeInMillis());
        firstYear = start != null ? start.get(Calendar.YEAR) : 1900;
        int lastYear = end != null ? end.get(Calendar.YEAR) : 2100;
        wheels[0].setItems(numbers(firstYear, lastYear, "%d"), picked.get(Calendar.YEAR) - firstYear);
        wheels[1].setItems(numbers(1, 12, "%02d"), picked.get(Calendar.MONTH));
        wheels[2].setItems(numbers(1, picked.getActualMaximum(Calendar.DAY_OF_MONTH), "%02d"),
                picked.get(Calendar.DAY_OF_MONTH) - 1);
        wheels[3].setItems(numbers(0, 23, "%02d"), picked.get(Calendar.HOUR_OF_DAY));
        wheels[4].setItems(numbers(0, 59, "%02d"), picked.get(Calendar.MINUTE));
        wheels[5].setItems(numbers(0, 59, "%02d"), picked.get(Calendar.SECOND));
    }

    private static List<String> numbers(int from, int to, String format) {
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) list.add(String.format(java.util.Locale.US, format, i));
        return list;
    }
}
