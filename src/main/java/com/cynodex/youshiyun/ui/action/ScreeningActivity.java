/*
 * Shows a filter screen with five categories of tags (year, project type, level, province and
 * status) and returns the chosen tag codes to the caller. The category lists are fetched once
 * through NetUtil and held in mScreenDataCondition. ScreeningAdapter turns them into one ListView
 * row per category, and each row holds a three-column grid of tags from a TagAdpter. Selection
 * state lives in five comma-separated code strings on the activity. Tag clicks add or remove codes
 * there, each new TagAdpter reads them to mark its tags selected, and the confirm button sends all
 * five back with RESULT_OK.
 */
package com.cynodex.youshiyun.ui.action;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.databinding.ActivityScreeningBinding;
import com.cynodex.youshiyun.util.Cache.ACache;
import com.cynodex.youshiyun.util.NetUtil.CallBack.NetCacheCallback;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NCVBean;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NScreenData;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NetCacheBean;
import com.cynodex.youshiyun.util.NetUtil.NetUtil;
import com.vondear.rxtool.view.RxToast;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScreeningActivity extends AppCompatActivity {

    private ACache mCache;

    private ActivityScreeningBinding bingView;

    private ScreeningAdapter mAdapter;

    /**
     * Each filter holds the selected tag codes joined by commas, such as "3,12". It is null until
     * first touched and "" after Clear.
     */
    private String Year ;
    private String Type ;
    private String Class ;
    private String Stute ;
    private String Loca ;
    /**
     * These are the category lists from the server. Once this is set, later loadData() calls reuse
     * it without sending a new request.
     */
    private NScreenData mScreenDataCondition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bingView = DataBindingUtil.bind(LayoutInflater.from(this).inflate(R.layout.activity_screening, null, false));
        setContentView(bingView.getRoot());
        mCache = ACache.get(this);
        // The data request starts before the buttons are wired, and loadData() attaches the
        // adapter whether or not the data has arrived.
        loadData();
        initView();
    }

    private void initView() {
        bingView.llCancalScreeningAc.setOnClickListener(v -> finish());
        bingView.btnClearScreeningAc.setOnClickListener(v -> {
            // loadData() only rebuilds the adapter from the data already held and does not read
            // the filter strings. The rows read the filters in getView, so rows drawn after this
            // handler see the cleared values.
            loadData();
            Type = "";
            Year = "";
            Class = "";
            Loca = "";
            Stute = "";
        });
        bingView.btnSureScreeningAc.setOnClickListener(v -> {
            int requestCode = getIntent().getIntExtra("requestCode", 0);
            Intent lIntent = new Intent();
            // A category with no selection comes back as null if it was never touched, or as "" if
            // it was cleared or all its codes were removed.
            lIntent.putExtra("Loca",Loca);
            lIntent.putExtra("Year",Year);
            lIntent.putExtra("Class",Class);
            lIntent.putExtra("Type",Type);
            lIntent.putExtra("Stute",Stute);
            setResult(RESULT_OK,lIntent);
            finish();
        });
    }

    private void loadData() {
        mAdapter = new ScreeningAdapter();
        getCondition();
        // The adapter is attached after getCondition(). When the data is already held, setData has
        // already run on it by this point.
        bingView.lvScreeningAc.setAdapter(mAdapter);
    }

    private void getCondition() {
        if (mScreenDataCondition == null) {

            NetUtil.getInstance().getScreenData(new NetCacheCallback<NetCacheBean<NScreenData>>() {
                @Override
                public void onNetCallErro(String errString) {
                    if (errString != null) {
                        RxToast.error(errString);
                    }
                }

                @Override
                public void onSuccess(Response<NetCacheBean<NScreenData>> response) {
                    NScreenData lData = response.body().data;
                    // Only a non-null payload fills the adapter. On an error or empty data the
                    // list stays empty, because getCount() is 0.
                    if (lData != null) {
                        // The data is kept in this field so that a later Clear skips the request.
                        mScreenDataCondition = lData;
                        // 缓存一天(秒)
                        mCache.put("ScreeingCondition", lData, 86400);
                        mAdapter.setData(mScreenDataCondition);
                    }
                }
            });
        }else {
            mAdapter.setData(mScreenDataCondition);
        }
    }
    /**
     * Maps a category label to its filter string. An unknown label gives null, which containsId
     * treats as nothing selected.
     */
    private String getFilter(String pName) {
        switch (pName) {
            case "年份": return Year;
            case "项目类型": return Type;
            case "项目等级": return Class;
            case "所在省区": return Loca;
            case "项目状态": return Stute;
            default: return null;
        }
    }

    /**
     * Matches whole codes after splitting on commas. For "3,12", the code "12" matches but "1"
     * does not. A null string never matches.
     */
    private boolean containsId(String pS, String sS) {
        return pS != null && Arrays.asList(pS.split(",")).contains(sS);
    }

    /**
     * Removes the first matching code and joins the rest again. For example, "3,12,5" minus "12"
     * gives "3,5", and removing the only code gives "". A null string comes back as null.
     */
    private String removeId(String pS, String sS) {
        if (pS == null) {
            return pS;
        }
        List<String> lIds = new ArrayList<>(Arrays.asList(pS.split(",")));
        lIds.remove(sS);
        return TextUtils.join(",", lIds);
    }

    /**
     * One tag in a grid. The name is the display text, the id is the code written into the filter
     * strings, and pname is the category label that routes clicks to the right filter.
     */
    public class TagBean implements Serializable{

        private String name;
        private int id;
        private boolean isSelect;

        public String getPname() {
            return pname;
        }

        public void setPname(String pPname) {
            pname = pPname;
        }

        private String pname;
        public int getId() {
            return id;
        }

        public void setId(int pId) {
            id = pId;
        }

        boolean isSelect() {
            return isSelect;
        }

        void setSelect(boolean pSelect) {
            isSelect = pSelect;
        }

        public String getName() {
            return name;
        }

        public void setName(String pName) {
            name = pName;
        }
    }
    /**
     * Holds the category title and the tag grid of one ListView row.
     */
    public static class ViewHolder {
        public View rootView;
        TextView mTvTagType;
        RecyclerView mRvData;

        public ViewHolder(View pRootView) {
            this.rootView = pRootView;
            this.mTvTagType = (TextView) rootView.findViewById(R.id.tv_tagtype_adp_screening_item);
            this.mRvData = (RecyclerView) rootView.findViewById(R.id.rv_adp_screening_item);
        }
    }

    //---------------------------------标签-------------------------------------------------------------
    class RvHolder extends RecyclerView.ViewHolder {

        /**
         * The single text view a grid cell shows. Its selected state comes from the matching
         * TagBean.
         */
        TextView mTvTag;
        RvHolder(View itemView) {
            super(itemView);
            mTvTag = (TextView) itemView.findViewById(R.id.tv_tag_tag_item);
        }
    }
    /**
     * Builds one TagBean per server entry and updates the activity's filter strings as tags are
     * toggled.
     */
    public  class TagAdpter extends RecyclerView.Adapter<RvHolder> {

        private List<TagBean> mList = new ArrayList<>();

         /**
          * This form gives an empty grid. getView uses it when the position matches no category.
          */
         TagAdpter() {
        }

        /**
         * A tag is preselected when its code is already in its category's filter, so selections
         * survive the row being rebuilt. A null list gives an empty grid.
         */
        TagAdpter(List<NCVBean> pList,String Pname) {
            if (pList != null){
                for (NCVBean lNCVBean : pList) {
                    TagBean lBean = new TagBean();
                    lBean.setSelect(containsId(getFilter(Pname), String.valueOf(lNCVBean.getCode())));
                    lBean.setName(lNCVBean.getValue());
                    lBean.setId(lNCVBean.getCode());
                    lBean.setPname(Pname);
                    mList.add(lBean);
                }
            }
        }

        /**
         * Replaces the list by reference. A null argument is ignored.
         */
        public void setList(List<TagBean> pList) {
            if (pList != null) {
                mList = pList;
            }
        }

        @Override
        public RvHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View lView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_tag_item, null);
            RvHolder lRvHolder = new RvHolder(lView);
            return lRvHolder;
        }

        @Override
        public void onBindViewHolder(RvHolder holder, int position) {
            TagBean lTagBean = mList.get(position);
            holder.mTvTag.setText(lTagBean.getName());
            holder.mTvTag.setSelected(lTagBean.isSelect());
            // The handler flips the bean's state, then rewrites its category's filter: selecting
            // appends the code and deselecting removes it. For example, Year "2" plus tag 5
            // becomes "2,5", and tapping tag 2 again leaves "5".
            holder.mTvTag.setOnClickListener(v -> {
                boolean lSelect = !lTagBean.isSelect();
                lTagBean.setSelect(lSelect);
                String lId = String.valueOf(lTagBean.getId());
                String lPname = lTagBean.getPname();
                // These labels must match those passed in getView and read by getFilter, or a
                // click changes no filter.
                switch (lPname){
                    case "年份":
                        Year = lSelect ? NoNullAdd(Year, lId) : removeId(Year, lId);
                        break;
                    case "项目类型":
                        Type = lSelect ? NoNullAdd(Type, lId) : removeId(Type, lId);
                        break;
                    case "项目等级":
                        Class = lSelect ? NoNullAdd(Class, lId) : removeId(Class, lId);
                        break;
                    case "所在省区":
                        Loca = lSelect ? NoNullAdd(Loca, lId) : removeId(Loca, lId);
                        break;
                    case "项目状态":
                        Stute = lSelect ? NoNullAdd(Stute, lId) : removeId(Stute, lId);
                        break;
                }
                // Redraws the grid so the tapped tag shows its new selected state.
                notifyDataSetChanged();
            });

        }

        /**
         * Appends a code, or starts a new list when the string is null or empty. Null plus "7"
         * gives "7", and "3" plus "7" gives "3,7". Duplicates are not checked, because a click
         * adds a code only when its tag turns selected.
         */
        public String NoNullAdd(String pS, String sS) {
            if (pS != null && !pS.equals("")) {
                pS = pS + "," + sS;
            }else{
                pS = sS;
            }
            return pS;
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }
    }
    //=========================================================ADP=======================================

    public class ScreeningAdapter extends BaseAdapter {

        /**
         * Each list starts empty and is replaced by the server's list, which may be null.
         * TagAdpter treats a null list as an empty grid.
         */
        private List<NCVBean> types = new ArrayList<>();
        private List<NCVBean> provinces = new ArrayList<>();
        private List<NCVBean> years = new ArrayList<>();
        private List<NCVBean> levels = new ArrayList<>();
        private List<NCVBean> status = new ArrayList<>();
        /**
         * Maps each row position to its category list. Keys 0 to 4 hold years, types, levels,
         * provinces and status in that order, and getView's switch must match this order.
         */
        @SuppressLint("UseSparseArrays")
        private Map<Integer,List<NCVBean>> mMap = new HashMap<>();

        /**
         * The argument must not be null. All five keys are refilled on each call, so repeated
         * calls keep the size at five.
         */
        public void setData(NScreenData pScreenDataCondition) {
            types = pScreenDataCondition.getTypes();
            provinces = pScreenDataCondition.getProvinces();
            years= pScreenDataCondition.getYears();
            levels = pScreenDataCondition.getLevels();
            status = pScreenDataCondition.getStatus();
            mMap.put(0, years);
            mMap.put(1, types);
            mMap.put(2, levels);
            mMap.put(3, provinces);
            mMap.put(4, status);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // The count is 0 before setData runs, so the list stays empty until data arrives, and
            // 5 afterwards.
            return mMap.size();
        }

        @Override
        public Object getItem(int position) {
            return mMap.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @SuppressLint("InflateParams")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder lHolder;
            List<NCVBean> lScreeningBean = mMap.get(position);
            // The recycled row's holder is reused when there is one.
            if (convertView==null){
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adp_screening_item, null);
                lHolder = new ScreeningActivity.ViewHolder(convertView);
                convertView.setTag(lHolder);
            }
            lHolder = (ScreeningActivity.ViewHolder) convertView.getTag();
            // A new TagAdpter is built on every bind. A row's tag selection therefore always comes
            // from the filter strings, not from beans of an earlier adapter.
            TagAdpter lAdpter = new TagAdpter();
            // Each grid row holds three tags.
            lHolder.mRvData.setLayoutManager(new GridLayoutManager(ScreeningActivity.this,3));
            switch (position){
            case 0:
                lHolder.mTvTagType.setText(getString(R.string.years));
                lAdpter = new TagAdpter(lScreeningBean,"年份");
                break;
            case 1:
                lHolder.mTvTagType.setText(getString(R.string.protype));
                lAdpter = new TagAdpter(lScreeningBean,"项目类型");
                break;
            case 2:
                lHolder.mTvTagType.setText(getString(R.string.prolevel));
                lAdpter = new TagAdpter(lScreeningBean,"项目等级");
                break;
            case 3:
                lHolder.mTvTagType.setText(getString(R.string.proProvince));
                lAdpter = new TagAdpter(lScreeningBean,"所在省区");
                break;
            case 4:
                lHolder.mTvTagType.setText(getString(R.string.proStute));
                lAdpter = new TagAdpter(lScreeningBean,"项目状态");
                break;
                default:
                }
            lHolder.mRvData.setAdapter(lAdpter);
            return convertView;
        }
    }
}
