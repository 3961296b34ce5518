/*
 * Shared crypto farm constants: device types, GPU status codes, mining mode indices and per-coin
 * hash divisors.
 */
package com.almedor.businesssimulator.cryptofarm

object CryptofarmParams {

    const val NO_OWNER = -1

    const val ASIC_SLOT_USAGE = 10

    const val KWH_COST = 52.44

    const val GPU = 0
    const val ASIC = 1

    const val GPU_FOR_SALE = 1
    const val GPU_WORKING = 2
    const val GPU_WAREHOUSE = 3

    const val BTC_MODE = 0
    const val ETH_MODE = 1
    const val RVN_MODE = 2

    const val BTC_HASH = 9.3e12
    const val ETH_HASH = 9.32e6
    const val RVN_HASH = 121.0

    /**
     * Indexed by the *_MODE values, so the order must stay BTC, ETH, RVN.
     */
    val CRYPTO_HASHES = arrayListOf(BTC_HASH, ETH_HASH, RVN_HASH)

}
