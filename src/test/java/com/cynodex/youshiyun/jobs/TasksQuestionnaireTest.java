/*
 * Tests a questionnaire form opened from project-home row 9 with role 6: filling in single-choice,
 * multiple-choice and free-text questions, submitting, the view page, and refusal of incomplete or
 * missing data. details builds the detail response from THEMES, an isAnswer flag and saved
 * answers, and openForm registers that response, launches the form and checks the drawerId and
 * roleType it sends. fieldOf finds the EditText belonging to a label by walking up the view tree.
 * The commit button's enabled state is checked after edits, because the form enables it only once
 * every question has an answer.
 */
package com.cynodex.youshiyun.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.bean.QuestionAnswerBean;
import com.cynodex.youshiyun.ui.action.MyProjectActivty;
import com.cynodex.youshiyun.ui.action.project.questionnaire.QuestionnaireActivity;
import com.cynodex.youshiyun.ui.action.project.questionnaire.QuestionnaireViweActivity;
import com.google.gson.Gson;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Job 36: fill in a questionnaire. */
public class TasksQuestionnaireTest extends TasksBaseTest {
    /**
     * Three questions: t1 is single choice (S), and its option 11 has hasAdditional 1, which gives
     * it a text field; t2 is multiple choice (M); t3 is a free answer (A) with a stored answer
     * 旧建议. The form labels them with their content plus a type suffix, such as 满意度(单选) and 建议(问答).
     */
    private static final String THEMES = "[{\"themeId\":\"t1\",\"themeType\":\"S\",\"num\":1,\"content\":\"满意度\",\"options\":["
            + "{\"optionId\":\"11\",\"optionContent\":\"其他\",\"hasAdditional\":1},{\"optionId\":\"12\",\"optionContent\":\"满意\"}]},"
            + "{\"themeId\":\"t2\",\"themeType\":\"M\",\"num\":2,\"content\":\"收获\",\"options\":["
            + "{\"optionId\":\"21\",\"optionContent\":\"方法\"},{\"optionId\":\"22\",\"optionContent\":\"案例\"}]},"
            + "{\"themeId\":\"t3\",\"themeType\":\"A\",\"num\":3,\"content\":\"建议\",\"answer\":\"旧建议\"}]";

    /**
     * answerJson is embedded through Gson.toJson, so null stays a JSON null and an array text
     * becomes a quoted, escaped JSON string; for example, details(0, null) yields
     * "isAnswer":0,"answerJson":null.
     */
    private static String details(int isAnswer, String answerJson) {
        return "{\"questionnaireId\":\"q1\",\"title\":\"培训问卷\",\"description\":\"请如实填写\",\"creator\":\"管理员\","
                + "\"isAnswer\":" + isAnswer + ",\"answerJson\":" + new Gson().toJson(answerJson) + ",\"themeList\":" + THEMES + "}";
    }

    /** ProjHome -> questionnaire row -> the form. */
    private QuestionnaireActivity openForm(String detailsJson) {
        MyProjectActivty lHome = openProjectHome(module(task(9, "问卷", 3, 1, "6")));
        Intent lNext = tapTask(lHome, "问卷");
        assertEquals(QuestionnaireActivity.class.getName(), lNext.getComponent().getClassName());
        sServer.put("/pxapp/api/project/questionnaire/detail", detailsJson);
        QuestionnaireActivity lForm = launch(lNext);
        // Both parameters come from the same recorded detail request, made while the form opened.
        assertEquals("9", sServer.last("/questionnaire/detail").param("drawerId"));
        assertEquals("6", sServer.last("/questionnaire/detail").param("roleType"));
        return lForm;
    }

    /** The field under an option or, for a question, its answer box. */
    private static EditText fieldOf(View root, String text) {
        // Walks up from the label until an ancestor holds at least one EditText, then returns the
        // first one in that subtree; if no ancestor holds one, the cast fails once getParent stops
        // returning a View.
        View lRow = findText(root, text);
        while (findAll(lRow, EditText.class).isEmpty()) {
            lRow = (View) lRow.getParent();
        }
        return findAll(lRow, EditText.class).get(0);
    }

    @Test
    public void fillInAndViewTheQuestionnaire() {
        QuestionnaireActivity lForm = openForm(details(0, null));
        View lRoot = lForm.getWindow().getDecorView();
        TextView lCommit = lForm.findViewById(R.id.tv_commit);
        assertEquals("满意度(单选)", ((TextView) findText(lRoot, "满意度(单选)")).getText().toString());
        assertFalse(lCommit.isEnabled());

        // the option with a text field is checked, and its field opens for the text
        findText(lRoot, "其他").performClick();
        EditText lOther = fieldOf(findText(lRoot, "其他"), "其他");
        assertTrue(lOther.isEnabled());
        lOther.setText("线上线下结合");
        // 方法 is checked, and 案例 is checked and then unchecked, so only option 21 stays chosen for
        // t2; the button remains disabled until the free-text answer is typed.
        findText(lRoot, "方法").performClick();
        findText(lRoot, "案例").performClick();
        findText(lRoot, "案例").performClick();
        assertFalse(lCommit.isEnabled());
        fieldOf(findText(lRoot, "建议(问答)"), "建议(问答)").setText("多些实践");
        assertTrue(lCommit.isEnabled());

        sServer.put("/pxapp/api/project/questionnaire/submit", "null");
        lCommit.performClick();
        waitForNet();
        assertEquals("q1", sServer.last("/questionnaire/submit").param("questionnaireId"));
        // The answer parameter is a JSON array with one QuestionAnswerBean per question; a choice
        // answer holds the option id as its content.
        List<QuestionAnswerBean> lAnswers = Arrays.asList(new Gson().fromJson(sServer.last("/questionnaire/submit").param("answer"), QuestionAnswerBean[].class));
        assertEquals(3, lAnswers.size());
        for (QuestionAnswerBean lAnswer : lAnswers) {
            switch (lAnswer.getThemeId()) {
                case "t1":
                    assertEquals("11", lAnswer.getContent());
                    assertEquals("线上线下结合", lAnswer.getAdditionalContent());
                    break;
                case "t2":
                    assertEquals("21", lAnswer.getContent());
                    break;
                // The default case is t3, whose content is the typed text.
                default:
                    assertEquals("多些实践", lAnswer.getContent());
            }
        }
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // After success the form starts the view page and finishes itself.
        Intent lView = shadowOf(lForm).getNextStartedActivity();
        assertEquals(QuestionnaireViweActivity.class.getName(), lView.getComponent().getClassName());
        assertTrue(lForm.isFinishing());

        // the view page shows it and reopens the form to edit
        QuestionnaireViweActivity lViewPage = launch(lView);
        assertEquals("培训问卷", ((TextView) lViewPage.findViewById(R.id.tv_title)).getText().toString());
        lViewPage.findViewById(R.id.tv_commit).performClick();
        Intent lEdit = shadowOf(lViewPage).getNextStartedActivity();
        assertEquals(QuestionnaireActivity.class.getName(), lEdit.getComponent().getClassName());
        // The view page's edit button reopens the form with drawerId as the string "9" and
        // roleType as the int 6.
        assertEquals("9", lEdit.getStringExtra("drawerId"));
        assertEquals(6, lEdit.getIntExtra("roleType", 0));
    }

    @Test
    public void anIncompleteAnswerIsNotSent() {
        // answered before, but the saved answers leave the question t3 open
        QuestionnaireActivity lForm = openForm(details(1, "[{\"themeId\":\"t1\",\"content\":\"12\"},{\"themeId\":\"t2\",\"content\":\"22\"}]"));
        TextView lCommit = lForm.findViewById(R.id.tv_commit);
        // The button starts enabled, yet the click is refused with a toast and no submit request
        // is recorded.
        assertTrue(lCommit.isEnabled());
        EditText lSuggestion = fieldOf(findText(lForm.getWindow().getDecorView(), "建议(问答)"), "建议(问答)");
        assertEquals("旧建议", lSuggestion.getText().toString());

        lCommit.performClick();
        assertEquals("请将问卷填写完整", ShadowToast.getTextOfLatestToast());
        assertNull(sServer.last("/questionnaire/submit"));

        // clearing a required answer locks the button again
        lSuggestion.setText("新建议");
        assertTrue(lCommit.isEnabled());
        lSuggestion.setText("");
        assertFalse(lCommit.isEnabled());
    }

    @Test
    public void aQuestionnaireWithoutDataIsNotSent() {
        // A body of "null" leaves the form without data, so a commit click only shows the
        // incomplete toast.
        QuestionnaireActivity lForm = openForm("null");
        lForm.findViewById(R.id.tv_commit).performClick();
        assertEquals("请将问卷填写完整", ShadowToast.getTextOfLatestToast());
        assertNull(sServer.last("/questionnaire/submit"));
    }
}
