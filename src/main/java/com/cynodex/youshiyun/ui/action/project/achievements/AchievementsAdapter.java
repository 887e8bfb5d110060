/*
 * Adapter that shows a project's mixed achievement feed (resources, posts, briefings and notes) in
 * a RecyclerView, choosing one of four row layouts from each entry's type. setData replaces the
 * list and addData appends to it, each followed by a full refresh. getItemViewType maps an entry
 * to a layout, onCreateViewHolder inflates it into a matching holder, and onBindViewHolder sends
 * the holder to setResources, setPost, setBriefing or setNotes. Row clicks go to intoDetails,
 * which opens the entry's URL and bumps its local read count. Like clicks are passed to an
 * optional ItemLikeClick listener, and likeSet writes the resulting like state back into the list.
 */
package com.cynodex.youshiyun.ui.action.project.achievements;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cynodex.youshiyun.AppApplication;
import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.View.webview.WebViewActivity;
import com.cynodex.youshiyun.bean.AchievementsEntity;
import com.cynodex.youshiyun.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class AchievementsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used to load drawables and images and to start WebViewActivity from row clicks.
     */
    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * The adapter's own list, never reassigned; setData and addData copy entry references into it,
     * so later changes to a caller's list object do not show here, though the entries themselves
     * are shared.
     */
    private List<AchievementsEntity> dataList = new ArrayList<>();
    /**
     * Optional; while it is null, taps on a like icon do nothing.
     */
    private ItemLikeClick itemLikeClick;

    public AchievementsAdapter(Context context) {
        layoutInflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void setItemLikeClick(ItemLikeClick itemLikeClick) {
        this.itemLikeClick = itemLikeClick;
    }

    /**
     * Callback for a tap on a row's like icon, given the row's like-count TextView and like
     * ImageView, its bind-time position and its entry. Briefing rows have no like icon, so they
     * never raise it.
     */
    interface ItemLikeClick {
        void likeClick(TextView tv_like, int poition, AchievementsEntity achievementsEntity, ImageView like);
    }

    /**
     * Applies a like change and rebinds that one row, so the bind methods redraw both the count
     * and the icon from the model. isLike 0 subtracts one and any other value adds one: a count of
     * 5 becomes 4 for isLike 0, or 6 for isLike 1. Out-of-range positions are ignored. The count
     * moves on every call, so calling it twice with the same value changes the count twice.
     */
    public void likeSet(int poition, int isLike) {
        if (dataList.size() > poition && poition >= 0) {
            if (isLike == 0) {
                dataList.get(poition).setLikeCount(dataList.get(poition).getLikeCount() - 1);
            } else {
                dataList.get(poition).setLikeCount(dataList.get(poition).getLikeCount() + 1);
            }
            dataList.get(poition).setIsLiked(isLike);
            notifyItemChanged(poition);
        }
    }

    /**
     * A null list is ignored and keeps the current rows; an empty list clears them.
     */
    public void setData(List<AchievementsEntity> lists) {
        if (lists != null) {
            dataList.clear();
            dataList.addAll(lists);
            notifyDataSetChanged();
        }
    }

    /**
     * Appends, then refreshes every row instead of only the inserted range, so all bind-time
     * positions captured in click listeners are refreshed too.
     */
    public void addData(List<AchievementsEntity> lists) {
        if (lists != null) {
            dataList.addAll(lists);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The entry's type is the view type: 1 resource, 2 post, 3 briefing, 4 note. A failed
        // lookup, such as a null entry, is logged and falls back to the base adapter's value.
        try {
            return dataList.get(position).getType();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Only view types 1 to 4 get a layout and holder; any other value returns null, so every
        // entry must carry one of these four types.
        if (viewType == 1) {
            view = layoutInflater.inflate(R.layout.project_resources_item_layout, parent, false);
            ResourcesItemViewHolder resourcesItemViewHolder = new ResourcesItemViewHolder(view);
            return resourcesItemViewHolder;
        } else if (viewType == 2) {
            view = layoutInflater.inflate(R.layout.project_post_item_layout, parent, false);
            PostItemViewHolder postItemViewHolder = new PostItemViewHolder(view);
            return postItemViewHolder;
        } else if (viewType == 4) {
            view = layoutInflater.inflate(R.layout.project_notes_items_layout, parent, false);
            NotesItemViewHolder notesItemViewHolder = new NotesItemViewHolder(view);
            return notesItemViewHolder;
        } else if (viewType == 3) {
            view = layoutInflater.inflate(R.layout.project_briefing_item_layout, parent, false);
            BriefingItemViewHolder briefingItemViewHolder = new BriefingItemViewHolder(view);
            return briefingItemViewHolder;
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Dispatch is by holder class, not by view type, so each entry is bound by the method
        // matching the layout its type selected.
        final AchievementsEntity achievementsEntity = dataList.get(position);
        if (achievementsEntity == null || holder == null)
            return;
        if (holder instanceof PostItemViewHolder) {//帖子
            PostItemViewHolder postItemViewHolder = (PostItemViewHolder) holder;
            setPost(position, achievementsEntity, postItemViewHolder);

        } else if (holder instanceof BriefingItemViewHolder) {//电子简报
            BriefingItemViewHolder postItemViewHolder = (BriefingItemViewHolder) holder;
            setBriefing(position, achievementsEntity, postItemViewHolder);

        } else if (holder instanceof NotesItemViewHolder) {//笔记
            NotesItemViewHolder postItemViewHolder = (NotesItemViewHolder) holder;
            setNotes(position, achievementsEntity, postItemViewHolder);

        } else if (holder instanceof ResourcesItemViewHolder) {//1 = 资源 ,2 = 帖子,3 = 简报,4 =笔记
            ResourcesItemViewHolder postItemViewHolder = (ResourcesItemViewHolder) holder;
            setResources(position, achievementsEntity, postItemViewHolder);
        }
    }

    /**
     * Binds a resource row: title, source label, avatar, publisher, date, read, comment and like
     * counts, category, type icon and like state. Each view is set on every call, including empty
     * cases, because recycled holders keep whatever the previous entry left in them.
     */
    private void setResources(final int position, final AchievementsEntity achievementsEntity, final ResourcesItemViewHolder resourcesItemViewHolder) {
        if (achievementsEntity == null || resourcesItemViewHolder == null)
            return;
        resourcesItemViewHolder.tv_title.setText(achievementsEntity.getTitle());
        // The source is wrapped in a fixed prefix and suffix label; unlike setNotes, no
        // empty-source fallback is applied here.
        resourcesItemViewHolder.tv_from.setText("来自:<" + achievementsEntity.getSource() + ">环节");
        // An empty avatar URL shows the bundled default head image, so a recycled row never keeps
        // another publisher's face.
        if (!TextUtils.isEmpty(achievementsEntity.getAvatar()))
            CommonUtils.loadHeadImag(context, achievementsEntity.getAvatar(), resourcesItemViewHolder.iv_head);
        else {
            resourcesItemViewHolder.iv_head.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.default_head));
        }
        resourcesItemViewHolder.tv_name.setText(achievementsEntity.getPublisher());
        resourcesItemViewHolder.tv_time.setText(achievementsEntity.getPublishDate());
        resourcesItemViewHolder.tv_look.setText("" + achievementsEntity.getReadCount());
        // An empty comment count shows "0"; the other row kinds set the raw value directly.
        if (!TextUtils.isEmpty(achievementsEntity.getCommentCount()))
            resourcesItemViewHolder.tv_comment.setText(achievementsEntity.getCommentCount());
        else
            resourcesItemViewHolder.tv_comment.setText("0");
        resourcesItemViewHolder.tv_like.setText("" + achievementsEntity.getLikeCount());
        resourcesItemViewHolder.tv_type.setText(achievementsEntity.getCategory());
        // isLiked 0 shows the plain like icon; any other value shows the highlighted one, matching
        // the values likeSet stores.
        if (achievementsEntity.getIsLiked() == 0)
            resourcesItemViewHolder.like.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_like));
        else
            resourcesItemViewHolder.like.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_like_click));
        // The type icon is hidden when the entry has no icon URL and made visible again otherwise,
        // since a recycled row may have had it hidden.
        if (TextUtils.isEmpty(achievementsEntity.getIcon())) {
            resourcesItemViewHolder.iv_type_icon.setVisibility(View.GONE);
        } else {
            resourcesItemViewHolder.iv_type_icon.setVisibility(View.VISIBLE);
            CommonUtils.loadImag(context, achievementsEntity.getIcon(), resourcesItemViewHolder.iv_type_icon, R.drawable.common_defult_bg);
        }
        // The listener captures the bind-time position; it stays correct because every list change
        // in this adapter triggers a rebind.
        resourcesItemViewHolder.like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemLikeClick != null)
                    itemLikeClick.likeClick(resourcesItemViewHolder.tv_like, position, achievementsEntity, resourcesItemViewHolder.like);
            }
        });

        resourcesItemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intoDetails(position, achievementsEntity.getUrl(), achievementsEntity.getTitle());
            }
        });
    }

    /**
     * Binds a note row. The title view shows the entry's content, while a click still passes the
     * entry's title to the detail page.
     */
    private void setNotes(final int position, final AchievementsEntity achievementsEntity, final NotesItemViewHolder postItemViewHolder) {
        if (achievementsEntity == null || postItemViewHolder == null)
            return;
        postItemViewHolder.tv_title.setText(achievementsEntity.getContent());
        // An empty source shows a fixed placeholder label in place of the wrapped source text.
        if (!TextUtils.isEmpty(achievementsEntity.getSource()))
            postItemViewHolder.tv_from.setText("来自:<" + achievementsEntity.getSource() + ">环节");
        else
            postItemViewHolder.tv_from.setText("暂无环节");
        if (achievementsEntity.getIsLiked() == 0)
            postItemViewHolder.like.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_like));
        else
            postItemViewHolder.like.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_like_click));

        if (!TextUtils.isEmpty(achievementsEntity.getAvatar()))
            CommonUtils.loadHeadImag(context, achievementsEntity.getAvatar(), postItemViewHolder.iv_head);
        else {
            postItemViewHolder.iv_head.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.default_head));
        }
        postItemViewHolder.tv_name.setText(achievementsEntity.getPublisher());
        postItemViewHolder.tv_time.setText(achievementsEntity.getPublishDate());
        postItemViewHolder.tv_look.setText("" + achievementsEntity.getReadCount());
        postItemViewHolder.tv_comment.setText(achievementsEntity.getCommentCount());
        postItemViewHolder.tv_like.setText("" + achievementsEntity.getLikeCount());
        postItemViewHolder.like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemLikeClick != null)
                    itemLikeClick.likeClick(postItemViewHolder.tv_like, position, achievementsEntity, postItemViewHolder.like);
            }
        });

        postItemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intoDetails(position, achievementsEntity.getUrl(), achievementsEntity.getTitle());
            }
        });
    }

    /**
     * Binds a briefing row: the second line shows the content rather than a source label, and
     * there is no like icon or like listener. Attached images are laid out by setImage.
     */
    private void setBriefing(final int position, final AchievementsEntity achievementsEntity, final BriefingItemViewHolder postItemViewHolder) {
        if (achievementsEntity == null || postItemViewHolder == null)
            return;
        postItemViewHolder.tv_title.setText(achievementsEntity.getTitle());
        postItemViewHolder.tv_from.setText(achievementsEntity.getContent());
        if (!TextUtils.isEmpty(achievementsEntity.getAvatar()))
            CommonUtils.loadHeadImag(context, achievementsEntity.getAvatar(), postItemViewHolder.iv_head);
        else {
            postItemViewHolder.iv_head.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.default_head));
        }
        postItemViewHolder.tv_name.setText(achievementsEntity.getPublisher());
        postItemViewHolder.tv_time.setText(achievementsEntity.getPublishDate());
        postItemViewHolder.tv_look.setText("" + achievementsEntity.getReadCount());
        postItemViewHolder.tv_comment.setText(achievementsEntity.getCommentCount());
        postItemViewHolder.tv_type.setText(achievementsEntity.getCategory());
        setImage(achievementsEntity.getImages(), postItemViewHolder.rl_image, postItemViewHolder.iv_image, postItemViewHolder.ll_images);
        postItemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intoDetails(position, achievementsEntity.getUrl(), achievementsEntity.getTitle());
            }
        });
    }

    /**
     * Binds a post row with the same fields as a resource row plus a recommend badge and attached
     * images.
     */
    private void setPost(final int position, final AchievementsEntity achievementsEntity, final PostItemViewHolder postItemViewHolder) {
        if (achievementsEntity == null || postItemViewHolder == null)
            return;
        postItemViewHolder.tv_title.setText(achievementsEntity.getTitle());
        postItemViewHolder.tv_from.setText("来自:<" + achievementsEntity.getSource() + ">环节");
        if (!TextUtils.isEmpty(achievementsEntity.getAvatar()))
            CommonUtils.loadHeadImag(context, achievementsEntity.getAvatar(), postItemViewHolder.iv_head);
        else {
            postItemViewHolder.iv_head.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.default_head));
        }
        postItemViewHolder.tv_name.setText(achievementsEntity.getPublisher());
        postItemViewHolder.tv_time.setText(achievementsEntity.getPublishDate());
        postItemViewHolder.tv_look.setText("" + achievementsEntity.getReadCount());
        postItemViewHolder.tv_like.setText("" + achievementsEntity.getLikeCount());
        postItemViewHolder.tv_comment.setText(achievementsEntity.getCommentCount());
        // The badge is shown for any non-zero isRecommend and is hidden explicitly for 0, so a
        // recycled row does not keep a stale badge.
        if (achievementsEntity.getIsRecommend() == 0) {
            postItemViewHolder.iv_recommend.setVisibility(View.GONE);
        } else {
            postItemViewHolder.iv_recommend.setVisibility(View.VISIBLE);
        }
        setImage(achievementsEntity.getImages(), postItemViewHolder.rl_image, postItemViewHolder.iv_image, postItemViewHolder.ll_images);
        postItemViewHolder.like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemLikeClick != null)
                    itemLikeClick.likeClick(postItemViewHolder.tv_like, position, achievementsEntity, postItemViewHolder.like);
            }
        });
        postItemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intoDetails(position, achievementsEntity.getUrl(), achievementsEntity.getTitle());
            }
        });

    }

    /**
     * 跳转到详情
     */
    private void intoDetails(final int position, String url, String title) {
        // An entry with an empty URL does nothing on click and its read count is left unchanged.
        if (!TextUtils.isEmpty(url)) {
            if (AppApplication.getInstance().getCacheUserDate() != null) {
                WebViewActivity.loadUrl(context, url, title);
            } else {
                WebViewActivity.loadUrl(context, url, title);
            }
            // After opening the page, the read count is raised locally and the row rebound, so the
            // read label updates at once, for example from 12 to 13, without reloading the list.
            dataList.get(position).setReadCount(dataList.get(position).getReadCount() + 1);
            notifyItemChanged(position);
        }
    }

    /**
     * 设置图片
     */
    private void setImage(String images, RelativeLayout rl_image, ImageView iv_image, LinearLayout ll_images) {
        // Shows one of two layouts for a comma-separated image URL string. An empty string hides
        // the whole image area. A single entry uses the large single image view. Two or more fill
        // the horizontal strip instead.
        if (TextUtils.isEmpty(images))
            rl_image.setVisibility(View.GONE);
        else {
            // String.split drops trailing empty strings, so "a," gives one entry and the
            // single-image layout, while ",a" keeps a leading empty entry and gives two.
            String[] imagesAll = images.split(",");
            if (imagesAll.length == 1) {
                ll_images.setVisibility(View.GONE);
                rl_image.setVisibility(View.VISIBLE);
                iv_image.setVisibility(View.VISIBLE);
                CommonUtils.loadImag(context, imagesAll[0], iv_image, R.drawable.common_defult_bg);
            } else if (imagesAll.length > 1) {
                rl_image.setVisibility(View.VISIBLE);
                ll_images.setVisibility(View.VISIBLE);
                // The strip is emptied before refilling, because a recycled holder still holds the
                // image views added for its previous entry.
                ll_images.removeAllViews();
                iv_image.setVisibility(View.GONE);
                for (int i = 0; i < imagesAll.length; i++) {
                    // Only the first three URLs are shown; the rest are skipped.
                    if (i < 3) {
                        ImageView imageView = new ImageView(context);
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        // Each thumbnail is a third of the screen width minus 60 pixels, with
                        // integer division: a 1080-pixel-wide screen gives 1080 / 3 - 60 = 300
                        // pixels, plus a 10-pixel right margin, at the strip's full height.
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(CommonUtils.getMobileWidth(context) / 3 - 60, ViewGroup.LayoutParams.MATCH_PARENT);
                        layoutParams.setMargins(0, 0, 10, 0);
                        imageView.setLayoutParams(layoutParams);
                        CommonUtils.loadImag(context, imagesAll[i], imageView, R.drawable.common_defult_bg);
                        ll_images.addView(imageView);
                    }
                }
            }
        }
    }

    /**
     * Holds the views of a note row (type 4), looked up once when the holder is created so that
     * binding does not search the layout again.
     */
    class NotesItemViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_title;
        public TextView tv_from;
        public ImageView iv_head;
        public TextView tv_name;
        public TextView tv_look;
        public TextView tv_comment;
        public ImageView like;
        public TextView tv_like;
        public TextView tv_time;

        public NotesItemViewHolder(View view) {
            super(view);
            tv_title = (TextView) view.findViewById(R.id.tv_title);
            tv_from = (TextView) view.findViewById(R.id.tv_from);
            iv_head = (ImageView) view.findViewById(R.id.iv_head);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_look = (TextView) view.findViewById(R.id.tv_look);
            tv_comment = (TextView) view.findViewById(R.id.tv_comment);
            like = (ImageView) view.findViewById(R.id.like);
            tv_like = (TextView) view.findViewById(R.id.tv_like);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
        }

    }

    /**
     * Holds the views of a resource row (type 1), including the category text and type icon that
     * only this row kind and briefings show.
     */
    class ResourcesItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView iv_type_icon;
        public TextView tv_type;
        public TextView tv_title;
        public TextView tv_from;
        public ImageView iv_head;
        public TextView tv_name;
        public TextView tv_look;
        public TextView tv_comment;
        public ImageView like;
        public TextView tv_like;
        public TextView tv_time;

        public ResourcesItemViewHolder(View view) {
            super(view);
            iv_type_icon = (ImageView) view.findViewById(R.id.iv_type_icon);
            tv_type = (TextView) view.findViewById(R.id.tv_type);
            tv_title = (TextView) view.findViewById(R.id.tv_title);
            tv_from = (TextView) view.findViewById(R.id.tv_from);
            iv_head = (ImageView) view.findViewById(R.id.iv_head);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_look = (TextView) view.findViewById(R.id.tv_look);
            tv_comment = (TextView) view.findViewById(R.id.tv_comment);
            like = (ImageView) view.findViewById(R.id.like);
            tv_like = (TextView) view.findViewById(R.id.tv_like);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
        }

    }

    /**
     * Holds the views of a briefing row (type 3); it has image containers for setImage but no like
     * icon or like count.
     */
    class BriefingItemViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_type;
        public TextView tv_title;
        public TextView tv_from;
        public ImageView iv_head;
        public TextView tv_name;
        public TextView tv_look;
        public TextView tv_comment;
        public RelativeLayout rl_image;
        public ImageView iv_image;
        public LinearLayout ll_images;
        public TextView tv_time;

        public BriefingItemViewHolder(View view) {
            super(view);
            tv_type = (TextView) view.findViewById(R.id.tv_type);
            tv_title = (TextView) view.findViewById(R.id.tv_title);
            tv_from = (TextView) view.findViewById(R.id.tv_from);
            iv_head = (ImageView) view.findViewById(R.id.iv_head);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_look = (TextView) view.findViewById(R.id.tv_look);
            tv_comment = (TextView) view.findViewById(R.id.tv_comment);
            rl_image = (RelativeLayout) view.findViewById(R.id.rl_image);
            iv_image = (ImageView) view.findViewById(R.id.iv_image);
            ll_images = (LinearLayout) view.findViewById(R.id.ll_images);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
        }
    }

    /**
     * Holds the views of a post row (type 2), the only holder with both the image containers and
     * the like and recommend views.
     */
    class PostItemViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_title;
        public TextView tv_from;
        public ImageView iv_head;
        public TextView tv_name;
        public TextView tv_look;
        public TextView tv_comment;
        public RelativeLayout rl_image;
        public ImageView iv_image;
        public LinearLayout ll_images;
        public ImageView like;
        public TextView tv_like;
        public ImageView iv_recommend;
        public TextView tv_time;

        public PostItemViewHolder(View view) {
            super(view);
            tv_title = (TextView) view.findViewById(R.id.tv_title);
            tv_from = (TextView) view.findViewById(R.id.tv_from);
            iv_head = (ImageView) view.findViewById(R.id.iv_head);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_look = (TextView) view.findViewById(R.id.tv_look);
            tv_comment = (TextView) view.findViewById(R.id.tv_comment);
            rl_image = (RelativeLayout) view.findViewById(R.id.rl_image);
            iv_image = (ImageView) view.findViewById(R.id.iv_image);
            ll_images = (LinearLayout) view.findViewById(R.id.ll_images);
            like = (ImageView) view.findViewById(R.id.like);
            tv_like = (TextView) view.findViewById(R.id.tv_like);
            iv_recommend = (ImageView) view.findViewById(R.id.iv_recommend);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
        }
    }
}
