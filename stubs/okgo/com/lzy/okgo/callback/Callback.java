// Stand-in for OkGo (not served): what a request reports to. All methods but convertResponse run on
// the main thread; convertResponse runs on OkHttp's dispatcher thread.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.Request;

public interface Callback<T> {

    /** 请求开始前，在调用 execute 的线程 */
    void onStart(Request<T, ? extends Request> request);

    /** 把原始响应转换成数据（子线程）；抛出异常则回调 onError */
    T convertResponse(okhttp3.Response response) throws Throwable;

    void onSuccess(Response<T> response);

    /** 数据来自缓存 */
    void onCacheSuccess(Response<T> response);

    void onError(Response<T> response);

    /** onSuccess / onError / onCacheSuccess 之后 */
    void onFinish();

    /** 上传进度（带文件的请求） */
    void uploadProgress(Progress progress);
}
