package com.renlarix.sdk.vpaid

import com.renlarix.sdk.helpers.sanitizeLogValue
import com.renlarix.sdk.internal.RtbLossReason

/** Describes a VPAID failure: the step it happened at and the 901-class reason. */
internal data class VpaidFailure(
    val step: Step,
    val reason: Reason,
    val detail: String? = null,
) {
    fun getMessage(): String {
        // Gives, for example, "VPAID 901 step=load reason=timeout", with detail="..." appended
        // only when detail is non-null.
        val base = "VPAID 901 step=${step.value} reason=${reason.value}"
        return detail?.let { base + " detail=\"" + sanitizeLogValue(it, MAX_DETAIL_LENGTH) + "\"" } ?: base
    }

    /**
     * Maps this failure onto the shared RTB loss-reason enum. The VPAID step and reason string-coded
     * fields stay carried on [getMessage].
     */
    val lossReason: RtbLossReason
        get() = when {
            // Branches are checked in order. A timeout during PLAYBACK falls through to
            // CREATIVE_GENERAL. VERSION, or any HANDSHAKE failure not matched above, maps to
            // UNSUPPORTED_MEDIA_FILE.
            reason == Reason.WEBVIEW_GONE -> RtbLossReason.INTERNAL_ERROR
            reason == Reason.TIMEOUT && step != Step.PLAYBACK -> RtbLossReason.ASSET_LOAD_TIMEOUT
            reason == Reason.LOAD_FAILURE -> RtbLossReason.MEDIA_FILE_NOT_FOUND
            reason == Reason.VERSION || step == Step.HANDSHAKE -> RtbLossReason.UNSUPPORTED_MEDIA_FILE
            else -> RtbLossReason.CREATIVE_GENERAL
        }

    enum class Step(val value: String) {
        LOAD("load"),
        HANDSHAKE("handshake"),
        INIT("init"),
        START("start"),
        PLAYBACK("playback"),
    }

    enum class Reason(val value: String) {
        TIMEOUT("timeout"),
        LOAD_FAILURE("load_failure"),
        VERSION("version"),
        AD_ERROR("ad_error"),
        STALL("stall"),
        WEBVIEW_GONE("webview_gone"),
    }

    internal companion object {
        // Bounds how much detail text reaches the log.
        const val MAX_DETAIL_LENGTH = 200
    }
}
