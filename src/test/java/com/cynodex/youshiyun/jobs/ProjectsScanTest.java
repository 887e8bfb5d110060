/*
 * Checks the QR join path from Home. home() grants the permissions the app and the camera need,
 * starts MainActivity past its one-time guide and waits for its start-up requests; scanFromHome()
 * sets a generated PNG as the scanner's image and taps Home tile 4. Text with a projectId leads to
 * a QRCode request and then ProduceProActivity, text without one sends nothing and shows an error
 * toast, and without a user a dialog offers login or browsing. The scan image is set through a
 * static call, so the @After hook clears it between tests; native graphics mode gives the bitmap
 * real pixels for the PNG the scanner decodes.
 */
package com.cynodex.youshiyun.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.cynodex.youshiyun.AppApplication;
import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.ui.action.MainActivity;
import com.cynodex.youshiyun.ui.action.code.ProduceProActivity;
import com.cynodex.youshiyun.ui.action.code.ScanedErroActivity;
import com.cynodex.youshiyun.ui.action.code.ScanerCodeActivity;
import com.cynodex.youshiyun.ui.action.login.LoginActivity2;
import com.google.zxing.BarcodeFormat;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.vondear.rxfeature.activity.ActivityScanerCode;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Job 26: joining a project by scanning its QR code from the Home tile. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProjectsScanTest extends ProjectsBaseTest {

    private static final String QR_CODE = "/pxapp/api/pollCode/QRCode";

    @After
    public void nothingInFrontOfTheCamera() {
        // Clearing the scan image keeps one test's QR code from being read by a later test.
        ActivityScanerCode.setScanImage(null);
    }

    /** The main screen, Home tab, as the start reaches it. */
    private static MainActivity home() {
        // the user has allowed what the app asks for at its start, and the camera
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.CHANGE_WIFI_STATE, Manifest.permission.INTERNET, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
                Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.CAMERA);
        MainActivity lMain = start(MainActivity.class, new Intent());
        // The guide only shows while it has not been skipped, so it is checked before tapping.
        if (lMain.findViewById(R.id.rl_lead).getVisibility() == android.view.View.VISIBLE) {
            // the main screen's one-time guide: the user skips it
            lMain.findViewById(R.id.iv_skip).performClick();
        }
        // Laying out and waiting lets the tool list exist and start-up requests settle before a
        // tile is tapped.
        layout(lMain);
        waitForNet();
        return lMain;
    }

    /** The user taps the Home tile 扫一扫 (position 4) and the scanner opens. */
    private static ScanerCodeActivity scanFromHome(MainActivity main, String qrText) throws Exception {
        // Set before the tap so the image is already in place when the scanner opens.
        ActivityScanerCode.setScanImage(qr(qrText));
        row((RecyclerView) main.findViewById(R.id.rlv_tool_main_ac), 4).performClick();
        return follow(main, ScanerCodeActivity.class);
    }

    @Test
    public void scannedProjectLeadsToTheProjectsForm() throws Exception {
        learner();
        MainActivity lMain = home();
        sServer.put(QR_CODE, "{\"record\":{\"projectId\":42,\"pollCode\":\"QR42\",\"roleType\":6,\"roleName\":\"学员\"},"
                + "\"project\":{\"id\":42,\"name\":\"扫码项目\"}}");
        ScanerCodeActivity lScanner = scanFromHome(lMain, "https://www.prod.edu-platform.example/h5/project/join?projectId=42&from=app");
        waitForNet();

        // the project's code data opens the join form (whose save is the study-code check)
        assertEquals("42", sServer.last(QR_CODE).param("projectId"));
        // The scanner itself starts ProduceProActivity once the QRCode reply arrives; the
        // projectId sent is the one parsed from the scanned text.
        assertEquals(ProduceProActivity.class.getName(), shadowOf(lScanner).getNextStartedActivity().getComponent().getClassName());

        // a QR code without a project id
        sServer.reset();
        ScanerCodeActivity lAgain = scanFromHome(lMain, "https://www.prod.edu-platform.example/h5/project/join?from=app");
        waitForNet();
        assertEquals("抱歉,数据出错", toast());
        assertNull(sServer.last(QR_CODE));
        assertNull(shadowOf(lAgain).getNextStartedActivity());
    }

    @Test
    public void withoutUserTheScannerAsksToLogIn() throws Exception {
        learner();
        MainActivity lMain = home();
        // the user is logged out (as after a login elsewhere)
        AppApplication.getInstance().clearCacheUser();
        waitForNet();
        // Moving to tab 1 first lets the last assertion show that choosing to browse brings the
        // bottom bar back to tab 0.
        lMain.toShopFragment(1);

        ScanerCodeActivity lScanner = scanFromHome(lMain, "https://www.prod.edu-platform.example/h5/project/join?projectId=42");
        waitForNet();
        // Without a user no QRCode request goes out; a dialog asks first, and 是的 leads to
        // LoginActivity2.
        assertNull(sServer.last(QR_CODE));
        tap(ShadowDialog.getLatestDialog(), "是的");
        next(lScanner, LoginActivity2.class);

        ScanerCodeActivity lBrowse = scanFromHome(lMain, "https://www.prod.edu-platform.example/h5/project/join?projectId=42");
        tap(ShadowDialog.getLatestDialog(), "不，我随便看看");
        // Choosing to browse closes the scanner without a login screen.
        assertTrue(lBrowse.isFinishing());
        assertEquals(0, ((BottomNavigationViewEx) lMain.findViewById(R.id.bne_option_mian_ac)).getCurrentItem());
    }

    @Test
    public void failedScanOffersRescan() {
        // as the scanner opens it after a failed scan (ScanedErroActivity.start)
        ScanedErroActivity lError = start(ScanedErroActivity.class, new Intent().putExtra("tag", ScanerCodeActivity.KEY_IntoPro));
        lError.findViewById(R.id.btn_rescan).performClick();
        next(lError, ScanerCodeActivity.class);
        assertTrue(lError.isFinishing());

        ScanedErroActivity lCancel = start(ScanedErroActivity.class, new Intent().putExtra("tag", ScanerCodeActivity.KEY_IntoPro));
        lCancel.findViewById(R.id.tv_cancle).performClick();
        assertTrue(lCancel.isFinishing());
        assertNull(shadowOf(lCancel).getNextStartedActivity());
    }

    /** A QR code picture of the text, saved as PNG: what is held in front of the camera. */
    private static String qr(String text) throws Exception {
        // Encodes the text as a 300×300 QR matrix; the loops below copy it module by module into
        // an ARGB bitmap.
        BitMatrix lMatrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        Bitmap lBitmap = Bitmap.createBitmap(lMatrix.getWidth(), lMatrix.getHeight(), Bitmap.Config.ARGB_8888);
        for (int x = 0; x < lMatrix.getWidth(); x++) {
            for (int y = 0; y < lMatrix.getHeight(); y++) {
                // Set modules become black pixels and unset ones white, the contrast the scanner's
                // decoder reads.
                lBitmap.setPixel(x, y, lMatrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        // A temp file is used so the scanner can be given a path; try-with-resources closes the
        // stream even if compress throws.
        File lFile = File.createTempFile("qrcode", ".png");
        try (FileOutputStream lOut = new FileOutputStream(lFile)) {
            lBitmap.compress(Bitmap.CompressFormat.PNG, 100, lOut);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return lFile.getPath();
    }
}
