/*
 * Supplies picker rows: getPickerViewText shows each ShengBean's name, and its Shi entries each
 * hold a name and area list.
 */
package com.allatia.yaqi.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

public class ShengBean implements IPickerViewData {
    public String name;
    public List<Shi>    city;



    @Override
    public String getPickerViewText() {
        return name;
    }

    public static   class Shi {
       public String name;
        public List<String>    area;
    }
}
