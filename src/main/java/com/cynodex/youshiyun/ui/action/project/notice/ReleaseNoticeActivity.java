/*
 * Screen for writing and publishing a project notice made of a title, a rich-text body with inline
 * pictures, and a list of attachments. Picked photos are uploaded one at a time, and each returned
 * URL is inserted into the editor through a small Rx pipeline. Existing content, from a
 * NoticeEntity JSON extra or a "content" extra, is split on img tags off the main thread and
 * rebuilt block by block on the main thread. On submit, the editor blocks are turned into HTML and
 * sent with saveNotice; success posts NOTICE_RELESE_SUCESS on EventBus and closes the screen. The
 * EventBus registration and the two Rx subscriptions are set up during use and released in
 * onDestroy.
 */
package com.cynodex.youshiyun.ui.action.project.notice;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.cynodex.youshiyun.AppApplication;
import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.View.xrichtext.RichTextEditor;
import com.cynodex.youshiyun.base.activity.ShiYunBaseActivity;
import com.cynodex.youshiyun.bean.BaseEventBean;
import com.cynodex.youshiyun.bean.NoticeEntity;
import com.cynodex.youshiyun.ui.action.file.AddAccessaryActivity;
import com.cynodex.youshiyun.util.CommonUtils;
import com.cynodex.youshiyun.util.JsonUtils;
import com.cynodex.youshiyun.util.NetUtil.CallBack.NUpdatBeanCallback;
import com.cynodex.youshiyun.util.NetUtil.CallBack.NetCacheCallback;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NFile;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NetCacheBean;
import com.cynodex.youshiyun.util.NetUtil.NetBean.UpdataBean;
import com.cynodex.youshiyun.util.NetUtil.NetUtil;
import com.cynodex.youshiyun.util.NetUtil.Urls;
import com.cynodex.youshiyun.util.photopicker.PhotoPicker;
import com.vondear.rxtool.RxFileTool;
import com.vondear.rxtool.view.RxToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ReleaseNoticeActivity extends ShiYunBaseActivity {


    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.line)
    View line;

    @BindView(R.id.et_pic)
    TextView etPic;
    @BindView(R.id.et_enclosure)
    TextView etEnclosure;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.ll_enclosure)
    LinearLayout llEnclosure;
    @BindView(R.id.ll_update_file)
    LinearLayout llUpdateFile;
    /**
     * Shown when an uploaded image starts being inserted and dismissed in either onCompleted or
     * onError of insertImagesSync, so a failed insert does not leave it on screen.
     */
    private ProgressDialog insertDialog;
    @BindView(R.id.et_content)
    RichTextEditor etContent;
    private static final int REQUEST_CODE_CHOOSE = 23;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.scroll_bottom)
    ScrollView scrollBottom;
    /**
     * Set by getEditData to the path of the last image block it walked; imageCount below goes up
     * by one for each image block on every call, and nothing shown here resets it.
     */
    private String imageUrl;
    private int imageCount = 0;
    private boolean isCommitData = false;
    /**
     * Attachments listed under ll_enclosure; filled from the "selectFile" extra or SELECT_FILE
     * events, and shrunk by each row's delete button.
     */
    private List<NFile> selectFileList;
    private List<NFile> waiteUpdateList;
    private String projectId;
    private List<UpdataBean> updateFiles;
    private int SELECT_ENCLOSURE = 1001;

    /**
     * True while a saveNotice request is pending; it is set only after validation passes and
     * cleared in both callbacks, so repeated taps on commit send one request.
     */
    private boolean isReleaseNotice = false;
    /**
     * Present only when a NoticeEntity extra was passed; then its title and content prefill the
     * form and its noticeId is sent, otherwise an empty noticeId goes to saveNotice.
     */
    private NoticeEntity noticeEntity;




    private int roleType;//用户角色类型
    /**
     * Both subscriptions are kept so onDestroy can stop pending work that would otherwise touch
     * the editor after the screen is gone.
     */
    private Subscription subsLoading;
    private Subscription subsInsert;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.project_relese_notice_layout);
        ButterKnife.bind(this);
        // Registration must be matched by the unregister in onDestroy; onEvent only receives
        // SELECT_FILE data while registered.
        EventBus.getDefault().register(this);
        selectFileList = new ArrayList<>();
        projectId = getIntent().getStringExtra("projectId");
        roleType = getIntent().getIntExtra("roleType", 0);
        // The extra is parsed only when non-empty, so noticeEntity stays null for a new notice.
        if(!TextUtils.isEmpty(getIntent().getStringExtra("NoticeEntity"))){
            noticeEntity = JsonUtils.fromJson(getIntent().getStringExtra("NoticeEntity"), NoticeEntity.class);
        }
        selectFileList = new ArrayList<>();

        waiteUpdateList = new ArrayList<>();
        updateFiles = new ArrayList<>();
        // Runs after the lists are created because initView calls showEnclosure, which reads
        // selectFileList.
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (subsLoading != null) {
            subsLoading.unsubscribe();
        }
        if (subsInsert != null) {
            subsInsert.unsubscribe();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 5002 turns the returned URI into a File and uploads it.
        if (requestCode == 5002) {
            upLoadImage(RxFileTool.getFilePhotoFromUri(this, data.getData()));
        } else if (resultCode == RESULT_OK && requestCode == 233 && data != null) {
            ArrayList<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            if (photos != null) {
                for (String s : photos) {
                    upLoadImage(new File(s));
                }
            }
        }
    }

    /**
     * Delivered on the main thread because it rebuilds attachment views; the JSON list is appended
     * without checking for entries already present, then the whole list is redrawn.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseEventBean messageEvent) {
        if (messageEvent != null && messageEvent.getEventType() == BaseEventBean.EventType.SELECT_FILE) {
            String selecJson = messageEvent.getData();
            if (!TextUtils.isEmpty(selecJson)) {
                List<NFile> list = JsonUtils.fromJsonToList2(selecJson, NFile.class);
                selectFileList.addAll(list);
                showEnclosure();
            }
        }
    }

    @OnClick({R.id.tv_commit, R.id.et_enclosure, R.id.et_pic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:
                if (selectFileList != null && selectFileList.size() > 0) {

                } else {
                    relseNotice();
                }


                break;
            // Results for SELECT_ENCLOSURE are not read in onActivityResult; the attachment list
            // changes only through onEvent.
            case R.id.et_enclosure:
                Intent intent = new Intent(this, AddAccessaryActivity.class);
                startActivityForResult(intent, SELECT_ENCLOSURE);
                break;
            case R.id.et_pic:
                // Closes the keyboard before opening the picker.
                CommonUtils.closeSoftKeyInput(this);
                // Up to 9 photos, camera and GIFs allowed; code 233 matches the branch in
                // onActivityResult.
                PhotoPicker.builder()
                        .setPhotoCount(9)
                        .setShowCamera(true)
                        .setShowGif(true)
                        .setPreviewEnabled(false)
                        .start(this, 233);
                break;
            default:
                break;
        }
    }


    private void initView() {
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        if(noticeEntity!=null){
            etTitle.setText(noticeEntity.getTitle());
            // Deferred with post so it runs once the editor is attached and laid out; the editor
            // is cleared first so the rebuilt blocks do not follow the default empty block.
            etContent.post(new Runnable() {
                @Override
                public void run() {
                    etContent.clearAllLayout();
                    showDataSync(noticeEntity.getContent());
                }
            });

        }
        insertDialog = new ProgressDialog(this);
        insertDialog.setMessage("正在插入图片...");
        insertDialog.setCanceledOnTouchOutside(false);
        // Set after the NoticeEntity title, so a non-empty "title" extra takes its place.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("title"))) {
            etTitle.setText(getIntent().getStringExtra("title"));
        }
        // A non-empty "content" extra also clears the editor and reloads it from its own HTML.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("content"))) {
            etContent.post(new Runnable() {
                @Override
                public void run() {
                    etContent.clearAllLayout();
                    showDataSync(getIntent().getStringExtra("content"));
                }
            });
        }
        // A non-empty "selectFile" extra replaces the list created in onCreate.
        if (getIntent().hasExtra("selectFile")) {
            if (!TextUtils.isEmpty(getIntent().getStringExtra("selectFile"))) {
                selectFileList = JsonUtils.fromJsonToList2(getIntent().getStringExtra("selectFile"), NFile.class);
            }

        }
        showEnclosure();
        // Tapping the blank area of the content panel refocuses the last edited text block and
        // opens the keyboard; nothing happens if no block has had focus yet.
        llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (etContent.getLastFocusEdit() != null) {
                    etContent.getLastFocusEdit().setFocusable(true);
                    etContent.getLastFocusEdit().setFocusableInTouchMode(true);
                    etContent.getLastFocusEdit().requestFocus();
                    CommonUtils.openSoftKeyInput(ReleaseNoticeActivity.this);
                }

            }
        });
    }

    /**
     * Walks the editor blocks in display order: text blocks go through textToHtml and image blocks
     * become img tags with their path, which after an upload is the server URL. For blocks ["Hi",
     * image "u"] the result is textToHtml("Hi") followed by <img src="u"/>.
     */
    private String getEditData() {
        List<RichTextEditor.EditData> editList = etContent.buildEditData();
        StringBuffer content = new StringBuffer();
        for (RichTextEditor.EditData itemData : editList) {
            if (itemData.inputStr != null) {
                content.append(CommonUtils.textToHtml(itemData.inputStr));
            } else if (itemData.imagePath != null) {
                content.append("<img src=\"").append(itemData.imagePath).append("\"/>");
                imageUrl = itemData.imagePath;
                imageCount++;
            }
        }
        return content.toString();
    }

    /**
     * 显示选择文件
     */
    private void showEnclosure() {
        // Every call removes all rows and re-adds one per file, so calling it after each add or
        // delete never duplicates rows; an empty list hides the whole attachment section.
        if (selectFileList != null && selectFileList.size() > 0) {
            llUpdateFile.setVisibility(View.VISIBLE);
            llEnclosure.removeAllViews();
            for (NFile nFile : selectFileList) {
                llEnclosure.addView(getView(nFile));
            }
        } else {
            llUpdateFile.setVisibility(View.GONE);
        }
    }


    /**
     * 生成附件条目视图
     */
    private View getView(final NFile nFile) {
        // Inflated with no parent, so the item's root layout params are not applied until addView
        // attaches it.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_accessary_item, null);
        TextView tvName = view.findViewById(R.id.tv_name_accessary_item);
        tvName.setText(nFile.getName());
        ImageView ivFile = view.findViewById(R.id.iv_accessary_item);
        ivFile.setImageResource(CommonUtils.getFileico(nFile));
        View ivDelete = view.findViewById(R.id.iv_delete_accessary_item);
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // List.remove(Object) drops the first element equal to this NFile, then the rows
                // are rebuilt from the updated list.
                selectFileList.remove(nFile);
                showEnclosure();
            }
        });
        return view;
    }




    /**
     * 插入图片
     */
    private void insertImagesSync(final String imageUrl) {
        // The dialog is shown before subscribing and closed by the observer's terminal callback.
        insertDialog.show();

        // Emits the single URL once and completes; the insert itself happens in onNext on the main
        // thread, because it changes the editor's views.
        subsInsert=Observable
                .create(new Observable.OnSubscribe<String>() {
                    @Override
                    public void call(Subscriber<? super String> subscriber) {
                        try {
                            subscriber.onNext(imageUrl);
                            subscriber.onCompleted();
                        } catch (Exception e) {
                            e.printStackTrace();
                            subscriber.onError(e);
                        }
                    }
                })
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io()) // 指定 subscribe() 发生在 IO 线程
                .observeOn(AndroidSchedulers.mainThread()) // 指定 Subscriber 的回调发生在主线程
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {
                        if(insertDialog!=null&&insertDialog.isShowing()){
                            insertDialog.dismiss();
                        }
                        RxToast.info("图片插入成功!");

                    }

                    @Override
                    public void onError(Throwable e) {
                        if(insertDialog!=null&&insertDialog.isShowing()){
                            insertDialog.dismiss();
                        }
                        RxToast.info("图片插入失败:" + e.getMessage());
                    }

                    @Override
                    public void onNext(String imagePath) {
                        // Measuring with 0,0 (unspecified) gives the editor a width to pass to
                        // insertImage for sizing the picture.
                        etContent.measure(0,0);
                        etContent.insertImage(imagePath, etContent.getMeasuredWidth());
                    }
                });
    }

    /**
     * 异步执行显示 Rtf格式文本，避免界面卡死
     *
     * @param html Rtf格式文本
     */


    private void showDataSync(final String html) {
        // The HTML is split on an IO thread and each segment is applied on the main thread, in the
        // same order the segments were emitted.
        subsLoading = Observable
                .create(new Observable.OnSubscribe<String>() {
                    @Override
                    public void call(Subscriber<? super String> subscriber) {
                        showEditData(subscriber, html);
                    }
                })
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io()) // 指定 subscribe() 发生在 IO 线程
                .observeOn(AndroidSchedulers.mainThread()) // 指定 Subscriber 的回调发生在主线程
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {
                        // After the last segment an empty text block is appended, so there is an
                        // editable line after a trailing image.
                        etContent.addEditTextAtIndex(etContent.getLastIndex(), "");
                    }

                    @Override
                    public void onError(Throwable e) {
                        RxToast.info("解析错误：图片不存在或已损坏");
                    }

                    @Override
                    public void onNext(String text) {
                        // A segment containing both "<img" and "src=" becomes an empty text block
                        // followed by an image block from its src. Any other segment, such as
                        // "<p>hi</p>", is turned into Spanned text by Html.fromHtml.
                        if (text.contains("<img") && text.contains("src=")) {
                            String imagePath = CommonUtils.getImgSrc(text);
                            etContent.addEditTextAtIndex(etContent.getLastIndex(), "");
                            etContent.addImageViewAtIndex(etContent.getLastIndex(), imagePath);
                        } else {
                            etContent.addEditTextAtIndex(etContent.getLastIndex(), Html.fromHtml(text));
                        }
                    }
                });
    }

    /**
     * 按图片标签拆分 html，逐段发送给订阅者
     */
    protected void showEditData(Subscriber<? super String> subscriber, String html) {
        // Runs on the subscribing IO thread; any exception while splitting or emitting goes to
        // onError, which shows the parse-error toast instead of crashing.
        try {
            List<String> textList = CommonUtils.cutStringByImgTag(html);
            for (int i = 0; i < textList.size(); i++) {
                String text = textList.get(i);
                subscriber.onNext(text);
            }
            subscriber.onCompleted();
        } catch (Exception e) {
            e.printStackTrace();
            subscriber.onError(e);
        }
    }

    private void upLoadImage(File file) {
        // A null or missing file is skipped without any message.
        if (file == null || !file.exists()) {
            return;
        }
        NUpdatBeanCallback pCallback = new NUpdatBeanCallback() {
            @Override
            public void onSuccess(Response<UpdataBean> response) {
                // Only a body with a non-empty URL leads to an insert; any other body, like a
                // network error, shows the same data-error toast.
                if (response.body() != null && !TextUtils.isEmpty(response.body().getUrl())) {
                    insertImagesSync(response.body().getUrl());
                } else {
                    RxToast.info("抱歉数据异常");
                }
            }

            @Override
            public void onError(Response<UpdataBean> response) {
                super.onError(response);
                RxToast.info("抱歉数据异常");
            }
        };
        // The upload address is the base URL with appid and uid query parameters, the uid coming
        // from the cached user.
        String url = Urls.UPLOAD_ADRESS + "appid=" + "1200" + "&uid=" + AppApplication.getInstance().getCacheUserDate().getUserId();
        NetUtil.getInstance().uploadFile(file, url, pCallback);
    }


    /**
     * 发布通知
     */
    private void relseNotice() {
        // A second tap while a request is pending falls through and does nothing.
        if (!isReleaseNotice) {
            NetCacheCallback<NetCacheBean<Object>> callback = new NetCacheCallback<NetCacheBean<Object>>() {
                @Override
                public void onNetCallErro(String errString) {
                    // Callbacks arriving after the screen has started finishing are ignored, so no
                    // toast or dialog work is done on a closing activity.
                    if (!ReleaseNoticeActivity.this.isFinishing()) {
                        isReleaseNotice = false;
                        RxToast.info("抱歉,发布出错");
                        dissmissLoding();
                    }
                }

                @Override
                public void onSuccess(Response<NetCacheBean<Object>> response) {
                    if (!ReleaseNoticeActivity.this.isFinishing()) {
                        dissmissLoding();
                        isReleaseNotice = false;
                        if (response != null && response.body() != null) {
                            // Code 200 counts as success: a NOTICE_RELESE_SUCESS event is posted
                            // for EventBus subscribers and the screen closes; any other code shows
                            // the server's message.
                            if (response.body().code == 200) {
                                RxToast.info("发布成功");
                                BaseEventBean baseEventBean = new BaseEventBean(BaseEventBean.EventType.NOTICE_RELESE_SUCESS);
                                EventBus.getDefault().post(baseEventBean);
                                finish();
                            } else {
                                RxToast.info(response.body().message);
                            }
                        } else {
                            RxToast.info("抱歉,发布出错");
                        }
                    }
                }
            };

            // Both stay empty strings when there is no cached user, and are still sent that way.
            String deviceCode = "";
            String userId = "";
            // The HTML is built before validation, so getEditData runs even when the title is
            // empty.
            String content = getEditData();
            if (AppApplication.getInstance().getCacheUserDate() != null) {
                deviceCode = AppApplication.getInstance().getCacheUserDate().getDeviceCode();
                userId = "" + AppApplication.getInstance().getCacheUserDate().getUserId();
            }

            if (TextUtils.isEmpty(etTitle.getText())) {
                RxToast.info("请输入标题");
            } else if (TextUtils.isEmpty(content)) {
                RxToast.info("请输入内容");
            } else {
                String noticeId="";
                if(noticeEntity!=null){
                    noticeId=noticeEntity.getNoticeId();
                }
                // The flag and loading indicator are set only after validation passes; if
                // validation fails the flag stays false and the user can fix the input and submit
                // again.
                NetUtil.getInstance().saveNotice(roleType, content, deviceCode, "", noticeId, projectId, userId, etTitle.getText().toString(), callback);
                isReleaseNotice = true;
                showLoding();
            }
        }
    }

}
