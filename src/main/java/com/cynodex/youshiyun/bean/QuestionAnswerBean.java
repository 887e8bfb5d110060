package com.cynodex.youshiyun.bean;

/**
 * One answer of a questionnaire: content is the option id for a choice, or the text for an open
 * question.
 */
public class QuestionAnswerBean {
    private String themeId;
    private String content;
    private String additionalContent;

    public String getThemeId() {
        return themeId;
    }

    public void setThemeId(String themeId) {
        this.themeId = themeId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAdditionalContent() {
        return additionalContent;
    }

    public void setAdditionalContent(String additionalContent) {
        this.additionalContent = additionalContent;
    }
}
