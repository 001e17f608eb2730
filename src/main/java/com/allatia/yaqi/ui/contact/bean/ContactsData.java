/*
 * Holds a list of contacts, each with an id, a name, a phone number and a default marker, all
 * stored as strings.
 */
package com.allatia.yaqi.ui.contact.bean;

import com.allatia.yaqi.base.BaseBean;

import java.util.List;

/** Emergency contacts. */
public class ContactsData extends BaseBean {
    /**
     * This is null, not empty, when the payload was never set; treat that case as having no
     * contacts.
     */
    private List<DatasBean> datas;
    public List<DatasBean> getDatas() { return datas; }
    public void setDatas(List<DatasBean> datas) { this.datas = datas; }

    public static class DatasBean {
        private String contactId;
        public String getContactId() { return contactId; }
        public void setContactId(String contactId) { this.contactId = contactId; }
        private String contactName;
        public String getContactName() { return contactName; }
        public void setContactName(String contactName) { this.contactName = contactName; }
        private String contactPhone;
        public String getContactPhone() { return contactPhone; }
        public void setContactPhone(String contactPhone) { this.contactPhone = contactPhone; }
        /**
         * The default marker is text, so testing it means comparing strings rather than reading a
         * boolean.
         */
        private String contactDefault;
        public String getContactDefault() { return contactDefault; }
        public void setContactDefault(String contactDefault) { this.contactDefault = contactDefault; }
    }
}
