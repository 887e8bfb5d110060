/*
 * OkGo callback base that parses responses in the NetCacheBean envelope into the subclass's
 * generic type, using the body's code field to choose success or failure. convertResponse runs
 * first: accepted codes return the parsed bean, code -1 posts a login-failure event on EventBus,
 * and anything else throws so that OkGo calls onError. onError maps network exceptions to fixed
 * messages and passes them, or the raw exception message, to the subclass's onNetCallErro. Cached
 * responses also go through onSuccess.
 */
package com.cynodex.youshiyun.util.NetUtil.CallBack;

import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.exception.HttpException;
import com.lzy.okgo.exception.StorageException;
import com.cynodex.youshiyun.bean.BaseEventBean;
import com.cynodex.youshiyun.bean.OutLineBean;
import com.cynodex.youshiyun.util.NetUtil.Convert;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NetCacheBean;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 通用的泛型数据解析类
 * <p>
 * 对应的泛型数据解析类
 * {@link com.cynodex.youshiyun.util.NetUtil.NetBean.NetCacheBean}
 */

public abstract class NetCacheCallback<T> extends AbsCallback<T> {

    @Override
    public T convertResponse(Response response) throws Throwable {
        //注意:不要使用response.body().string()，很多哥们都喜欢用这个，会导致流无法复用，使用bytes()将返回字节，你可以用new String转换
        String responseData = new String(response.body().bytes(), "UTF-8");
        //以下代码是通过泛型解析实际参数,泛型必须传
        Type genType = getClass().getGenericSuperclass();
        // Reads T from the supertype declared directly on the subclass. For example, new
        // NetCacheCallback<NetCacheBean<Foo>>(){} gives NetCacheBean<Foo>, while a subclass
        // without a type argument fails the cast.
        Type type = ((ParameterizedType) genType).getActualTypeArguments()[0];
        if (!(type instanceof ParameterizedType)) {
            throw new IllegalStateException("没有填写泛型参数");
        }
        Type rawType = ((ParameterizedType) type).getRawType();
        // T must be a NetCacheBean type; any other wrapper is rejected before JSON parsing.
        if (rawType != NetCacheBean.class) {
            response.close();
            throw new IllegalStateException("基类错误无法解析!");
        }
        //解析其中的code
        JSONObject lObject = new JSONObject(responseData);
        // lCode stays null if code is missing or is not stored as an Integer (for example the
        // string "200"), and that case falls to the error branch.
        Integer lCode = null;
        try {
            lCode = (Integer) lObject.get("code");
        } catch (Exception e) {
        }
        //如果失败直接抛异常,这样就不会走onSuccess了,而会直接调用onError
        if (lCode != null && (lCode == CallBackCode.SUCESS || lCode == CallBackCode.UN_REGISTER
                || lCode == CallBackCode.ARERDY_REGISTER || lCode == CallBackCode.SIGN_FAILE)) {
            //根据以上信息,自动解析json数组,得到的就是最终bean对象,条件是传人的bean继承自我们的基类
            T t2 = Convert.fromJson(responseData, type);
            response.close();
            return t2;
        } else if (lCode != null && lCode == CallBackCode.LOGIN_FAILURE) {
            //告诉ui登录失败
            Type lType = new TypeToken<NetCacheBean<OutLineBean>>() {
            }.getType();
            NetCacheBean<OutLineBean> outBean = Convert.fromJson(responseData, lType);
            response.close();
            // Posts the parsed OutLineBean data in a LOGIN_FAILURE event, then throws, so onError
            // runs instead of onSuccess.
            BaseEventBean baseEventBean = new BaseEventBean(BaseEventBean.EventType.LOGIN_FAILURE);
            baseEventBean.setOutLineBean(outBean.getData());
            EventBus.getDefault().post(baseEventBean);
            throw new IllegalStateException("您的账号在其他地方登陆！");
        } else {
            response.close();
            // If message is also absent, get throws a JSONException instead of the
            // IllegalStateException below.
            String lMessage = (String) lObject.get("message");
            throw new IllegalStateException("错误:" + lMessage);
        }

    }


    @Override
    public void onCacheSuccess(com.lzy.okgo.model.Response<T> response) {
        // Cached data is delivered through the same onSuccess path as network data, before the
        // base class handling.
        onSuccess(response);
        super.onCacheSuccess(response);
    }

    @Override
    public void onError(com.lzy.okgo.model.Response<T> response) {
        Log.e("OkGo", "onError: " + response.getException().getMessage());
        // lS stays empty unless a network-type message was already reported, which keeps the
        // generic message below from being sent twice.
        String lS = "";
        Throwable lException = response.getException();
        if (lException != null) lException.printStackTrace();

        //网络
        if (lException instanceof UnknownHostException || lException instanceof ConnectException) {
            lS = "网络连接失败，请连接网络！";
            onNetCallErro(lS);
        } else if (lException instanceof SocketTimeoutException) {
            lS = "网络请求超时！";
            onNetCallErro(lS);
        } else if (lException instanceof HttpException) {
            lS = "服务器异常，请联系管理员！";
            onNetCallErro(lS);
        } else if (lException instanceof StorageException) {
            lS = "SD卡不存在或者你没有授权！";
            onNetCallErro(lS);
        }
        String lMessage = response.getException().getMessage();
        // Messages containing Gson's Expected BEGIN text are only logged; neither onNetCallErro
        // nor super.onError runs for them.
        if (lMessage != null && lMessage.contains("java.lang.IllegalStateException: Expected BEGIN")) {
            Log.e("getException", "onError: +++++++++++" + lMessage);
        } else {
            // Example: the IllegalStateException 错误:xxx from convertResponse is not a network
            // type, so lS is empty and its message reaches onNetCallErro. A SocketTimeoutException
            // has already reported 网络请求超时 and is not sent again.
            if (lS.isEmpty()) onNetCallErro(lMessage);
            super.onError(response);
        }

    }


    /**
     * Receives a user-facing error text for each failure except the logged-only parse case; it
     * gets null when a non-network exception has no message.
     */
    public abstract void onNetCallErro(String pError);


}
