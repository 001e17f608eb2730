package com.allatia.yaqi.store.bean;

/** Event-bus message: a code and an optional payload. */
public class Event {
    private final int code;
    private final Object data;

    public Event(int code) { this(code, null); }

    public Event(int code, Object data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() { return code; }
    public Object getData() { return data; }
}
