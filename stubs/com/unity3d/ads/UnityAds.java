// Stand-in for Unity Ads 3, which is not served on Maven Central: the types alone.
package com.unity3d.ads;

public class UnityAds {
    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    public enum UnityAdsError { INTERNAL_ERROR }
}
