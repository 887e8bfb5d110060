/*
 * Lets the user pick either users, reached through a tree of org entries, or study groups, and
 * hands the picks back through static methods on HairActivitiesActivity. A caller invokes start,
 * which stores its list in the static res and launches this screen for a result, passing the
 * choice type as both the Type extra and the request code. Type 1 builds a drill-down: an org-type
 * list, then two levels of SlecteareAdapter, then a UserAdapter leaf list. Any other type shows a
 * flat SGAdapter over HairActivitiesActivity.mTrainGroup. Every adapter reads and changes res, so
 * check boxes, the selected-count text and the sure button all reflect that one shared list.
 */
package com.cynodex.youshiyun.ui.action.hair;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.databinding.ActivityChoosePartBinding;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NCNLBean;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NorgCodeBean;

import java.util.ArrayList;
import java.util.List;

public class ChoosePartActivity extends AppCompatActivity {
    private ActivityChoosePartBinding bindingView;
    private int mType;
    private static List<NorgCodeBean.Nuser> sNusers = new ArrayList<>();
    private static List<NorgCodeBean.Norg> sNorgs = new ArrayList<>();
    /**
     * The shared selection list. It is static, so it is the same object the caller handed to start
     * until start is called again. Each check box listener adds to or removes from it, and both
     * tvNumSelect and the sure button's enabled state are derived from its size.
     */
    private static List<NCNLBean> res = new ArrayList<>();
    /**
     * Both first and second area levels use this same adapter class; SlecteareAdapter.getView
     * compares the list's current adapter with mSlecteareAdapter1 to decide which level the next
     * arrow opens.
     */
    private SlecteareAdapter mSlecteareAdapter1;
    private SlecteareAdapter mSlecteareAdapter2;
    private UserAdapter mUserAdapter;
    private UserTypeAdpter mUserLTypeAdpter;
    private SGAdapter mSGAdapter;
    /**
     * Changed only by the per-row area check boxes, up one for each newly added bean and down one
     * for each removed bean; select-all and the group list leave it unchanged, so it can differ
     * from res.size().
     */
    public int num = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindingView = DataBindingUtil.setContentView(this, R.layout.activity_choose_part);
        setContentView(bindingView.getRoot());
        initView();
    }

    /**
     * The list is assigned to res before launching, so every selection made on this screen lands
     * in that same list object. choicetype becomes both the extra and the request code, so the
     * caller's onActivityResult can tell modes apart by requestCode; the sure buttons also return
     * it as the result code.
     */
    public void start(Activity pActivity, int choicetype, List<NCNLBean> into) {
        res = into;
        Intent i = new Intent(pActivity, ChoosePartActivity.class);
        i.putExtra("Type", choicetype);
        pActivity.startActivityForResult(i, choicetype);
    }

    /**
     * getType must run first because both the branch and later handlers read mType. In type 1,
     * initSelecte creates the area and user adapters that row handlers from initIndicator and
     * initListUserType use, and those handlers only fire on later clicks, after every init step
     * has finished.
     */
    private void initView() {
        getType();
        initToobar();
        if (mType == 1) {
            initSearch();
            initIndicator();
            initListUserType();
            initSelecte();
            iniOther();
        } else {
            initGroup();
        }
    }

    private void iniOther() {
        initSureButton();
    }

    /**
     * Group mode skips the org-type list and shows the selection area at once. The sure button's
     * enabled state is not set here; it is first updated when a group check box changes.
     */
    private void initGroup() {
        bindingView.etSeacch.clearFocus();
        bindingView.lvUserType.setVisibility(View.GONE);
        bindingView.llSelcete.setVisibility(View.VISIBLE);
        bindingView.llSelcete.setClickable(false);
        bindingView.tvType.setText(getString(R.string.choicegroup));
        bindingView.tvShow.setVisibility(View.VISIBLE);
        bindingView.tvShow.setText(getString(R.string.study_group));
        bindingView.llSelectShow.setVisibility(View.VISIBLE);
        // The adapter keeps a reference to the caller's static group list rather than a copy, so
        // this screen shows whatever that list holds at this moment.
        mSGAdapter = new SGAdapter(HairActivitiesActivity.mTrainGroup);
        bindingView.lvSlectarea.setAdapter(mSGAdapter);
        bindingView.btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // res is handed over before finish, and setResult returns mType so the caller sees
                // the same code it used as the request code.
                HairActivitiesActivity.AddGroup(res);
                setResult(mType);
                finish();
            }
        });

    }

    private void getType() {
        // With no Type extra the screen falls back to 1, the user-picking mode.
        mType = getIntent().getIntExtra("Type", 1);
    }

    private void initSelecte() {
        mSlecteareAdapter1 = new SlecteareAdapter();
        mSlecteareAdapter2 = new SlecteareAdapter();
        mUserAdapter = new UserAdapter();
        bindingView.btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the shared list, with whatever the area check boxes added or removed, to
                // the caller before closing.
                HairActivitiesActivity.AddUsers(res);
                setResult(mType);
                finish();
            }
        });
    }

    /**
     * The button is enabled exactly when at least one entry is selected; for example, a caller
     * list that already holds two entries enables it straight away.
     */
    private void initSureButton() {
        if (res.size() > 0) {
            bindingView.btnSure.setEnabled(true);
        } else {
            bindingView.btnSure.setEnabled(false);
        }
    }

    /**
     * These three headers act as a breadcrumb. llType goes back to the org-type list, llErea back
     * to the first area level and llCity back to the second. Each keeps that level's adapter
     * contents and refreshes the count and button state.
     */
    private void initIndicator() {
        bindingView.llType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bindingView.llSelcete.setVisibility(View.GONE);
                bindingView.llSelectShow.setVisibility(View.GONE);
                bindingView.lvUserType.setVisibility(View.VISIBLE);
                bindingView.tvNumSelect.setText(res.size() + "");
                initSureButton();
            }
        });
        bindingView.llErea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bindingView.llType.setVisibility(View.VISIBLE);
                bindingView.llErea.setVisibility(View.GONE);
                bindingView.llCity.setVisibility(View.GONE);
                bindingView.tvShow.setVisibility(View.VISIBLE);
                // The header text comes back from tvErea, which the next arrow filled before
                // descending. For example, after picking type "A" and opening area "B", tvErea
                // holds "A"; clicking llErea shows "A" again above the first-level list.
                bindingView.tvShow.setText(bindingView.tvErea.getText().toString());
                bindingView.lvSlectarea.setAdapter(mSlecteareAdapter1);
                bindingView.tvNumSelect.setText(res.size() + "");
                initSureButton();
            }
        });
        bindingView.llCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bindingView.llType.setVisibility(View.VISIBLE);
                bindingView.llErea.setVisibility(View.VISIBLE);
                bindingView.llCity.setVisibility(View.GONE);
                bindingView.tvShow.setVisibility(View.VISIBLE);
                // tvCity was filled with the second-level title when the user opened a leaf list,
                // so this restores that title along with mSlecteareAdapter2.
                bindingView.tvShow.setText(bindingView.tvCity.getText().toString());
                bindingView.lvSlectarea.setAdapter(mSlecteareAdapter2);
                bindingView.tvNumSelect.setText(res.size() + "");
                initSureButton();
            }
        });
    }

    /**
     * Only drops focus from the search field so it does not start focused.
     */
    private void initSearch() {
        bindingView.etSeacch.clearFocus();
    }

    private void initListUserType() {
        mUserLTypeAdpter = new UserTypeAdpter();
        // Loads the caller's org list, and addAll then adds one trailing custom-user entry.
        mUserLTypeAdpter.addAll(HairActivitiesActivity.mOrgList);
        bindingView.lvUserType.setAdapter(mUserLTypeAdpter);
    }

    private void initToobar() {
        //初始化标题
        setSupportActionBar(bindingView.toolBar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        //设置toolebar的颜色
        bindingView.toolBar.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        //设置导航图标的点击事件
        bindingView.toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        //设置取消按钮的点击事件
        bindingView.tvCancal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button roles are swapped against their labels. The negative button, labelled
                // with R.string.sure, discards and finishes; the positive one, labelled with
                // R.string.cancle, only closes the dialog.
                AlertDialog cannclaDailoge = new AlertDialog.Builder(ChoosePartActivity.this)
                        .setCancelable(true)
                        .setMessage(getString(R.string.sure_cancle))
                        .setNegativeButton(getString(R.string.sure), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // As with back, the selection is discarded and the emptied list
                                // pushed back, so the caller's list does not keep it.
                                res.clear();
                                if (mType == 1) {
                                    HairActivitiesActivity.AddUsers(res);
                                } else {
                                    HairActivitiesActivity.AddGroup(res);
                                }
                                finish();
                            }
                        })
                        .setPositiveButton(getString(R.string.cancle), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create();
                cannclaDailoge.show();
            }
        });
    }

    /**
     * Writes to the title view inside the layout. Because it takes a String, it is a separate
     * overload from Activity's setTitle(CharSequence), and calls made through that method do not
     * reach it.
     */
    private void setTitle(String title) {
        bindingView.title.setText(title);
    }

    /**
     * Walks the bean tree depth first and logs once at each leaf, meaning a bean whose list is
     * null. num is passed down unchanged, so every leaf logs the same value; with num 0 and three
     * leaves, "getnum: 1" is logged three times. A bean with an empty, non-null list, such as the
     * custom-user entry, logs nothing.
     */
    private void getnum(NCNLBean pBean, long num) {
        List<NCNLBean> lList = pBean.getList();
        if (lList != null) {
            for (int i = 0; i < lList.size(); i++) {
                NCNLBean lNCNLBean = lList.get(i);
                getnum(lNCNLBean, num);
            }
        } else {
            Log.e("num", "getnum: " + (num + 1));
        }
    }

    /**
     * Back needs the same confirmation as the cancel button. Confirming finishes without calling
     * setResult, so the caller receives the platform's default RESULT_CANCELED.
     */
    @Override
    public void onBackPressed() {
        new AlertDialog.Builder(this)
                .setTitle("提示：")
                .setMessage("未保存，确定退出？")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Clearing before AddUsers or AddGroup means the caller gets an empty list.
                // Because res is the object given to start, that list is also emptied in place.
                res.clear();
                if (mType == 1) {
                    HairActivitiesActivity.AddUsers(res);
                } else {
                    HairActivitiesActivity.AddGroup(res);
                }
                dialog.dismiss();
                finish();
            }
        }).create().show();
    }

    /**
     * Top-level list of org types. Tapping a row loads that entry's children into the first area
     * level.
     */
    private class UserTypeAdpter extends BaseAdapter {
        private List<NCNLBean> mData = new ArrayList<>();

        public UserTypeAdpter() {
        }

        /**
         * Replaces the backing list by reference; a null argument is ignored and leaves the
         * current data shown.
         */
        public void setData(List<NCNLBean> pData) {
            if (pData != null) {
                mData = pData;
                notifyDataSetChanged();
            }
        }

        /**
         * Appends to the current data, then always adds one custom-user entry, so calling it twice
         * gives two such entries. The entry's list is empty, not null, because
         * SlecteareAdapter.setBeans stores its argument unchecked and getCount calls size() on it.
         */
        public void addAll(List<NCNLBean> pList) {
            mData.addAll(pList);
            // 末尾追加一个空的"自定义用户"项
            NCNLBean lNCNLBean = new NCNLBean();
            lNCNLBean.setName("自定义用户");
            lNCNLBean.setList(new ArrayList<>());
            mData.add(lNCNLBean);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public Object getItem(int position) {
            return mData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final NCNLBean lNCNLBean = mData.get(position);
            UtypeHolder lHolder = null;
            // Standard holder reuse: a row inflated once keeps its looked-up views in its tag, and
            // recycled rows fetch them from there.
            if (convertView == null) {
                convertView = View.inflate(parent.getContext(), R.layout.layout_usertype_item, null);
                lHolder = new UtypeHolder(convertView);
                convertView.setTag(lHolder);
            } else {
                lHolder = (UtypeHolder) convertView.getTag();
            }
            lHolder.mTvNameUsertype.setText(lNCNLBean.getName());
            // The listener is rebound on every call because a recycled row may now show a
            // different bean.
            lHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bindingView.lvUserType.setVisibility(View.GONE);
                    bindingView.llSelectShow.setVisibility(View.VISIBLE);
                    bindingView.llSelcete.setVisibility(View.VISIBLE);
                    bindingView.llType.setVisibility(View.VISIBLE);
                    bindingView.tvShow.setVisibility(View.VISIBLE);
                    bindingView.llErea.setVisibility(View.GONE);
                    bindingView.llCity.setVisibility(View.GONE);
                    bindingView.tvShow.setText(lNCNLBean.getName());
                    // The beans are set before the adapter is attached, so when rows are drawn,
                    // the identity check in SlecteareAdapter.getView sees level one and its next
                    // arrow leads to level two.
                    mSlecteareAdapter1.setBeans(lNCNLBean.getList());
                    bindingView.lvSlectarea.setAdapter(mSlecteareAdapter1);
                }
            });
            return convertView;
        }
    }

    /**
     * One level of the area tree. Each row has a check box and a next arrow, and while this
     * adapter is attached it also drives the layout's shared select-all row.
     */
    private class SlecteareAdapter extends BaseAdapter {
        private List<NCNLBean> mBeans = new ArrayList<>();

        /**
         * Stores the list as given, with no null check; a null list fails in getCount on the next
         * layout pass.
         */
        public void setBeans(List<NCNLBean> pBeans) {
            {
                mBeans = pBeans;
                notifyDataSetChanged();
            }
        }

        @Override
        public int getCount() {
            return mBeans.size();
        }


        @Override
        public Object getItem(int position) {
            return mBeans.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final NCNLBean lNCNLBean = mBeans.get(position);
            final AreaHolder lAreaHolder;
            if (convertView == null) {
                convertView = View.inflate(parent.getContext(), R.layout.layout_area_item, null);
                lAreaHolder = new AreaHolder(convertView);
                convertView.setTag(lAreaHolder);
            } else {
                lAreaHolder = (AreaHolder) convertView.getTag();
            }
            lAreaHolder.mTvNumPerson.setVisibility(View.GONE);
            lAreaHolder.mTvCityName.setText(lNCNLBean.getName());
            // Every row rebinds the shared select-all box to this adapter's mBeans, so whichever
            // row drew last installs it, and all installations act on the same list. It is bound
            // before the sync just below, so that sync's setChecked can run it.
            bindingView.radioAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        // Only beans not already in res are added, so none appears twice.
                        for (NCNLBean lBean : mBeans) {
                            if (!res.contains(lBean)) {
                                res.add(lBean);
                            }
                        }
                    } else {
                        // Removal happens only when every bean on this level is selected. When the
                        // sync below unchecks the box because some beans are missing, partial
                        // picks survive. For example, with beans A, B and C and only A and B
                        // picked, nothing is removed.
                        if (res.containsAll(mBeans)) {
                            res.removeAll(mBeans);
                        }
                    }
                    // Redrawing makes each row re-sync its own check box from res.
                    notifyDataSetChanged();
                }
            });
            // containsAll on an empty level is true, so an empty list shows select-all as checked.
            if (res.containsAll(mBeans)) {
                bindingView.radioAll.setChecked(true);
            } else {
                bindingView.radioAll.setChecked(false);
            }
            bindingView.llSelectAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bindingView.radioAll.isChecked()) {
                        bindingView.radioAll.setChecked(false);
                    } else {
                        bindingView.radioAll.setChecked(true);
                    }
                }
            });
            final AreaHolder holder = lAreaHolder;
            // Bound before the sync below, so setChecked there runs this row's listener for this
            // bean, not the recycled row's old one. Its contains guards leave res unchanged on
            // that run, though the count and button are still refreshed.
            lAreaHolder.mRadioSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        if (!res.contains(lNCNLBean)) {
                            num++;
                            res.add(lNCNLBean);
                            // A checked node cannot be opened: its next arrow is disabled while it
                            // is picked and enabled again when it is unpicked.
                            holder.mLlNext.setClickable(false);
                            holder.mTvNext.setEnabled(false);
                            holder.mIvNext.setEnabled(false);
                        }
                    } else {
                        if (res.contains(lNCNLBean)) {
                            num--;
                            res.remove(lNCNLBean);
                            holder.mLlNext.setClickable(true);
                            holder.mTvNext.setEnabled(true);
                            holder.mIvNext.setEnabled(true);
                        }
                    }
                    bindingView.tvNumSelect.setText(res.size() + "");
                    initSureButton();
                    notifyDataSetChanged();
                }
            });
            if (res.contains(lNCNLBean)) {
                lAreaHolder.mRadioSelect.setChecked(true);
            } else {
                lAreaHolder.mRadioSelect.setChecked(false);
            }
            // Tapping anywhere on the row just toggles the check box, whose listener does the
            // selection work.
            lAreaHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (holder.mRadioSelect.isChecked()) {
                        holder.mRadioSelect.setChecked(false);
                    } else {
                        holder.mRadioSelect.setChecked(true);
                    }
                }
            });
            // BaseAdapter does not override equals, so this is an identity check on the attached
            // adapter. On level one the arrow opens level two in mSlecteareAdapter2; on level two
            // it opens the leaf user list.
            if (bindingView.lvSlectarea.getAdapter().equals(mSlecteareAdapter1)) {
                lAreaHolder.mLlNext.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bindingView.lvUserType.setVisibility(View.GONE);
                        bindingView.llSelectShow.setVisibility(View.VISIBLE);
                        bindingView.llSelcete.setVisibility(View.VISIBLE);
                        bindingView.llType.setVisibility(View.VISIBLE);
                        bindingView.llErea.setVisibility(View.VISIBLE);
                        bindingView.tvShow.setVisibility(View.VISIBLE);
                        // The current title moves into the breadcrumb before being replaced. For
                        // example, tvShow "A" becomes tvErea "A", and tvShow becomes the opened
                        // bean's name "B".
                        bindingView.tvErea.setText(bindingView.tvShow.getText().toString());
                        bindingView.tvShow.setText(lNCNLBean.getName());
                        mSlecteareAdapter2.setBeans(lNCNLBean.getList());
                        bindingView.lvSlectarea.setAdapter(mSlecteareAdapter2);
                    }
                });
            } else {
                lAreaHolder.mLlNext.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bindingView.lvUserType.setVisibility(View.GONE);
                        bindingView.llSelectShow.setVisibility(View.VISIBLE);
                        bindingView.llSelcete.setVisibility(View.VISIBLE);
                        bindingView.llType.setVisibility(View.VISIBLE);
                        bindingView.llErea.setVisibility(View.VISIBLE);
                        bindingView.llCity.setVisibility(View.VISIBLE);
                        bindingView.tvShow.setVisibility(View.VISIBLE);
                        bindingView.tvCity.setText(bindingView.tvShow.getText().toString());
                        bindingView.tvShow.setText(lNCNLBean.getName());
                        // UserAdapter.setList ignores null, so a child list of null leaves the
                        // previous user list in place.
                        mUserAdapter.setList(lNCNLBean.getList());
                        bindingView.lvSlectarea.setAdapter(mUserAdapter);
                    }
                });
            }
            // Makes the arrow state match the check box after the sync, for rows drawn fresh as
            // well as for rows recycled from another bean.
            if (lAreaHolder.mRadioSelect.isChecked()) {
                lAreaHolder.mLlNext.setClickable(false);
                lAreaHolder.mTvNext.setEnabled(false);
                lAreaHolder.mIvNext.setEnabled(false);
            } else {
                lAreaHolder.mLlNext.setClickable(true);
                lAreaHolder.mTvNext.setEnabled(true);
                lAreaHolder.mIvNext.setEnabled(true);
            }
            return convertView;
        }
    }

    /**
     * Leaf list that shows only each bean's name. Its rows have no click or check handling here,
     * so the leaf level adds nothing to res.
     */
    private class UserAdapter extends BaseAdapter {
        private List<NCNLBean> mList = new ArrayList<>();

        public void setList(List<NCNLBean> pList) {
            if (pList != null) {
                // Keeps the bean's own child list rather than a copy, so addAll below appends
                // directly to that list.
                mList = pList;
                notifyDataSetChanged();
            }
        }

        public List<NCNLBean> getList() {
            return mList;
        }

        public void addAll(List<NCNLBean> pList) {
            mList.addAll(pList);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final NCNLBean lNCNLBean = mList.get(position);
            UserHolder lHolder = null;
            if (convertView == null) {
                convertView = View.inflate(parent.getContext(), R.layout.layout_user_item, null);
                lHolder = new UserHolder(convertView);
                convertView.setTag(lHolder);
            } else {
                lHolder = (UserHolder) convertView.getTag();
            }
            lHolder.mTvNameSelectUser.setText(lNCNLBean.getName());
            return convertView;
        }
    }

    /**
     * Flat list for group mode. Its select-all and per-row check boxes share res the same way
     * SlecteareAdapter's do.
     */
    private class SGAdapter extends BaseAdapter {
        private List<NCNLBean> mList = new ArrayList<>();

        public SGAdapter(List<NCNLBean> pList) {
            // Holds the caller's list by reference. The notify call runs before any view is
            // observing the adapter, so it has no visible effect.
            if (pList != null) {
                mList = pList;
                notifyDataSetChanged();
            }
        }

        public List<NCNLBean> getList() {
            return mList;
        }

        public void setList(List<NCNLBean> pList) {
            if (pList != null) {
                mList = pList;
                notifyDataSetChanged();
            }
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final NCNLBean b = mList.get(position);
            GroupHolder holder;
            if (convertView == null) {
                convertView = View.inflate(parent.getContext(), R.layout.layout_study_group, null);
                holder = new GroupHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (GroupHolder) convertView.getTag();
            }
            // Rebinds the shared select-all row on every getView, as in SlecteareAdapter. Here the
            // box is not re-synced from res, so its state stays wherever the user last left it.
            bindingView.llSelectAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bindingView.radioAll.isChecked()) {
                        bindingView.radioAll.setChecked(false);
                    } else {
                        bindingView.radioAll.setChecked(true);
                    }
                }
            });
            bindingView.radioAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Select-all does not update the counter itself. The redraw makes each row's
                    // sync change its check box state, and the row listener then refreshes
                    // tvNumSelect and the sure button.
                    if (isChecked) {
                        // This mirrors the area select-all: it adds each item of mList that is
                        // not already selected.
                        for (NCNLBean lBean : mList) {
                            if (!res.contains(lBean)) {
                                res.add(lBean);
                            }
                        }
                    } else {
                        if (res.containsAll(mList)) {
                            res.removeAll(mList);
                        }
                    }
                    notifyDataSetChanged();
                }
            });
            holder.mTvNameStudyGroup.setText(b.getName());
            holder.mRadioStudyGroup.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        if (!res.contains(b)) {
                            res.add(b);
                        }
                    } else {
                        // Removing a bean that is not in res leaves the list unchanged, so no
                        // contains guard is needed here.
                        res.remove(b);
                    }
                    bindingView.tvNumSelect.setText(res.size() + "");
                    initSureButton();
                }
            });
            // The listener is already bound to b, so if this sync changes the box state it updates
            // res, the count and the button for the right group.
            holder.mRadioStudyGroup.setChecked(res.contains(b));
            final GroupHolder holder1 = holder;
            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (holder1.mRadioStudyGroup.isChecked()) {
                        holder1.mRadioStudyGroup.setChecked(false);
                    } else {
                        holder1.mRadioStudyGroup.setChecked(true);
                    }
                }
            });
            return convertView;
        }
    }

    /**
     * Caches the name view of an org-type row.
     */
    public static class UtypeHolder {
        public View rootView;
        public TextView mTvNameUsertype;

        public UtypeHolder(View rootView) {
            this.rootView = rootView;
            this.mTvNameUsertype = (TextView) rootView.findViewById(R.id.tv_name_usertype);
        }

    }

    /**
     * Caches an area row's check box, name, person count (hidden in getView) and the three parts
     * of the next arrow that are enabled or disabled together.
     */
    public static class AreaHolder {
        public View rootView;
        public TextView mTvCityName;
        public TextView mTvNumPerson;
        public ImageView mIvNext;
        public CheckBox mRadioSelect;
        public TextView mTvNext;
        public LinearLayout mLlNext;

        public AreaHolder(View rootView) {
            this.rootView = rootView;
            this.mRadioSelect = (CheckBox) rootView.findViewById(R.id.radio_select);
            this.mTvCityName = (TextView) rootView.findViewById(R.id.tv_city_name);
            this.mTvNumPerson = (TextView) rootView.findViewById(R.id.tv_num_person);
            this.mIvNext = (ImageView) rootView.findViewById(R.id.iv_next);
            this.mTvNext = (TextView) rootView.findViewById(R.id.tv_next);
            this.mLlNext = (LinearLayout) rootView.findViewById(R.id.ll_next);
        }
    }

    /**
     * Caches the views of a leaf user row; UserAdapter fills only the name.
     */
    public static class UserHolder {
        public View rootView;
        public RadioButton mRadioSelectUser;
        public ImageView mIvHeadSelectUser;
        public TextView mTvNameSelectUser;
        public TextView mTvRoalSelectUser;

        public UserHolder(View rootView) {
            this.rootView = rootView;
            this.mRadioSelectUser = (RadioButton) rootView.findViewById(R.id.radio_select_user);
            this.mIvHeadSelectUser = (ImageView) rootView.findViewById(R.id.iv_head_select_user);
            this.mTvNameSelectUser = (TextView) rootView.findViewById(R.id.tv_name_select_user);
            this.mTvRoalSelectUser = (TextView) rootView.findViewById(R.id.tv_roal_select_user);
        }
    }

    /**
     * Caches a study-group row's views; SGAdapter sets only the check box and name.
     */
    public static class GroupHolder {
        public View rootView;
        public CheckBox mRadioStudyGroup;
        public ImageView mIvCoverStudyGroup;
        public TextView mTvNameStudyGroup;
        public TextView mTvNumStudyGroup;

        public GroupHolder(View rootView) {
            this.rootView = rootView;
            this.mRadioStudyGroup = (CheckBox) rootView.findViewById(R.id.radio_study_group);
            this.mIvCoverStudyGroup = (ImageView) rootView.findViewById(R.id.iv_cover_study_group);
            this.mTvNameStudyGroup = (TextView) rootView.findViewById(R.id.tv_name_study_group);
            this.mTvNumStudyGroup = (TextView) rootView.findViewById(R.id.tv_num_study_group);
        }
    }

}
