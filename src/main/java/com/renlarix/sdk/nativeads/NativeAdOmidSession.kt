package com.renlarix.sdk.nativeads

import android.content.Context
import android.view.View
import com.renlarix.sdk.AdRendererType
import com.renlarix.sdk.concurrency.globalHandler
import com.renlarix.sdk.concurrency.safelyRunOnMainThread
import com.renlarix.sdk.exception.safelyExecute
import com.renlarix.sdk.logDebug
import com.renlarix.sdk.omid.NativeOmidBridge
import com.renlarix.sdk.omid.OmidBridge
import com.renlarix.sdk.omid.OmidFriendlyObstructionPurpose
import com.renlarix.sdk.omid.OmidService
import com.renlarix.sdk.omid.VastOmidBridge
import com.renlarix.sdk.omid.viewtree.ViewTreeInspector

/**
 * The OMID measurement session of a single native ad.
 *
 * For an ad without a main video the display session is opened as soon as the ad is started - if the markup has at least one usable
 * OMID verification resource.
 *
 * For an ad with a main video the session is opened later, from [openVideoAdSession]. If the main video is unavailable, the ad is
 * measured as native display instead: the display session is opened against the same ad container view.
 *
 * All the work is run on the main thread and any exception is logged and ignored - see [safelyRunOnMainThread].
 */
internal class NativeAdOmidSession {

    /** The ad container view the sessions are registered against. */
    internal var containerView: View? = null

    /** The **display** OMID bridge. Non-null only if the display session was opened. */
    private var omidBridge: NativeOmidBridge? = null

    /** The video OMID bridge of the main video. */
    private var videoBridge: VastOmidBridge? = null

    /** The adapter wrapping [videoBridge] for the native video player. */
    private var videoBridgeAdapter: VastOmidBridge? = null

    /** The OMID verification script trackers of the ad markup. */
    private var omidTrackers: List<NativeEventTracker> = emptyList()

    /** Whether [omidTrackers] were already registered into the video bridge - see [registerVideoVerificationScripts]. */
    private var videoScriptsRegistered: Boolean = false

    /** Whether the main video is unavailable, so the ad is measured as native display. */
    private var mainVideoUnavailable: Boolean = false

    /** Whether the video ad session is already opened. */
    private var videoSessionOpened: Boolean = false

    /** Whether an impression was signalled before the display session was opened. */
    private var impressionPending: Boolean = false

    /** The scheduled impression event. */
    private var pendingImpression: Runnable? = null

    /** Watches the ad container for obstructions. See [ViewTreeInspector]. */
    internal var viewTreeInspector: ViewTreeInspector? = null

    /**
     * Registers the verification scripts of the markup into the video bridge, once.
     *
     * @return `false` if the video bridge is not available at all
     */
    private fun registerVideoVerificationScripts(): Boolean {
        // Makes sure the bridge exists first. A false result lets start fall back to the display
        // session.
        createVideoBridge()
        val videoBridge = videoBridge ?: return false
        if (videoScriptsRegistered) {
            return true
        }
        // The flag is set before the loop, so if a registration throws partway, the remaining
        // scripts are never registered on a later call.
        videoScriptsRegistered = true
        omidTrackers.forEach { tracker ->
            videoBridge.registerVerificationScript(
                tracker.vendorKey,
                tracker.url,
                tracker.verificationParameters
            )
        }
        return true
    }

    /**
     * Creates the **display** OMID bridge and opens the ad session. The verification resources of the markup are registered into the
     * bridge. If none of them is usable the measurement is skipped.
     */
    private fun openDisplayAdSession(context: Context, containerView: View) {
        if (omidBridge != null) {
            return
        }
        val omidBridge = OmidService.createNativeOmidBridge()
        omidTrackers.forEach { tracker ->
            omidBridge.registerVerificationScript(
                tracker.vendorKey,
                tracker.url,
                tracker.verificationParameters
            )
        }
        // The bridge is dropped without being stored, so omidBridge stays null: no session is
        // reported by getSessionBridge and a pending impression stays pending.
        if (!omidBridge.hasVerificationScripts) {
            logDebug("no usable OMID verification resources in the markup, skipping the ad session")
            return
        }
        omidBridge.initAdSession(context, containerView)
        // Set before the pending impression is replayed below, because signalImpression reads this
        // field and would only re-mark the impression as pending while it is still null.
        this.omidBridge = omidBridge
        omidBridge.startAdSession()
        omidBridge.signalAdLoadedEvent()
        if (impressionPending) {
            signalImpression()
        }
    }

    /**
     * Creates (or takes) the video OMID bridge of the placement and wraps it for the native video player.
     *
     * @return the wrapped bridge or `null` if the video bridge is not available
     */
    fun createVideoBridge(): VastOmidBridge? = safelyExecute {
        // Taken on this instance because the method is public and runs on the caller's thread,
        // while finish clears the same fields under this lock.
        synchronized(this) {
            if (videoBridge == null) {
                videoBridge = OmidService.createOmidBridge(AdRendererType.VAST) as? VastOmidBridge
            }
            videoBridge?.let {
                // The adapter is created once per video bridge and reused on later calls until
                // finish clears both.
                videoBridgeAdapter ?: NativeVideoOmidBridge(it, this).also { adapter -> videoBridgeAdapter = adapter }
            }
        }
    }

    private fun cancelPendingImpression() {
        pendingImpression?.let { globalHandler.removeCallbacks(it) }
        pendingImpression = null
    }

    private fun onMainThread(block: () -> Unit) {
        // The inner safelyExecute catches exceptions thrown by the block itself when it runs on
        // the main thread.
        safelyRunOnMainThread { safelyExecute(block = block) }
    }

    /** Whether this tracker is an OMID verification script; method 2 is the JavaScript tracking method. */
    private fun NativeEventTracker.isOmidVerificationScript(): Boolean =
        event == NativeEventTrackerType.OMID_JS && method == 2

    /** The bridge of the session that is open right now, if any. */
    internal fun getSessionBridge(): OmidBridge? = omidBridge ?: videoBridge.takeIf { videoSessionOpened }

    /** Called for the obstructions of the ad view gathered by [ViewTreeInspector]. */
    internal fun handleObstructionsChange(obstructions: List<View>?) = safelyExecute {
        getSessionBridge()?.let { omidBridge ->
            omidBridge.removeAllFriendlyObstructions()
            obstructions?.forEach { view ->
                omidBridge.addFriendlyObstruction(view, OmidFriendlyObstructionPurpose.NOT_VISIBLE, null)
            }
        }
    }

    private fun destroyViewTreeInspector() = safelyExecute {
        viewTreeInspector?.stopObstructionsChecking()
        viewTreeInspector = null
    }

    /**
     * Called as soon as the ad is rendered - the verification resources and the ad container are known at this point.
     *
     * @param hasMainVideo whether the ad has a main video - in such a case the session is not opened yet, but it is expected to
     * be opened from [openVideoAdSession] or to be degraded to the display measurement from [onMainVideoUnavailable]
     */
    fun start(context: Context, containerView: View, eventTrackers: List<NativeEventTracker>, hasMainVideo: Boolean) = onMainThread {
        this.containerView = containerView
        this.omidTrackers = eventTrackers.filter { it.isOmidVerificationScript() }
        // A repeated start only refreshes the container and trackers. It never opens a second
        // session.
        if (omidBridge != null || videoSessionOpened) {
            return@onMainThread
        }
        // With a main video only the scripts are registered here, and the session is opened later.
        // If no video bridge can be created, the display session is opened instead.
        if (hasMainVideo && !mainVideoUnavailable && registerVideoVerificationScripts()) {
            return@onMainThread
        }
        openDisplayAdSession(context, containerView)
    }

    /** Moves the open sessions to a new ad container view. Ignored if no container is registered yet. */
    fun updateContainerView(containerView: View) = onMainThread {
        val currentView = this.containerView
        if (currentView == null || currentView === containerView) {
            return@onMainThread
        }
        this.containerView = containerView
        // The inspector watched the old container. startObstructionsChecking builds a new one for
        // the new view.
        destroyViewTreeInspector()
        omidBridge?.updateAdView(containerView)
        if (videoSessionOpened) {
            // The video bridge is only moved once its session is open. Before that it has no ad
            // view.
            videoBridge?.updateAdView(containerView)
        }
    }

    /** Opens the video ad session against the ad container. */
    internal fun openVideoAdSession(context: Context) = onMainThread {
        // A display session already opened, for example after the video was reported unavailable,
        // rules out a video session on the same ad.
        if (mainVideoUnavailable || omidBridge != null) {
            return@onMainThread
        }
        val containerView = containerView ?: return@onMainThread logDebug("the ad container is not registered yet, skipping the video ad session")
        val videoBridge = videoBridge ?: return@onMainThread
        videoBridge.initAdSession(context, containerView)
        videoBridge.startAdSession()
        videoSessionOpened = true
    }

    /** Called when the main video is unavailable; the ad is measured as native display instead. */
    internal fun onMainVideoUnavailable(context: Context) = onMainThread {
        // Unavailability reported after the video session opened is ignored, and the flag stays
        // unset.
        if (videoSessionOpened) {
            return@onMainThread
        }
        // Set before the container check, so a later start skips the video path and opens the
        // display session.
        mainVideoUnavailable = true
        val containerView = containerView ?: return@onMainThread
        logDebug("the main video is unavailable, measuring the ad as native display")
        openDisplayAdSession(context, containerView)
    }

    /**
     * Signals the impression. It is reported after [IMPRESSION_EVENT_DELAY_MILLIS]; if the display session is not open yet, it is
     * kept pending until the session is opened.
     */
    fun signalImpression() = onMainThread {
        val omidBridge = omidBridge
        if (omidBridge == null) {
            // An impression is remembered only once start has registered a container. One
            // signalled before start is dropped.
            impressionPending = containerView != null
            return@onMainThread
        }
        impressionPending = false
        // A repeated signal replaces the scheduled one, so at most one impression event is posted
        // and the delay restarts.
        cancelPendingImpression()
        val runnable = Runnable { safelyExecute { omidBridge.signalAdImpressionEvent() } }
        pendingImpression = runnable
        globalHandler.postDelayed(runnable, IMPRESSION_EVENT_DELAY_MILLIS)
    }

    /** Signals a user click on the ad. */
    fun signalClick() = onMainThread {
        getSessionBridge()?.adUserInteractionClick()
    }

    /** Finishes the measurement and resets the session. */
    fun finish() = onMainThread {
        // Cancelled first so the delayed impression cannot fire on a finished session.
        cancelPendingImpression()
        safelyExecute { omidBridge?.finishAdSession() }
        omidBridge = null
        synchronized(this) {
            safelyExecute { videoBridge?.finishAdSession() }
            videoBridge = null
            videoBridgeAdapter = null
        }
        containerView = null
        omidTrackers = emptyList()
        videoScriptsRegistered = false
        videoSessionOpened = false
        mainVideoUnavailable = false
        impressionPending = false
        destroyViewTreeInspector()
    }

    /** Starts watching the ad for the obstructions - see [ViewTreeInspector]. */
    fun startObstructionsChecking() = onMainThread {
        val containerView = containerView ?: return@onMainThread
        // Without an open session there is nothing to report obstructions to, so no inspector is
        // created.
        if (getSessionBridge() != null) {
            // An existing inspector is reused, so repeated calls never create a second one.
            val viewTreeInspector = viewTreeInspector ?: ViewTreeInspector(
                containerView,
                ViewTreeInspector.ObstructionsChangeListener { obstructions -> handleObstructionsChange(obstructions) }
            )
            this.viewTreeInspector = viewTreeInspector
            viewTreeInspector.startObstructionsChecking()
        }
    }

    fun stopObstructionsChecking() = onMainThread {
        viewTreeInspector?.stopObstructionsChecking()
    }

    private companion object {
        /** The delay before the impression event is signalled. */
        @Deprecated("Internal API")
        const val IMPRESSION_EVENT_DELAY_MILLIS: Long = 200
    }
}
