/*
 * Returns the activity's default ViewModel factory, read from the activity on each call rather
 * than when constructed.
 */
package com.almedor.businesssimulator

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class DefaultViewModelProviderFactoryProvider(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
