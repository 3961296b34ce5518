/*
 * Plays a VPAID 2.0 creative by loading its script into a VpaidSession web view in place of the
 * native video player, and relays the session's callbacks to tracking, the host and OMID. The
 * companion start() checks and upgrades the script URL, then builds the playback and loads the
 * session. render() then sets the skip offset, mute state and OMID session before starting
 * playback. The session listener turns creative callbacks into VAST tracking, lifecycle events and
 * close-button changes. OMID media events are queued while the start event waits for duration and
 * volume, then replayed in order.
 */
package com.renlarix.sdk.vpaid

import android.content.Context
import android.graphics.Point
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.RelativeLayout
import com.renlarix.sdk.AdRendererConfig
import com.renlarix.sdk.AdRendererListener
import com.renlarix.sdk.StabilityHelper
import com.renlarix.sdk.ad.AdSkipOffsetResolver
import com.renlarix.sdk.config.ObservableConfig
import com.renlarix.sdk.config.ObservableConfigKey
import com.renlarix.sdk.exception.ExceptionHandlingStrategy
import com.renlarix.sdk.internal.RtbLossReason
import com.renlarix.sdk.logDebug
import com.renlarix.sdk.logError
import com.renlarix.sdk.omid.OmidFriendlyObstructionPurpose
import com.renlarix.sdk.omid.VpaidOmidBridge
import com.renlarix.sdk.omid.viewtree.ViewTreeInspector
import com.renlarix.sdk.rtb.ApiFramework
import com.renlarix.sdk.utils.UrlHandler
import com.renlarix.sdk.vast.VastAdRenderer
import com.renlarix.videoplayer.VideoPlayer
import com.renlarix.videoplayer.model.VastError
import com.renlarix.videoplayer.model.VastLinear
import com.renlarix.videoplayer.model.VastMediaFile
import com.renlarix.videoplayer.model.VastTrackingEventType

/**
 * Android bridge for hosted VPAID 2.0 creatives.
 */
internal class VpaidPlayback(
    private val context: Context,
    private val config: AdRendererConfig,
    private val listener: AdRendererListener,
    private val host: Host,
    private val player: VideoPlayer,
    private val linear: VastLinear,
    private var vpaidOmid: VpaidOmidBridge?
) {
    /**
     * Read on each access, so a config replaced after construction is still seen.
     */
    private val observableConfig: ObservableConfig? get() = config.observableConfig

    /**
     * Set by load() and cleared by releaseSession(); calls that use it are skipped while it is
     * null.
     */
    private var session: VpaidSession? = null
    private var viewTreeInspector: ViewTreeInspector? = null
    /**
     * Milliseconds of playback before the close button may show; -1 means never by offset and 0
     * means as soon as the creative starts.
     */
    private var skipOffsetMillis = NO_SKIP_OFFSET
    private var skipOffsetReached = false
    /**
     * Set once a skip event is tracked, so onStopped does not report a second skip for a user
     * close.
     */
    private var skipReported = false
    private var videoComplete = false
    private var closeButton: VpaidCloseButton? = null
    /**
     * Set once the close button's exposure callback fires; later show requests then only dispatch
     * skip availability again.
     */
    private var closeButtonActive = false
    /**
     * True only while showCloseButtonWithoutReward() runs show(), so an exposure callback fired
     * inside it does not dispatch skip availability.
     */
    private var showingWithoutReward = false
    private var omidStarted = false
    /**
     * While true, fireOmidMedia queues events in the list below instead of sending them.
     */
    private var omidMediaStartPending = false
    private val omidMediaEventsAfterStart = ArrayList<Pair<String, Array<out Any?>>>()

    /**
     * Services the owning renderer supplies: the container for the web view and close button, the
     * loader and other views to report as OMID obstructions, and the sinks for lifecycle, mute,
     * close and error events.
     */
    interface Host {
        val contentContainer: ViewGroup?
        val loaderView: View?
        val externalObstructions: List<View>
        // Called once, from start(), to hand the OMID bridge to this playback.
        fun takeVpaidOmidBridge(): VpaidOmidBridge?
        fun hideLoader()
        fun onPreloaded()
        fun reportImpression()
        fun onLifecycleEvent(event: VastAdRenderer.VastAdLifecycleEvent)
        fun onCreativeMuteChanged(muted: Boolean)
        fun onClosed()
        fun dispatchSkipAvailability()
        fun onRuntimeError(reason: RtbLossReason)
        fun resolveMuted(): Boolean
    }

    /**
     * Builds and loads the session; run once, from start(). Missing ad parameters become an empty
     * string, and fullscreen ads pass no requested size. A media file with bitrate 0 or none is
     * sent as 1000 kbps.
     */
    private fun load(scriptUrl: String, mediaFile: VastMediaFile) {
        val adParameters = linear.adParameters ?: ""
        val creativeMode = if (config.isFullscreenAd) "fullscreen" else "normal"
        val requestedSize =
            if (config.isFullscreenAd) null else Point(config.adWidth, config.adHeight)
        val bitrate =
            mediaFile.bitrate?.takeIf { it > 0 } ?: DEFAULT_BITRATE_KBPS
        val durationMillis = linear.duration?.valueInMillis
        val omidConfig = omidConfig()
        val newSession = VpaidSession(
            context = context,
            scriptUrl = scriptUrl,
            adParameters = adParameters,
            creativeMode = creativeMode,
            requestedSize = requestedSize,
            bitrateKbps = bitrate,
            durationMillis = durationMillis,
            omidConfig = omidConfig,
            listener = sessionListener()
        )
        session = newSession
        listener.onCreativeApiFrameworkChanged(ApiFramework.VPAID2)
        // The creative draws in its own web view, so the native player is hidden.
        player.visibility = View.GONE
        newSession.load()
    }

    private fun sessionListener() = object : VpaidSession.Listener {
        override fun onViewCreated(view: WebView) {
            StabilityHelper.catchAll(ExceptionHandlingStrategy.LogAndIgnore) {
                // The web view fills the container; in fullscreen the close button is added after
                // it, so as a later child it is drawn above the creative.
                host.contentContainer?.addView(
                    view,
                    RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT
                    )
                )
                if (config.isFullscreenAd) {
                    addCloseButton()
                }
            }
        }

        override fun onLoaded() {
            StabilityHelper.catchAll(ExceptionHandlingStrategy.LogAndIgnore) {
                host.onLifecycleEvent(VastAdRenderer.VastAdLifecycleEvent.VAST_VIDEO_LOADED)
                // Fullscreen ads start the OMID session from render() instead.
                if (!config.isFullscreenAd) {
                    // Here the skip offset is still -1, so the OMID loaded event reports the ad as
                    // not skippable.
                    startOmidSession()
                }
                host.onPreloaded()
            }
        }

        override fun onStarted() {
            StabilityHelper.catchAll(ExceptionHandlingStrategy.LogAndIgnore) {
                host.hideLoader()
                // A resolved skip offset of 0 makes the close button available as soon as playback
                // starts, without waiting for playback time.
                if (skipOffsetMillis == 0L) {
                    showCloseButtonNow()
                }
            }
        }

        override fun onImpression() {
            StabilityHelper.catchAll(ExceptionHandlingStrategy.LogAndIgnore) {
                // The OMID impression goes through the player's callback, so it runs when the
                // player invokes it.
                player.trackVpaidImpression {
                    fireOmidMedia("impression")
                }
                host.reportImpression()
            }
        }

        override fun onVideoEvent(eventType: VastTrackingEventType) {
            StabilityHelper.catchAll(ExceptionHandlingStrategy.LogAndIgnore) {
                // Each event is tracked first, then mapped to OMID, then to a lifecycle event.
                player.trackVpaidEvent(eventType)
                fireOmidEvent(eventType)
                when (eventType) {
                    VastTrackingEventType.start -> {
                        host.onLifecycleEvent(VastAdRenderer.VastAdLifecycleEvent.VAST_VIDEO_STARTED)
                        if (config.isFullscreenAd) {
                            // Fullscreen ads also record expand and fullscreen tracking when
                            // playback starts.
                            player.trackVpaidEvent(VastTrackingEventType.playerExpand)
                            player.trackVpaidEvent(VastTrackingEventType.fullscreen)
                        }
                    }

                    VastTrackingEventType.firstQuartile -> host.onLifecycleEvent(VastAdRenderer.VastAdLifecycleEvent.VAST_VIDEO_FIRST_QUARTILE)
                    VastTrackingEventType.midpoint -> host.onLifecycleEvent(VastAdRenderer.VastAdLifecycleEvent.VAST_VIDEO_MIDPOINT)
                    VastTrackingEventType.thirdQuartile -> host.onLifecycleEvent(VastAdRenderer.VastAdLifecycleEvent.VAST_VIDEO_THIRD_QUARTILE)
                    VastTrackingEventType.skip -> {
                        // Marks the skip as reported, so a later user close does not send a second
                        // skip.
                        skipReported = true
                        host.onLifecycleEvent(VastAdRenderer.VastAdLifecycleEvent.VAST_VIDEO_SKIPPED)
                    }

                    else -> Unit
                }
            }
        }

        override fun onVolumeChanged(volume: Double) {
            StabilityHelper.catchAll(ExceptionHandlingStrategy.LogAndIgnore) {
                fireOmidMedia("volumeChange", volume.toFloat())
            }
        }

        override fun onCreativeMuteChanged(muted: Boolean) {
            StabilityHelper.catchAll(ExceptionHandlingStrategy.LogAndIgnore) {
                host.onCreativeMuteChanged(muted)
            }
        }

        override fun onProgress(elapsedMillis: Long, durationMillis: Long) {
            StabilityHelper.catchAll(ExceptionHandlingStrategy.LogAndIgnore) {
                player.trackVpaidProgress(
                    playingMillis = elapsedMillis,
                    durationMillis = durationMillis
                )
            }
        }

        override fun onPlaybackTime(playingMillis: Long) {
            StabilityHelper.catchAll(ExceptionHandlingStrategy.LogAndIgnore) {
                // Returns when the offset was already handled, the ad is unskippable (-1), or
                // playback has not reached the offset; with an offset of 5000, 4999 ms returns and
                // 5000 ms shows the button once.
                if (skipOffsetReached || skipOffsetMillis < 0 || playingMillis < skipOffsetMillis) {
                    return@catchAll
                }
                skipOffsetReached = true
                showCloseButtonNow()
            }
        }

        override fun onVideoComplete() {
            StabilityHelper.catchAll(ExceptionHandlingStrategy.LogAndIgnore) {
                // Completion makes closing count as finished, so skip availability is dispatched
                // even if the offset was never reached.
                videoComplete = true
                host.dispatchSkipAvailability()
                showCloseButtonNow()
            }
        }

        override fun onCreativePauseTimeout() {
            StabilityHelper.catchAll(ExceptionHandlingStrategy.LogAndIgnore) {
                // A stalled creative gets a way out, but without the reward signal that a reached
                // offset or completion gives.
                showCloseButtonWithoutReward()
            }
        }

        override fun onClickThru(url: String?, playerHandles: Boolean) {
            StabilityHelper.catchAll(ExceptionHandlingStrategy.LogAndIgnore) {
                val clickUrl = player.trackVpaidClickThrough(url, playerHandles)
                fireOmidMedia("click")
                // Falls back to the creative's own URL, then to an empty string, when the player
                // returns no click URL.
                listener.onAdClicked(clickUrl ?: url.orEmpty())
            }
        }

        override fun onNavigation(url: String) {
            StabilityHelper.catchAll(ExceptionHandlingStrategy.LogAndIgnore) {
                UrlHandler.openBrowser(url, context)
            }
        }

        override fun onStopped(userClosed: Boolean) {
            StabilityHelper.catchAll(ExceptionHandlingStrategy.LogAndIgnore) {
                // A user close after completion is tracked as closeLinear. A user close before
                // completion with no skip tracked yet goes through onVideoEvent as a skip, which
                // also sends OMID skipped and the SKIPPED lifecycle event.
                if (userClosed && videoComplete) {
                    player.trackVpaidEvent(VastTrackingEventType.closeLinear)
                } else if (userClosed && !skipReported) {
                    onVideoEvent(VastTrackingEventType.skip)
                }
                // COMPLETED is sent for every stop, user close or not, before the OMID session
                // ends.
                host.onLifecycleEvent(VastAdRenderer.VastAdLifecycleEvent.VAST_VIDEO_COMPLETED)
                finishOmidSession()
                if (config.isFullscreenAd) {
                    host.onClosed()
                }
            }
        }

        override fun onFailure(failure: VpaidFailure) {
            StabilityHelper.catchAll(ExceptionHandlingStrategy.LogAndIgnore) {
                // Errors are reported to the listener and tracking before the session is torn
                // down. The host learns the loss reason last, after OMID and the web view are
                // released.
                logError(this, failure.message, LOG_TAG)
                listener.onRendererError(failure.message)
                player.trackVpaidError(VastError.VPAID_GENERAL_ERROR)
                finishOmidSession()
                releaseSession()
                host.onRuntimeError(failure.lossReason)
            }
        }
    }

    fun render() {
        StabilityHelper.catchAll(ExceptionHandlingStrategy.LogAndIgnore) {
            // Only fullscreen ads can be skipped; the offset must be set before startOmidSession
            // so the loaded event carries it.
            skipOffsetMillis = if (config.isFullscreenAd) {
                skipOffsetMillis(linear)
            } else {
                NO_SKIP_OFFSET
            }
            // Mute is applied before start so the creative does not begin with the wrong audio
            // state.
            session?.setMuted(host.resolveMuted())
            // For non-fullscreen ads this is a no-op, since onLoaded already started the session.
            startOmidSession()
            session?.start()
        }
    }

    /**
     * Returns true when there is no live session and the caller may close at once. Otherwise it
     * stops the session and returns false, leaving the close to the onStopped callback.
     */
    fun onCloseRequested(): Boolean {
        val activeSession = session?.takeUnless { it.isFinished } ?: return true
        activeSession.stopNow()
        return false
    }

    /**
     * Obstruction checks stop before the session pauses, and resume restarts them after the
     * session resumes.
     */
    fun onAppPause() {
        StabilityHelper.catchAll(ExceptionHandlingStrategy.LogAndIgnore) {
            viewTreeInspector?.stopObstructionsChecking()
            session?.onAppPause()
        }
    }

    fun onAppResume() {
        StabilityHelper.catchAll(ExceptionHandlingStrategy.LogAndIgnore) {
            session?.onAppResume()
            viewTreeInspector?.startObstructionsChecking()
        }
    }

    fun setMuted(muted: Boolean) {
        StabilityHelper.catchAll(ExceptionHandlingStrategy.LogAndIgnore) {
            session?.setMuted(muted)
        }
    }

    /**
     * Finishes OMID before releasing the session so that a pending start event and queued media
     * events can still be sent to the web view.
     */
    fun destroy() {
        finishOmidSession()
        releaseSession()
        StabilityHelper.catchAll(ExceptionHandlingStrategy.LogAndIgnore) {
            closeButton?.destroy()
        }
        closeButton = null
    }

    /**
     * Returns null, so the session gets no OMID setup, when there is no bridge or it lacks a
     * partner name or version.
     */
    private fun omidConfig(): VpaidOmidConfig? {
        return StabilityHelper.catchAll(ExceptionHandlingStrategy.LogAndIgnore) {
            val bridge = vpaidOmid ?: return@catchAll null
            val partnerName = bridge.partnerName ?: return@catchAll null
            val partnerVersion = bridge.partnerVersion ?: return@catchAll null
            VpaidOmidConfig(
                partnerName = partnerName,
                partnerVersion = partnerVersion,
                verificationScripts = player.vpaidOmidVerificationScripts(),
                scriptInjector = { html -> bridge.injectScriptContentIntoHtml(html) }
            )
        }
    }

    /**
     * Starts the OMID ad session on the creative's web view, once.
     */
    private fun startOmidSession() {
        // Init is best-effort: a failure must never break playback.
        StabilityHelper.catchAll(ExceptionHandlingStrategy.LogAndIgnore) {
            if (omidStarted) return@catchAll
            val bridge = vpaidOmid ?: return@catchAll
            val adView = session?.view ?: return@catchAll
            // Set before the bridge calls, so a failure part way through is not retried on a later
            // call.
            omidStarted = true
            bridge.initAdSession(context, adView)
            addFriendlyObstructions(bridge)
            bridge.startAdSession()
            val skippable = skipOffsetMillis >= 0
            // Arguments are skippable, the offset in seconds (5000 ms gives 5.0) or 0 when
            // unskippable, and true.
            session?.fireOmid(
                "loaded",
                skippable,
                if (skippable) skipOffsetMillis / 1000.0f else 0.0f,
                true
            )

            // The inspector watches the web view's tree and reports views that cover it, which are
            // re-registered with the bridge through onObstructionsChanged.
            viewTreeInspector = ViewTreeInspector(
                rootView = adView,
                onChangeListener = object : ViewTreeInspector.ObstructionsChangeListener {
                    override fun onChanged(unknownObstructions: MutableList<View>?) {
                        onObstructionsChanged(unknownObstructions)
                    }
                }
            ).apply {
                startObstructionsChecking()
            }
        }
    }

    private fun addFriendlyObstructions(bridge: VpaidOmidBridge) {
        closeButton?.let {
            bridge.addFriendlyObstruction(it, OmidFriendlyObstructionPurpose.CLOSE_AD, null)
        }
        // The loader counts as an obstruction only while visible.
        host.loaderView?.takeIf { it.visibility == View.VISIBLE }?.let {
            bridge.addFriendlyObstruction(it, OmidFriendlyObstructionPurpose.OTHER, null)
        }
        host.externalObstructions.forEach { view ->
            bridge.addFriendlyObstruction(view, OmidFriendlyObstructionPurpose.OTHER, null)
        }
    }

    private fun onObstructionsChanged(obstructions: List<View>?) {
        StabilityHelper.catchAll(ExceptionHandlingStrategy.LogAndIgnore) {
            val bridge = vpaidOmid ?: return@catchAll
            // The full set is rebuilt each time: unknown covering views as NOT_VISIBLE, then the
            // known views with their own purposes.
            bridge.removeAllFriendlyObstructions()
            // Known views are filtered out so they are not also registered as NOT_VISIBLE.
            obstructions
                ?.filterNot { it.isKnownObstruction() }
                ?.forEach { view ->
                    bridge.addFriendlyObstruction(
                        view,
                        OmidFriendlyObstructionPurpose.NOT_VISIBLE,
                        null
                    )
                }
            addFriendlyObstructions(bridge)
        }
    }

    private fun View.isKnownObstruction(): Boolean {
        // The close button and loader are matched by identity; the external list uses its contains
        // check.
        return this === closeButton || this === host.loaderView || this in host.externalObstructions
    }

    private fun stopViewTreeInspector() {
        StabilityHelper.catchAll(ExceptionHandlingStrategy.LogAndIgnore) {
            viewTreeInspector?.stopObstructionsChecking()
            viewTreeInspector = null
        }
    }

    /**
     * Maps VAST tracking events to OMID media events.
     */
    private fun fireOmidEvent(eventType: VastTrackingEventType) {
        val activeSession = session ?: return
        // Quartile, complete, pause and resume are sent under the enum constant's name; skip
        // becomes skipped, and other types send nothing.
        when (eventType) {
            VastTrackingEventType.start -> fireOmidStart(activeSession)
            VastTrackingEventType.firstQuartile,
            VastTrackingEventType.midpoint,
            VastTrackingEventType.thirdQuartile,
            VastTrackingEventType.complete,
            VastTrackingEventType.pause,
            VastTrackingEventType.resume -> fireOmidMedia(eventType.name)

            VastTrackingEventType.skip -> fireOmidMedia("skipped")
            else -> Unit
        }
    }

    /**
     * Sends the OMID start event once the creative reports duration and volume;
     * media events fired in the meantime are queued.
     */
    private fun fireOmidStart(activeSession: VpaidSession) {
        // Set before reading start info, so media events fired while the creative answers are
        // queued.
        omidMediaStartPending = true
        activeSession.readStartInfo { durationSec, volume ->
            sendOmidStart(activeSession, durationSec, volume)
        }
    }

    /**
     * Sends a still pending start event with fallback values.
     */
    private fun flushOmidStart() {
        StabilityHelper.catchAll(ExceptionHandlingStrategy.LogAndIgnore) {
            // Does nothing when start was already sent or never requested.
            if (!omidMediaStartPending) return@catchAll
            val activeSession = session ?: return@catchAll
            activeSession.fallbackStartInfo { durationSec, volume ->
                sendOmidStart(activeSession, durationSec, volume)
            }
        }
    }

    private fun sendOmidStart(
        activeSession: VpaidSession,
        durationSec: Float,
        volume: Float
    ) {
        // Guards against a second start: whichever of readStartInfo and fallbackStartInfo calls
        // back first sends it, and the later one returns here.
        if (!omidMediaStartPending) return
        omidMediaStartPending = false
        activeSession.fireOmid("start", durationSec, volume)
        // Replay media events queued while start was pending, in order.
        omidMediaEventsAfterStart.forEach { (event, args) ->
            activeSession.fireOmid(event, *args)
        }
        omidMediaEventsAfterStart.clear()
    }

    private fun fireOmidMedia(event: String, vararg args: Any?) {
        // Queue until the start event has been sent.
        if (omidMediaStartPending) {
            // Arguments are kept with the event name and spread again on replay.
            omidMediaEventsAfterStart += event to args
            return
        }
        session?.fireOmid(event, *args)
    }

    private fun finishOmidSession() {
        // Flushes start first so queued events reach OMID before the ad session finishes.
        flushOmidStart()
        stopViewTreeInspector()
        StabilityHelper.catchAll(ExceptionHandlingStrategy.LogAndIgnore) {
            vpaidOmid?.finishAdSession()
        }
        // Nulling the bridge makes later calls (onStopped, onFailure, destroy) skip OMID, so
        // finishAdSession is only called once.
        vpaidOmid = null
    }

    private fun releaseSession() {
        StabilityHelper.catchAll(ExceptionHandlingStrategy.LogAndIgnore) {
            // Session is nulled even if destroy throws, so later calls treat the playback as
            // released.
            session?.destroy()
        }
        session = null
    }

    private fun addCloseButton() {
        StabilityHelper.catchAll(ExceptionHandlingStrategy.LogAndIgnore) {
            val contentContainer = host.contentContainer ?: return@catchAll
            // Exposure marks the button active and dispatches skip availability, unless show() was
            // called from showCloseButtonWithoutReward.
            val button = VpaidCloseButton(
                context = context,
                onExposureMet = {
                    closeButtonActive = true
                    if (!showingWithoutReward) {
                        host.dispatchSkipAvailability()
                    }
                },
                onClick = {
                    onCloseTapped()
                }
            )
            val layoutParams = RelativeLayout.LayoutParams(
                button.sizePx,
                button.sizePx
            ).apply {
                // Button sits in the container's top right corner at the size it reports.
                addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                addRule(RelativeLayout.ALIGN_PARENT_TOP)
            }
            contentContainer.addView(button, layoutParams)
            closeButton = button
        }
    }

    /**
     * Combines the VAST skip offset with the forced and blocked skip seconds from config (-1 when
     * absent) through the resolver. Any negative result means no skip; 2.5 seconds gives 2500 ms.
     */
    private fun skipOffsetMillis(linear: VastLinear): Long {
        val forceSkipDelaySeconds = observableConfig?.getFloatValue(
            key = ObservableConfigKey.FORCE_SKIP_SECONDS,
            fallbackValue = -1.0f
        ) ?: -1.0f
        val blockSkipDelaySeconds = observableConfig?.getFloatValue(
            key = ObservableConfigKey.BLOCK_SKIP_SECONDS,
            fallbackValue = -1.0f
        ) ?: -1.0f
        val resolved = AdSkipOffsetResolver.resolveAdSkipOffset(
            vastSkipOffsetSec = vastSkipOffsetSec(linear),
            rtbSkipOffsetSec = forceSkipDelaySeconds,
            rtbBlockSkipOffsetSec = blockSkipDelaySeconds
        )
        return if (resolved == -1.0f || resolved < 0f) {
            NO_SKIP_OFFSET
        } else {
            (resolved * 1000L).toLong()
        }
    }

    private fun vastSkipOffsetSec(linear: VastLinear): Float? {
        val skipOffset = linear.skipOffset ?: return null
        // With no duration, 0 is passed to the offset's conversion.
        val durationMs = linear.duration?.valueInMillis ?: 0L
        val seconds = skipOffset.getValueInMillisForDuration(durationMs) / 1000f
        // A zero or negative offset gives null, leaving the VAST value out of the resolution.
        return seconds.takeIf { it > 0f }
    }

    private fun showCloseButtonNow() {
        val button = closeButton ?: return
        // Once the button is active, another request only re-dispatches skip availability instead
        // of showing it again.
        if (closeButtonActive) {
            host.dispatchSkipAvailability()
            return
        }
        button.show()
    }

    /** Shows the close button without dispatching skip availability. */
    private fun showCloseButtonWithoutReward() {
        val button = closeButton ?: return
        // Does nothing once the button is already active.
        if (closeButtonActive) return
        showingWithoutReward = true
        try {
            button.show()
        } finally {
            // Reset in finally so a throwing show() cannot leave the flag set and suppress later
            // dispatches.
            showingWithoutReward = false
        }
    }

    private fun onCloseTapped() {
        logDebug(this, "Close button clicked", LOG_TAG)
        // Closing goes through the session, so cleanup happens in the onStopped callback with
        // userClosed.
        session?.userClose()
    }

    companion object {
        /**
         * Returns null after tracking MEDIAFILES_UNSUPPORTED and reporting MEDIA_FILE_NOT_FOUND
         * when the media file has no URL or the URL is not https with a host after the upgrade.
         */
        fun start(
            context: Context,
            config: AdRendererConfig,
            listener: AdRendererListener,
            host: Host,
            player: VideoPlayer,
            mediaFile: VastMediaFile,
            linear: VastLinear
        ): VpaidPlayback? {
            val scriptUrl = mediaFile.url
                ?.let(::toHttps)
                ?.takeIf(::isLoadableScriptUrl)
            if (scriptUrl == null) {
                player.trackVpaidError(VastError.MEDIAFILES_UNSUPPORTED)
                host.onRuntimeError(RtbLossReason.MEDIA_FILE_NOT_FOUND)
                return null
            }

            logDebug(this, "VPAID-only linear, handing off to VPAID: $scriptUrl", LOG_TAG)

            // The OMID bridge is taken from the host here, so the playback owns it and finishes it
            // in finishOmidSession.
            return VpaidPlayback(
                context = context,
                config = config,
                listener = listener,
                host = host,
                player = player,
                linear = linear,
                vpaidOmid = host.takeVpaidOmidBridge()
            ).also { playback ->
                playback.load(scriptUrl, mediaFile)
            }
        }

        /**
         * Upgrades http:// URLs to https://.
         */
        private fun toHttps(url: String): String {
            return if (url.startsWith("http://", ignoreCase = true)) {
                "https://${url.substring("http://".length)}"
            } else {
                url
            }
        }

        private fun isLoadableScriptUrl(url: String): Boolean {
            val uri = Uri.parse(url)
            return uri.scheme.equals("https", ignoreCase = true) && !uri.host.isNullOrEmpty()
        }

        private const val LOG_TAG = "VPAID"
        /**
         * -1 marks an ad that cannot be skipped by offset; 0 is a valid offset that allows
         * skipping at once.
         */
        private const val NO_SKIP_OFFSET = -1L

        /** Used when the media file has no positive bitrate. */
        private const val DEFAULT_BITRATE_KBPS = 1000
    }
}
