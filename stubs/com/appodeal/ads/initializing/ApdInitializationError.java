// Stand-in for the Appodeal ad SDK's initialization error (see com.appodeal.ads.Appodeal).
package com.appodeal.ads.initializing;

public class ApdInitializationError extends Exception {
  public ApdInitializationError(String message) {
    super(message);
  }
}
