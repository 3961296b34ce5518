// Stand-in for Google Mobile Ads' reward listener (see rewarded.RewardedAd).
package com.google.android.gms.ads;

public interface OnUserEarnedRewardListener {
  void onUserEarnedReward();
}
