/*
 * Drives the account-security screens with Robolectric against the test server, and every test
 * reaches SafeActivity through safe(), the way the profile page's phone row opens it. From there
 * the tests click rows and buttons and check the resulting toasts, started intents and the
 * requests the server recorded. The password and phone forms are filled one field at a time, so
 * each validation message appears in the order the screen checks them. No request goes out until
 * the last check passes. All tests share the static sServer and the user cached in AppApplication,
 * so each registers its replies before the click that needs them.
 */
package com.cynodex.youshiyun.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cynodex.youshiyun.AppApplication;
import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.ui.action.own.UserDetailActivity;
import com.cynodex.youshiyun.ui.action.setting.BindPhoneActivity;
import com.cynodex.youshiyun.ui.action.setting.BlackListActivity;
import com.cynodex.youshiyun.ui.action.setting.ChangePasswordActivity;
import com.cynodex.youshiyun.ui.action.setting.HasBindPhoneActivity;
import com.cynodex.youshiyun.ui.action.setting.SafeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 54: account security, from the profile page to password, phone, ID card and black list. */
public class MeTabSecurityTest extends MeTabBaseTest {

    /** SafeActivity as UserDetailActivity's phone row starts it. */
    private static SafeActivity safe() {
        user();
        // The reply is registered before the profile screen is created, so the user-info request
        // it makes when it starts gets this body.
        sServer.put("/yxapp/api/mobile/user/info", MeTabEditProfileTest.DETAIL);
        UserDetailActivity.setB(null);
        UserDetailActivity lDetail = start(UserDetailActivity.class, new Intent());
        // Clicking the phone row only records an intent; follow() then starts SafeActivity from
        // that intent.
        lDetail.findViewById(R.id.ll_phone).performClick();
        return follow(lDetail, SafeActivity.class);
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void safeShowsTheBindingsAndLeadsOn() {
        SafeActivity lSafe = safe();
        // Only masked forms are shown. The phone keeps its first three and last four digits around
        // four stars. The 18-character ID keeps three and four around eleven stars.
        assertEquals("138****5678", text(lSafe, R.id.tv_bind_satu));
        assertEquals("110***********1234", text(lSafe, R.id.tv_bind_id));
        assertEquals(View.GONE, lSafe.findViewById(R.id.tv_login_time).getVisibility());

        // The ID-card row opens a dialog rather than a screen, so the latest dialog is inspected
        // instead of a started intent.
        lSafe.findViewById(R.id.ll_bind_id_card).performClick();
        Dialog lId = ShadowDialog.getLatestDialog();
        assertTrue(lId.isShowing());
        assertTrue(lId.findViewById(R.id.et_count) instanceof EditText);
        lId.findViewById(R.id.iv_close).performClick();
        assertFalse(lId.isShowing());

        // The black list is actually started, and isFinishing() false shows it did not close
        // itself while loading.
        lSafe.findViewById(R.id.ll_black_list).performClick();
        BlackListActivity lBlack = follow(lSafe, BlackListActivity.class);
        assertFalse(lBlack.isFinishing());

        // next() only checks the recorded intent, so the password and phone screens are not
        // created in this test.
        lSafe.findViewById(R.id.ll_setting_password).performClick();
        next(lSafe, ChangePasswordActivity.class);
        lSafe.findViewById(R.id.ll_bind_phone).performClick();
        next(lSafe, HasBindPhoneActivity.class);
    }

    @Test
    public void changePasswordChecksThenSends() {
        SafeActivity lSafe = safe();
        lSafe.findViewById(R.id.ll_setting_password).performClick();
        ChangePasswordActivity lChange = follow(lSafe, ChangePasswordActivity.class);
        EditText lOld = lChange.findViewById(R.id.et_old_password);
        EditText lNew = lChange.findViewById(R.id.et_new_password);
        EditText lRepeat = lChange.findViewById(R.id.et_rpassword);
        View lSure = lChange.findViewById(R.id.btn_sure);

        // The old-password field drops the character that is neither a digit nor a letter, keeping
        // "abc", and shows a toast instead of rejecting the whole text.
        lOld.setText("abc#");
        assertEquals("abc", lOld.getText().toString());
        assertEquals("请输入数字或字母", ShadowToast.getTextOfLatestToast());
        lOld.setText("");
        // Each click stops at the first failing check: empty old password, then empty new, then
        // empty repeat, then a mismatch. Filling one more field before each click therefore walks
        // through every message.
        lSure.performClick();
        assertEquals("请输入旧密码！", ShadowToast.getTextOfLatestToast());
        lOld.setText("old123");
        lSure.performClick();
        assertEquals("请输入新密码！", ShadowToast.getTextOfLatestToast());
        lNew.setText("new456");
        lSure.performClick();
        assertEquals("请重复新密码！", ShadowToast.getTextOfLatestToast());
        lRepeat.setText("new457");
        lSure.performClick();
        assertEquals("两次新密码不一致！", ShadowToast.getTextOfLatestToast());
        // While any check fails, nothing reaches the server's password endpoint.
        assertNull(sServer.last("/user/pwd/old/"));

        // The success reply is a JSON string body, and it is registered only now because no
        // earlier click sent a request.
        sServer.put("/user/pwd/old/", "\"密码修改成功\"");
        lRepeat.setText("new456");
        lSure.performClick();
        waitForNet();
        // The checked path carries the user id 7, and the old, new and repeated values also go as
        // the oldpwd, pwd and repwd parameters.
        assertEquals("old123", sServer.last("/user/pwd/old/7").param("oldpwd"));
        assertEquals("new456", sServer.last("/user/pwd/old/7").param("pwd"));
        assertEquals("new456", sServer.last("/user/pwd/old/7").param("repwd"));
        // On success the cached user's password becomes the new one, and the screen closes.
        assertEquals("new456", AppApplication.getInstance().getCacheUserDate().getPassword());
        assertTrue(lChange.isFinishing());
    }

    @Test
    public void refusedPasswordKeepsTheScreen() {
        SafeActivity lSafe = safe();
        lSafe.findViewById(R.id.ll_setting_password).performClick();
        ChangePasswordActivity lChange = follow(lSafe, ChangePasswordActivity.class);
        // A 500 reply with a message; the toast at the end is that message behind the "错误:"
        // prefix, and the screen stays open.
        sServer.reply("/user/pwd/old/", 500, "原密码错误", null);
        ((EditText) lChange.findViewById(R.id.et_old_password)).setText("bad1");
        ((EditText) lChange.findViewById(R.id.et_new_password)).setText("new456");
        ((EditText) lChange.findViewById(R.id.et_rpassword)).setText("new456");
        lChange.findViewById(R.id.btn_sure).performClick();
        waitForNet();
        assertEquals("错误:原密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(lChange.isFinishing());
    }

    @Test
    public void bindAnotherPhone() {
        SafeActivity lSafe = safe();
        lSafe.findViewById(R.id.ll_bind_phone).performClick();
        HasBindPhoneActivity lHas = follow(lSafe, HasBindPhoneActivity.class);
        // The bound-number screen shows the same masked phone as SafeActivity.
        assertEquals("已绑定号码:138****5678", text(lHas, R.id.tv_hadbind));
        assertEquals("更换手机号码", text(lHas, R.id.btn_change));
        lHas.findViewById(R.id.btn_change).performClick();
        BindPhoneActivity lBind = follow(lHas, BindPhoneActivity.class);

        EditText lPhone = lBind.findViewById(R.id.et_phoe_num);
        EditText lCode = lBind.findViewById(R.id.et_code);
        View lGetCode = lBind.findViewById(R.id.btn_getCode);
        // Asking for a code with an empty phone field only shows a toast.
        lGetCode.performClick();
        assertEquals("请输入手机号！", ShadowToast.getTextOfLatestToast());
        // Like the password field, the phone field drops the letter from "139a" and keeps "139".
        lPhone.setText("139a");
        assertEquals("139", lPhone.getText().toString());
        assertEquals("请输入数字！", ShadowToast.getTextOfLatestToast());

        sServer.put("/user/complete/phone/code/", "\"发送成功\"");
        lPhone.setText("13987654321");
        lGetCode.performClick();
        waitForNet();
        // The code request path carries the user id 7 and the phone number, which is also sent as
        // the phone parameter.
        assertEquals("13987654321", sServer.last("/user/complete/phone/code/7/13987654321").param("phone"));
        // After a code is sent, the button stays disabled.
        assertFalse(lGetCode.isEnabled());
        // Confirming with an empty code field shows a toast and sends nothing.
        lBind.findViewById(R.id.btn_sure).performClick();
        assertEquals("请输入验证码！", ShadowToast.getTextOfLatestToast());

        sServer.put("/user/complete/phone/", "\"绑定成功\"");
        lCode.setText("2468");
        lBind.findViewById(R.id.btn_sure).performClick();
        waitForNet();
        // The bind request path carries user, phone and code in that order, and the screen closes
        // once the server accepts it.
        assertEquals("2468", sServer.last("/user/complete/phone/7/13987654321/2468").param("code"));
        assertTrue(lBind.isFinishing());
    }
}
