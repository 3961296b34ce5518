// Stand-in for the Appodeal ad SDK's banner: an empty frame, as no ad service is reached.
package com.appodeal.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BannerView extends FrameLayout {
  public BannerView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
