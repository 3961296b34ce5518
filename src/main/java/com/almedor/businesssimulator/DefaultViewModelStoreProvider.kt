/*
 * Returns the activity's ViewModelStore, read from the activity on each call rather than captured
 * at construction.
 */
package com.almedor.businesssimulator

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class DefaultViewModelStoreProvider(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
