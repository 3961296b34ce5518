package com.renlarix.sdk.vpaid

import com.renlarix.sdk.StabilityHelper

/**
 * Shows the decoded host page back on the main thread. Nothing happens if the page was
 * released or finished in the meantime.
 */
internal class LoadPageTask(private val page: VpaidWebPage, private val pageContent: Result<String>) : Runnable {
    override fun run() {
        // Both flags are read here on the main thread, where release and finish set them.
        runCatching { if (!page.released && !page.finished) page.show(pageContent) }
            .onFailure { StabilityHelper.logException("[Automatically caught]", it) }
    }
}
