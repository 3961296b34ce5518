/*
 * The application class; its onCreate runs once per process, before any activity or view model.
 */
package com.almedor.businesssimulator

import android.app.Application

class BusinessSimulatorApp : Application() {
    override fun onCreate() {
        super.onCreate()
        // Models build their texts through Strings, so it is ready before any of them exists.
        Strings.init(this)
    }
}
