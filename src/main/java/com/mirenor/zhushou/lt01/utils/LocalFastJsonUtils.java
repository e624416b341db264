package com.mirenor.zhushou.lt01.utils;

import com.alibaba.fastjson.JSON;

/**
 * Turns a JSON text into a bean with fastjson.
 */
public class LocalFastJsonUtils {

    /**
     * The target class's field names must match the JSON keys.
     */
    public static <T> T JsonToObject(String json, Class<T> type) {
        return JSON.parseObject(json, type);
    }
}
