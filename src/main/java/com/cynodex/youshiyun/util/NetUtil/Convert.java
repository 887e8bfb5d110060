/*
 * Parses network JSON with the tolerant Gson from JsonUtils, built once on first use and kept in a
 * static field.
 */
package com.cynodex.youshiyun.util.NetUtil;

import com.google.gson.Gson;
import com.cynodex.youshiyun.util.JsonUtils;

import java.lang.reflect.Type;

/**
 * 网络返回的json转成对象，用带默认值容错的Gson（见 {@link JsonUtils#buildGson()}）。
 * 与JsonUtils不同，解析失败时直接抛出异常，让请求走onError。
 */
public class Convert {
    private static Gson sGson;

    private static Gson gson() {
        // Lazy creation without locking; the first call pays the cost of building the Gson.
        if (sGson == null) {
            sGson = JsonUtils.buildGson();
        }
        return sGson;
    }

    public static <T> T fromJson(String json, Type type) {
        return gson().fromJson(json, type);
    }
}
