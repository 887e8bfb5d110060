/*
 * Edits the expert section of a preparation: a title field above a list of expert rows, with an
 * add button and a link to the learning-needs screen. The data arrives through LoadeExpet, which
 * PreStudyFragment calls after each fetch, and is kept in mExpert. It fills the views at once if
 * they exist, or later when onActivityCreated runs. Deleting a row, or saving the title through
 * Sava, calls the server and then has PreStudyFragment reload, which sends fresh data back through
 * LoadeExpet. The static instance keeps one fragment shared between these callers until it is
 * destroyed.
 */
package com.cynodex.youshiyun.ui.action.prestudy;

import android.annotation.SuppressLint;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.databinding.FragmentPrePsttingBinding;
import com.cynodex.youshiyun.util.CommonUtils;
import com.cynodex.youshiyun.util.NetUtil.CallBack.NetCacheCallback;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NetCacheBean;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NpreExpert;
import com.cynodex.youshiyun.util.NetUtil.NetUtil;
import com.vondear.rxtool.view.RxToast;

import java.util.ArrayList;
import java.util.List;

public class PreSettingPFragment extends Fragment {
    private FragmentPrePsttingBinding bindingView;
    /**
     * Shared fragment handed out by getInstance; onDestroy clears it so the next call builds a new
     * one.
     */
    private static PreSettingPFragment instance;

    /**
     * The one PreSettingFragment shows: PreStudyFragment hands it the experts and PrepActivity's
     * tick saves through this same call; a new one once that is destroyed.
     */
    public static PreSettingPFragment getInstance() {
        if (instance == null) {
            instance = new PreSettingPFragment();
        }
        return instance;
    }

    @Override
    public void onDestroy() {
        // Clears the field only when it still holds this fragment, so destroying an older fragment
        // never drops a newer one that getInstance has already handed out.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates without attaching; the container attaches the returned root view.
        bindingView = DataBindingUtil.inflate(inflater, R.layout.fragment_pre_pstting, null, false);
        return bindingView.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView must run first, because initDate writes through mExAdpter, which initView
        // creates.
        initView();
        initDate();
    }
    /**
     * Needs the view from initView. With data, it fills the title and the list; without data,
     * LoadeExpet fills them later.
     */
    private void  initDate(){
        if(mExpert!=null){
            bindingView.etExperter.setText(mExpert.getExpertTitle());
            // Puts the cursor after the last character of the title, or at 0 when the title is
            // null; for example, a 6-character title places the cursor at 6.
            bindingView.etExperter.setSelection(mExpert.getExpertTitle() == null ? 0 : mExpert.getExpertTitle().length());
            List<NpreExpert.Expert> lExperts = mExpert.getExperts();
            // A null list leaves the rows already shown in place.
            if(lExperts!=null){
                mExAdpter.setAll(lExperts);
            }
        }
    }
    /**
     * Data last passed to LoadeExpet, null until then; the add button and the row taps pass it to
     * the editor, and Sava reads its preparation id from it.
     */
    public NpreExpert mExpert;
    private void initView() {
        bindingView.llNeed.setOnClickListener(v -> SettingLearnNeadActivity.start(getContext()));
        bindingView.btnAdd.setOnClickListener(v ->
                EditExportCountActivity.start(getContext(),mExpert,new NpreExpert.Expert()));
        mExAdpter = new ExAdpter();
        bindingView.lvExpert.setAdapter(mExAdpter);
    }

    public class ExAdpter extends BaseAdapter{
        private List<NpreExpert.Expert> mExperts = new ArrayList<>();
        /**
         * Null input is ignored and the current rows stay. A list, empty or not, is kept as
         * is, not copied.
         */
        public void setAll(List<NpreExpert.Expert> pExperts) {
            if (pExperts != null) {
                this.mExperts =pExperts;
                notifyDataSetChanged();
            }
        }
        /**
         * Appends into whichever list setAll last stored, so a list that was handed in grows as
         * well.
         */
        public void add(NpreExpert.Expert pExpert){
            mExperts.add(pExpert);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mExperts.size();
        }

        @Override
        public Object getItem(int position) {
            return mExperts.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are list positions, not expert ids.
            return position;
        }

        @SuppressLint("SetTextI18n")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            NpreExpert.Expert b = mExperts.get(position);
            ViewHolder h;
            // Reuses the recycled row view and the holder stored in its tag, so child lookups
            // happen only once per inflated row.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_edit_expoter, parent, false);
                h = new ViewHolder(convertView);
                convertView.setTag(h);
            } else {
                h = (ViewHolder) convertView.getTag();
            }
            CommonUtils.loadHeadImag(h.rootView.getContext(), b.getAvatar(), h.mIvHead);

            h.mTvExportName.setText(b.getName());
            // The leading spaces indent the first line of the summary.
            h.mTvExportCount.setText("        "+b.getSummary());
            ViewHolder holder = h;
            //删除专家部分
            h.mIvDelate.setOnClickListener(new View.OnClickListener() {
                // Stays true while the confirm dialog or the delete request is open, so further
                // taps open no second dialog. It resets on cancel, on the cancel button and when
                // the request returns; each bind installs a new listener, which starts with it
                // false.
                boolean ing =false;
                @Override
                public void onClick(View v) {
                    if (!ing) {
                        ing =true;
                        AlertDialog lDialog = new AlertDialog.Builder(holder.rootView.getContext())
                                .setTitle("确定要删除该专家？")
                                .setNegativeButton("确定", (dialog, which) -> {
                                    // Sends the expert's id, narrowed to int, to the server's
                                    // remove call.
                                    NetUtil.getInstance().RemoveExpert((int) b.getId(), new NetCacheCallback<NetCacheBean<String>>() {
                                        @Override
                                        public void onNetCallErro(String errString) {
                                            ing =false;
                                            RxToast.error(errString);
                                        }

                                        @Override
                                        public void onSuccess(Response<NetCacheBean<String>> response) {
                                            ing =false;
                                            String lData = response.body().data;
                                            // Counts as success only when the reply data contains
                                            // the success text; the overview then reloads, which
                                            // refills this list through LoadeExpet.
                                            if(lData!=null&&lData.contains("成功")){
                                                RxToast.info(lData);
                                                PreStudyFragment.getInstance().loadData();
                                            }else {
                                                RxToast.error(lData);
                                            }
                                        }
                                    });
                                    // Closes the dialog as soon as the request is sent; ing stays
                                    // true until a callback resets it.
                                    dialog.dismiss();
                                })
                                .setOnCancelListener(dialog -> ing =false)
                                .setPositiveButton("取消", (dialog, which) -> {
                                    ing =false;
                                    dialog.dismiss();
                                }).create();
                        lDialog.show();
                    }
                }
            });
            // Each bind builds a new picture adapter and a horizontal layout manager for the row's
            // image strip.
            PreStudyFragment.PicAdapter lAdapter = new PreStudyFragment.PicAdapter();
            //给recycleview垫数据
            lAdapter.setNFiles(b.getImages());
            h.mRvPicGroup.setAdapter(lAdapter);
            h.mRvPicGroup.setLayoutManager(new LinearLayoutManager(h.rootView.getContext(),LinearLayoutManager.HORIZONTAL,false));
            //进入专家详情
            h.rootView.setOnClickListener(v -> {
                // Tapping a row opens the editor for that expert together with the whole data set.
                EditExportCountActivity.start(holder.rootView.getContext(),mExpert,b);
            });
            return convertView;
        }
    }
    /**
     * Saves the edited title for the preparation id in mExpert, so LoadeExpet must have supplied
     * data first. On success the overview reloads; a reply without the success text shows its
     * message field rather than its data.
     */
    public void Sava(){
        //保存标题
        NetUtil.getInstance().ChangeETitle((int) mExpert.getPrepareId(), bindingView.etExperter.getText().toString(), new NetCacheCallback<NetCacheBean<String>>() {
            @Override
            public void onNetCallErro(String errString) {
                RxToast.error(errString);
            }

            @Override
            public void onSuccess(Response<NetCacheBean<String>> response) {
                String lData = response.body().data;
                if (lData!=null&&lData.contains("成功")) {
                    RxToast.info(lData);
                    PreStudyFragment.getInstance().loadData();
                }else {
                    RxToast.warning(response.body().message);
                }
            }
        });
    }
    /**
     * Null until initView runs; LoadeExpet uses this to tell whether the views exist yet.
     */
    private ExAdpter mExAdpter;

    /**
     * Holds the child views of one expert row, looked up once when the row is inflated.
     */
    public static class ViewHolder {
        public View rootView;

        ImageView mIvHead;

        ImageView mIvDelate;

        TextView mTvExportName;

        TextView mTvExportCount;

        RecyclerView mRvPicGroup;

        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.mIvHead = (ImageView) rootView.findViewById(R.id.iv_head);
            this.mIvDelate = (ImageView) rootView.findViewById(R.id.iv_delate);
            this.mTvExportName = (TextView) rootView.findViewById(R.id.tv_export_name);
            this.mTvExportCount = (TextView) rootView.findViewById(R.id.tv_export_count);
            this.mRvPicGroup = (RecyclerView) rootView.findViewById(R.id.rv_pic_group);
        }

    }
    /**
     * Stores the data. If the view already exists, it fills it now; otherwise onActivityCreated
     * does.
     */
    public void LoadeExpet(NpreExpert pExpert){
        mExpert = pExpert;
        // A non-null adapter means initView has run, so the views can be filled now.
        if(mExAdpter!=null){
            initDate();
        }
    }
}
