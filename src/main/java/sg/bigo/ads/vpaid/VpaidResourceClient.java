package sg.bigo.ads.vpaid;

import android.net.Uri;
import android.webkit.URLUtil;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.Locale;

import sg.bigo.ads.web.BaseWebViewClient;

/**
 * Serves the VPAID wrapper page, the wrapper script and the locally stored creative script
 * to the web view instead of loading them from the network.
 */
public abstract class VpaidResourceClient extends BaseWebViewClient {

    /**
     * Filesystem path of the creative script served as vpaid_creative.js. It is read only when
     * that resource is requested, and a fresh FileInputStream is opened on every such request. The
     * file can therefore be replaced between page loads, but it must exist when the request
     * arrives; if it does not, this client gives no local response for that request (see the
     * vpaid_creative.js case).
     */
    public final String creativePath;

    /**
     * Subclasses pass the creative script path up through this constructor. It is stored exactly
     * as given, without opening or checking the file, so any problem with the path shows up only
     * later, inside shouldInterceptRequest, when the web view asks for vpaid_creative.js.
     */
    public VpaidResourceClient(final String creativePath) {
        this.creativePath = creativePath;
    }

    /**
     * Overrides the String-URL form of the interception callback and is final, so subclasses
     * cannot change which names are served locally. Routing uses the URL scheme first and then the
     * file name alone: host, directory, query and fragment are ignored, so vpaid.js on any http(s)
     * host or path gets the same wrapper script. A non-null return becomes the resource body, and
     * anything not matched here is left to the base class.
     */
    @Override
    public final WebResourceResponse shouldInterceptRequest(final WebView view, final String url) {
        if (URLUtil.isNetworkUrl(url)) {
            final String lastSegment = "" + Uri.parse(url.toLowerCase(Locale.US)).getLastPathSegment();
            // There is no default branch: a name that matches none of the three cases leaves the
            // switch and reaches the base-class call at the end. Every case returns, so nothing
            // falls through from one case to the next. The vpaid_creative.js case can still return
            // null by itself instead of deferring to the base class.
            switch (lastSegment) {
                // The served script defines VPAIDWrapper(creative, container, slot, videoSlot),
                // whose constructor accepts the creative only if it has the eight VPAID 1.0
                // methods in checkVPAIDInterface plus some subscribe and unsubscribe function.
                // Otherwise this.creative stays unset, and every guarded pass-through, such as
                // startAd or initAd, reports a VPAIDCreativeError call instead.
                // isVPAIDCreativeReady shifts the command out of its argument only when not ready,
                // so callbackVPAIDEvent still passes a complete array on. An accepted creative
                // gets all 26 events subscribed via creative.subscribe. onAdVolumeChange mirrors
                // the creative volume onto videoSlot: 0 or less mutes it at volume 0, and 0.5
                // unmutes it at 0.5.
                case "vpaid.js":
                    return new WebResourceResponse(
                        "text/javascript",
                        "UTF-8",
                        new ByteArrayInputStream(
                            ("javascript:'use strict';\n" +
                                "var VPAIDWrapper = function(VPAIDCreative, VPAIDContainer, slot, videoSlot) {\n" +
                                "    if (!checkVPAIDInterface(VPAIDCreative)) {\n" +
                                "        console.log(\"invalid VPAIDCreative: \" + VPAIDCreative);\n" +
                                "        return\n" +
                                "    }\n" +
                                "    this.creative = VPAIDCreative;\n" +
                                "    this.VPAIDContainer = VPAIDContainer;\n" +
                                "    this.slot = slot;\n" +
                                "    this.videoSlot = videoSlot;\n" +
                                "    this.nativeCallQueue = [];\n" +
                                "    this.nativeCallInFlight = false;\n" +
                                "    this.setCallbacksForCreative();\n" +
                                "\n" +
                                "    function isFunction(str) {\n" +
                                "        return typeof str === 'function';\n" +
                                "    }\n" +
                                "\n" +
                                "    function canSubscribeToEvents(adCreative) {\n" +
                                "        return isFunction(adCreative.subscribe) || isFunction(adCreative.addEventListener) || isFunction(adCreative.on);\n" +
                                "    }\n" +
                                "\n" +
                                "    function canUnsubscribeFromEvents(adCreative) {\n" +
                                "        return isFunction(adCreative.unsubscribe) || isFunction(adCreative.removeEventListener) || isFunction(adCreative.off);\n" +
                                "    }\n" +
                                "\n" +
                                "    function checkVPAIDInterface(VPAIDCreative) {\n" +
                                "        //NOTE: skipAd is not part of the method list because it only appears in VPAID 2.0 and we support VPAID 1.0\n" +
                                "        var VPAIDInterfaceMethods = [\n" +
                                "            'handshakeVersion', 'initAd', 'startAd', 'stopAd', 'resizeAd', 'pauseAd', 'expandAd', 'collapseAd'\n" +
                                "        ];\n" +
                                "\n" +
                                "        for (var i = 0, len = VPAIDInterfaceMethods.length; i < len; i++) {\n" +
                                "            if (!VPAIDCreative || !isFunction(VPAIDCreative[VPAIDInterfaceMethods[i]])) {\n" +
                                "                return false;\n" +
                                "            }\n" +
                                "        }\n" +
                                "        return canSubscribeToEvents(VPAIDCreative) && canUnsubscribeFromEvents(VPAIDCreative);\n" +
                                "    }\n" +
                                "};\n" +
                                "\n" +
                                "VPAIDWrapper.prototype.nativeCallComplete = function(command) {\n" +
                                "    if (this.nativeCallQueue.length === 0) {\n" +
                                "        this.nativeCallInFlight = false;\n" +
                                "        return;\n" +
                                "    }\n" +
                                "\n" +
                                "    var nextCall = this.nativeCallQueue.shift();\n" +
                                "    window.location = nextCall;\n" +
                                "};\n" +
                                "\n" +
                                "VPAIDWrapper.prototype.isVPAIDCreativeReady = function(args) {\n" +
                                "    if (this.creative) {\n" +
                                "        return true;\n" +
                                "    }\n" +
                                "    if (args) {\n" +
                                "        var command = args.shift();\n" +
                                "        var msg = 'rejecting ' + command + ' because vpaid is not ready.'\n" +
                                "        console.log(msg);\n" +
                                "        this.executeNativeCall(['VPAIDCreativeError',\n" +
                                "            'command', command,\n" +
                                "            'message', msg]);\n" +
                                "    }\n" +
                                "    return false;\n" +
                                "};\n" +
                                "\n" +
                                "VPAIDWrapper.prototype.executeNativeCall = function(args) {\n" +
                                "    var command = args.shift();\n" +
                                "    var call = 'vpaid://' + command;\n" +
                                "\n" +
                                "    var key, value;\n" +
                                "    var isFirstArgument = true;\n" +
                                "\n" +
                                "    for (var i = 0; i < args.length; i += 2) {\n" +
                                "        key = args[i];\n" +
                                "        value = args[i + 1];\n" +
                                "\n" +
                                "        if (value === null) continue;\n" +
                                "\n" +
                                "        if (isFirstArgument) {\n" +
                                "            call += '?';\n" +
                                "            isFirstArgument = false;\n" +
                                "        } else {\n" +
                                "            call += '&';\n" +
                                "        }\n" +
                                "\n" +
                                "        call += encodeURIComponent(key) + '=' + encodeURIComponent(value);\n" +
                                "    }\n" +
                                "\n" +
                                "    if (this.nativeCallInFlight) {\n" +
                                "        this.nativeCallQueue.push(call);\n" +
                                "    } else {\n" +
                                "        this.nativeCallInFlight = true;\n" +
                                "        window.location = call;\n" +
                                "    }\n" +
                                "};\n" +
                                "\n" +
                                "VPAIDWrapper.prototype.callbackVPAIDEvent = function(args) {\n" +
                                "    if (this.isVPAIDCreativeReady(args)) {\n" +
                                "        this.executeNativeCall(args);\n" +
                                "    }\n" +
                                "};\n" +
                                "\n" +
                                "VPAIDWrapper.prototype.updateVPIADContainer = function(width, height) {\n" +
                                "    this.VPAIDContainer.style.width = width;\n" +
                                "    this.VPAIDContainer.style.height = height;\n" +
                                "};\n" +
                                "\n" +
                                "VPAIDWrapper.prototype.setCallbacksForCreative = function() {\n" +
                                "    var callbacks = {\n" +
                                "        AdStarted: this.onStartAd,\n" +
                                "        AdStopped: this.onStopAd,\n" +
                                "        AdSkipped: this.onSkipAd,\n" +
                                "        AdLoaded: this.onAdLoaded,\n" +
                                "        AdLinearChange: this.onAdLinearChange,\n" +
                                "        AdSizeChange: this.onAdSizeChange,\n" +
                                "        AdExpandedChange: this.onAdExpandedChange,\n" +
                                "        AdSkippableStateChange: this.onAdSkippableStateChange,\n" +
                                "        AdDurationChange: this.onAdDurationChange,\n" +
                                "        AdRemainingTimeChange: this.onAdRemainingTimeChange,\n" +
                                "        AdVolumeChange: this.onAdVolumeChange,\n" +
                                "        AdImpression: this.onAdImpression,\n" +
                                "        AdClickThru: this.onAdClickThru,\n" +
                                "        AdInteraction: this.onAdInteraction,\n" +
                                "        AdVideoStart: this.onAdVideoStart,\n" +
                                "        AdVideoFirstQuartile: this.onAdVideoFirstQuartile,\n" +
                                "        AdVideoMidpoint: this.onAdVideoMidpoint,\n" +
                                "        AdVideoThirdQuartile: this.onAdVideoThirdQuartile,\n" +
                                "        AdVideoComplete: this.onAdVideoComplete,\n" +
                                "        AdUserAcceptInvitation: this.onAdUserAcceptInvitation,\n" +
                                "        AdUserMinimize: this.onAdUserMinimize,\n" +
                                "        AdUserClose: this.onAdUserClose,\n" +
                                "        AdPaused: this.onAdPaused,\n" +
                                "        AdPlaying: this.onAdPlaying,\n" +
                                "        AdError: this.onAdError,\n" +
                                "        AdLog: this.onAdLog\n" +
                                "    };\n" +
                                "    for (var eventName in callbacks) {\n" +
                                "        this.creative.subscribe(callbacks[eventName], eventName, this);\n" +
                                "    }\n" +
                                "};\n" +
                                "\n" +
                                "/////////////////////////// receive events //////////////////////////////\n" +
                                "// Pass through for initAd - when the video player wants to call the ad\n" +
                                "VPAIDWrapper.prototype.initAd = function(width, height, viewMode, desiredBitrate, creativeData) {\n" +
                                "    if (this.isVPAIDCreativeReady(['initAd'])) {\n" +
                                "        this.updateVPIADContainer(width, height);\n" +
                                "        this.videoSlot.videoSlotCanAutoPlay = true;\n" +
                                "        this.creative.initAd(width, height, viewMode, desiredBitrate, creativeData, {\n" +
                                "            slot:this.slot,\n" +
                                "            videoSlot:this.videoSlot\n" +
                                "        });\n" +
                                "    }\n" +
                                "};\n" +
                                "\n" +
                                "VPAIDWrapper.prototype.handshakeVersion = function (version) {\n" +
                                "    if (this.isVPAIDCreativeReady(['handshakeVersion'])) {\n" +
                                "        return this.creative.handshakeVersion(version)\n" +
                                "    } else {\n" +
                                "        return \"\";\n" +
                                "    }\n" +
                                "};\n" +
                                "\n" +
                                "VPAIDWrapper.prototype.resizeAd = function(width, height, viewMode) {\n" +
                                "    if (this.isVPAIDCreativeReady(['resizeAd'])) {\n" +
                                "        this.updateVPIADContainer(width, height);\n" +
                                "        this.creative.resizeAd(width, height, viewMode);\n" +
                                "    }\n" +
                                "};\n" +
                                "\n" +
                                "VPAIDWrapper.prototype.startAd = function() {\n" +
                                "    if (this.isVPAIDCreativeReady(['startAd'])) {\n" +
                                "        this.creative.startAd();\n" +
                                "    }\n" +
                                "};\n" +
                                "\n" +
                                "VPAIDWrapper.prototype.pauseAd = function() {\n" +
                                "    if (this.isVPAIDCreativeReady(['pauseAd'])) {\n" +
                                "        this.creative.pauseAd();\n" +
                                "    }\n" +
                                "};\n" +
                                "\n" +
                                "VPAIDWrapper.prototype.resumeAd = function() {\n" +
                                "    if (this.isVPAIDCreativeReady(['resumeAd'])) {\n" +
                                "        this.creative.resumeAd();\n" +
                                "    }\n" +
                                "};\n" +
                                "\n" +
                                "VPAIDWrapper.prototype.stopAd = function() {\n" +
                                "    if (this.isVPAIDCreativeReady(['stopAd'])) {\n" +
                                "        this.creative.stopAd();\n" +
                                "    }\n" +
                                "};\n" +
                                "\n" +
                                "VPAIDWrapper.prototype.expandAd = function() {\n" +
                                "    if (this.isVPAIDCreativeReady(['expandAd'])) {\n" +
                                "        this.creative.expandAd();\n" +
                                "    }\n" +
                                "};\n" +
                                "\n" +
                                "VPAIDWrapper.prototype.collapseAd = function() {\n" +
                                "    if (this.isVPAIDCreativeReady(['collapseAd'])) {\n" +
                                "        this.creative.collapseAd();\n" +
                                "    }\n" +
                                "};\n" +
                                "\n" +
                                "VPAIDWrapper.prototype.setAdVolume = function(val) {\n" +
                                "    if (this.isVPAIDCreativeReady(['setAdVolume'])) {\n" +
                                "        this.creative.setAdVolume(val);\n" +
                                "    }\n" +
                                "};\n" +
                                "\n" +
                                "/////////////////////////// callbck events //////////////////////////////\n" +
                                "VPAIDWrapper.prototype.onAdError = function(message) {\n" +
                                "    this.callbackVPAIDEvent(['onAdError',\n" +
                                "        'message', message\n" +
                                "    ]);\n" +
                                "};\n" +
                                "\n" +
                                "VPAIDWrapper.prototype.onAdLog = function(message) {\n" +
                                "    this.callbackVPAIDEvent(['onAdLog',\n" +
                                "        'message', message\n" +
                                "    ]);\n" +
                                "};\n" +
                                "\n" +
                                "VPAIDWrapper.prototype.onAdSizeChange = function() {\n" +
                                "    this.callbackVPAIDEvent(['onAdSizeChange',\n" +
                                "        'w', this.creative.getAdWidth(),\n" +
                                "        'h', this.creative.getAdHeight()\n" +
                                "    ]);\n" +
                                "};\n" +
                                "\n" +
                                "VPAIDWrapper.prototype.onAdImpression = function() {\n" +
                                "    this.callbackVPAIDEvent(['onAdImpression']);\n" +
                                "};\n" +
                                "\n" +
                                "VPAIDWrapper.prototype.onAdVideoStart = function() {\n" +
                                "    this.callbackVPAIDEvent(['onAdVideoStart']);\n" +
                                "};\n" +
                                "\n" +
                                "VPAIDWrapper.prototype.onAdVideoFirstQuartile = function() {\n" +
                                "    this.callbackVPAIDEvent(['onAdVideoFirstQuartile']);\n" +
                                "};\n" +
                                "\n" +
                                "VPAIDWrapper.prototype.onAdVideoMidpoint = function() {\n" +
                                "    this.callbackVPAIDEvent(['onAdVideoMidpoint']);\n" +
                                "};\n" +
                                "\n" +
                                "VPAIDWrapper.prototype.onAdVideoThirdQuartile = function() {\n" +
                                "    this.callbackVPAIDEvent(['onAdVideoThirdQuartile']);\n" +
                                "};\n" +
                                "\n" +
                                "VPAIDWrapper.prototype.onAdVideoComplete = function() {\n" +
                                "    this.callbackVPAIDEvent(['onAdVideoComplete']);\n" +
                                "};\n" +
                                "\n" +
                                "VPAIDWrapper.prototype.onAdSkippableStateChange = function() {\n" +
                                "    this.callbackVPAIDEvent(['onAdSkippableStateChange',\n" +
                                "        'state', this.creative.getAdSkippableState()\n" +
                                "    ]);\n" +
                                "};\n" +
                                "\n" +
                                "VPAIDWrapper.prototype.onAdLoaded = function() {\n" +
                                "    this.callbackVPAIDEvent(['onAdLoaded']);\n" +
                                "};\n" +
                                "\n" +
                                "VPAIDWrapper.prototype.onAdPlaying = function() {\n" +
                                "    this.callbackVPAIDEvent(['onAdPlaying']);\n" +
                                "};\n" +
                                "\n" +
                                "VPAIDWrapper.prototype.onStartAd = function() {\n" +
                                "    this.callbackVPAIDEvent(['onStartAd']);\n" +
                                "};\n" +
                                "\n" +
                                "VPAIDWrapper.prototype.onStopAd = function() {\n" +
                                "    this.callbackVPAIDEvent(['onStopAd']);\n" +
                                "};\n" +
                                "\n" +
                                "VPAIDWrapper.prototype.onSkipAd = function() {\n" +
                                "    this.callbackVPAIDEvent(['onSkipAd']);\n" +
                                "};\n" +
                                "\n" +
                                "VPAIDWrapper.prototype.onAdPaused = function() {\n" +
                                "    this.callbackVPAIDEvent(['onAdPaused']);\n" +
                                "};\n" +
                                "\n" +
                                "VPAIDWrapper.prototype.onAdDurationChange = function() {\n" +
                                "    this.callbackVPAIDEvent(['onAdDurationChange',\n" +
                                "        'duration', this.creative.getAdDuration()\n" +
                                "    ]);\n" +
                                "};\n" +
                                "\n" +
                                "VPAIDWrapper.prototype.onAdRemainingTimeChange = function() {\n" +
                                "    this.callbackVPAIDEvent(['onAdRemainingTimeChange',\n" +
                                "        'remaining', this.creative.getAdRemainingTime()\n" +
                                "    ]);\n" +
                                "}\n" +
                                "\n" +
                                "VPAIDWrapper.prototype.onAdUserAcceptInvitation = function() {\n" +
                                "    this.callbackVPAIDEvent(['onAdUserAcceptInvitation']);\n" +
                                "};\n" +
                                "\n" +
                                "VPAIDWrapper.prototype.onAdUserMinimize = function() {\n" +
                                "    this.callbackVPAIDEvent(['onAdUserMinimize']);\n" +
                                "};\n" +
                                "\n" +
                                "VPAIDWrapper.prototype.onAdUserClose = function() {\n" +
                                "    this.callbackVPAIDEvent(['onAdUserClose']);\n" +
                                "};\n" +
                                "\n" +
                                "VPAIDWrapper.prototype.onAdExpandedChange = function() {\n" +
                                "    this.callbackVPAIDEvent(['onAdExpandedChange',\n" +
                                "        'expanded', this.creative.getAdExpanded()\n" +
                                "    ]);\n" +
                                "};\n" +
                                "\n" +
                                "VPAIDWrapper.prototype.onAdClickThru = function(url, id, playerHandles) {\n" +
                                "    this.callbackVPAIDEvent(['onAdClickThru',\n" +
                                "        'url', url,\n" +
                                "        'id', id,\n" +
                                "        'playerHandles', playerHandles\n" +
                                "    ]);\n" +
                                "};\n" +
                                "\n" +
                                "VPAIDWrapper.prototype.onAdInteraction = function(id) {\n" +
                                "    this.callbackVPAIDEvent(['onAdInteraction',\n" +
                                "        'id', id\n" +
                                "    ]);\n" +
                                "};\n" +
                                "\n" +
                                "VPAIDWrapper.prototype.onAdLinearChange = function() {\n" +
                                "    this.callbackVPAIDEvent(['onAdLinearChange',\n" +
                                "        'adLinear', this.creative.getAdLinear()\n" +
                                "    ]);\n" +
                                "};\n" +
                                "\n" +
                                "VPAIDWrapper.prototype.onAdVolumeChange = function() {\n" +
                                "    var volume = this.creative.getAdVolume();\n" +
                                "    if (volume <= 0) {\n" +
                                "        console.log(\"muted\");\n" +
                                "        this.videoSlot.muted = true;\n" +
                                "        this.videoSlot.volume = 0;\n" +
                                "    } else {\n" +
                                "        console.log(\"unmuted\");\n" +
                                "        this.videoSlot.muted = false;\n" +
                                "        this.videoSlot.volume = volume;\n" +
                                "    }\n" +
                                "    this.callbackVPAIDEvent(['onAdVolumeChange',\n" +
                                "        'volume', volume\n" +
                                "    ]);\n" +
                                "};\n" +
                                "\n" +
                                "/////////////////////////// getter events //////////////////////////////\n" +
                                "VPAIDWrapper.prototype.getAdVolume = function() {\n" +
                                "    var volume = this.creative.getAdVolume();\n" +
                                "    return volume;\n" +
                                "};\n" +
                                "\n" +
                                "VPAIDWrapper.prototype.getAdLinear = function() {\n" +
                                "    var adLinear = this.creative.getAdLinear();\n" +
                                "    return adLinear;\n" +
                                "};\n" +
                                "\n" +
                                "VPAIDWrapper.prototype.getAdExpanded = function() {\n" +
                                "    var expanded = this.creative.getAdExpanded();\n" +
                                "    return expanded;\n" +
                                "};\n" +
                                "\n" +
                                "VPAIDWrapper.prototype.getAdSkippableState = function() {\n" +
                                "    var state = this.creative.getAdSkippableState();\n" +
                                "    return state;\n" +
                                "};\n" +
                                "\n" +
                                "VPAIDWrapper.prototype.getAdRemainingTime = function() {\n" +
                                "    var remaining = this.creative.getAdRemainingTime();\n" +
                                "    return remaining;\n" +
                                "};\n" +
                                "\n" +
                                "VPAIDWrapper.prototype.getAdWidth = function() {\n" +
                                "    var adWidth = this.creative.getAdWidth();\n" +
                                "    return adWidth;\n" +
                                "};\n" +
                                "\n" +
                                "VPAIDWrapper.prototype.getAdHeight = function() {\n" +
                                "    var adHeight = this.creative.getAdHeight();\n" +
                                "    return adHeight;\n" +
                                "};\n" +
                                "\n" +
                                "VPAIDWrapper.prototype.getAdDuration = function() {\n" +
                                "    var duration = this.creative.getAdDuration();\n" +
                                "    return duration;\n" +
                                "};\n" +
                                "\n" +
                                "VPAIDWrapper.prototype.getAdCompanions = function() {\n" +
                                "    return this.creative.getAdCompanions();\n" +
                                "};\n" +
                                "\n" +
                                "VPAIDWrapper.prototype.getAdIcons = function() {\n" +
                                "    return this.creative.getAdIcons();\n" +
                                "};")
                                .getBytes())
                    );

                // Streams the creative script straight from disk under the same name that the
                // iframe page's script tag requests. Unlike the other two cases, whose bodies are
                // fixed in code, this body is whatever file sits at creativePath when the request
                // arrives, and it is labelled text/javascript in UTF-8 regardless of its contents.
                case "vpaid_creative.js":
                    // Starts as null so that a file that is missing, is a directory or cannot be
                    // opened leads to a null return. For this callback, null tells the web view to
                    // load the URL itself, so the request then goes out to the network. The base
                    // class is not consulted in that case.
                    WebResourceResponse resourceResponse = null;
                    // The try covers only opening the file. The stream is read later, when the web
                    // view consumes the response, so a read error after this point is not caught
                    // here.
                    try {
                        resourceResponse = new WebResourceResponse(
                            "text/javascript",
                            "UTF-8",
                            new FileInputStream(creativePath)
                        );
                    } catch (FileNotFoundException ignore) {
                    }
                    // Because this return sits inside the case, a null result does not continue
                    // into the vpaid_iframe.html case or reach the base-class call below.
                    return resourceResponse;

                // Serves a minimal HTML host page whose body and slot div fill the viewport (100vw
                // by 100vh, with no margin, padding or border), so the creative can render at full
                // size. The script tag comes before the div, so while vpaid_creative.js runs
                // during parsing, the slot element does not exist yet. Creative code that needs
                // the slot has to find it after parsing has finished.
                case "vpaid_iframe.html":
                    return new WebResourceResponse(
                        "text/html",
                        "UTF-8",
                        new ByteArrayInputStream(
                            ("<!DOCTYPE html>\n" +
                                "<html lang=\"en\">\n" +
                                "<head>\n" +
                                "    <meta charset=\"UTF-8\">\n" +
                                "    <title></title>\n" +
                                "</head>\n" +
                                "<body style=\"width: 100%; height: 100%;\">\n" +
                                "<script src=\"vpaid_creative.js\" type=\"text/javascript\"></script>\n" +
                                "<div id=\"slot\"\n" +
                                "     style=\"width: 100vw; height: 100vh; margin: 0px; padding: 0px; border: none;\"></div>\n" +
                                "</body>\n" +
                                "</html>")
                                .getBytes()
                        )
                    );
            }
        }
        // Reached for non-http(s) URLs and for network URLs whose last segment matches none of the
        // three names. The base class decides whether to intercept these.
        return super.shouldInterceptRequest(view, url);
    }
}
