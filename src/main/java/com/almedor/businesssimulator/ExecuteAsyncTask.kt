/*
 * Calls the pre-step, runs the work on the IO dispatcher, then passes its result to the post-step
 * back in the caller's context.
 */
package com.almedor.businesssimulator

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun <R : Any> executeAsyncTask(
    onPreExecute: () -> Unit,
    onPostExecute: (R?) -> Unit,
    doInBackground: () -> R
) {
    onPreExecute()
    val result = withContext(Dispatchers.IO) {
        doInBackground()
    }
    onPostExecute(result)
}
