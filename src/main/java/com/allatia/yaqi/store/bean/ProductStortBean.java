/*
 * Holds a list of categories, each with an id, a name and an int isCheck; isCheck is 0 when unset,
 * and nothing here keeps only one entry set.
 */
package com.allatia.yaqi.store.bean;

import java.util.List;

/** Goods categories. */
public class ProductStortBean {
    private List<DatasBean> datas;
    public List<DatasBean> getDatas() { return datas; }
    public void setDatas(List<DatasBean> datas) { this.datas = datas; }

    /**
     * Entries are returned as stored, so setting isCheck on one changes the shared list.
     */
    public static class DatasBean {
        private String id;
        public String getId() { return id; }
        public void setId(String id) { this.id = id; }
        private String name;
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        private int isCheck;
        public int getIsCheck() { return isCheck; }
        public void setIsCheck(int isCheck) { this.isCheck = isCheck; }
    }
}
