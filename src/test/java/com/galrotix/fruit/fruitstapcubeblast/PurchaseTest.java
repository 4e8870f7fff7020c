/*
 * Exercises the purchase path through the codes the native game polls. Code 10 starts a purchase
 * and code 11 reports its state. Without billing, the test expects a toast, then 1 followed by 3.
 * With billing, a pending purchase reads 2. A reply carrying a signature that does not verify
 * leaves code 60 at 1 and code 11 at 1, then 3.
 */
package com.galrotix.fruit.fruitstapcubeblast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.appgo.ad.AdPluginJni;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class PurchaseTest extends GameTest {
    @Test
    public void withoutPlayBillingThePurchaseFailsOnce() throws Exception {
        // Declaring the billing bind action unbindable makes the service connection fail, which
        // sends the activity down its unavailable path with the toast checked below.
        shadowOf(RuntimeEnvironment.getApplication())
                .declareActionUnbindable("com.android.vending.billing.InAppBillingService.BIND");
        start();
        AdPluginJni.HandleAdsMessage(10, 0, 0);
        assertEquals("In-app billing service is unavailable, please upgrade Android Market/Play to new version.",
                ShadowToast.getTextOfLatestToast());
        // The first read after a result gives 1, and every later read gives 3. The same pair
        // appears in both tests.
        assertEquals(1, AdPluginJni.HandleAdsMessage(11, 0, 0));
        assertEquals(3, AdPluginJni.HandleAdsMessage(11, 0, 0));
    }

    @Test
    public void aPurchaseReplyWithoutTheGamesSignatureLeavesItUnpaid() throws Exception {
        AppActivity activity = start();
        AdPluginJni.HandleAdsMessage(10, 0, 0);
        assertEquals(2, AdPluginJni.HandleAdsMessage(11, 0, 0));

        Intent reply = new Intent()
                .putExtra("RESPONSE_CODE", 0)
                .putExtra("INAPP_PURCHASE_DATA", "{\"productId\":\"iap_removeads\",\"purchaseToken\":\"token\"}")
                .putExtra("INAPP_DATA_SIGNATURE", "c2lnbmF0dXJl");
        // Hands the activity a billing-style reply whose signature extra was not made with the
        // game's key, so the purchase must stay unpaid.
        activity.onActivityResult(32459, Activity.RESULT_OK, reply);
        assertEquals(1, AdPluginJni.HandleAdsMessage(60, 0, 0));
        assertEquals(1, AdPluginJni.HandleAdsMessage(11, 0, 0));
        assertEquals(3, AdPluginJni.HandleAdsMessage(11, 0, 0));
    }
}
