package app.media2

import app.logging.BillingHelper
import app.logging.PurchasesFetchedListener
import app.logging.q_2

/**
 * The product-details query the purchase screens run through EventDispatcher (billingClient.k): the details of the
 * products in params (one product type), handed to the screen's price handler.
 */
fun BillingHelper.k(params: q_2, listener: PurchasesFetchedListener) {
    val ids = ArrayList<String>()
    var productType: String? = null
    for (product in params.productList) {
        ids.add(product.productId)
        productType = product.productType
    }
    // The price handlers read ProductInfo (a subscription: one offer of its price phase; a one-time product: its offer).
    querySkuDetailsAsync(productType, ids) { result, details ->
        listener.onPurchasesFetched(result, ArrayList<Any?>(details.map { d ->
            val offer = app.logging.ProductOffer(d.b.optString("price"), d.b.optLong("price_amount_micros"), d.b.optString("price_currency_code"))
            if (d.b() == "subs") app.logging.ProductInfo(d.a(), d.b(), d.b.optString("title"), null, listOf(app.logging.PricingPhase("", arrayListOf<Any?>(offer))))
            else app.logging.ProductInfo(d.a(), d.b(), d.b.optString("title"), offer, null)
        }))
    }
}
