/*
 * Hosts the Cocos2d-x game and answers its native requests: HandleAdsMessage takes an operation
 * type, a value and an environment code, and routes each one to banner, interstitial, reward
 * video, store, billing or analytics calls, returning an int that the native side reads back.
 * Video and billing progress live in static fields. The ad listener, the Unity Ads callbacks and
 * the billing handler write these fields asynchronously, and the game polls them through later
 * HandleAdsMessage calls. onCreate sets up the ad SDK, analytics, Facebook events and the billing
 * processor, and a purchase can start only after billing reports that it is initialized.
 */
package com.galrotix.fruit.fruitstapcubeblast;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.appgo.ad.AdPluginJni;
import com.dataeye.DCAccount;
import com.dataeye.plugin.DCLevels;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.galrotix.sdk.AdListener;
import com.galrotix.sdk.ExitListener;
import com.galrotix.sdk.SDKAgent;
import com.galrotix.sdk.ads.model.AdBase;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity implements AdPluginJni.JniListener, IUnityAdsListener {
    static {
        System.loadLibrary("logger");

        System.loadLibrary("gameui");
    }
    public static AdPluginJni sAdPluginJni = null;
    public static SDKAgent sAdPlugin;
    /**
     * Operation-type codes compared against the first argument of HandleAdsMessage; the types from
     * 10 to 99 are matched there as literals instead.
     */
    public static int OPERATE_OBJECT_TYPE_BANNER=0;
    public static int OPERATE_OBJECT_TYPE_FULL_SCREEN_ADS=1;
    public static int OPERATE_OBJECT_TYPE_BACK=2;
    public static int OPERATE_OBJECT_NETWORK=3;
    public static int OPERATE_OBJECT_SHARED=4;
    public static int OPERATE_OBJECT_COMMEND=5;
    public static int OPERATE_OBJECT_VIDEO_ADS=6;
    public static int OPERATE_OBJECT_MOVE_GAMES=7;
    public static int OPERATE_OBJECT_SPLASH = 8;

    public static int OPERATE_VIDEO_STATUS = 20;
    public static int OPERATE_VIDEO_CANSHOW_STATUS = 21;

    /**
     * OPERATE_TYPE_* values are the value argument for banner and full-screen requests, and
     * CALL_ENVIROMENT_* codes pick the interstitial placement in ShowAds.
     */
    public static int OPERATE_TYPE_SHOW=0;
    public static int OPERATE_TYPE_HIDE=1;
    public static int CALL_ENVIROMENT_PAUSE=0;
    public static int CALL_ENVIROMENT_VICTORY=1;
    public static int CALL_ENVIROMENT_LOSE=2;

    public static int OPERATE_OBJECT_STAGE_VALUE=100;
    public static int OPERATE_OBJECT_STAGE_IS_PASS=101;
    public static int OPERATE_SCENE_STAGE_VALUE_STAY_TIME=102;

    public static int OPERATE_PUSH_ACHIEVEMENT=0;
    public static int OPERATE_UPDATE_LEADERBOARD=1;
    public static int OPERATE_REQUEST_SIGN_IN=2;
    public static int OPERATE_REQUEST_SIGN_IN_STATUS=3;
    public static int OPERATE_REQUEST_SHOW_ACHIEVEMENT=4;
    public static int OPERATE_REQUEST_SHOW_LEADERBOARD=5;
    public static int OPERATE_REQUEST_SIGN_OUT=6;
    public static int OPERATE_REQUEST_AUTO_SIGN_IN=7;



    /**
     * Set only by the billing handler's onBillingInitialized; a type 10 request calls purchase
     * only once this is true.
     */
    private static boolean mIAPIsInit = false;
    /**
     * Purchase state polled by type 11: 0 after a purchase callback, 1 after a billing error or
     * while billing is not initialized, 2 once a purchase flow is launched, 3 once a result has
     * been reported or a request is pending.
     */
    public static int mIAPStatus = 0;

    protected static BillingProcessor mBillingP = null;

    public static int[] Achievement_ids = new int[] {
    };

    public static int[] Leaderboard_ids = new int[] {
    };
    public static  String[] strPayKeyWithIndex={
            "iap_coin_1",
            "iap_coin_2",
            "iap_coin_3",
            "iap_coin_4",
            "iap_coin_5",
            "iap_coin_6"
    };

    public static  int[] Achievement_Need={
            20,40,60,80,120,
            20,60,80,120,180,
            20,50,75,100,150,
            20,70,100,150,200
    };

    public static  String[] strPayCode={
            "15",
            "30",
            "60",
            "150",
            "250",
            "600"
    };

    /**
     * Product ids passed to the billing purchase call and also used as analytics keys, indexed by
     * the value of a type 10 request or by m_iOPerate.
     */
    public static String[] strSucessEventKey={
            "iap_removeads"

    };

    public static String[] strFailEventKey={
            "Recover_Failure",
            "Pay_400_Failure",
            "Pay_1000_Failure",
            "Pay_1800_Failure",
            "Atom_Failure",
            "Second_Gun_Failure",

    };
    /**
     * Indexed by m_iOPerate when type 11 reports a purchase; the chosen entry becomes the numeric
     * value of the analytics events.
     */
    public static int[] PayValue={
      1,2,3,4,6,10
    };
    /**
     * Event names for purchase reporting: entries 0, 1 and 3 are sent when type 11 reports a
     * result.
     */
    public static String[] EventID={
            "Level",
            "GameVictory",
            "GameFailed",
             "GameRevive"
    };

    public static String PACKET_NAME="com.galrotix.fruit.fruitstapcubeblast";
    public static String LEADERBOARD_ID="YOUR_LEADERBOARD_ID";

    public static int m_iSignInStatus=1;
    /**
     * Video state: -1 idle, 1 showing, 2 reward earned. Type 6, the ad listener and the Unity Ads
     * callbacks write it, and types 21 and 22 read and reset it.
     */
    public static int m_iVideoWatchStatus = -1;
    public static int m_iResult=3;
    /**
     * Index of the last product requested with type 10, kept so that the type 11 poll can tag its
     * analytics with it.
     */
    public static int m_iOPerate=0;
    public static int m_iStatisticID=0;
    public static int m_iStatisticPara=0;

    public static final String GOOGLE_MARKET_PREFIX = "market://details?id=";
    public static int m_iCurStage=0;
    public static int remove_ADS=-1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getKeyHashes only logs signature hashes; AdPluginJni.init then receives this activity,
        // which implements its JniListener interface.
        getKeyHashes();
        AdPluginJni.init(this);
        initAd();
        UMGameAgent.setDebugMode(true);
        UMGameAgent.init(this);
        // Wraps the previous default handler, so each uncaught exception is printed to stdout and
        // then passed on unchanged to that handler.
        final Thread.UncaughtExceptionHandler systemHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override public void uncaughtException(Thread t, Throwable e) {
                //崩溃了，在这里处理异常数据
                System.out.println(t + " throws exception: " + e);
                systemHandler.uncaughtException(t, e);
            }
        });

        // Facebook SDK init and app activation run only on API level 15 and above.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            FacebookSdk.sdkInitialize(getApplicationContext());
            AppEventsLogger.activateApp(this);
        }
        // Billing is created last and stays unusable for purchases until its handler reports
        // initialization.
        InitBillData();
    }


    /**
     * Computes a SHA-1 digest of each signing certificate of this package and logs it Base64
     * encoded; any failure is logged and otherwise ignored.
     */
    public void getKeyHashes() {

        try {

            PackageInfo info = getPackageManager().getPackageInfo(

                    "com.galrotix.fruit.fruitstapcubeblast",

                    PackageManager.GET_SIGNATURES);

            for (Signature signature : info.signatures) {

                MessageDigest md = MessageDigest.getInstance("SHA");

                md.update(signature.toByteArray());

                Log.e("KeyHash:", Base64.encodeToString(md.digest(), Base64.DEFAULT));

            }

        } catch (Exception e) {

            Log.e("exception:", e.getMessage());

        }
    }
    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both analytics and the ad SDK get every resume and pause, so their session tracking
        // follows the activity lifecycle.
        UMGameAgent.onResume(this);

        SDKAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        UMGameAgent.onPause(this);

        SDKAgent.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    protected void onDestroy() {
        // The null check guards against billing never having been created.
        if (mBillingP != null) {
            mBillingP.release();
        }

        SDKAgent.onDestroy(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back never closes the activity directly: the ad SDK's exit dialog decides, and only its
        // onExit path calls SDKAgent.exit.
        SDKAgent.showExit(this, new ExitListener() {
            @Override
            public void onExit() {
                SDKAgent.exit(AppActivity.this);
            }

            @Override
            public void onNo() {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Billing gets the first look at every activity result so it can complete a purchase flow;
        // the superclass is called in both branches.
        if (!mBillingP.handleActivityResult(requestCode,resultCode,data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }else
        {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void initAd() {
        // Only video and gift ad types change anything here; every other callback does nothing.
        SDKAgent.setAdListener(new AdListener() {
            @Override
            public void onAdLoadSucceeded(AdBase adBase) {

            }

            @Override
            public void onAdClicked(AdBase adBase) {

            }

            @Override
            public void onAdClosed(AdBase adBase) {
                // A close after a reward leaves 2 in place for the game to collect; only an
                // unrewarded close, still at 1, goes back to idle.
                if (adBase.type.equals("video") && m_iVideoWatchStatus == 1) {
                    m_iVideoWatchStatus = -1;
                }
            }

            @Override
            public void onAdError(AdBase adBase, String s, Exception e) {

            }

            @Override
            public void onRewarded(AdBase adBase) {
                if (adBase.type.equals("video")) {
                    Log.d("showVideoAd"," onRewarded:");
                    m_iVideoWatchStatus = 2;
                }else if (adBase.type.equals("gift")) {
                    Log.e("showInterstitialAd"," onRewarded:1");
                }
            }

            @Override
            public void onAdNoFound(AdBase adBase) {

            }


        });

        SDKAgent.onCreate(this);
    }
    /**
     * Maps the environment code to an interstitial placement (pause, success or failed); other
     * codes show nothing, and any exception from the SDK is swallowed so it never reaches the
     * caller.
     */
    public void ShowAds(int iEnviroment)
    {
        try {
            if (iEnviroment==CALL_ENVIROMENT_PAUSE)
            {
                SDKAgent.showInterstitial("pause");
            }
            else if (iEnviroment==CALL_ENVIROMENT_VICTORY)
            {
                SDKAgent.showInterstitial(true, 1 ,"success");
            }
            else if (iEnviroment==CALL_ENVIROMENT_LOSE)
            {
                SDKAgent.showInterstitial(true, 1 ,"failed");
            }
        }catch (Exception e)
        {
        }
    }
    public void HideAds()
    {

    }
    public void ShowMoreAds()
    {
    }
    public void onEvent(String evt, String val) {

    }
    public void doAcieveMent(int iIndex,int iAddValue)
    {

    }
    public void AddAchivment()
    {

    }
    public void PlayerRequestSignIn()
    {
    }
    public void showAchieveMent() {
    }
    public void viewInMarket(Context activity, String pkgName, String marketPackage) {
        String uri = GOOGLE_MARKET_PREFIX + pkgName;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(uri));

        if (marketPackage != null)
            intent.setPackage(marketPackage);

        try {
            activity.startActivity(intent);
        }catch (ActivityNotFoundException ex) {
        }
    }
    /**
     * Most branches act and then fall through to return 0, while status queries and refused video
     * requests return early with their own codes.
     */
    @Override
    public int HandleAdsMessage(final int iOperateObjectType, final int iOperateValue, final int iEnviroment)
    {
        Log.e("HandleAdsMessage", iOperateObjectType+","+iOperateValue+","+iEnviroment);
        if(iOperateObjectType==OPERATE_OBJECT_TYPE_BANNER)
        {
            Log.e("iOperateObjectType", "1");
            if (iOperateValue ==OPERATE_TYPE_SHOW)
            {
                // Banner show and hide are posted to the UI thread because this handler is not
                // assumed to run there.
                runOnUiThread(new Runnable(){
                    public void run(){
                        SDKAgent.showBanner(AppActivity.this);
                        Log.e("iOperateObjectType", "2");
                    }
                });
            }
            else
            {
                runOnUiThread(new Runnable(){
                    public void run(){
                        SDKAgent.hideBanner(AppActivity.this);
                    }
                });

                Log.e("iOperateObjectType", "3");
            }
        }
        else if (iOperateObjectType==OPERATE_OBJECT_TYPE_FULL_SCREEN_ADS)
        {
            if (iOperateValue ==OPERATE_TYPE_SHOW)
            {
                ShowAds(iEnviroment);

            }
            else
            {
                HideAds();
            }
        }
        else if (iOperateObjectType==OPERATE_OBJECT_TYPE_BACK)
        {
            Log.e("iiiiiii", "iOperateObjectType");
            SDKAgent.showExit(this, new ExitListener() {
                @Override
                public void onExit() {
                    SDKAgent.exit(AppActivity.this);
                }

                @Override
                public void onNo() {
                }
            });
        }
        else if (OPERATE_OBJECT_NETWORK==iOperateObjectType)
        {
            String url = "https://play.google.com/store/apps/details?id=" + "com.galrotix.fruit.fruitstapcubeblast";
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            startActivity(intent);
        }
        else if (OPERATE_OBJECT_SHARED==iOperateObjectType)
        {
        }
        else if (OPERATE_OBJECT_COMMEND==iOperateObjectType)
        {
            viewInMarket(this, getPackageName(), null);
        }
        else if (OPERATE_OBJECT_VIDEO_ADS==iOperateObjectType)
        {
            Log.e("OBJECT_VIDEO_ADS", "0");
            // Returns 1 (refused) while a video is showing or its reward is still uncollected, or
            // when no video is loaded; otherwise it marks the state 1, shows the main placement
            // and ends with 0.
            if (m_iVideoWatchStatus!=-1)
            {
                Log.e("OBJECT_VIDEO_ADS", "1");
                return 1;

            }
            if(!SDKAgent.hasVideo("main"))
            {
                return 1;
            }
            else
            {
                Log.e("OBJECT_VIDEO_ADS", "2");
                m_iVideoWatchStatus=1;
                SDKAgent.showVideo("main");
            }
        }
        else if (OPERATE_OBJECT_MOVE_GAMES==iOperateObjectType)
        {

        }
        else if (OPERATE_OBJECT_SPLASH==iOperateObjectType)
        {

        }

        // Purchase request: the value indexes strSucessEventKey. Status becomes 2 once a purchase
        // is launched, or 1 while billing is not initialized, with a toast when the billing
        // service itself is missing.
        if(iOperateObjectType == 10)  {
            mIAPStatus = 3;

            if(mIAPIsInit) {
                m_iOPerate=iOperateValue;
                mBillingP.purchase(this, strSucessEventKey[iOperateValue]);
                mIAPStatus = 2;
            }
            else {
                if (!BillingProcessor.isIabServiceAvailable(this)) {
                    runOnUiThread(new Runnable(){
                        public void run(){

                            Toast.makeText(AppActivity.this, "In-app billing service is unavailable, please upgrade Android Market/Play to new version.", Toast.LENGTH_SHORT).show();

                        }
                    });

                }


                mIAPStatus = 1;
            }
        }
        else if (iOperateObjectType == 11) {
            // report the status as it was before this poll
            int status = mIAPStatus;
            // Status 0 means a purchase callback arrived. It logs product events when m_iOPerate
            // is non-zero and always sends the revive event; for example, with m_iOPerate 0 only
            // GameRevive is sent, carrying PayValue[0] = 1. Afterwards status moves to 3.
            if(status == 0) {
                if (m_iOPerate!=0)
                {
                    Map<String, String> m = new HashMap<String, String>();
                    m.put(strSucessEventKey[m_iOPerate], "0");
                    MobclickAgent.onEventValue(this, EventID[0], m, 0);
                    Map<String, String> paym = new HashMap<String, String>();
                    paym.put(strSucessEventKey[m_iOPerate], ""+PayValue[m_iOPerate]);
                    MobclickAgent.onEventValue(this, EventID[1],paym, PayValue[m_iOPerate]);
                }
                Map<String, String> revivem = new HashMap<String, String>();
                revivem.put("Total_Pay", "Total_Pay");
                MobclickAgent.onEventValue(this, EventID[3],revivem, PayValue[m_iOPerate]);
                mIAPStatus = 3;

            }
            // Status 1 means failure: it tags the product with 1 when m_iOPerate is non-zero, then
            // moves status to 3 so the failure is reported once.
            if(status == 1)
            {
                if (m_iOPerate!=0)
                {
                    Map<String, String> m = new HashMap<String, String>();
                    m.put(strSucessEventKey[m_iOPerate], "1");
                    MobclickAgent.onEventValue(this, EventID[0], m,0);
                }
                mIAPStatus = 3;

            }
            // A status of 2 or 3 passes through unchanged, so the game keeps polling until the
            // billing handler moves it to 0 or 1.
            return status;
        }
        else if (iOperateObjectType==12)
        {
            // Stores the environment as the statistic id and the value as its parameter.
            m_iStatisticID=iEnviroment;
            m_iStatisticPara=iOperateValue;
            runOnUiThread(new Runnable(){
                    public void run() {
                    }

            });
        }
        else if (iOperateObjectType==13)
        {
            // Records the value as the current stage number.
            m_iCurStage=iOperateValue;
        }
        else if (iOperateObjectType==14)
        {
        }
        else if (iOperateObjectType==15)
        {
        }
        else if (iOperateObjectType==18)
        {

        }
        else if (iOperateObjectType==OPERATE_VIDEO_STATUS)
        {
            Log.e("piOperateObjectType", "0");
            // Type 20 answers 0 when the main video placement is loaded and 1 when it is not.
            if (SDKAgent.hasVideo("main")) {
                Log.e("piOperateObjectType", "1");
                return 0;
            }

            Log.e("piOperateObjectType", "2");
            return 1;
        }
        else if (iOperateObjectType==OPERATE_VIDEO_CANSHOW_STATUS)
        {
            // Type 21 hands the reward over once: 2 is returned and reset to -1, so a second poll
            // returns -1, while 1 or -1 is returned as is.
            if (m_iVideoWatchStatus==2)
            {
                m_iVideoWatchStatus=-1;
                return 2;
            }
            return m_iVideoWatchStatus;
        }
        else if (iOperateObjectType==22)
        {
            // Type 22 resets the video state to idle and returns 0.
            m_iVideoWatchStatus=-1;
            return 0;
        }
        else if(iOperateObjectType == 50)
        {
            // Type 50 prefers the gift interstitial and falls back to a plain interstitial under
            // the same placement name.
            if (SDKAgent.hasInterstitialGift("gift")) {
                SDKAgent.showInterstitialGift("gift");
            }
            else
            {
                SDKAgent.showInterstitial("gift");
            }
            return 0;
        }
        else if (iOperateObjectType==60)
        {
            // Type 60 returns 0 only while mIAPStatus is 0, and 1 in any other state.
            if(mIAPStatus==0) {
                Log.e("a1", "mIAPStatus");
                return 0;
            }
            else
                return 1;
        }
        else if (iOperateObjectType==55)
        {
            // Type 55 shows the home interstitial and the banner together.
            SDKAgent.showInterstitial("home");
            SDKAgent.showBanner(this);
        }
        else if (iOperateObjectType==99) {
            // Type 99 reports level progress: value 0 starts, 1 finishes and 2 fails, each as a
            // level call on Level_<env> plus a Level_Info event; for example, value 1 with
            // environment 7 finishes Level_7.
            if (iOperateValue==0)
            {
                UMGameAgent.startLevel("Level_" + iEnviroment);
                Log.e("HandleAdsMessage start_", "Level_"+iEnviroment);
                Map<String, String> m = new HashMap<String, String>();
                m.put("Start_Level", "" + iEnviroment);
                MobclickAgent.onEventValue(this, "Level_Info",m,0);
            }
            if (iOperateValue == 1)
            {
                UMGameAgent.finishLevel("Level_" + iEnviroment);
                Log.e("Level Success:", "Level_"+iEnviroment);
                Map<String, String> m = new HashMap<String, String>();
                m.put("Finish_Level", "" + iEnviroment);
                MobclickAgent.onEventValue(this, "Level_Info",m,0);
            }
            if (iOperateValue == 2)
            {
                UMGameAgent.failLevel("Level_" + iEnviroment);
                Log.e("Level Fail:", "Level_"+iEnviroment);
                Map<String, String> m = new HashMap<String, String>();
                m.put("Level_Fail", "" + iEnviroment);
                MobclickAgent.onEventValue(this, "Level_Info",m,0);
            }
        }
        else if(iOperateObjectType==OPERATE_OBJECT_STAGE_VALUE)
        {
            // Reports to DataEye with the value as the level id: environment 0 begins, 1
            // completes, 2 fails, 3 fails with a pause reason, and 4 sets the account level.
            if (iEnviroment==0)
            {
                DCLevels.begin("" + iOperateValue);
            }
            if (iEnviroment==1)
            {
                DCLevels.complete("" + iOperateValue);
            }
            if (iEnviroment==2)
            {
                DCLevels.fail("" + iOperateValue, "Failed");
            }
            if (iEnviroment==3)
            {
                DCLevels.fail("" + iOperateValue, "Pase Game");
            }
            if (iEnviroment==4)
            {

                DCAccount.setLevel(iOperateValue);
            }

        }
        else if(iOperateObjectType==OPERATE_SCENE_STAGE_VALUE_STAY_TIME)
        {
            if (iOperateValue==5)
            {
            }

        }
        return 0;
    }

    @Override
    public void onUnityAdsReady(String zoneId) {
    }

    @Override
    public void onUnityAdsStart(String zoneId) {

        // Unity Ads callbacks drive the same video state as the ad listener, so type 21 polls work
        // for either source.
        m_iVideoWatchStatus = 1;
    }

    @Override
    public void onUnityAdsFinish(String zoneId, UnityAds.FinishState result) {
        // Only a completed video grants the reward state 2; a skipped or errored finish goes
        // straight back to idle.
        m_iVideoWatchStatus = result == UnityAds.FinishState.COMPLETED ? 2 : -1;
    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
    }
    public void handlePushAchievement(int iTypeDetail,int iOperateValue)
    {

    }
    public void handleLeaderBoard(int iTypeDetail,int iOperateValue)
    {

    }
    /**
     * Play Games requests are accepted and answered with 0 without any action.
     */
    @Override
    public int HandleGooglePlayMessage(int iOperateType, int iOperateValue, int iTypeDetail)
    {
        return 0;
    }
   /**
    * Creates the billing processor with the license key resource; mIAPIsInit is cleared first and
    * turns true only in onBillingInitialized.
    */
   public void InitBillData(){
       mIAPIsInit = false;
        mBillingP = new BillingProcessor(this, getString(R.string.LICENSE_KEY), new BillingProcessor.IBillingHandler() {
            @Override
            public void onProductPurchased(String productId, TransactionDetails details) {
                // A purchased product is consumed right away so it can be bought again, then
                // status 0 tells the next type 11 poll that the purchase succeeded.
                if(mBillingP.isPurchased(productId)) {
                    mBillingP.consumePurchase(productId);
                }
                mIAPStatus = 0;

            }
            @Override
            public void onBillingError(int errorCode, Throwable error) {
                // Any billing error reports failure as status 1.
                mIAPStatus = 1;
            }
            @Override
            public void onBillingInitialized() {
                mIAPIsInit = true;
            }
            @Override
            public void onPurchaseHistoryRestored() {
            }
        });
    }

}
