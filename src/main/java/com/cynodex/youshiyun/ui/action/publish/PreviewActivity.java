/*
 * Shows a read-only preview of an article and submits it. getData copies title, cover,
 * htmlContent, jsonContent and articalId from the intent, then initView shows the title, the
 * cached user's name and the HTML body through RichText. On commit, jsonContent is parsed into
 * ArticleItemEntity items, items with neither content nor image are dropped, and the rest are sent
 * with the cover, the title and the cached user's device code and id through
 * NetUtil.submitTeachArticle. isCommitData blocks repeat submissions while a request is pending.
 * The callbacks clear it, and on code 200 the callback posts a PUSH_ARTICAL_SUSESS event, opens
 * any returned URL and closes the screen.
 */
package com.cynodex.youshiyun.ui.action.publish;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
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
import com.cynodex.youshiyun.View.richtext.RichText;
import com.cynodex.youshiyun.View.webview.WebViewActivity;
import com.cynodex.youshiyun.base.activity.ShiYunBaseActivity;
import com.cynodex.youshiyun.bean.ArticleItemEntity;
import com.cynodex.youshiyun.bean.BaseEventBean;
import com.cynodex.youshiyun.util.JsonUtils;
import com.cynodex.youshiyun.util.NetUtil.CallBack.NetCacheCallback;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NetCacheBean;
import com.cynodex.youshiyun.util.NetUtil.NetUtil;
import com.vondear.rxtool.view.RxToast;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PreviewActivity extends ShiYunBaseActivity {


    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.tv_content)
    RichText tvContent;
    @BindView(R.id.tv_modify)
    TextView tvModify;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;


    /**
     * Set only by getData; each stays null when its extra is missing.
     */
    private String title;
    private String cover;
    private String htmlContent;
    private String jsonContent;
    private String articalId;

    //是否已经提交数据了
    private boolean isCommitData = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.preview_artical_layout);
        ButterKnife.bind(this);
        getData();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void getData() {
        if (getIntent().hasExtra("title")) {
            title = getIntent().getStringExtra("title");
        }
        if (getIntent().hasExtra("cover")) {
            cover = getIntent().getStringExtra("cover");
        }
        if (getIntent().hasExtra("htmlContent")) {
            htmlContent = getIntent().getStringExtra("htmlContent");
        }

        if (getIntent().hasExtra("jsonContent")) {
            jsonContent = getIntent().getStringExtra("jsonContent");
        }
        // Unlike the others, this read has no hasExtra check, so a missing id arrives as null and
        // is passed to submitTeachArticle as is.
        articalId = getIntent().getStringExtra("articalId");
    }

    @OnClick({R.id.tv_commit, R.id.tv_modify})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:
                commitData();
                break;
            case R.id.tv_modify:
                // Closes the preview without submitting anything.
                finish();
                break;
        }

    }

    private void initView() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText(title);
        // The name is set only when a cached user exists; otherwise the layout's own text stays.
        if (AppApplication.getInstance().getCacheUserDate() != null) {
            name.setText(AppApplication.getInstance().getCacheUserDate().getUsername());
        }

        tvContent.setRichText(this, htmlContent);

    }


    private void commitData() {
        // A second tap while a request is pending does nothing, which prevents a duplicate
        // article.
        if (!isCommitData) {
            NetCacheCallback<NetCacheBean<String>> callback = new NetCacheCallback<NetCacheBean<String>>() {

                @Override
                public void onSuccess(Response<NetCacheBean<String>> response) {
                    // A response that arrives while the screen is finishing is ignored entirely,
                    // including the flag reset, since this instance is going away.
                    if (!isFinishing()) {
                        isCommitData = false;
                        dissmissLoding();
                        if (response != null && response.body() != null) {
                            // Only code 200 counts as success; any other code shows the server's
                            // own message.
                            if (response.body().code == 200) {
                                RxToast.info("发布成功");
                                // Notifies subscribers on the default EventBus that an article was
                                // published.
                                BaseEventBean baseEventBean = new BaseEventBean(BaseEventBean.EventType.PUSH_ARTICAL_SUSESS);
                                EventBus.getDefault().post(baseEventBean);
                                // When the server returns non-empty data, it is opened in
                                // WebViewActivity with the article title before this screen
                                // finishes.
                                if (!TextUtils.isEmpty(response.body().getData())) {
                                    if (AppApplication.getInstance().getCacheUserDate() != null) {
                                        WebViewActivity.loadUrl(PreviewActivity.this, response.body().data,title);
                                    } else {
                                        WebViewActivity.loadUrl(PreviewActivity.this,response.body().data,title);
                                    }
                                }
                                finish();
                            } else {
                                RxToast.info(response.body().message);
                            }
                        } else {
                            RxToast.info("抱歉,数据出错");
                        }
                    }

                }

                @Override
                public void onNetCallErro(String errString) {
                    if (!isFinishing()) {
                        dissmissLoding();
                        RxToast.info("抱歉,数据出错");
                        isCommitData = false;
                    }
                }
            };
            // Example: three parsed items where the second has empty content and no image; the
            // second is removed and two are submitted.
            List<ArticleItemEntity> entityList = JsonUtils.fromJsonToList(jsonContent, ArticleItemEntity.class);
            if (entityList.size() > 0) {
                // Empty items are collected first and removed afterwards, because removing inside
                // the for-each would throw ConcurrentModificationException.
                List<ArticleItemEntity> delectList = new ArrayList<ArticleItemEntity>();
                for (ArticleItemEntity entity : entityList) {
                    if (TextUtils.isEmpty(entity.getContent()) && TextUtils.isEmpty(entity.getImage())) {
                        delectList.add(entity);
                    }
                }
                if (delectList.size() > 0) {
                    entityList.removeAll(delectList);
                }
            }
            // Without a cached user, both values are sent as empty strings.
            String mac = "";
            String userId = "";
            if (AppApplication.getInstance().getCacheUserDate() != null) {
                mac = AppApplication.getInstance().getCacheUserDate().getDeviceCode();
                // Concatenating with "" turns the id into a string, whatever its type.
                userId = AppApplication.getInstance().getCacheUserDate().getUserId() + "";
            }
            NetUtil.getInstance().submitTeachArticle(articalId, mac, JsonUtils.toJson(entityList), cover, title, userId, callback);
            // Both are set after the request is dispatched; the callbacks dismiss the loading
            // dialog and clear the flag again.
            showLoding();
            isCommitData = true;
        }
    }


}
