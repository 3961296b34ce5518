/*
 * Decides whether a player's load goes through VPAID and owns at most one VpaidPlayback created
 * from it. wrap() returns the caller's listener unchanged unless VPAID is allowed, the API level
 * is at least 24, and the observable config does not turn it off. Otherwise it returns a
 * VpaidLoadListener that forwards loaded and error events and starts a playback when a VPAID
 * linear arrives. Render, pause, resume and mute calls go to that playback and return false when
 * there is none. After destroy(), no new playback can start.
 */
package com.renlarix.sdk.vpaid

import android.content.Context
import android.os.Build
import com.renlarix.sdk.AdRendererConfig
import com.renlarix.sdk.AdRendererListener
import com.renlarix.sdk.StabilityHelper
import com.renlarix.sdk.config.ObservableConfigKey
import com.renlarix.sdk.exception.ExceptionHandlingStrategy
import com.renlarix.videoplayer.VideoPlayer
import com.renlarix.videoplayer.model.VastError
import com.renlarix.videoplayer.model.VastLinear
import com.renlarix.videoplayer.model.VastMediaFile

/** Routes load / render / SDK callbacks to the single active [VpaidPlayback]. */
internal class VpaidController(
    private val context: Context,
    private val config: AdRendererConfig,
    private val listener: AdRendererListener,
    private val host: VpaidPlayback.Host,
    private val apiLevel: Int = Build.VERSION.SDK_INT,
) {
    /**
     * Set only by onVpaidLinearFound and cleared only by destroy().
     */
    private var playback: VpaidPlayback? = null
    /**
     * Never reset to false, so once destroyed the controller will not start another playback.
     */
    private var destroyed = false

    /**
     * Wraps the player's load callback with VPAID interception.
     *
     * When VPAID is disallowed, unsupported, or disabled by ad config, the
     * original [listener] is passed through untouched.
     */
    fun wrap(player: VideoPlayer, listener: VideoPlayer.LoadListener): VideoPlayer.LoadListener {
        // Below API 24 the classic VAST path is used.
        if (!config.vpaidAllowed || apiLevel < 24) {
            return listener
        }
        // A missing observable config gives null, which is not equal to false, so VPAID stays
        // enabled. A missing key also defaults to true.
        if (config.observableConfig?.getBooleanValue(ObservableConfigKey.VPAID_ENABLED, true) == false) {
            return listener
        }
        return object : VideoPlayer.VpaidLoadListener() {
            override fun onVideoLoaded() {
                listener.onVideoLoaded()
            }

            override fun onError(error: VastError?) {
                listener.onError(error)
            }

            override fun onVpaidLinearFound(mediaFile: VastMediaFile, linear: VastLinear) {
                val strategy = ExceptionHandlingStrategy.LogAndIgnore
                try {
                    // Only the first VPAID linear starts a playback; later ones are ignored while
                    // a playback exists or after destroy.
                    if (playback != null || destroyed) return
                    // The playback receives the renderer listener from the class, not the load
                    // listener passed to wrap. If start throws, playback stays null and the error
                    // is only logged.
                    playback = VpaidPlayback.start(
                        context = context,
                        config = config,
                        listener = this@VpaidController.listener,
                        host = host,
                        player = player,
                        mediaFile = mediaFile,
                        linear = linear,
                    )
                } catch (e: Throwable) {
                    when (strategy) {
                        ExceptionHandlingStrategy.LogAndIgnore -> StabilityHelper.logException("[Automatically caught]", e)
                        ExceptionHandlingStrategy.Ignore -> Unit
                    }
                }
            }
        }
    }

    /**
     * Returns true when a playback existed and received the call, and false when none is active.
     */
    fun render(): Boolean = handle { it.render() }

    /**
     * Unlike the other forwarders, this returns null when there is no playback and otherwise
     * returns the playback's own answer.
     */
    fun onCloseRequested(): Boolean? = playback?.onCloseRequested()

    fun onAppPause(): Boolean = handle { it.onAppPause() }

    fun onAppResume(): Boolean = handle { it.onAppResume() }

    fun setMuted(muted: Boolean): Boolean = handle { it.setMuted(muted) }

    fun destroy() {
        destroyed = true
        playback?.destroy()
        playback = null
    }

    /**
     * Exceptions thrown by the action are not caught here; they reach the caller.
     */
    private inline fun handle(action: (VpaidPlayback) -> Unit): Boolean {
        val active = playback ?: return false
        action(active)
        return true
    }
}
