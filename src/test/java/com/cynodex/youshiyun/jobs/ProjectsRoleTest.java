/*
 * Checks the toolbar role switch on both project homes. ProjectsHomeTest.home opens the learner's
 * home with a scripted role list, while MyProjectMainActivity2 is started directly with the
 * project id, project JSON and role extras it reads. The switch's label follows the number of
 * other roles: one other role gives 切换为 plus that role's name and a direct switch, more give 切换角色
 * and a popup, none hides the item. Each direct switch tested here starts the other home and
 * finishes the current one.
 */
package com.cynodex.youshiyun.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cynodex.youshiyun.AppApplication;
import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.ui.action.MyProjectActivty;
import com.cynodex.youshiyun.ui.action.project.MyProjectMainActivity2;
import com.cynodex.youshiyun.util.JsonUtils;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NProJect;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Job 30: switching role from the project's toolbar, on the learner's and on the manager's home. */
public class ProjectsRoleTest extends ProjectsBaseTest {

    /**
     * Role entries as userRoleList returns them; roleType 6 is the one that leads to the learner's
     * home MyProjectActivty, the others to MyProjectMainActivity2.
     */
    private static final String LEARNER = "{\"roleType\":6,\"roleName\":\"学员\"}";
    private static final String TEACHER = "{\"roleType\":5,\"roleName\":\"辅导教师\"}";
    private static final String AREA = "{\"roleType\":3,\"roleName\":\"区域管理员\"}";

    private static MenuItem roleSwitch(Activity home) {
        // The switch is a toolbar menu item with its own action view, so the tests click that view
        // and read its tv_title rather than using the item itself.
        return ((Toolbar) home.findViewById(R.id.toolbar)).getMenu().findItem(R.id.change_role);
    }

    private static String label(MenuItem item) {
        return ((TextView) item.getActionView().findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void learnerWithOneOtherRoleSwitchesDirectly() {
        // Learner plus one other role: the label names that role.
        MyProjectActivty lHome = ProjectsHomeTest.home("[" + LEARNER + "," + TEACHER + "]");
        MenuItem lSwitch = roleSwitch(lHome);
        assertTrue(lSwitch.isVisible());
        assertEquals("切换为辅导教师", label(lSwitch));

        lSwitch.getActionView().performClick();
        // The switch passes the learner home's project, id 42, with role 5 of the chosen role.
        Intent lManager = next(lHome, MyProjectMainActivity2.class);
        assertEquals("42", lManager.getStringExtra("projectId"));
        assertEquals(5, lManager.getIntExtra("roleType", 0));
        assertEquals("乡村教师能力提升", JsonUtils.fromJson(lManager.getStringExtra("projetc"), NProJect.class).getName());
        assertTrue(lHome.isFinishing());
    }

    @Test
    public void learnerWithMoreRolesPicksFromAPopup() {
        MyProjectActivty lHome = ProjectsHomeTest.home("[" + LEARNER + "," + TEACHER + "," + AREA + "]");
        MenuItem lSwitch = roleSwitch(lHome);
        assertEquals("切换角色", label(lSwitch));

        lSwitch.getActionView().performClick();
        PopupWindow lPopup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        LinearLayout lRoles = lPopup.getContentView().findViewById(R.id.ll_pop);
        // Three roles give two popup rows, and row 1 is 区域管理员 (the third role), so the learner's
        // own role is left out of the popup.
        assertEquals(2, lRoles.getChildCount());
        assertEquals("区域管理员", ((TextView) lRoles.getChildAt(1)).getText().toString());
        lRoles.getChildAt(1).performClick();
        assertEquals(3, next(lHome, MyProjectMainActivity2.class).getIntExtra("roleType", 0));
    }

    @Test
    public void managerSwitchesBackToLearner() {
        learner();
        // Teacher is listed first and learner second; the label shows the learner as the role to
        // switch to.
        sServer.put("/pxapp/api/project/userRoleList", "[" + TEACHER + "," + LEARNER + "]");
        // as the learner's home or the project list opens it
        Intent lIntent = new Intent().putExtra("projectId", "42").putExtra("projetc", PROJECT).putExtra("roleType", 5);
        MyProjectMainActivity2 lManager = startDrawn(MyProjectMainActivity2.class, lIntent);
        // The manager home fetches the role list itself, for project 42 and user 9.
        assertEquals("42", sServer.last("/pxapp/api/project/userRoleList").param("projectId"));
        assertEquals("9", sServer.last("/pxapp/api/project/userRoleList").param("userId"));
        MenuItem lSwitch = roleSwitch(lManager);
        assertEquals("切换为学员", label(lSwitch));

        // Cleared so the assertion below shows that the switch itself stores project 42 in
        // Currentpro.
        AppApplication.Currentpro = null;
        lSwitch.getActionView().performClick();
        next(lManager, MyProjectActivty.class);
        assertEquals(Integer.valueOf(42), AppApplication.Currentpro.getId());
        assertTrue(lManager.isFinishing());

        // a single role: nothing to switch to
        sServer.put("/pxapp/api/project/userRoleList", "[" + TEACHER + "]");
        MyProjectMainActivity2 lOnly = startDrawn(MyProjectMainActivity2.class, lIntent);
        // With only its own role the switch is hidden, while the toolbar stays visible.
        assertFalse(roleSwitch(lOnly).isVisible());
        assertEquals(View.VISIBLE, lOnly.findViewById(R.id.toolbar).getVisibility());
    }
}
