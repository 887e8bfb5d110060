/*
 * Shows a grid of pictures from a list of NFile entries and lets the user open or remove them.
 * Glide loads each path into the item image and shows a loading animation while it waits. Tapping
 * an image opens GallaryActivity at that index with the whole list. A long press on any item
 * reveals delete buttons on all items. A delete removes a local entry from this list and from
 * AppApplication.Picfiles at once. For a path starting with "http" it asks the server to delete
 * the attachment under the current project, and removes the entry only when the reply data is
 * non-empty.
 */
package com.cynodex.youshiyun.ui.action.other;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.okgo.model.Response;
import com.cynodex.youshiyun.AppApplication;
import com.cynodex.youshiyun.GlideApp;
import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.ui.action.file.GallaryActivity;
import com.cynodex.youshiyun.util.NetUtil.CallBack.NetCacheCallback;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NFile;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NetCacheBean;
import com.cynodex.youshiyun.util.NetUtil.NetUtil;
import com.vondear.rxtool.view.RxToast;

import java.util.ArrayList;
import java.util.List;

public class PicEAdapter extends RecyclerView.Adapter<PicEAdapter.PicGroupHolder> {


    /**
     * Backing list for every item. addAll and add append to it, while setAll swaps in the caller's
     * own list object.
     */
    private List<NFile> mFiles = new ArrayList<>();
    /**
     * Shared by all rows: one long press shows every delete button, and nothing in this class sets
     * it back to false.
     */
    private boolean isShow = false;

    public void addAll(List<NFile> pFiles) {
        mFiles.addAll(pFiles);
        notifyDataSetChanged();
    }

    public void add(NFile pFile) {
        mFiles.add(pFile);
        notifyDataSetChanged();
    }


    public void setAll(List<NFile> pFiles) {
        if (pFiles != null) {
            // Keeps the caller's reference rather than copying it, so later removals here also
            // change the caller's list.
            this.mFiles = pFiles;
            notifyDataSetChanged();
        }
    }

    @Override
    public PicGroupHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View lView = View.inflate(parent.getContext(), R.layout.pic_group_item, null);
        return new PicGroupHolder(lView);
    }

    @Override
    public void onBindViewHolder(final PicGroupHolder holder, @SuppressLint("RecyclerView") final int position) {

        // The name label is hidden for every picture item.
        holder.mTvName.setVisibility(View.GONE);

        if (mFiles.size() > 0) {
            final NFile lFile = mFiles.get(position);
            GlideApp.with(holder.rootView)
                    .load(lFile.getPath())
                    .apply(RequestOptions.centerCropTransform())
                    .thumbnail(GlideApp.with(holder.rootView)
                            .load(R.drawable.gif_loading)
                            .centerCrop())
                    .error(R.drawable.pic_load_faild)
                    .fallback(R.drawable.pic_load_faild)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .centerCrop()
                    .into(holder.mIvCount);

            // position is captured at bind time, so the gallery opens at the index the item had
            // when it was last bound.
            holder.mIvCount.setOnClickListener(v -> {
                GallaryActivity.start(holder.rootView.getContext(), position, mFiles);
            });

            if (!isShow) {
                holder.mIvDelete.setVisibility(View.GONE);
            } else {
                holder.mIvDelete.setVisibility(View.VISIBLE);
            }

            holder.mIvCount.setOnLongClickListener(v -> {
                isShow = true;
                // A full refresh is needed because the flag changes the delete button on every
                // visible row, not only this one.
                notifyDataSetChanged();
                return true;
            });

            holder.mIvDelete.setOnClickListener(v -> {
                // Any path that does not start with "http" counts as a local pick, so it is
                // dropped from both lists without a network call.
                if (!lFile.getPath().startsWith("http")) {
                    mFiles.remove(lFile);
                    AppApplication.Picfiles.remove((lFile));
                } else {
                    if (lFile.getPath() != null) {
                        Log.e("lFileid", "onClick: " + lFile.getId());
                        // The project id is turned into a string by prefixing "" to
                        // Currentpro.getId().
                        NetUtil.getInstance().deleteAtt("" + AppApplication.Currentpro.getId(), lFile.getId(), new NetCacheCallback<NetCacheBean<String>>() {
                            @Override
                            public void onNetCallErro(String errString) {
                                RxToast.error(errString);
                            }

                            @Override
                            public void onSuccess(Response<NetCacheBean<String>> response) {
                                String lData = response.body().data;

                                // The entry stays in the list when the server returns empty data.
                                // A non-empty reply is shown to the user as a toast.
                                if (!lData.equals("")) {
                                    mFiles.remove(lFile);
                                    RxToast.info(lData);
                                    notifyDataSetChanged();
                                }

                            }
                        });
                    }
                }
                // Runs right after the click. For a remote file the request is still pending, so
                // the row disappears only on the refresh inside onSuccess.
                notifyDataSetChanged();

            });
        }
    }

    @Override
    public int getItemCount() {
        return mFiles.size();
    }

    public static class PicGroupHolder extends RecyclerView.ViewHolder {

        ImageView mIvCount;
        ImageView mIvDelete;
        TextView mTvName;
        public View rootView;

        PicGroupHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            mIvCount = itemView.findViewById(R.id.iv_count);
            mIvDelete = itemView.findViewById(R.id.iv_delete);
            mTvName = itemView.findViewById(R.id.tv_name);
        }
    }

}
