// Stand-in for Firebase remote config's settings (see FirebaseRemoteConfig).
package com.google.firebase.remoteconfig

/**
 * Unlike Firebase's settings, this stub has no getMinimumFetchIntervalInSeconds, so the stored
 * interval cannot be read back.
 */
class FirebaseRemoteConfigSettings private constructor(private val minimumFetchIntervalInSeconds: Long) {
    class Builder {
        private var minimumFetchInterval = 43200L

        fun setMinimumFetchIntervalInSeconds(seconds: Long): Builder {
            minimumFetchInterval = seconds
            return this
        }

        fun build() = FirebaseRemoteConfigSettings(minimumFetchInterval)
    }
}
