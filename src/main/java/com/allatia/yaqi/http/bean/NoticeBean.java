/*
 * Holds a notice with id and createDate as longs and type, title and url as strings; toString
 * quotes only the three strings.
 */
package com.allatia.yaqi.http.bean;

public class NoticeBean {

    public long id;
    public String type;
    public String title;
    public long createDate;
    public String url;

    @Override
    public String toString() {
        return "NoticeBean{" +
                "id=" + id +
                ", type='" + type + '\'' +
                ", title='" + title + '\'' +
                ", createDate=" + createDate +
                ", url='" + url + '\'' +
                '}';
    }
}
