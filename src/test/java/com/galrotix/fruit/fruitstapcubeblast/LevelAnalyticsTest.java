/*
 * Sends level events through AdPluginJni and checks three places they should land. They must reach
 * Umeng's queue file and DataEye's log. The statistic and stage codes must also be stored in
 * AppActivity's static fields.
 */
package com.galrotix.fruit.fruitstapcubeblast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.appgo.ad.AdPluginJni;

import org.junit.Test;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class LevelAnalyticsTest extends GameTest {
    @Test
    public void levelsReachUmengAndDataEye() throws Exception {
        AppActivity activity = start();
        // Code 99 is sent for levels 7 and 8 with values 0, 1 and 2. Together these produce the
        // start, finish and fail events searched for below.
        AdPluginJni.HandleAdsMessage(99, 0, 7);
        AdPluginJni.HandleAdsMessage(99, 1, 7);
        AdPluginJni.HandleAdsMessage(99, 0, 8);
        AdPluginJni.HandleAdsMessage(99, 2, 8);
        controller.pause();

        // Umeng keeps the session's events in its send queue file when the game pauses
        String queued = "";
        // The queue file can appear some time after the pause, so the loop polls up to 100 times
        // at 100 ms, about ten seconds. The file is decoded as ISO-8859-1 so that every byte maps
        // to a char, which lets the event names be found inside binary content.
        for (int i = 0; i < 100 && !queued.contains("Level_Fail"); i++) {
            Thread.sleep(100);
            for (File file : activity.getFilesDir().listFiles((dir, name) -> name.startsWith("mobclick_agent_cached"))) {
                queued = new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1);
            }
        }
        for (String text : new String[] {"Level_Info", "Start_Level", "Finish_Level", "Level_Fail", "Level_7", "Level_8"}) {
            assertTrue(text, queued.contains(text));
        }

        // Sends code 100 for level 12 once with each environment from 0 to 4. The five DataEye
        // lines checked below are the result.
        for (int environment = 0; environment <= 4; environment++) {
            AdPluginJni.HandleAdsMessage(100, 12, environment);
        }
        assertTrue(logged("DataEye", "begin 12"));
        assertTrue(logged("DataEye", "complete 12"));
        assertTrue(logged("DataEye", "fail 12 Failed"));
        assertTrue(logged("DataEye", "fail 12 Pase Game"));
        assertTrue(logged("DataEye", "setLevel 12"));

        // As the asserts show, code 12 stores the environment (9) as the statistic id and the
        // value (4) as its parameter. Code 13 stores the value (6) as the current stage.
        AdPluginJni.HandleAdsMessage(12, 4, 9);
        AdPluginJni.HandleAdsMessage(13, 6, 0);
        assertEquals(9, AppActivity.m_iStatisticID);
        assertEquals(4, AppActivity.m_iStatisticPara);
        assertEquals(6, AppActivity.m_iCurStage);
    }
}
