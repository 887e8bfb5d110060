/*
 * Walks the settings reached from the Me tab. It clicks rows on SettingActivity and AboutActivity,
 * checks which screen each click starts, and covers the update check's three outcomes and the
 * clear-cache confirmation. about() reaches About through Settings, the way a user would, for the
 * tests that start there. The server replies are swapped between clicks, so one About screen sees
 * each update-check case in turn.
 */
package com.cynodex.youshiyun.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;
import android.widget.TextView;

import com.cynodex.youshiyun.AppApplication;
import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.ui.action.CheckUpdaActivity;
import com.cynodex.youshiyun.ui.action.MainActivity;
import com.cynodex.youshiyun.ui.action.setting.AboutActivity;
import com.cynodex.youshiyun.ui.action.setting.NoticeActivity;
import com.cynodex.youshiyun.ui.action.setting.QuestionActivity;
import com.cynodex.youshiyun.ui.action.setting.SettingActivity;
import com.cynodex.youshiyun.ui.action.setting.SuggestionActivity;
import com.cynodex.youshiyun.util.NetUtil.NetBean.CheckUpdatBean;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 59: settings from the Me tab: notices, cache, About with version, update check, FAQ and feedback. */
public class MeTabSettingsTest extends MeTabBaseTest {

    /**
     * Settings is created directly rather than from the Me tab, and About is then followed from
     * its row click.
     */
    private static AboutActivity about() {
        user();
        SettingActivity lSetting = start(SettingActivity.class, new Intent());
        lSetting.findViewById(R.id.ll_about_setting).performClick();
        return follow(lSetting, AboutActivity.class);
    }

    @Test
    public void settingsFromTheMeTabLeadToNoticesAboutAndFaq() {
        MainActivity lMain = meTab();
        // The Settings row of the Me tab's function list is found by its label, not by position.
        rowWithText((ListView) lMain.findViewById(R.id.lv_function_own_fg), "设置").performClick();
        SettingActivity lSetting = follow(lMain, SettingActivity.class);

        lSetting.findViewById(R.id.ll_notice_setting).performClick();
        follow(lSetting, NoticeActivity.class);
        lSetting.findViewById(R.id.ll_about_setting).performClick();
        AboutActivity lAbout = follow(lSetting, AboutActivity.class);
        // The whole version label is compared as the screen builds it, including the spacing
        // between the name and the version.
        assertEquals("优师云   v1.0.3.1优师云", ((TextView) lAbout.findViewById(R.id.tv_vison)).getText().toString());
        lAbout.findViewById(R.id.ll_qustions).performClick();
        follow(lAbout, QuestionActivity.class);
        lAbout.findViewById(R.id.ll_sugesstion).performClick();
        next(lAbout, SuggestionActivity.class);
        // "给我们评分" has no action
        lAbout.findViewById(R.id.ll_commit).performClick();
        // A null next screen shows the rating row starts nothing.
        assertNull(nextScreen(lAbout));
    }

    @Test
    public void updateCheckOpensTheUpdateOnlyForANewerVersion() {
        AboutActivity lAbout = about();
        // With versionCode 58 the screen only shows the up-to-date toast, while 59 below starts
        // the update screen. So only the higher code counts as newer here.
        sServer.put("/version/update.json", "{\"versionCode\":58,\"versionName\":\"1.0.3.1\"}");
        lAbout.findViewById(R.id.ll_checkupdata).performClick();
        waitForNet();
        assertEquals("当前版本已经是最新版", ShadowToast.getTextOfLatestToast());
        assertNull(nextScreen(lAbout));

        sServer.put("/version/update.json", "{\"versionCode\":59,\"versionName\":\"1.0.4\",\"apkUrl\":\"https://dl.example/app.apk\"}");
        lAbout.findViewById(R.id.ll_checkupdata).performClick();
        waitForNet();
        Intent lUpdate = next(lAbout, CheckUpdaActivity.class);
        // The update screen receives the parsed reply as a serializable extra under the key
        // "CheckUpdaActivity".
        CheckUpdatBean lBean = (CheckUpdatBean) lUpdate.getSerializableExtra("CheckUpdaActivity");
        assertEquals(Integer.valueOf(59), lBean.getVersionCode());

        sServer.reply("/version/update.json", 500, "维护中", null);
        lAbout.findViewById(R.id.ll_checkupdata).performClick();
        waitForNet();
        // A failed check joins the check-failed text and the usual "错误:" message into one toast.
        assertEquals("检查更新失败：错误:维护中", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void clearingTheCacheKeepsTheUser() throws InterruptedException {
        user();
        SettingActivity lSetting = start(SettingActivity.class, new Intent());
        lSetting.findViewById(R.id.ll_clear_cache_setting).performClick();
        // Clearing asks first; only the positive button goes on to clear.
        AlertDialog lAsk = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定清除缓存吗？", ((TextView) lAsk.findViewById(android.R.id.message)).getText().toString());
        lAsk.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // the disk cache is cleared on a thread of its own
        for (int i = 0; i < 250 && !"缓存已清除".equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("缓存已清除", ShadowToast.getTextOfLatestToast());
        // The cached user, id 7, is still there after the cache is cleared.
        assertEquals(7, AppApplication.getInstance().getCacheUserDate().getUserId());
    }
}
