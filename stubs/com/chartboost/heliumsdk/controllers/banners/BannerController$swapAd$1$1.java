// Stand-in for Chartboost Mediation (Helium) (not served): only what the app calls.
package com.chartboost.heliumsdk.controllers.banners;

/** The banner swap step; records which load the shown ad came from. */
public class BannerController$swapAd$1$1 {
    public static void a(BannerController controller, String loadId) {
        controller.loadId = loadId;
    }
}
