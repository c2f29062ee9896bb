// Stand-in for Android-PickerView's TimePickerView: wheels for year, month, day, hour, minute and
// second (those the type shows) within the range, opened at the date; confirm reports the date.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerView extends BasePickerView {

    private static final String[] UNITS = {"年", "月", "日", "时", "分", "秒"};
    private final WheelView[] wheels = new WheelView[6];
    private final Calendar start, end;

    public TimePickerView(PickerOptions options) {
        super(options);
        start = options.startDate != null ? options.startDate : new Calendar.Builder().setDate(1900, 0, 1).build();
        end = options.endDate != null ? options.endDate : new Calendar.Builder().setDate(2100, 11, 31).build();
        Calendar date = options.date != null ? options.date : Calendar.getInstance();
        // Months always run from 1 to 12 and days from 1, even in the first and last year of the
        // range, unlike the library, which narrows those wheels to the range there; here onSubmit
        // instead pulls a pick outside the range to its nearest end.
        int[] from = {start.get(Calendar.YEAR), 1, 1, 0, 0, 0};
        int[] to = {end.get(Calendar.YEAR), 12, 31, 23, 59, 59};
        int[] value = {date.get(Calendar.YEAR), date.get(Calendar.MONTH) + 1, date.get(Calendar.DAY_OF_MONTH),
                date.get(Calendar.HOUR_OF_DAY), date.get(Calendar.MINUTE), date.get(Calendar.SECOND)};
        for (int i = 0; i < 6; i++) {
            wheels[i] = addWheel();
            wheels[i].setVisibility(options.type[i] ? View.VISIBLE : View.GONE);
            fill(i, from[i], to[i]);
            wheels[i].setCurrentItem(Math.max(0, value[i] - from[i]));
        }
        fillDays();
        wheels[0].setOnItemSelectedListener(index -> fillDays());
        wheels[1].setOnItemSelectedListener(index -> fillDays());
    }

    private void fill(int wheel, int from, int to) {
        List<String> labels = new ArrayList<>();
        for (int v = from; v <= to; v++) {
            labels.add(v + UNITS[wheel]);
        }
        wheels[wheel].setAdapter(new ArrayWheelAdapter<>(labels));
    }

    private void fillDays() {
        int day = wheels[2].getValue();
        int days = new Calendar.Builder().setDate(start.get(Calendar.YEAR) + wheels[0].getValue(), wheels[1].getValue(), 1)
                .build().getActualMaximum(Calendar.DAY_OF_MONTH);
        fill(2, 1, days);
        wheels[2].setCurrentItem(Math.min(day, days - 1));
    }

    @Override
    protected void onSubmit(View v) {
        Calendar chosen = Calendar.getInstance();
        chosen.set(start.get(Calendar.YEAR) + wheels[0].getValue(), wheels[1].getValue(), wheels[2].getValue() + 1,
                wheels[3].getValue(), wheels[4].getValue(), wheels[5].getValue());
        if (chosen.before(start)) chosen = start;
        if (chosen.after(end)) chosen = end;
        options.timeSelectListener.onTimeSelect(chosen.getTime(), v);
    }
}
