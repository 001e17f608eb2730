/*
 * Holds update-check data: version strings, download and shortcut links, a description and a
 * boolean saying whether a newer build exists. The flag is stored as given, and nothing here
 * compares buildVersion or buildVersionNo to decide it. toString quotes all strings and prints the
 * flag bare.
 */
package com.allatia.yaqi.http.bean;

public class UpdateBean {

    public String buildBuildVersion;
    public String downloadURL;
    public boolean buildHaveNewVersion;
    public String buildVersionNo;
    public String buildVersion;
    public String buildShortcutUrl;
    public String buildUpdateDescription;

    @Override
    public String toString() {
        return "UpdateBean{" +
                "buildBuildVersion='" + buildBuildVersion + '\'' +
                ", downloadURL='" + downloadURL + '\'' +
                ", buildHaveNewVersion=" + buildHaveNewVersion +
                ", buildVersionNo='" + buildVersionNo + '\'' +
                ", buildVersion='" + buildVersion + '\'' +
                ", buildShortcutUrl='" + buildShortcutUrl + '\'' +
                ", buildUpdateDescription='" + buildUpdateDescription + '\'' +
                '}';
    }
}
