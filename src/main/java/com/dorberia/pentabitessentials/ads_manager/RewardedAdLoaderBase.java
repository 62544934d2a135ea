package com.dorberia.pentabitessentials.ads_manager;

/**
 * The rewarded loader base under the name network loaders extend it by, where their own class is
 * also called RewardedAdLoader (ads.admob). All of the gate (loadAd, readyToLoad) is
 * RewardedAdLoader's.
 */
public abstract class RewardedAdLoaderBase extends RewardedAdLoader {
}
