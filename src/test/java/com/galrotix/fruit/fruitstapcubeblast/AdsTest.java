/*
 * Drives the activity's ad handling through AdPluginJni's static entry points after start(), then
 * checks the effects: SDKAgent log lines, the latest exit dialog, the next started intent and the
 * returned ints. Each call passes an object type, a value and an environment, just as the native
 * game would. What each code does is fixed only by these assertions.
 */
package com.galrotix.fruit.fruitstapcubeblast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.appgo.ad.AdPluginJni;
import com.galrotix.sdk.SDKAgent;
import com.unity3d.ads.UnityAds;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

public class AdsTest extends GameTest {
    @Test
    public void bannerShowsAndHides() throws Exception {
        start();
        AdPluginJni.HandleAdsMessage(0, 0, 0);
        assertTrue(logged("SDKAgent", "showBanner"));
        AdPluginJni.HandleAdsMessage(0, 1, 0);
        assertTrue(logged("SDKAgent", "hideBanner"));

        // Clears the log so that the showBanner check below can only pass if code 55 itself shows
        // the banner, not the earlier code 0 call.
        ShadowLog.clear();
        AdPluginJni.HandleAdsMessage(55, 0, 0);
        assertTrue(logged("SDKAgent", "showInterstitial home"));
        assertTrue(logged("SDKAgent", "showBanner"));
    }

    @Test
    public void interstitialsFollowTheGameMoment() throws Exception {
        start();
        AdPluginJni.HandleAdsMessage(1, 0, 0);
        AdPluginJni.HandleAdsMessage(1, 0, 1);
        AdPluginJni.HandleAdsMessage(1, 0, 2);
        assertTrue(logged("SDKAgent", "showInterstitial pause"));
        assertTrue(logged("SDKAgent", "showInterstitial success"));
        assertTrue(logged("SDKAgent", "showInterstitial failed"));

        // SDKAgent.showInterstitialGift calls onRewarded synchronously, so the activity's reward
        // log line is already written when the call returns 0.
        assertEquals(0, AdPluginJni.HandleAdsMessage(50, 0, 0));
        assertTrue(logged("SDKAgent", "showInterstitialGift gift"));
        assertTrue(logged("showInterstitialAd", " onRewarded:1"));
    }

    @Test
    public void exitDialogKeepsOrEndsTheGame() throws Exception {
        AppActivity activity = start();
        activity.onBackPressed();
        answerExitDialog(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());

        AdPluginJni.HandleAdsMessage(2, 0, 0);
        answerExitDialog(AlertDialog.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }

    /**
     * Clicks one button on the most recent dialog, then idles the main looper so work posted by
     * the click runs before the caller checks isFinishing.
     */
    private static void answerExitDialog(int button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void storeLinksOpenTheGamesPage() throws Exception {
        AppActivity activity = start();
        // Code 3 starts a web VIEW intent and code 5 a market-scheme VIEW intent.
        // getNextStartedActivity hands back started intents in order, so each check reads the
        // intent from the call just before it.
        AdPluginJni.HandleAdsMessage(3, 0, 0);
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.galrotix.fruit.fruitstapcubeblast",
                web.getDataString());

        AdPluginJni.HandleAdsMessage(5, 0, 0);
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.galrotix.fruit.fruitstapcubeblast", market.getDataString());
    }

    @Test
    public void rewardedVideoReportsItsWatchStatusOnce() throws Exception {
        AppActivity activity = start();
        // The video status reads as 1 after a video starts and 2 after a rewarded or completed
        // video. Any other outcome reads as -1. Each code 21 read resets it to -1, so 2 followed
        // by -1 shows the reset.
        assertEquals(0, AdPluginJni.HandleAdsMessage(20, 0, 0));
        assertEquals(0, AdPluginJni.HandleAdsMessage(6, 0, 0));
        assertTrue(logged("showVideoAd", " onRewarded:"));
        assertEquals(1, AdPluginJni.HandleAdsMessage(6, 0, 0));
        assertEquals(2, AdPluginJni.HandleAdsMessage(21, 0, 0));
        assertEquals(-1, AdPluginJni.HandleAdsMessage(21, 0, 0));

        // With this false, SDKAgent.showVideo only closes the video without rewarding it, so code
        // 21 stays at -1.
        SDKAgent.watchToTheEnd = false;
        assertEquals(0, AdPluginJni.HandleAdsMessage(6, 0, 0));
        assertEquals(-1, AdPluginJni.HandleAdsMessage(21, 0, 0));

        // The Unity callbacks are called directly. A start gives 1, a completed finish gives 2,
        // and a skipped finish leaves the status at -1.
        activity.onUnityAdsStart("video");
        assertEquals(1, AdPluginJni.HandleAdsMessage(21, 0, 0));
        assertEquals(0, AdPluginJni.HandleAdsMessage(22, 0, 0));
        assertEquals(-1, AdPluginJni.HandleAdsMessage(21, 0, 0));
        activity.onUnityAdsFinish("video", UnityAds.FinishState.COMPLETED);
        assertEquals(2, AdPluginJni.HandleAdsMessage(21, 0, 0));
        activity.onUnityAdsStart("video");
        activity.onUnityAdsFinish("video", UnityAds.FinishState.SKIPPED);
        assertEquals(-1, AdPluginJni.HandleAdsMessage(21, 0, 0));
    }
}
