// Stand-in for RxTool (not served): the QR scanner as a device stand-in. The camera is a device: the picture in
// front of it is an image file that the run names with setScanImage; it is decoded with ZXing (served).
package com.vondear.rxfeature.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.vondear.rxfeature.module.scaner.OnRxScanerListener;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.EnumMap;
import java.util.Map;

/**
 * Once an instance is shown (onResume), the image set with setScanImage is decoded once and the
 * result handed to the listener set with setScanerListener. No image set: nothing in front of the
 * camera, nothing is reported. The activity stays open; the listener decides what follows.
 */
public class ActivityScanerCode extends Activity {

    private static final String TYPE_SCAN = "scan";

    private static OnRxScanerListener sScanerListener;
    private static String sScanImagePath;

    private ImageView mIvPreview;
    private boolean mScanned;

    public static void setScanerListener(OnRxScanerListener scanerListener) {
        sScanerListener = scanerListener;
    }

    /**
     * The picture the camera sees: an image file, or null for none. It stays until set again.
     */
    public static void setScanImage(String path) {
        sScanImagePath = path;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout lRoot = new FrameLayout(this);
        lRoot.setBackgroundColor(Color.BLACK);
        mIvPreview = new ImageView(this);
        mIvPreview.setScaleType(ImageView.ScaleType.FIT_CENTER);
        lRoot.addView(mIvPreview, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        TextView lTvHint = new TextView(this);
        lTvHint.setText("将二维码放入框内，即可自动扫描");
        lTvHint.setTextColor(Color.WHITE);
        FrameLayout.LayoutParams lHintParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lHintParams.bottomMargin = (int) (48 * getResources().getDisplayMetrics().density);
        lRoot.addView(lTvHint, lHintParams);
        setContentView(lRoot);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!mScanned && sScanImagePath != null) {
            mScanned = true;
            final String lPath = sScanImagePath;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (!isFinishing()) {
                        scan(lPath);
                    }
                }
            });
        }
    }

    private void scan(String path) {
        Bitmap lBitmap = null;
        try {
            InputStream lIn = new FileInputStream(path);
            try {
                lBitmap = BitmapFactory.decodeStream(lIn);
            } finally {
                lIn.close();
            }
        } catch (IOException e) {
            // no such picture: read as none below
        }
        if (lBitmap == null) {
            fail("图片读取失败");
            return;
        }
        mIvPreview.setImageBitmap(lBitmap);
        int lWidth = lBitmap.getWidth();
        int lHeight = lBitmap.getHeight();
        int[] lPixels = new int[lWidth * lHeight];
        lBitmap.getPixels(lPixels, 0, lWidth, 0, 0, lWidth, lHeight);
        BinaryBitmap lBinary = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(lWidth, lHeight, lPixels)));
        Map<DecodeHintType, Object> lHints = new EnumMap<>(DecodeHintType.class);
        lHints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        lHints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        Result lResult;
        try {
            lResult = new MultiFormatReader().decode(lBinary, lHints);
        } catch (NotFoundException e) {
            fail("未识别到二维码");
            return;
        }
        if (sScanerListener != null) {
            sScanerListener.onSuccess(TYPE_SCAN, lResult);
        }
    }

    private void fail(String message) {
        if (sScanerListener != null) {
            sScanerListener.onFail(TYPE_SCAN, message);
        }
    }
}
