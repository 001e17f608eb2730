// Stand-in for the PickerView library (not served here): an option that gives its own label.
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
