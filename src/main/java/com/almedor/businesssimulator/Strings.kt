/*
 * Keeps the application's Resources once init has run and formats strings from them by id. Calling
 * get before init throws, because resources is lateinit.
 */
package com.almedor.businesssimulator

import android.content.Context
import android.content.res.Resources

/**
 * The app's string resources, reachable from models that hold no context.
 */
object Strings {
    private lateinit var resources: Resources

    fun init(context: Context) {
        // Uses the application context, so no activity is kept alive by this object.
        resources = context.applicationContext.resources
    }

    operator fun get(id: Int, vararg args: Any?): String =
        if (args.isEmpty()) resources.getString(id) else resources.getString(id, *args)
}
