package com.cynodex.youshiyun.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.cynodex.youshiyun.Constant;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.vondear.rxtool.view.RxToast;

/**
 * The screen the WeChat app calls back after a sign-in request. A granted sign-in is passed on
 * as the broadcast Constant.ACTION_WEIXIN_AUTH with its code in Constant.EXTRA_AUTH_CODE; the
 * screen closes at once in every case.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        WeiXinHelper.getInstance().init(this);
        // An intent that is not WeChat's has nothing to hand on.
        if (!WeiXinHelper.getInstance().getApi().handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    Intent lIntent = new Intent(Constant.ACTION_WEIXIN_AUTH);
                    lIntent.setPackage(getPackageName());
                    lIntent.putExtra(Constant.EXTRA_AUTH_CODE, ((SendAuth.Resp) baseResp).code);
                    sendBroadcast(lIntent);
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    RxToast.info("操作取消");
                    break;
                default:
                    RxToast.info("授权失败");
                    break;
            }
        }
        finish();
    }
}
