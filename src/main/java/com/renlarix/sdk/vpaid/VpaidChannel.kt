/*
 * Reports whether a URL's scheme, compared case-insensitively, is http or https.
 */
package com.renlarix.sdk.vpaid

import android.net.Uri
import java.util.Locale

internal fun isHttpUrl(url: String): Boolean {
    val scheme = Uri.parse(url).scheme?.lowercase(Locale.ROOT)
    return scheme == "http" || scheme == "https"
}
