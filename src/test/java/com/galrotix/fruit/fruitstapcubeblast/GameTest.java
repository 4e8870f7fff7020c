/*
 * Base class for the Robolectric tests. start() signs the package, resets static state and runs
 * AppActivity through setup. logged() searches the captured log for one exact message under a tag.
 */
package com.galrotix.fruit.fruitstapcubeblast;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.Signature;

import com.galrotix.sdk.SDKAgent;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
    protected ActivityController<AppActivity> controller;

    // Starts the game as Android does, from a package signed as on a device: the key hash log and Umeng read its certificate.
    protected AppActivity start() throws IOException {
        Application application = RuntimeEnvironment.getApplication();
        byte[] certificate = GameTest.class.getResourceAsStream("/signing.der").readAllBytes();
        shadowOf(application.getPackageManager()).getInternalMutablePackageInfo(application.getPackageName())
                .signatures = new Signature[] {new Signature(certificate)};
        // These static fields can carry values over from an earlier test, so the video status and
        // SDKAgent's watch switch are reset before every launch.
        AppActivity.m_iVideoWatchStatus = -1;
        SDKAgent.watchToTheEnd = true;
        // setup() runs the lifecycle up to resume. The controller is kept so that tests can drive
        // pause, stop and destroy later.
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        return controller.get();
    }

    protected static boolean logged(String tag, String message) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            // The whole message must match exactly, so a substring or a message under another tag
            // does not count.
            if (item.msg.equals(message)) {
                return true;
            }
        }
        return false;
    }
}
