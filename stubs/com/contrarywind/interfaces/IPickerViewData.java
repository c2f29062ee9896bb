// Stand-in for Android-PickerView's (contrarywind) IPickerViewData: an item that gives its own wheel label.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
