/*
 * Holds the update-check reply under datas: the newest versionNumber, its memo text and an int
 * verStatus.
 */
package com.allatia.yaqi.ui.home.bean;

import com.allatia.yaqi.base.BaseBean;

/** Update check: newest version, its notes and whether it is forced. */
public class AppUpdateData extends BaseBean {
    private DatasBean datas;
    public DatasBean getDatas() { return datas; }
    public void setDatas(DatasBean datas) { this.datas = datas; }

    public static class DatasBean {
        /**
         * Kept as a String, so comparing it with the installed version takes parsing by the
         * caller.
         */
        private String versionNumber;
        public String getVersionNumber() { return versionNumber; }
        public void setVersionNumber(String versionNumber) { this.versionNumber = versionNumber; }
        private String memo;
        public String getMemo() { return memo; }
        public void setMemo(String memo) { this.memo = memo; }
        /**
         * An int, not a boolean; it reads 0 when never set.
         */
        private int verStatus;
        public int getVerStatus() { return verStatus; }
        public void setVerStatus(int verStatus) { this.verStatus = verStatus; }
    }
}
