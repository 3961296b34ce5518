package com.renlarix.sdk.vpaid

import android.content.Context
import android.graphics.Point
import android.view.View
import android.webkit.WebView
import com.renlarix.sdk.StabilityHelper
import com.renlarix.sdk.Utils
import com.renlarix.sdk.concurrency.globalHandler
import com.renlarix.sdk.exception.ExceptionHandlingStrategy
import com.renlarix.sdk.logDebug
import com.renlarix.sdk.vpaid.VpaidFailure.Reason
import com.renlarix.sdk.vpaid.VpaidFailure.Step
import com.renlarix.videoplayer.model.VastTrackingEventType
import org.json.JSONArray
import org.json.JSONObject

/**
 * Drives one VPAID 2.0 ad in a WebView: load, handshake, init, start, playback events and stop.
 */
internal class VpaidSession(
    private val context: Context,
    scriptUrl: String,
    private val adParameters: String,
    private val viewMode: String,
    private val adSizeDp: Point?,
    private val desiredBitrateKbps: Int,
    private val vastDurationMillis: Long?,
    private val omid: VpaidOmidConfig?,
    private val listener: Listener,
    createChannel: (VpaidChannel.Events) -> VpaidChannel = { VpaidChannel(context, scriptUrl, omid, it) }
) {
    interface Listener {
        fun onLoaded()
        fun onStarted()
        fun onImpression()
        fun onVideoComplete()
        fun onVideoEvent(eventType: VastTrackingEventType)
        fun onCreativeMuteChanged(muted: Boolean)
        fun onVolumeChanged(volume: Double)
        fun onProgress(elapsedMillis: Long, durationMillis: Long)
        fun onPlaybackTime(playingMillis: Long)
        fun onClickThru(url: String?, playerHandles: Boolean)
        fun onNavigation(url: String)
        fun onStopped(userClosed: Boolean)
        fun onFailure(failure: VpaidFailure)
        fun onCreativePauseTimeout()
        fun onViewCreated(view: WebView)
    }

    private enum class State {
        IDLE, LOADING, HANDSHAKING, INITIALIZING, LOADED, STARTING, STARTED, STOPPING, FINISHED
    }

    private data class SizeDp(val width: Int, val height: Int)

    // Every assignment only moves forward; FINISHED is final and every handler checks for it.
    private var state = State.IDLE

    // Never cleared, so each event name passed to once() fires at most once per session.
    private val firedOnce = mutableSetOf<String>()

    private val channel: VpaidChannel = createChannel(object : VpaidChannel.Events {
        override fun onViewCreated(view: WebView) = listener.onViewCreated(view)
        override fun onLoadFailed(detail: String) {
            // Only a failure during LOADING counts; after Ready the page has loaded and later
            // reports are ignored.
            if (state != State.LOADING) return
            fail(Step.LOAD, Reason.LOAD_FAILURE, detail)
        }

        override fun onMessage(event: String, payload: JSONObject) = dispatch(event, payload)
        override fun onVisibilityChanged(view: WebView, changedView: View) {
            // The view's own visibility decides whether the ad counts as on screen.
            if (!view.isShown && changedView == view.rootView) return // a hidden root view alone is ignored
            updateOffScreen(view.isShown)
        }

        override fun onResized(widthDp: Int, heightDp: Int) {
            // Before startAd a size change is not sent; start() compares against the initAd size
            // instead.
            if (startAdSent && state != State.FINISHED) sendResizeAd(SizeDp(widthDp, heightDp))
        }

        override fun onNavigation(url: String) = listener.onNavigation(url)
        override fun onGone() = fail(Step.PLAYBACK, Reason.WEBVIEW_GONE)
    })

    private val mute = VpaidMute(object : VpaidMute.Output {
        override val canApply: Boolean
            get() = state == State.LOADED || state == State.STARTING || state == State.STARTED
        override val isPlaying: Boolean get() = state == State.STARTED && videoStarted && !videoCompleted
        override fun setAdVolume(volume: Double) = channel.command("setAdVolume", volume)
        override fun readAdVolume(callback: (Double) -> Unit) = channel.read("adVolume", callback)
        override fun onVolumeChanged(volume: Double) = listener.onVolumeChanged(volume)
        override fun onMuteChanged(muted: Boolean) =
            listener.onVideoEvent(if (muted) VastTrackingEventType.mute else VastTrackingEventType.unmute)

        override fun onCreativeMuteChanged(muted: Boolean) = listener.onCreativeMuteChanged(muted)
    })

    private val videoProgress = VpaidVideoProgress(vastDurationMillis, object : VpaidVideoProgress.Events {
        override val isActive: Boolean get() = state == State.STARTED && !videoCompleted
        override fun readRemainingTime(callback: (Double) -> Unit) = channel.read("adRemainingTime", callback)
        override fun onPlaybackTime(playingMillis: Long) = listener.onPlaybackTime(playingMillis)
        override fun onProgress(elapsedMillis: Long, durationMillis: Long) =
            listener.onProgress(elapsedMillis, durationMillis)

        override fun onStall(detail: String) = fail(Step.PLAYBACK, Reason.STALL, detail)
    })

    val view: WebView? get() = channel.view

    private var initAdSize: SizeDp? = null
    private var skippable = false
    private var creativePaused = false
    private var pausedBySdk = false
    private var videoStarted = false
    private var videoCompleted = false
    private var userClosed = false
    private var startAdSent = false
    private var stopAdSent = false
    private var released = false

    private var stepTimeout: Runnable? = null
    private var resumeTimeout: Runnable? = null
    private var pauseExitTimeout: Runnable? = null

    val isFinished: Boolean get() = state == State.FINISHED

    /**
     * Loads the creative script, then handshakes and inits it; the ad then waits for start().
     */
    fun load() {
        // A second load, or load after destroy, does nothing.
        if (state != State.IDLE) return
        safe {
            state = State.LOADING
            scheduleStepTimeout(LOAD_TIMEOUT_MS) { fail(Step.LOAD, Reason.TIMEOUT) }
            channel.load()
        }
    }

    /** Starts a loaded ad. */
    fun start() {
        if (state != State.LOADED) return
        safe {
            state = State.STARTING
            // Set before the command, so playback events the creative sends in reply are no longer
            // dropped by dispatch.
            startAdSent = true
            channel.command("startAd")
            // initAd used the size at handshake time; the creative learns of any later change
            // here.
            resizeIfChangedSinceInit()
            scheduleStepTimeout(START_TIMEOUT_MS) { fail(Step.START, Reason.TIMEOUT) }
        }
    }

    /** User's close gesture: skips a skippable, still playing ad, otherwise stops it. */
    fun userClose() = safe {
        if (state == State.STARTED && skippable && !videoCompleted) {
            // Bounded by a timeout in case the creative's `AdStopped` never arrives.
            awaitStopped(userClose = true)
            // Entering STOPPING before skipAd means the creative's AdSkipped reply finds STOPPING
            // with stopAdSent still false, so that handler sends stopAd as the second half of the
            // skip.
            channel.command("skipAd")
        } else {
            stop(userClosed = true)
        }
    }

    /** Stops the ad: sends stopAd and waits for AdStopped, or finishes at once if startAd was never sent. */
    fun stop(userClosed: Boolean) = safe {
        // A repeated stop while STOPPING does nothing; the running wait decides the outcome.
        if (state == State.FINISHED || state == State.STOPPING) return@safe
        // Before startAd there is no stop handshake; the session finishes and the stop is posted.
        if (!startAdSent) {
            finishStopped(userClosed)
            return@safe
        }
        awaitStopped(userClosed)
        sendStopAd()
    }

    /**
     * Finishes the session at once and reports it stopped synchronously; a no-op once finished.
     */
    fun stopNow() = safe {
        if (state == State.FINISHED) return@safe
        state = State.FINISHED
        cancelTimers()
        // Unlike finishStopped, this reports synchronously. userClosed is the value stored by the
        // last awaitStopped, false if no stop was awaited.
        listener.onStopped(userClosed)
    }

    /**
     * The app left the foreground: pause the playing creative and remember that we did,
     * so onAppResume resumes only what we paused.
     */
    fun onAppPause() = safe {
        if (state != State.STARTED || !videoStarted || videoCompleted) return@safe
        // A creative already paused, by itself or by us, is left alone.
        if (creativePaused || pausedBySdk) return@safe
        pausedBySdk = true
        videoProgress.setPaused(true)
        channel.command("pauseAd")
    }

    /**
     * The app came back: resume what onAppPause paused. Only a creative that had also
     * paused itself must answer with AdPlaying before the resume timeout.
     */
    fun onAppResume() = safe {
        if (!pausedBySdk || state != State.STARTED) return@safe
        pausedBySdk = false
        // Progress stays paused while the creative still reports itself paused; AdPlaying clears
        // that later.
        videoProgress.setPaused(creativePaused)
        channel.command("resumeAd")
        // creativePaused is normally true here because the creative answered pauseAd with
        // AdPaused; only then must AdPlaying arrive within RESUME_TIMEOUT_MS, or playback fails.
        if (creativePaused) scheduleResumeTimeout()
    }

    /** Sets the publisher's mute state. */
    fun setMuted(muted: Boolean) = safe { mute.setPublisherMuted(muted) }

    /** Passes an OMID event to the page script; ignored without an OMID config. */
    fun fireOmid(event: String, vararg args: Any?) = safe {
        omid ?: return@safe
        // For fireOmid("start", 30, 1) the script is window.mfvpaid&&mfvpaid.omid("start",[30,1]);
        // the guard makes it a no-op until the page defines mfvpaid.
        channel.callJs(
            "window.mfvpaid&&mfvpaid.omid(" +
                JSONObject.quote(event) + "," + JSONArray(args.toList()) + ")"
        )
    }

    /** Reports the start duration in seconds and the start volume, read from the creative. */
    fun readStartInfo(callback: (Float, Float) -> Unit) = safe {
        // The callback runs only once both reads have answered.
        channel.read("adDuration") { duration ->
            channel.read("adVolume") { volume ->
                callback(startSeconds(duration), mute.startVolume(volume).toFloat())
            }
        }
    }

    /** Reports the start duration in seconds and the start volume without asking the creative. */
    fun fallbackStartInfo(callback: (Float, Float) -> Unit) = safe {
        callback(startSeconds(null), mute.startVolume(null).toFloat())
    }

    /** Releases the session and its channel; no listener call follows. */
    fun destroy() = safe {
        // Set first so outcome reports already posted by notifyFinished are dropped.
        released = true
        state = State.FINISHED
        cancelTimers()
        channel.release()
    }

    // -- Contract handlers ----------------------------------------------------
    private fun dispatch(event: String, payload: JSONObject) {
        // Messages arriving after the session finished are dropped.
        if (state == State.FINISHED) return

        when (event) {
            "Ready" -> {
                if (state == State.LOADING) {
                    state = State.HANDSHAKING
                    // Replaces the load timer with the handshake timer.
                    scheduleStepTimeout(HANDSHAKE_TIMEOUT_MS) { fail(Step.HANDSHAKE, Reason.TIMEOUT) }
                }
            }

            "LoadFailed" -> fail(Step.LOAD, Reason.LOAD_FAILURE, payload.optString("reason"))
            "Handshake" -> onHandshake(payload.optString("version"))
            "HandshakeFailed" -> fail(Step.HANDSHAKE, Reason.VERSION, payload.optString("reason"))
            "AdLoaded" -> {
                // A repeated AdLoaded, or one outside INITIALIZING, is ignored.
                if (state == State.INITIALIZING) {
                    // Any resize is sent later, on start().
                    cancel(stepTimeout)
                    state = State.LOADED
                    // canApply is true from LOADED on, so the current mute state reaches the
                    // creative before start.
                    mute.apply()
                    listener.onLoaded()
                }
            }

            "AdError" -> onAdError(payload.optString("message"))
            "AdLog" -> logDebug(this, "AdLog: ${payload.optString("message")}", LOG_TAG)
            "AdSkippableStateChange" -> skippable = payload.optBoolean("skippable", false)
            else -> {
                // Playback events are ignored until startAd was sent.
                if (!startAdSent) {
                    logDebug(this, "$event before startAd, ignored", LOG_TAG)
                    return
                }

                dispatchAfterStart(event, payload)
            }
        }
    }

    private fun onHandshake(version: String) {
        // A Handshake without a prior Ready is accepted from LOADING too.
        if (state != State.HANDSHAKING && state != State.LOADING) return
        // Only VPAID 2.x passes: "2.0" proceeds, "1.1" fails with the version as detail, and an
        // empty version becomes a null detail.
        if (!version.startsWith("2.")) {
            fail(Step.HANDSHAKE, Reason.VERSION, version)
            return
        }
        state = State.INITIALIZING
        val size = initSize()
        initAdSize = size
        // viewMode and adParameters are quoted as JS string literals; sizes and bitrate are plain
        // integers.
        channel.callJs(
            "window.mfvpaid&&mfvpaid.initAd(" +
                "${size.width},${size.height},${JSONObject.quote(viewMode)}," +
                "$desiredBitrateKbps,${JSONObject.quote(adParameters)})"
        )
        scheduleStepTimeout(INIT_TIMEOUT_MS) { fail(Step.INIT, Reason.TIMEOUT) }
    }

    /**
     * The creative's declared duration wins; the VAST duration is the fallback, 0 when
     * neither is known.
     */
    private fun startSeconds(creativeSeconds: Double?): Float {
        // Non-positive values are unknown: a creative reporting 0 with a VAST duration of 15500 ms
        // gives 15.5 seconds.
        creativeSeconds?.takeIf { it > 0 }?.let { return it.toFloat() }
        vastDurationMillis?.takeIf { it > 0 }?.let { return (it / 1000.0).toFloat() }
        return 0f
    }

    /**
     * Sends resizeAd when the view's size changed since initAd.
     */
    private fun resizeIfChangedSinceInit() {
        val size = viewSize() ?: return
        if (size == initAdSize) return
        sendResizeAd(size)
    }

    private fun sendResizeAd(size: SizeDp) =
        channel.command("resizeAd", size.width, size.height, viewMode)

    /** The view's size in dp, or null without a laid-out view. */
    private fun viewSize(): SizeDp? {
        val view = channel.view ?: return null
        return if (view.width > 0 && view.height > 0) {
            SizeDp(Utils.convertPxToDp(context, view.width), Utils.convertPxToDp(context, view.height))
        } else {
            null
        }
    }

    // Prefers the laid-out view, then adSizeDp when both sides are positive, then the whole
    // screen.
    private fun initSize(): SizeDp = viewSize()
        ?: adSizeDp?.takeIf { it.x > 0 && it.y > 0 }?.let { SizeDp(it.x, it.y) }
        ?: run {
            val (widthPx, heightPx) = Utils.getScreenSizeAsPixels(context)
            SizeDp(Utils.convertPxToDp(context, widthPx), Utils.convertPxToDp(context, heightPx))
        }

    private fun onAdError(message: String) {
        // LOADED still counts as INIT; STARTED, STOPPING and IDLE map to PLAYBACK.
        val step = when (state) {
            State.LOADING -> Step.LOAD
            State.HANDSHAKING -> Step.HANDSHAKE
            State.INITIALIZING, State.LOADED -> Step.INIT
            State.STARTING -> Step.START
            else -> Step.PLAYBACK
        }
        fail(step, Reason.AD_ERROR, message)
    }

    private fun dispatchAfterStart(event: String, payload: JSONObject) {
        when (event) {
            "AdStarted" -> {
                if (state == State.STARTING) {
                    state = State.STARTED
                    listener.onStarted()
                    // Set the off-screen mute from the view's current visibility.
                    updateOffScreen(channel.view?.isShown == true)
                    // AdVideoStart is accepted in any state after startAd, so it can precede
                    // AdStarted.
                    if (videoStarted) {
                        // AdVideoStart came before AdStarted: playback is already on.
                        cancel(stepTimeout)
                        videoProgress.start()
                    } else {
                        // Replaces the startAd timer with a wait for AdVideoStart of the same
                        // length.
                        scheduleStepTimeout(START_TIMEOUT_MS) {
                            fail(Step.START, Reason.TIMEOUT, "no AdVideoStart")
                        }
                    }
                }
            }

            "AdVideoStart" -> once(event) {
                videoStarted = true
                cancel(stepTimeout)
                videoProgress.start()
                listener.onVideoEvent(VastTrackingEventType.start)
            }

            "AdPaused" -> {
                // A repeated AdPaused changes nothing and does not restart the pause-exit timer.
                if (!creativePaused) {
                    creativePaused = true
                    videoProgress.setPaused(true)
                    listener.onVideoEvent(VastTrackingEventType.pause)
                    // A pause the SDK asked for does not start the pause-exit timer
                    if (!pausedBySdk) schedulePauseExit()
                }
            }

            "AdPlaying" -> {
                // Both timers stop on any AdPlaying, even one that was not answering a pause.
                cancel(resumeTimeout)
                cancel(pauseExitTimeout)
                if (creativePaused) {
                    creativePaused = false
                    // The clock stays paused while the SDK's own pause is still in force.
                    videoProgress.setPaused(pausedBySdk)
                    listener.onVideoEvent(VastTrackingEventType.resume)
                }
            }

            "AdVideoFirstQuartile" -> once(event) { listener.onVideoEvent(VastTrackingEventType.firstQuartile) }
            "AdVideoMidpoint" -> once(event) { listener.onVideoEvent(VastTrackingEventType.midpoint) }
            "AdVideoThirdQuartile" -> once(event) { listener.onVideoEvent(VastTrackingEventType.thirdQuartile) }
            "AdVideoComplete" -> once(event) {
                // After this, userClose stops instead of skipping, and mute and progress treat
                // playback as over.
                videoCompleted = true
                videoProgress.complete()
                listener.onVideoEvent(VastTrackingEventType.complete)
                listener.onVideoComplete()
            }

            "AdClickThru" -> onClickThru(payload)

            "AdVolumeChange" ->
                if (!payload.optBoolean("echo")) mute.onCreativeVolume(payload.optDouble("volume", Double.NaN))

            "AdImpression" -> once(event) { listener.onImpression() }
            "AdDurationChange" -> payload.optDouble("duration", -1.0).takeIf { it > 0 }?.let {
                // Seconds to milliseconds, e.g. 12.5 to 12500; a missing or non-positive duration
                // is ignored.
                videoProgress.setCreativeDurationMillis((it * 1000).toLong())
            }

            "AdSkipped" -> {
                // Reported once even if the creative sends AdSkipped again.
                once(event) { listener.onVideoEvent(VastTrackingEventType.skip) }
                if (state == State.STARTED) {
                    stop(userClosed = true) // AdStopped follows when the creative finishes closing
                } else if (state == State.STOPPING && !stopAdSent) {
                    // The skip answers our skipAd: now ask the creative to stop.
                    sendStopAd()
                }
            }

            "AdUserClose" -> stop(userClosed = true)
            "AdStopped" -> finishStopped(userClosed)
        }
    }

    /** A click-through counts only after a real tap. */
    private fun onClickThru(payload: JSONObject) {
        if (!channel.wasTappedRecently()) {
            logDebug(this, "AdClickThru without a tap, ignored", LOG_TAG)
            return
        }
        // An empty URL or one isHttpUrl rejects reaches the listener as null.
        val url = payload.optString("url").takeIf { it.isNotEmpty() && isHttpUrl(it) }
        listener.onClickThru(url, payload.optBoolean("playerHandles"))
    }

    /**
     * Mutes the ad while an in-banner (normal view mode) view is off screen.
     */
    private fun updateOffScreen(visible: Boolean) {
        // Fullscreen mode is never muted for being off screen.
        mute.setOffScreen(viewMode == VIEW_MODE_NORMAL && !visible)
    }

    /** Tells the listener when a creative stays paused on its own for too long. */
    private fun schedulePauseExit() {
        cancel(pauseExitTimeout)
        pauseExitTimeout = Runnable {
            safe {
                // Rechecked at fire time, since playback may have resumed, completed or stopped
                // meanwhile.
                if (state == State.STARTED && creativePaused && !pausedBySdk && !videoCompleted) {
                    listener.onCreativePauseTimeout()
                }
            }
        }.also { globalHandler.postDelayed(it, CREATIVE_PAUSE_EXIT_MS) }
    }

    private fun scheduleResumeTimeout() {
        cancel(resumeTimeout)
        resumeTimeout = Runnable {
            safe { fail(Step.PLAYBACK, Reason.TIMEOUT, "no AdPlaying after resumeAd") }
        }.also { globalHandler.postDelayed(it, RESUME_TIMEOUT_MS) }
    }

    // -- Stop handshake -------------------------------------------------------
    /** Sends stopAd and remembers that it went out. */
    private fun sendStopAd() {
        // Marks the stop as sent so a later AdSkipped in STOPPING does not send stopAd a second
        // time.
        stopAdSent = true
        channel.command("stopAd")
    }

    /**
     * Enters STOPPING, stops the progress clock and waits a bounded time for the
     * creative's own AdStopped.
     */
    private fun awaitStopped(userClose: Boolean) {
        // Kept in the field so AdStopped and the stop timeout both report the same close origin.
        this.userClosed = userClose
        state = State.STOPPING
        videoProgress.stop()
        // Without AdStopped in time the session still ends as stopped, not as a failure.
        scheduleStepTimeout(STOP_TIMEOUT_MS) { finishStopped(this.userClosed) }
    }

    private fun once(event: String, action: () -> Unit) {
        if (!firedOnce.add(event)) return
        action()
    }

    private fun scheduleStepTimeout(delayMillis: Long, onTimeout: () -> Unit) {
        // Only one step timer exists at a time; scheduling a step replaces the previous one.
        cancel(stepTimeout)
        stepTimeout = Runnable { safe { onTimeout() } }.also { globalHandler.postDelayed(it, delayMillis) }
    }

    private fun cancel(runnable: Runnable?) {
        if (runnable != null) globalHandler.removeCallbacks(runnable)
    }

    private fun cancelTimers() {
        cancel(stepTimeout)
        cancel(resumeTimeout)
        cancel(pauseExitTimeout)
        videoProgress.stop()
        channel.finish()
    }

    /** Finishes the session as stopped; a no-op once finished. */
    private fun finishStopped(userClose: Boolean) {
        if (state == State.FINISHED) return
        state = State.FINISHED
        cancelTimers()
        notifyFinished { listener.onStopped(userClose) }
    }

    private fun fail(step: Step, reason: Reason, detail: String? = null) {
        if (state == State.FINISHED) return
        state = State.FINISHED
        cancelTimers()
        // An empty detail becomes null.
        val failure = VpaidFailure(step, reason, detail?.takeIf { it.isNotEmpty() })
        notifyFinished { listener.onFailure(failure) }
    }

    /**
     * Reports the outcome on a later loop turn, unless the session was destroyed meanwhile.
     */
    private fun notifyFinished(action: () -> Unit) {
        // Posted, so the listener runs after the current call returns and sees FINISHED already
        // set; destroy() in between sets released and drops the report.
        globalHandler.post { safe { if (!released) action() } }
    }

    // Any Throwable from the block is logged and swallowed, so it never reaches the caller or the
    // handler.
    private inline fun safe(block: () -> Unit) {
        val strategy = ExceptionHandlingStrategy.LogAndIgnore
        try {
            block.invoke()
        } catch (e: Throwable) {
            when (strategy) {
                ExceptionHandlingStrategy.LogAndIgnore -> StabilityHelper.logException("[Automatically caught]", e)
                ExceptionHandlingStrategy.Ignore -> Unit
            }
        }
    }

    companion object {
        private const val LOG_TAG = "VPAID"

        /**
         * From channel.load() until Ready.
         */
        const val LOAD_TIMEOUT_MS = 10_000L

        /**
         * From Ready until Handshake.
         */
        const val HANDSHAKE_TIMEOUT_MS = 2_000L

        /**
         * From initAd until AdLoaded.
         */
        const val INIT_TIMEOUT_MS = 10_000L
        /**
         * Used for startAd until AdStarted, and again for AdStarted until AdVideoStart.
         */
        const val START_TIMEOUT_MS = 5_000L
        const val VIDEO_START_TIMEOUT_MS = 5_000L

        // Bounded wait for the creative's AdStopped.
        const val STOP_TIMEOUT_MS = 3_000L

        // Between resumeAd() and an AdPlaying that must follow on.
        const val RESUME_TIMEOUT_MS = 3_000L

        // How long a creative may stay paused on its own before the listener is told.
        const val CREATIVE_PAUSE_EXIT_MS = 5_000L
        const val VIEW_MODE_FULLSCREEN = "fullscreen"
        const val VIEW_MODE_NORMAL = "normal"
    }
}
