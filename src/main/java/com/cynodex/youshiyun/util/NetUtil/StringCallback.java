/*
 * OkGo callback that turns responses into UTF-8 strings and routes failures to one abstract
 * onNetCallErro method. convertResponse checks each body's error code, and the login-failure code
 * posts a LOGIN_FAILURE event carrying the parsed OutLineBean on EventBus, then throws instead of
 * returning. onError maps exception types to messages, and onCacheSuccess sends cached data
 * through the same onSuccess path as network data.
 */
package com.cynodex.youshiyun.util.NetUtil;

import android.util.Log;

import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.exception.HttpException;
import com.lzy.okgo.exception.StorageException;
import com.cynodex.youshiyun.bean.BaseEventBean;
import com.cynodex.youshiyun.bean.OutLineBean;
import com.cynodex.youshiyun.util.NetUtil.CallBack.CallBackCode;
import com.cynodex.youshiyun.util.JsonUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 字符串回调数据处理，处理异地登录。
 * 当错误码为-1时，表示账号在别的地方登陆：发出登录失效事件并抛出异常。
 */
public abstract class StringCallback extends AbsCallback<String> {

    /**
     * 临时字符串转换结果
     */
    private String responseString;

    /**
     * 将响应体按UTF-8转换成字符串
     */
    @Override
    public String convertResponse(Response response) throws Throwable {
        // The body can be read only once, so it is copied into a string before the response is
        // closed.
        responseString = new String(response.body().bytes(), "UTF-8");
        response.close();
        int errorCode = JsonUtils.getErrorCode(responseString);
        if (errorCode == CallBackCode.LOGIN_FAILURE) {//账号在其他地方登录
            BaseEventBean baseEventBean = new BaseEventBean(BaseEventBean.EventType.LOGIN_FAILURE);
            OutLineBean outLineBean = JsonUtils.fromJson(JsonUtils.getData(responseString), OutLineBean.class);
            baseEventBean.setOutLineBean(outLineBean);
            EventBus.getDefault().post(baseEventBean);
            // Throwing means no string is returned for this response; the event posted above
            // carries the details.
            throw new IllegalStateException("您的账号在其他地方登陆！");
        } else {
            return responseString;
        }
    }

    /**
     * 根据异常类型回调错误消息
     */
    @Override
    public void onError(com.lzy.okgo.model.Response<String> response) {
        // Lets the base class run its own error handling first.
        super.onError(response);
        Throwable exception = response.getException();
        if (exception != null)
            exception.printStackTrace();
        // Known exception types get a fixed message. Messages containing "Expected BEGIN" are only
        // logged, and any other error is passed on with its own message.
        if (exception instanceof UnknownHostException || exception instanceof ConnectException) {
            onNetCallErro("网络连接失败，请连接网络！");
        } else if (exception instanceof SocketTimeoutException) {
            onNetCallErro("网络请求超时！");
        } else if (exception instanceof HttpException) {
            onNetCallErro("服务器异常，请联系管理员！");
        } else if (exception instanceof StorageException) {
            onNetCallErro("SD卡不存在或者你没有授权！");
        } else if (exception != null && exception.getMessage() != null
                && exception.getMessage().contains("java.lang.IllegalStateException: Expected BEGIN")) {
            Log.e("getException", "onError: +++++++++++" + exception.getMessage());
        } else {
            // Passes null when there is no exception at all.
            onNetCallErro(exception != null ? exception.getMessage() : null);
        }
    }

    /**
     * 缓存数据按成功结果处理
     *
     * @param response 缓存回调数据的对象
     */
    @Override
    public void onCacheSuccess(com.lzy.okgo.model.Response<String> response) {
        // Subclasses thus handle cached and network data the same way in onSuccess.
        onSuccess(response);
        super.onCacheSuccess(response);
    }

    /**
     * 请求失败
     *
     * @param msg 失败的消息
     */
    public abstract void onNetCallErro(String msg);
}
