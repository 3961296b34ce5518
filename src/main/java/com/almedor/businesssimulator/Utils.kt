/*
 * Formats money, coin amounts and hash rates with two or eight decimals in Locale.US, so the
 * decimal separator is always a dot whatever the device locale. The compressed formats share
 * scale, which steps values down by thousands and picks the matching suffix. A separate helper
 * builds random full names.
 */
package com.almedor.businesssimulator

import java.util.Locale
import kotlin.math.abs

object Utils {
    /**
     * A suffix's index is the number of divisions by 1000. Since Qi is last, 2.5e21 stays in Qi
     * and prints as "$2500.00Qi".
     */
    private val moneySuffixes = listOf("", "K", "M", "B", "T", "Qa", "Qi")
    /**
     * The first unit is MH/s, so inputs are in MH/s. Beyond EH/s the number simply grows.
     */
    private val hashSuffixes = listOf("MH/s", "GH/s", "TH/s", "PH/s", "EH/s")
    private val firstNames = listOf(
        "James", "Mary", "Robert", "Linda", "Michael", "Anna", "David", "Olga", "Ivan", "Maria",
        "Daniel", "Sofia", "Paul", "Elena", "Mark", "Laura"
    )
    private val lastNames = listOf(
        "Smith", "Johnson", "Brown", "Miller", "Garcia", "Petrov", "Ivanova", "Wilson", "Moore",
        "Taylor", "Clark", "Lopez", "Novak", "Fischer"
    )

    /** A sum of money with a thousands suffix: 950 gives "$950.00", 1_250_000 gives "$1.25M". */
    fun convertMoneyToText(money: Double): String {
        val (value, suffix) = scale(money, moneySuffixes)
        return String.format(Locale.US, "$%.2f%s", value, suffix)
    }

    /** A coin amount with a thousands suffix: 1500.0 BTC gives "1.50K BTC". */
    fun cryptoCountToCompressedText(count: Double, shortTitle: String): String {
        val (value, suffix) = scale(count, moneySuffixes)
        return String.format(Locale.US, "%.2f%s %s", value, suffix, shortTitle)
    }

    /** A coin amount in full, down to the smallest unit: 0.000125 BTC gives "0.00012500 BTC". */
    fun cryptoCountToString(count: Double, shortTitle: String): String =
        String.format(Locale.US, "%.8f %s", count, shortTitle)

    /** A hash rate, given in MH/s, with its unit: 2500.0 gives "2.50 GH/s". */
    fun hashPowerToText(hashPower: Double): String {
        val (value, suffix) = scale(hashPower, hashSuffixes)
        return String.format(Locale.US, "%.2f %s", value, suffix)
    }

    /** Divides by 1000 while the value has four or more whole digits and a larger unit is left. */
    private fun scale(amount: Double, suffixes: List<String>): Pair<Double, String> {
        var value = amount
        var step = 0
        // abs scales negatives as well: −1,500 gives −1.5 with K.
        while (abs(value) >= 1000 && step < suffixes.lastIndex) {
            value /= 1000
            step++
        }
        return value to suffixes[step]
    }

    /** As many random full names as asked for. */
    fun getRandomName(amount: Int): List<String> =
        List(amount) { "${firstNames.random()} ${lastNames.random()}" }
}
