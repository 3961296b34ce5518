// Stand-in for Google Mobile Ads' ad request, which no registry serves here (see rewarded.RewardedAd).
package com.google.android.gms.ads;

public final class AdRequest {
  private AdRequest() {}

  public static final class Builder {
    public AdRequest build() {
      return new AdRequest();
    }
  }
}
