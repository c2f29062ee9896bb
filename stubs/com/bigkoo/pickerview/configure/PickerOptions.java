// Stand-in for Android-PickerView's PickerOptions: what the builders collect for the picker views.
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public Context context;
    public OnTimeSelectListener timeSelectListener;
    public OnOptionsSelectListener optionsSelectListener;
    public Calendar startDate, endDate, date;
    /**
     * All six wheels start on here, while the library turns on only year, month and day.
     */
    public boolean[] type = {true, true, true, true, true, true};
    public String title = "";
    public int cancelColor = 0xFF057DFF, submitColor = 0xFF057DFF, titleBgColor = 0xFFF5F5F5, textColorCenter = 0xFF2A2A2A;
    public int textSizeContent = 18;
}
