// Small working replacement for autoimageslider's SliderView (com.smarteist.autoimageslider), which
// no registry serves: it shows the adapter's pages one at a time, to be swiped or, once
// startAutoCycle is called, turned every few seconds. It draws no page indicator, so the indicator
// settings change nothing.
package com.smarteist.autoimageslider;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;

/**
 * Unlike the library's SliderView, which wraps a pager in a FrameLayout, this view is the pager
 * itself.
 */
public class SliderView extends ViewPager {
  private static final long CYCLE_PERIOD = 3000L;

  private final Handler handler = new Handler(Looper.getMainLooper());
  private boolean cycling = false;

  private final Runnable nextPage = new Runnable() {
    @Override
    public void run() {
      int count = getAdapter() == null ? 0 : getAdapter().getCount();
      if (count > 1) {
        setCurrentItem((getCurrentItem() + 1) % count);
      }
      handler.postDelayed(this, CYCLE_PERIOD);
    }
  };

  public SliderView(Context context) {
    super(context);
  }

  public SliderView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setSliderAdapter(SliderViewAdapter<?> adapter) {
    setAdapter(adapter);
  }

  public void setIndicatorAnimationDuration(long duration) {}

  public void setIndicatorAnimation(IndicatorAnimationType animation) {}

  public void startAutoCycle() {
    handler.removeCallbacks(nextPage);
    cycling = true;
    if (isAttachedToWindow()) {
      handler.postDelayed(nextPage, CYCLE_PERIOD);
    }
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    if (cycling) {
      handler.postDelayed(nextPage, CYCLE_PERIOD);
    }
  }

  @Override
  protected void onDetachedFromWindow() {
    handler.removeCallbacks(nextPage);
    super.onDetachedFromWindow();
  }
}
