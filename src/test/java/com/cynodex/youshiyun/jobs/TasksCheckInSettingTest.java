/*
 * These Robolectric tests walk a manager through the check-in settings pages against the fake
 * PlatformServer. Each step stubs an endpoint with sServer.put, clicks a view, and then checks the
 * toast or the last recorded request's parameters. openSettings must run first because it stubs
 * the group list and opens the settings tab. openRules builds on it to reach the rules page.
 * aNewPlaceRule sets the amap.places system property, and the @After method clears it so the place
 * list cannot leak into later tests.
 */
package com.cynodex.youshiyun.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.ui.action.checkin.ChangeRoulsOfSignActivity;
import com.cynodex.youshiyun.ui.action.checkin.CheckInActivity;
import com.cynodex.youshiyun.ui.action.checkin.GloabSignSetting;
import com.cynodex.youshiyun.ui.action.checkin.LocaCheckInSettingActivity;
import com.cynodex.youshiyun.ui.action.checkin.RoulsOfLocationActivity;
import com.cynodex.youshiyun.ui.action.hair.HairAriticleActivity;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import platform.PlatformServer;

/** Jobs 40 (set the check-in rules) and 41 (edit the check-in requirement), roles 1 and 2. */
public class TasksCheckInSettingTest extends TasksBaseTest {
    /**
     * Holds one group with 30 users and signWay 2; openSettings asserts the group name, the count
     * rendered as "30人" and the location-way label.
     */
    private static final String GROUPS = "[{\"name\":\"一班\",\"userCount\":30,\"manage\":\"王老师\",\"signWay\":2,\"signPlaceName\":\"报告厅\"}]";
    /**
     * Holds one location rule with id 91, range 1500 and a single time with id 5; the rule tests
     * expect id 91 back as locationId and time 5 back unchanged in signDates.
     */
    private static final String RULE = "{\"id\":91,\"placeName\":\"报告厅\",\"address\":\"学府大道1号\",\"lat\":\"29.535\",\"lng\":\"106.559\","
            + "\"range\":1500,\"rule\":1,\"ruleList\":[{\"id\":5,\"signTime\":\"2024-05-06 08:30:00\"}]}";

    /** A manager's check-in page, on its "设置" tab with the sign groups. */
    private CheckInActivity openSettings() {
        // Stubbed before the tab click, because clicking the tab is what fetches the groups, and
        // waitForNet then lets that reply land.
        sServer.put("/pxapp/api/project/sign/locationSign/getSignGroup/13", GROUPS);
        // Opens the page as role "2" with a sign reply that has signWay 1 and no locations; only
        // the settings tab matters here.
        CheckInActivity lCheckIn = openCheckIn("2", "{\"signWay\":1,\"locationList\":[]}");
        lCheckIn.findViewById(R.id.setting).performClick();
        waitForNet();
        assertNotNull(findText(lCheckIn.getWindow().getDecorView(), "一班"));
        assertNotNull(findText(lCheckIn.getWindow().getDecorView(), "30人"));
        assertNotNull(findText(lCheckIn.getWindow().getDecorView(), "地理位置签到"));
        return lCheckIn;
    }

    /** The rules of the first group, with the given location rules on the server. */
    private ChangeRoulsOfSignActivity openRules(CheckInActivity checkIn, String listJson) {
        findText(checkIn.getWindow().getDecorView(), "一班");
        checkIn.findViewById(R.id.tv_change_ruls).performClick();
        // Robolectric records the started intent here without running it; launch creates the page
        // later, so the server stub below can be placed first.
        Intent lNext = shadowOf(checkIn).getNextStartedActivity();
        assertEquals(ChangeRoulsOfSignActivity.class.getName(), lNext.getComponent().getClassName());
        // Stubbed after the click but before launch, because the rules page loads its list when it
        // starts; listJson chooses between an existing place and none.
        sServer.put("/pxapp/api/project/sign/locationSign/getSign/13", "{\"signWay\":2,\"list\":" + listJson + "}");
        return launch(lNext);
    }

    @After
    public void forgetThePlaces() {
        // Runs after every test, so a test that fails midway still leaves no place list behind.
        System.clearProperty("amap.places");
    }

    @Test
    public void setTheGlobalRule() {
        CheckInActivity lCheckIn = openSettings();
        lCheckIn.findViewById(R.id.ll_setting_gloable_roal).performClick();
        Intent lNext = shadowOf(lCheckIn).getNextStartedActivity();
        assertEquals(GloabSignSetting.class.getName(), lNext.getComponent().getClassName());
        sServer.put("/pxapp/api/project/sign/locationSign/getGlobalRule/13", "{}");
        GloabSignSetting lGlobal = launch(lNext);

        // The checks run in order: earliest time first, then late time, and each refusal shows a
        // toast and stops the save.
        lGlobal.findViewById(R.id.tv_sure).performClick();
        assertEquals("请选择最早签到时间！", ShadowToast.getTextOfLatestToast());
        lGlobal.findViewById(R.id.ll_zz).performClick();
        pick(10);
        assertEquals("10", ((TextView) lGlobal.findViewById(R.id.tv_zz_count)).getText().toString());
        lGlobal.findViewById(R.id.tv_sure).performClick();
        assertEquals("请设置迟到时间！", ShadowToast.getTextOfLatestToast());
        // The two refused saves above must not reach the server at all.
        assertNull(sServer.last("/sign/manage/global/"));

        lGlobal.findViewById(R.id.ll_cd).performClick();
        pick(5);
        lGlobal.findViewById(R.id.ll_tx).performClick();
        pick(3);
        sServer.put("/pxapp/api/project/sign/manage/global/13", "\"设置成功！\"");
        int lLoads = countOf("/getSignGroup/13");
        lGlobal.findViewById(R.id.tv_sure).performClick();
        waitForNet();
        PlatformServer.Request lSet = sServer.last("/sign/manage/global/13");
        // Each picker feeds one parameter: ll_zz gives startMins 10, ll_cd gives allowMins 5, and
        // ll_tx gives badMins 3.
        assertEquals("10", lSet.param("startMins"));
        assertEquals("5", lSet.param("allowMins"));
        assertEquals("3", lSet.param("badMins"));
        assertTrue(lGlobal.isFinishing());
        assertEquals("the settings page reloads", lLoads + 1, countOf("/getSignGroup/13"));
    }

    @Test
    public void changeTheRangeTheWayAndTheTimes() {
        ChangeRoulsOfSignActivity lRules = openRules(openSettings(), "[" + RULE + "]");
        // The range label shows RULE's 1500 as it arrived from getSign.
        assertEquals("1500", ((TextView) lRules.findViewById(R.id.tv_during)).getText().toString());
        assertNotNull(findText(lRules.getWindow().getDecorView(), "学府大道1号"));
        // a pull reloads the rules as well
        sServer.put("/pxapp/api/project/sign/manage/rule/13", "{\"signWay\":2,\"count\":1,\"signDetails\":[]}");
        ((SmartRefreshLayout) lRules.findViewById(R.id.srfresh)).autoRefresh();
        waitForNet();
        // The pull-to-refresh call sends drawerId 13, the same task id that appears in every path.
        assertEquals("13", sServer.last("/sign/manage/rule/13").param("drawerId"));
        // A count of 1 in the refreshed reply is shown as "1次".
        assertEquals("1次", ((TextView) lRules.findViewById(R.id.tv_num_times)).getText().toString());

        sServer.put("/pxapp/api/project/sign/locationSign/saveRange/13", "\"保存成功\"");
        lRules.findViewById(R.id.ll_chose_during).performClick();
        // Picker index 2 gives 3000 here, and the choice is saved at once with no separate save
        // button.
        pick(2);
        waitForNet();
        // The sent range, the label and the toast are all checked, so the label only changes
        // together with a save that succeeds.
        assertEquals("3000", sServer.last("/saveRange/13").param("range"));
        assertEquals("3000", ((TextView) lRules.findViewById(R.id.tv_during)).getText().toString());
        assertEquals("范围设置成功", ShadowToast.getTextOfLatestToast());

        // the place's row opens its rule
        ((ListView) lRules.findViewById(R.id.lv_loca)).getChildAt(0).performClick();
        Intent lPlace = shadowOf(lRules).getNextStartedActivity();
        assertEquals(RoulsOfLocationActivity.class.getName(), lPlace.getComponent().getClassName());

        // the QR way keeps the place's times and saves them
        lRules.findViewById(R.id.ll_setting_way).performClick();
        // Index 0 chooses the QR way, which shows the code section and is later saved as signWay
        // "1".
        pick(0);
        assertEquals(View.VISIBLE, lRules.findViewById(R.id.ll_codeway).getVisibility());
        assertEquals("1次", ((TextView) lRules.findViewById(R.id.tv_num_times)).getText().toString());
        sServer.put("/pxapp/api/project/sign/locationSign/saveSign/13", "\"保存成功\"");
        lRules.findViewById(R.id.btn_save).performClick();
        waitForNet();
        PlatformServer.Request lQr = sServer.last("/saveSign/13");
        assertEquals("1", lQr.param("signWay"));
        // signDates travels as a JSON array string; its only entry must keep id 5 and the original
        // signTime.
        JsonObject lTime = new Gson().fromJson(lQr.param("signDates"), JsonArray.class).get(0).getAsJsonObject();
        assertEquals("5", lTime.get("id").getAsString());
        assertEquals("2024-05-06 08:30:00", lTime.get("signTime").getAsString());

        // the place's rule: a new time must get its date and time first
        RoulsOfLocationActivity lRule = launch(lPlace);
        assertEquals("报告厅", ((TextView) lRule.findViewById(R.id.tv_st_name)).getText().toString());
        // Tapping the times row adds one time, so the count goes from RULE's 1 to 2.
        lRule.findViewById(R.id.ll_st_times).performClick();
        assertEquals("2", ((TextView) lRule.findViewById(R.id.tv_st_times)).getText().toString());
        // The new second time has no date yet, so the save is refused with a toast.
        lRule.findViewById(R.id.btn_save).performClick();
        assertEquals("请选择日期和时间！", ShadowToast.getTextOfLatestToast());
        // Idling the looper lays out the list rows, so getChildAt(1) finds the new row.
        shadowOf(Looper.getMainLooper()).idle();
        ListView lTimes = lRule.findViewById(R.id.lv_time);
        lTimes.getChildAt(1).findViewById(R.id.tv_date).performClick();
        // A date pick followed by a time pick fills the second entry, which is saved with seconds
        // set to 00.
        pick(2024, 5, 7);
        pick(9, 15);
        lRule.findViewById(R.id.btn_save).performClick();
        waitForNet();
        PlatformServer.Request lSave = sServer.last("/saveSign/13");
        assertEquals("2", lSave.param("signWay"));
        // The place fields come straight from RULE: id 91 becomes locationId, and lat stays the
        // string "29.535".
        assertEquals("91", lSave.param("locationId"));
        assertEquals("报告厅", lSave.param("placeName"));
        assertEquals("29.535", lSave.param("lat"));
        JsonArray lDates = new Gson().fromJson(lSave.param("signDates"), JsonArray.class);
        // Two entries are saved: RULE's original time and the one just added.
        assertEquals(2, lDates.size());
        assertEquals("2024-05-07 09:15:00", lDates.get(1).getAsJsonObject().get("signTime").getAsString());
        assertTrue(lRule.isFinishing());
    }

    @Test
    public void aNewPlaceRule() throws IOException {
        ChangeRoulsOfSignActivity lRules = openRules(openSettings(), "[]");
        // This opens the rule page for a new place, with the server's list empty.
        lRules.findViewById(R.id.ll_setLocaTimes).performClick();
        RoulsOfLocationActivity lRule = launch(shadowOf(lRules).getNextStartedActivity());
        // With nothing filled in, the place is the first thing checked.
        lRule.findViewById(R.id.btn_save).performClick();
        assertEquals("请选择签到地点！", ShadowToast.getTextOfLatestToast());

        // the place is found on the map by name
        File lPlaces = Files.createTempFile("places", ".json").toFile();
        Files.write(lPlaces.toPath(), ("[{\"name\":\"图书馆\",\"address\":\"学府大道9号\",\"province\":\"重庆市\",\"city\":\"重庆市\","
                + "\"district\":\"沙坪坝区\",\"lat\":29.54,\"lng\":106.56}]").getBytes(StandardCharsets.UTF_8));
        // The map page's search is expected to offer the places in this file; the @After method
        // clears the property.
        System.setProperty("amap.places", lPlaces.getPath());
        lRule.findViewById(R.id.ll_choose_location).performClick();
        Intent lMapIntent = shadowOf(lRule).getNextStartedActivity();
        assertEquals(LocaCheckInSettingActivity.class.getName(), lMapIntent.getComponent().getClassName());
        LocaCheckInSettingActivity lMap = launch(lMapIntent);
        AutoCompleteTextView lSearch = lMap.findViewById(R.id.et_search);
        // Typing the prefix "图书" should offer the one matching place; idling lets the filtering
        // result post.
        lSearch.setText("图书");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("图书馆", lSearch.getAdapter().getItem(0));
        // The listener is called directly with null parent and view, so only the position 0
        // matters.
        lSearch.getOnItemClickListener().onItemClick(null, null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming closes the map page and leaves the place name in RoulsOfLocationActivity's
        // static mPlaceName, which the rule page then reads.
        lMap.findViewById(R.id.tv_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(lMap.isFinishing());
        assertEquals("图书馆", RoulsOfLocationActivity.mPlaceName);

        // Once the place is set, the next check is the times list, and no saveSign request is
        // sent.
        lRule.findViewById(R.id.btn_save).performClick();
        assertEquals("请添加签到时间！", ShadowToast.getTextOfLatestToast());
        assertNull(sServer.last("/saveSign/"));
    }

    @Test
    public void editTheCheckInRequirement() {
        CheckInActivity lCheckIn = openSettings();
        // The requirement editor reuses HairAriticleActivity, and the title extra decides its
        // heading.
        lCheckIn.findViewById(R.id.ll_setting_need).performClick();
        Intent lNext = shadowOf(lCheckIn).getNextStartedActivity();
        assertEquals(HairAriticleActivity.class.getName(), lNext.getComponent().getClassName());
        assertEquals("修改签到要求", lNext.getStringExtra("Title"));
        HairAriticleActivity lEdit = launch(lNext);
        EditText lText = lEdit.findViewById(R.id.et_count);
        // The editor opens with the current requirement text and the task name as its title.
        assertEquals("八点半前到场", lText.getText().toString());
        assertEquals("每日签到", ((EditText) lEdit.findViewById(R.id.et_title)).getText().toString());

        // Text made only of whitespace counts as empty and disables publishing.
        lText.setText(" ");
        assertTrue(!lEdit.findViewById(R.id.btn_publish).isEnabled());
        lText.setText("八点前到场");
        sServer.put("/pxapp/api/project/sign/manage/content/change/13", "\"修改成功\"");
        lEdit.findViewById(R.id.btn_publish).performClick();
        waitForNet();
        PlatformServer.Request lChange = sServer.last("/content/change/13");
        assertEquals("八点前到场", lChange.param("content"));
        // The new text is sent as content, together with drawerId 13.
        assertEquals("13", lChange.param("drawerId"));
        assertEquals("设置已更改！", ShadowToast.getTextOfLatestToast());
        assertTrue(lEdit.isFinishing());
    }

    /**
     * Counts every recorded request whose path contains pathPart as a substring and returns 0 when
     * none match; setTheGlobalRule uses it to measure reloads.
     */
    private static int countOf(String pathPart) {
        int lCount = 0;
        for (PlatformServer.Request lRequest : sServer.requests()) {
            if (lRequest.path.contains(pathPart)) {
                lCount++;
            }
        }
        return lCount;
    }
}
