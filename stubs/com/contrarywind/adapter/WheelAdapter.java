// Stand-in for Android-PickerView's (contrarywind) WheelAdapter: the items a WheelView shows.
package com.contrarywind.adapter;

public interface WheelAdapter {
    int getItemsCount();

    Object getItem(int index);
}
