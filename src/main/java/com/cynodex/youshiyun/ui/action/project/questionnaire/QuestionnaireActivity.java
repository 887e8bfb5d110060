/*
 * Shows one questionnaire, lets the user answer it, and submits the answers. getThemeList fetches
 * the questionnaire details. Its success callback stores them, and then initView and setView build
 * one block per question: a radio group for single choice, independent checkboxes for multiple
 * choice, or a text field for free answers. Every widget listener writes into the shared hashMap
 * and then calls detection to enable or disable the commit button. commitAnswer serialises the
 * map's values to JSON, submits them, and on success opens the read-only view screen with the same
 * extras.
 */
package com.cynodex.youshiyun.ui.action.project.questionnaire;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.View.MyRadioGroup;
import com.cynodex.youshiyun.base.activity.ShiYunBaseActivity;
import com.cynodex.youshiyun.bean.QuestionAnswerBean;
import com.cynodex.youshiyun.bean.QuestionBean;
import com.cynodex.youshiyun.bean.QuestionDetailsBean;
import com.cynodex.youshiyun.bean.QuestionItemBean;
import com.cynodex.youshiyun.util.CommonUtils;
import com.cynodex.youshiyun.util.JsonUtils;
import com.cynodex.youshiyun.util.NetUtil.CallBack.NetCacheCallback;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NetCacheBean;
import com.cynodex.youshiyun.util.NetUtil.NetUtil;
import com.vondear.rxtool.RxBarTool;
import com.vondear.rxtool.view.RxToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Answers live only in hashMap while the screen is open. The question views are created at run
 * time after the network reply, so llQuestion is empty until then.
 */
public class QuestionnaireActivity extends ShiYunBaseActivity {
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_details)
    TextView tvDetails;
    @BindView(R.id.ll_question)
    LinearLayout llQuestion;
    @BindView(R.id.tv_commit)
    Button tvCommit;
    /**
     * Holds the current answers. Single-choice and text answers are keyed by themeId, so each such
     * question has at most one entry. Multiple-choice answers are keyed by option id, so one
     * question can own several entries; each still carries its themeId, which is what detection
     * matches on.
     */
    private HashMap<String, QuestionAnswerBean> hashMap;
    private QuestionDetailsBean questionDetailsBean;
    /**
     * Theme type codes that the switches in dataSet and setView compare against getThemeType.
     */
    private final String SINGLE = "S";//单选
    private final String MULTIPLE = "M";//多选
    private final String QUESTION = "A";//问答
    private String drawerId;
    private int roleType;
    /**
     * Blocks a second submit while one request is in flight; both submit callbacks clear it again.
     */
    private boolean isCommit = false;
    /**
     * Maps option id to that option's extra-text field. It is filled only by getSingle, so the
     * shared radio-group listener can reach the field of whichever option was checked.
     */
    private HashMap<String, EditText> editTextHashMap;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.questionnaire_activity_layout);
        ButterKnife.bind(this);
        hashMap = new HashMap<>();
        editTextHashMap = new HashMap<>();
        // The toolbar back arrow closes the screen without saving anything.
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        drawerId = getIntent().getStringExtra("drawerId");
        // Falls back to 6 when the caller passes no roleType. The value goes both to the fetch and
        // to the screen opened after a successful submit.
        roleType = getIntent().getIntExtra("roleType", 6);
        // The question views are built later, inside the fetch callback, not here.
        getThemeList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R.id.tv_commit)
    public void onViewClicked() {
        // Passes only when every question has at least one entry in hashMap.
        if (detection()) {
            commitAnswer();
        } else {
            RxToast.info("请将问卷填写完整");
        }
    }

    /**
     * Seeds hashMap from a previous submission, so an answered questionnaire passes detection
     * without any input. Keys follow the same scheme as the listeners. For example, a
     * multiple-choice theme T1 with saved options 3 and 5 gives keys "3" and "5", both carrying
     * themeId T1. Saved answers whose themeId matches no theme are ignored.
     */
    private void dataSet() {
        if (!TextUtils.isEmpty(questionDetailsBean.getAnswerJson())) {
            List<QuestionAnswerBean> list = JsonUtils.fromJsonToList2
                    (questionDetailsBean.getAnswerJson(), QuestionAnswerBean.class);
            for (QuestionBean questionBean : questionDetailsBean.getThemeList()) {
                for (QuestionAnswerBean questionAnswerBean : list) {
                    if (questionAnswerBean.getThemeId().equals(questionBean.getThemeId())) {
                        switch (questionBean.getThemeType()) {
                            case SINGLE:
                                hashMap.put(questionAnswerBean.getThemeId(), questionAnswerBean);
                                break;
                            case MULTIPLE:
                                hashMap.put(questionAnswerBean.getContent(), questionAnswerBean);
                                break;
                            case QUESTION:
                                hashMap.put(questionAnswerBean.getThemeId(), questionAnswerBean);
                                break;
                            default:
                                break;
                        }
                    }
                }
            }
        }
    }

    /**
     * 初始化页面
     */
    private void initView() {
        RxBarTool.transparencyBar(this);
        CommonUtils.changeBarTextColor(this, true);
        // Header fields and prior answers are applied only once the details have arrived.
        if (questionDetailsBean != null) {
            tvTitle.setText(questionDetailsBean.getTitle());
            tvDetails.setText(questionDetailsBean.getDescription());
            if (!TextUtils.isEmpty(questionDetailsBean.getAvater())) {
                CommonUtils.loadHeadImag(this, questionDetailsBean.getAvater(), ivHead);
            } else {
                ivHead.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.default_head));
            }
            tvName.setText(questionDetailsBean.getCreator());
            tvTime.setText(questionDetailsBean.getCreateDate());
            // Here isAnswer 1 means the user answered earlier: commit starts enabled and the map
            // is seeded. Otherwise commit stays disabled until the listeners make detection pass.
            if (questionDetailsBean.getIsAnswer() == 1) {
                tvCommit.setEnabled(true);
                dataSet();
            } else {
                tvCommit.setEnabled(false);
            }

        }
    }

    /**
     * Inflates one item per question in list order and appends it to llQuestion. A theme type
     * other than S, M or A gets a title with an empty label and no answer widgets.
     */
    private void setView(List<QuestionBean> questionBeans) {
        if (questionBeans != null) {
            for (QuestionBean questionBean : questionBeans) {
                View view = LayoutInflater.from(this).inflate(R.layout.question_item_layout, null);
                TextView tvNum = view.findViewById(R.id.tv_position);
                // The number is turned into a string because TextView.setText(int) would treat an
                // int as a resource id.
                tvNum.setText(questionBean.getNum() + "");
                String typeName = "";
                switch (questionBean.getThemeType()) {
                    case SINGLE:
                        typeName = "单选";
                        LinearLayout radioLayout = view.findViewById(R.id.ll_answers);
                        radioLayout.addView(getRadioGroup(questionBean.getThemeId(), questionBean.getOptions()));
                        break;
                    case MULTIPLE:
                        typeName = "多选";
                        LinearLayout linearLayout = view.findViewById(R.id.ll_answers);
                        setMview(questionBean.getThemeId(), linearLayout, questionBean.getOptions());
                        break;
                    case QUESTION:
                        typeName = "问答";
                        LinearLayout linear = view.findViewById(R.id.ll_answers);
                        linear.addView(getEditText(questionBean));
                        break;
                    default:
                        break;
                }
                TextView tvTitle = view.findViewById(R.id.tv_title);
                // The type label is appended in brackets; for example, content "Age" with type S
                // shows "Age(单选)".
                tvTitle.setText(questionBean.getContent() + "(" + typeName + ")");
                llQuestion.addView(view);
            }
        }
    }

    /**
     * 获取一个EditText
     *
     * @return
     */
    private EditText getEditText(QuestionBean questionBean) {
        // The prefilled text is set before the watcher is attached, so it does not fire the
        // watcher. The seeded entry from dataSet already covers it.
        EditText editText = new EditText(this);
        if (questionDetailsBean != null && questionDetailsBean.getIsAnswer() == 1) {
            editText.setText(questionBean.getAnswer());
        }
        LinearLayout.LayoutParams editParams = new LinearLayout.LayoutParams
                (LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
        editText.setMinHeight(getResources().getDimensionPixelSize(R.dimen.henry_height));
        // The padding is in raw pixels, while setTextSize(16) is in scaled pixels.
        editText.setPadding(20, 10, 10, 10);
        editText.setGravity(Gravity.TOP);
        editText.setTextSize(16);
        editText.setBackground(ContextCompat.getDrawable(this, R.drawable.common_e7e7e7_stroke_bg));
        editText.setLayoutParams(editParams);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty text replaces the entry for this question with the full current text.
                // Clearing the field removes the entry, so detection fails and commit is disabled
                // again.
                if (!TextUtils.isEmpty(editText.getText())) {
                    QuestionAnswerBean questionAnswerBean = new QuestionAnswerBean();
                    questionAnswerBean.setContent(editText.getText().toString());
                    questionAnswerBean.setThemeId(questionBean.getThemeId());
                    hashMap.put(questionBean.getThemeId(), questionAnswerBean);
                } else {
                    if (hashMap.containsKey(questionBean.getThemeId())) {
                        hashMap.remove(questionBean.getThemeId());
                    }
                }
                if (detection()) {
                    tvCommit.setEnabled(true);
                } else {
                    tvCommit.setEnabled(false);
                }
            }
        });
        return editText;
    }

    /**
     * 设置多选
     *
     * @param linearLayout
     * @param questionItemBeans
     */
    private void setMview(String quetionId, LinearLayout linearLayout,
                          List<QuestionItemBean> questionItemBeans) {
        // Each option becomes its own checkbox row inside the item's answer layout, with no group
        // around them, so any number can be checked at once.
        if (questionItemBeans != null) {
            for (QuestionItemBean questionItemBean : questionItemBeans) {
                View view = getBoxView(LayoutInflater.from(this)
                                .inflate(R.layout.question_multiple_layout, null),
                        quetionId, questionItemBean);
                if (view != null) {
                    linearLayout.addView(view);
                }
            }
        }
    }

    /**
     * 获取单选
     *
     * @param questionItemBeans
     * @return
     */
    private MyRadioGroup getRadioGroup(String quetionId, List<QuestionItemBean> questionItemBeans) {
        // A single MyRadioGroup receives one row per option from getSingle, so only one option per
        // question is checked.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        MyRadioGroup radioGroup = new MyRadioGroup(this);
        radioGroup.setLayoutParams(layoutParams);
        if (questionItemBeans != null) {
            for (QuestionItemBean questionItemBean : questionItemBeans) {
                getSingle(radioGroup, quetionId, questionItemBean);
            }
        }
        return radioGroup;
    }

    /**
     * 设置单选
     */
    private void getSingle(MyRadioGroup radioGroup,
                           String questionId, QuestionItemBean questionItemBean) {
        View view = LayoutInflater.from(this).inflate(R.layout.question_single_layout, null);
        LinearLayout.LayoutParams linearLayout = new LinearLayout.LayoutParams
                (LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The bottom margin spaces the option rows apart.
        linearLayout.setMargins(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.scoundPadding));
        view.setLayoutParams(linearLayout);
        final EditText editText = view.findViewById(R.id.et_content);
        // The extra-text field stays disabled until its option is checked. It is shown only for
        // options with hasAdditional 1.
        editText.setEnabled(false);
        // Registered under the option id so the group listener can find this field when this
        // option becomes checked.
        editTextHashMap.put(questionItemBean.getOptionId(), editText);
        if (questionItemBean.getHasAdditional() == 1) {
            editText.setVisibility(View.VISIBLE);
        } else {
            editText.setVisibility(View.GONE);
        }
        final CompoundButton radioButton = view.findViewById(R.id.radio_btn);
        // The tag carries the option bean so the group listener can tell which option was checked.
        radioButton.setTag(questionItemBean);
        try {
            // The option id becomes the button's view id when it parses as an int. A non-numeric
            // id only prints the trace and keeps the inflated id.
            radioButton.setId(Integer.parseInt(questionItemBean.getOptionId()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        radioButton.setText(questionItemBean.getOptionContent());
        // Prior state is applied before any listener is attached, so prefilling does not write
        // into hashMap.
        if (questionDetailsBean != null && questionDetailsBean.getIsAnswer() == 1) {
            editText.setText(questionItemBean.getAdditionalContent());
            if (questionItemBean.getIsChecked() == 1) {
                radioButton.setChecked(true);
            } else {
                radioButton.setChecked(false);
            }
        }
        radioGroup.setMyCheackListner(new MyRadioGroup.MyCheackListner() {
            @Override
            public void cheackChange(CompoundButton buttonView, boolean isCheack) {
                // Drops the previous selection for this question first. That option's text field
                // is made unfocusable so it stops taking input.
                if (hashMap.containsKey(questionId)) {
                    String optionId = hashMap.get(questionId).getContent();
                    if (editTextHashMap.containsKey(optionId)) {
                        EditText editText = editTextHashMap.get(optionId);
                        editText.setFocusable(false);
                    }
                    hashMap.remove(questionId);
                }
                QuestionItemBean cheackQuestionItemBean = (QuestionItemBean) buttonView.getTag();
                if (cheackQuestionItemBean != null) {
                    QuestionAnswerBean questionAnswerBean = new QuestionAnswerBean();
                    questionAnswerBean.setContent(cheackQuestionItemBean.getOptionId());
                    // Extra text is included only when the checked option's field is visible and
                    // non-empty; otherwise an empty string is sent.
                    if (editTextHashMap.containsKey(cheackQuestionItemBean.getOptionId()) &&
                            editTextHashMap.get(cheackQuestionItemBean.getOptionId()).getVisibility() == View.VISIBLE
                            && !TextUtils.isEmpty(editTextHashMap.get(cheackQuestionItemBean.getOptionId()).getText())) {
                        questionAnswerBean
                                .setAdditionalContent(editTextHashMap.get(cheackQuestionItemBean.getOptionId()).getText().toString());
                    } else {
                        questionAnswerBean.setAdditionalContent("");
                    }
                    questionAnswerBean.setThemeId(questionId);
                    hashMap.put(questionId, questionAnswerBean);
                    // The group keeps only the last row's listener, so the checked option's own
                    // field is looked up rather than the captured one.
                    editTextHashMap.get(cheackQuestionItemBean.getOptionId()).setEnabled(true);
                    // setFocusableInTouchMode(true) also makes the view focusable again, undoing
                    // setFocusable(false) from an earlier deselection of this option.
                    editTextHashMap.get(cheackQuestionItemBean.getOptionId()).setFocusableInTouchMode(true);
                    if (detection()) {
                        tvCommit.setEnabled(true);
                    } else {
                        tvCommit.setEnabled(false);
                    }
                }
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing in an option's field records that option, with the current text, as the
                // question's single answer, replacing any entry under the same themeId.
                QuestionAnswerBean questionAnswerBean = new QuestionAnswerBean();
                questionAnswerBean.setContent(questionItemBean.getOptionId());
                if (!TextUtils.isEmpty(editText.getText())) {
                    questionAnswerBean.setAdditionalContent(editText.getText().toString());
                } else {
                    questionAnswerBean.setAdditionalContent("");
                }
                questionAnswerBean.setThemeId(questionId);
                hashMap.put(questionId, questionAnswerBean);
                if (detection()) {
                    tvCommit.setEnabled(true);
                } else {
                    tvCommit.setEnabled(false);
                }
            }
        });
        radioGroup.addView(view);
    }

    /**
     * Wires one multiple-choice row; the inflated view is returned for setMview to add. Unlike
     * single choice, the entry key is the option id, so options on the same question never
     * overwrite each other.
     */
    private View getBoxView(View view,
                            String questionId, QuestionItemBean questionItemBean) {
        LinearLayout.LayoutParams linearLayout = new LinearLayout.LayoutParams
                (LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayout.setMargins(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.scoundPadding));
        view.setLayoutParams(linearLayout);
        final EditText editText = view.findViewById(R.id.et_content);
        // Disabled until its checkbox is checked; the check listener toggles it.
        editText.setEnabled(false);
        if (questionItemBean.getHasAdditional() == 1) {
            editText.setVisibility(View.VISIBLE);
        } else {
            editText.setVisibility(View.GONE);
        }
        final CompoundButton radioButton = view.findViewById(R.id.radio_btn);
        radioButton.setText(questionItemBean.getOptionContent());
        // Prior state is set before the check listener exists, so restoring old answers leaves
        // hashMap as dataSet built it.
        if (questionDetailsBean != null && questionDetailsBean.getIsAnswer() == 1) {
            editText.setText(questionItemBean.getAdditionalContent());
            if (questionItemBean.getIsChecked() == 1) {
                radioButton.setChecked(true);
            } else {
                radioButton.setChecked(false);
            }
        }
        radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    QuestionAnswerBean questionAnswerBean = new QuestionAnswerBean();
                    questionAnswerBean.setContent(questionItemBean.getOptionId());
                    if (editText.getVisibility() == View.VISIBLE
                            && !TextUtils.isEmpty(editText.getText())) {
                        questionAnswerBean.setAdditionalContent(editText.getText().toString());
                    } else {
                        questionAnswerBean.setAdditionalContent("");
                    }
                    questionAnswerBean.setThemeId(questionId);
                    // Keyed by option id so each checked option keeps its own entry. Unchecking
                    // removes only that option's entry, and the question stays answered while
                    // another of its options is checked.
                    hashMap.put(questionItemBean.getOptionId(), questionAnswerBean);
                    editText.setEnabled(true);
                } else {
                    if (hashMap.containsKey(questionItemBean.getOptionId())) {
                        hashMap.remove(questionItemBean.getOptionId());
                    }
                    editText.setEnabled(false);
                }
                if (detection()) {
                    tvCommit.setEnabled(true);
                } else {
                    tvCommit.setEnabled(false);
                }
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Rewrites this option's entry with the current text on every edit; an emptied
                // field stores an empty string instead of removing the entry.
                QuestionAnswerBean questionAnswerBean = new QuestionAnswerBean();
                questionAnswerBean.setContent(questionItemBean.getOptionId());
                if (!TextUtils.isEmpty(editText.getText())) {
                    questionAnswerBean.setAdditionalContent(editText.getText().toString());
                } else {
                    questionAnswerBean.setAdditionalContent("");
                }
                questionAnswerBean.setThemeId(questionId);
                hashMap.put(questionItemBean.getOptionId(), questionAnswerBean);
                if (detection()) {
                    tvCommit.setEnabled(true);
                } else {
                    tvCommit.setEnabled(false);
                }
            }
        });
        return view;
    }

    /**
     * 监测是否所有题都添加到hashMap
     */
    private boolean detection() {
        // Copies the map values, then for each theme scans all answers for a matching themeId. It
        // stops at the first theme with none. For example, themes T1 and T2 with only T1 entries
        // give false. Missing details or a missing theme list shows a toast and returns false.
        boolean canCommit = true;
        List<QuestionAnswerBean> list = new ArrayList<>(hashMap.values());
        if (questionDetailsBean != null && questionDetailsBean.getThemeList() != null) {
            for (QuestionBean qeustionBean : questionDetailsBean.getThemeList()) {
                boolean noAnswer = true;
                for (QuestionAnswerBean questionAnswerBean : list) {
                    if (qeustionBean.getThemeId().equals(questionAnswerBean.getThemeId())) {
                        noAnswer = false;
                    }
                }
                if (noAnswer) {
                    canCommit = false;
                    break;
                }
            }
            return canCommit;
        } else {
            RxToast.info("抱歉,数据出错");
            return false;
        }
    }

    /**
     * 获取详情的问题列表
     */
    private void getThemeList() {
        // Both callbacks do nothing when the activity is already finishing, so no views are
        // touched on a closing screen.
        NetCacheCallback<NetCacheBean<QuestionDetailsBean>> cacheCallback = new
                NetCacheCallback<NetCacheBean<QuestionDetailsBean>>() {
                    @Override
                    public void onNetCallErro(String errString) {
                        if (!isFinishing()) {
                            dissmissLoding();
                            RxToast.info("抱歉,服务器异常");
                        }
                    }

                    @Override
                    public void onSuccess(Response<NetCacheBean<QuestionDetailsBean>> response) {
                        if (!isFinishing()) {
                            dissmissLoding();
                            if (response != null && response.body() != null) {
                                if (response.body().code == 200) {
                                    // Stored before initView and setView run, because both read it
                                    // to decide whether to prefill earlier answers.
                                    questionDetailsBean = response.body().data;
                                    if (response.body().getData() != null && response.body().getData().getThemeList() != null) {
                                        // initView runs first so hashMap is seeded and the commit
                                        // state set before the question views exist.
                                        initView();
                                        setView(response.body().getData().getThemeList());
                                    }
                                } else {
                                    RxToast.info(response.body().message);
                                }
                            } else {
                                RxToast.info("抱歉,数据器异常");
                            }
                        }
                    }
                };
        NetUtil.getInstance().getThemeList(drawerId, roleType, cacheCallback);
        // The loading indicator appears after the request is queued; each callback path dismisses
        // it.
        showLoding();
    }

    /**
     * 提交答案
     */
    private void commitAnswer() {
        if (isCommit == false) {
            NetCacheCallback<NetCacheBean<Object>> cacheCallback = new
                    NetCacheCallback<NetCacheBean<Object>>() {
                        @Override
                        public void onNetCallErro(String errString) {
                            if (!isFinishing()) {
                                isCommit = false;
                                RxToast.info("抱歉,服务器异常");
                                dissmissLoding();
                            }
                        }

                        @Override
                        public void onSuccess(Response<NetCacheBean<Object>> response) {
                            if (!isFinishing()) {
                                dissmissLoding();
                                isCommit = false;
                                if (response != null && response.body() != null) {
                                    if (response.body().code == 200) {
                                        RxToast.info("提交成功");
                                        // On success the read-only screen opens with the same
                                        // drawerId and roleType, and this screen is closed.
                                        Intent intent = new Intent(QuestionnaireActivity.this, QuestionnaireViweActivity.class);
                                        intent.putExtra("drawerId", drawerId);
                                        intent.putExtra("roleType", roleType);
                                        startActivity(intent);
                                        finish();
                                    } else {
                                        RxToast.info(response.body().message);
                                    }
                                } else {
                                    RxToast.info("抱歉,提交出错");
                                }
                            }
                        }
                    };
            // Every map value goes into one flat list, so a multiple-choice question contributes
            // one element per checked option.
            List<QuestionAnswerBean> list = new ArrayList<>(hashMap.values());
            String answer = JsonUtils.toJson(list);
            NetUtil.getInstance().submitQuestion(answer, questionDetailsBean.getQuestionnaireId(), cacheCallback);
            // Set after the request is sent; until a callback clears it, further taps on commit do
            // nothing.
            isCommit = true;
            showLoding();
        }

    }
}
