/*
 * Carries one questionnaire: its id, title, description, creator with picture, creation date, an
 * answered flag, the stored answers and the question list. It only holds values. The answers stay
 * a JSON string and must be parsed separately before use, while the questions arrive as
 * QuestionBean objects.
 */
package com.cynodex.youshiyun.bean;

import java.util.List;

/**
 * A questionnaire with its questions and, once answered, the answers as a JSON string.
 */
public class QuestionDetailsBean {
    private String questionnaireId;
    private String title;
    private String description;
    /**
     * The spelling avater is kept; renaming the field or its accessors changes the name any
     * name-based parser looks for.
     */
    private String avater;
    private String creator;
    private String createDate;

    /**
     * 1 once the user has answered.
     */
    private int isAnswer;
    /**
     * Null until set; being a string, it needs a second JSON parse to become answer objects.
     */
    private String answerJson;
    /**
     * The setter keeps the given list reference.
     */
    private List<QuestionBean> themeList;

    public String getQuestionnaireId() {
        return questionnaireId;
    }

    public void setQuestionnaireId(String questionnaireId) {
        this.questionnaireId = questionnaireId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAvater() {
        return avater;
    }

    public void setAvater(String avater) {
        this.avater = avater;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public int getIsAnswer() {
        return isAnswer;
    }

    public void setIsAnswer(int isAnswer) {
        this.isAnswer = isAnswer;
    }

    public String getAnswerJson() {
        return answerJson;
    }

    public void setAnswerJson(String answerJson) {
        this.answerJson = answerJson;
    }

    public List<QuestionBean> getThemeList() {
        return themeList;
    }

    public void setThemeList(List<QuestionBean> themeList) {
        this.themeList = themeList;
    }
}
