// Stand-in for the Appodeal ad SDK, which no registry serves: ads count as loaded once the SDK is
// initialized, and showing one reports it shown (and, for a rewarded video, finished) at once, so
// the callers' reward code runs. Events are only logged.
package com.appodeal.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.appodeal.ads.initializing.ApdInitializationCallback;

import java.util.ArrayList;
import java.util.Map;

public final class Appodeal {
  public static final int INTERSTITIAL = 3;
  public static final int REWARDED_VIDEO = 128;

  private static int initializedTypes = 0;
  private static InterstitialCallbacks interstitialCallbacks;
  private static RewardedVideoCallbacks rewardedVideoCallbacks;

  private Appodeal() {}

  public static void initialize(Context context, int adTypes, ApdInitializationCallback callback) {
    initializedTypes |= adTypes;
    if (callback != null) {
      // The Appodeal SDK reports initialization later, once it finishes; this stub calls back at
      // once, inside initialize, with no errors.
      callback.onInitializationFinished(new ArrayList<>());
    }
    if (isLoaded(REWARDED_VIDEO) && rewardedVideoCallbacks != null) {
      rewardedVideoCallbacks.onRewardedVideoLoaded(false);
    }
    if (isLoaded(INTERSTITIAL) && interstitialCallbacks != null) {
      interstitialCallbacks.onInterstitialLoaded(false);
    }
  }

  public static boolean isInitialized(int adTypes) {
    return (initializedTypes & adTypes) == adTypes;
  }

  public static boolean isLoaded(int adTypes) {
    return isInitialized(adTypes);
  }

  public static boolean canShow(int adTypes) {
    return canShow(adTypes, "default");
  }

  public static boolean canShow(int adTypes, String placement) {
    return isLoaded(adTypes);
  }

  public static boolean show(Activity activity, int adTypes) {
    return show(activity, adTypes, "default");
  }

  public static boolean show(Activity activity, int adTypes, String placement) {
    if (!isLoaded(adTypes)) {
      return false;
    }
    if (adTypes == REWARDED_VIDEO && rewardedVideoCallbacks != null) {
      RewardedVideoCallbacks callbacks = rewardedVideoCallbacks;
      callbacks.onRewardedVideoShown();
      // The SDK passes the reward amount and currency name here; this stub always gives 1.0 and
      // the placement name.
      callbacks.onRewardedVideoFinished(1.0, placement);
      callbacks.onRewardedVideoClosed(true);
      callbacks.onRewardedVideoLoaded(false);
    } else if (adTypes == INTERSTITIAL && interstitialCallbacks != null) {
      InterstitialCallbacks callbacks = interstitialCallbacks;
      callbacks.onInterstitialShown();
      callbacks.onInterstitialClosed();
      callbacks.onInterstitialLoaded(false);
    }
    return true;
  }

  public static void setInterstitialCallbacks(InterstitialCallbacks callbacks) {
    interstitialCallbacks = callbacks;
  }

  public static void setRewardedVideoCallbacks(RewardedVideoCallbacks callbacks) {
    rewardedVideoCallbacks = callbacks;
  }

  public static void logEvent(String name, Map<String, Object> params) {
    Log.d("Appodeal", "event " + name + (params == null ? "" : " " + params));
  }
}
