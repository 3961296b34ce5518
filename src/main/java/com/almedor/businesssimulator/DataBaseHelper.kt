package com.almedor.businesssimulator

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * The saved game. The player's own state is one row of the player table.
 */
class DataBaseHelper(val context: Context) :
    SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE $PLAYER_TABLE (id INTEGER PRIMARY KEY, " +
                    "balance REAL NOT NULL, clicker_level INTEGER NOT NULL, " +
                    "pay_per_click REAL NOT NULL, clicker_to_level_up REAL NOT NULL, " +
                    "earned_in_clicker REAL NOT NULL, interstitial_show_number INTEGER NOT NULL, " +
                    "last_interstitial_show_time INTEGER NOT NULL)"
        )
        val player = ContentValues()
        player.put("id", PLAYER_ID)
        player.put("balance", 0.0)
        player.put("clicker_level", 1)
        player.put("pay_per_click", ClickerParams.BASE_CLICK_PAY)
        player.put("clicker_to_level_up", ClickerParams.BASE_CLICK_PAY * ClickerParams.CLICKS_TO_LEVEL_UP)
        player.put("earned_in_clicker", 0.0)
        player.put("interstitial_show_number", 0)
        player.put("last_interstitial_show_time", -1L)
        db.insert(PLAYER_TABLE, null, player)
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    private fun getPlayerValue(column: String): Double =
        readableDatabase.query(
            PLAYER_TABLE, arrayOf(column), "id = ?", arrayOf(PLAYER_ID.toString()),
            null, null, null
        ).use { cursor ->
            cursor.moveToFirst()
            cursor.getDouble(0)
        }

    private fun setPlayerValue(column: String, value: Number) {
        val values = ContentValues()
        values.put(column, value.toString())
        writableDatabase.update(PLAYER_TABLE, values, "id = ?", arrayOf(PLAYER_ID.toString()))
    }

    val balance: Double get() = getPlayerValue("balance")
    fun setBalance(balance: Double) = setPlayerValue("balance", balance)

    val clickerLevel: Int get() = getPlayerValue("clicker_level").toInt()
    fun setClickerLevel(level: Int) = setPlayerValue("clicker_level", level)

    val payPerClick: Double get() = getPlayerValue("pay_per_click")
    fun setPayPerClick(payPerClick: Double) = setPlayerValue("pay_per_click", payPerClick)

    val clickerToLevelUp: Double get() = getPlayerValue("clicker_to_level_up")
    fun setClickerToLevelUp(toLevelUp: Double) = setPlayerValue("clicker_to_level_up", toLevelUp)

    val earnedInClicker: Double get() = getPlayerValue("earned_in_clicker")
    fun setEarnedInClicker(earned: Double) = setPlayerValue("earned_in_clicker", earned)

    val interstitialShowNumber: Int get() = getPlayerValue("interstitial_show_number").toInt()
    fun setInterstitialShowNumber(number: Int) = setPlayerValue("interstitial_show_number", number)

    val lastInterstitialShowTime: Long get() = getPlayerValue("last_interstitial_show_time").toLong()
    fun setLastInterstitialShowTime(time: Long) = setPlayerValue("last_interstitial_show_time", time)

    companion object {
        const val DATABASE_NAME = "business_simulator.db"
        const val DATABASE_VERSION = 1
        private const val PLAYER_TABLE = "player"
        private const val PLAYER_ID = 1
    }
}
