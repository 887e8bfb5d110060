/*
 * Shows homework in a RecyclerView in one of two modes picked by the "type" argument: Maine shows
 * the current user's own submission as one card, and Other pages through other students'
 * submissions fetched from the network. initView wires the refresh and load-more listeners and the
 * adapter. loadData and both listeners go through initData, which in Maine mode rebuilds the card
 * from the bean taken from HomeWorkActivity and in Other mode requests page mPage of size limit
 * and appends it. onResume re-fetches the bean in Maine mode. mHomworkBean, mMyHomework and mPage
 * are shared by the callbacks and the adapter, and AppApplication.Currentpro and TaskItem must be
 * set before any request is built.
 */
package com.cynodex.youshiyun.ui.action.homework.witehomework;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.cynodex.youshiyun.AppApplication;
import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.View.webview.WebViewActivity;
import com.cynodex.youshiyun.base.Fragment.BasePagerFragment;
import com.cynodex.youshiyun.databinding.FragmentHomeworkListBinding;
import com.cynodex.youshiyun.ui.action.OtherSpaceActivity;
import com.cynodex.youshiyun.util.CommonUtils;
import com.cynodex.youshiyun.util.NetUtil.CallBack.NetCacheCallback;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NHomworkBean;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NPList;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NPTaskBean;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NetCacheBean;
import com.cynodex.youshiyun.util.NetUtil.NetBean.OLHomework;
import com.cynodex.youshiyun.util.NetUtil.NetUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.vondear.rxtool.view.RxToast;

import java.util.ArrayList;
import java.util.List;

public class HomeworkFragment extends BasePagerFragment<FragmentHomeworkListBinding> {
  /**
   * Values for the "type" argument. Maine binds one card from mMyHomework, and Other binds one row
   * per entry in the adapter's list.
   */
  public static final int Maine = 0;
  public static final int Other = 1;

  private RecyclerView mList;
  private HomeworkRecyclerViewAdapter mHomeworkadapter;
  /**
   * Stores the mode in the fragment arguments, where onCreate reads it back, so every instance
   * should be made here rather than with the bare constructor.
   */
  public static HomeworkFragment newInstance(int Type) {

    Bundle args = new Bundle();
    args.putInt("type", Type);
    HomeworkFragment fragment = new HomeworkFragment();
    fragment.setArguments(args);
    return fragment;
  }

  private int type;
  /**
   * Starts as the static bean held by HomeWorkActivity, copied in initView, and is replaced when
   * onResume fetches successfully in Maine mode. Other mode reads its homework id for every page
   * request, so it must be non-null by the time initData runs.
   */
  private NHomworkBean mHomworkBean;
  /**
   * The user's own submission. When it is null or its studentHomeWorkId is null or empty, the card
   * shows the write-homework notice instead of the submission.
   */
  private NHomworkBean.MyHomeworkBean mMyHomework;

  /**
   * getArguments() is dereferenced directly, so a fragment not built through newInstance fails
   * here.
   */
  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    type = getArguments().getInt("type");
  }

  @Override public void loadData() {
    initData();
  }

  @Override public int setContent() {
    return R.layout.fragment_homework_list;
  }

  /**
   * mPage is one-based and limit is the page size sent with each request. Load-more bumps mPage
   * before requesting, and the error callback rolls it back when above 1, so after a failure the
   * next load-more asks for the same page again. Example: page 3 fails, mPage returns to 2, and
   * the next pull requests 3.
   */
  private int mPage = 1;
  private int limit = 10;
  private SmartRefreshLayout mSrefresh;

  @Override public void initView() {
    mHomworkBean = HomeWorkActivity.mHomworkBean;
    mList = bindingView.list;
    mSrefresh = bindingView.srefresh;
    // A refresh empties the adapter and restarts at page 1. clear() notifies the adapter so the
    // view drops the old rows at once.
    mSrefresh.setOnRefreshListener(refreshlayout -> {
      mHomeworkadapter.clear();
      mPage = 1;
      initData();
    });

    // The increment has to happen before initData, because initData reads mPage when it builds the
    // request.
    mSrefresh.setOnLoadMoreListener(refreshLayout -> {
      mPage++;
      initData();
    });
    // The listeners read mHomeworkadapter only when they fire, so creating it after registering
    // them still works as long as no refresh starts before this line.
    mHomeworkadapter = new HomeworkRecyclerViewAdapter();
    mList.setLayoutManager(new LinearLayoutManager(getContext()));
    mList.setHasFixedSize(true);
    mList.setAdapter(mHomeworkadapter);
  }

  /**
   * In Maine mode the own homework is fetched again each time the fragment resumes, so changes
   * made in DoHomeWorkActivity appear on return. finishRefresh runs first to stop any spinner left
   * from a pull. Other mode does nothing here and relies on initData.
   */
  @Override public void onResume() {
    super.onResume();
    NPTaskBean.NPTaskItem mTaskItem = AppApplication.TaskItem;

    if (type == Maine) {
      mSrefresh.finishRefresh();
      NetUtil.getInstance()
          .getHomework(AppApplication.Currentpro.getId()+"", mTaskItem.getId()+"",
              mTaskItem.getSubjectId(), mTaskItem.getKey(),
              new NetCacheCallback<NetCacheBean<NHomworkBean>>() {
                @Override public void onNetCallErro(String errString) {

                  loadFalish();
                  RxToast.error(errString);

                }

                @Override
                public void onSuccess(Response<NetCacheBean<NHomworkBean>> response) {

                  // When data is null only a toast is shown, and the previous bean and card stay
                  // as they were.
                  if (response.body().data != null) {
                    loadFalish();
                    mHomworkBean = response.body().data;
                    mMyHomework = mHomworkBean.getMyHomework();
                    mHomeworkadapter.notifyDataSetChanged();
                    // The Maine card is a single row, so load-more is switched off.
                    mSrefresh.setEnableLoadMore(false);
                  } else {
                    RxToast.error(response.message());
                  }
                }
              });
    }
  }

  /**
   * Maine mode makes no request here and just redraws the single card from the current
   * mHomworkBean. Other mode requests page mPage, appends the rows on success and shows the error
   * view on failure.
   */
  private void initData() {

    switch (type) {
      case Maine:
        showContentView();
        loadFalish();
        mMyHomework = mHomworkBean.getMyHomework();
        mHomeworkadapter.notifyDataSetChanged();
        mSrefresh.setEnableLoadMore(false);

        break;
      case Other:
        NetUtil.getInstance()
            .getStudentHomeworklist(String.valueOf(AppApplication.Currentpro.getId()),
                String.valueOf(mHomworkBean.getHomework().getHomeworkId()), String.valueOf(mPage),
                String.valueOf(limit),
                new NetCacheCallback<NetCacheBean<NPList<OLHomework>>>() {
                  @Override public void onNetCallErro(String errString) {
                    // Undoes the increment from load-more so that a retry requests the same page.
                    // Page 1 is never lowered.
                    if (mPage > 1) {
                      mPage--;
                    }
                    showError();
                    RxToast.error(errString);
                    loadFalish();
                  }

                  @Override public void onSuccess(
                      Response<NetCacheBean<NPList<OLHomework>>> response) {
                    showContentView();
                    loadFalish();
                    // body().data is dereferenced without a check. Only a null list is skipped, in
                    // which case nothing is appended.
                    final List<OLHomework> lList = response.body().data.getList();
                    if (lList != null) {
                      mHomeworkadapter.addAll(lList);
                      // A short page is taken as the last one. With limit 10, a page of 7 rows
                      // ends paging. A page of exactly 10 leaves load-more on, and an empty next
                      // page (0 < 10) ends it then.
                      if (lList.size() < limit) {
                        mSrefresh.finishLoadMoreWithNoMoreData();
                      }
                    }
                  }
                });

        break;
    }
  }

  /**
   * Stops both indicators, since either a pull-to-refresh or a load-more may be the one running.
   */
  private void loadFalish() {
    mSrefresh.finishRefresh();
    mSrefresh.finishLoadMore();
  }

  /**
   * In Maine mode the adapter ignores its own list and binds its single row from the fragment's
   * mMyHomework. In Other mode it binds homeworks by position.
   */
  private class HomeworkRecyclerViewAdapter
      extends RecyclerView.Adapter<ViewHolder> {

    private List<OLHomework> homeworks = new ArrayList<>();

    /**
     * Appends without clearing, which is how pages add up. The refresh listener calls clear()
     * first to start over.
     */
    public void addAll(List<OLHomework> pHomeworks) {

      homeworks.addAll(pHomeworks);
      notifyDataSetChanged();
    }

    public void add(OLHomework pNHomworkBean) {

      if (pNHomworkBean != null) {
        homeworks.add(pNHomworkBean);
        notifyDataSetChanged();
      }
    }

    public void clear() {
      homeworks.clear();
      notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
   View view = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.fragment_homework_item, parent, false);
      return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n") @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

      // Own-homework card. Either the notice with the write button or the full submission is
      // shown, never both.
      if (type == Maine) {
        if (mMyHomework == null || mMyHomework.getStudentHomeWorkId() == null
            || mMyHomework.getStudentHomeWorkId().equals("")) {

          holder.mLlNotice.setVisibility(View.VISIBLE);
          holder.mLlBigHomework.setVisibility(View.GONE);

          holder.mBtnWriteHomework.setOnClickListener(v -> {

            AppApplication.mHomworkBean = mHomworkBean;
            intoDoHomeWork();
          });
        } else {

          // Picks the image layout by count. One image goes into the cover view, three or more
          // fill the three thumbnails and limit the text to two lines, and zero or two hide the
          // thumbnail strip. getImages() is assumed non-null here.
          final List<String> lImages = mMyHomework.getImages();
          if (lImages.size() == 1) {
            holder.mLlPicThree.setVisibility(View.VISIBLE);
            holder.mIvCover.setVisibility(View.VISIBLE);
            holder.mTvPicNum.setVisibility(View.GONE);
            CommonUtils.loadImag(getContext(), lImages.get(0), holder.mIvCover);
          } else if (lImages.size() >= 3) {
            holder.mLlPicThree.setVisibility(View.VISIBLE);
            holder.mTvCount.setLines(2);
            CommonUtils.loadImag(getContext(), lImages.get(0), holder.mIvPicOne);
            CommonUtils.loadImag(getContext(), lImages.get(1), holder.mIvPicTwo);
            CommonUtils.loadImag(getContext(), lImages.get(2), holder.mIvPicThree);
          } else {
            holder.mLlPicThree.setVisibility(View.GONE);
          }
          holder.mLlNotice.setVisibility(View.GONE);
          holder.mLlBigHomework.setVisibility(View.VISIBLE);
          // getUser() is dereferenced for the avatar, the name and the avatar click, so the
          // submission must carry a user.
          CommonUtils.loadHeadImag(getContext(), mMyHomework.getUser().getAvatar(), holder.mIvHeadPic);
          holder.mTvUsername.setText(mMyHomework.getUser().getUserName());
          holder.mTvDate.setText("提交时间：" + mMyHomework.getSubmitDate());
          holder.mTvTitle.setText(mMyHomework.getTitle());
          if (mMyHomework.getHasFile() == 0) {
            holder.mIvAccessary.setVisibility(View.GONE);
          } else {
            holder.mIvAccessary.setVisibility(View.VISIBLE);
          }
          holder.mTvNumFire.setText(mMyHomework.getSupportTimes() + "");
          holder.mTvNumMessage.setText(mMyHomework.getCommentTimes() + "");
          holder.mTvCount.setText(mMyHomework.getContent());
          holder.mRlPic.setVisibility(View.GONE);
          if (mMyHomework.getRecommend() == 0) {
            holder.mTvIscommend.setVisibility(View.GONE);
          } else {
            holder.mTvIscommend.setVisibility(View.VISIBLE);
          }
          holder.mIvHeadPic.setOnClickListener(

              v -> OtherSpaceActivity.start(getContext(),
                  mMyHomework.getUser().getUserId() + ""));
          // Tells the host activity which pager page was active, then opens the data URL only when
          // cached user data exists. Otherwise it shows an error toast.
          holder.rootView.setOnClickListener(v -> {
            setPagerPosition(type);
            if (AppApplication.getInstance().getCacheUserDate() != null) {
              WebViewActivity.loadUrl(getContext(), mMyHomework.getDataUrl());
            } else {
              RxToast.info("数据出错,请稍后再试!");
            }
          });
          // Both status labels are made visible first, because an earlier bind of this recycled
          // holder may have hidden one. Each case then hides or fills what it needs. A status
          // outside 0 to 6 keeps whatever text and button state the holder already had.
          holder.mTvHstatu.setVisibility(View.VISIBLE);
          holder.mTvCanpublish.setVisibility(View.VISIBLE);
          switch (mMyHomework.getStatus()) {
            case 0:
              holder.mTvHstatu.setVisibility(View.GONE);
              holder.mTvCanpublish.setText("未提交,可提交");
              holder.mTvCanpublish.setBackgroundResource(R.drawable.block_green);
              holder.mBtnUpdatehomework.setText("修改作业");
              holder.mBtnUpdatehomework.setEnabled(true);
              break;
            case 1:
              holder.mTvHstatu.setVisibility(View.GONE);
              holder.mTvCanpublish.setText("未提交,已过期");
              holder.mTvCanpublish.setBackgroundResource(R.drawable.block_red);
              holder.mBtnUpdatehomework.setText("不可修改");
              holder.mBtnUpdatehomework.setEnabled(false);
              break;
            case 2:
              holder.mTvHstatu.setText("待批阅");
              holder.mTvHstatu.setBackgroundResource(R.drawable.block_gray);
              holder.mTvCanpublish.setVisibility(View.GONE);
              holder.mBtnUpdatehomework.setText("修改作业");
              holder.mBtnUpdatehomework.setEnabled(true);
              break;
            case 3:
              holder.mTvHstatu.setText("已批阅");
              holder.mTvHstatu.setBackgroundResource(R.drawable.block_yellow);
              holder.mTvCanpublish.setText("未通过,可提交");
              holder.mTvCanpublish.setBackgroundResource(R.drawable.block_red);
              holder.mBtnUpdatehomework.setText("修改作业");
              holder.mBtnUpdatehomework.setEnabled(true);
              break;
            case 4:
              holder.mTvHstatu.setText("已批阅");
              holder.mTvHstatu.setBackgroundResource(R.drawable.block_yellow);
              holder.mTvCanpublish.setText("未通过,不可提交");
              holder.mTvCanpublish.setBackgroundResource(R.drawable.block_green);
              holder.mBtnUpdatehomework.setText("不可修改");
              holder.mBtnUpdatehomework.setEnabled(false);
              break;
            case 5:
              holder.mTvHstatu.setText("已批阅");
              holder.mTvHstatu.setBackgroundResource(R.drawable.block_yellow);
              holder.mTvCanpublish.setText("未通过,已过期");
              holder.mTvCanpublish.setBackgroundResource(R.drawable.block_red);
              holder.mBtnUpdatehomework.setText("不可修改");
              holder.mBtnUpdatehomework.setEnabled(false);
              break;
            case 6:
              holder.mTvHstatu.setText("已批阅");
              holder.mTvHstatu.setBackgroundResource(R.drawable.block_yellow);
              holder.mTvCanpublish.setText("已通过");
              holder.mTvCanpublish.setBackgroundResource(R.drawable.block_green);
              holder.mBtnUpdatehomework.setText("不可修改");
              holder.mBtnUpdatehomework.setEnabled(false);
              break;
          }
          // The same handler is used for enabled and disabled states. A disabled button simply
          // ignores taps, so only statuses 0, 2 and 3 can reach DoHomeWorkActivity from here.
          holder.mBtnUpdatehomework.setVisibility(View.VISIBLE);
          holder.mBtnUpdatehomework.setOnClickListener(v -> {
            AppApplication.mHomworkBean = mHomworkBean;
            intoDoHomeWork();
          });
        }
      } else {
        // Row for another student's submission. The right panel and the update button are always
        // hidden because only the owner may edit.
        holder.mLlNotice.setVisibility(View.GONE);
        holder.mLlBigHomework.setVisibility(View.VISIBLE);

        final OLHomework lNHomworkBean = homeworks.get(position);
        CommonUtils.loadHeadImag(getContext(), lNHomworkBean.getAvatar(), holder.mIvHeadPic);
        holder.mTvUsername.setText(lNHomworkBean.getUserName());
        holder.mTvDate.setText("提交时间：" + lNHomworkBean.getSubmitDate());
        holder.mTvTitle.setText(lNHomworkBean.getTitle());
        if (lNHomworkBean.getHasFile() != 0) {
          holder.mIvAccessary.setVisibility(View.VISIBLE);
        } else {
          holder.mIvAccessary.setVisibility(View.GONE);
        }
        holder.mTvCount.setText(lNHomworkBean.getContent());
        // With at least one image, the first becomes the cover and the total count is shown on it.
        // Example: with five images, image 0 is loaded and "5" is displayed.
        if (lNHomworkBean.getImages() != null && lNHomworkBean.getImages().size() > 0) {

          holder.mRlPic.setVisibility(View.VISIBLE);
          holder.mRlRight.setVisibility(View.GONE);
          holder.mBtnUpdatehomework.setVisibility(View.GONE);
          CommonUtils.loadImag(getContext(), lNHomworkBean.getImages().get(0), holder.mIvCover);
          holder.mTvPicNum.setText(lNHomworkBean.getImages().size() + "");
        } else {
          holder.mRlPic.setVisibility(View.GONE);
          holder.mRlRight.setVisibility(View.GONE);
          holder.mBtnUpdatehomework.setVisibility(View.GONE);
        }
        if (lNHomworkBean.getRecommend() == 0) {
          holder.mTvIscommend.setVisibility(View.GONE);
        } else {
          holder.mTvIscommend.setVisibility(View.VISIBLE);
        }
        holder.mTvNumFire.setText(lNHomworkBean.getSupportTimes() + "");
        holder.mTvNumMessage.setText(lNHomworkBean.getCommentTimes() + "");
        // Opens the submission's URL in a web view. An empty or null URL shows the error toast
        // instead.
        holder.mLlBigHomework.setOnClickListener(v -> {
          setPagerPosition(type);
          if (TextUtils.isEmpty(lNHomworkBean.getUrl())) {
            RxToast.info("数据出错,请稍后再试!");
          } else {
            WebViewActivity.loadUrl(holder.rootView.getContext(), lNHomworkBean.getUrl(), null);
          }
        });
      }
    }

    /**
     * Maine mode always reports one row, even before any data arrives. That row then shows the
     * notice, because onBindViewHolder treats a null mMyHomework as not submitted.
     */
    @Override public int getItemCount() {
      return type == Maine ? 1 : homeworks.size();
    }
  }

  /**
   * Casts the context to HomeWorkActivity, so this fragment only works while hosted by that
   * activity and throws ClassCastException elsewhere.
   */
  public void setPagerPosition(int postion) {
    HomeWorkActivity lHomeWorkActivity = (HomeWorkActivity) getContext();
    lHomeWorkActivity.setPostion(postion);
  }

  /**
   * Every extra is passed as a string. homeworkId and studentHomeWorkId are added only when their
   * beans exist, so a first submission arrives without studentHomeWorkId. The project and task ids
   * come from the AppApplication statics and must be non-null.
   */
  private void intoDoHomeWork() {
    Intent intent = new Intent(getContext(), DoHomeWorkActivity.class);
    intent.putExtra("projectId", AppApplication.Currentpro.getId()+"");
    intent.putExtra("drawbleId", AppApplication.TaskItem.getId()+"");
    intent.putExtra("subjectId", AppApplication.TaskItem.getSubjectId()+"");
    if (mHomworkBean != null) {
      intent.putExtra("homeworkId", mHomworkBean.getHomework().getHomeworkId()+"");
    }
    if (mMyHomework != null) {
      intent.putExtra("studentHomeWorkId", mMyHomework.getStudentHomeWorkId());
    }
    startActivity(intent);
  }

  /**
   * Looks up every child view once per inflated row, so binding never has to search the layout
   * again. Rows in both modes share this layout and only change the visibility of its parts.
   */
  private class ViewHolder extends RecyclerView.ViewHolder {
    public View rootView;
    ImageView mIvHeadPic;
    TextView mTvUsername;
    ImageView mIvPhoneTag;
    TextView mTvPhoneName;
    TextView mTvDate;
    TextView mTvTitle;
    ImageView mIvAccessary;
    TextView mTvCount;
    Button mBtnUpdatehomework;
    ImageView mIvCover;
    TextView mTvPicNum;
    RelativeLayout mRlPic;
    RelativeLayout mRlRight;
    ImageView mIvPicOne;
    ImageView mIvPicTwo;
    ImageView mIvPicThree;
    LinearLayout mLlPicThree;
    TextView mTvHstatu;
    TextView mTvCanpublish;
    TextView mTvIsgod;
    TextView mTvIscommend;
    TextView mTvNumFire;
    TextView mTvNumMessage;
    LinearLayout mLlBigHomework;
    Button mBtnWriteHomework;
    LinearLayout mLlNotice;

    public ViewHolder(View rootView) {
      super(rootView);
      this.rootView = rootView;
      this.mIvHeadPic = rootView.findViewById(R.id.iv_head_pic);
      this.mTvUsername = rootView.findViewById(R.id.tv_username);
      this.mIvPhoneTag = rootView.findViewById(R.id.iv_phone_tag);
      this.mTvPhoneName = rootView.findViewById(R.id.tv_phone_name);
      this.mTvDate = rootView.findViewById(R.id.tv_date);
      this.mTvTitle = rootView.findViewById(R.id.tv_title);
      this.mIvAccessary = rootView.findViewById(R.id.iv_accessary);
      this.mTvCount = rootView.findViewById(R.id.tv_count);
      this.mBtnUpdatehomework = rootView.findViewById(R.id.btn_updatehomework);
      this.mIvCover = rootView.findViewById(R.id.iv_cover);
      this.mTvPicNum = rootView.findViewById(R.id.tv_pic_num);
      this.mRlPic = rootView.findViewById(R.id.rl_pic);
      this.mRlRight = rootView.findViewById(R.id.rl_right);
      this.mIvPicOne = rootView.findViewById(R.id.iv_pic_one);
      this.mIvPicTwo = rootView.findViewById(R.id.iv_pic_two);
      this.mIvPicThree = rootView.findViewById(R.id.iv_pic_three);
      this.mLlPicThree = rootView.findViewById(R.id.ll_pic_three);
      this.mTvHstatu = rootView.findViewById(R.id.tv_hstatu);
      this.mTvCanpublish = rootView.findViewById(R.id.tv_canpublish);
      this.mTvIsgod = rootView.findViewById(R.id.tv_isgod);
      this.mTvIscommend = rootView.findViewById(R.id.tv_iscommend);
      this.mTvNumFire = rootView.findViewById(R.id.tv_num_fire);
      this.mTvNumMessage = rootView.findViewById(R.id.tv_num_message);
      this.mLlBigHomework = rootView.findViewById(R.id.ll_big_homework);
      this.mBtnWriteHomework = rootView.findViewById(R.id.btn_write_homework);
      this.mLlNotice = rootView.findViewById(R.id.ll_notice);
    }
  }
}
