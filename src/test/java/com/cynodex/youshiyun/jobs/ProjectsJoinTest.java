/*
 * Drives the study-code join flow against a scripted server. activate() opens ActivateActivity for
 * the learner, and studyCodeIsRefused checks its project spinner and code field; the other two
 * tests hand code data straight to ProduceProActivity through produce() and walk its level,
 * subject and confirm dialogs. A reply is scripted with sServer.put before the click that fetches
 * it, and each request is read back with sServer.last only after waitForNet(), so replies must be
 * in place before the action and request checks must follow the wait. Every check and save here
 * ends in the 错误:学习码无效 toast, and each test asserts that no activity was started.
 */
package com.cynodex.youshiyun.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.ui.action.ActivateActivity;
import com.cynodex.youshiyun.ui.action.code.ProduceProActivity;
import com.cynodex.youshiyun.util.JsonUtils;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NPollCodeBean;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import platform.PlatformServer;

/** Job 25: joining a project with a study code, which the server refuses; the screen behind it. */
public class ProjectsJoinTest extends ProjectsBaseTest {

    /**
     * Path of the level dialog's region list; the learner test scripts it once for the top fetch
     * and again, with an empty list, for the child fetch.
     */
    private static final String REGIONS = "/pxapp/api/project/regionList";

    /**
     * learner() must run before the start, because the code check sends the user id and the
     * assertions expect "9".
     */
    private static ActivateActivity activate() {
        learner();
        // as Home's "add" tile starts it (ActivateActivity.start)
        return start(ActivateActivity.class, new Intent().setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Test
    public void studyCodeIsRefused() {
        // Two projects are scripted but the spinner is expected to hold three items, so one entry
        // sits ahead of them and 班主任研修 lands at index 2.
        sServer.put("/project/projectList/", "[{\"id\":42,\"name\":\"乡村教师能力提升\"},{\"id\":43,\"name\":\"班主任研修\"}]");
        ActivateActivity lActivate = activate();
        SpinnerAdapter lProjects = ((Spinner) lActivate.findViewById(R.id.sp_proslect_activ_ac)).getAdapter();
        assertEquals(3, lProjects.getCount());
        assertEquals("班主任研修", lProjects.getItem(2));

        // With the code field still empty the click is refused on the client: the prompt toast
        // appears and no pollCode request is recorded.
        lActivate.findViewById(R.id.btn_sure_activ_ac).performClick();
        waitForNet();
        assertEquals("请输入学习码", toast());
        assertNull(sServer.last("/pollCode/"));

        ((EditText) lActivate.findViewById(R.id.et_study_code_activ_ac)).setText("YSY2024A1");
        lActivate.findViewById(R.id.btn_sure_activ_ac).performClick();
        waitForNet();

        // The check carries exactly the typed code and the learner's id; after the refusal toast
        // no screen is started, so the user stays on the code screen.
        PlatformServer.Request lCheck = sServer.last("/pxapp/api/pollCode/info");
        assertEquals("YSY2024A1", lCheck.param("pollCode"));
        assertEquals("9", lCheck.param("userId"));
        assertEquals("错误:学习码无效", toast());
        assertNull(shadowOf(lActivate).getNextStartedActivity());
    }

    /**
     * A learner's code data (role 6) as the code check hands it over, tried behind the refused code;
     * it starts with no level or subject, even after another code's screen had them.
     */
    @Test
    public void learnerPicksLevelAndSubjectThenSaveIsRefused() {
        ActivateActivity lActivate = activate();
        // The teacher's screen is opened first so that the learner screen below is checked right
        // after data with region and subject had filled one in.
        produce(lActivate, TEACHER, "YSY2024B2");
        ProduceProActivity lProduce = produce(lActivate, "{\"record\":{\"projectId\":42,\"roleType\":6,\"roleName\":\"学员\"},"
                + "\"project\":" + PROJECT + ",\"regionList\":[{\"code\":\"11\",\"name\":\"北京市\"},{\"code\":\"12\",\"name\":\"天津市\"}],"
                + "\"subjectList\":[{\"code\":\"201\",\"name\":\"语文\"},{\"code\":\"202\",\"name\":\"数学\"}]}", "YSY2024A1");
        // The role name comes from the record's roleName, not from roleType.
        assertEquals("学员", ((TextView) lProduce.findViewById(R.id.tv_roal_name)).getText().toString());

        // Save checks the level before the subject, so with nothing chosen only the level prompt
        // shows.
        lProduce.findViewById(R.id.btn_add_pro).performClick();
        assertEquals("请先选择层级！", toast());

        // the level dialog loads the top regions of the project, then the user taps 北京市, which has none below
        sServer.put(REGIONS, "{\"data\":[{\"code\":11,\"name\":\"北京市\"},{\"code\":12,\"name\":\"天津市\"}]}");
        lProduce.findViewById(R.id.ll_chengji).performClick();
        waitForNet();
        // The first fetch asks for the project's top regions with parentId 0 and projectId 42 from
        // the record.
        assertEquals("42", sServer.last(REGIONS).param("projectId"));
        assertEquals("0", sServer.last(REGIONS).param("parentId"));
        ListView lRegions = shownDialogView(R.id.lv_xx);
        assertEquals(2, lRegions.getAdapter().getCount());
        // Rescripted before the tap, because the child fetch for 北京市 reads whatever reply is
        // scripted at that moment; the empty list ends the drill-down.
        sServer.put(REGIONS, "{\"data\":[]}");
        // getView builds a fresh row for position 0 and clicking its item view acts as the user's
        // tap on 北京市 (code 11), which sends parentId 11 and sets the level label.
        lRegions.getAdapter().getView(0, null, lRegions).findViewById(R.id.item_poiitem).performClick();
        waitForNet();
        assertEquals("11", sServer.last(REGIONS).param("parentId"));
        assertEquals("北京市", ((TextView) lProduce.findViewById(R.id.tv_chenji_count)).getText().toString());

        lProduce.findViewById(R.id.btn_add_pro).performClick();
        assertEquals("请先选择学科！", toast());

        lProduce.findViewById(R.id.ll_xueke).performClick();
        // Confirming the subject dialog without picking keeps its first entry, so 语文 (code 201) is
        // selected.
        tap(ShadowDialog.getLatestDialog(), "确定");
        assertEquals("语文", ((TextView) lProduce.findViewById(R.id.tv_produce_xueke)).getText().toString());

        lProduce.findViewById(R.id.btn_add_pro).performClick();
        // A complete form opens a confirm dialog whose message lists project, role, level and
        // subject; only its positive button sends the save.
        AlertDialog lConfirm = (AlertDialog) ShadowDialog.getLatestDialog();
        String lMessage = ((TextView) lConfirm.findViewById(android.R.id.message)).getText().toString();
        assertTrue(lMessage, lMessage.contains("项目:乡村教师能力提升") && lMessage.contains("角色:学员")
                && lMessage.contains("层级:北京市") && lMessage.contains("学科:语文"));
        lConfirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitForNet();

        // The save sends the chosen codes, region 11 and subject 201, with the study code; after
        // the refusal the screen stays open and starts nothing.
        PlatformServer.Request lSave = sServer.last("/pxapp/api/pollCode/use");
        assertEquals("YSY2024A1", lSave.param("pollCode"));
        assertEquals("11", lSave.param("regionId"));
        assertEquals("201", lSave.param("subjectId"));
        assertEquals("错误:学习码无效", toast());
        assertFalse(lProduce.isFinishing());
        assertNull(shadowOf(lProduce).getNextStartedActivity());
    }

    /** Another role's code data carries its region and subject: the screen fills them in, and the save is refused. */
    @Test
    public void teacherCodeDataFillsTheRecordThenSaveIsRefused() {
        ProduceProActivity lProduce = produce(activate(), TEACHER, "YSY2024B2");

        lProduce.findViewById(R.id.btn_add_pro).performClick();
        AlertDialog lConfirm = (AlertDialog) ShadowDialog.getLatestDialog();
        String lMessage = ((TextView) lConfirm.findViewById(android.R.id.message)).getText().toString();
        // No level or subject dialog is needed: the record's 海淀区, 数学 and 一班 go straight into the
        // confirm message, and the save sends regionId 1101 and subjectId 202 taken from the
        // record.
        assertTrue(lMessage, lMessage.contains("层级:海淀区") && lMessage.contains("学科:数学") && lMessage.contains("班级:一班"));
        lConfirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitForNet();

        PlatformServer.Request lSave = sServer.last("/pxapp/api/pollCode/use");
        assertEquals("YSY2024B2", lSave.param("pollCode"));
        assertEquals("1101", lSave.param("regionId"));
        assertEquals("202", lSave.param("subjectId"));
        assertEquals("错误:学习码无效", toast());
        assertNull(shadowOf(lProduce).getNextStartedActivity());
    }

    /**
     * Role 5 code data whose record already carries region, subject and class, with empty pick
     * lists; PROJECT is spliced in as the project object.
     */
    private static final String TEACHER = "{\"record\":{\"projectId\":42,\"roleType\":5,\"roleName\":\"辅导教师\","
            + "\"regionId\":1101,\"regionName\":\"海淀区\",\"subjectId\":202,\"subjectName\":\"数学\",\"className\":\"一班\"},"
            + "\"project\":" + PROJECT + ",\"regionList\":[],\"subjectList\":[]}";

    /** Opens the code's screen as ActivateActivity does once the code check answers with this data. */
    private static ProduceProActivity produce(ActivateActivity activate, String dataJson, String code) {
        // Parses the JSON into NPollCodeBean, the shape the code check yields, and starts the
        // screen from activate; follow() then hands back the started ProduceProActivity.
        ProduceProActivity.start(activate, JsonUtils.fromJson(dataJson, NPollCodeBean.class), code);
        return follow(activate, ProduceProActivity.class);
    }

    @SuppressWarnings("unchecked")
    private static <T extends android.view.View> T shownDialogView(int id) {
        // Idling the main looper first lets a dialog shown from a posted callback reach the screen
        // before the search.
        shadowOf(Looper.getMainLooper()).idle();
        for (Dialog lDialog : ShadowDialog.getShownDialogs()) {
            // The isShowing check skips dialogs that were shown earlier and since dismissed, so
            // the view comes from the first open dialog holding the id.
            if (lDialog.isShowing() && lDialog.findViewById(id) != null) {
                return (T) lDialog.findViewById(id);
            }
        }
        // Failing as an assertion names the missing view id in the test report.
        throw new AssertionError("no dialog shows view " + id);
    }
}
