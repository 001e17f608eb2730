/*
 * Wraps a stock count under datas; stock is an int, so an unset value reads as 0 rather than null.
 */
package com.allatia.yaqi.store.bean;

import com.allatia.yaqi.base.BaseBean;

/** Stock of a goods spec. */
public class InventoryBean extends BaseBean {
    private DatasBean datas;
    public DatasBean getDatas() { return datas; }
    public void setDatas(DatasBean datas) { this.datas = datas; }

    public static class DatasBean {
        private int stock;
        public int getStock() { return stock; }
        public void setStock(int stock) { this.stock = stock; }
    }
}
