package com.allatia.yaqi.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

/** One text item of a picker wheel. */
public class PickerViewData implements IPickerViewData {
    private final String content;

    public PickerViewData(String content) { this.content = content; }

    @Override
    public String getPickerViewText() { return content; }
}
