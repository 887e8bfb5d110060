package com.cynodex.youshiyun.bean;

/**
 * One option of a choice question. optionId is numeric text: it also becomes the radio button's
 * view id.
 */
public class QuestionItemBean {
    private String optionId;
    private String optionContent;

    /**
     * 1 when the option takes extra text.
     */
    private int hasAdditional;
    private String additionalContent;
    private int isChecked;

    public String getOptionId() {
        return optionId;
    }

    public void setOptionId(String optionId) {
        this.optionId = optionId;
    }

    public String getOptionContent() {
        return optionContent;
    }

    public void setOptionContent(String optionContent) {
        this.optionContent = optionContent;
    }

    public int getHasAdditional() {
        return hasAdditional;
    }

    public void setHasAdditional(int hasAdditional) {
        this.hasAdditional = hasAdditional;
    }

    public String getAdditionalContent() {
        return additionalContent;
    }

    public void setAdditionalContent(String additionalContent) {
        this.additionalContent = additionalContent;
    }

    public int getIsChecked() {
        return isChecked;
    }

    public void setIsChecked(int isChecked) {
        this.isChecked = isChecked;
    }
}
