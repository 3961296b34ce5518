/*
 * Holds four distinct integer codes, 3 to 6, for cryptocurrency filters.
 */
package com.almedor.businesssimulator.cryptocurrency

object CryptoFilters {
    const val CHEAP = 3
    const val EXPENSIVE = 4
    const val HIGH_CAPITALIZATION = 5
    const val LOW_CAPITALIZATION = 6
}
