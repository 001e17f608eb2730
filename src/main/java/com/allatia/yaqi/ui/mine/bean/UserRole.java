/*
 * Maps each of the two role constants to a lowercase text value, read back through getUserRole.
 */
package com.allatia.yaqi.ui.mine.bean;

/**
 * 用户角色
 */

public enum UserRole {
    FREEDRIVER("freedriver"),
PASSENGER("passenger");

    private String value;
    UserRole(String value) {
        this.value = value;
    }
    /**
     * 拿到value
     */
    public String getUserRole() {
        return value;
    }
}
