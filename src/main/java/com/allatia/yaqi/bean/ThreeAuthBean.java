/*
 * Holds a check result at two levels: an outer int code and message, and a nested ValueBean with
 * its own int bizCode and message.
 */
package com.allatia.yaqi.bean;

/** Three-factor (name, ID, phone) check result. */
public class ThreeAuthBean {
    private int code;
    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }
    private String message;
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    private ValueBean value;
    public ValueBean getValue() { return value; }
    public void setValue(ValueBean value) { this.value = value; }

    /**
     * The nested value is null until set, so reading bizCode needs a null check on getValue()
     * first.
     */
    public static class ValueBean {
        private int bizCode;
        public int getBizCode() { return bizCode; }
        public void setBizCode(int bizCode) { this.bizCode = bizCode; }
        private String message;
        public String getMessage() { return message; }
        public void setMessage(String message) { this.message = message; }
    }
}
