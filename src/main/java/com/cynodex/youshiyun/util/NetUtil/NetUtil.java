/*
 * Builds and sends the app's HTTP calls to its server through the OkGo library, one public method
 * per endpoint, and hands each response to a callback supplied by the caller. Each request method
 * takes its address from Urls and starts a GET or POST. It does this either directly or through
 * one of the four builder helpers at the end, which add the cached user's token (the "WithUserId"
 * ones also add userId and deviceCode). It then adds form fields, a JSON body or a cache mode, and
 * calls execute, which runs asynchronously. Shared state is the static userData map, rebuilt from
 * the cached user on every getInstance call, plus the static AppApplication.Currentpro and
 * TaskItem objects, which many methods read for project and task ids. The request methods return
 * nothing; results arrive only through the callback.
 */
package com.cynodex.youshiyun.util.NetUtil;

import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.cynodex.youshiyun.AppApplication;
import com.cynodex.youshiyun.base.SignStatisticsEntity;
import com.cynodex.youshiyun.bean.AchievementsEntity;
import com.cynodex.youshiyun.bean.ActiveBean;
import com.cynodex.youshiyun.bean.ActiveFormBean;
import com.cynodex.youshiyun.bean.ActiveLinkBean;
import com.cynodex.youshiyun.bean.ClassBena;
import com.cynodex.youshiyun.bean.ClassMemberBean;
import com.cynodex.youshiyun.bean.NoticeEntity;
import com.cynodex.youshiyun.bean.ProjectRoleBean;
import com.cynodex.youshiyun.bean.QuestionDetailsBean;
import com.cynodex.youshiyun.bean.ResourceTypeEntity;
import com.cynodex.youshiyun.bean.SignEntity;
import com.cynodex.youshiyun.moudle.ManageAcVM;
import com.cynodex.youshiyun.util.NetUtil.CallBack.DialogCallback;
import com.cynodex.youshiyun.util.NetUtil.CallBack.NUpdatBeanCallback;
import com.cynodex.youshiyun.util.NetUtil.CallBack.NetCacheCallback;
import com.cynodex.youshiyun.util.NetUtil.NetBean.CheckUpdatBean;
import com.cynodex.youshiyun.util.NetUtil.NetBean.CorrectHomeWorkListBean;
import com.cynodex.youshiyun.util.NetUtil.NetBean.CorrectListBean;
import com.cynodex.youshiyun.util.NetUtil.NetBean.FriendDataBean;
import com.cynodex.youshiyun.util.NetUtil.NetBean.FriendSpace;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NActivityitmeBean;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NAllowTimeBean;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NBanner;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NCMDBean;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NCNBean;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NCNLBean;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NCNOBean;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NChangeHomeWork;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NCheckInData2Bean;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NCheckInRules;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NCheckinBean;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NCodeProBean;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NCourse;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NDBean;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NFieldBean;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NFrClear;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NFrMessageInfo;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NHomworkBean;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NINBean;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NLoginBean;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NMSignDetailBean;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NMyDynamic;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NNIBean;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NNewPlate;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NNewsBean;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NNoteBean;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NOwnDynamicBean;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NPList;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NPTaskBean;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NPollCodeBean;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NPreInfo;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NProAcCommBean;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NProAcSourceBean;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NProJect;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NScreenData;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NSignGrop;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NSlectLessionBean;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NTaskBean;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NUserDetailBean;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NetCacheBean;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NorgCodeBean;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NpreExpert;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NproAcTopBean;
import com.cynodex.youshiyun.util.NetUtil.NetBean.OLHomework;
import com.cynodex.youshiyun.util.NetUtil.NetBean.PickHomeWorkBean;
import com.cynodex.youshiyun.util.NetUtil.NetBean.RegistBean;
import com.vondear.rxtool.RxDataTool;
import com.vondear.rxtool.RxDeviceTool;
import com.vondear.rxtool.RxTimeTool;
import com.vondear.rxtool.RxTool;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NetUtil {
    Gson lGson = new Gson();

    /**
     * Lazily created singleton; getInstance creates it on first use and clear() sets it back to
     * null so the next getInstance builds a fresh one.
     */
    private static NetUtil mNetUtil;
    /**
     * Snapshot of the logged-in user's userId, token and deviceCode, merged into many requests
     * with params(userData). It is replaced by a new map on each getInstance call and stays empty
     * when no user is cached, so it only reflects the user cached at the most recent getInstance.
     */
    private static Map<String, String> userData;

    /**
     * Returns the shared instance, creating it under a class lock with a second null check so two
     * threads racing on first use still get one object. It then rebuilds userData from the cached
     * user, even when the instance already existed.
     */
    public static NetUtil getInstance() {
        if (mNetUtil == null) {
            synchronized (NetUtil.class) {
                if (mNetUtil == null) {
                    mNetUtil = new NetUtil();
                }
            }

        }
        // A new map is built on every call rather than the old one being updated. After logout
        // (cached user null) the result is therefore an empty map, not the previous user's values.
        userData = new HashMap<String, String>();
        if (AppApplication.getInstance().getCacheUserDate() != null) {
            // The empty-string prefix turns the numeric user id into a String, because the map is
            // typed String to String.
            userData.put(KEY_userId, "" + AppApplication.getInstance().getCacheUserDate().getUserId());
            userData.put(KEY_token, AppApplication.getInstance().getCacheUserDate().getToken());
            userData.put(KEY_deviceCode, AppApplication.getInstance().getCacheUserDate().getDeviceCode());
        }
        return mNetUtil;
    }

    /**
     * Only the instance reference is dropped; userData is left as is, but the next getInstance
     * call replaces it anyway.
     */
    public static void clear() {
        mNetUtil = null;
    }

    /**
     * Wire names of the form and query fields; each constant's value is exactly the key the server
     * receives.
     */
    private final static String KEY_brand = "brand";
    /**
     * Sent under the key "appId" by Regest.
     */
    private final static String APPID = "1200";
    private final static String KEY_deviceCode = "deviceCode";
    private final static String KEY_page = "page";
    private final static String KEY_limit = "limit";
    private final static String KEY_phone = "phone";
    private final static String KEY_code = "code";
    private final static String KEY_key = "key";
    private final static String KEY_repwd = "repwd";
    private final static String KEY_password = "password";
    private final static String KEY_username = "username";
    private final static String KEY_pwd = "pwd";
    private final static String KEY_id = "id";
    private final static String KEY_status = "status";
    private final static String KEY_statuses = "statuses";
    private final static String KEY_levels = "levels";
    private final static String KEY_types = "types";
    private final static String KEY_years = "years";
    private final static String KEY_provinces = "provinces";
    private final static String KEY_followId = "followId";
    private final static String KEY_second = "second";
    private final static String KEY_studentCourseId = "studentCourseId";
    private final static String KEY_projectId = "projectId";
    private final static String KEY_content = "content";
    private final static String KEY_placeName = "placeName";
    private final static String KEY_drawerId = "drawerId";
    private final static String KEY_subjectId = "subjectId";
    private final static String KEY_type = "type";
    private final static String KEY_uid = "uid";
    private final static String KEY_statues = "statues";
    private final static String KEY_pollcode = "pollcode";
    private final static String KEY_idCardNo = "idCardNo";
    private final static String KEY_homeworkId = "homeworkId";
    private final static String KEY_fileVoJson = "fileVoJson";
    private final static String KEY_articleTypeName = "articleTypeName";
    private final static String KEY_fileJson = "fileJson";
    private final static String KEY_prepareId = "prepareId";
    private final static String KEY_expertJson = "expertJson";
    private final static String KEY_expertId = "expertId";
    private final static String KEY_expertTitle = "expertTitle";
    private final static String KEY_orgCode = "orgCode";
    private final static String KEY_field = "field";
    private final static String KEY_value = "value";
    private final static String KEY_attId = "attId";
    private final static String KEY_studentHomeworkId = "studentHomeworkId";
    private final static String KEY_sortType = "sortType";
    private final static String KEY_activity = "activity";
    private final static String KEY_locationId = "locationId";
    private final static String KEY_address = "address";
    private final static String KEY_lat = "lat";
    private final static String KEY_lng = "lng";
    private final static String KEY_sectionCode = "sectionCode";
    private final static String KEY_subjectCode = "subjectCode";
    private final static String KEY_userId = "userId";
    private final static String KEY_token = "token";
    private final static String KEY_resource = "resource";
    private final static String KEY_subject = "subject";
    private final static String KEY_name = "name";
    private final static String KEY_date = "date";
    private final static String KEY_startMins = "startMins";
    private final static String KEY_allowMins = "allowMins";
    private final static String KEY_badMins = "badMins";
    private final static String KEY_appid = "appid";
    private final static String KEY_section = "section";
    private final static String KEY_courseId = "courseId";
    private final static String KEY_dictName = "dictName";
    private final static String KEY_oldpwd = "oldpwd";
    private final static String KEY_realName = "realName";
    private final static String KEY_signDates = "signDates";

    //check version
    public void CheckUpdata(NetCacheCallback<NetCacheBean<CheckUpdatBean>> pCallback) {
        // Unauthenticated GET with no parameters and no cache mode set here, so it can run before
        // any user is cached.
        OkGo.<NetCacheBean<CheckUpdatBean>>get(Urls.CheckUpdata_Url)
                .execute(pCallback);
    }

    /**
     * getTaskList
     *
     * @param userID    userid
     * @param pCallback callback
     */
    public void getTask(String userID,
                        String page,
                        String limit,
                        NetCacheCallback<NetCacheBean<List<NTaskBean>>> pCallback) {

        // Network first; REQUEST_FAILED_READ_CACHE falls back to the stored copy only when the
        // request fails. The user id travels in the URL as well as in the credential fields that
        // the helper and userData add.
        this.getGETRequestWithUserId(Urls.getTask(userID)).cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .params(KEY_page, page)
                .params(KEY_limit, limit)
                .params(userData)
                .execute(pCallback);
    }

    // login
    public void Login(String username,
                      String password,
                      String brand,
                      NetCacheCallback<NetCacheBean<NLoginBean>> pCallback) {

        // Password login needs no cached user. The device code is read fresh from the IMEI of the
        // application context and, unlike in GetLogin, that read is not wrapped in a try/catch, so
        // an exception from it reaches the caller.
        OkGo.<NetCacheBean<NLoginBean>>post(Urls.Login)
                .params(KEY_brand, brand)
                .params(KEY_username, username)
                .params(KEY_password, password)
                .params(KEY_deviceCode, RxDeviceTool.getDeviceIdIMEI(AppApplication.getInstance().getApplicationContext()))
                .execute(pCallback);
    }

    //banner
    public void getBanner(NetCacheCallback<NetCacheBean<List<NBanner>>> pCallback) {
        // Branches on whether a user is cached: a logged-out call still sends a userId field, but
        // with an empty value. With FIRST_CACHE_THEN_REQUEST the callback can fire twice, first
        // with the cached banners and then with the network result.
        if (AppApplication.getInstance().getCacheUserDate() == null) {
            OkGo.<NetCacheBean<List<NBanner>>>get(Urls.ProBanner).cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                    .params("userId", "")
                    .execute(pCallback);
        } else {
            OkGo.<NetCacheBean<List<NBanner>>>get(Urls.ProBanner)
                    .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                    .params("userId", AppApplication.getInstance().getCacheUserDate().getUserId())
                    .execute(pCallback);
        }


    }

    //project screen data
    public void getScreenData(NetCacheCallback<NetCacheBean<NScreenData>> pCallback) {

        // Project filter options; network first with cached fallback, no credentials.
        OkGo.<NetCacheBean<NScreenData>>get(Urls.ProData).cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .execute(pCallback);

    }

    //清除对话消息数
    public void FrClear(String roomID,
                        String uid,
                        AbsCallback<NFrClear> pCallback) {
        // Both ids go only into the URL. The callback receives a bare NFrClear rather than one
        // wrapped in NetCacheBean.
        OkGo.<NFrClear>get(Urls.getFrClear(roomID, uid))
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .execute(pCallback);
    }

    //单人IM信息
    public void getFrRecord(String roomId,
                            String uid,
                            NetCacheCallback<NetCacheBean<NFrMessageInfo>> pCallback) {
        // POST with no body fields; the room and user ids are carried only in the URL.
        OkGo.<NetCacheBean<NFrMessageInfo>>post(Urls.getFrRecord(roomId, uid))
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .execute(pCallback);
    }

    //getUserProject
    public void getUserProList(String userID,
                               String state,
                               String pageNum,
                               String pageSize, String proState,
                               String proGroup,
                               String proLevel,
                               String proTime,
                               String proRe,
                               NetCacheCallback<NetCacheBean<NPList<NProJect>>> pCallback) {
        // Maps the filter arguments onto the server's names: proState→statuses, proGroup→levels,
        // proLevel→types, proTime→years, proRe→provinces. Besides the caller's status, a "state"
        // field is always sent with the fixed value "2". Credentials come from
        // getCommonRequestWithUserId.
        getCommonRequestWithUserId(Urls.GET_MY_PRJECT_LIST, NProJect.class)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .params(KEY_status, state)
                .params("state", "2")
                .params(KEY_statuses, proState)
                .params(KEY_levels, proGroup)
                .params(KEY_types, proLevel)
                .params(KEY_years, proTime)
                .params(KEY_provinces, proRe)
                .params("page", pageNum)
                .params("limit", pageSize)
                .execute(pCallback);
    }

    //getPlate
    public void getPlate(NetCacheCallback<NetCacheBean<List<NNewPlate>>> pCallback) {
        // News boards list, unauthenticated, with cached fallback on failure.
        OkGo.<NetCacheBean<List<NNewPlate>>>get(Urls.NewsPlate)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .execute(pCallback);
    }

    //get pro notes
    public void getProNotes(String proId,
                            int pageNum,
                            int pageSize,
                            NetCacheCallback<NetCacheBean<NPList<NNewsBean>>> pCallback) {
        // Project id goes both into the URL and the projectId field; page and limit are ints here,
        // unlike most list methods which take Strings.
        this.getGETRequestWithUserId(Urls.getNotes(proId))
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .params("projectId", proId)
                .params("page", pageNum)
                .params("limit", pageSize)
                .execute(pCallback);

    }

    //pro task 
    public void getProTask(String proId,
                           NetCacheCallback<NetCacheBean<List<NPTaskBean>>> pCallback) {
        // Requires a cached user: getCacheUserDate() is dereferenced directly, so calling it
        // logged out throws NullPointerException.
        this.getGETRequestWithUserId(Urls.getPTask(proId, String.valueOf(AppApplication.getInstance().getCacheUserDate().getUserId())))
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .params("projectId", proId)
                .params(userData)
                .execute(pCallback);
    }

    public void getHomework(String id,
                            String drawerId,
                            String subjectId,
                            String key,
                            NetCacheCallback<NetCacheBean<NHomworkBean>> pCallback) {
        // The same four values are sent twice, once built into the URL by Urls.getHomework and
        // once as query fields.
        this.getGETRequestWithUserId(Urls.getHomework(id, drawerId, subjectId, key))
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .params(KEY_id, id)
                .params(KEY_drawerId, drawerId)
                .params(KEY_subjectId, subjectId)
                .params(KEY_key, key)
                .params(userData)
                .execute(pCallback);
    }

    public void getCoure(String id,
                         String drawerId,
                         String key,
                         NetCacheCallback<NetCacheBean<NCourse>> pCallback) {

        // Course lookup by project id, drawer id and key, each sent both in the URL and as a query
        // field.
        this.getGETRequestWithUserId(Urls.getCourse(id, drawerId, key))
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .params(KEY_id, id)
                .params(KEY_drawerId, drawerId)
                .params(KEY_key, key)
                .params(userData)
                .execute(pCallback);
    }

    //getAllProject
    public void getAllPro(String currentPage, String pageSize, String editorStatus,
                          String proGroup, String proLevel, String proTime, String proRe, Callback<NetCacheBean<NPList<NProJect>>> pCallback) {
        // Unlike getUserProList it does not send the extra fixed "state" field. It uses
        // FIRST_CACHE_THEN_REQUEST, so cached results are shown before the network refresh.
        getCommonRequestWithUserId(Urls.ProAll, NProJect.class).cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .params("page", currentPage)
                .params(KEY_statuses, editorStatus)
                .params(KEY_levels, proGroup)
                .params(KEY_types, proLevel)
                .params(KEY_years, proTime)
                .params(KEY_provinces, proRe)
                .params("limit", pageSize)
                .execute(pCallback);
    }

    public void CareFriend(String friendId,
                           NetCacheCallback<NetCacheBean<String>> pCallback) {
        // Requires a cached user; the logged-in id and the friend id appear in the URL and again
        // as userId/followId. No token is attached.
        OkGo.<NetCacheBean<String>>get(Urls.CareFriend(String.valueOf(AppApplication.getInstance().getCacheUserDate().getUserId()), friendId))
                .params("userId", AppApplication.getInstance().getCacheUserDate().getUserId())
                .params(KEY_followId, friendId)
                .execute(pCallback);
    }

    public void getFriendSpace(String friendID,
                               NetCacheCallback<NetCacheBean<NPList<FriendSpace>>> pCallback) {
        // Here userId is set to the friend's id, not the logged-in user's, and no credentials are
        // added.
        OkGo.<NetCacheBean<NPList<FriendSpace>>>get(Urls.getSpace(friendID))
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .params("userId", friendID)
                .execute(pCallback);
    }

    public void getFriendData(String friendID,
                              NetCacheCallback<NetCacheBean<FriendDataBean>> pCallback) {
        // Same pattern as getFriendSpace: the friend's id is sent as userId with no token.
        OkGo.<NetCacheBean<FriendDataBean>>get(Urls.getFriendData(friendID))
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .params("userId", friendID)
                .execute(pCallback);
    }

    public void getMainPagerData(String articaletype,
                                 String pageNo,
                                 String pageSize,
                                 NetCacheCallback<NetCacheBean<NPList<NNewsBean>>> pCallback) {
        // The article type is only part of the URL; the fields carry paging plus the helper's
        // credentials.
        this.getGETRequestWithUserId(Urls.getMainPagerData(articaletype))
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .params("page", pageNo)
                .params("limit", pageSize)
                .execute(pCallback);

    }

    public void updataTaskLearningTime(String projectId, String taskId, String courseId, String tiems,
                                       NetCacheCallback<NetCacheBean<String>> pCallback) {
        // Renames the arguments for the server: taskId→drawerId, courseId→studentCourseId,
        // tiems→second. A cached user is required for the URL.
        OkGo.<NetCacheBean<String>>post(Urls.upDataLearnTaskTime(projectId, taskId, courseId, String.valueOf(AppApplication.getInstance().getCacheUserDate().getUserId())))
                .params(KEY_projectId, projectId)
                .params(KEY_studentCourseId, courseId)
                .params(KEY_drawerId, taskId)
                .params(KEY_second, tiems)
                .params(userData)
                .execute(pCallback);
    }

    public void addTaskLearningNote(String projectId, String courseId, String content,
                                    NetCacheCallback<NetCacheBean<String>> pCallback) {
        // POSTs a note; the cached user's id is placed in the URL, so a logged-out call throws
        // NullPointerException.
        OkGo.<NetCacheBean<String>>post(Urls.addLearnTaskNote(projectId, courseId,
                String.valueOf(AppApplication.getInstance().getCacheUserDate().getUserId())))
                .params(KEY_projectId, projectId)
                .params(KEY_studentCourseId, courseId)
                .params(KEY_content, content)
                .params(userData)
                .execute(pCallback);

    }

    public void getTaskLearningNote(String taskID, String courseId,
                                    String schId,
                                    String currrentPage,
                                    String pageSize,
                                    NetCacheCallback<NetCacheBean<NPList<NNoteBean>>> pCallback) {
        // The argument names do not match the field names: taskID→id, courseId→drawerId,
        // schId→courseId. Keep this mapping if the signature changes.
        this.getGETRequestWithUserId(Urls.getLearTaskNote(taskID, courseId, schId))
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .params(KEY_id, taskID)
                .params(KEY_drawerId, courseId)
                .params(KEY_courseId, schId)
                .params(KEY_page, currrentPage)
                .params(KEY_limit, pageSize)
                .params(userData)
                .execute(pCallback);

    }

    public void getProHome(String proId,
                           NetCacheCallback<NetCacheBean<NProJect>> pCallback) {
        // Project home; the URL includes the cached user's id, so a user must be logged in.
        OkGo.<NetCacheBean<NProJect>>get(Urls.getProHome(proId, String.valueOf(AppApplication.getInstance().getCacheUserDate().getUserId())))
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .params(KEY_id, proId)
                .params(userData)
                .execute(pCallback);

    }

    //获取项目列表 Get a list of items
    public void getPorjectList(String currentPage, String pageSize, NetCacheCallback<NetCacheBean<List<NINBean>>> pCallback) {
        // Paged list of projects; each NINBean element is built by the callback.
        getCommonRequestWithUserId(Urls.getProJectList, NINBean.class)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .params("page", currentPage)
                .params("limit", pageSize)
                .execute(pCallback);
    }

    public void ActiveProJect(String proID, String CurrentCode, NetCacheCallback<NetCacheBean<NCMDBean>> pCallback) {
        // Activation sends only userId, with no token or deviceCode, and needs a cached user.
        OkGo.<NetCacheBean<NCMDBean>>get(Urls.ActiveCode)
                .params("projectId", proID)
                .params("userId", AppApplication.getInstance().getCacheUserDate().getUserId())
                .params("code", CurrentCode)
                .execute(pCallback);
    }

    public void getStudentHomeworklist(String proId,
                                       String homeworkId,
                                       String pageNo,
                                       String pageSize,
                                       NetCacheCallback<NetCacheBean<NPList<OLHomework>>> pCallback) {
        // proId is sent as id; paging and homework id go both in the URL and as fields.
        this.getGETRequestWithUserId(Urls.getStudentHomeworList(proId, homeworkId))
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .params(KEY_id, proId)
                .params(KEY_homeworkId, homeworkId)
                .params(KEY_page, pageNo)
                .params(KEY_limit, pageSize)
                .params(userData)
                .execute(pCallback);
    }

    //    上传文件
    public void UploadFile(File uploadFile,
                           NUpdatBeanCallback pCallback) {
        ((PostRequest) OkGo.post(Urls.UploadUrl)
                .params("name", uploadFile))
                .execute(pCallback);

    }

    public void SummitHomeWork(String projectId,
                               String drawerId,
                               String homeworkId,
                               String subjectId,
                               String type,
                               String fileJson, String content, String studentworkId,
                               String title,
                               String resourceType,
                               NetCacheCallback<NetCacheBean<String>> pCallback) {
        // Captured once for the URL; the same cached user is read again below for the form fields.
        String userId = "" + AppApplication.getInstance().getCacheUserDate().getUserId();
        // The homework id is only in the URL. deviceName is built as manufacturer and model joined
        // by a dash, e.g. "Acme-X1". Token, userId and deviceCode are added twice, once through
        // userData and once directly from the cached user.
        OkGo.<NetCacheBean<String>>post(Urls.summitHomework(projectId, userId, drawerId, type, homeworkId, subjectId))
                .params(KEY_projectId, projectId)
                .params(KEY_drawerId, drawerId)
                .params("title", title)
                .params("resourceType", resourceType)
                .params(KEY_subjectId, subjectId)
                .params("type", type)
                .params("deviceName", Build.MANUFACTURER + "-" + Build.MODEL)
                .params(KEY_studentHomeworkId, studentworkId)
                .params(userData)
                .params(KEY_token, AppApplication.getInstance().getCacheUserDate().getToken())
                .params(KEY_userId, AppApplication.getInstance().getCacheUserDate().getUserId())
                .params(KEY_deviceCode, AppApplication.getInstance().getCacheUserDate().getDeviceCode())
                .params("content", content)
                .params(KEY_fileVoJson, fileJson)
                .execute(pCallback);
    }

    //activity list
    public void getActivityList(int pageNum,
                                int pageSize,
                                NetCacheCallback<NetCacheBean<NPList<NActivityitmeBean>>> pCallback) {
        // Paged activity feed; credentials come from both the GET helper and userData.
        this.getGETRequestWithUserId(Urls.ActivityList)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .params("page", pageNum)
                .params("limit", pageSize)
                .params(userData)
                .execute(pCallback);
    }

    public void getOwnDynamic(String proid, int page, int limit,
                              Callback<NetCacheBean<NPList<NOwnDynamicBean>>> pCallback) {
        // Appending "" converts the project and user ids to Strings for the URL. The callback type
        // is the general Callback rather than NetCacheCallback.
        getGETRequestWithUserId(Urls.getOwnDymic(proid + "", AppApplication.getInstance().getCacheUserDate().getUserId() + ""))
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .params("id", proid)
                .params("userId", AppApplication.getInstance().getCacheUserDate().getUserId())
                .params(KEY_page, page)
                .params(KEY_limit, limit)
                .execute(pCallback);
    }

    public void getSlectLessionList(String proId, String modelId, String subjectId, String lessionKey, NetCacheCallback<NetCacheBean<NSlectLessionBean>> pCallback) {
        // The URL builder takes subjectId before modelId, the reverse of this method's parameter
        // order. modelId is sent as drawerId and lessionKey as "key".
        getGETRequestWithUserId(Urls.getSlectLession(proId, subjectId, modelId, AppApplication.getInstance().getCacheUserDate().getUserId() + "", lessionKey))
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .params(KEY_id, proId)
                .params(KEY_userId, AppApplication.getInstance().getCacheUserDate().getUserId())
                .params(KEY_token, AppApplication.getInstance().getCacheUserDate().getToken())
                .params(KEY_drawerId, modelId)
                .params(KEY_subjectId, subjectId)
                .params("key", lessionKey)
                .execute(pCallback);
    }

    public void postChooseCourseConfirm(int proId, int modelId,
                                        int subjectId,
                                        String Json,
                                        NetCacheCallback<NetCacheBean<String>> pCallback) {
        // The int arguments only shape the URL. The form fields read project, drawer and subject
        // ids from AppApplication.Currentpro and TaskItem, so those statics must already point to
        // the same selection. Json is sent as the "content" field.
        getCommonRequestWithUserId(Urls.postCourse(proId, subjectId, modelId, AppApplication.getInstance().getCacheUserDate().getUserId() + ""), NetCacheBean.class)
                .params(KEY_id, AppApplication.Currentpro.getId())
                .params(KEY_userId, AppApplication.getInstance().getCacheUserDate().getUserId())
                .params(KEY_token, AppApplication.getInstance().getCacheUserDate().getToken())
                .params(KEY_drawerId, AppApplication.TaskItem.getId())
                .params(KEY_subjectId, AppApplication.TaskItem.getSubjectId())
                .params("content", Json)
                .execute(pCallback);
    }

    //acticle type
    public void getActicleType(NetCacheCallback<NetCacheBean<List<NCNBean>>> pCallback) {
        // Same endpoint as loadMyArtivleTyle but with no cache mode, so a failure does not fall
        // back to stored data.
        this.getGETRequestWithUserId(Urls.LoadMyArticleType)
                .params(userData)
                .execute(pCallback);
    }

    //activity style
    public void getActivityStyle(NetCacheCallback<NetCacheBean<List<NCNLBean>>> pCallback) {
        // Activity styles list, network first with cached fallback.
        this.getGETRequestWithUserId(Urls.ActivityStyle)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .params(userData)
                .execute(pCallback);
    }

    //appendix type
    public void getSourceType(NetCacheCallback<NetCacheBean<List<NCNBean>>> pCallback) {
        // Asks the dictionary endpoint for one category by sending dictName with a fixed value.
        this.getGETRequestWithUserId(Urls.SourceType)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .params(KEY_dictName, "ATTACHMENT")
                .execute(pCallback);
    }

    //资源阶段
    public void getEduInfo(NetCacheCallback<NetCacheBean<List<NCNLBean>>> pCallback) {
        // Education stage list; only the helper's credentials are sent.
        this.getGETRequestWithUserId(Urls.Eduinfo)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .execute(pCallback);
    }

    //资源版本
    public void getResourceVersion(NetCacheCallback<NetCacheBean<List<NCNLBean>>> pCallback) {
        // Resource version list; only the helper's credentials are sent.
        this.getGETRequestWithUserId(Urls.resourceVersion)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .execute(pCallback);
    }

    //我的文章类型
    public void loadMyArtivleTyle(NetCacheCallback<NetCacheBean<List<NCNBean>>> pCallback) {
        // Cached-fallback variant of getActicleType against the same endpoint.
        this.getGETRequestWithUserId(Urls.LoadMyArticleType)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .params(userData)
                .execute(pCallback);
    }

    //组织列表
    public void getOrgList(NetCacheCallback<NetCacheBean<List<NCNLBean>>> pCallback) {
        // Organisation list; only credentials, with cached fallback.
        this.getGETRequestWithUserId(Urls.OrgList)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .execute(pCallback);
    }

    //培训执教名单

    public void getTrainGroup(NetCacheCallback<NetCacheBean<List<NNIBean>>> pCallback) {
        // Always requests page 1; no limit is sent, so the page size is whatever the server
        // applies.
        this.getGETRequestWithUserId(Urls.TrainGroup)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .params(KEY_page, 1)
                .execute(pCallback);
    }

    //保存类型
    public void saveType(String typeName,
                         NetCacheCallback<NetCacheBean<Integer>> pCallback) {
        // Saving a type is done with a GET carrying the name as a query field.
        this.getGETRequestWithUserId(Urls.SaveType)
                .params(KEY_articleTypeName, typeName)
                .params(userData)
                .execute(pCallback);
    }

    //postArticle
    public void postTeacheAirticle(String Json,
                                   NetCacheCallback<NetCacheBean<String>> pCallback) {
        // Sends the article as a raw JSON body through a POST builder that has already been given
        // the cached user's credentials.
        getCommonRequestWithUserId(Urls.postArticle(), NetCacheBean.class)
                .upJson(Json)
                .execute(pCallback);
    }

    //uploadSource
    public void uploadSource(String Json,
                             NetCacheCallback<NetCacheBean<String>> pCallback) {
        // Same pattern as postTeacheAirticle: credentials from the helper, JSON body from the
        // caller.
        getCommonRequestWithUserId(Urls.uploadSource(), NetCacheBean.class)
                .upJson(Json)
                .execute(pCallback);
    }

    //delete attid
    public void deleteAtt(String id,
                          int attId,
                          NetCacheCallback<NetCacheBean<String>> pCallback) {
        // The int attachment id is turned into a String for the URL and sent as an int field; the
        // project id goes as projectId.
        this.getGETRequestWithUserId(Urls.deletedAtte(id + "", attId + "", AppApplication.getInstance().getCacheUserDate().getUserId() + ""))
                .params(KEY_projectId, id)
                .params(KEY_attId, attId)
                .params(userData)
                .execute(pCallback);

    }

    //change date
    public void getChangeHomeWork(String poid,
                                  String drawerId,
                                  String type,
                                  String key,
                                  NetCacheCallback<NetCacheBean<NChangeHomeWork>> pCallback) {
        // type and key appear only in the URL; the fields carry the ids and credentials.
        this.getGETRequestWithUserId(Urls.getChangeDate(poid, drawerId, type, key))
                .params(KEY_id, poid)
                .params(KEY_drawerId, drawerId)
                .params(userData)
                .execute(pCallback);
    }

    //posca checkin data
    public void getCheckinData(String pid,
                               String drawerId,
                               NetCacheCallback<NetCacheBean<NCheckinBean>> pCallback) {
        // Check-in data for a project and drawer, with the same ids in URL and fields.
        this.getGETRequestWithUserId(Urls.getCheckinData(pid, drawerId))
                .params(KEY_id, pid)
                .params(KEY_drawerId, drawerId)
                .params(userData)
                .execute(pCallback);

    }

    //posca get my singData
    public void getMySignData(String pid,
                              String drawerId,
                              String date,
                              NetCacheCallback<NetCacheBean<NCheckInData2Bean>> pCallback) {
        // The date is only a query field; it is not part of the URL.
        this.getGETRequestWithUserId(Urls.getMySignData(pid, drawerId))
                .params(KEY_id, pid)
                .params(KEY_drawerId, drawerId)
                .params(KEY_date, date)
                .params(userData)
                .execute(pCallback);
    }

    public void postActivity(String Json, NetCacheCallback<NetCacheBean<String>> pCallback) {
        // isSpliceUrl(true) puts the form fields (the userData credentials) in the query string,
        // so the JSON string can be the whole body.
        OkGo.<NetCacheBean<String>>post(Urls.postActivity)
                .params(userData)
                .isSpliceUrl(true)
                .upJson(Json)
                .execute(pCallback);
    }

    //doCheckIn
    public void doCheckIn(String poscaCode, String poid, String taskId, String typeName,
                          NetCacheCallback<NetCacheBean<String>> pCallback) {
        // poscaCode is only in the URL, and typeName is sent under the "key" field.
        this.getGETRequestWithUserId(Urls.CheckIn(poscaCode, poid, taskId, typeName))
                .params(KEY_id, poid)
                .params(KEY_drawerId, taskId)
                .params(KEY_key, typeName)
                .params(userData)
                .execute(pCallback);
    }

    public void getMydynamic(String proId,
                             long page,
                             long limit,
                             NetCacheCallback<NetCacheBean<NPList<NMyDynamic>>> pCallback) {
        // Takes long paging values and needs a cached user for the userId field.
        this.getGETRequestWithUserId(Urls.MyDynamic(proId))
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .params(KEY_id, proId)
                .params(KEY_userId, AppApplication.getInstance().getCacheUserDate().getUserId())
                .params(KEY_page, page)
                .params(KEY_limit, limit)
                .execute(pCallback);
    }

    //posca get checkInruls
    public void getCheckInRules(String pid,
                                String drawerId,
                                NetCacheCallback<NetCacheBean<NCheckInRules>> pCallback) {
        // Check-in rules for the given project and drawer.
        this.getGETRequestWithUserId(Urls.getCheckInruls(pid, drawerId))
                .params(KEY_id, pid)
                .params(KEY_drawerId, drawerId)
                .params(userData)
                .execute(pCallback);

    }

    //upadte checkInDate
    public void updateCheckinDate(String Date,
                                  NetCacheCallback<NetCacheBean<String>> pCallback) {
        // Project and drawer come from AppApplication.Currentpro and TaskItem, which must be set;
        // the date string goes as signDates.
        this.getGETRequestWithUserId(Urls.upDataDate())
                .params(KEY_id, AppApplication.Currentpro.getId())
                .params(KEY_drawerId, AppApplication.TaskItem.getId())
                .params(KEY_signDates, Date)
                .params(userData)
                .execute(pCallback);

    }

    //updata roles
    public void updateGlobalRoules(String startTime,
                                   String allowTime,
                                   String badTime,
                                   NetCacheCallback<NetCacheBean<String>> pCallback) {
        // The global timing rules are sent as three minute values (startMins, allowMins, badMins).
        // The ids come from the static current project and task and are sent both in the URL and
        // as fields.
        this.getGETRequestWithUserId(Urls.updataAllroles(AppApplication.Currentpro.getId() + "", AppApplication.TaskItem.getId() + ""))
                .params(KEY_id, AppApplication.Currentpro.getId() + "")
                .params(KEY_drawerId, AppApplication.TaskItem.getId() + "")
                .params(KEY_startMins, startTime)
                .params(KEY_allowMins, allowTime)
                .params(KEY_badMins, badTime)
                .params(userData)
                .execute(pCallback);

    }

    //getglobalRules
    public void getGlobalRule(NetCacheCallback<NetCacheBean<NAllowTimeBean>> pCallback) {
        // No arguments: drawer and project ids are read from the static current task and project.
        this.getGETRequestWithUserId(Urls.getGlobleRule())
                .params(KEY_drawerId, AppApplication.TaskItem.getId())
                .params(KEY_projectId, AppApplication.Currentpro.getId())
                .params(userData)
                .execute(pCallback);

    }

    //get all signDate
    public void getSignDate(NetCacheCallback<NetCacheBean<List<String>>> pCallback) {
        // Fetches every sign date of the current task; the result is a list of strings.
        this.getGETRequestWithUserId(Urls.getSignDate())
                .params(KEY_drawerId, AppApplication.TaskItem.getId())
                .params(KEY_projectId, AppApplication.Currentpro.getId())
                .params(userData)
                .execute(pCallback);

    }

    //get mSignDetail
    public void getMSignDetail(String daweId,
                               String taskId,
                               NetCacheCallback<NetCacheBean<NMSignDetailBean>> pCallback) {
        // daweId is sent as id and taskId as drawerId, matching the URL.
        this.getGETRequestWithUserId(Urls.MSignDetail(daweId, taskId))
                .params(KEY_id, daweId)
                .params(KEY_drawerId, taskId)
                .params(userData)
                .execute(pCallback);

    }

    //counChange
    public void postChangeSignNeed(String content,
                                   String fileVoJson,
                                   String parms,
                                   NetCacheCallback<NetCacheBean<String>> pCallback) {
        // Uses getUserId_2() for the userId field, while userData, added later, carries the cached
        // user's id under the same key.
        OkGo.<NetCacheBean<String>>post(Urls.ChangeSignCount())
                .params(KEY_id, AppApplication.Currentpro.getId())
                .params(KEY_drawerId, AppApplication.TaskItem.getId())
                .params(KEY_userId, AppApplication.getInstance().getUserId_2())
                .params(KEY_token, AppApplication.getInstance().getCacheUserDate().getToken())
                .params(KEY_deviceCode, AppApplication.getInstance().getCacheUserDate().getDeviceCode())
                .params(KEY_content, content)
                .params(KEY_fileVoJson, fileVoJson)
                .params(userData)
                .execute(pCallback);
    }

    //getPreExperts
    public void getPreExperts(NetCacheCallback<NetCacheBean<NpreExpert>> pCallback) {
        // Expert list for the current project and task, with cached fallback.
        this.getGETRequestWithUserId(Urls.getPreExpert())
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .params(KEY_id, AppApplication.Currentpro.getId())
                .params(KEY_drawerId, AppApplication.TaskItem.getId())
                .params(userData)
                .execute(pCallback);
    }

    public void PreDetail(NetCacheCallback<NetCacheBean<NPreInfo>> pCallback) {
        // Preparation detail for the current project and task, with cached fallback.
        this.getGETRequestWithUserId(Urls.getPreIfo())
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .params(KEY_id, AppApplication.Currentpro.getId())
                .params(KEY_drawerId, AppApplication.TaskItem.getId())
                .params(userData)
                .execute(pCallback);
    }

    public void PreCount(String title,
                         String content,
                         String fileVoJson,
                         int prepareId,
                         String fileJson,
                         NetCacheCallback<NetCacheBean<String>> pCallback) {
        // prepareId is in both the URL and the fields. isSpliceUrl(true) moves the form fields
        // into the query string so fileJson can travel as the JSON body.
        OkGo.<NetCacheBean<String>>post(Urls.getCountChange(prepareId))
                .params(KEY_id, AppApplication.Currentpro.getId())
                .params(KEY_prepareId, prepareId)
                .params("title", title)
                .params(KEY_content, content)
                .params(KEY_fileVoJson, fileVoJson)
                .params(userData)
                .params(KEY_userId, AppApplication.getInstance().getUserId_2())
                .params(KEY_token, AppApplication.getInstance().getCacheUserDate().getToken())
                .params(KEY_deviceCode, AppApplication.getInstance().getCacheUserDate().getDeviceCode())
                .isSpliceUrl(true)
                .upJson(fileJson)
                .execute(pCallback);
    }

    public void RemoveExpert(int expertId,
                             NetCacheCallback<NetCacheBean<String>> pCallback) {
        // POST removing an expert from the current project; the expert id is in both URL and
        // fields.
        getCommonRequestWithUserId(Urls.RemoveExpert(expertId), NetCacheBean.class)
                .params(KEY_id, AppApplication.Currentpro.getId())
                .params(KEY_expertId, expertId)
                .params(userData)
                .execute(pCallback);
    }

    public void ManageExpert(int prepareId,
                             String Json,
                             NetCacheCallback<NetCacheBean<String>> pCallback) {
        // Same layout as PreCount: form fields and credentials in the query string, the expert
        // list as the JSON body.
        OkGo.<NetCacheBean<String>>post(Urls.SetExpert(prepareId))
                .params(KEY_id, AppApplication.Currentpro.getId())
                .params(KEY_prepareId, prepareId)
                .params(userData)
                .params(KEY_userId, AppApplication.getInstance().getUserId_2())
                .params(KEY_token, AppApplication.getInstance().getCacheUserDate().getToken())
                .params(KEY_deviceCode, AppApplication.getInstance().getCacheUserDate().getDeviceCode())
                .isSpliceUrl(true)
                .upJson(Json)
                .execute(pCallback);

    }

    public void ChangeETitle(int prepareId,
                             String title,
                             NetCacheCallback<NetCacheBean<String>> pCallback) {
        // Renames an expert title under the given preparation of the current project.
        getCommonRequestWithUserId(Urls.ChangeETitle(prepareId), NetCacheBean.class)
                .params(KEY_id, AppApplication.Currentpro.getId())
                .params(KEY_prepareId, prepareId)
                .params(KEY_expertTitle, title)
                .params(userData)
                .execute(pCallback);
    }

    //get the login message code
    public void GetLoginMsg(String currentPhone, NetCacheCallback<NetCacheBean<String>> pCallback) {
        // No credentials are needed, so a logged-out user can request a code. The phone number
        // travels with a daily key from addPhoneKey.
        String liKey = addPhoneKey(currentPhone);

        OkGo.<NetCacheBean<String>>get(Urls.getLoginMsg())
                .params(KEY_phone, currentPhone)
                .params(KEY_key, liKey)
                .execute(pCallback);

    }

    /**
     * Builds the request key as an uppercase MD5 hex digest of phone, then today's date as eight
     * digits yyyyMMdd from the device clock and default time zone, then a fixed suffix. For phone
     * "123" the hashed text is "123", the eight date digits and the suffix, so the same phone
     * yields a different key each calendar day.
     */
    @NonNull
    private String addPhoneKey(String currentPhone) {
        //获取时间
        String lYyyyMMddtime = RxTimeTool.getCurTimeString(new SimpleDateFormat("yyyyMMdd"));
        //拼接手机号
        StringBuffer str = new StringBuffer();
        // Append order is part of the rule: swapping the phone, date or suffix changes the digest
        // completely.
        str.append(currentPhone);
        str.append(lYyyyMMddtime);
        str.append("youshiyun");
        // Upper-casing makes the 32-character hex digest use A–F rather than a–f.
        String liKey = RxTool.Md5(str.toString()).toUpperCase();
        return liKey;
    }

    //login by phoneNums
    public void GetLogin(Context context, String currentPhone, String code,
                         NetCacheCallback<NetCacheBean<NLoginBean>> pCallback) {
        // Starts empty so the login can still be sent when reading the IMEI fails.
        String deviceCode = "";

        // Any exception from the IMEI read is printed and swallowed; deviceCode then stays "".
        try {
            deviceCode = RxDeviceTool.getDeviceIdIMEI(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Code login by GET with no cached credentials; brand is manufacturer and model joined by
        // a dash.
        OkGo.<NetCacheBean<NLoginBean>>get(Urls.PhoneLogin())
                .params(KEY_phone, currentPhone)
                .params(KEY_code, code)
                .params(KEY_brand, Build.MANUFACTURER + "-" + Build.MODEL)
                .params(KEY_deviceCode, deviceCode)
                .execute(pCallback);
    }

    //update PollCode
    public void UpDataPollCode(@NonNull String pollCode, NetCacheCallback<NetCacheBean<String>> pCallback) {
        // Uses plain OkGo.get, so the only credentials are those in userData.
        OkGo.<NetCacheBean<String>>get(Urls.updataPollcode(pollCode))
                .params(KEY_pollcode, pollCode)
                .params(userData)
                .execute(pCallback);


    }

    //CompleteIdCard No


    public void CompleteIdCardNo(String idCardNo, NetCacheCallback<NetCacheBean<String>> pCallback) {
        // The id card number is in both the URL and the idCardNo field.
        this.getGETRequestWithUserId(Urls.ComleteidCardNo(idCardNo))
                .params(KEY_idCardNo, idCardNo)
                .params(userData)
                .execute(pCallback);
    }


    //Completephone code
    public void CompletePhoneCode(String phone, NetCacheCallback<NetCacheBean<String>> pCallback) {
        // Uses the same daily key scheme as GetLoginMsg, but adds credentials because the user is
        // already signed in.
        String phoneKey = addPhoneKey(phone);
        this.getGETRequestWithUserId(Urls.CompletePhoneCode(phone))
                .params(KEY_phone, phone)
                .params(KEY_key, phoneKey)
                .params(userData)
                .execute(pCallback);
    }
    //Completephone num


    public void CompletePhoneNum(String phone, String code, NetCacheCallback<NetCacheBean<String>> pCallback) {
        // Binds the phone with the received code; both are in the URL and the fields.
        this.getGETRequestWithUserId(Urls.CompletePhoneNum(phone, code))
                .params(KEY_phone, phone)
                .params(KEY_code, code)
                .params(userData)
                .execute(pCallback);
    }

    public void GetUserInfo(NetCacheCallback<NetCacheBean<NUserDetailBean>> pCallback) {
        // Requires a cached user and sends token and userId explicitly on top of the helper's
        // identical values.
        this.getGETRequestWithUserId(Urls.getUserInfo())
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .params(KEY_userId, AppApplication.getInstance().getCacheUserDate().getUserId())
                .params(KEY_token, AppApplication.getInstance().getCacheUserDate().getToken())
                .execute(pCallback);

    }

    public void getTree(String amapCode, NetCacheCallback<NetCacheBean<NCNOBean>> pCallback) {
        // The region code from the caller is sent under the generic "id" field.
        this.getGETRequestWithUserId(Urls.getTree())
                .params(KEY_id, amapCode)
                .params(userData)
                .execute(pCallback);
    }


    //UpDataPersonalData
    public void UpdataPersonalData(String Json,
                                   NetCacheCallback<NetCacheBean<String>> pCallback) {
        // Same splice pattern as postActivity: userData in the query string, profile JSON as the
        // body.
        OkGo.<NetCacheBean<String>>post(Urls.updatePersonalData())
                .params(userData)
                .isSpliceUrl(true)
                .upJson(Json)
                .execute(pCallback);
    }


    //    用户账号管理
//    param:手机号
    public void GetRestCode(String currentPhone,
                            NetCacheCallback<NetCacheBean<String>> pCallback) {
        // Hits the same endpoint as GetLoginMsg with the same key, but through the GET helper, so
        // a cached user's credentials are added when present.
        String liKey = addPhoneKey(currentPhone);

        this.getGETRequestWithUserId(Urls.getLoginMsg())
                .params(KEY_phone, currentPhone)
                .params(KEY_key, liKey)
                .execute(pCallback);
    }

    //resetPassword
    public void ResetPassword(String currentPhone,
                              String yzCode,
                              String applyPwd,
                              NetCacheCallback<NetCacheBean<String>> pCallback) {
        // pwd and repwd both get applyPwd, so the confirmation field always matches; any two-entry
        // check has to happen before this call.
        this.getGETRequestWithUserId(Urls.ResetPassword(currentPhone, yzCode))
                .params(KEY_phone, currentPhone)
                .params(KEY_code, yzCode)
                .params(KEY_pwd, applyPwd)
                .params(KEY_repwd, applyPwd)
                .params(userData)
                .execute(pCallback);
    }


    //original resetPassword
    public void OResetPassword(String currentOldPwd,
                               String currentNewPwd,
                               NetCacheCallback<NetCacheBean<String>> pCallback) {
        // Old password plus the new one sent twice as pwd and repwd, with credentials identifying
        // the account.
        this.getGETRequestWithUserId(Urls.OResetPassword())
                .params("oldpwd", currentOldPwd)
                .params(KEY_pwd, currentNewPwd)
                .params(KEY_repwd, currentNewPwd)
                .params(userData)
                .execute(pCallback);
    }

    //getRegistCode
    public void getRegistCode(@NonNull String Phone, NetCacheCallback<NetCacheBean<String>> pCallback) {
        // Unauthenticated registration code request using the daily phone key.
        String liKey = addPhoneKey(Phone);
        OkGo.<NetCacheBean<String>>get(Urls.getRegistCode())
                .params(KEY_phone, Phone)
                .params(KEY_key, liKey)
                .execute(pCallback);
    }

    //用户注册 User Registration
    public void Regest(Context context,
                       @NonNull String UserName,
                       @NonNull String yzCode,
                       @NonNull String applyPwd,
                       @NonNull String rePwd,
                       @NonNull String phoneModel,
                       NetCacheCallback<NetCacheBean<RegistBean>> pCallback) {
        // Reads the IMEI without a try/catch, unlike GetLogin. APPID is sent as appId, together
        // with a separate confirmation password rePwd.
        String deviceCode = RxDeviceTool.getDeviceIdIMEI(context);
        OkGo.<NetCacheBean<RegistBean>>post(Urls.Regist())
                .params(KEY_username, UserName)
                .params(KEY_code, yzCode)
                .params(KEY_pwd, applyPwd)
                .params(KEY_repwd, rePwd)
                .params(KEY_brand, phoneModel)
                .params(KEY_deviceCode, deviceCode)
                .params("appId", APPID)
                .execute(pCallback);

    }


    //完善信息 1 Completes information
    public void ComplectUserInfo(@NonNull String phone,
                                 @NonNull String realName,
                                 @NonNull String userName,
                                 @NonNull String subjectCode,
                                 @NonNull String orgCode,
                                 NetCacheCallback<NetCacheBean<String>> pCallback) {
        // The phone number is sent as "mobile" and subjectCode as "subject", with credentials from
        // both the helper and userData.
        getCommonRequestWithUserId(Urls.ComplectUserInfo(), NetCacheBean.class)
                .params("mobile", phone)
                .params(KEY_realName, realName)
                .params("userName", userName)
                .params(KEY_subject, subjectCode)
                .params(KEY_orgCode, orgCode)
                .params(userData)
                .execute(pCallback);
    }

    //get corre
    public void getCorrectHomworkList(int currentPage,
                                      String proId,
                                      String classId,
                                      NetCacheCallback<NetCacheBean<CorrectListBean>> pCallback) {
        // Paged correction list for a project, filtered by class id.
        this.getGETRequestWithUserId(Urls.CorrectHomeworkList(proId))
                .params(KEY_id, proId)
                .params(KEY_page, currentPage)
                .params("classId", classId)
                .params(userData)
                .execute(pCallback);
    }

    //correctHomewok

    public void getCorrectHomeWork(String classId,
                                   String drawerId,
                                   String subjectId,
                                   String homeWorkType,
                                   String getScord,
                                   int currentPage,
                                   NetCacheCallback<NetCacheBean<CorrectHomeWorkListBean>> pCallback) {
        // homeWorkType is sent as isPerusal and getScord as grade; the project id comes from the
        // static current project.
        this.getGETRequestWithUserId(Urls.CorrectHomework(drawerId, subjectId))
                .params(KEY_id, AppApplication.Currentpro.getId())
                .params("classId", classId)
                .params(KEY_drawerId, drawerId)
                .params(KEY_subjectId, subjectId)
                .params("isPerusal", homeWorkType)
                .params("grade", getScord)
                .params(KEY_token, AppApplication.getInstance().getCacheUserDate().getToken())
                .params(KEY_deviceCode, AppApplication.getInstance().getCacheUserDate().getDeviceCode())
                .params(KEY_userId, AppApplication.getInstance().getCacheUserDate().getUserId())
                .params(KEY_page, currentPage)
                .execute(pCallback);
    }

    //PerusalHomeWork
    public void PerusalHomeWork(String heId,
                                String drawerId,
                                NetCacheCallback<NetCacheBean<PickHomeWorkBean>> pCallback) {
        // heId is sent as homeworkId; the project id comes from AppApplication.Currentpro.
        this.getGETRequestWithUserId(Urls.HomeWorkPerUsal(heId, drawerId))
                .params(KEY_id, AppApplication.Currentpro.getId())
                .params(KEY_homeworkId, heId)
                .params(KEY_drawerId, drawerId)
                .params(userData)
                .execute(pCallback);
    }

    //summitHomeWork
    public void SummitHomeWorkRead(String againId,
                                   String homeworkId,
                                   String drawerIdCurrent,
                                   String parrent,
                                   String commitScore,
                                   String iscommit,
                                   NetCacheCallback<NetCacheBean<NCMDBean>> pCallback) {
        // The review is sent as content, the score as grade, the recommend flag as isTRecommend
        // and againId as recommendId.
        getCommonRequestWithUserId(Urls.SummitReadHomeWorke(homeworkId, drawerIdCurrent), NCMDBean.class)
                .params(KEY_id, AppApplication.Currentpro.getId())
                .params(KEY_homeworkId, homeworkId)
                .params(KEY_drawerId, drawerIdCurrent)
                .params(KEY_content, parrent)
                .params("grade", commitScore)
                .params("isTRecommend", iscommit)
                .params("recommendId", againId)
                .params(userData)
                .execute(pCallback);

    }

    //is tearchroles
    public void isTeacherRoals(NetCacheCallback<NetCacheBean<NCMDBean>> pCallback) {
        // Checks the user's role in the current project; the answer arrives in NCMDBean.
        this.getGETRequestWithUserId(Urls.isTeacherRole())
                .params(KEY_id, AppApplication.Currentpro.getId())
                .params(userData)
                .execute(pCallback);
    }

    //selectdata
    public void userInfoSelectData(String field,
                                   NetCacheCallback<NetCacheBean<NFieldBean>> pCallback) {
        // Field-option lookup: the field name is in both the URL and the fields.
        this.getGETRequestWithUserId(Urls.selectData(field))
                .params(KEY_field, field)
                .params(userData)
                .execute(pCallback);
    }

    //updateUserField
    public void updateUserField(@NonNull String field, String value, NetCacheCallback<NetCacheBean<String>> pCallback) {
        // POST updating one profile field by name and value.
        getCommonRequestWithUserId(Urls.updateUserField(field), NetCacheBean.class)
                .params(KEY_field, field)
                .params(KEY_value, value)
                .params(userData)
                .execute(pCallback);
    }

    //select UserOrgCode
    public void selectUserOrgCode(String value,
                                  NetCacheCallback<NetCacheBean<NorgCodeBean>> pCallback) {
        // Looks up an organisation by code, sent in both the URL and the orgCode field.
        getCommonRequestWithUserId(Urls.selectUserOrgCode(value), NorgCodeBean.class)
                .params(KEY_orgCode, value)
                .params(userData)
                .execute(pCallback);
    }

    //account activate
    public void activePollCode(String currentCode,
                               NetCacheCallback<NetCacheBean<String>> pCallback) {
        // The field name here is the literal "pollCode", not the KEY_pollcode constant, whose
        // spelling differs in case.
        getCommonRequestWithUserId(Urls.activePollCode(currentCode), NetCacheBean.class)
                .params("pollCode", currentCode)
                .params(userData)
                .execute(pCallback);
    }

    //loc sign
    public void locaSign(String locationId,
                         String placeName,
                         String address,
                         String lat,
                         String lng,
                         NetCacheCallback<NetCacheBean<String>> pCallback) {
        // Records a location sign for the current project and task; coordinates are passed as
        // Strings exactly as received.
        this.getGETRequestWithUserId(Urls.locaSign())
                .params(KEY_id, AppApplication.Currentpro.getId())
                .params(KEY_drawerId, AppApplication.TaskItem.getId())
                .params(KEY_locationId, locationId)
                .params(KEY_placeName, placeName)
                .params(KEY_address, address)
                .params(KEY_lat, lat)
                .params(KEY_lng, lng)
                .params(userData)
                .execute(pCallback);
    }

    //getSignGroup
    public void getSignGroup(NetCacheCallback<NetCacheBean<List<NSignGrop>>> pCallback) {
        // Sign groups for the current task and project.
        this.getGETRequestWithUserId(Urls.getSignGroup())
                .params(KEY_drawerId, AppApplication.TaskItem.getId())
                .params(KEY_projectId, AppApplication.Currentpro.getId())
                .params(userData)
                .execute(pCallback);
    }

    //setSignWay
    public void setSignWay(String code,
                           NetCacheCallback<NetCacheBean<String>> pCallback) {
        // The chosen sign method is sent as signWay for the current task.
        this.getGETRequestWithUserId(Urls.setSignWay())
                .params(KEY_drawerId, AppApplication.TaskItem.getId())
                .params("signWay", code)
                .params(KEY_projectId, AppApplication.Currentpro.getId())
                .params(userData)
                .execute(pCallback);
    }

    //saveRange
    public void saveRange(String code,
                          NetCacheCallback<NetCacheBean<String>> pCallback) {
        // The allowed range is sent as "range" for the current task and project.
        this.getGETRequestWithUserId(Urls.saveRage())
                .params(KEY_drawerId, AppApplication.TaskItem.getId())
                .params("range", code)
                .params(KEY_projectId, AppApplication.Currentpro.getId())
                .params(userData)
                .execute(pCallback);
    }

    //location sign list
    public void getLocationSign(StringCallback pCallback) {
        // Location sign rules for the current task; the raw response string goes to the callback.
        this.getGETRequestWithUserId(Urls.getLocationSign())
                .params(KEY_drawerId, AppApplication.TaskItem.getId())
                .params(KEY_projectId, AppApplication.Currentpro.getId())
                .params(userData)
                .execute(pCallback);
    }

    //addLocationSign
    public void saveLocationSign(int signId,
                                 String locationNameId,
                                 String placeName,
                                 String address,
                                 String amapLatitude,
                                 String amapLongitude,
                                 String date,
                                 NetCacheCallback<NetCacheBean<String>> pCallback) {
        // The builder is created bare and credentials are added below only when a user is cached.
        PostRequest<NetCacheBean<String>> lPost = OkGo.post(Urls.saveLocationSign());

        // locationId is left out when the id is null, empty or the literal text "null", e.g. a
        // value built by concatenating a null reference.
        if (!RxDataTool.isEmpty(locationNameId) && !locationNameId.equals("null")) {
            // The params call returns the same request, so the reassignment is not needed for the
            // later calls on lPost to take effect.
            lPost = lPost.params(KEY_locationId, locationNameId);
        }
        // Guarded, unlike most methods, so a missing cached user just omits these three fields;
        // the static TaskItem and Currentpro are still read below.
        if (AppApplication.getInstance().getCacheUserDate() != null) {
            lPost.params(KEY_token, AppApplication.getInstance().getCacheUserDate().getToken());
            lPost.params(KEY_deviceCode, AppApplication.getInstance().getCacheUserDate().getDeviceCode());
            lPost.params(KEY_userId, AppApplication.getInstance().getCacheUserDate().getUserId());
        }
        // signId goes out as signWay, the coordinates as lat/lng and the date as signDates;
        // userData is merged last.
        lPost.params(KEY_drawerId, AppApplication.TaskItem.getId())
                .params(KEY_projectId, AppApplication.Currentpro.getId())
                .params("signWay", signId)
                .params(KEY_placeName, placeName)
                .params(KEY_address, address)
                .params(KEY_lat, amapLatitude)
                .params(KEY_lng, amapLongitude)
                .params("signDates", date)
                .params(userData)
                .execute(pCallback);
    }

    //delete signRule
    public void deLocationSigRule(String code,
                                  NetCacheCallback<NetCacheBean<String>> pCallback) {
        // The rule id goes under "ruleId", scoped to the current project.
        this.getGETRequestWithUserId(Urls.deLocationSignRule(code))
                .params("ruleId", code)
                .params(KEY_projectId, AppApplication.Currentpro.getId())
                .params(userData)
                .execute(pCallback);
    }

    //ScanCodePro
    public void ScanCodePro(String aimBean,
                            NetCacheCallback<NetCacheBean<NCodeProBean>> pCallback) {
        // The scanned text is used directly as the full request URL; only userData is added to it.
        OkGo.<NetCacheBean<NCodeProBean>>get(aimBean)
                .params(userData)
                .execute(pCallback);
    }

    //userbind
    public void userBind(NetCacheCallback<NetCacheBean<String>> pCallback) {
        // Project code, class and region are all read from AppApplication.Currentpro.
        getCommonRequestWithUserId(Urls.userBind(), NetCacheBean.class)
                .params("projectCode", AppApplication.Currentpro.getProjectCode())
                .params("classId", AppApplication.Currentpro.getClassId())
                .params("regionId", AppApplication.Currentpro.getRegionId())
                .params(userData)
                .execute(pCallback);
    }

    //checkCode
    public void checkPollCode(String pollCode,
                              NetCacheCallback<NetCacheBean<NPollCodeBean>> pCallback) {

        // Validates an invitation code; the result is parsed as NPollCodeBean by the callback.
        getCommonRequestWithUserId(Urls.checkPollCode(pollCode), NetCacheBean.class)
                .params("pollCode", pollCode)
                .params(userData)
                .execute(pCallback);
    }

    //savePolCode
    public void savePollCode(String pollCode,
                             String reGionId,
                             String subjectId,
                             NetCacheCallback<NetCacheBean<NCMDBean>> pCallback) {
        // The code is only in the URL; region and subject are fields.
        getCommonRequestWithUserId(Urls.savePollCode(pollCode), NetCacheBean.class)
                .params("regionId", reGionId)
                .params("subjectId", subjectId)
                .params(userData)
                .execute(pCallback);

    }

    //reGionlist
    public void ReGionList(String projectId, String parentId, NetCacheCallback<NetCacheBean<NDBean<List<NCNBean>>>> pCallback) {
        // Regions under parentId for a project; the result wraps a list of NCNBean.
        this.getGETRequestWithUserId(Urls.reGionList())
                .params(KEY_projectId, projectId)
                .params("parentId", parentId)
                .params(userData)
                .execute(pCallback);
    }

    //活动统计
    public void ProjectActivityStart(
                                     NetCacheCallback<NetCacheBean<ManageAcVM>> pCallback) {
        // Statistics for the current project; only projectId and the helper's credentials are
        // sent.
        this.getGETRequestWithUserId(Urls.projectActivityStat())
                .params(KEY_projectId, AppApplication.Currentpro.getId())
                .execute(pCallback);
    }

    //活动列表
    public void ProjectActivityList(int key_actype,
                                    Integer type,
                                    String course,
                                    String level,
                                    Integer curPage,
                                    Integer pageSize,
                                    NetCacheCallback<NetCacheBean<NPList<NActivityitmeBean>>> pCallback) {
        // A status of 0 is sent as 2, e.g. type 0 → status=2 while 1 stays 1. Unboxing a null
        // Integer here throws NullPointerException.
        if (type == 0) {
            type = 2;
        }
        // The subject and section filters are added only when non-empty, so empty values are
        // omitted rather than sent as blank fields.
        Map<String, String> params = new HashMap<>();
        if (!RxDataTool.isEmpty(course)) {
            params.put(KEY_subjectCode, String.valueOf(course));
        }
        if (!RxDataTool.isEmpty(level)) {
            params.put(KEY_sectionCode, String.valueOf(level));
        }
        // The sort order goes as sortType. "type" is always 2 and relationId repeats the current
        // project id.
        this.getGETRequestWithUserId(Urls.projectActivityList())
                .params(KEY_sortType, key_actype)
                .params(KEY_projectId, AppApplication.Currentpro.getId())
                .params(KEY_status, type)
                .params(KEY_page, curPage)
                .params(KEY_limit, pageSize)
                .params(params)
                .params("type", 2)
                .params("relationId", AppApplication.Currentpro.getId())
                .execute(pCallback);
    }

    //活动资源
    public void ProjectActivityResourceList(
            int key_type,
            Integer curpage,
            Integer PageSize,
            NetCacheCallback<NetCacheBean<NPList<NProAcSourceBean>>> pCallback) {
        // Resource list keyed by type and the current project as relationId.
        this.getGETRequestWithUserId(Urls.projectActivityResourceList())
                .params("type", key_type)
                .params("relationId", AppApplication.Currentpro.getId())
                .params(KEY_page, curpage)
                .params(KEY_limit, PageSize)
                .execute(pCallback);
    }

    //活动动态
    public void ProjectActivityTopicList(Integer curpage,
                                         Integer PageSize,
                                         NetCacheCallback<NetCacheBean<NPList<NproAcTopBean>>> pCallback) {
        // Paged topic list for the current project.
        this.getGETRequestWithUserId(Urls.projectActivityTopicList())
                .params(KEY_projectId, AppApplication.Currentpro.getId())
                .params(KEY_page, curpage)
                .params(KEY_limit, PageSize)
                .execute(pCallback);
    }

    //活动评论
    public void ProjectActivityCommentList(Integer curPage,
                                           Integer pageSize,
                                           NetCacheCallback<NetCacheBean<NPList<NProAcCommBean>>> pCallback) {
        // Paged comment list for the current project.
        this.getGETRequestWithUserId(Urls.projectActivityCommentList())
                .params(KEY_projectId, AppApplication.Currentpro.getId())
                .params(KEY_page, curPage)
                .params(KEY_limit, pageSize)
                .execute(pCallback);

    }

    //是不是项目管理员
    public void IsProjectManager(DialogCallback<NetCacheBean<Boolean>> pCallback) {
        // Uses a DialogCallback, so the caller's dialog handling wraps this yes/no check.
        this.getGETRequestWithUserId(Urls.isProjectManager())
                .params(KEY_projectId, AppApplication.Currentpro.getId())
                .params(userData)
                .execute(pCallback);

    }

    /**
     * Same multipart upload as UploadFile but to a URL chosen by the caller; the file goes under
     * the field "name".
     */
    public void uploadFile(File uploadFile,
                           String Url,
                           NUpdatBeanCallback pCallback) {
        ((PostRequest) OkGo.post(Url)
                .params("name", uploadFile))
                .execute(pCallback);

    }


    /**
     * 根据 parentId 获取省市区
     *
     * @param tagDetails
     * @param code
     * @param id
     * @param pCallback
     */
    public void getAreaByCode(String tagDetails, int code, String id, StringCallback pCallback) {
        // The tag lets callers cancel this request through OkGo by the same tag.
        PostRequest postRequest = getCommonRequestWithUserId(Urls.GET_AREA, NetCacheBean.class);
        postRequest.tag(tagDetails);
        // A code of 0 means top level: parentId is sent empty instead of "0", e.g. 0 → "" and
        // 310000 → 310000.
        if (code != 0) {
            postRequest.params("parentId", code);
        } else {
            postRequest.params("parentId", "");
        }
        postRequest.params("projectId", id);
        postRequest.execute(pCallback);
    }


    /**
     * 获取项目或者班级或者团队成员
     *
     * @param tag
     * @param code      parentId regionId classId workshopId
     * @param id
     * @param pCallback
     */
    public void getMembersByCode(String tag, int code, String id, StringCallback pCallback) {
        // Unlike getAreaByCode, a code of 0 is sent as 0 rather than empty.
        getCommonRequestWithUserId(Urls.GET_MEMBERS, NetCacheBean.class)
                .tag(tag)
                .params("parentId", code)
                .params("projectId", id)
                .execute(pCallback);

    }

    /**
     * 获取项目 班级list
     *
     * @param tag
     * @param id
     * @param pCallback
     */
    public void getProjectClssList(String tag, String id, StringCallback pCallback) {
        // Class list of a project, tagged for cancellation.
        getCommonRequestWithUserId(Urls.GET_CLASS_LIST, NetCacheBean.class)
                .tag(tag)
                .params("projectId", id)
                .execute(pCallback);

    }

    /**
     * 获取班级或者团队 成员list
     *
     * @param tag
     * @param code
     * @param id   项目id
     */
    public void projectClassMemberList(String tag, int code, String id, StringCallback pCallback) {
        // Members of a class or team under parentId, tagged.
        getCommonRequestWithUserId(Urls.GET_CLASS_MEMBERS_LIST, NetCacheBean.class)
                .tag(tag)
                .params("parentId", code)
                .params("projectId", id)
                .execute(pCallback);
    }


    /**
     * 获取活动表单
     *
     * @param projectId
     * @param pCallback
     */
    public void getFormData(String projectId, NetCacheCallback<NetCacheBean<List<ActiveFormBean>>> pCallback) {
        // Activity form definitions for a project.
        getCommonRequestWithUserId(Urls.GET_FORM, NetCacheBean.class)
                .params("projectId", projectId)
                .execute(pCallback);
    }


    /**
     * 　提交项目活动　type=2
     *
     * @param tag
     * @param activityId
     * @param title
     * @param regionIds
     * @param cover
     */
    public void submitProjectActivity(String tag, String activityId, String projectId, String userId,
                                      String deviceCode, String classifyId, String formId, String subjectCode,
                                      String memberIds, String title, String startDate, String endDate,
                                      String regionIds, String details, String cover, int isOpen,
                                      String filejson,
                                      NetCacheCallback<NetCacheBean<Object>> pCallback) {
        // The submission type is 2 by default and 0 for project id "6". A null projectId throws
        // NullPointerException at equals.
        int type = 2;
        if (projectId.equals("6")) {
            type = 0;
        }
        // The classify id is sent under the field name "classfyId", as written. The field
        // "filejson" is lowercase, unlike "fileJson" in saveNotice.
        getCommonRequestWithUserId(Urls.COMMIT_ACTIVE, NetCacheBean.class)
                .tag(tag)
                .params("userId", userId)
                .params("projectId", projectId)
                .params("activityId", activityId)
                .params("deviceCode", deviceCode)
                .params("classfyId", classifyId)
                .params("formId", formId)
                .params("subjectCode", subjectCode)
                .params("memberIds", memberIds)
                .params("title", title)
                .params("startDate", startDate)
                .params("endDate", endDate)
                .params("regionIds", regionIds)
                .params("details", details)
                .params("cover", cover)
                .params("isOpen", isOpen)
                .params("filejson", filejson)
                .params("type", type)
                .execute(pCallback);
    }


    /**
     * 活动表单链接
     */
    public void getActiveLink(String formId, NetCacheCallback<NetCacheBean<List<ActiveLinkBean>>> pCallback) {
        // Link list for one activity form.
        getCommonRequestWithUserId(Urls.GET_FORM_LINK, NetCacheBean.class)
                .params("formId", formId)
                .execute(pCallback);
    }


    /**
     * 活动列表
     *
     * @param deviceCode
     * @param isMy       表单处用 必须是1
     */
    public void getActiveListData(String userId, String deviceCode, int isMy, int
            page, StringCallback pCallback) {
        // Built on the GET helper, whose userId and deviceCode fields are then set again from the
        // arguments.
        GetRequest getRequest = getGETRequestWithUserId(Urls.GET_ACTIVE_LIST_DATA);
        getRequest.params(KEY_userId, userId);
        getRequest.params(KEY_deviceCode, deviceCode);
        // The page size is always 50.
        getRequest.params(KEY_limit, 50);
        // isMy is sent only when it equals 1; any other value leaves the field out entirely.
        if (isMy == 1) {
            getRequest.params("isMy", isMy);
        }
        getRequest.params(KEY_page, page);
        getRequest.execute(pCallback);

    }

    /**
     * 查看活动权限
     * 权限
     *
     * @param pCallback
     */
    public void userActivePermission(String projectId, DialogCallback<NetCacheBean<String>>
            pCallback

    ) {

        // Version for callers that show a dialog.
        getCommonRequestWithUserId(Urls.USER_ACTIVE_PERMISSION, NetCacheBean.class)
                .params("projectId", projectId)
                .execute(pCallback);
    }

    /**
     * Same request as the DialogCallback overload, for a plain NetCacheCallback.
     */
    public void userActivePermission(String projectId,

                                     NetCacheCallback<NetCacheBean<String>>
                                             pCallback

    ) {

        getCommonRequestWithUserId(Urls.USER_ACTIVE_PERMISSION, NetCacheBean.class)
                .params("projectId", projectId)
                .execute(pCallback);

    }


    /**
     * 活动置顶取消置顶
     *
     * @param pCallback
     */
    public void updateActive(
                             String id,
                             StringCallback pCallback) {

        // Sends only the activity id; the server decides whether to pin or unpin it.
        getCommonRequestWithUserId(Urls.UPDATE_ACTIVE, NetCacheBean.class)

                .params("activityId", id)
                .execute(pCallback);


    }


    /**
     * 获取项目列表
     *
     * @param tag
     * @param deviceCode
     * @param limit
     * @param page
     */
    public void getPrjectListNew(String tag, String deviceCode, int limit, int page, int state,
                                 String userId, NetCacheCallback<NetCacheBean<NPList<NProJect>>>
                                         pCallback) {
        // Only limit, page and state come from the arguments; the tag is attached for
        // cancellation. Credentials come from the cached user through the helper, not from the
        // deviceCode and userId arguments.
        getCommonRequestWithUserId(Urls.GET_MY_PRJECT_LIST, NetCacheBean.class)
                .tag(tag)
                .params("limit", limit)
                .params("page", page)
                .params("state", state)
                .execute(pCallback);
    }


    /**
     * 班级统计
     *
     * @param tag
     * @param classId
     * @param deviceCode
     * @param userId
     * @param pCallback
     */
    public void getClassStatisics(String tag, String url, String classId, String deviceCode,
                                  String userId,
                                  StringCallback pCallback) {

        // The endpoint is supplied by the caller. getCommonRequest adds only the cached token, so
        // userId and deviceCode come from the arguments.
        getCommonRequest(url, NetCacheBean.class)
                .tag(tag)
                .params("deviceCode", deviceCode)
                .params("classId", classId)
                .params("userId", userId)
                .execute(pCallback);
    }


    /**
     * 团队统计
     *
     * @param tag
     * @param workshopId
     * @param deviceCode
     * @param userId
     * @param pCallback
     */
    public void getWorkShopStatisics(String tag, String url, String workshopId, String deviceCode, String userId,
                                     StringCallback pCallback) {
        // Same as getClassStatisics but keyed by workshopId.
        getCommonRequest(url, NetCacheBean.class)
                .tag(tag)
                .params("deviceCode", deviceCode)
                .params("workshopId", workshopId)
                .params("userId", userId)
                .execute(pCallback);
    }


    /**
     * 学员列表
     *
     * @param tag
     * @param type
     * @param relationId
     * @param deviceCode
     * @param state
     * @param userId
     * @param limit
     * @param page
     * @param pCallback
     * @param name
     */
    public void getClassMemberList(String tag, int type, String relationId, String deviceCode, int state, String userId, int limit, int page, String name,
                                   NetCacheCallback<NetCacheBean<NPList<ClassMemberBean>>> pCallback) {
        // Paged member list; type selects what relationId refers to, and a name filter is passed
        // through as given.
        getCommonRequest(Urls.GET_MEMBER_LIST, NetCacheBean.class)
                .tag(tag)
                .params("type", type)
                .params("deviceCode", deviceCode)
                .params("relationId", relationId)
                .params("page", page)
                .params("limit", limit)
                .params("state", state)
                .params("userId", userId)
                .params("name", name)
                .execute(pCallback);
    }


    /**
     * 学员统计
     *
     * @param tag
     * @param deviceCode
     * @param userId
     * @param pCallback
     */
    public void getClassMemberStatistics(String tag, String classId,
                                         String deviceCode, String userId,
                                         StringCallback pCallback) {
        // Member statistics for a class; token-only helper with explicit userId and deviceCode.
        getCommonRequest(Urls.GET_CLASS_MEMBER_STATISTICS, NetCacheBean.class)
                .tag(tag)
                .params("deviceCode", deviceCode)
                .params("classId", classId)
                .params("userId", userId)
                .execute(pCallback);
    }


    /**
     * 班级管理列表
     *
     * @param tag
     * @param pCallback
     */
    public void getClassList(String tag, String proid, String deviceCode, String userId, NetCacheCallback<NetCacheBean<NPList<ClassBena>>> pCallback) {
        // Class list of a project; token from the cache, the other identity fields from the
        // arguments.
        getCommonRequest(Urls.GET_PROJECT_CLASS_LIST, NetCacheBean.class)
                .tag(tag)
                .params("deviceCode", deviceCode)
                .params("projectId", proid)
                .params("userId", userId)
                .execute(pCallback);

    }

    /**
     * 团队成员list
     */

    public void getTeacherGroupList(String tag, String workshopId, String deviceCode, String userId, int limit, int page, NetCacheCallback<NetCacheBean<NPList<ClassBena>>> pCallback) {
        // Paged group member list for a workshop.
        getCommonRequest(Urls.TEACHER_GROUP_LIST, NetCacheBean.class)
                .tag(tag)
                .params("deviceCode", deviceCode)
                .params("workshopId", workshopId)
                .params("userId", userId)
                .params("limit", limit)
                .params("page", page)
                .execute(pCallback);
    }

    /**
     * 团队管理列表
     *
     * @param tag
     * @param pCallback
     */
    public void getWorkshopList(String tag, String proid, String deviceCode, String userId, NetCacheCallback<NetCacheBean<NPList<ClassBena>>> pCallback) {
        // Workshop list of a project.
        getCommonRequest(Urls.GET_WORKSHOP_LIST, NetCacheBean.class)
                .tag(tag)
                .params("deviceCode", deviceCode)
                .params("projectId", proid)
                .params("userId", userId)
                .execute(pCallback);
    }

    /**
     * 地市list
     */

    public void getRegionList(String projectId, int limit, int page, String deviceCode, String userId,
                              NetCacheCallback<NetCacheBean<NPList<ClassBena>>> pCallback) {

        // Paged region list; no tag is set, so it cannot be cancelled by tag like its neighbours.
        getCommonRequest(Urls.REGIN_LIST, NetCacheBean.class)

                .params("deviceCode", deviceCode)
                .params("projectId", projectId)
                .params("userId", userId)
                .params("limit", limit)
                .params("page", page)
                .execute(pCallback);

    }


    /**
     * 项目统计
     *
     * @param tag
     * @param deviceCode
     */
    public void getProjectStatistic(String tag, String proid, String deviceCode, String userId, StringCallback pCallback) {
        // Project-wide statistics; the raw string goes to the callback.
        getCommonRequest(Urls.GET_PROJETC_STAISTICS, NetCacheBean.class)
                .tag(tag)
                .params("deviceCode", deviceCode)
                .params("projectId", proid)
                .params("userId", userId)

                .execute(pCallback);
    }

    /**
     * Paged ranking; type tells the server what relationId identifies.
     */
    public void getRankList(String tag, int type, String relatId, String deviceCode, String userId, int limit, int page,
                            NetCacheCallback<NetCacheBean<NPList<ClassMemberBean>>> s) {
        getCommonRequest(Urls.GET_RANK_LIST, NetCacheBean.class)
                .tag(tag)
                .params("deviceCode", deviceCode)
                .params("relationId", relatId)
                .params("type", type)
                .params("page", page)
                .params("limit", limit)
                .params("userId", userId)
                .execute(s);
    }

    /**
     * 学情概括
     *
     * @param tag
     * @param type
     * @param relationId projectId regionId classId
     * @param deviceCode
     * @param s
     */
    public void studyPower(String tag, int type, String relationId, String deviceCode, String userId, StringCallback s) {
        // Study overview; relationId may be a project, region or class id, chosen through type.
        getCommonRequest(Urls.GET_STUDY_PROWER, NetCacheBean.class)
                .tag(tag)
                .params("deviceCode", deviceCode)
                .params("relationId", relationId)
                .params("type", type)
                .params("userId", userId)
                .execute(s);
    }


    /**
     * 项目角色list
     *
     * @param tag
     * @param s
     */
    public void roleList(String tag, String proid, String deviceCode, String userId,
                         NetCacheCallback<NetCacheBean<List<ProjectRoleBean>>> s) {
        // Role list of a project, parsed into ProjectRoleBean elements.
        getCommonRequest(Urls.GET_ROLE_LIST, NetCacheBean.class)
                .tag(tag)
                .params("deviceCode", deviceCode)
                .params("projectId", proid)
                .params("userId", userId)
                .execute(s);
    }

    /**
     * 获取公示列表
     *
     * @param category
     * @param limit
     * @param page
     * @param projectId
     * @param source
     * @param userId
     * @param stringCallback
     */
    public void getNoticeListData(int category, int limit, int page, String projectId, int source,
                                  String userId, NetCacheCallback<NetCacheBean<NPList<NoticeEntity>>> stringCallback) {
        // The userId argument is not added here; the user is identified by the helper's cached
        // credentials.
        getCommonRequestWithUserId(Urls.GET_NOTICE_LIST, NetCacheBean.class)
                .params("category", category)
                .params("limit", limit)
                .params("page", page)
                .params("projectId", projectId)
                .params("source", source)
                .execute(stringCallback);
    }

    /**
     * 发布通知或者编辑通知
     *
     * @param roleType
     */
    public void saveNotice(int roleType, String content, String deviceCode, String fileJson, String noticeId,
                           String projectId, String userId, String title, NetCacheCallback<NetCacheBean<Object>> stringCallback) {
        // Creates or edits a notice; noticeId selects the edit target. Token is from the cache and
        // userId and deviceCode from the arguments.
        getCommonRequest(Urls.RELESE_NOTICE, NetCacheBean.class)
                .params("content", content)
                .params("deviceCode", deviceCode)
                .params("fileJson", fileJson)
                .params("projectId", projectId)
                .params("noticeId", noticeId)
                .params("userId", userId)
                .params("title", title)
                .params("roleType", roleType)
                .execute(stringCallback);
    }

    /**
     * 删除通知信息
     *
     * @param deviceCode
     * @param noticeId
     * @param userId
     * @param stringCallback
     */
    public void deleteNotice(String deviceCode, String noticeId,
                             String userId, NetCacheCallback<NetCacheBean<Object>> stringCallback) {
        // Deletes one notice by id.
        getCommonRequest(Urls.DELETE_NOTICE, NetCacheBean.class)
                .params("deviceCode", deviceCode)
                .params("noticeId", noticeId)
                .params("userId", userId)
                .execute(stringCallback);
    }


    /**
     * 获取地市统计
     *
     * @param tag
     * @param regionId
     * @param deviceCode
     * @param s
     */
    public void getRegiontatistic(String tag, String regionId, String deviceCode, String userId, StringCallback s) {
        // Statistics for one region.
        getCommonRequest(Urls.GET_REGIN_STATICS, NetCacheBean.class)
                .tag(tag)
                .params("deviceCode", deviceCode)
                .params("regionId", regionId)
                .params("userId", userId)
                .execute(s);
    }

    /**
     * 地市老师list
     *
     * @param tag
     * @param projectId
     * @param deviceCode
     * @param limit
     * @param page
     * @param pCallback
     */
    public void getTeacherOrWorkList(String tag, String name, String url, String projectId, String regionId,
                                     String deviceCode, String userId, int limit, int page, NetCacheCallback<NetCacheBean<NPList<ClassMemberBean>>> pCallback) {
        // The caller picks the endpoint, so one method serves both teacher and workshop lists with
        // the same fields.
        getCommonRequest(url, NetCacheBean.class)
                .tag(tag)
                .params("name", name)
                .params("projectId", projectId)
                .params("deviceCode", deviceCode)
                .params("regionId", regionId)
                .params("userId", userId)
                .params("limit", limit)
                .params("page", page)
                .execute(pCallback);
    }

    /**
     * 获取研究员成员
     *
     * @param tag
     * @param deviceCode
     * @param projectId
     * @param regionId
     * @param researcherId
     * @param callback
     */
    public void getResearcherStatisticsData(String tag,
                                            String deviceCode, String projectId, String regionId,
                                            String researcherId,
                                            String userId,
                                            StringCallback callback) {
        // Statistics for one researcher in a region of a project.
        getCommonRequest(Urls.GET_RESEARCHER, NetCacheBean.class)
                .tag(tag)
                .params("deviceCode", deviceCode)
                .params("projectId", projectId)
                .params("regionId", regionId)
                .params("researcherId", researcherId)
                .params("userId", userId)
                .execute(callback);
    }


    /**
     * 教师统计信息
     *
     * @param tag
     * @param deviceCode
     * @param projectId
     * @param regionId
     * @param teacherId    教师id
     * @param callback
     */

    public void getTeacherStatisticsData(String tag,
                                         String deviceCode, String projectId, String regionId,
                                         String teacherId,
                                         String userId,
                                         StringCallback callback) {
        // Statistics for one teacher in a region of a project.
        getCommonRequest(Urls.GET_TEACHER_STATICS, NetCacheBean.class)
                .tag(tag)
                .params("deviceCode", deviceCode)
                .params("projectId", projectId)
                .params("regionId", regionId)
                .params("teacherId", teacherId)
                .params("userId", userId)
                .execute(callback);
    }


    /**
     * 导出表格
     *
     * @param classId
     * @param email
     * @param projectId
     * @param stringCallback
     */
    public void extprot(String classId, String email, String
            projectId, StringCallback stringCallback) {
        // Asks the server to export a class's data to the given email address.
        getCommonRequestWithUserId(Urls.EXPORT, NetCacheBean.class)
                .params("classId", classId)
                .params("email", email)
                .params("projectId", projectId)
                .execute(stringCallback);
    }


    /**
     * 学员详情
     *
     * @param deviceCode
     * @param memberId
     * @param userId
     * @param stringCallback
     */
    public void statistics(String deviceCode, String memberId,
                           String projectId,
                           String userId, NetCacheCallback<NetCacheBean<ClassMemberBean>> stringCallback) {
        // Detail statistics for one member.
        getCommonRequest(Urls.GET_STUDENT_STATISTICS, NetCacheBean.class)
                .params("deviceCode", deviceCode)
                .params("memberId", memberId)
                .params("projectId", projectId)
                .params("userId", userId)
                .execute(stringCallback);
    }


    /**
     * 提交文章
     *
     * @param articalId
     * @param deviceCode
     * @param json
     * @param cover
     * @param title
     * @param userId
     * @param stringCallback
     */
    public void submitTeachArticle(String articalId, String deviceCode, String json,
                                   String cover, String title, String userId, NetCacheCallback<NetCacheBean<String>> stringCallback) {
        // The article body is sent as the contentJson form field, not as a JSON body.
        getCommonRequest(Urls.COMMIT_ARTICAL, NetCacheBean.class)
                .params("articleId", articalId)
                .params("deviceCode", deviceCode)
                .params("contentJson", json)
                .params("cover", cover)
                .params("title", title)
                .params("userId", userId)
                .execute(stringCallback);

    }

    /**
     * 返回 项目数据
     *
     * @param deviceCode
     * @param projectId
     * @param stringCallback
     */
    public void homeDetail(String deviceCode, String projectId, String userId, StringCallback stringCallback) {
        // Project data for a student view, returned as a raw string.
        getCommonRequest(Urls.STUDENGT_GET_PROJECT, NetCacheBean.class)
                .params("deviceCode", deviceCode)
                .params("projectId", projectId)
                .params("userId", userId)
                .execute(stringCallback);
    }

    /**
     * 删除资讯
     *
     * @param relationId
     * @param type
     * @param stringCallback
     */
    public void deleteMyRelese(String relationId, int type,
                               NetCacheCallback<NetCacheBean<String>> stringCallback) {
        // Deletes a published item identified by relationId and type.
        getCommonRequestWithUserId(Urls.DELETE_NEWS, NetCacheBean.class)
                .params("relationId", relationId)
                .params("type", type)
                .execute(stringCallback);

    }


    /**
     * 获取签到列表
     *
     * @param cacheCallback
     */
    public void getSignList(String classId, String projectId,
                            NetCacheCallback<NetCacheBean<ArrayList<SignEntity>>> cacheCallback) {
        // Sign list for a class in a project.
        getCommonRequestWithUserId(Urls.GET_SIGN_LIST, NetCacheBean.class)
                .params("classId", classId)
                .params("projectId", projectId)
                .execute(cacheCallback);
    }


    /**
     * 签到统计
     *
     * @param cacheCallback
     */
    public void getSignInfo(String drawerId, String projectId, String signId, String classId,
                            NetCacheCallback<NetCacheBean<SignStatisticsEntity>> cacheCallback) {
        // Statistics of one sign for a class.
        getCommonRequestWithUserId(Urls.GET_SIGN_DETAILS, NetCacheBean.class)
                .params("drawerId", drawerId)
                .params("projectId", projectId)
                .params("signId", signId)
                .params("classId", classId)
                .execute(cacheCallback);
    }


    /**
     * 扫码创建项目
     *
     * @param stringCallback
     */
    public void qRCode(String projectId, NetCacheCallback<NetCacheBean<NPollCodeBean>> stringCallback) {
        // Creates a project from a scanned code; the result is NPollCodeBean.
        getCommonRequestWithUserId(Urls.QRCODE, NetCacheBean.class)
                .params("projectId", projectId)
                .execute(stringCallback);
    }

    /**
     * 获取主题列表
     *
     * @param cacheCallback
     */
    public void getThemeList(String drawerId, int roleType, NetCacheCallback<NetCacheBean<QuestionDetailsBean>> cacheCallback) {
        // Questionnaire for a drawer; roleType changes which view the server returns.
        getCommonRequestWithUserId(Urls.GET_QUESTION_LIST, NetCacheBean.class)
                .params("drawerId", drawerId)
                .params("roleType", roleType)
                .execute(cacheCallback);
    }

    /**
     * 提交问卷
     *
     * @param cacheCallback
     */
    public void submitQuestion(String answer, String questionnaireId, NetCacheCallback<NetCacheBean<Object>> cacheCallback) {
        // The answer string is sent as given, one form field per questionnaire.
        getCommonRequestWithUserId(Urls.COMMIT_QUETION, NetCacheBean.class)
                .params("answer", answer)
                .params("questionnaireId", questionnaireId)
                .execute(cacheCallback);
    }


    /**
     * 获取广告
     *
     * @param cacheCallback
     */
    public void getAdvertisement(StringCallback  cacheCallback) {
        // Advertisement fetch with only the helper's credentials.
        getGETRequestWithUserId(Urls.MAIN_ADVERS)
                .execute(cacheCallback);
    }

    /**
     * 获取课题文章详情
     *
     * @param cacheCallback
     */
    public void teachArticleDetail(String articleId, StringCallback cacheCallback) {
        // Detail of one article by id.
        getCommonRequestWithUserId(Urls.ARTICAL_DETAILS, NetCacheBean.class)
                .params("articleId", articleId)
                .execute(cacheCallback);
    }

    /**
     * 我的活动列表
     *
     * @param limit
     * @param page
     * @param sort
     * @param sectionCode
     * @param subjectCode
     * @param type
     * @param state
     * @param netCacheCallback
     */
    public void activeList(int limit, int page, int sort, String sectionCode, String subjectCode, int type, int state, NetCacheCallback<NetCacheBean<NPList<ActiveBean>>> netCacheCallback) {
        // Every filter is always sent; empty section or subject codes go out as blank fields,
        // unlike ProjectActivityList which leaves them out.
        getCommonRequestWithUserId(Urls.MY_ACTIVE_LIST, NetCacheBean.class)
                .params("page", page)
                .params("limit", limit)
                .params("state", state)
                .params("sort", sort)
                .params("sectionCode", sectionCode)
                .params("subjectCode", subjectCode)
                .params("type", type)
                .execute(netCacheCallback);
    }

    /**
     * 获取活动统计
     *
     * @param netCacheCallback
     */
    public void getActiveCount(StringCallback netCacheCallback) {
        // Activity counters for the cached user.
        getCommonRequestWithUserId(Urls.GET_MYACTIVE_COUNT, NetCacheBean.class)
                .execute(netCacheCallback);
    }

    /**
     * 我的课程列表
     *
     * @param type
     * @param learn_status
     * @param order
     * @param limit
     * @param page
     * @param stringCallback
     * @param <T>
     */
    public <T> void getCourseList(String ysy_toekn, int type, int learn_status, String order, int limit,
                                  int page, String status, StringCallback stringCallback) {
        // Bypasses the helpers: the only credential is the ysy_token argument, so no cached token,
        // userId or deviceCode are sent.
        GetRequest getRequest = OkGo.get(Urls.MY_COURSE);
        getRequest.params("ysy_token", ysy_toekn);
        getRequest.params("type", type);
        getRequest.params("learn_status", learn_status);
        getRequest.params("order", order);
        getRequest.params("limit", limit);
        getRequest.params("page", page);
        getRequest.params("status", status);
        getRequest.execute(stringCallback);
    }

    /**
     * 获取课程统计
     *
     * @param stringCallback
     * @param <T>
     */
    public <T> void getCourseStatics(String ysy_toekn, StringCallback stringCallback) {
        // Course statistics authenticated only by the ysy_token argument.
        GetRequest getRequest = OkGo.get(Urls.MY_COURSE_STATICS);
        getRequest.params("ysy_token", ysy_toekn);
        getRequest.execute(stringCallback);
    }

    /**
     * 学习总时长
     *
     * @param ysy_toekn
     * @param stringCallback
     * @param <T>
     */
    public <T> void getLearnTime(String ysy_toekn, StringCallback stringCallback) {
        // Total learning time, authenticated only by the ysy_token argument.
        GetRequest getRequest = OkGo.get(Urls.GET_LEARN_TIME);
        getRequest.params("ysy_token", ysy_toekn);
        getRequest.execute(stringCallback);
    }

    /**
     * 成果列表
     */
    public void resultList(int limit, int page, String projectId, int type, NetCacheCallback<NetCacheBean<NPList<AchievementsEntity>>> cacheCallback) {
        // Paged results of a project filtered by type.
        getCommonRequestWithUserId(Urls.GET_REZULT_LIST, NetCacheBean.class)
                .params("limit", limit)
                .params("page", page)
                .params("projectId", projectId)
                .params("type", type)
                .execute(cacheCallback);
    }

    /**
     * 成果统计
     *
     * @param projectId
     */
    public void resultTotal(String projectId, StringCallback stringCallback) {
        // Result totals for a project.
        getCommonRequestWithUserId(Urls.RESULT_TOTAL, NetCacheBean.class)
                .params("projectId", projectId)
                .execute(stringCallback);
    }

    /**
     * 点赞
     *
     * @param retionId
     * @param relationType
     * @param stringCallback
     */
    public void userLike(String retionId, int relationType, StringCallback stringCallback) {
        // Like action on an item; relationType says what relationId points to.
        getCommonRequestWithUserId(Urls.USER_LIKE, NetCacheBean.class)
                .params("relationId", retionId)
                .params("relationType", relationType)
                .execute(stringCallback);
    }

    /**
     * 获取 教研统计
     *
     * @param netCacheCallback
     */
    public void getResouceCount(StringCallback netCacheCallback) {
        // Research counters for the cached user.
        getCommonRequestWithUserId(Urls.GET_ARTICAL_COUNT, NetCacheBean.class).execute(netCacheCallback);
    }

    /**
     * 下一阶段
     *
     * @param lastHomeworkId
     * @param netCacheCallback
     */
    public void getHomeWorkNext(int lastHomeworkId, StringCallback netCacheCallback) {
        // Fetches the next stage after the given homework id.
        getGETRequestWithUserId(Urls.NEXT_HOMEWORK)
                .params("lastHomeworkId", lastHomeworkId)
                .execute(netCacheCallback);

    }

    /**
     * Activity count for the cached user.
     */
    public <T> void getMyAactiveCount(StringCallback stringCallback) {
        getCommonRequestWithUserId(Urls.GET_MY_ACTIVECOUNT, NetCacheBean.class)
                .execute(stringCallback);
    }

    /**
     * Project count for the cached user.
     */
    public <T> void getMyProject(StringCallback stringCallback) {
        getCommonRequestWithUserId(Urls.GET_MY_PROJECT_COUNT, NetCacheBean.class)
                .execute(stringCallback);
    }

    /**
     * 查看我的资源
     *
     * @param stringCallback
     * @param <T>
     */
    public <T> void getMySouce(StringCallback stringCallback) {
        // The cached user's resources.
        getCommonRequestWithUserId(Urls.GET_MY_SOUCE, NetCacheBean.class)
                .execute(stringCallback);
    }

    /**
     * 获取资源等级
     */
    public void getResouceType(String projectId, NetCacheCallback<NetCacheBean<List<ResourceTypeEntity>>> netCacheCallback) {
        // Resource levels defined for a project.
        getCommonRequestWithUserId(Urls.GET_RESOUCE_TYPE, NetCacheBean.class)
                .params("projectId", projectId)
                .execute(netCacheCallback);
    }


    /**
     * 意见反馈
     *
     * @param attachment
     * @param content
     * @param type
     * @param mobile
     * @param netCacheCallback
     */
    public void commitFeedback(String attachment, String content, int type, String mobile, NetCacheCallback<NetCacheBean<String>> netCacheCallback) {
        // Feedback with an attachment reference, type and contact number.
        getCommonRequestWithUserId(Urls.FEEDBACK_COMMIT, NetCacheBean.class)
                .params("attachment", attachment)
                .params("content", content)
                .params("type", type)
                .params("mobile", mobile)
                .execute(netCacheCallback);
    }


    //GET/POST
    public <T> PostRequest getCommonRequestWithUserId(String url, Class<T> tClass) {
        // POST builder used by most newer methods. When a user is cached it adds token, userId and
        // deviceCode, otherwise it returns a bare request. The class argument does not change the
        // request.
        PostRequest postRequest = OkGo.post(url);
        if (AppApplication.getInstance().getCacheUserDate() != null) {
            postRequest.params(KEY_token, AppApplication.getInstance().getCacheUserDate().getToken());
            postRequest.params(KEY_userId, AppApplication.getInstance().getCacheUserDate().getUserId());
            postRequest.params(KEY_deviceCode, AppApplication.getInstance().getCacheUserDate().getDeviceCode());
        }
        return postRequest;
    }

    /**
     * GET counterpart of getCommonRequestWithUserId, adding the same three credential fields when
     * a user is cached.
     */
    public <T> GetRequest getGETRequestWithUserId(String url) {
        GetRequest postRequest = OkGo.get(url);
        if (AppApplication.getInstance().getCacheUserDate() != null) {
            postRequest.params(KEY_token, AppApplication.getInstance().getCacheUserDate().getToken());
            postRequest.params(KEY_userId, AppApplication.getInstance().getCacheUserDate().getUserId());
            postRequest.params(KEY_deviceCode, AppApplication.getInstance().getCacheUserDate().getDeviceCode());
        }
        return postRequest;
    }

    /**
     * POST builder that adds only the token. Callers that need userId or deviceCode pass them in
     * themselves.
     */
    public <T> PostRequest getCommonRequest(String url, Class<T> tClass) {
        PostRequest postRequest = OkGo.post(url);
        if (AppApplication.getInstance().getCacheUserDate() != null) {
            postRequest.params(KEY_token, AppApplication.getInstance().getCacheUserDate().getToken());
        }
        return postRequest;
    }

    /**
     * GET builder that adds only the cached token, matching getCommonRequest.
     */
    public <T> GetRequest getGetRequest(String url, Class<T> tClass) {
        GetRequest getRequest = OkGo.get(url);
        if (AppApplication.getInstance().getCacheUserDate() != null) {
            getRequest.params(KEY_token, AppApplication.getInstance().getCacheUserDate().getToken());
        }
        return getRequest;
    }
}
