package com.cynodex.youshiyun;

/**
 * Codes are plain ints, and the same values recur across groups (0, 1, 2 and 4 appear several
 * times). A value only means something next to the field it was read from, so one switch cannot
 * mix groups.
 */
public class Constant {
    /**
     * The action string equals its own constant name. Sender and receiver must both use these
     * fields.
     */
    public static final String ACTION_WEIXIN_AUTH = "ACTION_WEIXIN_AUTH";
    public static final String EXTRA_AUTH_CODE = "EXTRA_AUTH_CODE";


    //app 安装包名
    public static final String APP_DOWNLOAD_NAME = "youshiyun";
    //全部通知
    public static final int ALL_NOTICE = 0;
    //班级通知
    public static final int CLASS_NOTICE = 4;
    //project通知
    public static final int PROJECT_NOTICE = 1;
    //备课区区通知
    public static final int SUBJECT_NOTICE = 3;
    //区域通知
    public static final int AREA_NOTICE = 2;
    //贴文类型资源
    public static final int RESOURCES = 0;
    //贴文类型文章
    public static final int ARTICLE = 1;
    //贴文类型交流
    public static final int POST = 2;
    //班级类型
    public static final int CLASS = 0;
    //仿写类型 除去简记
    public static final int IMITATION = 1;
    //研修类型
    public static final int REGIN = 2;

    //限定活动 平台
    public static final int ACTIVE_TYPE_PLATFORM = 0;
    //限定活动 工作室
    public static final int ACTIVE_TYPE_STUDIO = 1;
    //限定活动 项目规划
    public static final int ACTIVE_TYPE_PROJECT = 2;

    //资源成就 分享资源
    public static final int ACHIEVEMENT_RESOURCES = 1;
    //资源成就 发表文章
    public static final int ACHIEVEMENT_POST = 2;
    //资源成就 看简报
    public static final int ACHIEVEMENT_BRIEFING = 3;
    //资源成就 记简记
    public static final int ACHIEVEMENT_NOTES = 4;

    //系统角色 匿名游客
    public static final int ROLE_STUDENT = 0;
    //系统角色 正式用户(教师)
    public static final int ROLE_MANAGER = 1;

    //项目管理角色 项目管理员
    public static final int PROJECT_MANAGER = 2;
    //项目管理角色 班级成员
    public static final int MEMBER_CLASS = 1;
    //项目管理角色 项目成员
    public static final int MEMBER_PROJECT = 2;
    //项目管理角色 工作坊成员
    public static final int WOKSHOP_MEMBER = 4;
    //项目管理角色 导师
    public static final int TUTOR = 5;
    //项目管理角色 学生
    public static final int STUDENT = 6;
    //项目管理角色 班主任
    public static final int CUSTOMER_MANAGER = 7;
    //项目管理角色 教务
    public static final int TEACHING = 8;
    //项目管理角色 专家
    public static final int EXPERTS = 4;

    //管理员范围 超级管理员
    public static final int SUPER_ADMINISTRATOR = 1;
    //管理员范围 区域网络管理员
    public static final int AREA_ADMINISTRATOR = 3;
    //管理员范围 区域成员
    public static final int AREA_MEMBER = 5;

}
