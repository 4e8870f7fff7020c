// Stand-in for the publisher's ad SDK: one ad, by its type ("video", "gift").
package com.galrotix.sdk.ads.model;

public class AdBase {
    public String type;

    public AdBase(String type) {
        this.type = type;
    }
}
