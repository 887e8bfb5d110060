/*
 * These tests cover the daily check-in as a learner (role "6") and as a manager (role "1"). On the
 * QR path, a PNG code is generated with ZXing, handed to the scanner, and the signIn request is
 * checked. On the location path, a position is placed in the amap.location property, and the test
 * checks the in-range or out-of-range state before signing. The @After method clears both the scan
 * image and the property. mySign builds the reply that decides the way and whether signing is
 * allowed.
 */
package com.cynodex.youshiyun.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.ui.action.checkin.CheckInActivity;
import com.cynodex.youshiyun.ui.action.checkin.LocationCheckInActivity;
import com.cynodex.youshiyun.ui.action.code.ScanedErroActivity;
import com.cynodex.youshiyun.ui.action.code.ScanerCodeActivity;
import com.cynodex.youshiyun.util.NetUtil.Urls;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.vondear.rxfeature.activity.ActivityScanerCode;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import platform.PlatformServer;

/** Job 39: the daily check-in, by QR code or by location, and its statistics. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TasksCheckInTest extends TasksBaseTest {
    /** What the check-in page shows for today: the way and the first place. */
    private static String mySign(int way, int canSign) {
        // way 1 makes the page show "扫码签到" and way 2 shows "定位签到"; canSign 0 shows "不能签到". There
        // is a single place with id 81 and a 200 m range.
        return "{\"signWay\":" + way + ",\"user\":{\"userId\":5,\"userName\":\"u1\"},\"locationList\":[{\"id\":81,\"placeName\":\"报告厅\","
                + "\"lat\":\"29.535\",\"lng\":\"106.559\",\"range\":200,\"canSign\":" + canSign + ",\"ruleList\":[{\"showTime\":\"08:30\",\"userStatesName\":\"未签到\"}]}]}";
    }

    /** The picture in front of the scanner: a QR code of the given text. */
    private static void showCode(String text) throws IOException, WriterException {
        // ZXing encodes the text into a 300×300 module matrix, one cell per pixel of the image
        // below.
        BitMatrix lMatrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage lImage = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                // Each set module becomes a black pixel and each unset one a white pixel, giving
                // an ordinary black-on-white code.
                lImage.setRGB(x, y, lMatrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        File lFile = Files.createTempFile("code", ".png").toFile();
        ImageIO.write(lImage, "png", lFile);
        // The file path goes to the scanner as its image; the @After method resets it to null.
        ActivityScanerCode.setScanImage(lFile.getPath());
    }

    @After
    public void takeAwayThePictures() {
        ActivityScanerCode.setScanImage(null);
        System.clearProperty("amap.location");
    }

    @Test
    public void checkInByScanningTheCode() throws Exception {
        CheckInActivity lCheckIn = openCheckIn("6", mySign(1, 1));
        View lRoot = lCheckIn.getWindow().getDecorView();
        // The manager's tab bar stays hidden for role "6".
        assertEquals(View.GONE, lCheckIn.findViewById(R.id.bne_option_mian).getVisibility());
        assertNotNull(findText(lRoot, "八点半前到场"));
        assertNotNull(findText(lRoot, "08:30"));
        assertEquals("扫码签到", ((TextView) lCheckIn.findViewById(R.id.tv_pic_text)).getText().toString());

        lCheckIn.findViewById(R.id.ll_checking).performClick();
        Intent lScan = shadowOf(lCheckIn).getNextStartedActivity();
        assertEquals(ScanerCodeActivity.class.getName(), lScan.getComponent().getClassName());
        // The code's projectId 12 matches the project opened by openCheckIn, so the scan is
        // accepted.
        showCode("https://h5.example/sign?projectId=12&t=1");
        sServer.put("/pxapp/api/project/sign/signIn/13", "\"签到成功\"");
        launch(lScan);

        PlatformServer.Request lSign = sServer.last("/sign/signIn/13");
        assertEquals("81", lSign.param("locationId"));
        // The id sent is the projectId read from the code, and the location comes from mySign's
        // place 81.
        assertEquals("12", lSign.param("id"));
        TextView lTime = ShadowDialog.getLatestDialog().findViewById(R.id.tv_sign_time);
        assertTrue(lTime.getText().toString().startsWith("签到时间："));
    }

    @Test
    public void scanChecks() throws Exception {
        CheckInActivity lCheckIn = openCheckIn("6", mySign(1, 1));
        lCheckIn.findViewById(R.id.ll_checking).performClick();
        Intent lScan = shadowOf(lCheckIn).getNextStartedActivity();

        // a code of another project
        showCode("https://h5.example/sign?projectId=99");
        // projectId 99 does not match project 12, so the scan is rejected locally with a toast and
        // no request is sent.
        launch(lScan);
        assertEquals("抱歉,数据出错", ShadowToast.getTextOfLatestToast());
        assertNull(sServer.last("/sign/signIn/"));

        // a code the server refuses
        showCode("https://h5.example/sign?projectId=12");
        // The same intent is launched again; this time the code matches, but the server answers
        // 500.
        sServer.reply("/pxapp/api/project/sign/signIn/13", 500, "签到码已失效", null);
        ScanerCodeActivity lScanner = launch(lScan);
        assertEquals("二维码有误！", ShadowToast.getTextOfLatestToast());
        // After the refusal, the scanner itself starts the error page.
        Intent lRetry = shadowOf(lScanner).getNextStartedActivity();
        assertEquals(ScanedErroActivity.class.getName(), lRetry.getComponent().getClassName());
    }

    @Test
    public void noCheckInWhenTheRuleSaysNo() {
        CheckInActivity lCheckIn = openCheckIn("6", mySign(1, 0));
        assertEquals("不能签到", ((TextView) lCheckIn.findViewById(R.id.tv_pic_text)).getText().toString());
        lCheckIn.findViewById(R.id.ll_checking).performClick();
        // With canSign 0, tapping does nothing: no activity is started.
        assertNull(shadowOf(lCheckIn).getNextStartedActivity());
    }

    @Test
    public void withoutARuleAskTheManager() {
        Intent lNext = tapTask(openProjectHome(module(task(13, "每日签到", 7, 1, "6"))), "每日签到");
        sServer.put("/pxapp/api/project/sign/detail/13", SUMMARY);
        // Both the reply and the status are set to 401, which the page turns into the
        // contact-the-manager toast.
        sServer.reply("/pxapp/api/project/sign/my/13", 401, "未设置签到", null);
        sServer.status("/pxapp/api/project/sign/my/13", 401);
        sServer.put("/pxapp/api/project/sign/locationSign/getSignDate/13", "[]");
        launch(lNext);
        // showedToast matches any toast shown so far, not only the latest one.
        assertTrue(ShadowToast.showedToast("抱歉,未设置签到请联系管理员"));
    }

    @Test
    public void checkInByLocationInsideTheRange() {
        CheckInActivity lCheckIn = openCheckIn("6", mySign(2, 1));
        assertEquals("定位签到", ((TextView) lCheckIn.findViewById(R.id.tv_pic_text)).getText().toString());
        lCheckIn.findViewById(R.id.ll_checking).performClick();
        Intent lMap = shadowOf(lCheckIn).getNextStartedActivity();
        assertEquals(LocationCheckInActivity.class.getName(), lMap.getComponent().getClassName());

        // about 60 m from the place
        System.setProperty("amap.location", "29.5355,106.559,学府大道1号");
        LocationCheckInActivity lHere = launch(lMap);
        assertEquals("位置签到", ((TextView) lHere.findViewById(R.id.tv_can_loca)).getText().toString());
        assertTrue(lHere.findViewById(R.id.ll_checking).isClickable());
        sServer.put("/pxapp/api/project/sign/signIn/13", "\"签到成功\"");
        lHere.findViewById(R.id.ll_checking).performClick();
        waitForNet();
        PlatformServer.Request lSign = sServer.last("/sign/signIn/13");
        assertEquals("81", lSign.param("locationId"));
        // The device's own position is sent, not the place's coordinates, and its address becomes
        // placeName.
        assertEquals("29.5355", lSign.param("lat"));
        assertEquals("106.559", lSign.param("lng"));
        assertEquals("学府大道1号", lSign.param("placeName"));
        TextView lWhere = ShadowDialog.getLatestDialog().findViewById(R.id.tv_sign_location);
        assertEquals("签到地点：学府大道1号", lWhere.getText().toString());
    }

    @Test
    public void noLocationCheckInOutOfRange() {
        CheckInActivity lCheckIn = openCheckIn("6", mySign(2, 1));
        lCheckIn.findViewById(R.id.ll_checking).performClick();
        // about 1.1 km away
        System.setProperty("amap.location", "29.545,106.559,别处");
        LocationCheckInActivity lThere = launch(shadowOf(lCheckIn).getNextStartedActivity());
        assertEquals("未到范围", ((TextView) lThere.findViewById(R.id.tv_can_loca)).getText().toString());
        assertFalse(lThere.findViewById(R.id.ll_checking).isClickable());
    }

    @Test
    public void managersSeeTheStatistics() {
        CheckInActivity lCheckIn = openCheckIn("1", mySign(1, 1));
        // Role "1" shows the manager's tab bar.
        assertEquals(View.VISIBLE, lCheckIn.findViewById(R.id.bne_option_mian).getVisibility());
        sServer.put("/pxapp/api/project/sign/locationSign/getSignGroup/13", "[]");
        lCheckIn.findViewById(R.id.statistics).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The statistics tab is page 1 of the pager.
        assertEquals(1, ((android.support.v4.view.ViewPager) lCheckIn.findViewById(R.id.vp_main)).getCurrentItem());
        WebView lPage = findAll(lCheckIn.getWindow().getDecorView(), WebView.class).get(0);
        assertEquals(Urls.getStatisticalUrl(), shadowOf(lPage).getLastLoadedUrl());
        // The statistics URL carries project 12, task 13, the user id 5 and the token.
        assertTrue(Urls.getStatisticalUrl().contains("h5/sign/12/13?userId=5&token=tk"));
    }
}
