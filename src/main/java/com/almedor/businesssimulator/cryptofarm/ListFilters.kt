/*
 * Integer codes for sort orders and for choosing a cryptocurrency. The two sets share the values 0
 * to 2, so what a code means depends on where it is read.
 */
package com.almedor.businesssimulator.cryptofarm

object ListFilters {
    const val LOWEST_PRICE          = 0
    const val HIGHEST_PRICE         = 1
    const val BTC                   = 0
    const val ETH                   = 1
    const val RVN                   = 2
    const val LOWEST_HASHRATE       = 2
    const val HIGHEST_HASHRATE      = 3
    const val LOWEST_WEAR           = 4
    const val HIGHEST_WEAR          = 5
    const val LOWEST_POWER          = 6
    const val HIGHEST_POWER         = 7
    const val LOWEST_OCCUPANCY      = 8
    const val HIGHEST_OCCUPANCY     = 9
    /**
     * Default mode of GpuAdapter.
     */
    const val NO_FILTER             = -1

}
