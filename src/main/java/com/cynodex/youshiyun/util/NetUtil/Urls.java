/*
 * Builds the server addresses the app calls, as string constants and small methods that join ids
 * onto a base address. A static block first picks the base hosts through a switch whose selector
 * is fixed at the production branch. It then, if the youshiyun.host system property is set, points
 * every base at that one host. The constants declared after the block are computed during class
 * initialization in source order, so they see the final bases. Paths hang off four bases: URL_BASE
 * (equal to Temp_Url, ending in a slash), BASE_YOUSHIYUN (no trailing slash, so its paths start
 * with "/"), PC and HK_URL. Many methods read the cached user, current project or task item held
 * on AppApplication, so those must be set before such a URL is built.
 */
package com.cynodex.youshiyun.util.NetUtil;

import com.cynodex.youshiyun.AppApplication;
import com.cynodex.youshiyun.util.CommonUtils;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NPTaskBean;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NProJect;
import com.vondear.rxtool.RxTool;

import java.util.Date;

/**
 * All members are static and the class is never instantiated. The first access to a non-constant
 * member runs the static block, which fixes every base for the rest of the process. Apk_url and
 * GET_MYRELEASE are compile-time constants, so reading them is inlined and does not initialize the
 * class.
 */
public class Urls
{
    //分配好环境
    static String URL_BASE = "https://api.prod.edu-platform.example/";
    /**
     * The static block replaces this whole string, so both the production branch and a host
     * override keep the same appid and uid query.
     */
    static String UploadUrl = "https://upload.prod.edu-platform.example/upload/create?appid=YOUR_APP_ID&uid=YOUR_UID";
    /**
     * PC, ActivityUrl, HK_URL and BASE_YOUSHIYUN are declared empty and only receive their values
     * inside the static block below.
     */
    static String PC = "";
    static String ActivityUrl = "";
    public static String HK_URL = "";
    /**
     * Not assigned in the switch, so only the youshiyun.host override changes it: host H gives H +
     * "/sns/oauth2/access_token".
     */
    public static String WXAccess_token = "https://api.weixin.qq.com/sns/oauth2/access_token";
    public static String BASE_YOUSHIYUN = "";

    static {
        //当前固定使用 2（生产环境）
        switch (2) {
            // The switch selector is the literal 2, so this branch and branch 51 are not taken as
            // the code stands; changing the literal selects them.
            case 1:
                PC = "http://dev.edu-platform.example/";
                URL_BASE = "http://api.dev.edu-platform.example/";
                UploadUrl = "https://upload.dev.edu-platform.example/upload/create?appid=YOUR_APP_ID&uid=YOUR_UID";
                HK_URL = "http://training.demo.edu-platform.example";
                BASE_YOUSHIYUN = "http://api.dev.edu-platform.example";
                break;
            // Does not assign HK_URL or BASE_YOUSHIYUN, so under this branch those keep their
            // declared values, along with every constant built on them.
            case 51:
                PC = "https://ceshi.edu-platform.example/";
                URL_BASE = "https://api.ceshi.edu-platform.example/";
                UploadUrl = "https://upload.ceshi.edu-platform.example/upload/create?appid=YOUR_APP_ID&uid=YOUR_UID";
                ActivityUrl = "https://dev.edu-platform.example/activityhtml/activity_list.html";
                break;
            // The branch the fixed selector takes. Its URL_BASE and UploadUrl repeat the declared
            // initial values, while PC, ActivityUrl, HK_URL and BASE_YOUSHIYUN get their only
            // non-override values here.
            case 2:
                //生产
                BASE_YOUSHIYUN = "https://api.prod.edu-platform.example";
                PC = "https://www.prod.edu-platform.example/";
                URL_BASE = "https://api.prod.edu-platform.example/";
                UploadUrl = "https://upload.prod.edu-platform.example/upload/create?appid=YOUR_APP_ID&uid=YOUR_UID";
                ActivityUrl = "https://www.prod.edu-platform.example/activityhtml/activity_list.html";
                HK_URL = "https://training.edu-platform.example";
                break;
            // Any other selector value leaves every base at its declared value.
            default:
                break;
        }
        //运行设置 youshiyun.host（如 http://127.0.0.1:8080）把所有地址指向这台机器；不设则保持上面的地址
        String lHost = System.getProperty("youshiyun.host");
        // Any non-null property replaces all seven bases, even an empty one. Host H gives URL_BASE
        // = H + "/", so Login becomes H + "/login/". BASE_YOUSHIYUN = H keeps its no-slash form,
        // so ProAll becomes H + "/pxapp/api/project/projectList".
        if (lHost != null) {
            URL_BASE = lHost + "/";
            BASE_YOUSHIYUN = lHost;
            PC = lHost + "/";
            HK_URL = lHost;
            UploadUrl = lHost + "/upload/create?appid=YOUR_APP_ID&uid=YOUR_UID";
            ActivityUrl = lHost + "/activityhtml/activity_list.html";
            WXAccess_token = lHost + "/sns/oauth2/access_token";
        }
    }

    /**
     * This and the later constants are not compile-time constants, so they are evaluated at class
     * initialization after the static block and capture the overridden bases. Moving the block
     * below them would freeze the declared values instead.
     */
    private static final String URL_V1 = URL_BASE + "v1/";

    //安装包更新地址
    static final String CheckUpdata_Url = URL_BASE + "version/update.json";
    /**
     * A literal, so neither the environment switch nor the host override changes it.
     */
    public static final String Apk_url = "https://203.0.113.10:8080/raw/Apks.git/master/eduapp.apk";
    /**
     * Only a path with a leading slash; no base is attached here.
     */
    public static final String GET_MYRELEASE = "/api/mobile/mine/";
    //Temp接口地址
    private static final String Temp_Url = URL_BASE;
    //登录接口
    public static final String Login = Temp_Url+"login/";
    //项目总览接口
    public static final String ProAll =  BASE_YOUSHIYUN+"/pxapp/api/project/projectList";
    //项目广告图接口
    public static final String ProBanner = Temp_Url+"project/banner/";
    //项目数据接口
    public static final String ProData = Temp_Url+"project/data/";
    //新闻板块接口
    public static final String NewsPlate = Temp_Url+"news/plate/";
    //我的项目详情接口
    private static final String ProJect = Temp_Url+"project/";

    //项目任务
    private static final String Task = Temp_Url + "task/dynamic/";

    //IM界面
    private static final String FrClear = Temp_Url + "clear/";
    /**
     * Ends with a slash, so getFrRecord can append the ids directly.
     */
    private static final String FrRecord = Temp_Url + "record/";
    public static final String FrTalk = Temp_Url+"talk";
    /**
     * FrLately and FrUnread both equal Temp_Url itself; getFrLately and getFrUnread return only
     * the tail, without this base.
     */
    private static final String FrLately = Temp_Url;
    private static final String FrUnread = Temp_Url;

    /**
     * Notes, Homework, PTask and Course all equal the project base, URL_BASE + "project/";
     * UserProList adds "user/" to it.
     */
    private static final String Notes = ProJect;
    private static final String Homework = ProJect;
    private static final String UserProList = ProJect+"user/";
    private static final String PTask = ProJect;
    private static final String Course = ProJect;

    /**
     * Ends with a slash so getMainPagerData can append the plate type directly.
     */
    private static final String News = BASE_YOUSHIYUN + "/yxapp/api/mobile/news/";

    /**
     * CareFriend, FriendSpace and FriendData end with a slash so a user id can be appended
     * directly; FriendData is the bare URL_BASE + "user/".
     */
    private static final String CareFriend = Temp_Url + "user/follow/";
    private static final String FriendSpace = Temp_Url + "user/zone/";
    private static final String FriendData = Temp_Url + "user/";

    /**
     * Course base under the project path, giving URL_BASE + "project/course/".
     */
    private static final String Cource = ProJect + "course/";
    //项目下的子接口
    static final String getProJectList = ProJect + "projectList/";


    //验证激活码
    static final String ActiveCode = ProJect + "validatePollcode/";
    //活动列表
    static final String ActivityList = Temp_Url+"activity/list/";
    //活动的表单
    static final String ActivityStyle = Temp_Url+"common/activityForm";
    //获取资源的类型
    static final String SourceType = BASE_YOUSHIYUN+"/yxapp/api/mobile/common/dictList";
    //获取当前用户的认证信息接口
    static final String Eduinfo = Temp_Url + "common/eduInfo";
    static final String LoadMyArticleType = Temp_Url + "common/loadMyArticleType";
    static final String OrgList = Temp_Url + "common/orgList";
    static final String TrainGroup = Temp_Url + "common/trainGroup";
    static final String SaveType = Temp_Url + "common/saveType";
    /**
     * Like SourceType, built on BASE_YOUSHIYUN with a leading slash rather than on Temp_Url.
     */
    static final String resourceVersion = BASE_YOUSHIYUN+"/yxapp/api/mobile/common/resourceVersion";

    static final String postActivity = Temp_Url+"post/activity";
    /**
     * Prefix for the project-activity methods at the end of the class, each of which appends a
     * fixed endpoint name.
     */
    private static final String ProActivity = Temp_Url + "activity/";



    //发布活动
    public static final String RELEASE_ACTIV = PC + "activityhtml/project/index.html?";
    //发布文章活动
    public static final String RELEASE_ARTICLE = PC + "activityhtml/write_an_article/publish_an_article.html?";
    //跳转到通用上传界面
    public static final String UPLOAD_ADRESS = PC + "/uploadapp/upload/create?";
    //获取活动的领域
    public static final String GET_AREA = PC +"rest/activity/getProjectRegionList";
    //获取项目下的成员
    public static final String GET_MEMBERS = PC + "rest/activity/projectMemberCompleteList";
    //根据活动类型 去获取 表单
    public static final String GET_FORM = PC + "rest/activity/projectForms";
    //提交活动的结果
    public static final String COMMIT_ACTIVE = PC + "rest/activity/submitProjectActivity";
    //根据表单获取步骤列表
    public static final String GET_FORM_LINK = PC + "rest/activity/stepListByForm";
    //获取活动列表
    public static final String GET_ACTIVE_LIST_DATA= BASE_YOUSHIYUN + "/yxapp/api/mobile/activity/list";
    //获取当前登录用户对该活动的所拥有的权限
    public static final String USER_ACTIVE_PERMISSION = PC + "rest/activity/userActivityPermission";

     //保存活动的结果
    public static final String UPDATE_ACTIVE = PC + "rest/activity/updateDetail";

    //查询项目下的班级
     public static final String GET_CLASS_LIST = PC + "rest/activity/getProjectClassList";

     //查询项目下的班级成员
    public static final String GET_CLASS_MEMBERS_LIST = PC + "rest/activity/projectClassMemberList";

    /**
     * From here the constants mix bases: BASE_YOUSHIYUN paths under /pxapp or /yxapp begin with a
     * slash, URL_BASE paths do not, and the PC paths above serve the rest/activity endpoints.
     */
    public static final String GET_MY_PRJECT_LIST=BASE_YOUSHIYUN+"/pxapp/api/project/userProjectList";

    public static final String GET_CALSS_STAICSTIS = BASE_YOUSHIYUN+"/pxapp/api/project/classStatistics";

    public static final String GET_MEMBER_LIST=BASE_YOUSHIYUN+"/pxapp/api/project/member/list";

    public static final String GET_RANK_LIST= BASE_YOUSHIYUN + "/pxapp/api/project/member/rank";

    /**
     * Built on URL_BASE, so its path has no leading slash, since URL_BASE already ends with one.
     */
    public static final String GET_PROJETC_STAISTICS= URL_BASE+"project/statistic";

    public static final String GET_PROJECT_CLASS_LIST= BASE_YOUSHIYUN+"/pxapp/api/project/userClassList";

    /**
     * Like GET_PROJETC_STAISTICS, on URL_BASE rather than BASE_YOUSHIYUN.
     */
    public static final String GET_CLASS_MEMBER_STATISTICS= URL_BASE+"project/class/member/total";

    public static final String GET_STUDY_PROWER= BASE_YOUSHIYUN + "/pxapp/api/project/member/studyPower";

    public static final String GET_ROLE_LIST= BASE_YOUSHIYUN+"/pxapp/api/project/userRoleList";

    public static final String GET_WORKSHOP_LIST= BASE_YOUSHIYUN + "/pxapp/api/project/userWorkshopList";

    /**
     * URL_BASE ends with a slash, so this path starts with "api/" rather than "/api/".
     */
    public static final String WORKSHOP_STATISTICS= URL_BASE+"api/project/workshopStatistics";

    public static final String TEACHER_GROUP_LIST= BASE_YOUSHIYUN + "/pxapp/api/project/researchList";


    public static final String GET_NOTICE_LIST= BASE_YOUSHIYUN+ "/pxapp/api/resource/noticeList";


    public static final String RELESE_NOTICE=BASE_YOUSHIYUN+"/pxapp/api/resource/noticeSave";

    public static final String DELETE_NOTICE= BASE_YOUSHIYUN + "/pxapp/api/resource/deleteNotice";

     public static final String REGIN_LIST=BASE_YOUSHIYUN + "/pxapp/api/project/userRegionList";

     public static final String GET_REGIN_STATICS=BASE_YOUSHIYUN + "/pxapp/api/project/regionStatistics";

    public static final String TEACHER_LIST= BASE_YOUSHIYUN+"/pxapp/api/project/teacherList";

    public static final String WORKSHOPE_LIST=BASE_YOUSHIYUN + "/pxapp/api/project/researcherList";

    public static final String GET_RESEARCHER=BASE_YOUSHIYUN+"/pxapp/api/project/researcherStatistics";

    public static final String GET_TEACHER_STATICS=BASE_YOUSHIYUN + "/pxapp/api/project/teacherStatistics";

     public static final String GET_STUDENT_STATISTICS=BASE_YOUSHIYUN+ "/pxapp/api/project/user/statistics";

    public static final String COMMIT_ARTICAL= BASE_YOUSHIYUN + "/yxapp/api/mobile/post/submitTeachArticle";

    public static final String STUDENGT_GET_PROJECT=BASE_YOUSHIYUN+ "/pxapp/api/project/homeDetail";

    public static final String DELETE_NEWS=BASE_YOUSHIYUN+"/yxapp/api/mobile/news/mine/delete";

    /**
     * Ends with a slash so an id can be appended after it.
     */
    public static final String  STYDY=URL_BASE+"h5/project/learnCourse/";

    public static final String QRCODE=BASE_YOUSHIYUN+"/pxapp/api/pollCode/QRCode";


    public static final String GET_SIGN_LIST=BASE_YOUSHIYUN+"/pxapp/api/project/sign/list";
    public static final String GET_SIGN_DETAILS=BASE_YOUSHIYUN+"/pxapp/api/project/sign/info";
    public static final String GET_QUESTION_LIST=BASE_YOUSHIYUN+"/pxapp/api/project/questionnaire/detail";
    public static final String COMMIT_QUETION=BASE_YOUSHIYUN+"/pxapp/api/project/questionnaire/submit";

    /**
     * Notice list on URL_BASE, separate from GET_NOTICE_LIST, which is on BASE_YOUSHIYUN.
     */
    public static final String MAIN_ADVERS=URL_BASE+"project/noticeList";

    public static final String EXPORT=BASE_YOUSHIYUN+"/pxapp/api/project/sign/statistics";

    public static final String ARTICAL_DETAILS=BASE_YOUSHIYUN+"/yxapp/api/mobile/news/teachArticleDetail";
    /**
     * On URL_BASE, as is GET_MYACTIVE_COUNT below.
     */
    public static final String MY_ACTIVE_LIST=URL_BASE+"activity/myList";

    //我的活动列表数量
    public static final String GET_MYACTIVE_COUNT=URL_BASE+"activity/myTotal";

    //获取我的学习列表
    public static final String MY_COURSE=HK_URL+"/api/my/course";
    //我的课程统计
    public static final String MY_COURSE_STATICS=HK_URL+"/api/my/courseCount";
    //获取各个课程的学习时间
    public static final String GET_LEARN_TIME =HK_URL+"/api/my/course_learn_time";

    //我的资源接口
    public static final String GET_ARTICAL_COUNT=URL_BASE+"news/my/total";

    //获取成果列表
    public static final String GET_REZULT_LIST=BASE_YOUSHIYUN+"/pxapp/api/project/resultList";
    /**
     * Pairs with GET_REZULT_LIST on the same /pxapp/api/project prefix.
     */
    public static final String RESULT_TOTAL=BASE_YOUSHIYUN+"/pxapp/api/project/resultTotal";
    //点赞
    public static final String USER_LIKE =BASE_YOUSHIYUN + "/yxapp/api/mobile/user/like";

    //我的活动个数
    public static final String GET_MY_ACTIVECOUNT=BASE_YOUSHIYUN + "/yxapp/api/mobile/user/activityCount";
    //我的资源个数
    public static final String GET_MY_SOUCE=BASE_YOUSHIYUN + "/yxapp/api/mobile/user/resourceCount";

    //我的项目的个数
    public static final String GET_MY_PROJECT_COUNT=BASE_YOUSHIYUN + "/pxapp/api/project/userProjectCount";

    /**
     * Sits under the same correct/homework/perusal prefix that HomeWorkPerUsal extends with ids.
     */
    public static final String NEXT_HOMEWORK=BASE_YOUSHIYUN + "/pxapp/api/project/correct/homework/perusal/next";

    //获取资源类型接口

    public static final String GET_RESOUCE_TYPE=BASE_YOUSHIYUN + "/pxapp/api/resourceTypeList";
    //提交反馈
    public static final String FEEDBACK_COMMIT =BASE_YOUSHIYUN + "/yxapp/api/mobile/feedback/submit";

    /**
     * Returns the base with its trailing slash; after a host override with H it is H + "/".
     */
    public static String getTemp_Url() {
        return Temp_Url;
    }

    /**
     * Returns AppApplication.Currentpro as held there, with no check that a project has been
     * chosen.
     */
    private static NProJect getCurrentProject() {
        return AppApplication.Currentpro;
    }
    /**
     * Returns AppApplication.TaskItem as held there; getPreIfo and getPreExpert dereference it
     * directly.
     */
    private static NPTaskBean.NPTaskItem getTaskItem() {
        return AppApplication.TaskItem;
    }

    /**
     * The cached user decides the query. With none, the userId, token and deviceCode keys are
     * present but carry no user values. Otherwise each value comes from the cached user's getters.
     */
    static String uploadSource() {
        if (AppApplication.getInstance().getCacheUserDate() == null) {
            return Temp_Url+"post/resource?userId="+"&token= &deviceCode=";
        } else {
            return Temp_Url+"post/resource?userId="+ AppApplication.getInstance().getCacheUserDate().getUserId() +"&token="+ AppApplication.getInstance().getCacheUserDate().getToken() + "&deviceCode=" +  AppApplication.getInstance().getCacheUserDate().getDeviceCode();
        }
    }

    /**
     * Builds the same query as uploadSource's logged-in form, but with no null test, so a cached
     * user must exist when it is called.
     */
    static String postArticle() {
    return Temp_Url+"post/teachArticle?userId="+ AppApplication.getInstance().getCacheUserDate().getUserId() +"&token="+ AppApplication.getInstance().getCacheUserDate().getToken() + "&deviceCode=" +  AppApplication.getInstance().getCacheUserDate().getDeviceCode();
    }

    /**
     * 获取我的成长
     *
     */
    public static String getOwnGrown(String usrId) {
        // Example: usrId "42" gives Temp_Url + "user/growth/42".
        return Temp_Url + "user/growth/" + usrId;
    }

    /**
     * 项目详情
     *
     */
    public static String getProDetail(String projectId) {
        // Example: projectId "5" gives Temp_Url + "h5/project/detail/5".
        return Temp_Url + "h5/project/detail/" + projectId;
    }

    /**
     * 根据用户id和项目状态获取个人项目列表
     *
     */
    static String getUserProList(String userId,String status) {
        // Example: userId "12" and status "1" give URL_BASE + "project/user/12/status/1", since
        // UserProList is ProJect + "user/".
        return UserProList + userId + "/status/" + status;
    }

    /**
     * 获取项目首页接口
     *
     */
    static String getProHome(String proId, String userId) {
        // Example: proId "5" and userId "9" give URL_BASE + "project/5/home/9".
        return ProJect + proId + "/home/" + userId;
    }

    /**
     * 根据用户ID获得任务列表
     *
     */
     static String getTask(String userId) {

        // Task ends with a slash, so userId "9" gives URL_BASE + "task/dynamic/9".
        return Task + userId;
    }

    /**
     * 清空会话
     *
     */
    static String getFrClear(String roomId, String userId) {
        // Keeps a trailing slash: room "r1" and user "u2" give Temp_Url + "clear/r1/u2/".
        return FrClear + roomId + "/" + userId + "/";
    }

    /**
     * 获取会话记录
     *
     */
    static String getFrRecord(String sendId, String receiveId) {
        // Sender comes before receiver in the path, so swapping the arguments addresses the
        // reverse direction.
        return FrRecord + sendId + "/" + receiveId + "/";
    }

    /**
     * 最近会话
     */
    public static String getFrLately(String urserId) {
        // Returns only a relative tail with no base: user "7" gives "7/lately/".
        return urserId + "/" + "lately/";
    }

    /**
     * 获取未读信息接口
     *
     */
    public static String getFrUnread(String userId) {
        // Also relative with no base: user "7" gives "7/unread/".
        return userId + "/" + "unread/";
    }

    /**
     * 获得项目公告接口
     */
    static String getNotes(String noticeId) {
        // Returns the fixed notice-list address on BASE_YOUSHIYUN.
        return BASE_YOUSHIYUN+"/pxapp/api/project/noticeList";
    }

    /**
     * 获得项目任务接口
     */
     static String getPTask(String id, String uid) {
        // Returns the fixed task-list address on BASE_YOUSHIYUN.
        return BASE_YOUSHIYUN+"/pxapp/api/project/taskList";
    }

    /**
     * 获得项目作业接口
     */
     static String getHomework(String id, String drawerId, String subId, String key) {
        // drawerId, subId and key become query parameters in that order. Drawer "3", subject "4"
        // and key "k" give ...homeworkDetail?drawerId=3&subjectId=4&key=k.
        return BASE_YOUSHIYUN+"/pxapp/api/project/homework/homeworkDetail?drawerId=" + drawerId + "&subjectId=" + subId + "&key=" + key;
    }

    /**
     * 获得项目课程接口
     */
     static String getCourse(String id, String drawerId, String key) {
        // drawerId and key become query parameters in that order after courseDetail.
        return BASE_YOUSHIYUN+"/pxapp/api/project/courseDetail?drawerId="+drawerId+"&key="+key;
    }
    /**
     * 关注好友接口
     */
     static String CareFriend(String userId, String followId) {
        // Example: userId "1" and followId "2" give URL_BASE + "user/follow/1/2".
        return CareFriend + userId + "/" + followId;
    }

    /**
     * 获得好友空间接口
     */
     static String getSpace(String userId) {
        // Example: userId "9" gives URL_BASE + "user/zone/9".
        return FriendSpace + userId;
    }

    /**
     * 获取好友资料
     */
     static String getFriendData(String userId) {
        return FriendData + userId;
    }

    /**
     * 主页面列表数据
     * @param Type 板块类型
     */
     static String getMainPagerData(String Type) {
        // Type is appended to the news base: "2" gives BASE_YOUSHIYUN +
        // "/yxapp/api/mobile/news/2".
        return News + Type;
    }



    static String upDataLearnTaskTime(String projectId, String drawerId, String studentCoursId, String userId) {
        // The four arguments become query parameters in argument order.
        return BASE_YOUSHIYUN+"/pxapp/api/project/course/updateLearnTime?projectId=" + projectId +"&drawerId="+drawerId+"&studentCoursId="+studentCoursId+"&userId="+userId;
    }

    static String addLearnTaskNote(String projectId, String studentCourseId, String userId) {
        // studentCourseId is sent under the key studentCoursId, the same key upDataLearnTaskTime
        // uses.
        return BASE_YOUSHIYUN+"/pxapp/api/project/course/note/add?projectId=" + projectId + "&studentCoursId=" + studentCourseId + "&userId=" + userId;
    }

    static String getLearTaskNote(String id, String drawerId, String coursId) {
        // id is sent under the key projectId, followed by drawerId and coursId.
        return BASE_YOUSHIYUN+"/pxapp/api/project/showCourseNotes?projectId=" + id + "&drawerId=" + drawerId + "&coursId=" + coursId;
    }

    /**
     * 我的主页和主页统计
     */
    public static String getOwnHomepage(String projctId,String userId,String token,String  deviceCode) {
        // userId appears twice, as a path segment and as a query value. Project "5" and user "9"
        // give Temp_Url + "h5/my/project/static/5/9?token=…&userId=9&deviceCode=…".
        return Temp_Url +"h5/my/project/static/"+projctId+ "/" +userId+"?token="+token+"&userId="+userId+"&deviceCode="+deviceCode;
    }

    /**
     * 获得动态列表接口
     */
     static String getOwnDymic(String id, String userId) {
        // Example: id "5" and userId "9" give URL_BASE + "project/5/dynamic/9".
        return  ProJect+ id + "/dynamic/"+userId;
    }

    /**
     *查看学生作业列表
     */
    static String getStudentHomeworList(String id, String homeworkid) {
       // Example: homeworkid "11" gives BASE_YOUSHIYUN + "/pxapp/api/project/homework/list/11".
       return BASE_YOUSHIYUN+"/pxapp/api/project/homework/list/" +  homeworkid;
    }

    /**
     * 提交作业
     */
    static String summitHomework(String projectId, String userId, String drawerId, String type, String homeworkId, String sunjectId) {
        // Six String path segments in the fixed order
        // projectId/userId/drawerId/type/homeworkId/sunjectId. Passing arguments in another order
        // still compiles but builds a different path.
        return BASE_YOUSHIYUN+"/pxapp/api/project/homework/update/" + projectId + "/" + userId + "/" + drawerId + "/" + type + "/" + homeworkId + "/" + sunjectId;
    }

    /**
     * 查看提交作业获得所有课程
     */
    static String getSlectLession(String id, String subjectId, String drawerId, String userId,String key) {
        // Segments run subjectId, drawerId, userId, key, with key last.
        return BASE_YOUSHIYUN+"/pxapp/api/project/homework/choiceCourse/" + subjectId + "/" + drawerId + "/" + userId+"/"+key;
    }

    static String postCourse(int proId, int subjectId, int drawerId, String userId) {
        // The int ids become text through concatenation: subject 4, drawer 3 and user "9" give
        // .../chooseCourseConfirm/4/3/9.
        return BASE_YOUSHIYUN+"/pxapp/api/project/homework/chooseCourseConfirm/" + subjectId + "/" + drawerId + "/" + userId;
    }

    static String getChangeDate(String proId, String drawerId, String subjectId,String key) {
        // Segments run drawerId, subjectId, key.
        return BASE_YOUSHIYUN+"/pxapp/api/project/homework/my/" + drawerId + "/" + subjectId+"/"+key;
    }

    /**
     * 删除附件
     */
    static String deletedAtte(String projectid, String attId, String userId) {
        // attId travels as a query parameter rather than a path segment.
        return BASE_YOUSHIYUN+"/pxapp/api/project/attrDelete?attId=" +attId;
    }

    static String MyDynamic(String proid) {
        // The user segment comes from AppApplication's getUserId_2, not from an argument.
        return ProJect + proid + "/dynamic/"+AppApplication.getInstance().getUserId_2();
    }


    static String getCheckinData(String proid, String drawerId) {
        // Example: drawerId "3" gives .../sign/detail/3.
        return BASE_YOUSHIYUN + "/pxapp/api/project/sign/detail/" + drawerId;
    }

    /**
     * Both branches dereference Currentpro and TaskItem, so both must be set. The cached user only
     * decides whether the userId/token/deviceCode query is appended. Project 5 and task 8 with no
     * cached user give Temp_Url + "h5/sign/5/8".
     */
    public static String getStatisticalUrl() {
        if (AppApplication.getInstance().getCacheUserDate() == null){
            return Temp_Url + "h5/sign/" + AppApplication.Currentpro.getId() + "/" + AppApplication.TaskItem.getId();
        } else {
            return Temp_Url + "h5/sign/" + AppApplication.Currentpro.getId() + "/"+AppApplication.TaskItem.getId()+"?userId=" + AppApplication.getInstance().getCacheUserDate().getUserId() +"&token="+ AppApplication.getInstance().getCacheUserDate().getToken() + "&deviceCode=" +  AppApplication.getInstance().getCacheUserDate().getDeviceCode();
        }
    }

    static String getSignDate() {
        // Depends on AppApplication.TaskItem being set, as do the other methods here that take no
        // arguments and read it.
        return BASE_YOUSHIYUN + "/pxapp/api/project/sign/locationSign/getSignDate/" + AppApplication.TaskItem.getId();

    }

    static String getMySignData(String proid, String drawerId) {
        // Example: drawerId "3" gives .../sign/my/3.
        return BASE_YOUSHIYUN + "/pxapp/api/project/sign/my/" + drawerId;
    }

    public static String CheckIn(String codeString, String proid, String drawerId,String key) {

        // drawerId then key form the last two segments, for example .../sign/signIn/3/k.
        return BASE_YOUSHIYUN + "/pxapp/api/project/sign/signIn/" + drawerId +"/"+key;
    }

    static String getCheckInruls(String proid, String drawerid) {
        // Rule lookup keyed by drawerid alone.
        return BASE_YOUSHIYUN + "/pxapp/api/project/sign/manage/rule/" + drawerid;
    }

    static String upDataDate() {
        // Path ends with the current task item's id.
        return BASE_YOUSHIYUN + "/pxapp/api/project/sign/manage/rule/change/" + AppApplication.TaskItem.getId();

    }

    static String updataAllroles(String proId, String drawerId) {
        // Global sign settings keyed by drawerId.
        return BASE_YOUSHIYUN + "/pxapp/api/project/sign/manage/global/" + drawerId;
    }

    static String getGlobleRule() {
        // Path ends with the current task item's id.
        return BASE_YOUSHIYUN+"/pxapp/api/project/sign/locationSign/getGlobalRule/"+ AppApplication.TaskItem.getId();
    }

    static String MSignDetail(String proId, String drawerId) {
        // Management detail keyed by drawerId.
        return BASE_YOUSHIYUN + "/pxapp/api/project/sign/manage/detail/" + drawerId ;
    }

    static String ChangeSignCount() {
        // Path ends with the current task item's id.
        return BASE_YOUSHIYUN + "/pxapp/api/project/sign/manage/content/change/" + AppApplication.TaskItem.getId();
    }


    public static String ZhaoMimgShi() {
        // Reads the cached user's token without a null test, so a cached user must exist.
        return HK_URL + "/mobile/master/index?ysy_token=" +AppApplication.getInstance().getCacheUserDate().getToken();
    }



    public static String getActivityUrl() {
        // The login check, not a null test on the cached user, decides whether "?ysy_token=" and
        // the token are appended to ActivityUrl.
        if (CommonUtils.isLogin()){
            return ActivityUrl+"?ysy_token="+ AppApplication.getInstance().getCacheUserDate().getToken();
        }else {
            return ActivityUrl;
        }

    }

    public static String LoginHuanKe() {
        String s;
        if (AppApplication.getInstance().getCacheUserDate()!=null){

            s = AppApplication.getInstance().getCacheUserDate().getUsername() + "eduapp" + CommonUtils.fromtDatafromString(new Date(System.currentTimeMillis()), "yyyyMMddHH") + "partnersite";

        } else {
            s = "eduapp" + CommonUtils.fromtDatafromString(new Date(System.currentTimeMillis()), "yyyyMMddHH") + "partnersite";
        }
        RxTool.Md5(s);
        // Logged out gives HK_URL + "/". Logged in gives HK_URL immediately followed by
        // "?ysy_token=" and the cached token, with no slash between.
        if (!CommonUtils.isLogin()){
            return HK_URL + "/";
        } else {
            return HK_URL + "?ysy_token=" + AppApplication.getInstance().getCacheUserDate().getToken();
        }
    }


     static String getPreIfo() {
         // Path ends with the task item id from getTaskItem.
         return BASE_YOUSHIYUN + "/pxapp/api/project/prepare/detail/" + getTaskItem().getId();
     }

    static String getPreExpert() {
        return BASE_YOUSHIYUN + "/pxapp/api/project/prepare/expert/" + getTaskItem().getId();
    }

    static String getCountChange(int prepareId) {
        // The int prepareId is appended through concatenation, as in the next three methods.
        return BASE_YOUSHIYUN + "/pxapp/api/project/prepare/content/change/" + prepareId ;
    }

    static String RemoveExpert(int expertId) {
        return BASE_YOUSHIYUN + "/pxapp/api/project/prepare/expert/remove/" + expertId;
    }

    static String SetExpert(int prepareId) {
        return BASE_YOUSHIYUN + "/pxapp/api/project/prepare/expert/set/" + prepareId;
    }

    static String ChangeETitle(int prepareId) {
        return BASE_YOUSHIYUN + "/pxapp/api/project/prepare/manage/title/change/" + prepareId;
    }

    static String getLoginMsg() {
        // Fixed path, Temp_Url + "login/msg".
        return Temp_Url + "login/msg";
    }

    static String PhoneLogin() {
        return Temp_Url + "login/phone";
    }

    static String updataPollcode(String pollcode) {
        // Example: user "9" and code "c" give Temp_Url + "user/updataPollcode/9/c".
        return Temp_Url + "user/updataPollcode/" + AppApplication.getInstance().getUserId_2() + "/" +pollcode;
    }

    static String ComleteidCardNo(String idnum) {
        return Temp_Url + "user/complete/idCardNo/" + AppApplication.getInstance().getUserId_2() + "/" +idnum;
    }

    static String CompletePhoneCode(String phone) {
        // User id from getUserId_2, then the phone.
        return Temp_Url + "user/complete/phone/code/" + AppApplication.getInstance().getUserId_2() + "/" +phone;
    }

    static String CompletePhoneNum( String phone, String code) {
        // Segments run user id, phone, code.
        return Temp_Url + "user/complete/phone/" + AppApplication.getInstance().getUserId_2() + "/" +phone + "/" + code;
    }

    static String getTree() {
        return Temp_Url + "user/info/getTree";
    }

    static String getUserInfo() {
        return BASE_YOUSHIYUN + "/yxapp/api/mobile/user/info";
    }

    static String updatePersonalData() {
        return Temp_Url+"user/personal/data/" + AppApplication.getInstance().getUserId_2();
    }

    static String ResetPasswordCode(String phone) {
        // Only the phone is in the path, unlike ResetPassword, which adds the user id before it.
        return Temp_Url+"user/pwd/phone/code/" + phone;
    }

    static String ResetPassword(String phone, String code) {
        // Segments run user id, phone, code.
        return Temp_Url+"user/pwd/phone/" + AppApplication.getInstance().getUserId_2() + "/" + phone + "/" + code;
    }

    static String OResetPassword() {
        return Temp_Url+"user/pwd/old/" + AppApplication.getInstance().getUserId_2();
    }

    static String getRegistCode() {
        // Fixed path; Regist below differs only by lacking "/msg".
        return Temp_Url+"regedit/msg";
    }

    static String Regist() {
        return Temp_Url+"regedit";
    }

    static String ComplectUserInfo() {
        // Path ends with the user id from getUserId_2.
        return Temp_Url+"user/complete/info/" + AppApplication.getInstance().getUserId_2();
    }

    static String CorrectHomeworkList(String projectId) {
        // projectId is sent as the query parameter id.
        return BASE_YOUSHIYUN+"/pxapp/api/project/correct/homework/list?id="+projectId;
    }

    static String CorrectHomework(String drawerId, String subId) {
        // Segments run drawerId, subId.
        return BASE_YOUSHIYUN+"/pxapp/api/project/correct/homework/homeworkList/" + drawerId + "/" + subId;
    }

    static String HomeWorkPerUsal(String homworkId, String drawerId) {
        // Segments run homworkId, drawerId.
        return  BASE_YOUSHIYUN+"/pxapp/api/project/correct/homework/perusal/" + homworkId+"/"+drawerId;
    }

    static String SummitReadHomeWorke(String homeworkId, String drawerId) {
        // Segments run homeworkId, drawerId.
        return BASE_YOUSHIYUN+"/pxapp/api/project/correct/homework/submit/" + homeworkId+"/"+drawerId;
    }

    static String isTeacherRole() {
        // Needs Currentpro set; the path runs project id, "teacherRole", user id.
        return ProJect + AppApplication.Currentpro.getId()+"/teacherRole/"+AppApplication.getInstance().getUserId_2();
    }

    static String selectData(String fileId) {
        // fileId follows the user id; updateUserField uses the same order under "update".
        return Temp_Url + "user/info/selectData/" +AppApplication.getInstance().getUserId_2() + "/" + fileId;
    }

    static String updateUserField(String fileId) {
        return Temp_Url + "user/info/update/" +AppApplication.getInstance().getUserId_2() + "/" + fileId;
    }

    static String selectUserOrgCode(String orgCode) {
        // orgCode is appended directly after "selectUser/".
        return Temp_Url + "user/info/selectUser/" + orgCode ;
    }

    static String activePollCode(String pollCode) {
        return Temp_Url + "user/info/activePollCode/" + pollCode ;
    }

    public static String signAll() {
        // The user id comes from getUserId_2, while the token and deviceCode come from the cached
        // user, which is dereferenced without a null test, unlike getStatisticalUrl.
        return Temp_Url + "signAll/" + AppApplication.Currentpro.getId()+"?userId=" + AppApplication.getInstance().getUserId_2() +"&token="+ AppApplication.getInstance().getCacheUserDate().getToken() + "&deviceCode=" +  AppApplication.getInstance().getCacheUserDate().getDeviceCode();
    }

    static String locaSign() {
        // This and the location-sign methods up to saveLocationSign append the current task item
        // id.
        return BASE_YOUSHIYUN + "/pxapp/api/project/sign/signIn/"+AppApplication.TaskItem.getId();
    }

    static String getSignGroup() {
        return BASE_YOUSHIYUN + "/pxapp/api/project/sign/locationSign/getSignGroup/"+AppApplication.TaskItem.getId();
    }

    static String setSignWay() {
        return BASE_YOUSHIYUN+"/pxapp/api/project/sign/locationSign/setSignWay/"+AppApplication.TaskItem.getId();
    }

    static String saveRage() {
        return BASE_YOUSHIYUN+"/pxapp/api/project/sign/locationSign/saveRange/"+AppApplication.TaskItem.getId();
    }

    static String getLocationSign() {
        return BASE_YOUSHIYUN+"/pxapp/api/project/sign/locationSign/getSign/"+AppApplication.TaskItem.getId();
    }

    static String saveLocationSign() {
        return BASE_YOUSHIYUN+"/pxapp/api/project/sign/locationSign/saveSign/"+AppApplication.TaskItem.getId();
    }

    static String deLocationSignRule(String ruleId) {
        // Keyed by ruleId rather than the task item.
        return BASE_YOUSHIYUN+"/pxapp/api/project/sign/locationSign/delLocationSignRule/"+ruleId;
    }

    static String userBind() {
        // Uses the current project's code, not its id.
        return ProJect+"userBind/"+AppApplication.Currentpro.getProjectCode();
    }

    static String checkPollCode(String pollCode) {
        // Returns the fixed poll-code info address.
        return BASE_YOUSHIYUN + "/pxapp/api/pollCode/info";
    }

    static String savePollCode(String pollCode) {
        // pollCode travels as a query parameter.
        return BASE_YOUSHIYUN + "/pxapp/api/pollCode/use?pollCode=" + pollCode;
    }

    static String reGionList() {
        // Fixed region-list address.
        return BASE_YOUSHIYUN + "/pxapp/api/project/regionList";
    }

    static String projectActivityStat() {
        // Each project-activity method from here appends a fixed name to ProActivity, URL_BASE +
        // "activity/".
        return ProActivity + "projectActivityStat";
    }

    static String projectActivityList() {
        return ProActivity + "projectActivityList";
    }

    static String projectActivityResourceList() {
        return ProActivity + "resourceList";
    }

    static String projectActivityTopicList() {
        return ProActivity + "projectActivityTopicList";
    }

    static String projectActivityCommentList() {
        return ProActivity + "projectActivityCommentList";
    }

    static String isProjectManager() {
        // Example: returns URL_BASE + "activity/isProjectManager".
        return ProActivity + "isProjectManager";
    }
}
