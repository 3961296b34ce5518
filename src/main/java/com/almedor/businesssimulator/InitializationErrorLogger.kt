/*
 * Logs the Appodeal SDK's initialization errors at debug level under a fixed tag, three lines for
 * each error; a null or empty error list logs nothing.
 */
package com.almedor.businesssimulator

import android.util.Log
import com.appodeal.ads.initializing.ApdInitializationCallback
import com.appodeal.ads.initializing.ApdInitializationError

class InitializationErrorLogger : ApdInitializationCallback {
    override fun onInitializationFinished(errors: List<ApdInitializationError>?) {
        errors?.forEach {
            Log.d("testing", "Err 1: ${it.message}")
            Log.d("testing", "Err 1: ${it.toString()}")
            Log.d("testing", "Err 1: ${it.stackTrace.toString()}")

        }
    }
}
