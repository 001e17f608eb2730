/*
 * Describes an available app update as public mutable fields that a response parser fills
 * directly, with toString methods for logging.
 */
package com.allatia.yaqi.http.bean;

public class UpdateInfo {
    public String name;
    public String version;
    public String changelog;
    public String versionShort;
    public String build;
    public String installUrl;
    /**
     * A separate field from installUrl, and nothing here copies one into the other, so a reader
     * must check whichever one the response actually fills.
     */
    public String install_url;
    public String update_url;
    /**
     * Stays null when never assigned; toString then prints null for it, because string
     * concatenation renders a null reference as that text.
     */
    public BinaryBean binary;

    public static class BinaryBean {
        /**
         * Stays 0 when never set.
         */
        public long fsize;

        @Override
        public String toString() {
            return "BinaryBean{" +
                    "fsize=" + fsize +
                    '}';
        }
    }

    @Override
    public String toString() {
        return "UpdateInfo{" +
                "name='" + name + '\'' +
                ", version='" + version + '\'' +
                ", changelog='" + changelog + '\'' +
                ", versionShort='" + versionShort + '\'' +
                ", build='" + build + '\'' +
                ", installUrl='" + installUrl + '\'' +
                ", install_url='" + install_url + '\'' +
                ", update_url='" + update_url + '\'' +
                ", binary=" + binary +
                '}';
    }
}
