/*
 * Shows a bottom-anchored picker with three wheels for a category tree and reports the chosen
 * wheel positions when the user confirms. The first and second wheels come from one nested list,
 * given through setData: each entry's name goes on the first wheel, and its items' names go on the
 * second. The third wheel comes from a separate flat list, given through setThirldData, which can
 * be replaced while the dialog is open. onResume dismisses the dialog when setData was never
 * called and otherwise runs initData to build all wheels. Moving the first or second wheel resets
 * the lower selection indexes and passes the current second-level item's id to the first-class
 * listener.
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
import com.dorrivik.baselibrary.utils.ListUtil;
import com.dorrivik.bdshshop.R;
import com.dorrivik.bdshshop.bean.DataListBean;

import java.util.ArrayList;
import java.util.List;

public class SelectClassifyThirdDialogFra extends DialogFragment implements View.OnClickListener {

    Unbinder unbinder;
    Window window;
    View frView;

    @BindView(R.id.tvConfirm)
    TextView tvConfirm;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.wheelViewFirst)
    WheelView wheelViewFirst;
    @BindView(R.id.wheelViewSecond)
    WheelView wheelViewSecond;
    @BindView(R.id.wheelViewThird)
    WheelView wheelViewThird;
    List<String> firsts;//一级
    List<String> seconds;//二级
    List<String> third;//三级

    /**
     * Index into firstData for the first wheel; getSeconds reads it, so it must be updated before
     * getSeconds is called.
     */
    int selectFirst;
    /**
     * Start at 0 so a confirm without touching the wheels reports the first entry of each level.
     */
    int selectSecond = 0;
    int selectThird = 0;

    OnConfirmClick onConfirmClick;//确定点击监听
    /**
     * Nested source: an entry's name is a first-wheel label, and its items list supplies the
     * second-wheel labels.
     */
    List<DataListBean> firstData;
    /**
     * Flat source for the third wheel; getThird reads its size, so it has to be set by the time
     * initData runs.
     */
    List<DataListBean> thirdData;

    private onSelectFirstClassListener onSelectFirstClassListener;

    /**
     * Receives the id of the second-level item at (selectFirst, selectSecond) each time either of
     * the upper wheels moves.
     */
    public interface onSelectFirstClassListener {
        void OnSelectFirst(String firstId);
    }

    public void setOnSelectFirstClassListener(SelectClassifyThirdDialogFra.onSelectFirstClassListener l) {
        this.onSelectFirstClassListener = l;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // A window feature must be requested before the dialog's content is set up, so this comes
        // before inflating.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Inflated without a parent; the dialog window's size, gravity and animation are set later
        // in onResume.
        frView = inflater.inflate(R.layout.dialog_fra_select_classify, null);
        unbinder = ButterKnife.bind(this, frView);

        tvCancel.setOnClickListener(this::onClick);
        tvConfirm.setOnClickListener(this::onClick);

        return frView;
    }

    public SelectClassifyThirdDialogFra setOnConfirmClick(OnConfirmClick onConfirmClick) {
        this.onConfirmClick = onConfirmClick;
        return this;
    }

    public SelectClassifyThirdDialogFra setData(List<DataListBean> _data) {
        this.firstData = _data;
        return this;
    }

    /**
     * Replaces the third-level list. If the views are bound, the third wheel is rebuilt at once
     * and moved to its first entry. Otherwise only the field is stored, and initData reads it on
     * the next resume.
     */
    public SelectClassifyThirdDialogFra setThirldData(List<DataListBean> _data) {
        this.thirdData = _data;
        if (wheelViewThird != null) {
            third = getThird();
            ArrayWheelAdapter adapter = new ArrayWheelAdapter(third);
            wheelViewThird.setAdapter(adapter);
            wheelViewThird.setCurrentItem(0);
        }
        return this;
    }

    /**
     * Builds the adapters and listeners for all three wheels from the current data. It runs on
     * every onResume, so each resume rebuilds the wheels and keeps the stored selection indexes.
     */
    private void initData() {

        firsts = getFirsts();
        seconds = getSeconds();

        third = getThird();

        wheelViewFirst.setCyclic(false);
        wheelViewSecond.setCyclic(false);
        wheelViewThird.setCyclic(false);

        wheelViewFirst.setItemsVisibleCount(5);
        wheelViewSecond.setItemsVisibleCount(5);
        wheelViewThird.setItemsVisibleCount(5);

        wheelViewFirst.setAdapter(new ArrayWheelAdapter(firsts));
        wheelViewFirst.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                selectFirst = index;
                seconds = getSeconds();
                // A new first level rebuilds the second-level names for that index and sets the
                // lower selections back to 0, or to -1 when that entry has no second level.
                if (ListUtil.isEmpty(seconds)) {
                    selectSecond = -1;
                    selectThird = -1;
                } else {
                    selectSecond = 0;
                    selectThird = 0;
                }
                wheelViewSecond.setAdapter(new ArrayWheelAdapter(seconds));
                wheelViewSecond.setCurrentItem(0);
                // Looks up the id at the new first level and selectSecond, which is 0 here, or -1
                // for an empty second level. Any exception from the lookup or from a missing
                // listener is caught and printed, so with -1 nothing is reported.
                try {
                    onSelectFirstClassListener.OnSelectFirst(firstData.get(index).items.get(selectSecond).id);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        });
        wheelViewSecond.setAdapter(new ArrayWheelAdapter(seconds));
        wheelViewSecond.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // A new second level restarts the third level at index 0 before the listener is
                // told.
                selectSecond = index;
                selectThird = 0;
                try {
                    onSelectFirstClassListener.OnSelectFirst(firstData.get(selectFirst).items.get(selectSecond).id);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        ArrayWheelAdapter adapter = new ArrayWheelAdapter(third);
        wheelViewThird.setAdapter(adapter);
        wheelViewThird.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                selectThird = index;
            }
        });
    }

    /**
     * One label per firstData entry, in list order; an empty firstData gives an empty wheel.
     */
    private List<String> getFirsts() {
        //  获取一级分类名称
        List<String> list = new ArrayList<>();
        for (int i = 0; i < firstData.size(); i++) {
            list.add(firstData.get(i).name);
        }
        return list;
    }

    /**
     * Labels of the items under firstData[selectFirst]; an entry with an empty items list yields
     * an empty list, which the first-wheel listener turns into -1 selections.
     */
    private List<String> getSeconds() {
        //  获取所选一级分类下的二级分类名称
        List<String> list = new ArrayList<>();
        for (int i = 0; i < firstData.get(selectFirst).items.size(); i++) {
            list.add(firstData.get(selectFirst).items.get(i).name);
        }
        return list;
    }

    /**
     * One label per thirdData entry, in list order.
     */
    private List<String> getThird() {
        //  获取三级分类名称
        List<String> list = new ArrayList<>();
        for (int i = 0; i < thirdData.size(); i++) {
            list.add(thirdData.get(i).name);
        }
        return list;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The window is styled on every resume, before the data check: transparent background,
        // bottom gravity, the ani_bottom animation and full screen width.
        window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setWindowAnimations(R.style.ani_bottom);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = AppUtil.getScreenWidth(getContext());
        window.setAttributes(layoutParams);
        // Without setData there is nothing to show, so the dialog closes right after it appears.
        if (firstData == null) {
            dismiss();
            return;
        }
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views to null, which is why setThirldData checks wheelViewThird before
        // touching it.
        unbinder.unbind();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.tvCancel:
                dismiss();
                break;

            case R.id.tvConfirm:

                // Reports raw wheel positions, -1 for the lower levels of a first level without a
                // second. A wheel the user never moved reports 0.
                onConfirmClick.onConform(selectFirst, selectSecond, selectThird);

                dismiss();

                break;
        }

    }

    /**
     * Gets the three wheel indexes as kept in the select fields, not ids or labels.
     */
    public interface OnConfirmClick {
        void onConform(int selectFirst, int selectSecond, int selectThird);
    }

}
