/*
 * OkGo callback base that turns the response body into an UpdataBean with Gson, leaving success
 * and error handling to subclasses.
 */
package com.cynodex.youshiyun.util.NetUtil.CallBack;

import com.google.gson.Gson;
import com.lzy.okgo.callback.AbsCallback;
import com.cynodex.youshiyun.util.NetUtil.NetBean.UpdataBean;

import okhttp3.Response;

/**
 * 解析更新信息
 */

public abstract class NUpdatBeanCallback extends AbsCallback<UpdataBean> {


    @Override
    public UpdataBean convertResponse(Response response) throws Throwable {
        Gson lGson = new Gson();
        // string() consumes the body, so it can be read only once.
        UpdataBean lUpdataBean = lGson.fromJson(response.body().string(), UpdataBean.class);

        return lUpdataBean;
    }
}
