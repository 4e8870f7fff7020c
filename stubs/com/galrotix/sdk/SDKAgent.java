// Stand-in for the publisher's ad SDK, an ad service that is not rebuilt here: it logs each call
// (tag "SDKAgent"), has its ads ready once onCreate has run, rewards at once (a video unless closed early,
// and closes a video after it plays) and shows a plain exit dialog.
package com.galrotix.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;

import com.galrotix.sdk.ads.model.AdBase;

public class SDKAgent {
    private static final String TAG = "SDKAgent";
    private static AdListener sListener;
    private static boolean sStarted;
    // The player watches each video to its end; a test sets false to close it early, unrewarded.
    public static boolean watchToTheEnd = true;

    public static void setAdListener(AdListener listener) {
        sListener = listener;
    }

    public static void onCreate(Activity activity) {
        sStarted = true;
        Log.d(TAG, "onCreate");
    }

    public static void onResume(Activity activity) {
        Log.d(TAG, "onResume");
    }

    public static void onPause(Activity activity) {
        Log.d(TAG, "onPause");
    }

    public static void onDestroy(Activity activity) {
        Log.d(TAG, "onDestroy");
    }

    public static void showBanner(Activity activity) {
        Log.d(TAG, "showBanner");
    }

    public static void hideBanner(Activity activity) {
        Log.d(TAG, "hideBanner");
    }

    public static void showInterstitial(String placement) {
        Log.d(TAG, "showInterstitial " + placement);
    }

    public static void showInterstitial(boolean check, int delay, String placement) {
        Log.d(TAG, "showInterstitial " + placement);
    }

    public static boolean hasVideo(String placement) {
        return sStarted;
    }

    public static void showVideo(String placement) {
        Log.d(TAG, "showVideo " + placement);
        AdBase video = new AdBase("video");
        if (watchToTheEnd) {
            sListener.onRewarded(video);
        }
        sListener.onAdClosed(video);
    }

    public static boolean hasInterstitialGift(String placement) {
        return sStarted;
    }

    public static void showInterstitialGift(String placement) {
        Log.d(TAG, "showInterstitialGift " + placement);
        sListener.onRewarded(new AdBase("gift"));
    }

    public static void showExit(final Activity activity, final ExitListener listener) {
        activity.runOnUiThread(new Runnable() {
            public void run() {
                new AlertDialog.Builder(activity)
                        .setMessage("Exit the game?")
                        .setPositiveButton("Exit", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                listener.onExit();
                            }
                        })
                        .setNegativeButton("No", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                listener.onNo();
                            }
                        })
                        .show();
            }
        });
    }

    public static void exit(Activity activity) {
        activity.finish();
    }
}
