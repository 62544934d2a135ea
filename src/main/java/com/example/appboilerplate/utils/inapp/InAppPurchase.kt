/*
 * startBillingFlow builds one billing client per call and drives it through nested callbacks:
 * connect, query the single productId as an "inapp" item, then launch the flow for the first
 * result. The purchases listener attached to the builder sends the flow's outcome to
 * onPurchasesUpdated, which verifies each matching purchase and then consumes or acknowledges it.
 * Failures at setup, product lookup, flow launch and purchase result are logged and end the
 * connection, and so does every consume or acknowledge result. The only state shared across calls
 * is mainHandler, which is used to post the callback.
 */
package com.example.appboilerplate.utils.inapp

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import app.logging.BillingHelper
import app.logging.BillingResult
import app.logging.PurchasesListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.Purchase
import purchase.RewardCallback
import security.AdEventListener
import java.io.IOException

/**
 * One-off in-app purchases (remove_ads, coin packs): connects, looks up the product, opens the
 * billing flow, and after a verified purchase consumes it (consumable) or acknowledges it, then
 * tells the callback. Nothing else calls the callback.
 */
object InAppPurchase {
    private const val TAG = "InAppPurchase"
    /**
     * Posting here makes callback.onPurchased run on the main thread, whichever thread the billing
     * listener is called from.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    fun startBillingFlow(context: Context, productId: String, consumable: Boolean, callback: RewardCallback) {
        // A context that is not an Activity cannot host the billing screen, so the call logs and
        // returns without creating a client or calling back.
        val activity = context as? Activity
        if (activity == null) {
            Log.e(TAG, "A billing flow needs an Activity, got $context")
            return
        }
        // This is lateinit because the purchases listener below must capture client before it is
        // assigned; the listener only reads it on a purchase result, which comes after client =
        // builder.a() has run.
        lateinit var client: BillingHelper
        val builder = BillingClient.Builder(activity)
        builder.b()
        builder.c = PurchasesListener { billingResult, purchases ->
            onPurchasesUpdated(client, billingResult, purchases, productId, consumable, callback)
        }
        client = builder.a()
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: com.android.billingclient.api.BillingResult) {
                // Any setup response other than OK stops here, and no product query is made.
                if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                    Log.e(TAG, "Billing setup failed: " + billingResult.debugMessage)
                    client.endConnection()
                    return
                }
                // Only productId is queried, as a one-off "inapp" item; an empty result or a
                // non-OK response ends the attempt before any billing screen opens.
                client.querySkuDetailsAsync("inapp", listOf(productId)) { result, details ->
                    if (result.responseCode != BillingClient.BillingResponseCode.OK || details.isEmpty()) {
                        Log.e(TAG, "Product $productId not found: " + result.debugMessage)
                        client.endConnection()
                        return@querySkuDetailsAsync
                    }
                    // details[0] is the one product asked for; the purchase outcome comes later
                    // through onPurchasesUpdated, not from this return value.
                    val flow = client.launchBillingFlow(activity, details[0])
                    if (flow.responseCode != BillingClient.BillingResponseCode.OK) {
                        Log.e(TAG, "Billing flow not started: " + flow.debugMessage)
                        client.endConnection()
                    }
                }
            }

            override fun onBillingServiceDisconnected() {
                Log.e(TAG, "Billing service disconnected")
            }
        })
    }

    private fun onPurchasesUpdated(
        client: BillingHelper, billingResult: BillingResult, purchases: List<*>?,
        productId: String, consumable: Boolean, callback: RewardCallback
    ) {
        // Cancellation is tested first only so it is logged apart from other failures; both cases
        // end the connection without calling back.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            Log.e(TAG, "Purchase cancelled")
            client.endConnection()
            return
        }
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK || purchases == null) {
            Log.e(TAG, "Purchase failed: " + billingResult.debugMessage)
            client.endConnection()
            return
        }
        // Every listed item is cast to Purchase; an item that fails the productId or PURCHASED
        // check below is passed over without ending the connection.
        for (item in purchases) {
            val purchase = item as Purchase
            if (!purchase.e().contains(productId) || purchase.b() != Purchase.PurchaseState.PURCHASED) {
                continue
            }
            // An IOException during verification is logged and counted as unverified, so that
            // purchase is skipped and is never consumed, acknowledged or reported.
            val verified = try {
                AdEventListener.verifyPurchase(purchase.a, purchase.b)
            } catch (e: IOException) {
                Log.e(TAG, "Purchase verification failed", e)
                false
            }
            if (!verified) {
                Log.e(TAG, "Purchase of $productId did not verify")
                continue
            }
            val token = purchase.c()
            // The same handler serves both consume and acknowledge: only an OK result reaches
            // callback.onPurchased, and the connection ends either way.
            val done = com.android.billingclient.api.AcknowledgePurchaseResponseListener { result ->
                if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                    mainHandler.post { callback.onPurchased() }
                } else {
                    Log.e(TAG, "Purchase of $productId not completed: " + result.debugMessage)
                }
                client.endConnection()
            }
            when {
                // Consumables are consumed rather than acknowledged, so the same product can be
                // bought again.
                consumable -> client.consumeAsync(token, done)
                // When d() is false the purchase goes through acknowledgePurchase; when it is true
                // no request is made, and the callback is posted and the connection ended at once.
                !purchase.d() -> client.acknowledgePurchase(token, done)
                else -> {
                    mainHandler.post { callback.onPurchased() }
                    client.endConnection()
                }
            }
        }
    }
}
