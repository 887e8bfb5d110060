// Stand-in for OkGo (not served): a small HTTP client over OkHttp 3 -- GET/POST builders with
// params, tags, multipart upload with progress and cache modes; callbacks on the main thread.
package com.lzy.okgo;

import android.app.Application;

import com.lzy.okgo.cache.CacheStore;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public class OkGo {

    private static final long TIME_OUT_SECONDS = 60;

    private static volatile OkGo sInstance;

    private final OkHttpClient mOkHttpClient = new OkHttpClient.Builder()
            .connectTimeout(TIME_OUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(TIME_OUT_SECONDS, TimeUnit.SECONDS)
            .writeTimeout(TIME_OUT_SECONDS, TimeUnit.SECONDS)
            .build();
    /** 进行中的请求，按 tag 取消 */
    private final Set<Call> mCalls = Collections.newSetFromMap(new ConcurrentHashMap<Call, Boolean>());
    private volatile CacheStore mCacheStore = new CacheStore(null);

    public static OkGo getInstance() {
        if (sInstance == null) {
            synchronized (OkGo.class) {
                if (sInstance == null) {
                    sInstance = new OkGo();
                }
            }
        }
        return sInstance;
    }

    /**
     * 缓存放到应用的缓存目录
     */
    public OkGo init(Application app) {
        mCacheStore = new CacheStore(new File(app.getCacheDir(), "okgo"));
        return this;
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    /**
     * 取消 tag 相同的请求，它们不再回调
     */
    public void cancelTag(Object tag) {
        // Only calls registered through addCall can be cancelled here, while OkGo cancels by tag
        // through the queued and running calls of the OkHttp client's dispatcher.
        if (tag == null) return;
        for (Call lCall : mCalls) {
            if (tag.equals(lCall.request().tag())) lCall.cancel();
        }
    }

    /**
     * 取消所有请求，它们不再回调
     */
    public void cancelAll() {
        for (Call lCall : mCalls) {
            lCall.cancel();
        }
    }

    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }

    public CacheStore getCacheStore() {
        return mCacheStore;
    }

    public void addCall(Call call) {
        mCalls.add(call);
    }

    public void removeCall(Call call) {
        mCalls.remove(call);
    }
}
