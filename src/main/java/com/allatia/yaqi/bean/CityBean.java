package com.allatia.yaqi.bean;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

/** A city row of the city picker, indexed by the pinyin of its name. */
public class CityBean extends BaseIndexPinyinBean {
    private String city;

    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }

    @Override
    public String getTarget() { return city; }
}
