// Stand-in for Firebase remote config, a remote service that can't be reached here: it answers
// the defaults that the app sets.
package com.google.firebase.remoteconfig

class FirebaseRemoteConfig private constructor() {
    private val defaults = HashMap<String, Any>()
    private var settings = FirebaseRemoteConfigSettings.Builder().build()

    fun setDefaultsAsync(values: Map<String, Any>) {
        defaults.putAll(values)
    }

    fun setConfigSettingsAsync(configSettings: FirebaseRemoteConfigSettings) {
        settings = configSettings
    }

    /**
     * Only "true" reads as true; Firebase also takes 1, yes and on.
     */
    fun getBoolean(key: String): Boolean = defaults[key]?.toString()?.toBoolean() ?: false

    fun getLong(key: String): Long = defaults[key]?.toString()?.toLongOrNull() ?: 0L

    companion object {
        val instance = FirebaseRemoteConfig()
    }
}
