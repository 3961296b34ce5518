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
                    "last_interstitial_show_time INTEGER NOT NULL, last_exit_time INTEGER NOT NULL)"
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
        player.put("last_exit_time", 0L)
        db.insert(PLAYER_TABLE, null, player)
        db.execSQL(
            "CREATE TABLE $BUSINESS_TABLE (id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "business_number INTEGER NOT NULL, title TEXT NOT NULL, capitalization REAL NOT NULL, " +
                    "profit REAL NOT NULL, all_time_earnings REAL NOT NULL)"
        )
        db.execSQL(
            "CREATE TABLE $BUSINESS_VALUES_TABLE (business_id INTEGER NOT NULL, name TEXT NOT NULL, " +
                    "value TEXT, PRIMARY KEY (business_id, name))"
        )
        createFootballTables(db)
        createItCompanyTables(db)
        createCarDealershipTables(db)
        createCryptofarmTables(db)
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

    // region businesses: one row each in the businesses table, with what else a type keeps as
    // named values in business_values

    /** Saves a newly opened business and returns its id. */
    fun addBusiness(business: Business): Int {
        val values = ContentValues()
        values.put("business_number", business.businessNumber)
        values.put("title", business.title)
        values.put("capitalization", business.capitalization)
        values.put("profit", business.profit.value ?: 0.0)
        values.put("all_time_earnings", business.allTimeEarnings)
        return writableDatabase.insert(BUSINESS_TABLE, null, values).toInt()
    }

    /** Sets a column of the business's row: title, capitalization, profit or all_time_earnings. */
    fun setBusinessColumn(id: Int, column: String, value: Any) {
        val values = ContentValues()
        values.put(column, value.toString())
        writableDatabase.update(BUSINESS_TABLE, values, "id = ?", arrayOf(id.toString()))
    }

    /** Keeps a named value of the business (a stage, a time left, a flag...). */
    fun setBusinessValue(id: Int, name: String, value: Any?) {
        val values = ContentValues()
        values.put("business_id", id)
        values.put("name", name)
        values.put("value", value?.toString())
        writableDatabase.insertWithOnConflict(BUSINESS_VALUES_TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE)
    }

    /** The named values kept for the business. */
    fun getBusinessValues(id: Int): Map<String, String?> {
        val result = HashMap<String, String?>()
        readableDatabase.query(
            BUSINESS_VALUES_TABLE, arrayOf("name", "value"), "business_id = ?", arrayOf(id.toString()),
            null, null, null
        ).use { cursor ->
            while (cursor.moveToNext()) result[cursor.getString(0)] = cursor.getString(1)
        }
        return result
    }

    fun deleteBusiness(id: Int, businessNumber: Int) {
        writableDatabase.delete(BUSINESS_TABLE, "id = ?", arrayOf(id.toString()))
        writableDatabase.delete(BUSINESS_VALUES_TABLE, "business_id = ?", arrayOf(id.toString()))
        deleteFootballData(id, businessNumber)
        deleteItCompanyData(id, businessNumber)
        deleteCarDealershipData(id, businessNumber)
        deleteCryptofarmData(id, businessNumber)
    }

    fun setBusinessTitle(id: Int, businessNumber: Int, title: String) = setBusinessColumn(id, "title", title)

    /** Saves what every business keeps in its row. */
    fun saveBusiness(business: Business) {
        val values = ContentValues()
        values.put("title", business.title)
        values.put("capitalization", business.capitalization)
        values.put("profit", business.profit.value ?: 0.0)
        values.put("all_time_earnings", business.allTimeEarnings)
        writableDatabase.update(BUSINESS_TABLE, values, "id = ?", arrayOf(business.id.toString()))
    }

    /** The owned businesses, in the order they were opened, each with its saved state. */
    fun getOwnedBusinesses(): ArrayList<Business> {
        val result = ArrayList<Business>()
        readableDatabase.query(
            BUSINESS_TABLE, arrayOf("id", "business_number", "title", "capitalization", "profit", "all_time_earnings"),
            null, null, null, null, "id"
        ).use { cursor ->
            while (cursor.moveToNext()) {
                val id = cursor.getInt(0)
                val business = loadBusiness(cursor.getInt(1), id, getBusinessValues(id)) ?: continue
                business.id = id
                business.title = cursor.getString(2)
                business.capitalization = cursor.getDouble(3)
                business.profit.value = cursor.getDouble(4)
                business.allTimeEarnings = cursor.getDouble(5)
                result.add(business)
            }
        }
        return result
    }

    /** Builds a business of the given number from its named values. */
    private fun loadBusiness(number: Int, id: Int, values: Map<String, String?>): Business? = when (number) {
        // shops, factories, taxi, transportation, building company, bank

        // clothing brand, space agency, holding company, oil and gas company

        // football club

        // IT company

        // cryptofarm

        // car dealership

        else -> null
    }

    // endregion businesses

    // region football club (business number 9)

    private fun createFootballTables(db: SQLiteDatabase) {}

    private fun deleteFootballData(id: Int, businessNumber: Int) {}

    // endregion football club

    // region IT company (business number 10)

    private fun createItCompanyTables(db: SQLiteDatabase) {}

    private fun deleteItCompanyData(id: Int, businessNumber: Int) {}

    // endregion IT company

    // region car dealership (business number 13)

    private fun createCarDealershipTables(db: SQLiteDatabase) {}

    private fun deleteCarDealershipData(id: Int, businessNumber: Int) {}

    // endregion car dealership

    // region cryptofarm (business number 11) and cryptocurrencies

    private fun createCryptofarmTables(db: SQLiteDatabase) {}

    private fun deleteCryptofarmData(id: Int, businessNumber: Int) {}

    // endregion cryptofarm

    val lastExitTime: Long get() = getPlayerValue("last_exit_time").toLong()
    fun setLastExitTime(time: Long) = setPlayerValue("last_exit_time", time)

    companion object {
        const val DATABASE_NAME = "business_simulator.db"
        const val DATABASE_VERSION = 1
        private const val PLAYER_TABLE = "player"
        private const val PLAYER_ID = 1
        private const val BUSINESS_TABLE = "businesses"
        private const val BUSINESS_VALUES_TABLE = "business_values"
    }
}
