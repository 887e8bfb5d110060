/*
 * Lets the user compose an article from a title, a cover image and an ordered list of sections,
 * each holding optional text and an optional image. Text is edited in EditActivity and comes back
 * through onActivityResult. Images go through the photo picker, a crop step for the cover only,
 * and an upload whose returned URL is stored on the cover or on a section. The section list is
 * shared with the adapter, so each change is followed by a notify call. Preview and submit both
 * need a title and an uploaded cover. With isModify 1, the existing article is fetched first and
 * fills the same fields.
 */
package com.cynodex.youshiyun.ui.action.publish;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.cynodex.youshiyun.AppApplication;
import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.View.CustomItemTouchHelperCallback;
import com.cynodex.youshiyun.View.webview.WebViewActivity;
import com.cynodex.youshiyun.base.activity.ShiYunBaseActivity;
import com.cynodex.youshiyun.bean.ArticleItemEntity;
import com.cynodex.youshiyun.bean.BaseEventBean;
import com.cynodex.youshiyun.util.CommonUtils;
import com.cynodex.youshiyun.util.ImageUtils;
import com.cynodex.youshiyun.util.JsonUtils;
import com.cynodex.youshiyun.util.NetUtil.CallBack.NUpdatBeanCallback;
import com.cynodex.youshiyun.util.NetUtil.CallBack.NetCacheCallback;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NetCacheBean;
import com.cynodex.youshiyun.util.NetUtil.NetBean.UpdataBean;
import com.cynodex.youshiyun.util.NetUtil.NetUtil;
import com.cynodex.youshiyun.util.NetUtil.StringCallback;
import com.cynodex.youshiyun.util.NetUtil.Urls;
import com.cynodex.youshiyun.util.photopicker.PhotoPicker;
import com.vondear.rxtool.RxPermissionsTool;
import com.vondear.rxtool.view.RxToast;
import com.vondear.rxui.view.dialog.RxDialogShapeLoading;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 发布文章
 */

public class PublishArticlesActivity extends ShiYunBaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.tv_input)
    TextView tvInput;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.tv_add_cover)
    TextView tvAddCover;
    @BindView(R.id.iv_add_item)
    ImageView ivAddItem;

    /**
     * Loading dialog shown while an image upload is running; both upload callbacks dismiss it.
     */
    private RxDialogShapeLoading rxDialogLoading;

    /**
     * Backing list handed to PublishArticlesAdapter as the same instance, so it is changed in
     * place (add, remove, clear, addAll) and never reassigned, or the adapter would stop seeing
     * updates.
     */
    private List<ArticleItemEntity> articleItemEntities;

    /**
     * Crop output file, set when the picker returns in cover mode and uploaded once the crop
     * result arrives under request code 3.
     */
    private File coverFile;

    /**
     * Request codes that let onActivityResult tell a returned title apart from returned section
     * text.
     */
    private final int TITLE = 1001; //标题
    private final int CONTENT = 1002; //内容

    /**
     * One builder shared by both dialogs; each call sets title, message and both buttons again
     * before show, and alertDialog keeps the last shown dialog so its buttons can dismiss it.
     */
    private AlertDialog.Builder builder;
    private AlertDialog alertDialog;

    /**
     * Set before selectPhoto and read again when the upload finishes, so it decides whether the
     * URL becomes the cover or a section image.
     */
    private boolean isEditCover = false; //编辑的是否是封面
    /**
     * Section index for a pending text or image edit; it is bounds-checked before use because the
     * list can change while the editor or picker is open.
     */
    private int currentEditPosition;   //编辑到下标


    /**
     * Remote URL of the uploaded cover, not a local path; preview and submit refuse to continue
     * while it is empty.
     */
    private String coverString; //封面
    /**
     * 1 means an existing article is being edited; any missing extra gives 0.
     */
    private int isModify = 0;    //是否是修改
    /**
     * Null for a new article; passed as is to submit, and added to the preview intent only when
     * non-empty.
     */
    private String articalId;   //文章id


    /**
     * True from the moment the submit request is sent until a callback clears it; commitData
     * ignores taps while it is set, so repeated clicks send only one request.
     */
    private boolean isCommitData = false; //是否在提交数据 防止多次点击


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.publish_articles_activityt_layout);
        // Views must be bound before initView uses them, and the list must exist before initView
        // adds the default section to it.
        ButterKnife.bind(this);
        articleItemEntities = new ArrayList<>();
        // Registration lets onEvent close this screen; it is undone in onDestroy.
        EventBus.getDefault().register(this);
        initView();

        //是否是修改
        isModify = getIntent().getIntExtra("isModify", 0);
        articalId = getIntent().getStringExtra("articalId"); //文章id

        // Runs after initView so the adapter already exists when the fetch callback calls
        // notifyDataSetChanged.
        if (isModify == 1) {
            //加载修改数据
            modifyData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        // Back goes through the discard confirmation instead of closing at once.
        showfinisDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 233 is the code selectPhoto passes to PhotoPicker; only the first path is read because
        // the picker is limited to one photo.
        if (requestCode == 233) {
            //照片选择成功
            if (data != null) {
                ArrayList<String> photos =
                        data.getStringArrayListExtra("SELECTED_PHOTOS");
                if (photos != null && photos.size() > 0) {
                    // The content Uri is needed only by the crop step; a section image is uploaded
                    // straight from the file path.
                    Uri photoUri = ImageUtils.getUriForFile(PublishArticlesActivity.this, new File(photos.get(0)));
                    // For the cover, cropFile returns the target file, and the crop result then
                    // arrives under request code 3, which uploads coverFile.
                    if (isEditCover) {
                        //编辑封面
                        coverFile = ImageUtils.cropFile(PublishArticlesActivity.this, photoUri, "cover");
                    } else {
                        //直接上传
                        upLoadImage(new File(photos.get(0)));
                    }
                }
            }

        } else if (requestCode == 3) {
            //剪切回来  上传
            upLoadImage(coverFile);
        } else if (requestCode == TITLE) {
            if (data != null) {
                //跳转过来编辑
                String content = data.getStringExtra("text");
                // Title text returned by EditActivity, which was started with request code TITLE.
                tvInput.setText(content);
            }
        } else if (requestCode == CONTENT) {
            if (data != null) {
                //跳转过来编辑
                String content = data.getStringExtra("text");
                // Guards against the section having been removed while the editor was open.
                if (articleItemEntities.size() > currentEditPosition && currentEditPosition >= 0) {
                    articleItemEntities.get(currentEditPosition).setContent(content);
                    recyclerView.getAdapter().notifyItemChanged(currentEditPosition);
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }

    /**
     * Closes this screen when a PUSH_ARTICAL_SUSESS event is posted; delivery is on the main
     * thread, so finish is called there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseEventBean messageEvent) {
        if (messageEvent != null && messageEvent.getEventType() == BaseEventBean.EventType.PUSH_ARTICAL_SUSESS) {
            //发布信息成功
            finish();
        }
    }

    @OnClick({R.id.tv_input, R.id.tv_add_cover, R.id.iv_add_item, R.id.tv_prview, R.id.tv_commot})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_input:
                // isTitle 1 marks a title edit; the current title is passed so the editor opens
                // with it, and the result comes back under TITLE.
                Intent intent = new Intent(PublishArticlesActivity.this, EditActivity.class);
                intent.putExtra("isTitle", 1);
                if (!TextUtils.isEmpty(tvInput.getText())) {
                    intent.putExtra("text", tvInput.getText().toString());
                }
                startActivityForResult(intent, TITLE);
                break;
            case R.id.tv_add_cover:
                //添加封面
                isEditCover = true;  //设置编辑封面到状态
                selectPhoto();
                break;
            case R.id.iv_add_item:
                //添加内容
                ArticleItemEntity articleItemEntity = new ArticleItemEntity();
                // The bottom add button inserts a blank section at the top, index 0, not at the
                // end.
                articleItemEntities.add(0, articleItemEntity);
                recyclerView.getAdapter().notifyDataSetChanged();
                break;
            case R.id.tv_prview:
                //预览
                if (TextUtils.isEmpty(tvInput.getText())) {
                    RxToast.info("请填写标题");
                } else if (TextUtils.isEmpty(coverString)) {
                    RxToast.info("请选择封面");
                } else {
                    //跳转到预览
                    Intent intent1 = new Intent(PublishArticlesActivity.this, PreviewActivity.class);
                    intent1.putExtra("title", tvInput.getText().toString());
                    intent1.putExtra("cover", coverString);
                    // The preview gets the same sections both as HTML and as JSON; unlike submit,
                    // blank sections are not removed here.
                    intent1.putExtra("htmlContent", getHtmlContent());
                    intent1.putExtra("jsonContent", JsonUtils.toJson(articleItemEntities));
                    if (!TextUtils.isEmpty(articalId)) {
                        intent1.putExtra("articalId", articalId);
                    }
                    startActivity(intent1);
                }
                break;
            case R.id.tv_commot:
                commitData(); //提交数据
                break;
        }
    }

    private void initView() {
        rxDialogLoading = new RxDialogShapeLoading(this);

        // The toolbar navigation icon leads to the same discard confirmation as the back key.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showfinisDialog();
            }
        });

        //初始化列表
        LinearLayoutManager linearLayout = new LinearLayoutManager(this);
        linearLayout.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayout);
        //默认几个数据
        ArticleItemEntity articleItemEntity = new ArticleItemEntity();
        articleItemEntities.add(articleItemEntity);
        PublishArticlesAdapter publishArticlesAdapter = new PublishArticlesAdapter(this, R.layout.publish_articles_item_layout, articleItemEntities);
        recyclerView.setAdapter(publishArticlesAdapter);

        //设置点击
        publishArticlesAdapter.setAdapterListner(new PublishArticlesAdapter.AdapterListner() {
            @Override
            public void editText(int position) {
                //编辑文字
                currentEditPosition = position;

                // isTitle 0 marks section text; the result under CONTENT is written to
                // currentEditPosition.
                Intent intent = new Intent(PublishArticlesActivity.this, EditActivity.class);
                intent.putExtra("isTitle", 0);
                intent.putExtra("text", articleItemEntities.get(position).getContent());
                startActivityForResult(intent, CONTENT);
            }

            @Override
            public void editImage(int position) {
                //编辑图片
                isEditCover = false; //不是编辑封面
                // Clearing isEditCover routes the uploaded URL to this section instead of the
                // cover.
                currentEditPosition = position;
                selectPhoto();
            }

            @Override
            public void addItem(int position) {
                //插入分项
                if (position >= 0 && articleItemEntities.size() >= position) {
                    ArticleItemEntity articleItemEntity = new ArticleItemEntity();
                    articleItemEntities.add(position + 1, articleItemEntity);
                    recyclerView.getAdapter().notifyDataSetChanged();

                }
            }

            @Override
            public void deleteImage(int position) {
                //清除图片
                if (articleItemEntities.size() > 0 && articleItemEntities.size() >= position) {
                    // An empty string counts as no image for getHtmlContent and for the
                    // blank-section check in commitData.
                    articleItemEntities.get(position).setImage("");
                    recyclerView.getAdapter().notifyDataSetChanged();
                }

            }

            @Override
            public void deleteItem(int position) {
                //删除条目
                if (articleItemEntities.size() > 0 && articleItemEntities.size() >= position) {
                    // Removal waits for confirmation in showDeleteDialog.
                    showDeleteDialog(position);

                }
            }
        });

        CustomItemTouchHelperCallback customItemTouchHelperCallback = new CustomItemTouchHelperCallback();
        customItemTouchHelperCallback.setDragListner(new CustomItemTouchHelperCallback.DragListner() {
            @Override
            public void moved(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
                final int fromPos = source.getAdapterPosition();
                final int toPos = target.getAdapterPosition();
                //交换数据
                recyclerView.getAdapter().notifyItemMoved(fromPos, toPos);
                Collections.swap(articleItemEntities, source.getAdapterPosition(), target.getAdapterPosition());
            }
        });

        // Attaching the helper enables the drag handling defined by the callback above.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(customItemTouchHelperCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }


    /**
     * 获取拼接html 内容
     */
    @NonNull
    private String getHtmlContent() {
        // Concatenates, for each section in order, an img tag and then the raw text; for example
        // [{image a.png, text Hi}, {text End}] gives <img src="a.png"/>HiEnd. The text is appended
        // as is, with no escaping.
        StringBuffer content = new StringBuffer();
        for (ArticleItemEntity articleItemEntity : articleItemEntities) {
            if (!TextUtils.isEmpty(articleItemEntity.getImage())) {
                content.append("<img src=" + "\"" + articleItemEntity.getImage() + "\"" + "/>");
            }
            if (!TextUtils.isEmpty(articleItemEntity.getContent())) {
                content.append(articleItemEntity.getContent());
            }
        }
        return content.toString();

    }

    /**
     * 选取照片
     */
    private void selectPhoto() {
        // On API 21 and above, asks for storage write permission; the picker is launched right
        // after without waiting for the grant result.
        if (Build.VERSION.SDK_INT >= 21) {
            RxPermissionsTool.with(PublishArticlesActivity.this).addPermission("android.permission.WRITE_EXTERNAL_STORAGE").initPermission();
        }
        // One photo, with camera, GIF and preview all off; the result returns under 233.
        PhotoPicker.builder()
                .setPhotoCount(1)
                .setShowCamera(false)
                .setShowGif(false)
                .setPreviewEnabled(false)
                .start(PublishArticlesActivity.this, 233);

    }


    /**
     * 删除条目弹框
     */
    private void showDeleteDialog(final int position) {
        if (builder == null) {
            builder = new AlertDialog.Builder(this);
        }
        // position is captured as final; confirming removes that entry and refreshes the whole
        // list.
        alertDialog = builder.setTitle("提示").setMessage("确认删除?").setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //确认
                alertDialog.dismiss();
                articleItemEntities.remove(position);
                recyclerView.getAdapter().notifyDataSetChanged();
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //取消
                alertDialog.dismiss();
            }
        }).show();
    }


    /**
     * 确定是否完成当前页
     */
    private void showfinisDialog() {
        if (builder == null) {
            builder = new AlertDialog.Builder(this);
        }
        // Confirming finishes the screen and drops everything entered, since nothing is saved
        // locally.
        alertDialog = builder.setTitle("提示").setMessage("文章还未提交确认放弃吗?").setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //确认
                alertDialog.dismiss();
                finish();
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //取消
                alertDialog.dismiss();
            }
        }).show();
    }

    /**
     * 上传图片文件
     */
    private void upLoadImage(File file) {
        // Only a non-null, existing, non-empty file is uploaded; otherwise a toast is shown and no
        // loading dialog appears.
        if (file != null && file.exists() && file.length() != 0) {
            NUpdatBeanCallback pCallback = new NUpdatBeanCallback() {
                @Override
                public void onSuccess(Response<UpdataBean> response) {
                    // Skips all UI work once the activity is finishing.
                    if (!isFinishing()) {
                        rxDialogLoading.dismiss();
                        // This upload endpoint marks success with the string code "1", unlike the
                        // numeric 200 checked by submit and fetch.
                        if (response != null && "1".equals(response.body().getCode())) {
                            if (response.body() != null && !TextUtils.isEmpty(response.body().getUrl())) {
                                // isEditCover is read when the upload completes, not when it
                                // starts, so it must not change while an upload is running.
                                if (isEditCover) {
                                    //设置封面图
                                    coverString = response.body().getUrl();
                                    CommonUtils.loadImag(PublishArticlesActivity.this, response.body().getUrl(), ivCover);
                                } else {
                                    if (articleItemEntities.size() > currentEditPosition && currentEditPosition >= 0) {
                                        articleItemEntities.get(currentEditPosition).setImage(response.body().getUrl());
                                        recyclerView.getAdapter().notifyItemChanged(currentEditPosition);
                                    }
                                }
                            }
                        } else {
                            RxToast.info("数据异常,请稍后再试");
                        }
                    }
                }

                @Override
                public void onError(Response<UpdataBean> response) {
                    super.onError(response);
                    if (!isFinishing()) {
                        rxDialogLoading.dismiss();
                        RxToast.info("抱歉,加载图片失败");
                    }
                }
            };
            // Builds the upload URL by appending query parameters to the base address: a fixed
            // appid and the cached user's id.
            StringBuffer buffer = new StringBuffer();
            buffer.append(Urls.UPLOAD_ADRESS);
            buffer.append("appid=1200");
            buffer.append("&uid=" + AppApplication.getInstance().getCacheUserDate().getUserId());
            NetUtil.getInstance().uploadFile(file, buffer.toString(), pCallback);
            rxDialogLoading.setLoadingText("正在加载图片,请稍后");
            // The dialog is shown right after the request is issued, and each callback dismisses
            // it.
            rxDialogLoading.show();
        } else {
            RxToast.info("抱歉,获取图片失败");
        }
    }


    /**
     * 提交文章信息
     */
    private void commitData() {
        //提交数据
        if (!isCommitData) {
            // Validation runs before any list cleanup, so a failed check leaves blank sections in
            // place.
            if (TextUtils.isEmpty(tvInput.getText())) {
                RxToast.info("请填写标题");
            } else if (TextUtils.isEmpty(coverString)) {
                RxToast.info("请选择封面");
            } else {
                NetCacheCallback<NetCacheBean<String>> cacheCallback = new NetCacheCallback<NetCacheBean<String>>() {
                    @Override
                    public void onNetCallErro(String errString) {
                        if (!isFinishing()) {
                            dissmissLoding();
                            RxToast.info("抱歉,数据出错");
                            isCommitData = false;
                        }

                    }

                    @Override
                    public void onSuccess(Response<NetCacheBean<String>> response) {
                        if (!isFinishing()) {
                            // The flag is cleared only while the activity is not finishing; once
                            // finishing, the state no longer matters.
                            isCommitData = false;
                            dissmissLoding();
                            if (response != null && response.body() != null) {
                                // On code 200, a non-empty data value is opened in WebViewActivity
                                // with the title, and the screen then finishes either way.
                                if (response.body().code == 200) {
                                    RxToast.info("发布成功");
                                    if (!TextUtils.isEmpty(response.body().getData())) {
                                        if (AppApplication.getInstance().getCacheUserDate() != null) {
                                            WebViewActivity.loadUrl(PublishArticlesActivity.this, response.body().getData(), tvInput.getText().toString());
                                        } else {
                                            WebViewActivity.loadUrl(PublishArticlesActivity.this, response.body().getData(), tvInput.getText().toString());
                                        }
                                    }
                                    finish();
                                } else {
                                    // Other codes show the server message and keep the screen
                                    // open, and the cleared flag allows another submit.
                                    RxToast.info(response.body().message);
                                }
                            } else {
                                RxToast.info("抱歉,数据出错");
                            }
                        }
                    }
                };


                // Blank sections (no text and no image) are collected first and removed
                // afterwards, because removing them inside the for-each would throw
                // ConcurrentModificationException; for example [text, blank, image] is sent as
                // [text, image].
                List<ArticleItemEntity> emptyList = new ArrayList<>();
                for (ArticleItemEntity articleItemEntity : articleItemEntities) {
                    if (TextUtils.isEmpty(articleItemEntity.getContent()) && TextUtils.isEmpty(articleItemEntity.getImage())) {
                        emptyList.add(articleItemEntity);
                    }
                }

                if (emptyList.size() > 0) {
                    articleItemEntities.removeAll(emptyList);
                    recyclerView.getAdapter().notifyDataSetChanged();
                }

                // Stay empty strings when no cached user exists.
                String deviceCode = "";
                String userID = "";

                if (AppApplication.getInstance().getCacheUserDate() != null) {
                    deviceCode = AppApplication.getInstance().getCacheUserDate().getDeviceCode();
                    userID = AppApplication.getInstance().getCacheUserDate().getUserId() + "";
                }
                // articalId is null for a new article and set when modifying, so one call serves
                // both cases.
                NetUtil.getInstance().submitTeachArticle(articalId, deviceCode, JsonUtils.toJson(articleItemEntities), coverString, tvInput.getText().toString(), userID, cacheCallback);
                showLoding();
                // Set after the request is sent; the callbacks clear it.
                isCommitData = true;
            }
        }

    }

    /**
     * 加载修改数据
     */
    private void modifyData() {
        StringCallback stringCallback = new StringCallback() {
            @Override
            public void onNetCallErro(String errString) {
                if (!isFinishing()) {
                    dissmissLoding();
                    RxToast.info("抱歉,数据错误");
                }
            }

            @Override
            public void onSuccess(Response<String> response) {
                if (!isFinishing()) {
                    dissmissLoding();
                    if (response != null && !TextUtils.isEmpty(response.body())) {
                        // A 200 code in the response envelope means success; any other code shows
                        // the server's error message.
                        if (JsonUtils.getErrorCode(response.body()) == 200) {
                            String data = JsonUtils.getData(response.body());
                            if (TextUtils.isEmpty(data)) {
                                RxToast.info("抱歉,数据错误");
                            } else {
                                //解析内容
                                coverString = JsonUtils.getResult(data, "cover");
                                tvInput.setText(JsonUtils.getResult(data, "title"));
                                String contentJson = JsonUtils.getResult(data, "contentJson");
                                // The default blank section is replaced only when contentJson is
                                // non-empty; otherwise the current list stays.
                                if (!TextUtils.isEmpty(contentJson)) {
                                    articleItemEntities.clear();
                                    articleItemEntities.addAll(JsonUtils.fromJsonToList2(contentJson, ArticleItemEntity.class));
                                }
                                if (!TextUtils.isEmpty(coverString)) {
                                    //加载封面
                                    CommonUtils.loadImag(PublishArticlesActivity.this, coverString, ivCover);
                                }
                                // A full refresh is needed because the whole list may have been
                                // replaced.
                                recyclerView.getAdapter().notifyDataSetChanged();

                            }
                        } else {
                            RxToast.info(JsonUtils.getErrorMessage(response.body()));
                        }
                    } else {
                        RxToast.info("抱歉,数据错误");
                    }
                }
            }
        };
        // The loading dialog is shown after the request starts, and both callbacks dismiss it.
        NetUtil.getInstance().teachArticleDetail(articalId, stringCallback);
        showLoding();

    }
}
