package com.renlarix.sdk.vpaid

import com.renlarix.sdk.StabilityHelper

/** The page did not answer in time: the read is answered with null. */
internal class ReadTimeout(private val answer: (Double?) -> Unit) : Runnable {
    override fun run() {
        // The read's answer ignores this if the page answered first.
        runCatching { answer(null) }
            .onFailure { StabilityHelper.logException("[Automatically caught]", it) }
    }
}
