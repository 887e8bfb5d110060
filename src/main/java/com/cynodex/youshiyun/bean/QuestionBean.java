/*
 * Describes one questionnaire question: its id, type code, number, text, answer and option list,
 * as getter/setter pairs with no checks.
 */
package com.cynodex.youshiyun.bean;

import java.util.List;

/**
 * One question of a questionnaire. themeType is "S" single choice, "M" multiple choice, "A" open
 * question.
 */
public class QuestionBean {
    private String themeId;
    /**
     * Any string is accepted; a code other than "S", "M" or "A" is stored without complaint.
     */
    private String themeType;
    private int num;
    private String content;
    private String answer;
    /**
     * Option list, null until set; nothing here ties it to the type code, so an "A" question can
     * still carry options.
     */
    private List<QuestionItemBean> options;

    public String getThemeId() {
        return themeId;
    }

    public void setThemeId(String themeId) {
        this.themeId = themeId;
    }

    public String getThemeType() {
        return themeType;
    }

    public void setThemeType(String themeType) {
        this.themeType = themeType;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public List<QuestionItemBean> getOptions() {
        return options;
    }

    public void setOptions(List<QuestionItemBean> options) {
        this.options = options;
    }
}
