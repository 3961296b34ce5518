package com.renlarix.sdk.vpaid

import kotlin.ranges.coerceIn

/**
 * Volume arbiter for the native-rendered VPAID creative.
 *
 * The publisher's mute and the off-screen state mute the creative through
 * the SDK; creative-initiated volume changes are reported unless the SDK
 * mute holds them back.
 */
internal class VpaidMute(
    private val output: Output,
) {
    interface Output {
        val canApply: Boolean
        val isPlaying: Boolean

        fun readAdVolume(callback: (Double?) -> Unit)
        fun setAdVolume(volume: Double)
        fun onVolumeChanged(volume: Double)
        fun onMuteChanged(muted: Boolean)
        fun onCreativeMuteChanged(muted: Boolean)
    }

    /**
     * Null until a volume is known. While it is null, a creative volume event only seeds the value
     * and reports nothing.
     */
    private var lastVolume: Double? = null
    private var lastAudibleVolume: Double? = null
    private var mutedByPublisher = false
    private var sdkMuted = false

    /**
     * Holds the creative volume captured when the SDK mute began; restoreCreativeVolume() consumes
     * it.
     */
    private var volumeBeforeMute: Double? = null

    /** Whether the ad is off screen. */
    private var offScreen = false

    fun setPublisherMuted(muted: Boolean) {
        // A repeated identical call is a no-op, so nothing is reported twice.
        if (muted == mutedByPublisher) return
        // Captured before the flag moves.
        val wasAudible = (lastVolume ?: FULL_VOLUME) > MUTED
        mutedByPublisher = muted
        if (!muted && sdkMuted) {
            // Restore an audible volume rather than zero.
            volumeBeforeMute = volumeBeforeMute?.takeIf { it > MUTED }
                ?: lastAudibleVolume
                ?: FULL_VOLUME
        }
        apply()
        reportPublisherMute(muted, wasAudible)
    }

    fun setOffScreen(offScreen: Boolean) {
        this.offScreen = offScreen
        apply()
    }

    /** Pushes mute only across the wire, and only when something changed. */
    fun apply() {
        // While the output cannot apply, sdkMuted stays unchanged, so a later apply() still sees
        // the difference and pushes it.
        if (!output.canApply) return
        val shouldMute = mutedByPublisher || offScreen
        if (shouldMute == sdkMuted) return
        sdkMuted = shouldMute
        if (shouldMute) muteCreative() else restoreCreativeVolume()
    }

    /** Receives the creative's new volume and routes it to the API. */
    fun onCreativeVolume(volume: Double) {
        // Volumes outside 0..1 are dropped entirely.
        validVolume(volume) ?: return
        if (sdkMuted) {
            // Only a creative unmute while on screen may lift the SDK mute.
            if (!creativeUnmutesItself(volume)) return
            liftSdkMute()
        }
        val previous = lastVolume
        lastVolume = volume
        if (volume > MUTED) lastAudibleVolume = volume
        // The first known volume and unchanged repeats report nothing.
        if (previous == null || previous == volume) return
        output.onVolumeChanged(volume)
        when {
            // Only a crossing of zero reports a creative mute; a change from 0.5 to 0.3 reports
            // the volume alone.
            previous > MUTED && volume == MUTED -> reportCreativeMute(true)
            previous == MUTED && volume > MUTED -> reportCreativeMute(false)
        }
    }

    /** Seeds from the player's live volume before the first event arrives. */
    fun seedVolume(creativeVolume: Double?) {
        if (lastVolume != null) return
        lastVolume = creativeVolume?.let(::validVolume)
        lastAudibleVolume = lastVolume?.takeIf { it > MUTED } ?: lastAudibleVolume
    }

    /** Volume to set as the creative reports loaded: 0 when already muted. */
    fun startVolume(creativeVolume: Double?): Double {
        if (sdkMuted) return MUTED
        // Falls back from a valid creative volume to the last known volume, then to 1.0.
        return creativeVolume?.let(::validVolume) ?: lastVolume ?: FULL_VOLUME
    }

    private fun muteCreative() {
        // Read what the creative actually set, and never overwrite a value
        // captured by a mute already in force.
        output.readAdVolume { volume ->
            if (sdkMuted && volumeBeforeMute == null) {
                volumeBeforeMute = volume?.let(::validVolume) ?: lastVolume ?: FULL_VOLUME
            }
        }
        output.setAdVolume(MUTED)
    }

    private fun restoreCreativeVolume() {
        val restored = volumeBeforeMute ?: lastVolume ?: FULL_VOLUME
        volumeBeforeMute = null
        lastVolume = restored
        output.setAdVolume(restored)
    }

    private fun creativeUnmutesItself(volume: Double): Boolean =
        volume > MUTED && volumeBeforeMute != null && !offScreen

    private fun liftSdkMute() {
        mutedByPublisher = false
        sdkMuted = false
        volumeBeforeMute = null
        // Setting the volume to 0 makes the audible volume that follows count as a 0-to-audible
        // crossing, so an unmute is reported.
        lastVolume = MUTED
    }

    private fun reportCreativeMute(isMuted: Boolean) {
        output.onMuteChanged(isMuted)
        output.onCreativeMuteChanged(isMuted)
    }

    private fun reportPublisherMute(muted: Boolean, wasAudible: Boolean) {
        if (!output.isPlaying) return
        // Mute-to-mute is no state change.
        if (muted && !wasAudible) return
        val reportedVolume = if (muted) {
            MUTED
        } else {
            volumeBeforeMute ?: lastVolume ?: FULL_VOLUME
        }
        // An unmute never reports a volume of zero.
        if (!muted && reportedVolume <= MUTED) return
        output.onVolumeChanged(reportedVolume.coerceIn(MUTED, FULL_VOLUME))
        output.onMuteChanged(muted)
    }

    private fun validVolume(volume: Double): Double? =
        if (volume in MUTED..FULL_VOLUME) volume else null

    companion object {
        private const val MUTED = 0.0
        private const val FULL_VOLUME = 1.0
    }
}
