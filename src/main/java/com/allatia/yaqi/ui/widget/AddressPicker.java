/*
 * Reads the province.json asset with Gson on each call to show and flattens it into three parallel
 * lists (province beans, city names per province, area names per city) for an
 * OptionsAddressPickerView. When the user confirms, the chosen indexes are looked up in those
 * lists to build a space-separated text, and both the text and the raw indexes go to the listener.
 * A static field holds the instance that getInstance hands out; the dismiss listener installed in
 * show resets it.
 */
package com.allatia.yaqi.ui.widget;

import android.content.Context;

import com.bigkoo.pickerview.OptionsAddressPickerView;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.allatia.yaqi.bean.ShengBean;
import com.allatia.yaqi.utils.GetJsonDataUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Three-level province, city and area picker built from the province.json asset. getInstance
 * shares one instance for the same context until it is dismissed.
 */
public class AddressPicker {
    /**
     * Returned by getInstance; set back to null when the picker is dismissed, so the next
     * getInstance builds a fresh picker.
     */
    private static AddressPicker addressPicker;
    private Context mContext;
    private OptionsAddressPickerView mPickerView;
    private OnItemSelectedListener mOnItemSelectedListener;
    /**
     * The three lists are indexed in parallel: options2Items.get(p) holds the city names of
     * province p, and options3Items.get(p).get(c) holds the area names of city c in that province.
     */
    private ArrayList<ShengBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    public AddressPicker(Context context) {
        mContext = context;
        mPickerView = new OptionsAddressPickerView<>(context);
        mPickerView.setCancelable(true);
    }

    public static AddressPicker getInstance(Context context) {
        // A call with a different context replaces the shared instance instead of reusing one
        // bound to another context.
        if (addressPicker == null || addressPicker.mContext != context) {
            addressPicker = new AddressPicker(context);
        }
        return addressPicker;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        mOnItemSelectedListener = onItemSelectedListener;
    }

    /**
     * option1, option2 and option3 are the province, city and area indexes shown as selected when
     * the picker opens.
     */
    public void show(int option1, int option2, int option3) {
        //  得到数据
        String JsonData = new GetJsonDataUtil().getJson(mContext, "province.json");
        Gson gson = new Gson();
        Type type = new TypeToken<List<ShengBean>>() {
        }.getType();
        ArrayList<ShengBean> shengList = gson.fromJson(JsonData, type);
        options1Items = shengList;
        for (int i = 0; i < shengList.size(); i++) {//遍历省份
            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）
            for (int c = 0; c < shengList.get(i).city.size(); c++) {//遍历该省份的所有城市
                String cityName = shengList.get(i).city.get(c).name;
                cityList.add(cityName);//添加城市
                ArrayList<String> city_AreaList = new ArrayList<>();//该城市的所有地区列表
                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (shengList.get(i).city.get(c).area != null && shengList.get(i).city.get(c).area.size() != 0) {
                    city_AreaList.addAll(shengList.get(i).city.get(c).area);
                } else {
                    city_AreaList.add("");
                }
                // The area lists are added in city order, so the area list at index c belongs to
                // the city name at index c of cityList.
                province_AreaList.add(city_AreaList);//添加该省所有地区数据
            }
            options2Items.add(cityList);
            options3Items.add(province_AreaList);
        }

        mPickerView.setPicker(options1Items, options2Items, options3Items, true);
        mPickerView.setTitle("请选择地区");
        mPickerView.setCyclic(false, false, false);
        mPickerView.setCancelable(true);
        mPickerView.setSelectOptions(option1, option2, option3);
        mPickerView.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                // Clearing the static field here means a dismissed picker is never returned again
                // by getInstance.
                addressPicker = null;
            }
        });
        //监听确定选择按钮
        mPickerView.setOnoptionsSelectListener(new OptionsAddressPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3) {
                // For a selection of (0, 1, 2) the text is the name of province 0, the second city
                // of that province and the third area of that city, joined by single spaces; a
                // city with no areas contributes an empty string.
                String tx = options1Items.get(options1).name
                        + " " + options2Items.get(options1).get(options2)
                        + " " + options3Items.get(options1).get(options2).get(options3);
                // No null check is made, so a listener must be set before the user confirms a
                // selection.
                mOnItemSelectedListener.onItemSelected(tx);
                mOnItemSelectedListener.onItemSelected(options1, options2, options3);
            }
        });

        mPickerView.show();
    }

    public boolean isShow() {
        return mPickerView.isShowing();
    }

    public void dissmiss() {
        mPickerView.dismiss();
    }

    public interface OnItemSelectedListener {
        void onItemSelected(String selectedItemText);

        void onItemSelected(int options1, int options2, int options3);
    }


}
