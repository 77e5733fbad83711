/*
 * Stand-in for Android-PickerView's IPickerViewData: an option that gives the picker its own text
 * (other options show their toString()).
 */
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
