/*
 * Checks four things about a launch. It runs under GameApplication, logs a key hash and passes its
 * lifecycle on to SDKAgent. It answers both native entry points. Its crash handling still hands
 * errors on to the handler that was installed before launch.
 */
package com.galrotix.fruit.fruitstapcubeblast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.appgo.ad.AdPluginJni;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

public class LaunchTest extends GameTest {
    @Test
    public void gameStartsAndAnswersTheNativeGame() throws Exception {
        start();

        assertTrue(RuntimeEnvironment.getApplication() instanceof GameApplication);
        assertFalse(ShadowLog.getLogsForTag("KeyHash:").isEmpty());
        assertTrue(logged("SDKAgent", "onCreate"));
        assertTrue(logged("SDKAgent", "onResume"));
        assertEquals(0, AdPluginJni.HandleAdsMessage(20, 0, 0));
        assertEquals(0, AdPluginJni.HandleGooglePlayMessage(0, 0, 0));

        // Pausing, stopping and destroying the activity makes SDKAgent log its onPause and
        // onDestroy lines.
        controller.pause().stop().destroy();
        assertTrue(logged("SDKAgent", "onPause"));
        assertTrue(logged("SDKAgent", "onDestroy"));
    }

    @Test
    public void crashesStillReachTheSystemHandler() throws Exception {
        List<Throwable> reported = new ArrayList<>();
        // This handler is installed before start() so the game finds it already in place. The test
        // then calls whichever default handler is set after launch and expects this crash to
        // arrive exactly once.
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> reported.add(error));
        start();

        RuntimeException crash = new RuntimeException("crash");
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
        assertEquals(List.of(crash), reported);
    }
}
