/*
 * Static wrappers over fastjson that parse a JSON string into a given class and serialize a map or
 * any object to a JSON string.
 */
package com.allatia.yaqi.utils;

import com.alibaba.fastjson.JSON;

import java.util.Map;

/**
 * JSON helpers over fastjson.
 */
public class FastJsonUtil {

    public static <T> T jsonString2Bean(String json, Class<T> cls) {
        return JSON.parseObject(json, cls);
    }

    public static String mapToJson(Map<String, Object> map) {
        return JSON.toJSONString(map);
    }

    public static String toJsonString(Object object) {
        return JSON.toJSONString(object);
    }
}
