// Stand-in for RxTool (not served): a bottom sheet to take a photo or pick one from the gallery, built in code.
package com.vondear.rxui.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vondear.rxtool.RxPhotoTool;

/**
 * The photo comes back to the activity's onActivityResult: RxPhotoTool.GET_IMAGE_BY_CAMERA
 * (written to RxPhotoTool.imageUriFromCamera) or GET_IMAGE_FROM_PHONE (the Uri in the data).
 */
public class RxDialogChooseImage extends RxDialog {

    public RxDialogChooseImage(final Activity activity, LayoutType layoutType) {
        super(activity);
        Context lContext = getContext();
        LinearLayout lRoot = new LinearLayout(lContext);
        lRoot.setOrientation(LinearLayout.VERTICAL);
        lRoot.setBackgroundColor(0xFFEEEEEE);

        if (layoutType == LayoutType.TITLE) {
            addRow(lRoot, text(lContext, "选择图片", 14, Color.GRAY), 1);
        }
        TextView lTvCamera = text(lContext, "拍照", 16, Color.BLACK);
        addRow(lRoot, lTvCamera, 1);
        TextView lTvFile = text(lContext, "从相册选择", 16, Color.BLACK);
        addRow(lRoot, lTvFile, dp(lContext, 8));
        TextView lTvCancel = text(lContext, "取消", 16, Color.BLACK);
        addRow(lRoot, lTvCancel, 0);

        lTvCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxPhotoTool.openCameraImage(activity);
                cancel();
            }
        });
        lTvFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxPhotoTool.openLocalImage(activity);
                cancel();
            }
        });
        lTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
        setContentView(lRoot);
        mLayoutParams.gravity = Gravity.BOTTOM;
    }

    private void addRow(LinearLayout root, TextView row, int gapBelow) {
        row.setBackgroundColor(Color.WHITE);
        LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, dp(root.getContext(), 50));
        lParams.bottomMargin = gapBelow;
        root.addView(row, lParams);
    }

    public enum LayoutType {TITLE, NO_TITLE}
}
