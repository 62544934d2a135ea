/*
 * Acts as its own builder: build requires skuType and then skuList to be set, then copies both
 * references into a new instance and leaves this one reusable.
 */
package app.logging;

import java.util.ArrayList;

public class SkuDetailsParams {
    public String skuType;
    public ArrayList skuList;


    public SkuDetailsParams build() {
        if (skuType == null) {
            throw new IllegalArgumentException("SKU type must be set");
        }
        if (skuList == null) {
            throw new IllegalArgumentException("SKU list must be set");
        }
        SkuDetailsParams result = new SkuDetailsParams();
        result.skuType = this.skuType;
        result.skuList = this.skuList;
        return result;
    }
}
