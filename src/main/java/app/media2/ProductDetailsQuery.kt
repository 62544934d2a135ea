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
    querySkuDetailsAsync(productType, ids) { result, details -> listener.onPurchasesFetched(result, ArrayList<Any?>(details)) }
}
