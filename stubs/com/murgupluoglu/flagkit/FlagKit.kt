// Stand-in for FlagKit (com.murgupluoglu.flagkit), a library of country flag drawables that no
// registry serves here: a country code gives the app's placeholder drawable flag_<code> (one plain
// colour per country of the seed players), and 0 for a code that has none.
package com.murgupluoglu.flagkit

import android.content.Context

object FlagKit {
    fun getResId(context: Context, countryCode: String): Int =
        context.resources.getIdentifier("flag_" + countryCode.lowercase(), "drawable", context.packageName)
}
