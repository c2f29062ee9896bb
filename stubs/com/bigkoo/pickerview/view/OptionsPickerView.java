// Stand-in for Android-PickerView's OptionsPickerView: up to three linked wheels (the second lists
// the items under the first's choice, the third those under the second's); confirm reports the indexes.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView extends BasePickerView {

    private final WheelView wheel1, wheel2, wheel3;
    private List<?> options2, options3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        wheel1 = addWheel();
        wheel2 = addWheel();
        wheel3 = addWheel();
        wheel1.setOnItemSelectedListener(index -> linkSecond());
        wheel2.setOnItemSelectedListener(index -> linkThird());
    }

    public void setPicker(List<?> options1Items, List<? extends List<?>> options2Items, List<? extends List<? extends List<?>>> options3Items) {
        options2 = options2Items;
        options3 = options3Items;
        wheel1.setAdapter(new ArrayWheelAdapter<>(options1Items));
        wheel2.setVisibility(options2 == null ? View.GONE : View.VISIBLE);
        wheel3.setVisibility(options3 == null ? View.GONE : View.VISIBLE);
        linkSecond();
    }

    private static List<?> at(List<?> lists, int index) {
        return lists != null && index < lists.size() ? (List<?>) lists.get(index) : new ArrayList<>();
    }

    private void linkSecond() {
        wheel2.setAdapter(new ArrayWheelAdapter<>(at(options2, wheel1.getValue())));
        linkThird();
    }

    private void linkThird() {
        wheel3.setAdapter(new ArrayWheelAdapter<>(at(at(options3, wheel1.getValue()), wheel2.getValue())));
    }

    @Override
    protected void onSubmit(View v) {
        // The listener is called with no null check here, unlike the library, which skips the call
        // when none is set.
        options.optionsSelectListener.onOptionsSelect(wheel1.getValue(), wheel2.getValue(), wheel3.getValue(), v);
    }
}
