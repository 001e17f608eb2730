/*
 * Picks the tenant ID to send for a given server base URL.
 */
package com.allatia.yaqi.utils;

public class UrlUtils {

    private static String tenantId;

    public static String tenantId(String baseUrl) {
        // Only an exact string match selects the first ID; any other URL, including one with a
        // trailing slash, gets the second, and a null baseUrl throws.
        if (baseUrl.equals("http://192.168.1.251:8888")) {
            tenantId = "YOUR_TEST_TENANT_ID";
        } else {
            tenantId = "YOUR_TENANT_ID";
        }
        return tenantId;
    }

}
