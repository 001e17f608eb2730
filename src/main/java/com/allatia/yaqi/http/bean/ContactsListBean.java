/*
 * Holds one contact as four strings. contactDefault is kept as text rather than a boolean, so a
 * test for the default contact must compare strings; toString quotes every value.
 */
package com.allatia.yaqi.http.bean;

import java.io.Serializable;

public class ContactsListBean implements Serializable{

    public String contactDefault;
    public String contactId;
    public String contactName;
    public String contactPhone;

    @Override
    public String toString() {
        return "ContactsListBean{" +
                "contactDefault='" + contactDefault + '\'' +
                ", contactId='" + contactId + '\'' +
                ", contactName='" + contactName + '\'' +
                ", contactPhone='" + contactPhone + '\'' +
                '}';
    }
}
