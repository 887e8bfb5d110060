/*
 * Screen for editing one piece of text in the publish flow, which hands the text back to the
 * caller as a result. onCreate reads the "isTitle" mode and an optional "text" extra, then
 * initView uses both to set the hint, the heading, the 30-character limit and any prefill. On
 * commit, non-empty text goes back under "text": unchanged in title mode, otherwise passed through
 * CommonUtils.textToHtml. In body mode the prefill turns line breaks into <br> tags and renders
 * them with Html.fromHtml, so the body is edited as styled text.
 */
package com.cynodex.youshiyun.ui.action.publish;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.base.activity.ShiYunBaseActivity;
import com.cynodex.youshiyun.util.CommonUtils;
import com.vondear.rxtool.view.RxToast;

public class EditActivity extends ShiYunBaseActivity {

    //isTitle,1为标题
    private int isTitle;
    /**
     * Stays null when no "text" extra is given, and initView then skips the prefill.
     */
    private String content;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.publish_articles_edit_layout);
        ButterKnife.bind(this);

        // Any value other than 1, including the default 0 when the extra is absent, selects body
        // mode.
        isTitle=getIntent().getIntExtra("isTitle",0);
        if (getIntent().hasExtra("text")){
            content=getIntent().getStringExtra("text");
        }
        // Must run after the extras are read, because initView branches on isTitle and content.
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R.id.tv_commit)
    public void onViewClicked() {
        // Only fully empty input is rejected; whitespace alone still counts as content.
        if (TextUtils.isEmpty(etContent.getText())){
            RxToast.info("您还未输入内容");
        }else{
            Intent intent=new Intent();
            if (isTitle==1){
                intent.putExtra("text",etContent.getText().toString());
            }else{
                intent.putExtra("text",CommonUtils.textToHtml(etContent.getText().toString()));
            }

            // The caller receives result code 0 with the edited text in the "text" extra.
            setResult(0,intent);
            finish();
        }
    }

    private void initView(){
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (isTitle==1){
            etContent.setHint("输入标题(最多30个字)");
            // The limit counts chars, so a 30-character title is accepted and a 31st keystroke is
            // dropped.
            InputFilter[] filters = {new InputFilter.LengthFilter(30)};//30个字符
            etContent.setFilters(filters);
            tvTitle.setText("编辑标题");
        }else{
            etContent.setHint("输入文字");
            tvTitle.setText("编辑内容");

        }
        if (!TextUtils.isEmpty(content)){
            if (isTitle==1){
                etContent.setText(content);
            }else{
                // "\r\n" is replaced first so that the "\n" pass cannot leave a stray "\r":
                // "a\r\nb" becomes "a<br />b", not "a\r<br>b".
                content=content.replace("\r\n", "<br />");
                content=content.replace("\n", "<br>");
                etContent.setText(Html.fromHtml(content));
            }
        }
    }
}
