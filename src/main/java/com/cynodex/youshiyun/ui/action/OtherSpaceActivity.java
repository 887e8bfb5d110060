/*
 * Shows another user's profile page. start() puts the user id in the "userId" extra, and init()
 * reads it back, then sends two network requests through NetUtil: one fills the header (avatar,
 * blurred background, title, counters, gender icon and follow button) and the other fills the list
 * of that user's posts through OspaceDymicAdpter. The follow button sends a follow request for the
 * current mUserId and locks itself once the server confirms. Every callback writes straight into
 * bindingView, and tapping a list row opens that post's URL in WebViewActivity. onRefresh re-runs
 * init(), which builds a new adapter and sends both requests again.
 */
package com.cynodex.youshiyun.ui.action;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.okgo.model.Response;
import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.View.webview.WebViewActivity;
import com.cynodex.youshiyun.base.activity.BaseActivity;
import com.cynodex.youshiyun.databinding.ActivityOtherSpaceBinding;
import com.cynodex.youshiyun.util.CommonUtils;
import com.cynodex.youshiyun.util.NetUtil.CallBack.NetCacheCallback;
import com.cynodex.youshiyun.util.NetUtil.NetBean.FriendDataBean;
import com.cynodex.youshiyun.util.NetUtil.NetBean.FriendSpace;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NPList;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NetCacheBean;
import com.cynodex.youshiyun.util.NetUtil.NetUtil;
import com.vondear.rxtool.view.RxToast;

import java.util.ArrayList;
import java.util.List;

public class OtherSpaceActivity extends BaseActivity<ActivityOtherSpaceBinding> {
    private static final String TAG = "OtherSpaceActivity";
    /**
     * init() replaces this value with the "userId" extra, which may be null, before either request
     * is sent.
     */
    private String mUserId = "11078179";
    private OspaceDymicAdpter mOspaceDymicAdpter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_space);
    }
    /**
     * Callers must pass the user id here, because init() reads it back from the same "userId" key.
     */
    public static void start(Context pContext,String userId) {
        Intent lIntent = new Intent(pContext, OtherSpaceActivity.class);
        lIntent.putExtra("userId",userId);
        pContext.startActivity(lIntent);
    }

    @Override
    protected void init() {
        // A new adapter is created on every init(), so a refresh clears the rows already shown
        // until the post request answers again.
        mOspaceDymicAdpter = new OspaceDymicAdpter();
        bindingView.lvDynamicOtherSpaceAc.setAdapter(mOspaceDymicAdpter);
        bindingView.toolbar.setNavigationIcon(R.drawable.ic_back);
        bindingView.toolbar.setNavigationOnClickListener( v -> onBackPressed());
        //关注好友
        bindingView.btnCareOtherSpaceAc.setOnClickListener(v1 -> NetUtil.getInstance().CareFriend(mUserId, new NetCacheCallback<NetCacheBean<String>>() {
            // The tap handler reads mUserId when the button is tapped, so the follow request uses
            // the id assigned from the intent further down, not the field's initial value.
            @Override
            public void onNetCallErro(String errString) {
                RxToast.error(errString);
            }

            @Override
            public void onSuccess(Response<NetCacheBean<String>> response) {
                String lData = response.body().data;
                RxToast.info(lData);
                //关注成功
                if (lData.equals("关注成功")){
                    // The button is locked only when the returned text equals that exact success
                    // string. Any other message is only shown as a toast, and the button stays
                    // tappable.
                    bindingView.btnCareOtherSpaceAc.setText(getString(R.string.havecared));
                    bindingView.btnCareOtherSpaceAc.setClickable(false);
                }
            }
        }));
        // This runs after the listener is attached but before initData(), because both requests
        // read mUserId.
        String userId = getIntent().getStringExtra("userId");
        Log.e(TAG, "onCreate: " + userId);
        mUserId = userId;
        initData();
        showContentView();
    }

    @Override
    protected void onRefresh() {
        // Refreshing repeats the whole setup, including a new adapter and both listeners, rather
        // than only requesting the data again.
        init();
    }

    private void initData() {
        //初始化好友基本信息
        initUserData();
        // Neither request depends on the other's result, so a failure in one still lets the other
        // fill its views.
        initDymicData();
    }

    private void initDymicData() {
        NetUtil.getInstance().getFriendSpace(mUserId, new NetCacheCallback<NetCacheBean<NPList<FriendSpace>>>() {
            @Override
            public void onNetCallErro(String errString) {
                // A null error string is ignored without any toast.
                if (errString != null){
                    RxToast.error(errString);
                }
            }

            @Override
            public void onSuccess(Response<NetCacheBean<NPList<FriendSpace>>> response) {
                NPList<FriendSpace> lData = response.body().data;
                // A null payload leaves the list as it was, and setFriendSpaces drops a null list
                // inside the payload.
                if (lData!=null){
                    mOspaceDymicAdpter.setFriendSpaces(lData.getList());
                }
            }
        });
    }

    private void initUserData() {
        // Without a user id the header request is skipped, but initDymicData still runs.
        if (mUserId != null) {
            //从服务器获取信息
            NetUtil.getInstance().getFriendData(mUserId, new NetCacheCallback<NetCacheBean<FriendDataBean>>() {
                @Override
                public void onNetCallErro(String errString) {
                    if (errString != null){
                        RxToast.error(errString);
                    }
                }

                @Override
                public void onSuccess(Response<NetCacheBean<FriendDataBean>> response) {
                    FriendDataBean lData = response.body().data;
                    if (lData != null) {
                        String headUrl = lData.getAvatar();
                        setHeadImg(headUrl);
                        // The title is the user's name followed by the some_one_space string.
                        bindingView.toolbar.setTitle(lData.getName()+getString(R.string.some_one_space));
                        bindingView.tvVpowerOtherSpaceAc.setText( String.valueOf( lData.getScore()));//用积分代替Vp值
                        // The count shown here and the follow-button state below both come from
                        // the same getFollow() value.
                        bindingView.tvCareForOtherSpaceAc.setText( String.valueOf( lData.getFollow()));//关注值
                        bindingView.tvPublishOtherSpaceAc.setText( String.valueOf( lData.getProductCount()));//发布动态
                        //判断关注按钮显示
                        int lFollow = lData.getFollow();
                        // A value of 0 offers the follow action. A value of 1 shows the followed
                        // label and disables taps. Any other value leaves the button as the layout
                        // set it.
                        switch (lFollow) {
                            case 0:
                                bindingView.btnCareOtherSpaceAc.setText(getString(R.string.care));
                                break;
                            case 1:
                                bindingView.btnCareOtherSpaceAc.setText(getString(R.string.havecared));
                                bindingView.btnCareOtherSpaceAc.setClickable(false);
                                break;
                            default:
                        }
                        int lGender = lData.getGender();
                        // Values 0, 1 and 2 pick the man, woman and ic_sex icons. Other values
                        // keep the layout's default image.
                        switch (lGender) {
                            case 0:
                                bindingView.ivFamalOtherSpaceAc.setImageResource(R.drawable.ic_man);
                                break;
                            case 1:
                                bindingView.ivFamalOtherSpaceAc.setImageResource(R.drawable.ic_woman);
                                break;
                            case 2:
                                bindingView.ivFamalOtherSpaceAc.setImageResource(R.drawable.ic_sex);
                                break;
                            default:
                        }
                    }else {
                        // This branch runs when the response body carries no data object.
                        RxToast.info(getString(R.string.no_data_plase_try_later));
                    }
                }
            });
        }
         }


        /**
         * The same URL feeds both the blurred background, through CommonUtils, and the head view,
         * through Glide. The head shows temphead while loading and whenever loading fails.
         */
        private void setHeadImg (String pHeadUrl){
            //高斯模糊
            CommonUtils.displayGaussian(this, pHeadUrl, bindingView.ivBgOtherSpaceAc);
            //加载头部
            Glide.with(this).load(pHeadUrl).apply(RequestOptions.placeholderOf(R.drawable.temphead).error(R.drawable.temphead)).into(bindingView.ivHeadOtherSpaceAc);
        }


        //====================================动态适配器===============

        public static class OspaceDymicAdpter extends BaseAdapter {

            /**
             * The list starts empty, so getCount() is 0 until the post request answers.
             */
            private List<FriendSpace> mFriendSpaces = new ArrayList<>();

            /**
             * The adapter keeps a reference to the given list, not a copy. A null argument is
             * ignored, so the earlier rows stay.
             */
            void setFriendSpaces(List<FriendSpace> pFriendSpaces) {
                if (pFriendSpaces != null) {
                    mFriendSpaces = pFriendSpaces;
                    notifyDataSetChanged();
                }
            }

            @Override
            public int getCount() {
                return mFriendSpaces.size();
            }

            @Override
            public Object getItem(int position) {
                return mFriendSpaces.get(position);
            }

            @Override
            public long getItemId(int position) {
                // The row position doubles as the item id, because rows carry no stable id of
                // their own.
                return position;
            }

            @SuppressLint("InflateParams")
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                FriendSpace lFriendSpace = mFriendSpaces.get(position);
                ViewHolder holder;
                // A row is inflated only when the ListView has none to recycle. The holder stored
                // in the tag lets recycled rows skip the findViewById lookups.
                if (convertView == null) {
                    convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adp_ospdymic_item, null);
                    holder = new ViewHolder(convertView);
                    convertView.setTag(holder);
                }
                // The holder is read back from the tag on both paths, so new and recycled rows
                // share the binding code below.
                holder = (ViewHolder) convertView.getTag();
                CommonUtils.loadHeadImag(parent.getContext(), lFriendSpace.getAvatar(), holder.mIvHeadAdpOspdymicItem);
                holder.mTvUsernameAdpOspdymicItem.setText(lFriendSpace.getName());
                holder.mTvCountAdpOspdymicItem.setText(lFriendSpace.getContent());
                holder.mTvDateAdpOspdymicItem.setText(lFriendSpace.getTime());
                // The listener is reset on every bind, so a recycled row opens its current post.
                // The page title is the name, time and content joined with no separator.
                holder.rootView.setOnClickListener(v -> WebViewActivity.loadUrl(parent.getContext(),lFriendSpace.getUrl(),lFriendSpace.getName()+lFriendSpace.getTime()+lFriendSpace.getContent()));
                return convertView;
            }

            public static class ViewHolder {
                public View rootView;
                ImageView mIvHeadAdpOspdymicItem;
                TextView mTvUsernameAdpOspdymicItem;
                TextView mTvDateAdpOspdymicItem;
                TextView mTvCountAdpOspdymicItem;

                /**
                 * Looks up the four row views once for each inflated row.
                 */
                public ViewHolder(View rootView) {
                    this.rootView = rootView;
                    this.mIvHeadAdpOspdymicItem = (ImageView) rootView.findViewById(R.id.iv_head_adp_ospdymic_item);
                    this.mTvUsernameAdpOspdymicItem = (TextView) rootView.findViewById(R.id.tv_username_adp_ospdymic_item);
                    this.mTvDateAdpOspdymicItem = (TextView) rootView.findViewById(R.id.tv_date_adp_ospdymic_item);
                    this.mTvCountAdpOspdymicItem = (TextView) rootView.findViewById(R.id.tv_count_adp_ospdymic_item);
                }
            }
        }
    }
