/*
 * Lets the user edit an item's title, rich content (text blocks mixed with images) and an
 * attachment list, then returns all of it to the caller as a result. Intent extras prefill the
 * title, an HTML body and an attachment JSON list. The HTML is split on a background thread and
 * replayed into the RichTextEditor on the main thread. Picked photos are uploaded, and each
 * returned URL is inserted as an image. Attachments arrive through EventBus SELECT_FILE events. On
 * commit, getEditData serialises the editor back into HTML and refreshes the shared stringContent,
 * imageCount and imageUrl fields that the counters and the result use.
 */
package com.cynodex.youshiyun.ui.action.activity.publish;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.cynodex.youshiyun.bean.BaseEventBean;
import com.cynodex.youshiyun.ui.action.file.AddAccessaryActivity;
import com.cynodex.youshiyun.util.CommonUtils;
import com.cynodex.youshiyun.util.JsonUtils;
import com.cynodex.youshiyun.util.NetUtil.CallBack.NUpdatBeanCallback;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NFile;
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

public class EditActiveContentActivity extends AppCompatActivity {


    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.et_content)
    RichTextEditor etContent;
    @BindView(R.id.scroll_bottom)
    ScrollView scrollBottom;
    @BindView(R.id.tv_input_length)
    TextView tvInputLength;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.ll_update_file)
    LinearLayout ll_update_file;
    @BindView(R.id.ll_enclosure)
    LinearLayout llEnclosure;

    /**
     * Plain text of all editor text blocks joined together, without image markup. It is rebuilt
     * only by getEditData and read by the length counter and the 4000-character commit check.
     */
    private String         stringContent = "";
    private ProgressDialog insertDialog;
    private Subscription   subsInsert;// 插入图片
    private Subscription   subsLoading;// 加载HTML
    /**
     * Both imageCount and imageUrl are written by getEditData. imageCount is reset to 0 on each
     * call, while imageUrl is only overwritten when an image block exists, so it ends up holding
     * the path of the last image in document order.
     */
    private int            imageCount     = 0;
    private String         imageUrl;
    private boolean        isCommitData   = false;//是否上传数据
    /**
     * Replaced by the intent's JSON in initView, extended by SELECT_FILE events and shrunk by the
     * row delete buttons; each change is followed by showEnclosure so the rows match the list.
     */
    private List<NFile>    selectFileList;//已选好的附件列表
    private static final int REQUEST_CODE_CHOOSE = 23;
    /**
     * Request code for AddAccessaryActivity; onActivityResult has no branch for it, and the chosen
     * files reach this screen through the SELECT_FILE event instead.
     */
    private              int SELECT_ENCLOSURE    = 1001;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.active_editactive_layout);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so attachment events are delivered only
        // while this screen exists.
        EventBus.getDefault().register(this);
        // Created before initView so showEnclosure and onEvent start from an empty list; initView
        // may replace it with the list decoded from the intent.
        selectFileList = new ArrayList<>();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Cancelling both streams stops their main-thread callbacks from touching the editor after
        // destruction, and the dialog is dismissed so its window is not left attached to a
        // finished activity.
        if (subsInsert != null && !subsInsert.isUnsubscribed()) {
            subsInsert.unsubscribe();
        }
        if (subsLoading != null && !subsLoading.isUnsubscribed()) {
            subsLoading.unsubscribe();
        }
        if (insertDialog != null && insertDialog.isShowing()) {
            insertDialog.dismiss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This branch does not check resultCode and converts the returned URI to a file before
        // uploading it.
        if (requestCode == 5002) {
            upLoadImage(RxFileTool.getFilePhotoFromUri(EditActiveContentActivity.this, data.getData()));
        } else {
            // 233 is the request code given to PhotoPicker in onViewClicked. Each selected path is
            // uploaded on its own, so picking 3 photos starts 3 uploads, and each image is
            // inserted when its own upload responds.
            if (resultCode == RESULT_OK && requestCode == 233) {
                if (data != null) {
                    ArrayList<String> photos =
                            data.getStringArrayListExtra("SELECTED_PHOTOS");
                    if (photos != null) {
                        for (String item :
                                photos) {
                            upLoadImage(new File(item));
                        }
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseEventBean messageEvent) {
        if (messageEvent != null) {
            // The decoded files are appended rather than merged, so picking the same file twice
            // adds it twice; the whole attachment area is then redrawn.
            if (messageEvent.getEventType() == BaseEventBean.EventType.SELECT_FILE) {//选择了相关的附件
                String selecJson = messageEvent.getData();
                if (!TextUtils.isEmpty(selecJson)) {
                    List<NFile> itemData = JsonUtils.fromJsonToList2(selecJson, NFile.class);
                    selectFileList.addAll(itemData);
                    showEnclosure();
                }
            }
        }
    }

    @OnClick({R.id.tv_commit, R.id.et_enclosure, R.id.et_pic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:
                commitDaata();
                break;
            case R.id.et_enclosure://附件
                Intent intent = new Intent(EditActiveContentActivity.this, AddAccessaryActivity.class);
                startActivityForResult(intent, SELECT_ENCLOSURE);
                break;
            case R.id.et_pic:
                // The keyboard is closed first so it does not sit over the picker. At most 9
                // photos can be picked, with camera and GIFs allowed, and the result comes back
                // under code 233.
                CommonUtils.closeSoftKeyInput(this);
                PhotoPicker.builder()
                        .setPhotoCount(9)
                        .setShowCamera(true)
                        .setShowGif(true)
                        .setPreviewEnabled(false)
                        .start(this, 233);
                break;
        }
    }

    private void initView() {
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Shown by insertImagesSync while an image is being inserted; touching outside it does not
        // cancel it.
        insertDialog = new ProgressDialog(this);
        insertDialog.setMessage("正在插入图片...");
        insertDialog.setCanceledOnTouchOutside(false);

        if (!TextUtils.isEmpty(getIntent().getStringExtra("title"))) {
            etTitle.setText(getIntent().getStringExtra("title"));
        }
        // post defers the work until the editor has been attached and laid out. clearAllLayout
        // removes the editor's existing blocks so the replayed HTML is the only content.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("content"))) {//如果有内容
            etContent.post(new Runnable() {
                @Override
                public void run() {
                    etContent.clearAllLayout();
                    showDataSync(getIntent().getStringExtra("content"));
                }
            });
        }
        // A non-empty attachment JSON replaces the list created in onCreate. showEnclosure runs
        // even when the list is empty so the attachment section starts hidden.
        if (getIntent().hasExtra("selectFile")) {
            if (!TextUtils.isEmpty(getIntent().getStringExtra("selectFile")))
                selectFileList = JsonUtils.fromJsonToList2(getIntent().getStringExtra("selectFile"), NFile.class);
        }
        showEnclosure();
        etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the characters left out of 20 for the title: "Hello" shows 15, and at 20
                // characters it shows 0 in colour GA. An empty title resets the counter to 20.
                if (!TextUtils.isEmpty(s.toString())) {
                    int inputLength = 20 - s.toString().length();
                    tvCount.setText(inputLength + "");
                    if (inputLength == 0) {
                        tvCount.setTextColor(ContextCompat.getColor(EditActiveContentActivity.this, R.color.GA));
                    } else
                        tvCount.setTextColor(ContextCompat.getColor(EditActiveContentActivity.this, R.color.color_666666));
                } else {
                    tvCount.setText("20");
                    tvCount.setTextColor(ContextCompat.getColor(EditActiveContentActivity.this, R.color.color_666666));
                }
            }
        });
        llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the content area refocuses the last edited text block and opens the
                // keyboard, so typing continues where the user left off.
                if (etContent.getLastFocusEdit() != null) {
                    etContent.getLastFocusEdit().setFocusable(true);
                    etContent.getLastFocusEdit().setFocusableInTouchMode(true);
                    etContent.getLastFocusEdit().requestFocus();
                    CommonUtils.openSoftKeyInput(EditActiveContentActivity.this);
                }
            }
        });
        // The watcher is attached only to the text block that is last-focused when initView runs;
        // blocks added later by HTML replay or image insertion do not get it here.
        if (etContent.getLastFocusEdit() != null)
            etContent.getLastFocusEdit().addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // getEditData is called for its side effect of refreshing stringContent. The
                    // counter shows 4000 minus that length, clamped at 0, so 4100 characters shows
                    // 0.
                    getEditData();
                    if (!TextUtils.isEmpty(stringContent)) {
                        int inputLength = 4000 - stringContent.length();
                        if (inputLength >= 0)
                            tvInputLength.setText(inputLength + "");
                        else
                            tvInputLength.setText("0");
                    } else {
                        tvInputLength.setText("4000");
                    }
                }

            });
    }

    //提交数据
    private void commitDaata() {
        String title = etTitle.getText().toString();
        String content = getEditData();
        Intent intent = new Intent();
        intent.putExtra("selectFile", JsonUtils.toJson(selectFileList));
        intent.putExtra("title", title);
        intent.putExtra("content", content);
        intent.putExtra("stringContent", stringContent);
        // The extras are filled before the check, but nothing is returned when the plain text is
        // too long: 4001 characters shows a toast and keeps the screen open. Images do not count
        // toward the limit. A valid commit returns result code 1001.
        if (!TextUtils.isEmpty(stringContent) && stringContent.length() > 4000) {
            RxToast.info("输入文字过长");
        } else {
            intent.putExtra("imageCount", imageCount);
            intent.putExtra("imageUrl", imageUrl);
            setResult(1001, intent);
            finish();
        }
    }

    /**
     * 获取编辑数据
     */
    private String getEditData() {
        // Text blocks are appended raw and images as img tags. For example, blocks "Hi", image
        // a.jpg, "end" give Hi<img src="a.jpg"/>end, while stringContent becomes "Hiend",
        // imageCount becomes 1 and imageUrl becomes a.jpg.
        List<RichTextEditor.EditData> editList = etContent.buildEditData();
        StringBuffer content = new StringBuffer();
        stringContent = "";
        imageCount = 0;
        for (RichTextEditor.EditData itemData : editList) {
            if (itemData.inputStr != null) {
                stringContent += itemData.inputStr;
                content.append(itemData.inputStr);
            } else if (itemData.imagePath != null) {
                content.append("<img src=\"").append(itemData.imagePath).append("\"/>");
                imageUrl = itemData.imagePath;
                imageCount++;
            }
        }
        return content.toString();
    }

    //展示附件
    private void showEnclosure() {
        // All rows are removed and rebuilt from the list on every call, so after any change the
        // rows match the list exactly; an empty or null list hides the section.
        if (selectFileList != null && selectFileList.size() > 0) {

            ll_update_file.setVisibility(View.VISIBLE);

            llEnclosure.removeAllViews();

            for (final NFile nFile :
                    selectFileList) {
                llEnclosure.addView(getView(nFile));
            }

        } else {
            ll_update_file.setVisibility(View.GONE);
        }
    }

    private View getView(final NFile nFile) {
        // Each row shows the file name and a type icon from CommonUtils.getFileico. Its delete
        // button captures the NFile it was built for.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_accessary_item, null);
        TextView tvName = (TextView) view.findViewById(R.id.tv_name_accessary_item);
        tvName.setText(nFile.getName());
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_accessary_item);
        imageView.setImageResource(CommonUtils.getFileico(nFile));
        View ivDelete = view.findViewById(R.id.iv_delete_accessary_item);
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removal uses NFile equality, then the list is redrawn so the deleted row
                // disappears.
                selectFileList.remove(nFile);
                showEnclosure();
            }
        });
        return view;
    }

    /**
     * 异步方式插入图片
     */
    private void insertImagesSync(final String imageUrl) {

        // The dialog is shown before subscribing and is dismissed in both onCompleted and onError,
        // so a failed insert does not leave it open.
        insertDialog.show();

        // The source emits the given URL once and completes; the actual insertion happens in
        // onNext on the main thread, where editor views may be changed.
        subsInsert = Observable.create(new Observable.OnSubscribe<String>() {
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
        }).onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {
                        if (insertDialog != null && insertDialog.isShowing()) {
                            insertDialog.dismiss();
                        }
                        RxToast.info("图片插入成功!");
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (insertDialog != null && insertDialog.isShowing()) {
                            insertDialog.dismiss();
                        }
                        RxToast.info("图片插入失败:" + e.getMessage());
                    }

                    @Override
                    public void onNext(String imagePath) {
                        // measure(0, 0) uses unspecified specs so getMeasuredWidth has a value.
                        etContent.measure(0, 0);
                        // The editor's measured width is used as the width for the inserted image.
                        etContent.insertImage(imagePath, etContent.getMeasuredWidth());
                    }

                });
    }

    /**
     * 异步方式显示数据
     */
    private void showDataSync(final String html) {
        // showEditData splits the HTML on the io thread, and each piece is then applied to the
        // editor on the main thread in order.
        subsLoading = Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                showEditData(subscriber, html);
            }
        })
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {

                        // After replay, an empty text block is appended at the end so the user can
                        // type after a trailing image.
                        etContent.addEditTextAtIndex(etContent.getLastIndex(), "");

                    }

                    @Override
                    public void onError(Throwable e) {
                        RxToast.info("解析错误：图片不存在或已损坏");
                    }

                    @Override
                    public void onNext(String text) {
                        // A piece containing both an img tag and src= becomes an empty text block
                        // followed by an image view, using the path extracted by getImgSrc; any
                        // other piece becomes one text block.
                        if (text.contains("<img") && text.contains("src=")) {
                            String imagePath = CommonUtils.getImgSrc(text);
                            etContent.addEditTextAtIndex(etContent.getLastIndex(), "");
                            etContent.addImageViewAtIndex(etContent.getLastIndex(), imagePath);
                        } else {
                            etContent.addEditTextAtIndex(etContent.getLastIndex(), text);
                        }
                    }

                });
    }


    /**
     * 显示数据
     */
    protected void showEditData(Subscriber<? super String> subscriber, String html) {
        try {
            // If splitting or emitting throws, onError is sent instead of onCompleted, so
            // showDataSync shows its parse-error toast and skips the trailing empty block.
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

    //上传图片
    private void upLoadImage(File file) {

        // A null or non-existent file is skipped without any message.
        if (file != null && file.exists()) {
            NUpdatBeanCallback pCallback = new NUpdatBeanCallback() {

                @Override
                public void onSuccess(Response<UpdataBean> response) {
                    // Only a response with a non-empty URL leads to insertion; an empty body or
                    // URL and a request error both show the same data-error toast.
                    if (response.body() != null && !TextUtils.isEmpty(response.body().getUrl())) {
                        insertImagesSync(response.body().getUrl());
                    } else
                        RxToast.info("抱歉数据异常");

                }

                @Override
                public void onError(Response<UpdataBean> response) {
                    super.onError(response);
                    RxToast.info("抱歉数据异常");
                }
            };
            // The upload URL is the base upload address plus query parameters for the app id and
            // the cached user's id.
            String URL = Urls.UPLOAD_ADRESS + "appid=1200&uid=" + AppApplication.getInstance().getCacheUserDate().getUserId();
            NetUtil.getInstance().uploadFile(file, URL, pCallback);
        }

    }

}
