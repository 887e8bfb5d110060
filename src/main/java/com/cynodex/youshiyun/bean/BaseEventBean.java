/*
 * Event object that pairs an EventType, given at construction, with two optional payloads, a
 * string and an OutLineBean, which stay null unless set.
 */
package com.cynodex.youshiyun.bean;

public class BaseEventBean {
    /**
     * The field is public as well as exposed through accessors, so it can also be changed
     * directly.
     */
    public EventType eventType;

    /**
     * Which payload is filled depends on the sender; nothing in this class ties a payload to an
     * event type.
     */
    private String data;

    private OutLineBean outLineBean;

    public String getData() {
        return data;
    }
    public void setData(String data) {
        this.data = data;
    }

    public OutLineBean getOutLineBean() {
        return outLineBean;
    }

    public void setOutLineBean(OutLineBean outLineBean) {
        this.outLineBean = outLineBean;
    }

    public BaseEventBean(EventType eventType) {
        this.eventType = eventType;
    }

    public EventType getEventType() {
        return eventType;
    }

    public void setEventType(EventType eventType) {
        this.eventType = eventType;
    }

    public enum EventType {
        LOGIN_FAILURE, // 登陆失败
        SELECT_MEMBERS, // 选择项目人员回调
        ACTIVE_COMMIT_SUCESS, // 活动全部都提交成功
        SELECT_FILE, // 选择了附件
        CHAMGE_USER, // 更换了用户
        NOTICE_RELESE_SUCESS, // 公告发布成功
        LOGIN_SUCESS, // 登陆成功
        REGISTNER_SUCESS, // 注册成功
        PUSH_ARTICAL_SUSESS, // 推送最新数据
        UPDATE_NOTIFY // 更新通知信息
    }
}
