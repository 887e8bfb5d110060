// Stand-in for OkGo (not served): what GET and POST requests share -- url, tag, params, cache mode --
// and the running of a request over OkHttp 3: work on OkHttp's dispatcher threads, callbacks posted
// to the main thread, cancelled requests silent.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.cache.CacheStore;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.exception.HttpException;
import com.lzy.okgo.exception.StorageException;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Protocol;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

public abstract class Request<T, R extends Request> {

    private static final long PROGRESS_INTERVAL_MS = 100;

    protected final String mUrl;
    protected Object mTag;
    protected CacheMode mCacheMode = CacheMode.NO_CACHE;
    /** 参数，同名参数后设的替换先设的；值为 null 的不发送 */
    protected final Map<String, String> mParams = new LinkedHashMap<>();

    protected Request(String url) {
        mUrl = url;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        mTag = tag;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R cacheMode(CacheMode cacheMode) {
        mCacheMode = cacheMode;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(String key, String value) {
        if (key != null && value != null) mParams.put(key, value);
        return (R) this;
    }

    public R params(String key, int value) {
        return params(key, String.valueOf(value));
    }

    public R params(String key, long value) {
        return params(key, String.valueOf(value));
    }

    @SuppressWarnings("unchecked")
    public R params(Map<String, String> params) {
        if (params != null) {
            for (Map.Entry<String, String> lEntry : params.entrySet()) {
                params(lEntry.getKey(), lEntry.getValue());
            }
        }
        return (R) this;
    }

    /**
     * 地址加上全部参数（查询串）
     */
    protected HttpUrl urlWithParams() {
        HttpUrl.Builder lBuilder = HttpUrl.get(mUrl).newBuilder();
        for (Map.Entry<String, String> lEntry : mParams.entrySet()) {
            lBuilder.addQueryParameter(lEntry.getKey(), lEntry.getValue());
        }
        return lBuilder.build();
    }

    /**
     * 生成 OkHttp 请求（地址、方法、请求体）
     */
    protected abstract okhttp3.Request.Builder generateRequest() throws StorageException;

    /**
     * 异步执行：onStart 在当前线程，convertResponse 在子线程，其余回调在主线程
     */
    public void execute(Callback<T> callback) {
        new Exchange(callback).start();
    }

    /**
     * 一次请求的执行过程
     */
    private class Exchange implements okhttp3.Callback, Runnable {
        private final Callback<T> mCallback;
        private final Handler mHandler = new Handler(Looper.getMainLooper());
        private final OkGo mOkGo = OkGo.getInstance();
        private final CacheStore mCacheStore = mOkGo.getCacheStore();
        private String mCacheKey;
        private Call mCall;

        Exchange(Callback<T> callback) {
            mCallback = callback;
        }

        void start() {
            mCallback.onStart(Request.this);
            okhttp3.Request lRequest;
            try {
                lRequest = generateRequest().tag(mTag).build();
                // Only multipart bodies are wrapped for progress in this stub, unlike OkGo, which
                // wraps every request body, so uploadProgress fires there for form and JSON posts
                // too.
                if (lRequest.body() instanceof MultipartBody) {
                    lRequest = lRequest.newBuilder()
                            .method(lRequest.method(), new ProgressBody(lRequest.body()))
                            .build();
                }
                mCacheKey = lRequest.method() + " " + urlWithParams();
            } catch (Exception e) {
                finish(Response.<T>error(e, null), false);
                return;
            }
            mCall = mOkGo.getOkHttpClient().newCall(lRequest);
            mOkGo.addCall(mCall);
            // Only FIRST_CACHE_THEN_REQUEST and REQUEST_FAILED_READ_CACHE read the cache in this
            // stub; any other mode requests and, unless NO_CACHE, stores. In OkGo,
            // IF_NONE_CACHE_REQUEST answers from the cache without a request, and DEFAULT follows
            // the HTTP cache rules such as 304.
            if (mCacheMode == CacheMode.FIRST_CACHE_THEN_REQUEST) {
                mOkGo.getOkHttpClient().dispatcher().executorService().execute(this);
            } else {
                mCall.enqueue(this);
            }
        }

        /**
         * FIRST_CACHE_THEN_REQUEST：先交出缓存，再请求网络
         */
        @Override
        public void run() {
            final Response<T> lCached = readCache();
            if (lCached != null) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!mCall.isCanceled()) mCallback.onCacheSuccess(lCached);
                    }
                });
            }
            mCall.enqueue(this);
        }

        @Override
        public void onFailure(Call call, IOException e) {
            failed(e, null);
        }

        @Override
        public void onResponse(Call call, okhttp3.Response response) {
            if (call.isCanceled()) {
                response.close();
                failed(null, null);
                return;
            }
            if (response.code() == 404 || response.code() >= 500) {
                response.close();
                failed(new HttpException("服务器错误，响应码：" + response.code() + " " + response.message()), response);
                return;
            }
            MediaType lType = response.body().contentType();
            byte[] lBytes;
            try {
                lBytes = response.body().bytes();
            } catch (IOException e) {
                failed(e, response);
                return;
            }
            okhttp3.Response lRaw = response.newBuilder().body(ResponseBody.create(lType, lBytes)).build();
            Response<T> lResult;
            try {
                lResult = Response.success(mCallback.convertResponse(lRaw), lRaw);
                if (mCacheMode != CacheMode.NO_CACHE) {
                    mCacheStore.put(mCacheKey, new CacheStore.Entry(response.code(), response.message(),
                            lType == null ? null : lType.toString(), lBytes));
                }
            } catch (Throwable t) {
                lResult = Response.error(t, lRaw);
            } finally {
                lRaw.close();
            }
            finish(lResult, false);
        }

        /**
         * 请求失败（连接失败或服务器错误）；REQUEST_FAILED_READ_CACHE 时有缓存则交出缓存
         */
        private void failed(Throwable e, okhttp3.Response raw) {
            if (mCall.isCanceled()) {
                mOkGo.removeCall(mCall);
                return;
            }
            if (mCacheMode == CacheMode.REQUEST_FAILED_READ_CACHE) {
                Response<T> lCached = readCache();
                if (lCached != null) {
                    finish(lCached, true);
                    return;
                }
            }
            finish(Response.<T>error(e, raw), false);
        }

        /**
         * 缓存的原始响应经 convertResponse 转换；无缓存或转换失败时为 null
         */
        private Response<T> readCache() {
            // This stub caches the raw bytes and runs convertResponse again on each read. OkGo's
            // cache stores the converted data object by serializing it, so there the data type
            // must be Serializable and convertResponse is not called for cache hits.
            CacheStore.Entry lEntry = mCacheStore.get(mCacheKey);
            if (lEntry == null) return null;
            okhttp3.Response lRaw = new okhttp3.Response.Builder()
                    .request(mCall.request())
                    .protocol(Protocol.HTTP_1_1)
                    .code(lEntry.code)
                    .message(lEntry.message)
                    .body(ResponseBody.create(MediaType.parse(lEntry.contentType), lEntry.body))
                    .build();
            try {
                return Response.success(mCallback.convertResponse(lRaw), lRaw);
            } catch (Throwable t) {
                return null;
            } finally {
                lRaw.close();
            }
        }

        /**
         * 在主线程回调结果，然后 onFinish；已取消的请求不回调
         */
        private void finish(final Response<T> result, final boolean fromCache) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mCall != null) {
                        mOkGo.removeCall(mCall);
                        if (mCall.isCanceled()) return;
                    }
                    if (result.getException() != null) {
                        mCallback.onError(result);
                    } else if (fromCache) {
                        mCallback.onCacheSuccess(result);
                    } else {
                        mCallback.onSuccess(result);
                    }
                    mCallback.onFinish();
                }
            });
        }

        /**
         * 带文件的请求体：写出时统计字节，在主线程回调 uploadProgress（每变化 1% 或每 100 毫秒一次，结束时一次）
         */
        private class ProgressBody extends RequestBody {
            private final RequestBody mDelegate;
            private long mLastTime;
            private long mLastSize;
            private long mLastPercent;
            private long mSpeed;

            ProgressBody(RequestBody delegate) {
                mDelegate = delegate;
            }

            @Override
            public MediaType contentType() {
                return mDelegate.contentType();
            }

            @Override
            public long contentLength() throws IOException {
                return mDelegate.contentLength();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                final long lTotal = contentLength();
                mLastTime = System.currentTimeMillis();
                mLastSize = 0;
                mLastPercent = 0;
                mSpeed = 0;
                BufferedSink lCounting = Okio.buffer(new ForwardingSink(sink) {
                    private long mWritten;

                    @Override
                    public void write(Buffer source, long byteCount) throws IOException {
                        super.write(source, byteCount);
                        mWritten += byteCount;
                        onProgress(mWritten, lTotal);
                    }
                });
                mDelegate.writeTo(lCounting);
                lCounting.flush();
            }

            private void onProgress(long current, long total) {
                long lNow = System.currentTimeMillis();
                long lPercent = total > 0 ? current * 100 / total : 0;
                boolean lDue = total > 0 ? current == total || lPercent > mLastPercent
                        : lNow - mLastTime >= PROGRESS_INTERVAL_MS;
                if (!lDue) return;
                if (lNow > mLastTime) mSpeed = (current - mLastSize) * 1000 / (lNow - mLastTime);
                final Progress lProgress = new Progress();
                lProgress.currentSize = current;
                lProgress.totalSize = total;
                lProgress.fraction = total > 0 ? (float) current / total : 0;
                lProgress.speed = mSpeed;
                mLastTime = lNow;
                mLastSize = current;
                mLastPercent = lPercent;
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!mCall.isCanceled()) mCallback.uploadProgress(lProgress);
                    }
                });
            }
        }
    }
}
