/*
 * Lets the user edit one profile field, named by the "field" Intent extra, either by typing or by
 * picking from a one-, two- or three-level option list. initData sets the title and hint and asks
 * the server, through getSelectDate, for the field's type, default and options. The reply decides
 * whether the text input or the picker is shown, and it fills mOne, mTwo and mThree. Each edit
 * writes code and calls initSure, which enables saving only when code is non-empty and differs
 * from oCode. Saving sends field and code, and back asks for confirmation while such a change is
 * unsaved.
 */
package com.cynodex.youshiyun.ui.action.own;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.lzy.okgo.model.Response;
import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.base.activity.BaseActivity;
import com.cynodex.youshiyun.databinding.ActivityUpdataUserDataBinding;
import com.cynodex.youshiyun.util.NetUtil.CallBack.NetCacheCallback;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NCNLBean;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NFieldBean;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NetCacheBean;
import com.cynodex.youshiyun.util.NetUtil.NetUtil;
import com.vondear.rxtool.RxDataTool;
import com.vondear.rxtool.RxKeyboardTool;
import com.vondear.rxtool.view.RxToast;

import java.util.ArrayList;
import java.util.List;

/**
 * bindingView, inherited from BaseActivity, gives access to the views of the
 * activity_updata_user_data layout.
 */
public class UpdataUserDataActivity extends BaseActivity<ActivityUpdataUserDataBinding> {
	/**
	 * Built only in a select-type server reply and null until then, which the select row's click
	 * handler checks before showing it.
	 */
	private OptionsPickerView mOptionsPickerView;
	/**
	 * mOne, mTwo and mThree are parallel picker columns in the server's order. mOne[i] is the
	 * label of top item i, mTwo[i] holds the labels of its children, and mThree[i][j] holds the
	 * labels of child j's children, so picker indices map straight back into the reply list.
	 */
	private List<String> mOne = new ArrayList<>();
	private List<List<String>> mTwo = new ArrayList<>();
	private List<List<List<String>>> mThree = new ArrayList<>();
	/**
	 * Text shown in the select row: the oldValue extra, or the label whose code matches the
	 * default (type 1), or the default itself (type 2).
	 */
	private String res;
	/**
	 * Read again when a picker is built inside the server reply, where it becomes the picker's
	 * title.
	 */
	private String title;
	/**
	 * The one-argument start writes the literal "field", which equals this key.
	 */
	private static final String KEY_Field = "field";
	private static final String KEY_oldValue = "oldValue";

	/**
	 * Static, but reset in onCreate, so each instance starts empty until a server reply or a
	 * user edit sets them. code is the value sent on save, and oCode is
	 * the server default it is compared with.
	 */
	private static String code = "";
	private static String oCode = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Without this reset, a value left by an earlier instance of this screen would count as an
		// unsaved change.
		code = "";
		oCode = "";
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_updata_user_data);
	}

	@Override
	protected void init() {
		initToolBar();
		initData();
	}

	@Override
	protected void onRefresh() {
		init();
	}

	private void initData() {
		// field must be non-null, because a String switch throws NullPointerException on null.
		String field = getIntent().getStringExtra(KEY_Field);
		String oldValue = getIntent().getStringExtra(KEY_oldValue);
		// An empty oldValue leaves res unchanged, so for types 1 and 2 it is replaced only by the
		// server reply.
		if (!RxDataTool.isEmpty(oldValue)) {
			res = oldValue;
		}
		//获取选择的数据
		getSelectDate(field);

		// This only sets the title and hint for known fields; which input is shown is decided
		// later by the reply's type. An unknown field keeps the layout's own text.
		switch (field) {
			case "name":
				title = "请输入用户名";
				bindingView.tvTitle.setText(title);
				bindingView.etInput.setHint("请输入用户名,最多20位字符");
				break;
			case "username":
				title = "请输入姓名";
				bindingView.tvTitle.setText(title);
				bindingView.etInput.setHint("请输入姓名,最多20位字符");
				break;
			case "sex":
				title = "请选择性别";
				bindingView.tvTitle.setText(title);
				break;
			case "national":
				title = "请选择名族";
				bindingView.tvTitle.setText(title);
				break;
			case "education":
				title = "请选择最高学历";
				bindingView.tvTitle.setText(title);
				break;
			case "finishschool":
				title = "请输入毕业院校";
				bindingView.tvTitle.setText(title);
				bindingView.etInput.setHint(title);
				break;
			case "professional":
				title = "请输入所学专业";
				bindingView.tvTitle.setText(title);
				bindingView.etInput.setHint(title);
				break;
			case "email":
				title = "请输入邮箱";
				bindingView.tvTitle.setText(title);
				bindingView.etInput.setHint(title);
				break;
			case "address":
				title = "请选择地区";
				bindingView.tvTitle.setText(title);
				break;
			case "school"://任教学校
				title = "请输入学校名称";
				bindingView.tvTitle.setText(title);
				bindingView.etInput.setHint(title);
				break;
			case "subject":
				title = "请选择任教学科";
				bindingView.tvTitle.setText(title);
				break;
			case "section":
				title = "请选择任教学段";
				bindingView.tvTitle.setText(title);
				break;
			case "teacherType":
				title = "请选择教师类别";
				bindingView.tvTitle.setText(title);
				break;
			case "station":
				title = "职称";
				bindingView.tvTitle.setText(title);
				break;
			case "hiredate":
				title = "请输入入职时间";
				bindingView.tvTitle.setText(title);
				bindingView.etInput.setHint("请输入入职时间（年-月-日格式输入)");
				break;
			case "telePhone":
				title = "请输入常用电话";
				bindingView.tvTitle.setText(title);
				bindingView.etInput.setHint(title);
				break;
			case "qq":
				title = "请输入QQ";
				bindingView.tvTitle.setText(title);
				bindingView.etInput.setHint(title);
				break;
			case "corpname":
				title = "请输入单位名称";
				bindingView.tvTitle.setText(title);
				bindingView.etInput.setHint(title);
				break;
			case "postcode":
				title = "请输入邮编";
				bindingView.tvTitle.setText(title);
				bindingView.etInput.setHint(title);
				break;
			case "post":
				title = "请输入职务";
				bindingView.tvTitle.setText(title);
				bindingView.etInput.setHint(title);
				break;
			case "personalprofile":
				title = "请输入个人简介";
				bindingView.tvTitle.setText(title);
				bindingView.etInput.setHint(title);
				// A profile text gets a taller box of at least six lines.
				bindingView.etInput.setMinLines(6);
				break;
			case "sectionsubject":
				title = "请选择学段学科";
				bindingView.tvTitle.setText(title);
				break;
		}
		// For type 0 this row is hidden, so only select types reach the picker.
		bindingView.llSelect.setOnClickListener(v -> {
			if (mOptionsPickerView != null) {
				mOptionsPickerView.show();
			} else {
				RxToast.warning("数据还在加载中，请稍后……");
			}
		});
		// The saving flag lives in this listener and blocks a second request while one is pending.
		// Both callbacks clear it, so the user can retry after a failure.
		bindingView.btnSave.setOnClickListener(new View.OnClickListener() {
			boolean saving = false;

			@Override
			public void onClick(View v) {
				if (!saving) {
					saving = true;
					ProgressDialog lDialog = new ProgressDialog(v.getContext());
					lDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
					lDialog.setTitle("数据保存中！");
					lDialog.show();
					// code is sent, not the shown label, so for select types the server gets the
					// option's code.
					NetUtil.getInstance().updateUserField(field, code, new NetCacheCallback<NetCacheBean<String>>() {
						@Override
						public void onNetCallErro(String errString) {
							saving = false;
							lDialog.dismiss();
							RxToast.error(errString);
						}

						@Override
						public void onSuccess(Response<NetCacheBean<String>> response) {
							saving = false;
							lDialog.dismiss();
							String lData = response.body().data;
							// Success is judged by the reply data containing "成功". Otherwise the
							// response message is shown and the screen stays open.
							if (!RxDataTool.isEmpty(lData) && lData.contains("成功")) {
								RxToast.info("保存成功！");
								finish();
							} else {
								RxToast.warning(response.message());
							}
						}
					});
				}
			}
		});
		// The button stays off until initSure sees a change.
		bindingView.btnSave.setEnabled(false);
	}

	/**
	 * Loads the field's options, then sets up text input (type 0), or a one-level (1), two-level
	 * (2) or three-level (3) picker. Any other type only shows the content view.
	 */
	public void getSelectDate(String field) {
		NetUtil.getInstance().userInfoSelectData(field, new NetCacheCallback<NetCacheBean<NFieldBean>>() {
			@Override
			public void onNetCallErro(String errString) {
				RxToast.error(errString);
				showError();
			}

			@SuppressLint("SetTextI18n")
			@Override
			public void onSuccess(Response<NetCacheBean<NFieldBean>> response) {
				showContentView();
				NFieldBean lData = response.body().data;
				if (!RxDataTool.isEmpty(lData)) {
					int lType = lData.getType();
					List<NCNLBean> lData1 = lData.getData();
					switch (lType) {
						case 0://输入
							// Concatenating with "" turns a null default into the text "null",
							// which the next check excludes.
							oCode = lData.getDefaultX() + "";
							if (!RxDataTool.isEmpty(oCode) && !oCode.equals("null")) {
								// setText runs before the watcher is added, so filling in the
								// default does not set code or enable saving.
								bindingView.etInput.setText(lData.getDefaultX() + "");
							}
							bindingView.llSelect.setVisibility(View.GONE);
							bindingView.etInput.setVisibility(View.VISIBLE);
							// code changes only through typing. For a default of "abc", typing
							// "abcd" enables save, and deleting the "d" again makes code equal
							// oCode and disables it.
							bindingView.etInput.addTextChangedListener(new TextWatcher() {
								@Override
								public void beforeTextChanged(CharSequence s, int start, int count, int after) {

								}

								@Override
								public void onTextChanged(CharSequence s, int start, int before, int count) {

								}

								@Override
								public void afterTextChanged(Editable s) {
									code = s.toString().trim();
									initSure();
								}
							});
							break;
						case 1://选择
							bindingView.etInput.setVisibility(View.GONE);
							RxKeyboardTool.hideSoftInput(UpdataUserDataActivity.this);
							oCode = lData.getDefaultX() + "";
							// If no option's code matches the default, res keeps the oldValue
							// extra, or null.
							for (NCNLBean lBean : lData1) {
								mOne.add(lBean.getPickerViewText());
								if (lBean.getCode().equals(oCode)) {
									res = lBean.getPickerViewText();
								}
							}
							bindingView.tvSlect.setText(res);
							mOptionsPickerView = new OptionsPickerBuilder(UpdataUserDataActivity.this, (options1, options2, options3, v) -> {
								// options1 indexes lData1 directly because mOne was built from it
								// in the same order.
								code = lData1.get(options1).getCode();
								bindingView.tvSlect.setText(lData1.get(options1).getName());
								initSure();
							}).setTitleText(title).build();
							mOptionsPickerView.setPicker(mOne);//一级选择器
							break;
						case 2://数据两级
							bindingView.etInput.setVisibility(View.GONE);
							RxKeyboardTool.hideSoftInput(UpdataUserDataActivity.this);
							// The default is used as display text only. oCode is not set here, so
							// any pick with a non-empty code enables save.
							res = (String) lData.getDefaultX();
							bindingView.tvSlect.setText(res);
							for (int i = 0; i < lData1.size(); i++) {
								NCNLBean lBean = lData1.get(i);
								List<String> ls = new ArrayList<>();
								List<NCNLBean> lList = lBean.getList();
								// A null child list still adds an empty ls, which keeps mTwo the
								// same length as mOne.
								if (lList != null) {
									for (int i1 = 0; i1 < lList.size(); i1++) {
										ls.add(lList.get(i1).getPickerViewText());
									}
								}
								mOne.add(lBean.getPickerViewText());
								mTwo.add(ls);
							}
							mOptionsPickerView = new OptionsPickerBuilder(UpdataUserDataActivity.this, (options1, options2, options3, v) -> {
								String res;
								// An item without children saves its own code. Otherwise the
								// child's code is saved and the labels are joined without a
								// separator, so "A" and "B" show as "AB".
								if (RxDataTool.isEmpty(lData1.get(options1).getList())) {
									res = lData1.get(options1).getPickerViewText();
									code = lData1.get(options1).getCode();
								} else {
									res = lData1.get(options1).getPickerViewText() + lData1.get(options1).getList().get(options2).getPickerViewText();
									code = lData1.get(options1).getList().get(options2).getCode();
								}
								bindingView.tvSlect.setText(res);
								initSure();
							}).setTitleText(title).build();
							mOptionsPickerView.setPicker(mOne, mTwo);//二级选择器
							break;
						case 3://数据三级
							bindingView.etInput.setVisibility(View.GONE);
							RxKeyboardTool.hideSoftInput(UpdataUserDataActivity.this);
							// Here res comes only from the oldValue extra.
							bindingView.tvSlect.setText(res);
							// "" placeholders keep each column as long as its parent level. A top
							// item without children gets [""] in mTwo and [[""]] in mThree, so
							// picker indices stay aligned.
							for (int i = 0; i < lData1.size(); i++) {
								NCNLBean lBean = lData1.get(i);
								List<NCNLBean> lList = lBean.getList();
								List<String> ls = new ArrayList<>();
								List<List<String>> lls = new ArrayList<>();
								if (!RxDataTool.isEmpty(lList)) {
									for (int i1 = 0; i1 < lList.size(); i1++) {
										NCNLBean llBean = lList.get(i1);
										List<NCNLBean> lList1 = llBean.getList();
										List<String> lss = new ArrayList<>();
										if (!RxDataTool.isEmpty(lList1)) {
											for (int i2 = 0; i2 < lList1.size(); i2++) {
												lss.add(lList1.get(i2).getPickerViewText());
											}
										} else {
											lss.add("");
										}
										lls.add(lss);
										ls.add(llBean.getPickerViewText());
									}
								} else {
									ls.add("");
									List<String> lss = new ArrayList<>();
									lss.add("");
									lls.add(lss);
								}
								mThree.add(lls);
								mTwo.add(ls);
								mOne.add(lBean.getPickerViewText());
							}
							mOptionsPickerView = new OptionsPickerBuilder(UpdataUserDataActivity.this, (options1, options2, options3, v) -> {
								String res;
								// Saves the code of the deepest level that exists and joins labels
								// with "/". Picking A, its child B and B's child C shows "A/B/C"
								// and saves C's code.
								if (!RxDataTool.isEmpty(lData1.get(options1).getList())) {
									if (!RxDataTool.isEmpty(lData1.get(options1).getList().get(options2).getList())) {
										code = lData1.get(options1).getList().get(options2).getList().get(options3).getCode();
										res = lData1.get(options1).getPickerViewText() + "/" +
												lData1.get(options1).getList().get(options2).getPickerViewText()
												+ "/" + lData1.get(options1).getList().get(options2).getList().get(options3).getPickerViewText();
									} else {
										code = lData1.get(options1).getList().get(options2).getCode();
										res = lData1.get(options1).getPickerViewText() + "/" + lData1.get(options1).getList().get(options2).getPickerViewText();
									}
								} else {
									code = lData1.get(options1).getCode();
									res = lData1.get(options1).getPickerViewText();
								}
								bindingView.tvSlect.setText(res);
								initSure();
							}).setTitleText(title).build();
							mOptionsPickerView.setPicker(mOne, mTwo, mThree);//三级选择器
							break;
					}
				} else {
					// A reply without data only shows its message and leaves the form as the
					// layout set it.
					RxToast.warning(response.message());
				}
			}
		});
	}

	@Override
	public void onBackPressed() {
		// The test matches initSure. With an unsaved change, the positive button "取消" closes only
		// the dialog, while the negative "确定" leaves the screen.
		if (!RxDataTool.isEmpty(code) && !code.equals(oCode)) {
			bindingView.btnSave.setEnabled(true);
			AlertDialog.Builder lBuilder = new AlertDialog.Builder(this);
			lBuilder.setPositiveButton("取消", (dialog, which) -> dialog.cancel());
			lBuilder.setNegativeButton("确定", (dialog, which) -> {
				dialog.cancel();
				finish();
			});
			lBuilder.setTitle("提示：");
			lBuilder.setMessage("数据未保存，确认返回？");
			lBuilder.create().show();
		} else {
			finish();
		}
	}

	/**
	 * Called after every edit. Non-empty code that differs from the server default enables save,
	 * so re-entering the default or clearing the input disables it again.
	 */
	private void initSure() {
		if (!RxDataTool.isEmpty(code) && !code.equals(oCode)) {
			bindingView.btnSave.setEnabled(true);
		} else {
			bindingView.btnSave.setEnabled(false);
		}
	}

	private void initToolBar() {
		Toolbar lToolBar = bindingView.toolBar;
		setSupportActionBar(lToolBar); //设置toolbar
		ActionBar lActionBar = getSupportActionBar();
		if (lActionBar != null) {
			lActionBar.setDisplayHomeAsUpEnabled(true);
			lActionBar.setDisplayShowTitleEnabled(false);
		}
		// The toolbar's up arrow goes through onBackPressed, so it gets the same unsaved-change
		// confirmation.
		lToolBar.setNavigationOnClickListener(v -> onBackPressed());
	}

	/**
	 * 启动这个Activity的Intent
	 */
	public static void start(Context context, String field) {
		// No oldValue extra is set, so res gets its value only from the server reply.
		Intent starter = new Intent(context, UpdataUserDataActivity.class);
		starter.putExtra("field", field);
		context.startActivity(starter);
	}

	/**
	 * 启动这个Activity的Intent
	 */
	public static void start(Context context, String field, String oValue) {
		// oValue is shown in the select row until the reply gives a label for the default.
		Intent starter = new Intent(context, UpdataUserDataActivity.class);
		starter.putExtra(KEY_Field, field);
		starter.putExtra(KEY_oldValue, oValue);
		context.startActivity(starter);
	}
}
