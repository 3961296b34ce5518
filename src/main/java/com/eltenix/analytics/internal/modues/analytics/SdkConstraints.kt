package com.eltenix.analytics.internal.modues.analytics

public class SdkConstraints {
    /**
     * These values are mutable vars in the companion object, so any caller can change them at
     * runtime.
     */
    public companion object {
        /**
         * SDK version
         */
        public var sdkVersion: String = "2.6.1"

        /**
         * waiting after start for finishing ABConfig request
         */
        public var abConfigWaiting: Double = 0.0

        /**
         * waiting for after start for finishing AB group assignment
         */
        public var abGroupWaiting: Double = 10.0
    }
}
