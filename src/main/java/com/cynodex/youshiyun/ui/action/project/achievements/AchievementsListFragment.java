/*
 * Shows one category of a project's results as a paged RecyclerView list with pull-to-refresh and
 * load-more. The category comes from the type argument. getListData requests page `page` of
 * `limit` items from NetUtil.resultList. Page 1 replaces the adapter data, and later pages are
 * appended. The shared page counter is reset by refresh and advanced by load-more, and a failed
 * load-more request steps it back. Tapping a row's like control calls userLike, which posts the
 * like. Depending on the reply's isLike value, it either plays likeAnimator and bumps the shown
 * count, or resets the icon and shows the server's count. The llNodata empty view is shown only
 * when the first page has nothing to show.
 */
package com.cynodex.youshiyun.ui.action.project.achievements;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lzy.okgo.model.Response;
import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.bean.AchievementsEntity;
import com.cynodex.youshiyun.util.CommonUtils;
import com.cynodex.youshiyun.util.JsonUtils;
import com.cynodex.youshiyun.util.NetUtil.CallBack.NetCacheCallback;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NPList;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NetCacheBean;
import com.cynodex.youshiyun.util.NetUtil.NetUtil;
import com.cynodex.youshiyun.util.NetUtil.StringCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.vondear.rxtool.view.RxToast;

public class AchievementsListFragment extends Fragment {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    Unbinder unbinder;

    /**
     * Created in initView; the list callbacks write to it, so initView must run before the first
     * getListData.
     */
    private AchievementsAdapter achievementsAdapter;

    private String projectId;
    //0:全部，1:资源，2:帖子,3:简报,4:课程笔记
    private int type;

    /**
     * 1-based page number. A value of 1 is what makes a successful result replace the list and a
     * failure show or hide the empty view.
     */
    private int page = 1;
    /**
     * Page size sent with each request. It is also the threshold for deciding that the last page
     * has been reached.
     */
    private int limit = 10;

    /**
     * Stores projectId and type under the keys onCreate reads back without a null check.
     */
    public static Fragment newInstance(String projectId, int type) {

        Fragment myFragment = new AchievementsListFragment();

        Bundle bundle = new Bundle();
        bundle.putString("projectId", projectId);
        bundle.putInt("type", type);
        myFragment.setArguments(bundle);

        return myFragment;

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.project_notice_list_fragment_layout, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        projectId = getArguments().getString("projectId");
        type = getArguments().getInt("type");
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order matters: the adapter and listeners must exist before getListData can call back
        // into them.
        initView();
        getListData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_f0f0f0));
        achievementsAdapter = new AchievementsAdapter(getContext());
        recyclerview.setAdapter(achievementsAdapter);
        // The adapter reports a like tap with the row's count view and icon, so the reply can
        // update those views directly.
        achievementsAdapter.setItemLikeClick(new AchievementsAdapter.ItemLikeClick() {
            @Override
            public void likeClick(TextView tvCount, int position, AchievementsEntity achievementsEntity,
                    ImageView imageView) {
                userLike(tvCount, imageView, position, achievementsEntity);
            }
        });

        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number is advanced before the request, and a failed load steps it back.
                page++;
                getListData();
            }
        });
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes the next result replace the adapter data rather than append
                // to it.
                page = 1;
                getListData();
            }
        });
    }

    /**
     * The same callback serves both refresh and load-more without tracking which one started it,
     * so both indicators are ended.
     */
    private void loadFinish() {
        refresh.finishRefresh();
        refresh.finishLoadMore();
    }

    /**
     * Spins the icon a full turn over 300 ms. Then it scales the icon from 0.2 to full size on
     * both axes over 300 ms with a strong overshoot (tension 4), about 600 ms in all. The icon
     * switches to the liked drawable when the scaling starts, and the count goes up when it ends.
     */
    private void likeAnimator(final ImageView ivLike, final TextView textView) {
        AnimatorSet animatorSet = new AnimatorSet();

        OvershootInterpolator OVERSHOOT_INTERPOLATOR = new OvershootInterpolator(4);
        AccelerateInterpolator ACCELERATE_INTERPOLATOR = new AccelerateInterpolator();
        ObjectAnimator rotationAnim = ObjectAnimator.ofFloat(ivLike, "rotation", 0f, 360f);
        rotationAnim.setDuration(300);
        rotationAnim.setInterpolator(ACCELERATE_INTERPOLATOR);

        ObjectAnimator bounceAnimX = ObjectAnimator.ofFloat(ivLike, "scaleX", 0.2f, 1f);
        bounceAnimX.setDuration(300);
        bounceAnimX.setInterpolator(OVERSHOOT_INTERPOLATOR);

        ObjectAnimator bounceAnimY = ObjectAnimator.ofFloat(ivLike, "scaleY", 0.2f, 1f);
        bounceAnimY.setDuration(300);
        bounceAnimY.setInterpolator(OVERSHOOT_INTERPOLATOR);
        bounceAnimY.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                ivLike.setImageResource(R.drawable.ic_like_click);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                try {
                    // The count is taken from the displayed text, so "7" becomes "8". Text that is
                    // not a plain integer throws, is caught, and is left unchanged.
                    int count = Integer.parseInt(textView.getText().toString());
                    textView.setText("" + (count + 1));

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // The two scale animations start together once the rotation has finished.
        animatorSet.play(bounceAnimX).with(bounceAnimY).after(rotationAnim);
        animatorSet.start();
    }

    /**
     * Handles both refresh and load-more results. The value of page decides whether data replaces
     * or appends, and whether a failure steps back.
     */
    private void getListData() {
        NetCacheCallback<NetCacheBean<NPList<AchievementsEntity>>> netCallback = new
                NetCacheCallback<NetCacheBean<NPList<AchievementsEntity>>>() {
                    @Override
                    public void onNetCallErro(String errString) {
                        if (isDetached() || !isAdded()) {
                            return;
                        }
                        loadFinish();
                        // On page 1, the empty view is hidden. On a later page, the page number is
                        // stepped back, so after a failure at page 3 the counter returns to 2 and
                        // the next load-more asks for page 3 again.
                        if (page == 1) {
                            llNodata.setVisibility(View.GONE);
                        } else {
                            page--;
                        }
                    }

                    @Override
                    public void onSuccess(Response<NetCacheBean<NPList<AchievementsEntity>>> response) {
                        if (isDetached() || !isAdded()) {
                            return;
                        }
                        loadFinish();
                        // A reply with no body or no data shows the empty view on page 1. The page
                        // number is not stepped back here.
                        if (response == null || response.body() == null || response.body().data == null) {
                            if (page == 1) {
                                llNodata.setVisibility(View.VISIBLE);
                            }
                            return;
                        }
                        if (response.body().code == 200) {
                            if (response.body().getData().getList() != null && response.body().getData().getList()
                                    .size() > 0) {
                                llNodata.setVisibility(View.GONE);
                                if (page == 1) {
                                    achievementsAdapter.setData(response.body().data.getList());
                                } else {
                                    achievementsAdapter.addData(response.body().data.getList());
                                }
                                // Fewer items than limit marks the last page: with limit 10, a
                                // reply of 7 disables load-more. Exactly 10 keeps it on. If the
                                // next page then comes back empty, the branch below turns it off.
                                if (response.body().getData().getList().size() < limit) {
                                    refresh.setNoMoreData(true);
                                } else {
                                    refresh.setNoMoreData(false);
                                }
                            } else {
                                if (page == 1) {
                                    llNodata.setVisibility(View.VISIBLE);
                                }
                                // An empty list ends paging. The page number is left advanced,
                                // which does no harm because load-more is now disabled.
                                refresh.setNoMoreData(true);
                            }
                        } else {
                            // A non-200 code is handled like a network failure, except that page 1
                            // shows the empty view instead of hiding it.
                            if (page == 1) {
                                llNodata.setVisibility(View.VISIBLE);
                            } else {
                                page--;
                            }
                        }
                    }
                };

        // Sends the page size, the current page, the project and the category type; the reply goes
        // to the callback above.
        NetUtil.getInstance().resultList(limit, page, projectId, type, netCallback);
    }

    /**
     * Posts a like for one row and updates that row's count view and icon in place, without
     * reloading the list.
     */
    private void userLike(final TextView textView, final ImageView imageView, final int position, AchievementsEntity
            achievementsEntity) {
        StringCallback stringCallback = new StringCallback() {
            @Override
            public void onNetCallErro(String errString) {
                if (!isAdded() || isDetached()) {
                    return;
                }
                RxToast.info("抱歉数据异常");
            }

            @Override
            public void onSuccess(Response<String> response) {
                if (isDetached() || !isAdded()) {
                    return;
                }
                if (response != null && !TextUtils.isEmpty(response.body())) {
                    // A 200 reply is acted on below; any other code shows the server's error
                    // message as a toast.
                    if (JsonUtils.getErrorCode(response.body()) == 200) {
                        try {
                            int isLike = Integer.parseInt(JsonUtils.getResult(JsonUtils.getData(response.body()),
                                    "isLike"));
                            // Only isLike 1 animates and shows the server's tip. Any other value
                            // sets the plain like icon and replaces the count with the server's
                            // likeCount. A missing or non-numeric isLike throws and is caught, so
                            // the views stay unchanged.
                            if (isLike == 1) {
                                likeAnimator(imageView, textView);
                                CommonUtils.toast(getContext(),
                                        JsonUtils.getResult(JsonUtils.getData(response.body()), "tip"));
                            } else {
                                imageView.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_like));
                                textView.setText(JsonUtils.getResult(JsonUtils.getData(response.body()), "likeCount"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        RxToast.info(JsonUtils.getErrorMessage(response.body()));
                    }
                } else {
                    RxToast.info("抱歉数据异常");
                }
            }
        };
        // The like request identifies the row by its result id and relation type.
        NetUtil.getInstance()
                .userLike(achievementsEntity.getResultId(), achievementsEntity.getRelationType(), stringCallback);
    }
}
