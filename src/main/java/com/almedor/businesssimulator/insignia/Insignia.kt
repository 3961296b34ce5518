/*
 * Models one achievement badge and decides, from a PlayerModel, whether its condition may be shown
 * and whether it may be awarded, with the numeric code choosing the rule in both checks. Wealth
 * thresholds go through getFortune, while code 1 also needs a key built by generateMonopolyKey
 * that parseKey accepts only within 90 seconds of its creation.
 */
package com.almedor.businesssimulator.insignia

import com.almedor.businesssimulator.PlayerModel

class Insignia(
    val id: Int,
    val code: Int,
    val title: String,
    val description: ArrayList<String>,
    val imageId: Int,
    var isOwned: Boolean,
    var slot: Int
    ) {
    /**
     * Delegates to isOwned; the JVM setter is renamed because both properties would otherwise
     * compile to a setter named setOwned.
     */
    @set:JvmName("setOwnedAlias") var owned by ::isOwned

    private fun getFortune(playerModel: PlayerModel): Double {
        // Adds business capitalization, held stock lots at current price, real estate, money spent
        // on cars, aircraft and boats, collection and island sums, held crypto lots, NFTs priced
        // in their payment coin, and the cash balance; single throws unless each NFT's paymentType
        // matches exactly one cryptocurrency shortTitle.
        return (playerModel.ownedBusinesses.value?.sumOf { it.capitalization } ?: 0.0) +
                (playerModel.ownedStockList.value?.sumOf { it.soldLotsCount * it.currentPrice } ?: 0.0) +
                (playerModel.ownedRealEstate.value?.sumOf { it.marketValue } ?: 0.0) +
                (playerModel.ownedCarList.sumOf { it.moneySpentOnIt } +
                        playerModel.ownedAircraftList.sumOf { it.moneySpentOnIt } +
                        playerModel.ownedBoatsList.sumOf { it.moneySpentOnIt }) +
                (playerModel.dataBaseHelper.ownedCollectionItemsSum + playerModel.dataBaseHelper.ownedIslandsSum) +
                (playerModel.cryptocurrencies.sumOf { it.soldLotsCount * it.currentPrice } +
                        playerModel.dataBaseHelper.getNft("", 1).sumOf { nft ->
                            nft.price * playerModel.cryptocurrencies.single { it.shortTitle == nft.paymentType }.currentPrice }) +
                playerModel.balance.value!!
    }

    fun getGapString(length: Int): String {
        // Each character is drawn from the 62 letters and digits.
        fun newRandomStringElement() =
            (('A'..'Z') + ('a'..'z') + ('0'..'9')).random()

        val randomWordCode = mutableListOf<Char>()
        repeat(length) {
            randomWordCode.add(
                newRandomStringElement()
            )
        }

        return randomWordCode.joinToString("")
    }

    fun generateMonopolyKey(): String {
        val gapString8 = getGapString(8)
        val gapString6 = getGapString(6)
        // Layout is 6 random characters, the marker word, 8 random characters, then the current
        // epoch milliseconds, which parseKey reads back by these fixed offsets.
        return gapString6 + "monopoly" + gapString8 + System.currentTimeMillis()
    }

    fun isCodeNeeded() = code == 1

    private fun parseKey(key: String): Boolean {
        return try {
            // The marker starts at offset 6 and the timestamp at offset 22 (6 + 8 + 8).
            val word = key.substring(6, 6 + "monopoly".length)
            val time = key.substring(6 + "monopoly".length + 8)
            val timeInMs = time.toLong()
            // A key made at 1000000 and checked at 1090000 gives dt 90000 and still passes; one
            // more millisecond fails.
            val dt = System.currentTimeMillis() - timeInMs
            if (word == "monopoly" && dt <= 90000L) return true
            else false
        } catch (e: Exception) {
            // A key too short for the offsets or with a non-numeric tail lands here.
            false
        }
    }

    fun isAllowedToShowCondition(playerModel: PlayerModel): Boolean {
        // Code 0 needs a balance of at least 3e13 and code 2 business earnings of at least 5e11;
        // every other code is always shown.
        when(code) {
            0 -> {
                if (playerModel.balance.value!! >= 30000000000000) return true
            }
            2 -> {
                if (playerModel.earnedInBusiness >= 500000000000) return true
            }
            else -> return true
        }
        return false
    }

    fun isAvailableToReceive(playerModel: PlayerModel, key: String = ""): Boolean {
        when (code) {
            0 -> {
                // Unlike the other branches, fortune counts every asset, not just the balance.
                return getFortune(playerModel) >= 5000000000000000
            }
            1 -> {
                // Counts type-8 businesses earning at least 8.7e9 and type-12 ones earning at
                // least 1.2e10; ten of the first or five of the second satisfy the business part.
                var tloYes = 0
                var empYes = 0
                playerModel.ownedBusinesses.value!!.forEach {
                    if (it.businessNumber == 8) {
                        if (it.profit.value!! >= 8700000000){
                            tloYes++
                        }
                    }
                    if (it.businessNumber == 12) {
                        if (it.profit.value!! >= 12000000000){
                            empYes++
                        }
                    }
                }
                val fortuneYes = (getFortune(playerModel) >= 500000000000000)
                val businessCondition = tloYes >= 10 || empYes >= 5
                val codeQualityCondition = parseKey(key)
                return fortuneYes && businessCondition && codeQualityCondition
            }
            2 -> {
                return playerModel.earnedInBusiness > 100000000000000
            }
            3 -> {
                // True only when every stock market lot is fully sold and at least one type-8
                // business is owned.
                return !(playerModel.stockMarketLots.map {
                    it.lotsCount != it.soldLotsCount
                }.any {
                    it
                }) and (playerModel.ownedBusinesses.value!!.count { it.businessNumber == 8 } > 0)
            }
            4 -> {
                return getFortune(playerModel) >= 1000000
            }
        }
        // Reached for any code without a rule.
        return false
    }
}
