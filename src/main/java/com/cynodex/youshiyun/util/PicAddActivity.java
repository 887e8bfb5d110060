/*
 * Shows a grid of the device's images, newest first, and returns the paths the user picks.
 * onCreate reads the limits from the intent and builds the grid. It then loads paths on a worker
 * thread and hands them to the UI thread. mSelected is the shared choice that taps, check labels,
 * the button and the result all read. In single mode the first tap or camera shot ends the screen;
 * in multi mode taps toggle paths up to mMaxCount and the button returns the list. With the camera
 * cell on, position 0 is the camera and each image sits one place later.
 */
package com.cynodex.youshiyun.util;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynodex.youshiyun.GlideApp;
import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.databinding.ActivityPicAddBinding;
import com.cynodex.youshiyun.util.photopicker.PhotoPicker;
import com.vondear.rxtool.RxPhotoTool;
import com.vondear.rxtool.view.RxToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择图片：本机图片的网格，最新的在前，可在第一格拍照。
 * <p>
 * Extras: "show_camera", "max_select_count", "select_count_mode" (1 多选, 0 单选: a tap returns at
 * once), "default_list" (paths chosen before, shown as chosen), "show_gif". A camera shot returns
 * at once with the choice so far. The choice comes back with RESULT_OK as the path list
 * "select_result".
 */
public class PicAddActivity extends AppCompatActivity {
    public static final String EXTRA_SHOW_CAMERA = "show_camera";
    public static final String EXTRA_SELECT_COUNT = "max_select_count";
    public static final String EXTRA_SELECT_MODE = "select_count_mode";
    public static final String EXTRA_DEFAULT_SELECTED_LIST = "default_list";
    public static final String EXTRA_SHOW_GIF = "show_gif";
    public static final String EXTRA_RESULT = "select_result";
    public static final int MODE_SINGLE = 0;
    public static final int MODE_MULTI = 1;

    private ActivityPicAddBinding bindingView;
    private boolean mShowCamera;
    private boolean mShowGif;
    private int mMaxCount;
    private int mMode;
    private ArrayList<String> mSelected = new ArrayList<>();
    private List<String> mImages = new ArrayList<>();
    private ImageAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindingView = DataBindingUtil.setContentView(this, R.layout.activity_pic_add);
        Intent lIntent = getIntent();
        mShowCamera = lIntent.getBooleanExtra(EXTRA_SHOW_CAMERA, true);
        mShowGif = lIntent.getBooleanExtra(EXTRA_SHOW_GIF, true);
        // Math.max keeps the limit at least 1, so a passed 0 or a negative count still allows one
        // pick; without the extra the limit is 9.
        mMaxCount = Math.max(1, lIntent.getIntExtra(EXTRA_SELECT_COUNT, 9));
        // Any value other than MODE_MULTI acts as single mode, since the code only ever tests for
        // MODE_MULTI.
        mMode = lIntent.getIntExtra(EXTRA_SELECT_MODE, MODE_MULTI);
        ArrayList<String> lDefault = lIntent.getStringArrayListExtra(EXTRA_DEFAULT_SELECTED_LIST);
        // Earlier choices carry over only in multi mode; duplicates are kept. A given list longer
        // than mMaxCount blocks new picks until enough are removed, and the button then reads,
        // e.g., 完成(12/9).
        if (lDefault != null && mMode == MODE_MULTI) mSelected.addAll(lDefault);
        initView();
        loadImages();
    }

    private void initView() {
        setSupportActionBar(bindingView.toolBar);
        ActionBar lActionBar = getSupportActionBar();
        if (lActionBar != null) {
            lActionBar.setDisplayShowTitleEnabled(false);
            lActionBar.setDisplayHomeAsUpEnabled(true);
        }
        bindingView.toolBar.setNavigationOnClickListener(v -> onBackPressed());
        bindingView.title.setText("选择图片");
        if (mMode == MODE_MULTI) {
            bindingView.btnSummit.setOnClickListener(v -> finishWithResult());
            // Sets the label and the enabled state before any tap, so the carried-over choices are
            // counted at once.
            refreshButton();
        } else {
            // Single mode needs no button, because onImageClick returns on the first tap.
            bindingView.btnSummit.setVisibility(View.GONE);
        }
        // The grid is built in code, three columns wide, and fills the imageGrid container.
        RecyclerView lGrid = new RecyclerView(this);
        lGrid.setLayoutManager(new GridLayoutManager(this, 3));
        mAdapter = new ImageAdapter();
        lGrid.setAdapter(mAdapter);
        bindingView.imageGrid.addView(lGrid, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Reads the media store off the main thread; entries whose file is gone are left out.
     */
    private void loadImages() {
        bindingView.pbProgress.setVisibility(View.VISIBLE);
        new Thread(() -> {
            List<String> lImages = new ArrayList<>();
            Cursor lCursor = null;
            try {
                // Column 0 is the path and column 1 the MIME type, in the projection's order;
                // sorting by DATE_ADDED descending puts the newest first.
                lCursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.MIME_TYPE},
                        null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
                while (lCursor != null && lCursor.moveToNext()) {
                    String lPath = lCursor.getString(0);
                    // Skips rows with no path or whose file is not an existing plain file, so the
                    // grid shows only files present at load time.
                    if (lPath == null || !new File(lPath).isFile()) continue;
                    // The GIF filter reads the stored MIME type, not the file name.
                    if (!mShowGif && "image/gif".equals(lCursor.getString(1))) continue;
                    lImages.add(lPath);
                }
            } catch (RuntimeException e) {
                // no readable media store: the grid stays empty
            } finally {
                if (lCursor != null) lCursor.close();
            }
            // The list is filled privately and swapped in on the UI thread, so the adapter never
            // reads a half-filled list.
            runOnUiThread(() -> {
                // A screen already finishing skips the update.
                if (isFinishing()) return;
                bindingView.pbProgress.setVisibility(View.GONE);
                mImages = lImages;
                mAdapter.notifyDataSetChanged();
            });
        }).start();
    }

    private void refreshButton() {
        bindingView.btnSummit.setText(mSelected.isEmpty() ? "完成"
                : "完成(" + mSelected.size() + "/" + mMaxCount + ")");
        bindingView.btnSummit.setEnabled(!mSelected.isEmpty());
    }

    private void onImageClick(String pPath) {
        if (mMode != MODE_MULTI) {
            mSelected.clear();
            mSelected.add(pPath);
            finishWithResult();
            return;
        }
        // Tapping a chosen path removes it, and later choices move up one place in the list.
        if (mSelected.contains(pPath)) {
            mSelected.remove(pPath);
        } else if (mSelected.size() >= mMaxCount) {
            RxToast.info("最多只能选择" + mMaxCount + "张图片");
            return;
        } else {
            mSelected.add(pPath);
        }
        // The whole grid refreshes, because one removal changes the order number shown on every
        // later choice.
        mAdapter.notifyDataSetChanged();
        refreshButton();
    }

    private void onCameraClick() {
        // Blocked once the choice is full, since a shot is always added to it.
        if (mMode == MODE_MULTI && mSelected.size() >= mMaxCount) {
            RxToast.info("最多只能选择" + mMaxCount + "张图片");
            return;
        }
        RxPhotoTool.openCameraImage(this);
    }

    private void finishWithResult() {
        Intent lData = new Intent();
        // The list goes out in the order the paths were chosen.
        lData.putStringArrayListExtra(EXTRA_RESULT, mSelected);
        // The same list under the key that PhotoPicker's callers read.
        lData.putStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS, mSelected);
        setResult(RESULT_OK, lData);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the camera request is handled; the shot's address is read from RxPhotoTool's static
        // imageUriFromCamera.
        if (requestCode != RxPhotoTool.GET_IMAGE_BY_CAMERA) return;
        Uri lUri = RxPhotoTool.imageUriFromCamera;
        String lPath = RxPhotoTool.getRealFilePath(this, lUri);
        // A shot counts only with RESULT_OK and a real file behind the path; in single mode it
        // replaces the choice, in multi mode it is added.
        if (resultCode == RESULT_OK && lPath != null && new File(lPath).isFile()) {
            if (mMode != MODE_MULTI) mSelected.clear();
            mSelected.add(lPath);
            finishWithResult();
        } else if (lUri != null && ContentResolver.SCHEME_CONTENT.equals(lUri.getScheme())) {
            // No shot taken: the empty media store entry made for it goes again.
            getContentResolver().delete(lUri, null, null);
        }
    }

    private class ImageAdapter extends RecyclerView.Adapter<ImageHolder> {

        @Override
        public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View lView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pic_add, parent, false);
            // Square cells: a third of the screen's width.
            lView.getLayoutParams().height = getResources().getDisplayMetrics().widthPixels / 3;
            return new ImageHolder(lView);
        }

        @Override
        public void onBindViewHolder(ImageHolder holder, int position) {
            // The camera cell first clears any pending Glide load, so a recycled holder does not
            // later draw a picture over the camera icon.
            if (mShowCamera && position == 0) {
                holder.mIvPic.setScaleType(ImageView.ScaleType.CENTER);
                GlideApp.with(PicAddActivity.this).clear(holder.mIvPic);
                holder.mIvPic.setImageResource(android.R.drawable.ic_menu_camera);
                holder.mTvCheck.setVisibility(View.GONE);
                holder.itemView.setOnClickListener(v -> onCameraClick());
                return;
            }
            // The index shifts by one when the camera takes position 0: with the camera on,
            // position 3 shows mImages index 2.
            String lPath = mImages.get(mShowCamera ? position - 1 : position);
            holder.mIvPic.setScaleType(ImageView.ScaleType.CENTER_CROP);
            GlideApp.with(PicAddActivity.this).load(new File(lPath)).centerCrop().into(holder.mIvPic);
            if (mMode == MODE_MULTI) {
                int lIndex = mSelected.indexOf(lPath);
                holder.mTvCheck.setVisibility(View.VISIBLE);
                // The label shows the pick's 1-based order, so the third chosen path shows 3; an
                // unchosen cell shows an empty label on a translucent dark background.
                holder.mTvCheck.setText(lIndex < 0 ? "" : String.valueOf(lIndex + 1));
                holder.mTvCheck.setBackgroundColor(lIndex < 0 ? 0x66000000 : Color.parseColor("#2196F3"));
            } else {
                holder.mTvCheck.setVisibility(View.GONE);
            }
            // The lambda captures this bind's path, so a recycled holder's click acts on the path
            // it shows now.
            holder.itemView.setOnClickListener(v -> onImageClick(lPath));
        }

        @Override
        public int getItemCount() {
            // One extra item for the camera cell when it is shown.
            return mImages.size() + (mShowCamera ? 1 : 0);
        }
    }

    static class ImageHolder extends RecyclerView.ViewHolder {
        ImageView mIvPic;
        TextView mTvCheck;

        ImageHolder(View itemView) {
            super(itemView);
            mIvPic = itemView.findViewById(R.id.iv_pic_add_item);
            mTvCheck = itemView.findViewById(R.id.tv_check_pic_add_item);
        }
    }
}
