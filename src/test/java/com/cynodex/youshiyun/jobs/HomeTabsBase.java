package com.cynodex.youshiyun.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.ServerTestBase;
import com.cynodex.youshiyun.ui.action.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Shared steps of the home, activity and course tab tests: the data the logged-out main screen
 * reads, starting the main screen as the guide leaves it, and finding what it opened.
 */
abstract class HomeTabsBase extends ServerTestBase {

    /** The data of the logged-out main screen (HOST stands for the server's address). */
    static final String LOGGED_OUT_DATA = "{\"paths\":{"
            + "\"/version/update.json\":{\"versionCode\":0,\"versionName\":\"1.0\",\"isFous\":false},"
            + "\"/pxapp/api/project/projectList\":{\"total\":4,\"totalPage\":1,\"currentPage\":1,\"list\":["
            + "{\"id\":101,\"name\":\"2024年小学语文骨干教师培训\",\"schedule\":0},"
            + "{\"id\":102,\"name\":\"2024年初中数学新课标研修\",\"schedule\":0},"
            + "{\"id\":103,\"name\":\"2024年乡村教师信息技术提升\",\"schedule\":0},"
            + "{\"id\":104,\"name\":\"2024年班主任能力提升研修\",\"schedule\":0}]},"
            + "\"/project/banner/\":[{\"code\":0,\"value\":\"HOST/img/banner1.png\",\"url\":\"HOST/h5/banner1\"}],"
            + "\"/project/noticeList\":[{\"imgUrl\":\"HOST/img/ad1.png\",\"url\":\"HOST/h5/ad1\",\"title\":\"暑期研修报名\"}],"
            + "\"/news/plate/\":[{\"type\":1,\"value\":\"文章\",\"url\":\"article\"},"
            + "{\"type\":0,\"value\":\"资源\",\"url\":\"resource\"},{\"type\":2,\"value\":\"帖子\",\"url\":\"note\"}],"
            + "\"/yxapp/api/mobile/news/article\":{\"total\":1,\"totalPage\":1,\"currentPage\":1,\"list\":["
            + "{\"id\":31,\"title\":\"如何上好一节公开课\",\"author\":\"王老师\",\"authorId\":7,\"avatar\":\"HOST/img/head7.png\","
            + "\"url\":\"HOST/h5/article/31\",\"viewCount\":12,\"commentTime\":3,\"forwardCount\":1,\"images\":[]}]},"
            + "\"/yxapp/api/mobile/news/resource\":{\"total\":1,\"totalPage\":1,\"currentPage\":1,\"list\":["
            + "{\"id\":41,\"title\":\"三年级语文教案\",\"remark\":\"第一单元\",\"fileType\":\"docx\",\"resourceType\":\"教案\","
            + "\"author\":\"王老师\",\"authorId\":7,\"url\":\"HOST/h5/resource/41\",\"viewCount\":5,\"commentTime\":0}]},"
            + "\"/yxapp/api/mobile/news/note\":{\"total\":1,\"totalPage\":1,\"currentPage\":1,\"list\":["
            + "{\"id\":51,\"title\":\"听课心得\",\"author\":\"李老师\",\"authorId\":9,\"url\":\"HOST/h5/note/51\","
            + "\"isGood\":1,\"isHot\":0,\"viewCount\":8,\"commentTime\":2,\"images\":[]}]},"
            + "\"/yxapp/api/mobile/activity/list\":{\"total\":2,\"list\":["
            + "{\"id\":61,\"title\":\"同课异构教学展示\",\"userName\":\"王老师\",\"datetime\":\"2024-05-01\",\"status\":1,"
            + "\"imgUrl\":\"HOST/img/act61.png\",\"url\":\"HOST/h5/activity/61\"},"
            + "{\"id\":62,\"title\":\"读书分享会\",\"userName\":\"李老师\",\"datetime\":\"2024-05-03\",\"status\":2,"
            + "\"imgUrl\":\"HOST/img/act62.png\",\"url\":\"\"}]},"
            + "\"/task/dynamic/\":[{\"id\":71,\"type\":1,\"moduleName\":\"作业\",\"name\":\"提交第一单元教案\","
            + "\"content\":\"5月10日前提交\",\"action\":\"去完成\",\"dataUrl\":\"HOST/h5/task/71\",\"time\":\"2024-05-01\"}]"
            + "}}";

    /** A logged-in learner as the login answer gives it. */
    static final String USER = "{\"userId\":8,\"token\":\"tk8\",\"username\":\"teacher8\","
            + "\"mobile\":\"13800000008\",\"idCardNo\":\"110101199001011234\",\"userInfo\":\"1\"}";

    static void loadLoggedOutData() {
        sServer.load(LOGGED_OUT_DATA.replace("HOST", sServer.host()));
    }

    /** Starts the main screen as the splash or guide does, and skips its one-time guide. */
    static MainActivity startMain() {
        MainActivity lMain = Robolectric.buildActivity(MainActivity.class).setup().get();
        View lSkip = lMain.findViewById(R.id.iv_skip);
        if (lMain.findViewById(R.id.rl_lead).getVisibility() == View.VISIBLE) {
            lSkip.performClick();
        }
        settle();
        nextScreen(); // drops the runtime permission request
        return lMain;
    }

    /**
     * waitForNet until no new request comes: some answers start the next request from a worker
     * thread (cache first, then the network), which can reach the server only after waitForNet
     * found nothing running.
     */
    static void settle() {
        int lCount;
        do {
            lCount = sServer.requests().size();
            waitForNet();
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                return;
            }
        } while (sServer.requests().size() != lCount);
        waitForNet();
    }

    /** The next screen the app started (runtime permission requests are skipped), or null. */
    static Intent nextScreen() {
        Intent lIntent;
        do {
            lIntent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (lIntent != null && lIntent.getAction() != null && lIntent.getAction().contains("REQUEST_PERMISSIONS"));
        return lIntent;
    }

    /** Asserts the next screen is the given activity and returns its intent. */
    static Intent assertNext(Class<? extends Activity> screen) {
        Intent lIntent = nextScreen();
        assertNotNull("no screen opened, expected " + screen.getSimpleName(), lIntent);
        assertEquals(screen.getName(), lIntent.getComponent().getClassName());
        return lIntent;
    }

    /** The login prompt of the gate (CommonUtils.MustLogin), if it is showing. */
    static boolean loginPromptShowing() {
        Dialog lDialog = ShadowDialog.getLatestDialog();
        if (lDialog == null || !lDialog.isShowing()) {
            return false;
        }
        TextView lTitle = lDialog.findViewById(R.id.tv_title);
        return lTitle != null && "您还未登录".contentEquals(lTitle.getText());
    }

    /** Turns the pager to each page until one holds a view with the given text, and returns that view. */
    static View pageText(ViewPager pager, String text) {
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            pager.setCurrentItem(i, false);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            View lFound = findText(pager, text);
            if (lFound != null) {
                return lFound;
            }
        }
        return null;
    }

}
