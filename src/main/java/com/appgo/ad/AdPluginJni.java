/*
 * Forwards each static call from the native game to one listener held in a static field and
 * returns that listener's int reply unchanged.
 */
package com.appgo.ad;

// The bridge that the native game calls: each call goes to the activity registered with init.
public class AdPluginJni {
    public interface JniListener {
        int HandleAdsMessage(int iOperateObjectType, int iOperateValue, int iEnviroment);

        int HandleGooglePlayMessage(int iOperateType, int iOperateValue, int iTypeDetail);
    }

    /**
     * Set by init and read by both forwarders. A call made before init throws
     * NullPointerException, and a later init replaces the earlier listener.
     */
    private static JniListener sListener;

    public static void init(JniListener listener) {
        sListener = listener;
    }

    public static int HandleAdsMessage(int iOperateObjectType, int iOperateValue, int iEnviroment) {
        return sListener.HandleAdsMessage(iOperateObjectType, iOperateValue, iEnviroment);
    }

    public static int HandleGooglePlayMessage(int iOperateType, int iOperateValue, int iTypeDetail) {
        return sListener.HandleGooglePlayMessage(iOperateType, iOperateValue, iTypeDetail);
    }
}
