// Stand-in for OkGo (not served): the cache modes the app uses.
package com.lzy.okgo.cache;

/**
 * 缓存模式
 */
public enum CacheMode {
    /** 不使用缓存 */
    NO_CACHE,
    /** 先请求网络，请求失败（连接失败或服务器错误）时读取缓存 */
    REQUEST_FAILED_READ_CACHE,
    /** 先读取缓存（有则回调 onCacheSuccess），然后请求网络 */
    FIRST_CACHE_THEN_REQUEST
}
