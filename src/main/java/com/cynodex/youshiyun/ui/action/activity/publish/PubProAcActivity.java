/*
 * Builds an activity for a project by collecting a cover image, title and rich content,
 * attachments, subject and section codes, members and a start and end time into a data-bound
 * PubProAcBean, then passes that bean as JSON to SelectFormActivity. When an activeId extra is
 * present, it first fetches the existing activity from the server and fills the bean, the subject
 * list, the member count and the attachment list from the reply. Child screens report back either
 * through onActivityResult (content editor, subject picker, image pick, camera and crop) or
 * through EventBus events (member selection, commit success). On commit, parmasTest must pass;
 * pending attachments are then uploaded one after another by upLoadFile before the next screen
 * opens.
 */
package com.cynodex.youshiyun.ui.action.activity.publish;

import android.Manifest;
import android.content.Intent;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.lzy.okgo.model.Response;
import com.cynodex.youshiyun.BR;
import com.cynodex.youshiyun.AppApplication;
import com.cynodex.youshiyun.GlideApp;
import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.View.MyRxDialogChooseImage;
import com.cynodex.youshiyun.base.activity.BaseActivity;
import com.cynodex.youshiyun.bean.ActiveMembersBean;
import com.cynodex.youshiyun.bean.BaseEventBean;
import com.cynodex.youshiyun.databinding.ActivityPubProAcBinding;
import com.cynodex.youshiyun.ui.action.activity.publish.Adapter.SelectorMembersAdapter;
import com.cynodex.youshiyun.util.CommonUtils;
import com.cynodex.youshiyun.util.ImageUtils;
import com.cynodex.youshiyun.util.JsonUtils;
import com.cynodex.youshiyun.util.NetUtil.CallBack.NUpdatBeanCallback;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NCNLBean;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NFile;
import com.cynodex.youshiyun.util.NetUtil.NetBean.UpdataBean;
import com.cynodex.youshiyun.util.NetUtil.NetUtil;
import com.cynodex.youshiyun.util.NetUtil.StringCallback;
import com.cynodex.youshiyun.util.NetUtil.Urls;
import com.tencent.mm.opensdk.utils.Log;
import com.vondear.rxtool.RxFileTool;
import com.vondear.rxtool.RxPermissionsTool;
import com.vondear.rxtool.RxPhotoTool;
import com.vondear.rxtool.view.RxToast;
import com.vondear.rxui.view.dialog.RxDialogChooseImage;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

/**
 * bindingView, inherited from BaseActivity, gives typed access to the views of
 * activity_pub_pro_ac; every method below updates those views or the bean reached through pubBean.
 */
public class PubProAcActivity extends BaseActivity<ActivityPubProAcBinding> {

    /**
     * Request code that editCount passes to startActivityForResult; onActivityResult matches it to
     * read back the edited files, content, title and image count.
     */
    private final int EDIT_CONNET_REQUEST_CODE = 1001;

    /**
     * Holds the single bean created in onCreate, which is also handed to the layout with setBean;
     * all code reads and writes it through pubBean.get().
     */
    public WeakReference<PubProAcBean> pubBean;
    /**
     * Set by ImageUtils.cropFile in the photo-pick and camera branches, and uploaded only when the
     * crop result (request code 3) arrives, so it must be assigned before that branch runs.
     */
    private File coverFile;
    /**
     * endTimePicker stays null until the first start time is picked; chooseEndTiem relies on that
     * null to warn the user.
     */
    private TimePickerView startTimePicker, endTimePicker;
    /**
     * Request code for the subject and section picker started by chooseSetionSubject.
     */
    private static final int KEY_Sub = 1;
    /**
     * Attachments shown in fileFlow; it is replaced wholesale by the editor's result, extended by
     * analysisFiles, and its entries are flagged as uploaded by upLoadFile.
     */
    private List<NFile> selectFileList;
    private SelectorMembersAdapter selectorMembersAdapter;
    /**
     * 当前选中的成员信息json
     */
    private String selectMemberJson = "";
    /**
     * A non-empty value switches the screen into edit mode, where onCreate loads the activity from
     * the server.
     */
    private String activeId;

    private List<UpdataBean> updateFiles;//已经上传的附件信息
    private List<NFile> waiteUpdateList;//等待上传的附件信息
    /**
     * Shared retry counter for upLoadFile: while it is 0, a failed upload retries the same file
     * once and sets it to 1; at 1, a failure shows a toast and ends the chain; a successful upload
     * resets it to 0.
     */
    int errorCount = 0;
    /**
     * Comes from the intent, or is overwritten by relationId in activeDataDeal; it is forwarded to
     * AddMemberActivity and SelectFormActivity.
     */
    private String projectId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pub_pro_ac);
        // Registering here lets onEvent receive member selections and the commit-success event;
        // the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);

        // The bean must exist before setBean and before updateActive, because the layout binds to
        // it and activeDataDeal writes into it.
        pubBean = new WeakReference<>(new PubProAcBean());
        bindingView.setBean(pubBean.get());
        //项目id
        if (getIntent().hasExtra("projectId"))
            projectId = getIntent().getStringExtra("projectId");


        // The lists are created before updateActive starts, since analysisFiles appends to
        // selectFileList when the server reply arrives.
        selectFileList = new ArrayList<>();
        waiteUpdateList = new ArrayList<>();
        updateFiles = new ArrayList<>();

        if (getIntent().hasExtra("activeId"))
            activeId = getIntent().getStringExtra("activeId");

        // Only edit mode loads server data; the request is asynchronous, so the bean is filled
        // later, in the callback.
        if (!TextUtils.isEmpty(activeId))
            updateActive();


        showContentView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in onCreate so that events no longer reach a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Left empty; this screen has no refresh behaviour.
     */
    @Override
    protected void onRefresh() {

    }

    @Override
    protected void init() {
        Toolbar toolbar = bindingView.toolBar;
        // The toolbar becomes the action bar so that the up arrow can be shown; its click is
        // routed to onBackPressed below.
        setSupportActionBar(toolbar);

        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayShowTitleEnabled(false);
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Formats the picked start time as yyyy-MM-dd HH:mm:ss and rebuilds the end picker on
        // every pick, so that the end bounds always follow the latest start.
        startTimePicker = new TimePickerBuilder(PubProAcActivity.this, (date, v) -> {
            SimpleDateFormat lSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            pubBean.get().setStratTime(lSimpleDateFormat.format(date));
            // The end picker is only built after a start time is chosen.
                Calendar lNewDate = Calendar.getInstance();
                lNewDate.setTime(date);
                // The end picker's default and earliest allowed time is four hours after the
                // start; for example, a start at 9:30 makes the end picker open at 13:30 and
                // refuse anything earlier.
                lNewDate.add(Calendar.HOUR, 4);
                // The end picker's callback reuses the same formatter, so both times are stored as
                // strings in one format.
                endTimePicker = new TimePickerBuilder(PubProAcActivity.this, (date1, v1) -> {
                    pubBean.get().setEndTiem(lSimpleDateFormat.format(date1));
                }).setDate(lNewDate).setRangDate(lNewDate, null)
                        .setLabel("年", "月", "日", "时", "分", "")//设置空字符串以隐藏单位提示   hide label
                        .setType(new boolean[]{true, true, true, true, true, false})// 默认全部显示
                        .setTitleText("请选择结束时间")
                        .build();
            // Clears any previous end time, so an end chosen for an earlier start cannot remain
            // paired with a new start.
            pubBean.get().setEndTiem("");
        }).setLabel("年", "月", "日", "时", "分", "")//设置空字符串以隐藏单位提示   hide label
                .setType(new boolean[]{true, true, true, true, true, false})// 默认全部显示
                .setTitleText("请选择开始时间")
                .build();


        //初始化选择成员列表
        LinearLayoutManager lLinearLayoutManager = new LinearLayoutManager(this, OrientationHelper.HORIZONTAL, false);
        // Members are shown as a horizontal strip fed by SelectorMembersAdapter, which
        // showSelectMembers or activeDataDeal attach later.
        bindingView.recylerMembers.setLayoutManager(lLinearLayoutManager);

        //删除成员
        bindingView.ivDeleteMember.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the current selection JSON to the delete screen; it is started without a
                // request code, so onActivityResult never reads anything back from it.
                Intent pIntent = new Intent(PubProAcActivity.this, DeleteMembersActivity.class);
                pIntent.putExtra("jsonList", selectMemberJson);
                startActivity(pIntent);
            }
        });
        //增加成员
        bindingView.ivAddMember.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same launch as the bean's addMember: the current selection JSON and projectId
                // are passed, and no result code is used.
                Intent intent = new Intent(PubProAcActivity.this, AddMemberActivity.class);
                intent.putExtra("selectArea", selectMemberJson);
                intent.putExtra("projectId",projectId);
                startActivity(intent);
            }
        });

        //提交
        bindingView.btCommit.setOnClickListener(v -> {
            // Nothing is sent unless every required field is present; parmasTest shows the toast
            // for the first missing one.
            if (parmasTest()) {
                // Records the attachments that are already uploaded, or null when there are none,
                // so the bean carries the current file JSON even if no upload follows.
                pubBean.get().setFilejson(updateFiles.isEmpty() ? null : JsonUtils.toJson(updateFiles));
                //先上传附件再跳转
                if (selectFileList != null && selectFileList.size() > 0) {
                    //筛选未上传的附件
                    waiteUpdateList.clear();
                    // Keeps only attachments not yet flagged as uploaded, such as newly picked
                    // files; files loaded in edit mode are already flagged.
                    for (NFile item : selectFileList) {
                        if (!item.isUpload())
                            waiteUpdateList.add(item);
                    }
                    // Starts the chain with the first pending file; upLoadFile continues with the
                    // rest and opens SelectFormActivity after the last one succeeds.
                    if (waiteUpdateList.size() > 0)
                        upLoadFile(waiteUpdateList.get(0));
                    else {
                        // Every attachment was already uploaded, so the bean is serialized and the
                        // next screen opens at once.
                        Intent lIntent = new Intent(this, SelectFormActivity.class);
                        lIntent.putExtra("pubProAcBean", JsonUtils.toJson(pubBean.get()));
                        lIntent.putExtra("projectId",projectId);
                        startActivity(lIntent);
                    }

                } else {
                    // With no attachments at all, the bean goes straight to SelectFormActivity
                    // with projectId.
                    Intent lIntent = new Intent(this, SelectFormActivity.class);
                    lIntent.putExtra("pubProAcBean", JsonUtils.toJson(pubBean.get()));
                    lIntent.putExtra("projectId",projectId);
                    startActivity(lIntent);
                }

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A resultCode of 0 is Activity.RESULT_CANCELED, so cancelled picks, crops and edits
        // change nothing.
        if (resultCode != 0) {
            // Only the first path in SELECTED_PHOTOS is used; it is sent to cropping, and the
            // upload happens later, when the crop result returns.
            if (requestCode == 233) {
                if (data != null) {
                    ArrayList<String> photos =
                            data.getStringArrayListExtra("SELECTED_PHOTOS");
                    if (photos != null && photos.size() > 0) {
                        //这里以选中一张为例
                        Uri pUri = ImageUtils.getUriForFile(this, new File(photos.get(0)));
                        //相册图片去裁剪
                        coverFile = ImageUtils.cropFile(this, pUri, "cover");

                    }
                }
            } else if (requestCode == 5002) {
                //选择图片
                upLoadImage(RxFileTool.getFilePhotoFromUri(this, data.getData()));
            } else if (requestCode == 5001) {
                //拍照图片去裁剪
                Log.d("onActivityResult", "data.getData() = " + RxPhotoTool.imageUriFromCamera);
                // The camera image URI is read from RxPhotoTool's static field rather than from
                // data, and is sent to cropping like a gallery pick.
                coverFile = ImageUtils.cropFile(this, RxPhotoTool.imageUriFromCamera, "cover");
            } else if (requestCode == 3) {

                //裁剪图片
                upLoadImage(coverFile);

            } else if (requestCode == EDIT_CONNET_REQUEST_CODE) {
                if (data != null) {
                    // Recreates the holder if it is missing, so the field writes below have a bean
                    // to go to.
                    if (pubBean == null)
                        pubBean = new WeakReference<>(new PubProAcBean());
                    // The editor's attachment list replaces the current one completely, and
                    // showFiles then rebuilds the file views from it.
                    selectFileList = JsonUtils.fromJsonToList2(data.getStringExtra("selectFile"), NFile.class);

                    showFiles();

                    pubBean.get().setContent(data.getStringExtra("content"));
                    pubBean.get().setTittle(data.getStringExtra("title"));
                    pubBean.get().setStringContent(data.getStringExtra("stringContent"));

                    // With a positive image count, the first image URL is loaded as the thumbnail
                    // and the count is shown as, for example, "+3"; otherwise the thumbnail area
                    // is hidden.
                    if (data.getIntExtra("imageCount", 0) > 0) {
                        bindingView.rlThumb.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(data.getStringExtra("imageUrl")))
                            GlideApp.with(this).load(data.getStringExtra("imageUrl")).into(bindingView.ivThumb);
                        bindingView.tvCount.setText("+" + data.getIntExtra("imageCount", 0));
                    } else
                        bindingView.rlThumb.setVisibility(View.GONE);

                }
            } else if (requestCode == KEY_Sub) {
                //选择学段学科结果
                if (data != null) {
                    // DATA holds a JSON list of NCNLBean, which addSubject turns into labels and
                    // the comma-joined code string.
                    String result = data.getStringExtra("DATA");
                    List<NCNLBean> lList = JsonUtils.fromJsonToList(result, NCNLBean.class);

                    //显示选择的
                    addSubject(lList);
                }

            }
        }

    }

    /**
     * Runs on the main thread, so it may update views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseEventBean messageEvent) {
        if (messageEvent != null) {
            if (messageEvent.getEventType() == BaseEventBean.EventType.SELECT_MEMBERS) {
                // Stores the raw selection JSON, which the add and delete screens receive next
                // time; showSelectMembers parses it and updates the bean.
                selectMemberJson = messageEvent.getData();
                showSelectMembers();
            } else if (messageEvent.getEventType() == BaseEventBean.EventType.ACTIVE_COMMIT_SUCESS) {
                // A successful commit further along the flow also closes this screen.
                finish();
            }
        }
    }

    /**
     * 显示文件列表
     */
    private void showFiles() {

        // Rebuilds the whole attachment view list each time, so a deletion or a new list is
        // reflected by calling this again; a null or empty list hides the container.
        if (selectFileList != null && selectFileList.size() > 0) {
            bindingView.fileFlow.setVisibility(View.VISIBLE);
            bindingView.fileFlow.removeAllViews();
            for (NFile item : selectFileList) {
                bindingView.fileFlow.addView(getView(item));
            }
        } else
            bindingView.fileFlow.setVisibility(View.GONE);
    }

    /**
     * 获得附件item view
     *
     * @param nFile
     * @return
     */
    private View getView(NFile nFile) {
        // Each attachment row is inflated without a parent and added to fileFlow by showFiles.
        View lView = LayoutInflater.from(this).inflate(R.layout.layout_accessary_item, null);

        TextView lViewById = lView.findViewById(R.id.tv_name_accessary_item);
        lViewById.setText(nFile.getName());
        ImageView view = lView.findViewById(R.id.iv_accessary_item);
        // The icon is chosen by CommonUtils.getFileico from the NFile.
        view.setImageResource(CommonUtils.getFileico(nFile));
        View ivDelete = lView.findViewById(R.id.iv_delete_accessary_item);

        // Removes the file from selectFileList, then its uploaded record in updateFiles, matched
        // as nFile.getId() == getSid(); the break stops iterating right after the removal, so the
        // for-each loop does not continue over a changed list.
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //删除当前附件
                selectFileList.remove(nFile);

                //更新update bean
                for (UpdataBean item : updateFiles) {
                    if (nFile.getId() == item.getSid()) {
                        updateFiles.remove(item);
                        break;
                    }
                }
                showFiles();
            }
        });

        return lView;
    }

    /**
     * 显示已选学段学科
     *
     * @param data
     */
    private void addSubject(List<NCNLBean> data) {
        // Builds the visible labels and the comma-joined code string together; for example, codes
        // A1 and B2 give "A1,B2" after the trailing comma is cut.
        String selectSub = "";
        if (data != null && data.size() > 0) {
            bindingView.flow.setVisibility(View.VISIBLE);
            bindingView.flow.removeAllViews();
            bindingView.tvSelectsub.setText("已选择" + data.size() + "个学科学段");
            for (NCNLBean item : data) {
                // Each label reads fName-name, which addSubjectView wraps in 【 】.
                addSubjectView(item.getfName() + "-" + item.getName());
                selectSub += item.getCode() + ",";
            }
            if (!TextUtils.isEmpty(selectSub) && selectSub.endsWith(","))
                selectSub = selectSub.substring(0, selectSub.length() - 1);
            // The code string is what parmasTest checks and what chooseSetionSubject sends back to
            // the picker.
            pubBean.get().setSetionSubject(selectSub);

            pubBean.get().setNcnlBeanList(data);
        } else {
            // A null or empty list hides the labels and sets the code string to "", which makes
            // parmasTest stop at the subject check.
            bindingView.flow.setVisibility(View.GONE);
            bindingView.tvSelectsub.setText("未选择");
            pubBean.get().setSetionSubject(selectSub);
        }

    }

    private void addSubjectView(String subjetName) {
        TextView lTextView = new TextView(this);
        // Labels use color _6 at text size 14 and are appended to the flow container in list
        // order.
        lTextView.setText("【" + subjetName + "】");
        lTextView.setTextColor(ContextCompat.getColor(this, R.color._6));
        lTextView.setTextSize(14);
        bindingView.flow.addView(lTextView);
    }

    /**
     * 显示已选择的成员
     */
    private void showSelectMembers() {
        // An empty selection clears the area and member IDs and resets the count to 0, so
        // parmasTest will ask for members.
        if (TextUtils.isEmpty(selectMemberJson)) {
            bindingView.llMembers.setVisibility(View.GONE);
            bindingView.tvMemberCount.setText("未选择");
            if (pubBean.get() != null) {
                pubBean.get().setAreaIds("");
                pubBean.get().setMembersIds("");
                pubBean.get().setMemberCount(0);
            }
        } else {
            List<ActiveMembersBean> lActiveMembersBeans = JsonUtils.fromJsonToList(selectMemberJson, ActiveMembersBean.class);
            if (lActiveMembersBeans != null && lActiveMembersBeans.size() > 0) {
                // The adapter is built once, from the first non-empty list; later calls only
                // update its count through setDataCount.
                if (selectorMembersAdapter == null) {
                    selectorMembersAdapter = new SelectorMembersAdapter(lActiveMembersBeans, this);
                    bindingView.recylerMembers.setAdapter(selectorMembersAdapter);
                }
                bindingView.llMembers.setVisibility(View.VISIBLE);
                int tatolCount = 0;
                String areaid = "";
                String userId = "";
                // Type 0 entries add their getCount and code to the area IDs, and type 1 entries
                // add one and their id to the user IDs; for example, an area of 30 plus two users
                // gives 32, and both ID strings keep a trailing comma.
                for (ActiveMembersBean item : lActiveMembersBeans) {
                    if (item.getType() == 0) {
                        tatolCount += item.getCount();
                        areaid += item.getCode() + ",";
                    } else if (item.getType() == 1) {
                        tatolCount += 1;
                        userId += item.getId() + ",";
                    }
                }
                // Shows the computed total and passes it to the adapter, so the strip and the
                // label agree.
                bindingView.tvMemberCount.setText("已选择" + tatolCount + "个成员");

                selectorMembersAdapter.setDataCount(tatolCount);

                // Writes the joined IDs and the total to the bean only when the bean is still
                // available.
                if (pubBean.get() != null) {
                    pubBean.get().setAreaIds(areaid);
                    pubBean.get().setMembersIds(userId);
                    pubBean.get().setMemberCount(tatolCount);
                }

            } else {
                bindingView.llMembers.setVisibility(View.GONE);
                bindingView.tvMemberCount.setText("未选择");
                if (pubBean.get() != null) {
                    pubBean.get().setAreaIds("");
                    pubBean.get().setMembersIds("");
                    pubBean.get().setMemberCount(0);
                }
            }

        }
    }


    /**
     * 提交前检查参数
     *
     * @return true 表示可以通过
     */
    private boolean parmasTest() {
        // Checks run in a fixed order and stop at the first missing field, so only one toast is
        // shown per press; the member check passes if either member IDs or area IDs are non-empty.
        boolean goon = true;
        if (TextUtils.isEmpty(pubBean.get().getCoverPath())) {
            goon = false;
            RxToast.info("请选择封面");
        } else if (TextUtils.isEmpty(pubBean.get().getTittle())) {
            goon = false;
            RxToast.info("请填写标题");
        } else if (TextUtils.isEmpty(pubBean.get().getContent())) {
            goon = false;
            RxToast.info("请填写内容");
        } else if (TextUtils.isEmpty(pubBean.get().getSetionSubject())) {
            goon = false;
            RxToast.info("请选择学段学科");
        } else if (TextUtils.isEmpty(pubBean.get().getMembersIds()) && TextUtils.isEmpty(pubBean.get().getAreaIds())) {
            goon = false;
            RxToast.info("请选择成员");
        } else if (TextUtils.isEmpty(pubBean.get().getStratTime())) {
            goon = false;
            RxToast.info("请选择开始时间");
        } else if (TextUtils.isEmpty(pubBean.get().getEndTiem())) {
            goon = false;
            RxToast.info("请选择结束时间");
        }
        return goon;
    }


    /**
     * 上传封面
     *
     * @param file
     */
    private void upLoadImage(File file) {
        // Requires an existing, non-empty file; anything else shows the image failure toast and
        // sends nothing.
        if (file != null && file.exists() && file.length() != 0) {
            NUpdatBeanCallback pCallback = new NUpdatBeanCallback() {
                @Override
                public void onSuccess(Response<UpdataBean> response) {
                    // A body code of "1" counts as success; any other code shows the generic data
                    // error toast.
                    if (response == null || !"1".equals(response.body().getCode())) {
                        RxToast.info("数据异常,请稍后再试");
                    } else {
                        if (response.body() != null && !TextUtils.isEmpty(response.body().getUrl())) {
                            if (pubBean != null && pubBean.get() != null) {
                                // coverPath is bindable and notifies, so the cover view updates;
                                // the server's sid is stored as a string in coverPathId.
                                pubBean.get().setCoverPath(response.body().getUrl());
                                pubBean.get().setCoverPathId(response.body().getSid() + "");
                            } else {
                                RxToast.info("数据异常,请稍后再试");
                            }
                        }
                    }
                }

                @Override
                public void onError(Response<UpdataBean> response) {
                    super.onError(response);
                    RxToast.info("抱歉设置封面失败");
                }
            };

            // Builds the same upload URL that upLoadFile uses, adding the cached user's id as uid.
            String pUrl = Urls.UPLOAD_ADRESS + "appid=1200" +
                    "&uid=" + AppApplication.getInstance().getCacheUserDate().getUserId();
            NetUtil.getInstance().uploadFile(file, pUrl, pCallback);

        } else {
            RxToast.info("抱歉,获取图片失败");
        }
    }


    /**
     * Uploads one attachment and, on success, starts the next pending one, so uploads run strictly
     * one at a time; a null or missing file returns without uploading or opening the next screen.
     */
    private void upLoadFile(NFile f) {

        if (f != null && f.exists()) {
            NUpdatBeanCallback pCallback = new NUpdatBeanCallback() {
                @Override
                public void onSuccess(Response<UpdataBean> response) {
                    if ("1".equals(response.body().getCode())) {
                        if (!TextUtils.isEmpty(response.body().getUrl())) {
                            // The file leaves the pending list; in selectFileList it is removed,
                            // flagged as uploaded and added back at the end.
                            if (waiteUpdateList.contains(f))
                                waiteUpdateList.remove(f);
                            if (selectFileList.contains(f)) {
                                selectFileList.remove(f);
                                f.setUpload(true);
                                selectFileList.add(f);
                            }
                            // The server's record for the file is kept, so it goes into filejson
                            // and can be matched by sid if the row is deleted.
                            updateFiles.add(response.body());

                            errorCount = 0;
                            // Continues with the next pending file; once the list is empty,
                            // filejson is rebuilt from all records and SelectFormActivity opens.
                            if (waiteUpdateList.size() > 0) {
                                //继续上传
                                upLoadFile(waiteUpdateList.get(0));
                            } else {
                                //上传完成
                                pubBean.get().setFilejson(JsonUtils.toJson(updateFiles));

                                Intent lIntent = new Intent(PubProAcActivity.this, SelectFormActivity.class);
                                lIntent.putExtra("pubProAcBean", JsonUtils.toJson(pubBean.get()));
                                lIntent.putExtra("projectId",projectId);
                                startActivity(lIntent);
                            }
                        } else {
                            // A success code without a URL is handled like a failure: one retry of
                            // the same file, then a toast.
                            if (errorCount < 1) {
                                upLoadFile(f);
                                errorCount++;
                            } else
                                RxToast.info("文件上传失败");
                        }
                    } else {

                        // A non-success code follows the same single-retry rule, based on
                        // errorCount.
                        if (errorCount < 1) {
                            upLoadFile(f);
                            errorCount++;
                        } else
                            RxToast.info("文件上传失败");
                    }
                }

                @Override
                public void onError(Response<UpdataBean> response) {
                    super.onError(response);
                    // A network error also retries once; after that the chain stops with a toast
                    // and does not open the next screen.
                    if (errorCount < 1) {
                        upLoadFile(f);
                        errorCount++;
                    } else
                        RxToast.info("文件上传失败");
                }
            };

            String pUrl = Urls.UPLOAD_ADRESS + "appid=1200" +
                    "&uid=" + AppApplication.getInstance().getCacheUserDate().getUserId();
            NetUtil.getInstance().uploadFile(f, pUrl, pCallback);

        }

    }

    private void updateActive() {
        // Treats errorCode 200 in the reply body as success and passes the data part to
        // activeDataDeal; otherwise the server message is shown.
        StringCallback pCallback = new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response == null)
                    RxToast.info("抱歉服务器异常");
                else {
                    if (JsonUtils.getErrorCode(response.body()) == 200) {
                        //成功
                        activeDataDeal(JsonUtils.getData(response.body()));
                    } else {
                        RxToast.info(JsonUtils.getErrorMessage(response.body()));
                    }
                }
            }

            @Override
            public void onNetCallErro(String errString) {
                // Network failures show a fixed server error toast and leave the form empty.
                RxToast.info("抱歉服务器异常");
            }
        };
        // Requests the existing activity by activeId; the callback fills the form asynchronously.
        NetUtil.getInstance().updateActive(activeId, pCallback);
    }

    /**
     * 活动信息解析
     *
     * @param activeInfo
     */
    private void activeDataDeal(String activeInfo) {
        // An empty data string leaves the form untouched.
        if (!TextUtils.isEmpty(activeInfo)) {
            pubBean.get().setActiveId(activeId);

            // Most fields come from the nested activity object, while sectionCodes and files are
            // read from the outer data below.
            String active = JsonUtils.getResult(activeInfo, "activity");
            // The server's relationId replaces any projectId from the intent.
            projectId = JsonUtils.getResult(active, "relationId");
            pubBean.get().setTittle(JsonUtils.getResult(active, "activityName"));
            pubBean.get().setCoverPath(JsonUtils.getResult(active, "img"));
            pubBean.get().setCoverPathId(JsonUtils.getResult(active, "cover"));
            pubBean.get().setStratTime(JsonUtils.getResult(active, "startDate"));
            pubBean.get().setEndTiem(JsonUtils.getResult(active, "endDate"));
            pubBean.get().setFormId(JsonUtils.getResult(active, "formId"));
            pubBean.get().setContent(JsonUtils.getResult(active, "remark"));

            // Derives the plain-text content and the thumbnail from the stored HTML in remark.
            analysisContent(pubBean.get().getContent());

            //0 私密 1 半公开 2 公开
            try {
                // Integer.parseInt throws on a missing or non-numeric value, and the catch below
                // then skips everything after it in this block, including subjects and
                // attachments.
                pubBean.get().setPremiss(Integer.parseInt(JsonUtils.getResult(active, "isOpen")));

                int mcount = Integer.parseInt(JsonUtils.getResult(active, "memberCount"));
                if (mcount > 0) {

                    // Here the adapter is built without a list and is given only the member count
                    // from the server.
                    if (selectorMembersAdapter == null) {
                        selectorMembersAdapter = new SelectorMembersAdapter(PubProAcActivity.this);
                        bindingView.recylerMembers.setAdapter(selectorMembersAdapter);
                    }

                    selectorMembersAdapter.setDataCount(mcount);
                    bindingView.llMembers.setVisibility(View.VISIBLE);
                    bindingView.tvMemberCount.setText("已选择" + mcount + "个成员");
                    // Only memberIds is restored in edit mode; area IDs stay as they were.
                    pubBean.get().setMembersIds(JsonUtils.getResult(active, "memberIds"));
                }

                //解析学段学科
                analysisSubject(JsonUtils.getResult(activeInfo, "sectionCodes"));

                //附件解析
                analysisFiles(JsonUtils.getResult(activeInfo, "files"));


            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * 内容解析(减去图片部分，去显示)
     *
     * @param content
     */
    private void analysisContent(String content) {
        // Splits the HTML around image tags, counts the pieces that contain both <img and src=,
        // takes the first image's src as the thumbnail, and joins the remaining pieces as plain
        // text; for example, text, image, text, image gives two images and the two text pieces
        // joined.
        if (!TextUtils.isEmpty(content)) {
            String imgage = "";
            String text = "";

            List<String> lStrings = CommonUtils.cutStringByImgTag(content);
            int ImageCount = 0;
            for (String item : lStrings) {
                if (item.contains("<img") && item.contains("src=")) {
                    if (TextUtils.isEmpty(imgage)) {
                        imgage = CommonUtils.getImgSrc(item);
                    }
                    ImageCount++;
                } else {
                    text += item;
                }
            }


            // Uses the same thumbnail rules as the editor result in onActivityResult: "+N" with
            // the first image, or hidden when there are no images.
            if (ImageCount > 0) {
                bindingView.rlThumb.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(imgage))
                    GlideApp.with(this).load(imgage).into(bindingView.ivThumb);
                bindingView.tvCount.setText("+" + ImageCount);
            } else
                bindingView.rlThumb.setVisibility(View.GONE);
            // Only the joined text pieces are stored as stringContent; content keeps the full
            // HTML.
            pubBean.get().setStringContent(text);

        }
    }


    /**
     * 学段学科解析
     *
     * @param sections
     */
    private void analysisSubject(String sections) throws Exception {

        // A null array leaves the subjects unchanged; otherwise each element yields code,
        // subjectName as fName and sectionName as name.
        JSONArray lStringAsJsonArray = JsonUtils.getStringAsJsonArray(sections);

        if (lStringAsJsonArray != null) {
            List<NCNLBean> lClsList = new ArrayList<>();

            for (int i = 0; i < lStringAsJsonArray.length(); i++) {
                NCNLBean lNCNLBean = new NCNLBean();
                lNCNLBean.setCode(JsonUtils.getResult(lStringAsJsonArray.get(i).toString(), "code"));
                lNCNLBean.setfName(JsonUtils.getResult(lStringAsJsonArray.get(i).toString(), "subjectName"));
                lNCNLBean.setName(JsonUtils.getResult(lStringAsJsonArray.get(i).toString(), "sectionName"));
                lClsList.add(lNCNLBean);
            }

            // Passing the rebuilt list through addSubject sets both the labels and setionSubject,
            // as a picker result would.
            addSubject(lClsList);
        }

    }

    /**
     * 附件列表解析
     *
     * @param files
     */
    private void analysisFiles(String files) {
        if (!TextUtils.isEmpty(files)) {
            // The server's file list replaces updateFiles, so these records are the ones
            // serialized into filejson at commit.
            updateFiles = JsonUtils.fromJsonToList(files, UpdataBean.class);

            for (UpdataBean item : updateFiles) {
                // Each record becomes an NFile flagged as uploaded, with id set to sid, so commit
                // does not upload it again and deletion can find its record.
                NFile lNFile = new NFile(item.getFileName());
                lNFile.setUpload(true);
                lNFile.setId(item.getSid());
                selectFileList.add(lNFile);
            }

            // The new files are appended to any already in selectFileList before the views are
            // rebuilt.
            showFiles();

        }
    }

    /**
     * As an inner class, the bean reads the activity's resources and starts its screens; getters
     * marked Bindable feed the layout, and only setters that call notifyPropertyChanged refresh
     * bound views at once.
     */
    public class PubProAcBean extends android.databinding.BaseObservable {

        /***
         * 标题
         */
        private String tittle = "";
        /**
         * 纯文字内容  不包含图片
         */
        private String stringContent = "";
        /**
         * 内容  包含图片
         */
        private String content = "";
        /**
         * 选择学段学科记录
         */
        private String setionSubject = "";
        /**
         * 开始时间
         */
        private String stratTime = "";
        /***
         * 结束时间
         */
        private String endTiem = "";


        /**
         * 成员ID
         */
        private String membersIds;
        /**
         * 区域ID
         */
        private String areaIds;

        /**
         * 0 私密 1 半公开 2 公开
         */
        private Integer premiss = 1;
        /***
         * 公开描述
         */
        private String premissDes = getResources().getString(R.string.open_des);
        /***
         * 封面地址
         */
        private String coverPath = "";
        /**
         * 封面 id
         */
        private String coverPathId = "";
        /***
         * 封面缩略图
         */
        private String thumbPath = "";
        /**
         * 选中的学科学段码
         */
        private List<NCNLBean> ncnlBeanList;
        /**
         * 附件json
         */
        private String filejson;
        /***
         * 活动id
         */
        private String activeId;

        /**
         * Has only a getter and a setter here; nothing in this activity assigns it.
         */
        private String classfyId;

        /**
         * Set from the server's formId in edit mode and sent along in the serialized bean.
         */
        private String formId;
        /**
         * The total computed by showSelectMembers, or 0 when nothing is selected.
         */
        private int memberCount;

        public String getActiveId() {
            return activeId;
        }

        public void setActiveId(String activeId) {
            this.activeId = activeId;
        }

        public int getMemberCount() {
            return memberCount;
        }

        public void setMemberCount(int memberCount) {
            this.memberCount = memberCount;
        }

        public String getFilejson() {
            return filejson;
        }

        public void setFilejson(String filejson) {
            this.filejson = filejson;
        }

        public List<NCNLBean> getNcnlBeanList() {
            return ncnlBeanList;
        }

        public void setNcnlBeanList(List<NCNLBean> ncnlBeanList) {
            this.ncnlBeanList = ncnlBeanList;
        }

        public String getCoverPathId() {
            return coverPathId;
        }

        public void setCoverPathId(String coverPathId) {
            this.coverPathId = coverPathId;
        }

        public String getClassfyId() {
            return classfyId;
        }

        public void setClassfyId(String classfyId) {
            this.classfyId = classfyId;
        }

        public String getFormId() {
            return formId;
        }

        public void setFormId(String formId) {
            this.formId = formId;
        }

        public String getMembersIds() {
            return membersIds;
        }

        public void setMembersIds(String membersIds) {
            this.membersIds = membersIds;
        }

        public String getAreaIds() {
            return areaIds;
        }

        public void setAreaIds(String areaIds) {
            this.areaIds = areaIds;
        }

        @Bindable
        public String getContent() {
            return content;
        }

        /**
         * Unlike most bindable setters here, this one does not call notifyPropertyChanged; views
         * bound to content are not refreshed by this call.
         */
        public void setContent(String content) {
            this.content = content;
        }

        @android.databinding.Bindable
        public String getThumbPath() {
            return thumbPath;
        }

        public void setThumbPath(String thumbPath) {
            this.thumbPath = thumbPath;
        }

        @android.databinding.Bindable
        public String getCoverPath() {
            return coverPath;
        }

        public void setCoverPath(String pCoverPath) {
            // Notifying coverPath lets the bound cover view reload after upLoadImage or
            // activeDataDeal sets the URL.
            this.coverPath = pCoverPath;
            notifyPropertyChanged(BR.coverPath);
        }

        @android.databinding.Bindable
        public String getPremissDes() {
            return premissDes;
        }

        public void setPremissDes(String pPremissDes) {
            this.premissDes = pPremissDes;
            notifyPropertyChanged(BR.premissDes);
        }


        @android.databinding.Bindable
        public String getStratTime() {
            return stratTime;
        }

        /**
         * Package-private; called by the start picker and activeDataDeal, and it notifies
         * stratTime so the displayed time updates.
         */
        void setStratTime(String pStratTime) {
            this.stratTime = pStratTime;
            notifyPropertyChanged(BR.stratTime);
        }

        @android.databinding.Bindable
        public String getEndTiem() {
            return endTiem;
        }

        /**
         * Called with "" when a new start is picked, which clears the shown end time and makes
         * parmasTest ask for it again.
         */
        void setEndTiem(String pEndTiem) {
            this.endTiem = pEndTiem;
            notifyPropertyChanged(BR.endTiem);
        }

        @android.databinding.Bindable
        public Integer getPremiss() {
            return premiss;
        }

        public void setPremiss(Integer pPremiss) {
            this.premiss = pPremiss;

            // Values 0, 1 and 2 each select a description string through setPremissDes, which
            // notifies its own property; any other value keeps the previous description.
            switch (pPremiss) {
                case 0:
                    setPremissDes(getResources().getString(R.string.privacy_des));
                    break;
                case 1:
                    setPremissDes(getResources().getString(R.string.half_open_des));
                    break;
                case 2:
                    setPremissDes(getResources().getString(R.string.open_des));
                    break;
                default:
                    break;
            }

            // Notified after the description, so both bound properties reflect the new level.
            notifyPropertyChanged(BR.premiss);
        }


        @android.databinding.Bindable
        public String getTittle() {
            return tittle;
        }

        public void setTittle(String pTittle) {
            this.tittle = pTittle;
            notifyPropertyChanged(BR.tittle);
        }


        @android.databinding.Bindable
        public String getStringContent() {
            return stringContent;
        }

        public void setStringContent(String pCount) {
            this.stringContent = pCount;
            notifyPropertyChanged(BR.stringContent);
        }


        @android.databinding.Bindable
        public String getSetionSubject() {
            return setionSubject;
        }

        public void setSetionSubject(String pSetionSubject) {
            this.setionSubject = pSetionSubject;
            notifyPropertyChanged(BR.setionSubject);
        }

        public boolean canPub() {
            // Always returns true, whatever the form contains.
            return true;
        }

        public void chooseCover() {
            //检查权限
            RxPermissionsTool.with(PubProAcActivity.this).addPermission(Manifest.permission.CAMERA).addPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .initPermission();
            MyRxDialogChooseImage lRxDialogChooseImage = new MyRxDialogChooseImage(PubProAcActivity.this, RxDialogChooseImage.LayoutType.TITLE);
            lRxDialogChooseImage.show();
        }

        public void editCount() {
            // Sends the current attachments, title and HTML content to the editor, which answers
            // under EDIT_CONNET_REQUEST_CODE.
            Intent intent = new Intent(PubProAcActivity.this, EditActiveContentActivity.class);
            intent.putExtra("selectFile", JsonUtils.toJson(selectFileList));
            intent.putExtra("title", pubBean.get().getTittle());
            intent.putExtra("content", pubBean.get().getContent());
            startActivityForResult(intent, EDIT_CONNET_REQUEST_CODE);
        }

        public void chooseSetionSubject() {
            Intent pIntent = new Intent(PubProAcActivity.this, PubProScreenSetionSubjectActivity.class);
            // This passes the comma-joined codes, or "" before any choice.
            pIntent.putExtra("selectSub", pubBean.get().setionSubject);
            // The result arrives in the KEY_Sub branch of onActivityResult as a JSON list under
            // DATA.
            startActivityForResult(pIntent, KEY_Sub);
        }

        public void addMember() {
            //选区/人
            Intent intent = new Intent(PubProAcActivity.this, AddMemberActivity.class);
            // Same launch as the add-member icon's click handler in init; the new selection
            // returns as a SELECT_MEMBERS event.
            intent.putExtra("selectArea", selectMemberJson);
            intent.putExtra("projectId",projectId);
            startActivity(intent);
        }

        public void choseStartTime() {
            // startTimePicker is built in init, so this works only after init has run.
            startTimePicker.show();
        }

        public void chooseEndTiem() {

            // Without a start time there is no end picker, so the user is told to pick the start
            // first.
            if (endTimePicker == null)
                RxToast.warning("请先选择开始时间");
            else endTimePicker.show();
        }

    }
}
