/*
 * Wraps an OMID native ad session. Verification scripts are collected through
 * registerVerificationScript, and initAdSession builds the session from them, together with ad
 * events and media events. Later signals depend on that setup. finishAdSession drops the scripts
 * and then delegates to the base class, which owns adSession, adEvents, mediaEvents and
 * adLoadedSent.
 */
package com.renlarix.sdk.omid

import android.content.Context
import android.view.View
import com.iab.omid.library.mobilefuse.adsession.AdEvents
import com.iab.omid.library.mobilefuse.adsession.media.MediaEvents
import com.renlarix.sdk.StabilityHelper

class NativeOmidBridgeImpl : BaseOmidBridgeImpl(), NativeOmidBridge {
    private val verificationScripts: VerificationScriptRegistry =
        VerificationScriptRegistry(this, LOG_TAG)

    override val hasVerificationScripts: Boolean
        get() = !verificationScripts.isEmpty()

    override fun registerVerificationScript(
        vendorKey: String?,
        scriptUrl: String,
        verificationParams: String?
    ) {
        verificationScripts.register(vendorKey, scriptUrl, verificationParams)
    }

    override fun initAdSession(context: Context, rootContainerView: View) {
        // Repeated calls do nothing once a session exists.
        if (adSession != null) {
            // Already initialized
            return
        }
        // With no scripts there is no session. adEvents then stays null, so signalAdLoadedEvent
        // returns without doing anything.
        if (verificationScripts.isEmpty()) {
            logDebug("no verification resources, skipping session")
            return
        }

        logDebug("initSession")

        val verificationScriptResources = verificationScripts.getVerificationScripts()

        val adSession =
            OmidService.getNativeAdSession(context, rootContainerView, verificationScriptResources, null)

        // When no session is returned, no fields are set, so a later initAdSession call can try
        // again.
        if (adSession == null) {
            return
        }

        this.adSession = adSession
        adEvents = AdEvents.createAdEvents(adSession)
        // If media events fail to be created, the error is logged and mediaEvents is left null,
        // while adEvents stays usable.
        mediaEvents = try {
            MediaEvents.createMediaEvents(adSession)
        } catch (e: Throwable) {
            StabilityHelper.logException("[Automatically caught]", e)
            null
        }
    }

    override fun signalAdLoadedEvent() {
        val adEvents = adEvents ?: return
        // The loaded event is sent at most once per session.
        if (adLoadedSent) {
            return
        }
        adLoadedSent = true
        logDebug("loaded")
        adEvents.loaded()
    }

    override fun finishAdSession() {
        // Clearing the scripts makes hasVerificationScripts false. A new session therefore needs
        // the scripts to be registered again.
        verificationScripts.clear()
        super.finishAdSession()
    }

    override fun getLogTagName(): String = LOG_TAG

    private companion object {
        const val LOG_TAG = "omid:native"
    }
}
