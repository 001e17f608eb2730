package com.allatia.yaqi.bean;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.util.List;

/** Header block of the city picker (e.g. hot cities): its cities, title and index-bar tag. */
public class CityHeaderBean extends BaseIndexPinyinBean {
    private final List<String> cityList;
    private final String suspensionTag;
    private final String indexBarTag;

    public CityHeaderBean(List<String> cityList, String suspensionTag, String indexBarTag) {
        this.cityList = cityList;
        this.suspensionTag = suspensionTag;
        this.indexBarTag = indexBarTag;
    }

    public List<String> getCityList() { return cityList; }

    @Override
    public String getTarget() { return indexBarTag; }

    // The tag is already an index letter, so it is not converted to pinyin.
    public boolean isNeedToPinyin() { return false; }

    public String getSuspensionTag() { return suspensionTag; }
}
