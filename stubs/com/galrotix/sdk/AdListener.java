// Stand-in for the publisher's ad SDK: what it tells the game about its ads.
package com.galrotix.sdk;

import com.galrotix.sdk.ads.model.AdBase;

public interface AdListener {
    void onAdLoadSucceeded(AdBase adBase);

    void onAdClicked(AdBase adBase);

    void onAdClosed(AdBase adBase);

    void onAdError(AdBase adBase, String s, Exception e);

    void onRewarded(AdBase adBase);

    void onAdNoFound(AdBase adBase);
}
