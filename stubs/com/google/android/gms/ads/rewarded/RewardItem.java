// Stand-in for Google Mobile Ads' reward item, which the reward listener is handed (see RewardedAd).
package com.google.android.gms.ads.rewarded;

/**
 * Unlike the Google Mobile Ads one, it has no amount or type getters.
 */
public interface RewardItem {
}
