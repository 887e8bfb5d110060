/*
 * A dialog anchored at the bottom that offers taking a photo, picking one from the gallery, or
 * cancelling. Each constructor hands its context, theme or alpha and gravity to RxDialog, may set
 * the layout type, and then calls initView for the Activity or Fragment form. initView inflates
 * the layout chosen by the type, caches the three text views and wires them. Each choice launches
 * its flow and then cancels the dialog.
 */
package com.cynodex.youshiyun.View;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.util.photopicker.PhotoPicker;
import com.vondear.rxtool.RxPhotoTool;
import com.vondear.rxui.view.dialog.RxDialog;
import com.vondear.rxui.view.dialog.RxDialogChooseImage;

public class MyRxDialogChooseImage extends RxDialog {
    /**
     * Defaults to TITLE. The constructors that take a type set it before initView, because
     * initView reads it to choose the layout.
     */
    private RxDialogChooseImage.LayoutType mLayoutType = RxDialogChooseImage.LayoutType.TITLE;
    /**
     * These are exposed through the getters, so callers can replace the default click listeners
     * after construction.
     */
    private TextView mTvCamera, mTvFile, mTvCancel;

    public MyRxDialogChooseImage(Activity context) {
        super(context);
        initView(context);
    }

    public MyRxDialogChooseImage(Fragment fragment) {
        super(fragment.getContext());
        initView(fragment);
    }

    public MyRxDialogChooseImage(Activity context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    public MyRxDialogChooseImage(Fragment fragment, int themeResId) {
        super(fragment.getContext(), themeResId);
        initView(fragment);
    }

    public MyRxDialogChooseImage(Activity context, float alpha, int gravity) {
        super(context, alpha, gravity);
        initView(context);
    }

    public MyRxDialogChooseImage(Fragment fragment, float alpha, int gravity) {
        super(fragment.getContext(), alpha, gravity);
        initView(fragment);
    }

    /**
     * Field initializers run after super(), so assigning the type here, before initView, is what
     * makes the chosen layout take effect. A null type makes the switch in initView throw a
     * NullPointerException.
     */
    public MyRxDialogChooseImage(Fragment fragment, RxDialogChooseImage.LayoutType layoutType) {
        super(fragment.getContext());
        mLayoutType = layoutType;
        initView(fragment);
    }

    public MyRxDialogChooseImage(Activity context, RxDialogChooseImage.LayoutType layoutType) {
        super(context);
        mLayoutType = layoutType;
        initView(context);
    }

    public MyRxDialogChooseImage(Activity context, int themeResId, RxDialogChooseImage.LayoutType layoutType) {
        super(context, themeResId);
        mLayoutType = layoutType;
        initView(context);
    }

    public MyRxDialogChooseImage(Fragment fragment, int themeResId, RxDialogChooseImage.LayoutType layoutType) {
        super(fragment.getContext(), themeResId);
        mLayoutType = layoutType;
        initView(fragment);
    }

    public MyRxDialogChooseImage(Activity context, float alpha, int gravity, RxDialogChooseImage.LayoutType layoutType) {
        super(context, alpha, gravity);
        mLayoutType = layoutType;
        initView(context);
    }

    public MyRxDialogChooseImage(Fragment fragment, float alpha, int gravity, RxDialogChooseImage.LayoutType layoutType) {
        super(fragment.getContext(), alpha, gravity);
        mLayoutType = layoutType;
        initView(fragment);
    }

    public TextView getFromCameraView() {
        return mTvCamera;
    }

    public TextView getFromFileView() {
        return mTvFile;
    }

    public TextView getCancelView() {
        return mTvCancel;
    }

    public RxDialogChooseImage.LayoutType getLayoutType() {
        return mLayoutType;
    }

    /**
     * Both enum cases inflate a layout, so dialogView is non-null for any non-null type. Both
     * layouts must contain tv_camera, tv_file and tv_cancel, or the later setOnClickListener calls
     * fail.
     */
    private void initView(final Activity activity) {

        View dialogView = null;
        switch (mLayoutType) {
            case TITLE:
                dialogView = LayoutInflater.from(this.getContext()).inflate(R.layout.dialog_picker_pictrue,
                        null);
                break;
            case NO_TITLE:
                dialogView = LayoutInflater.from(this.getContext()).inflate(R.layout.dialog_camero_show,
                        null);
                break;
        }

        mTvCamera = (TextView) dialogView.findViewById(R.id.tv_camera);
        mTvFile = (TextView) dialogView.findViewById(R.id.tv_file);
        mTvCancel = (TextView) dialogView.findViewById(R.id.tv_cancel);

        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                MyRxDialogChooseImage.this.cancel();

            }
        });
        mTvCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The camera intent is started from the activity, so its result comes back to that
                // activity's onActivityResult.
                RxPhotoTool.openCameraImage(activity);
                MyRxDialogChooseImage.this.cancel();
            }
        });
        mTvFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // The picker is limited to one photo, with no camera tile, no GIFs and no preview.
                // The result reaches the activity with request code 233, which the receiving code
                // must match.
                PhotoPicker.builder()
                        .setPhotoCount(1)
                        .setShowCamera(false)
                        .setShowGif(false)
                        .setPreviewEnabled(false)
                        .start(activity, 233);
                MyRxDialogChooseImage.this.cancel();
            }
        });

        setContentView(dialogView);
        // Gravity is set on the layout params inherited from RxDialog, which places the dialog at
        // the bottom of the screen.
        mLayoutParams.gravity = Gravity.BOTTOM;
    }

    /**
     * Mirrors the Activity version. The layout is inflated from the dialog's own context, obtained
     * from fragment.getContext() in the constructor.
     */
    private void initView(final Fragment fragment) {

        View dialogView = null;
        switch (mLayoutType) {
            case TITLE:
                dialogView = LayoutInflater.from(this.getContext()).inflate(R.layout.dialog_picker_pictrue,
                        null);
                break;
            case NO_TITLE:
                dialogView = LayoutInflater.from(this.getContext()).inflate(R.layout.dialog_camero_show,
                        null);
                break;
        }

        mTvCamera = (TextView) dialogView.findViewById(R.id.tv_camera);
        mTvFile = (TextView) dialogView.findViewById(R.id.tv_file);
        mTvCancel = (TextView) dialogView.findViewById(R.id.tv_cancel);

        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                MyRxDialogChooseImage.this.cancel();

            }
        });
        mTvCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // The camera call is given the fragment, so its result can be delivered to the
                // fragment's onActivityResult.
                RxPhotoTool.openCameraImage(fragment);
                MyRxDialogChooseImage.this.cancel();
            }
        });
        mTvFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // The gallery picker is started with the host activity instead of the fragment, so
                // its request code 233 result arrives at the activity.
                PhotoPicker.builder()
                        .setPhotoCount(1)
                        .setShowCamera(false)
                        .setShowGif(false)
                        .setPreviewEnabled(false)
                        .start(fragment.getActivity(), 233);
                MyRxDialogChooseImage.this.cancel();
            }
        });

        setContentView(dialogView);


        mLayoutParams.gravity = Gravity.BOTTOM;
    }

    public enum LayoutType {TITLE, NO_TITLE}
}
