package com.cynodex.youshiyun;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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

    @Before
    public void resetServer() {
        sServer.reset();
    }

    /** Runs the main looper until the app's requests have come back, or a few seconds passed. */
    protected static void waitForNet() {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                return;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
