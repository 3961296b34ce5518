// Stand-in for the Appodeal ad SDK's rewarded video listener (see Appodeal).
package com.appodeal.ads;

public interface RewardedVideoCallbacks {
  void onRewardedVideoLoaded(boolean isPrecache);

  void onRewardedVideoFailedToLoad();

  void onRewardedVideoShown();

  void onRewardedVideoShowFailed();

  void onRewardedVideoFinished(double amount, String name);

  void onRewardedVideoClosed(boolean finished);

  void onRewardedVideoExpired();

  void onRewardedVideoClicked();
}
