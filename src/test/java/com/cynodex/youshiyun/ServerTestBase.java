package com.cynodex.youshiyun;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cynodex.youshiyun.util.NetUtil.NetBean.NLoginBean;
import com.cynodex.youshiyun.util.NetUtil.NetUtil;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;

import butterknife.internal.DebouncingOnClickListener;
import okhttp3.Dispatcher;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import platform.PlatformServer;

/**
 * Starts the server stand-in once per run, points the app's setting youshiyun.host at it before
 * Urls is first read, and clears its data before each test (Robolectric keeps statics).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestBase {
    protected static final PlatformServer sServer;

    static {
        try {
            sServer = new PlatformServer();
            sServer.start(0);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("youshiyun.host", sServer.host());
    }

    /**
     * Clears the server's data. Also lets ButterKnife's clicks through: a click shuts them until a
     * step posted on the main looper, which Robolectric drops when a test ends.
     */
    @Before
    public void resetServer() throws ReflectiveOperationException {
        sServer.reset();
        Field lEnabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        lEnabled.setAccessible(true);
        lEnabled.setBoolean(null, true);
    }

    /**
     * Runs the main looper until no request is running and nothing is left to do on the main
     * thread (answers lead to new requests), or ten seconds passed.
     */
    protected static void waitForNet() {
        Dispatcher lDispatcher = OkGo.getInstance().getOkHttpClient().dispatcher();
        int lQuiet = 0;
        for (int i = 0; i < 500 && lQuiet < 3; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean lBusy = lDispatcher.runningCallsCount() + lDispatcher.queuedCallsCount() > 0;
            lQuiet = lBusy ? 0 : lQuiet + 1;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static final List<ActivityController<? extends Activity>> sOpen = new ArrayList<>();

    /** Starts the activity an intent names, as Android would, and lets the network settle. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T launch(Intent intent) {
        try {
            Class<T> lClass = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> lController = Robolectric.buildActivity(lClass, intent).setup();
            sOpen.add(0, lController);
            waitForNet();
            return lController.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Ends the screens launch() started, last first, so that none of them hears later events. */
    @After
    public void endScreens() {
        for (ActivityController<? extends Activity> lController : sOpen) {
            try {
                lController.pause().stop().destroy();
            } catch (RuntimeException e) {
                // a screen that fails to end is left to the run's end
            }
        }
        sOpen.clear();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text view under root that shows exactly the text, or null. */
    protected static View findText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View lFound = findText(((ViewGroup) root).getChildAt(i), text);
                if (lFound != null) {
                    return lFound;
                }
            }
        }
        return null;
    }

    /** The WeChat app installed on the device: it takes each request the app sends it into sent. */
    protected static IWXAPI weChat(List<BaseReq> sent) {
        return (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class}, (proxy, method, args) -> {
            if (method.getName().equals("sendReq")) {
                sent.add((BaseReq) args[0]);
            }
            return method.getReturnType() == boolean.class ? !method.getName().equals("handleIntent")
                    : method.getReturnType() == int.class ? 0 : null;
        });
    }

    /** Keeps a logged-in user (login data as the server gives it) the way the app does after a login. */
    protected static NLoginBean logIn(String loginJson) {
        NLoginBean lUser = new Gson().fromJson(loginJson, NLoginBean.class);
        AppApplication.getInstance().setCurrentUser(lUser);
        NetUtil.clear();
        return lUser;
    }
}
