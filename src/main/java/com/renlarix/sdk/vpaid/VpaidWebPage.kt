package com.renlarix.sdk.vpaid

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.VisibleForTesting
import com.renlarix.sdk.StabilityHelper
import com.renlarix.sdk.Utils
import com.renlarix.sdk.assetsmanager.RenlaRixAssetManager
import com.renlarix.sdk.concurrency.globalHandler
import com.renlarix.sdk.logDebug
import com.renlarix.sdk.omid.OmidWebViewReleaser
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap
import kotlin.concurrent.thread

/**
 * The single owner of the VPAID bridge [WebView] and everything that touches it.
 *
 * The host page is loaded from memory. Commands reach the page's `mfvpaid` global through
 * `evaluateJavascript`; events come back as requests to [BRIDGE_URL], which [interceptRequest]
 * answers with an empty response.
 *
 * Every message that reaches native code from the page is treated as untrusted:
 *  - Payloads are capped at [MAX_MESSAGE_LENGTH]: an oversized message is dropped, but its `seq`
 *    is recovered from the first [HEADER_LENGTH] characters so the in-order queue does not wait
 *    for it.
 *  - Events are delivered in `seq` order; a gap the page never fills is skipped after
 *    [SEQUENCE_GAP_TIMEOUT_MS]. A malformed message burns its slot.
 *  - Only [KNOWN_EVENTS] are delivered. Over [MAX_MESSAGES_PER_SECOND] ([acceptRate]) only
 *    [LIFECYCLE_EVENTS] of at most [MAX_OVER_RATE_LENGTH] characters are still accepted.
 *  - A main-frame navigation is handed to the caller only for an http(s) URL, after the page has
 *    loaded and shortly after a tap; every main-frame navigation is kept out of the WebView.
 *  - A WebView whose render process is gone is released immediately.
 *
 * Everything except the asset decode in [load] runs on the main thread.
 */
internal class VpaidWebPage(
    private val context: Context,
    private val scriptUrl: String,
    private val omid: VpaidOmidConfig?,
    private val events: VpaidChannel.Events,
    // Runs the asset decode off the main thread by default.
    private val runInBackground: (() -> Unit) -> Unit = { task -> thread { task() } },
) : VpaidChannel {
    // Null until show() builds the view and again after releaseWebView(); every use goes through
    // this field, so a released view is never touched twice.
    private var webView: WebView? = null

    /** Timeouts of reads still waiting for an answer; cancelled by [stopListening]. */
    private val pendingReads = mutableSetOf<Runnable>()

    override val view: WebView? get() = webView

    // Set by release(): a decode that finishes afterwards must not build a view.
    internal var released = false

    /** Set once the page stops listening; later events, reads and taps change nothing. */
    internal var finished = false

    /** True once the host page has finished loading. */
    private var pageLoaded = false

    // Delivers events in seq order; one queued before stopListening() is still dropped here once
    // finished is set.
    private val sequencer = VpaidEventSequencer<Pair<String, JSONObject>> { (event, payload) ->
        if (!finished) events.onMessage(event, payload)
    }
    private var gapTimeout: Runnable? = null
    // The expectedSeq the running clock was started for; while it stays the same, the clock keeps
    // running.
    private var gapTimeoutSeq = 0

    // A fixed one-second window, not a sliding one: with 200 messages at 0 ms, the 201st is
    // refused until uptime reaches 1000 ms.
    private var messageWindowStart = 0L
    private var messagesInWindow = 0

    // With 0, wasTappedRecently() stays false once uptime exceeds TAP_WINDOW_MS.
    private var lastTapMillis = 0L

    override fun load() {
        // Reading the assets is the only work done off the main thread; the view is built in
        // [show] back on the main thread.
        runInBackground {
            // A decode failure is kept as a Result so show() reports it through onLoadFailed on
            // the main thread.
            val page = runCatching { hostPage() }
            // LoadPageTask skips show() if release() or finish() ran during the decode.
            globalHandler.post(LoadPageTask(this, page))
        }
    }

    /**
     * Builds the [WebView] and loads the host page into it — on the main thread, which the
     * view requires.
     */
    internal fun show(pageContent: Result<String>) {
        try {
            // Rethrows a decode failure so it takes the same onLoadFailed path as a view failure.
            val hostPage = pageContent.getOrThrow()
            val view = createWebView()
            // Stored before loading, so a throw from loadDataWithBaseURL or onViewCreated is
            // released by releaseWebView().
            webView = view
            // The page's origin is BASE_URL, so its bridge requests stay on the origin
            // interceptRequest answers.
            view.loadDataWithBaseURL("$BASE_URL/vpaid/", hostPage, "text/html", "UTF-8", null)
            events.onViewCreated(view)
        } catch (e: Throwable) {
            // a view created before the failure is released with it
            StabilityHelper.logException(this, e)
            releaseWebView()
            events.onLoadFailed(e.javaClass.simpleName)
        }
    }

    /** Runs a pre-built script. */
    override fun callJs(script: String) = js(script)

    /**
     * Calls the `mfvpaid` global with JSON-encoded arguments — never interpolates strings into
     * the script.
     */
    override fun command(name: String, vararg args: Any?) {
        // Both name and args go through JSON encoding, so quotes or script text in them stay data.
        js("window.mfvpaid&&mfvpaid.command(${JSONObject.quote(name)},${JSONArray(args.toList())})")
    }

    /** Calls the `mfvpaid` global. The callback receives null if no value came back in time. */
    override fun read(property: String, callback: (Double?) -> Unit) {
        // The page's answer and the timeout can both arrive; only the first one reaches callback.
        var answered = false
        // lateinit because answer must refer to the timeout before it exists.
        lateinit var timeout: Runnable
        // answers once: either with the page's value or with null from the timeout
        val answer: (Double?) -> Unit = { value ->
            if (!answered) {
                answered = true
                globalHandler.removeCallbacks(timeout)
                pendingReads -= timeout
                // A non-numeric result and NOT_IMPLEMENTED both reach the caller as null, the same
                // as a timeout.
                callback(value?.takeIf { it != NOT_IMPLEMENTED })
            }
        }
        timeout = ReadTimeout(answer)
        pendingReads += timeout
        globalHandler.postDelayed(timeout, READ_TIMEOUT_MS)
        // Without a view js() does nothing and the callback never runs; the timeout then answers
        // null after READ_TIMEOUT_MS.
        js("window.mfvpaid?mfvpaid.read(${JSONObject.quote(property)}):null") { result ->
            answer(result?.toDoubleOrNull())
        }
    }

    /** True only while the last tap on the view is at most [TAP_WINDOW_MS] old. */
    override fun wasTappedRecently(): Boolean =
        SystemClock.uptimeMillis() - lastTapMillis <= TAP_WINDOW_MS

    /**
     * The ad is done. Stops listening to the page and stops its media; the WebView itself stays
     * alive until [release].
     */
    override fun finish() {
        // Makes finish() idempotent; after release() it is a no-op too, since release() also sets
        // finished.
        if (finished) return
        stopListening()
        // No view yet (decode still running): listening stops anyway, and LoadPageTask will not
        // show it.
        val view = webView ?: return
        js(STOP_MEDIA_JS)
        // a finished page may not start playback on its own again
        runCatching { view.settings.mediaPlaybackRequiresUserGesture = true }
            .onFailure { StabilityHelper.logException("[Automatically caught]", it) }
    }

    override fun release() {
        // Set first so a decode finishing later does not build a view.
        released = true
        stopListening()
        releaseWebView()
    }

    /** No bridge event may arrive after this and no read may be outstanding. */
    private fun stopListening() {
        finished = true
        // Removing the timeouts means an outstanding read's callback is never called.
        pendingReads.forEach { globalHandler.removeCallbacks(it) }
        pendingReads.clear()
        cancelGapTimeout()
    }

    /** Evaluates [script] in the page; [callback] receives the result, if given. */
    private fun js(script: String, callback: ((String?) -> Unit)? = null) {
        runCatching {
            webView?.evaluateJavascript(script) { result ->
                runCatching { callback?.invoke(result) }
                    .onFailure { StabilityHelper.logException("[Automatically caught]", it) }
            }
        }.onFailure { StabilityHelper.logException("[Automatically caught]", it) }
    }

    /**
     * Detaches and disposes of the view. With [pauseMedia] the page's media is stopped first;
     * a view whose render process is gone cannot be asked to.
     */
    private fun releaseWebView(pauseMedia: Boolean = true) {
        val view = webView ?: return
        // Cleared first: a second call returns early, and the view's own callbacks no longer see
        // it as current.
        webView = null
        if (pauseMedia) {
            runCatching {
                view.evaluateJavascript(STOP_MEDIA_JS, null)
                // Pauses the view's timers and rendering.
                view.onPause()
            }.onFailure { StabilityHelper.logException("[Automatically caught]", it) }
        }
        runCatching {
            (view.parent as? ViewGroup)?.removeView(view)
            // an OMID session still holds the view, so its release is scheduled instead
            if (omid != null) OmidWebViewReleaser.scheduleWebViewRelease(view)
            else {
                // Order: stop loading and drop the chrome client before destroy().
                view.stopLoading()
                view.webChromeClient = null
                view.destroy()
            }
        }.onFailure { StabilityHelper.logException("[Automatically caught]", it) }
    }

    /**
     * Runs on the WebView's request thread: it only hands the payload to the main-thread
     * handler, where it is parsed.
     */
    private fun onBridgeRequest(url: Uri) {
        // A request without a "d" parameter is ignored and takes no seq slot.
        val payload = url.getQueryParameter("d") ?: return
        // 16,384 characters pass; 16,385 are dropped.
        if (payload.length > MAX_MESSAGE_LENGTH) {
            // only the seq is kept, so the slot can be dropped; a payload with no seq is ignored
            readSeq(payload)?.let { seq ->
                globalHandler.post {
                    runCatching { onOversizedMessage(seq) }
                        .onFailure { StabilityHelper.logException("[Automatically caught]", it) }
                }
            }
            return
        }
        // Parsing and all sequencer state stay on the main thread; only the raw string crosses
        // over.
        globalHandler.post {
            runCatching { onBridgeMessage(payload) }
                .onFailure { StabilityHelper.logException("[Automatically caught]", it) }
        }
    }

    /** @see VpaidEventSequencer.dropEvent */
    private fun onOversizedMessage(seq: Int) {
        if (finished) return
        dropEvent(seq)
    }

    /** Runs on the handler queue: listener state is only ever touched on the main thread. */
    private fun onBridgeMessage(rawMessage: String) {
        if (finished) return // messages already queued when stopListening ran
        // Counted before parsing, so malformed and unknown messages use up the budget too.
        if (!acceptRate()) {
            return onMessageOverRate(rawMessage)
        }
        val message = try {
            JSONObject(rawMessage)
        } catch (e: JSONException) {
            // a malformed message burns its slot if its seq can be read
            readSeq(rawMessage)?.let(::dropEvent)
            return
        }
        // A missing seq yields -1.
        val seq = message.optInt("seq", -1)
        val event = message.optString("event")
        // An unknown event still burns its slot so later events are not held behind it.
        if (event !in KNOWN_EVENTS) return dropEvent(seq)
        acceptEvent(seq, event, message)
    }

    /**
     * Over the rate limit only [LIFECYCLE_EVENTS] are still accepted, since [VpaidSession]'s
     * tracking depends on them. The seq and event name are read from the first [HEADER_LENGTH]
     * characters, so a message is only parsed if it is going to be kept.
     */
    private fun onMessageOverRate(rawMessage: String) {
        val seq = readSeq(rawMessage) ?: return
        val event = readEvent(rawMessage)
        // Over the rate, a lifecycle event is kept only up to 2,048 characters (16,384 / 8).
        if (event == null || event !in LIFECYCLE_EVENTS || rawMessage.length > MAX_OVER_RATE_LENGTH) {
            return dropEvent(seq)
        }
        val message = try {
            JSONObject(rawMessage)
        } catch (e: JSONException) {
            return dropEvent(seq)
        }
        acceptEvent(seq, event, message)
    }

    /** Queues the event with its `payload` object (empty if there is none). */
    private fun acceptEvent(seq: Int, event: String, message: JSONObject) {
        // A payload that is missing or not an object becomes an empty object.
        val payload = message.optJSONObject("payload") ?: JSONObject()
        sequencer.acceptEvent(seq, event to payload)
        // Accepting may have delivered events and moved expectedSeq, so the clock is re-checked.
        updateGapTimeout()
    }

    /** The slot is discarded: its event cannot be recovered. */
    private fun dropEvent(seq: Int) {
        sequencer.dropEvent(seq)
        updateGapTimeout()
    }

    /** While something is stuck behind a gap, a clock is running — there is never more than one. */
    private fun updateGapTimeout() {
        if (finished || !sequencer.hasPendingEvents()) return cancelGapTimeout()
        // Same gap as before: the clock keeps running, so a stream of later events cannot postpone
        // the skip.
        if (gapTimeout != null && gapTimeoutSeq == sequencer.expectedSeq) return
        cancelGapTimeout()
        scheduleGapTimeout()
    }

    private fun scheduleGapTimeout() {
        gapTimeoutSeq = sequencer.expectedSeq
        gapTimeout = Runnable {
            runCatching { onGapTimeout() }
                .onFailure { StabilityHelper.logException("[Automatically caught]", it) }
        }.also { globalHandler.postDelayed(it, SEQUENCE_GAP_TIMEOUT_MS) }
    }

    /** The page is not going to fill this gap: the queue moves on without it. */
    private fun onGapTimeout() {
        // Cleared first so updateGapTimeout() starts a fresh clock if another gap remains.
        gapTimeout = null
        sequencer.skipMissingEvent()
        updateGapTimeout()
    }

    private fun cancelGapTimeout() {
        gapTimeout?.let { globalHandler.removeCallbacks(it) }
        gapTimeout = null
    }

    /** The sequence number of an envelope, read from its first [HEADER_LENGTH] characters. */
    private fun readSeq(rawMessage: String): Int? =
        SEQ_FIELD.find(rawMessage.take(HEADER_LENGTH))?.groupValues?.get(1)?.toIntOrNull()

    /** The event name of an envelope, read the same way as [readSeq]. */
    private fun readEvent(rawMessage: String): String? =
        EVENT_FIELD.find(rawMessage.take(HEADER_LENGTH))?.groupValues?.get(1)

    /** True if the message fits in the current per-second window. */
    private fun acceptRate(): Boolean {
        val now = SystemClock.uptimeMillis()
        // Example: window starts at 5000; messages at 5000–5999 count together, one at 6000 opens
        // a new window.
        if (now - messageWindowStart >= 1000) {
            messageWindowStart = now
            messagesInWindow = 0
        }
        messagesInWindow++
        return messagesInWindow <= MAX_MESSAGES_PER_SECOND
    }

    /**
     * True = keep the navigation out of the WebView.
     * Only an http(s) main-frame URL after a recent tap reaches the caller.
     */
    private fun handleNavigation(url: String?, isMainFrame: Boolean): Boolean {
        runCatching {
            // A subframe is allowed (false) before the page has loaded, and after that only over
            // https; any other is blocked.
            if (!isMainFrame) {
                // subframes load freely until the page has loaded, and over https afterwards
                if (!pageLoaded || url?.startsWith("https://", ignoreCase = true) == true) {
                    return false
                }
            } else if (!finished && pageLoaded && url != null && isHttpUrl(url) && wasTappedRecently()) {
                events.onNavigation(url)
            } else logDebug("Navigation without a tap blocked: $url", LOG_TAG)
        }.onFailure { StabilityHelper.logException(this, it) }
        // A navigation is blocked when it is a main frame, a non-https subframe after load, or
        // when the checks throw.
        return true
    }

    /**
     * Requests to [BASE_URL] are answered here with an empty response; those to [BRIDGE_URL]
     * carry a message from the page (see [onBridgeRequest]).
     *
     * null = not ours: the WebView loads it normally.
     */
    private fun interceptRequest(requestUrl: Uri?): WebResourceResponse? {
        if (requestUrl == null) return null
        return runCatching {
            val url = requestUrl.toString()
            // Anything outside BASE_URL loads normally.
            if (!url.startsWith(BASE_URL)) return null
            if (url.startsWith(BRIDGE_URL)) onBridgeRequest(requestUrl)
            // Every BASE_URL request, bridge or not, gets an empty body so nothing is fetched from
            // the network.
            WebResourceResponse("text/plain", "UTF-8", "".byteInputStream())
        }.getOrElse {
            StabilityHelper.logException(this, it)
            null
        }
    }

    private fun hostPage(): String {
        val script = RenlaRixAssetManager.getSpecificAssetContentSync(SHIM_FILE, context)
        // Throws IllegalStateException, which load() reports as
        // onLoadFailed("IllegalStateException").
        check(!script.isNullOrBlank()) { "$SHIM_FILE is missing" }
        // Without OMID the session client placeholder is filled with an empty string.
        val session = omid?.let { "<script>${readAsset(SESSION_CLIENT_ASSET)}</script>" }.orEmpty()
        val replacements = mapOf(
            "VPAID_SESSION_CLIENT" to session,
            "VPAID_SHIM" to script,
            // escapes the closing tag too, which quoting alone does not
            "VPAID_SCRIPT_URL" to JSONObject.quote(scriptUrl).replace("</", "<\\/"),
            "VPAID_OMID_CONFIG" to
                    (omid?.let { omidConfig(it).toString().replace("</", "<\\/") } ?: "null"),
        )
        // unknown placeholders are left as they are
        val filled = PLACEHOLDER.replace(readAsset(TEMPLATE_ASSET)) { match ->
            replacements[match.groupValues[1]] ?: match.value
        }
        // With no injectServiceScript the filled template is used as it is.
        return omid?.injectServiceScript?.invoke(filled) ?: filled
    }

    private fun omidConfig(omid: VpaidOmidConfig): JSONObject = JSONObject()
        .put("partner", omid.partnerName)
        .put("version", omid.partnerVersion)
        .put(
            "verifications", JSONArray(
                omid.verifications.map { script ->
                    JSONObject()
                        .put("url", script.url)
                        .put("vendor", script.vendorKey)
                        .put("params", script.parameters)
                }
            )
        )

    // A missing asset throws, which fails the load like a missing shim.
    private fun readAsset(name: String): String = assetCache[name] ?: run {
        // two loads may race on the same file; both results are identical, and the first one
        // stored in the cache wins
        val read = context.assets.open(name).bufferedReader().use { it.readText() }
        // putIfAbsent returns the value already stored, so every caller gets the same string.
        assetCache.putIfAbsent(name, read) ?: read
    }

    private fun createWebView(): VpaidWebView {
        val view = VpaidWebView(context)
        view.settings.apply {
            javaScriptEnabled = true
            allowContentAccess = false
            allowFileAccess = false
            allowFileAccessFromFileURLs = false
            allowUniversalAccessFromFileURLs = false
            javaScriptCanOpenWindowsAutomatically = false
            setSupportMultipleWindows(false)
            // Autoplay is allowed while the ad runs; finish() turns this back on.
            mediaPlaybackRequiresUserGesture = false
            mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        }
        view.setBackgroundColor(Color.BLACK)
        view.isHorizontalScrollBarEnabled = false
        view.isVerticalScrollBarEnabled = false
        view.overScrollMode = View.OVER_SCROLL_NEVER
        view.setLayerType(View.LAYER_TYPE_HARDWARE, null)

        view.setOnTouchListener { _, event ->
            // a finished page swallows every touch
            if (finished) return@setOnTouchListener true
            // the time of the last tap, checked by wasTappedRecently()
            if (event.action == MotionEvent.ACTION_UP) lastTapMillis = SystemClock.uptimeMillis()
            // false leaves the touch to the WebView, so taps still reach the page.
            false
        }
        // Fires on moves too; only a size change is reported.
        view.addOnLayoutChangeListener { _, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            val widthChanged = (right - left) != (oldRight - oldLeft)
            val heightChanged = (bottom - top) != (oldBottom - oldTop)
            if (widthChanged || heightChanged) {
                runCatching {
                    // the new size is reported in dp
                    val context = view.context
                    events.onResized(
                        Utils.convertPxToDp(context, right - left),
                        Utils.convertPxToDp(context, bottom - top)
                    )
                }.onFailure { StabilityHelper.logException("[Automatically caught]", it) }
            }
        }

        view.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                // Set on every finished load and never reset; it gates taps and subframe
                // navigation.
                pageLoaded = true
            }

            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // no request counts as a main frame
                val url = request?.url?.toString()
                return handleNavigation(url, request == null || request.isForMainFrame)
            }

            override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? =
                interceptRequest(request?.url)

            override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
                if (view != null) {
                    runCatching {
                        // a view already let go needs nothing more
                        if (view === webView) {
                            // pauseMedia is false because the render process is gone and cannot
                            // run script.
                            releaseWebView(false)
                            events.onGone()
                        }
                    }.onFailure { StabilityHelper.logException("[Automatically caught]", it) }
                }
                // handled: the app process keeps running
                return true
            }
        }
        // a 1x1 poster stands in when the platform has none; null if asking for it throws
        view.webChromeClient = object : WebChromeClient() {
            override fun getDefaultVideoPoster(): Bitmap? = try {
                super.getDefaultVideoPoster() ?: Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
            } catch (t: Throwable) {
                null
            }
        }
        return view
    }

    /** Reports visibility changes of the current view to [events]. */
    private inner class VpaidWebView(context: Context) : WebView(context) {
        override fun onVisibilityChanged(changedView: View, visibility: Int) {
            super.onVisibilityChanged(changedView, visibility)
            // A released view is no longer webView, so its visibility changes are not reported.
            runCatching { if (webView === this) events.onVisibilityChanged(this, changedView) }
                .onFailure { StabilityHelper.logException("[Automatically caught]", it) }
        }
    }

    companion object {
        /**
         * How long read() waits before answering null.
         */
        const val READ_TIMEOUT_MS = 2_000L

        // the value the page answers a read with when the property is not implemented
        private const val NOT_IMPLEMENTED = -2.0

        const val MAX_MESSAGE_LENGTH = 16_384

        // the seq and the event name are read from this many leading characters
        private const val HEADER_LENGTH = 80
        /**
         * 2,048 characters.
         */
        private const val MAX_OVER_RATE_LENGTH = MAX_MESSAGE_LENGTH / 8

        const val MAX_MESSAGES_PER_SECOND = 200

        // how long the queue waits behind a missing event (see VpaidEventSequencer.skipMissingEvent)
        const val SEQUENCE_GAP_TIMEOUT_MS = 250L

        // how old a tap may be for a navigation to count as tapped
        const val TAP_WINDOW_MS = 1_000L

        private const val LOG_TAG = "VPAID"

        private const val BASE_URL = "https://bridge.example"

        // the path the page sends its messages to; intercepted, never fetched
        private const val BRIDGE_URL = "$BASE_URL/vpaid/event"

        private const val SHIM_FILE = "vpaid.js"
        private const val SESSION_CLIENT_ASSET = "renlarix/omid-session-client-v1.js"
        private const val TEMPLATE_ASSET = "renlarix/vpaid_template.html"

        /**
         * Matches only without whitespace after the colon.
         */
        private val SEQ_FIELD = Regex(""""seq":(\d+)""")
        private val EVENT_FIELD = Regex(""""event":"(\w+)"""")

        // pauses video and audio, blocks further playback, and does the same in every frame
        private val STOP_MEDIA_JS = """
            (function stopMedia(win) {
                try {
                    var stop = function (media) {
                        try { media.autoplay = false; media.pause(); } catch (e) {}
                    };
                    win.document.querySelectorAll('video,audio').forEach(stop);
                    win.document.addEventListener('play', function (e) { stop(e.target); }, true);
                    win.HTMLMediaElement.prototype.play = function () {
                        return Promise.reject(new win.DOMException('finished', 'NotAllowedError'));
                    };
                    for (var i = 0; i < win.frames.length; i++) {
                        stopMedia(win.frames[i]);
                    }
                } catch (e) {}
            })(window);
        """.trimIndent()

        /**
         * Matches e.g. {VPAID_SHIM}; only upper-case letters and underscores after VPAID_.
         */
        private val PLACEHOLDER = Regex("\\{(VPAID_[A-Z_]+)\\}")

        // decoded assets by name, shared by all pages
        @VisibleForTesting
        internal val assetCache = ConcurrentHashMap<String, String>()

        // the events [VpaidSession] acts upon; still accepted over the rate limit
        private val LIFECYCLE_EVENTS = setOf(
            "Ready", "LoadFailed", "Handshake", "HandshakeFailed", "AdLoaded", "AdStarted",
            "AdStopped", "AdSkipped",
            "AdImpression", "AdVideoStart", "AdVideoFirstQuartile", "AdVideoMidpoint",
            "AdVideoThirdQuartile", "AdVideoComplete", "AdPaused", "AdPlaying", "AdUserClose",
            "AdError",
        )

        // every event name that is delivered at all
        private val KNOWN_EVENTS = LIFECYCLE_EVENTS + setOf(
            "AdSkippableStateChange", "AdSizeChange", "AdLinearChange", "AdDurationChange",
            "AdExpandedChange",
            "AdRemainingTimeChange", "AdVolumeChange", "AdClickThru", "AdInteraction",
            "AdUserAcceptInvitation", "AdUserMinimize", "AdLog",
        )
    }
}
