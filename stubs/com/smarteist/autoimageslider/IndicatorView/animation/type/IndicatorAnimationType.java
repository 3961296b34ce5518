// Small working replacement for autoimageslider's IndicatorAnimationType
// (com.smarteist.autoimageslider), which no registry serves: the kind of page indicator animation
// that SliderView is asked for.
package com.smarteist.autoimageslider.IndicatorView.animation.type;

/**
 * The library's enum has more animation types than WORM.
 */
public enum IndicatorAnimationType {
  WORM
}
