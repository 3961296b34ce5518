/*
 * Sets Firebase Remote Config's minimum fetch interval to 5*60*60 = 18000 seconds, or five hours,
 * on the given settings builder.
 */
package com.almedor.businesssimulator

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

internal object RemoteConfigSettingsInitializer : (FirebaseRemoteConfigSettings.Builder) -> Unit {
    override fun invoke(builder: FirebaseRemoteConfigSettings.Builder) {
        builder.setMinimumFetchIntervalInSeconds(5*60*60)
    }
}
