/*
 * Shows a bottom-sheet picker for a year and a month. Years run from five before the current year
 * up to the current one. Months run to the current month for the current year and to December for
 * other years. initData runs from onCreateView, fills both wheels and starts them on the newest
 * year and month. Picking a year rebuilds the month wheel. On confirm the year and the two-digit
 * month text go to the listener, if one is set.
 */
package com.dorrivik.bdshshop.ui.fragment.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.dorrivik.baselibrary.utils.AppUtil;
import com.dorrivik.baselibrary.utils.DateUtil;
import com.dorrivik.bdshshop.R;

import java.util.ArrayList;
import java.util.List;

// 日期选择，年和月
public class SelectMonthDialog extends DialogFragment implements View.OnClickListener {

    Unbinder unbinder;
    Window window;
    View frView;

    @BindView(R.id.tvConfirm)
    TextView tvConfirm;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.wheelViewYear)
    WheelView wheelViewYear;
    @BindView(R.id.wheelViewMonth)
    WheelView wheelViewMonth;
    List<String> years;
    List<String> months;

    /**
     * Year from DateUtil at creation; it is the last entry of the year wheel.
     */
    int currentYear;
    /**
     * DateUtil.getMonth() plus one; getMonths lists months up to this value for the current year.
     */
    int currentMonth;
    int selectYear;
    /**
     * Month text exactly as shown on the wheel, zero-padded, for example 03.
     */
    private String selectMonth;

    OnConfirmClick onConfirmClick;//确定点击监听

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        frView = inflater.inflate(R.layout.dialog_fra_select_month, null);
        unbinder = ButterKnife.bind(this, frView);

        tvCancel.setOnClickListener(this::onClick);
        tvConfirm.setOnClickListener(this::onClick);

        initData();

        return frView;
    }

    public SelectMonthDialog setOnConfirmClick(OnConfirmClick onConfirmClick) {
        this.onConfirmClick = onConfirmClick;
        return this;
    }

    private void initData() {

        currentYear = DateUtil.getYear();
        selectYear = currentYear;

        // Adding one gives the bound getMonths counts up to: a getMonth of 2 becomes 3, so the
        // current year lists 01, 02 and 03.
        currentMonth = DateUtil.getMonth()+1;
        
        years = getYears();
        months = getMonths();
        // Matches the month the wheel starts on at the end of this method, so confirming without
        // touching the wheels returns the newest month.
        selectMonth = months.get(months.size() - 1);

        wheelViewYear.setCyclic(false);
        wheelViewMonth.setCyclic(false);

        wheelViewYear.setItemsVisibleCount(5);
        wheelViewMonth.setItemsVisibleCount(5);

        wheelViewYear.setAdapter(new ArrayWheelAdapter(years));
        wheelViewYear.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Picking a year rebuilds the month list. The current year is capped at
                // currentMonth, while other years get all twelve. The month wheel goes to its
                // last entry, which is then the selected month.
                selectYear = Integer.parseInt(years.get(index));
                months = getMonths();

                wheelViewMonth.setAdapter(new ArrayWheelAdapter(months));
                wheelViewMonth.setCurrentItem(months.size() - 1);
                selectMonth = months.get(months.size() - 1);
            }

        });
        wheelViewMonth.setAdapter(new ArrayWheelAdapter(months));
        wheelViewMonth.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                selectMonth = months.get(index);
            }

        });

        // Starts on the newest year and its last listed month; selectYear and selectMonth already
        // hold these values.
        wheelViewYear.setCurrentItem(years.size()-1);
        wheelViewMonth.setCurrentItem(months.size()-1);
    }

    /**
     * The current year and the five before it, oldest first: Y-5 through Y.
     */
    private List<String> getYears(){

        List<String> list = new ArrayList<>();
        // With the current year as Y, i goes 5 down to 0, giving six entries from Y-5 to Y.
        for(int i=5;i>=0;i--){

            list.add(currentYear-i+"");
        }
        return list;
    }

    /**
     * selectYear picks the range: 1 to currentMonth for the current year, 1 to 12 otherwise.
     * Values under 10 get a leading zero.
     */
    private List<String> getMonths(){

        List<String> list = new ArrayList<>();
        if(selectYear == currentYear){//是当前年

            for(int i=1;i<=currentMonth;i++){
                if(i < 10){
                    list.add("0"+i);
                }else {
                    list.add(i+"");
                }
            }
        }else {
            
            for(int i=1;i<13;i++){
                if(i < 10){
                    list.add("0"+i);
                }else {
                    list.add(i+"");
                }
            }
        } 
        
        return list;
    }

    @Override
    public void onResume() {
        super.onResume();
        window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setWindowAnimations(R.style.ani_bottom);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = AppUtil.getScreenWidth(getContext());
        window.setAttributes(layoutParams);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.tvCancel:
                dismiss();
                break;

            case R.id.tvConfirm:

                // The listener is optional; without one, confirm just closes the dialog.
                if (onConfirmClick != null) {
                    onConfirmClick.onConform(selectYear + "", selectMonth);
                }
                dismiss();

                break;
        }

    }

    public interface OnConfirmClick {
        void onConform(String year, String month);
    }

}
