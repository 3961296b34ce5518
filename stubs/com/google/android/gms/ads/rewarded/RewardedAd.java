// Stand-in for Google Mobile Ads' rewarded ad, an ad service that can't be reached here: an ad
// loads at once, and showing it reports the reward earned, so the callers' reward code runs.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public final class RewardedAd {
  private RewardedAd() {}

  public static void load(Context context, String adUnitId, AdRequest request,
      RewardedAdLoadCallback callback) {
    // The ad unit id and request are ignored, so any id loads.
    callback.onAdLoaded(new RewardedAd());
  }

  public void show(Activity activity, OnUserEarnedRewardListener listener) {
    listener.onUserEarnedReward(new RewardItem() {});
  }
}
