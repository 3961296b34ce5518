/*
 * Holds one card's fixed figures together with its owned state: id, wear, working flag and stand.
 * It answers per-mode queries for hash rate, icon and slot use by the same mode index the farm and
 * stands use. The two extension properties let the screens read slot use as properties.
 */
package com.almedor.businesssimulator.cryptofarm

import androidx.lifecycle.MutableLiveData
import com.almedor.businesssimulator.R

/**
 * A mining card (type CryptofarmParams.GPU) or an ASIC, as sold in the shop or owned by a farm.
 * Hash rates are in MH/s, the units of CryptofarmParams.CRYPTO_HASHES; energy consumption is in
 * watts. status is one of GPU_FOR_SALE, GPU_WORKING and GPU_WAREHOUSE.
 */
class Gpu(
    val title: String,
    val price: Double,
    val energyConsumption: Long,
    val type: Int,
    val btcHashpower: Double,
    val ethHashpower: Double,
    val rvnHashpower: Double,
    val imageId: Int,
    val imageName: String,
    val status: Int
) {
    /**
     * -1 until addGpu stores the card and gets its database id.
     */
    var id = -1
    /**
     * A fraction of the price; example: price 500 with wear 0.2 gives currentPrice 400.
     */
    var wear = 0.0
    val isWorking by lazy { MutableLiveData(false) }
    var ownerCryptostand: Cryptostand? = null

    /** Indexed by the mode constants, like CryptofarmParams.CRYPTO_HASHES. */
    val hashPowers = arrayListOf(btcHashpower, ethHashpower, rvnHashpower)

    /** What the card sells for: its price less its wear. */
    val currentPrice: Double get() = price * (1 - wear)

    /** 0.0 for -1 (no mode chosen). */
    fun getHashPower(mode: Int) = hashPowers.getOrElse(mode) { 0.0 }

    /** The coin's logo for dark backgrounds; 0 for -1 (no mode chosen). */
    fun getLightIconId(mode: Int) = when (mode) {
        CryptofarmParams.BTC_MODE -> R.drawable.crypto_bitcoin_light
        CryptofarmParams.ETH_MODE -> R.drawable.crypto_ethereum_light
        CryptofarmParams.RVN_MODE -> R.drawable.crypto_ravencoin_light
        else -> 0
    }

    /**
     * Every card that is not an ASIC takes a single slot.
     */
    fun getSlotUsage() = if (type == CryptofarmParams.ASIC) CryptofarmParams.ASIC_SLOT_USAGE else 1
}

/** Slots taken, read as a property by the screens. */
val Gpu.slotUsage get() = getSlotUsage()

/** The slots of the stand's cards, read as a property by the screens. */
val Cryptostand.slotUsage get() = getSlotUsage()
