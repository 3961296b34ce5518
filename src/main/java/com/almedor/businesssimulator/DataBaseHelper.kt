package com.almedor.businesssimulator

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.almedor.businesssimulator.cryptocurrency.Cryptocurrency
import com.almedor.businesssimulator.cryptofarm.BusinessCryptofarm
import com.almedor.businesssimulator.cryptofarm.CryptofarmParams
import com.almedor.businesssimulator.cryptofarm.Cryptostand
import com.almedor.businesssimulator.cryptofarm.Gpu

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
        BusinessConstants.CRYPTOFARM_NUMBER -> loadCryptofarm(id, values)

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

    /**
     * The coins of the market, the farms' stands and the cards: the shop's (seeded, status
     * GPU_FOR_SALE, farm_id NO_OWNER) and the farms' own (working in a stand or in the warehouse,
     * then owner_stand_id is NO_OWNER). A farm's wallet and auto sell flag are its named values.
     */
    private val cryptocurrencyTable = "cryptocurrencies"
    private val cryptostandTable = "cryptostands"
    private val gpuTable = "gpus"

    private fun createCryptofarmTables(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE $cryptocurrencyTable (id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT NOT NULL, " +
                    "short_title TEXT NOT NULL, lots_count REAL NOT NULL, declared_price REAL NOT NULL, " +
                    "volatility REAL NOT NULL, image_name TEXT NOT NULL, sold_lots_count REAL NOT NULL DEFAULT 0, " +
                    "money_spent_on_it REAL NOT NULL DEFAULT 0)"
        )
        for (row in listOf(
            arrayOf("Bitcoin", "BTC", 2.1e7, 30000.0, 20.0, "crypto_bitcoin"),
            arrayOf("Ethereum", "ETH", 1.2e8, 1800.0, 25.0, "crypto_ethereum"),
            arrayOf("Ravencoin", "RVN", 2.1e10, 0.03, 40.0, "crypto_ravencoin"),
        )) {
            val values = ContentValues()
            values.put("title", row[0] as String)
            values.put("short_title", row[1] as String)
            values.put("lots_count", row[2] as Double)
            values.put("declared_price", row[3] as Double)
            values.put("volatility", row[4] as Double)
            values.put("image_name", row[5] as String)
            db.insert(cryptocurrencyTable, null, values)
        }
        db.execSQL(
            "CREATE TABLE $cryptostandTable (id INTEGER PRIMARY KEY AUTOINCREMENT, farm_id INTEGER NOT NULL, " +
                    "type INTEGER NOT NULL, is_working INTEGER NOT NULL, launch_time_left INTEGER NOT NULL, " +
                    "mode INTEGER NOT NULL)"
        )
        db.execSQL(
            "CREATE TABLE $gpuTable (id INTEGER PRIMARY KEY AUTOINCREMENT, farm_id INTEGER NOT NULL, " +
                    "owner_stand_id INTEGER NOT NULL, status INTEGER NOT NULL, title TEXT NOT NULL, price REAL NOT NULL, " +
                    "energy_consumption INTEGER NOT NULL, type INTEGER NOT NULL, btc_hashpower REAL NOT NULL, " +
                    "eth_hashpower REAL NOT NULL, rvn_hashpower REAL NOT NULL, image_name TEXT NOT NULL)"
        )
        for (gpu in listOf(
            Gpu("GeForce GTX 1060", 250.0, 120, CryptofarmParams.GPU, 1.2e6, 22.0, 13.0, 0, "gpu_card", CryptofarmParams.GPU_FOR_SALE),
            Gpu("Radeon RX 580", 220.0, 150, CryptofarmParams.GPU, 1.0e6, 30.0, 11.0, 0, "gpu_card", CryptofarmParams.GPU_FOR_SALE),
            Gpu("Antminer S9", 2500.0, 1300, CryptofarmParams.ASIC, 1.4e7, 0.0, 0.0, 0, "asic_miner", CryptofarmParams.GPU_FOR_SALE),
        )) insertGpu(db, CryptofarmParams.NO_OWNER, CryptofarmParams.NO_OWNER, gpu)
    }

    private fun deleteCryptofarmData(id: Int, businessNumber: Int) {
        if (businessNumber != BusinessConstants.CRYPTOFARM_NUMBER) return
        writableDatabase.delete(cryptostandTable, "farm_id = ?", arrayOf(id.toString()))
        writableDatabase.delete(gpuTable, "farm_id = ?", arrayOf(id.toString()))
    }

    /** The coins of the market, read once: the player model and the farms share this list. */
    val cryptocurrencies: ArrayList<Cryptocurrency> by lazy {
        val result = ArrayList<Cryptocurrency>()
        readableDatabase.query(
            cryptocurrencyTable, arrayOf("id", "title", "short_title", "lots_count", "declared_price", "volatility",
                "image_name", "sold_lots_count", "money_spent_on_it"), null, null, null, null, "id"
        ).use { cursor ->
            while (cursor.moveToNext()) {
                val crypto = Cryptocurrency(cursor.getString(1), cursor.getString(2), cursor.getDouble(3),
                    cursor.getDouble(4), cursor.getDouble(5))
                crypto.id = cursor.getInt(0)
                crypto.imageName = cursor.getString(6)
                crypto.imageId = drawableId(crypto.imageName)
                crypto.soldLotsCount = cursor.getDouble(7)
                crypto.moneySpentOnIt = cursor.getDouble(8)
                result.add(crypto)
            }
        }
        result
    }

    fun updateCryptoAfterDeal(id: Int, soldLotsCount: Double, moneySpentOnIt: Double) {
        val values = ContentValues()
        values.put("sold_lots_count", soldLotsCount)
        values.put("money_spent_on_it", moneySpentOnIt)
        writableDatabase.update(cryptocurrencyTable, values, "id = ?", arrayOf(id.toString()))
    }

    fun addNewCryptofarmCompany(b: BusinessCryptofarm): Int {
        val id = addBusiness(b)
        updateCryptofarmAutoSellEnabled(id, if (b.autoSellEnabled) 1 else 0)
        updateCryptofarmWallet(id, b.ownedCryptoCount)
        return id
    }

    fun updateCryptofarmAutoSellEnabled(id: Int, enabled: Int) = setBusinessValue(id, "auto_sell_enabled", enabled)

    fun updateCryptofarmWallet(id: Int, ownedCryptoCount: List<Double>) =
        ownedCryptoCount.forEachIndexed { i, count -> setBusinessValue(id, "owned_crypto_$i", count) }

    fun updateCryptofarmCapitalization(id: Int, capitalization: Double) =
        setBusinessColumn(id, "capitalization", capitalization)

    fun addCryptostand(farmId: Int, stand: Cryptostand): Int {
        val values = ContentValues()
        values.put("farm_id", farmId)
        values.put("type", stand.type)
        values.put("is_working", if (stand.isWorking.value!!) 1 else 0)
        values.put("launch_time_left", stand.launchTime)
        values.put("mode", stand.mode)
        return writableDatabase.insert(cryptostandTable, null, values).toInt()
    }

    private fun setCryptostandColumn(id: Int, column: String, value: Number) {
        val values = ContentValues()
        values.put(column, value.toString())
        writableDatabase.update(cryptostandTable, values, "id = ?", arrayOf(id.toString()))
    }

    fun updateCryptostandIsWorking(id: Int, isWorking: Int) = setCryptostandColumn(id, "is_working", isWorking)

    fun updateCryptostandLaunchTimeLeft(id: Int, timeLeft: Long) = setCryptostandColumn(id, "launch_time_left", timeLeft)

    fun updateCryptostandMode(id: Int, mode: Int) = setCryptostandColumn(id, "mode", mode)

    /** The shop's cards. */
    fun getGpusForSale(): ArrayList<Gpu> = ArrayList(queryGpus("status = ?", CryptofarmParams.GPU_FOR_SALE).map { it.second })

    fun addGpu(farmId: Int, standId: Int, gpu: Gpu): Int = insertGpu(writableDatabase, farmId, standId, gpu)

    private fun insertGpu(db: SQLiteDatabase, farmId: Int, standId: Int, gpu: Gpu): Int {
        val values = ContentValues()
        values.put("farm_id", farmId)
        values.put("owner_stand_id", standId)
        values.put("status", gpu.status)
        values.put("title", gpu.title)
        values.put("price", gpu.price)
        values.put("energy_consumption", gpu.energyConsumption)
        values.put("type", gpu.type)
        values.put("btc_hashpower", gpu.btcHashpower)
        values.put("eth_hashpower", gpu.ethHashpower)
        values.put("rvn_hashpower", gpu.rvnHashpower)
        values.put("image_name", gpu.imageName)
        return db.insert(gpuTable, null, values).toInt()
    }

    /** The cards of the rows selected, each with the id of the stand it is in. */
    private fun queryGpus(selection: String, arg: Int): List<Pair<Int, Gpu>> =
        readableDatabase.query(
            gpuTable, arrayOf("id", "owner_stand_id", "status", "title", "price", "energy_consumption", "type",
                "btc_hashpower", "eth_hashpower", "rvn_hashpower", "image_name"),
            selection, arrayOf(arg.toString()), null, null, "id"
        ).use { cursor ->
            val result = ArrayList<Pair<Int, Gpu>>()
            while (cursor.moveToNext()) {
                val gpu = Gpu(cursor.getString(3), cursor.getDouble(4), cursor.getLong(5), cursor.getInt(6),
                    cursor.getDouble(7), cursor.getDouble(8), cursor.getDouble(9), drawableId(cursor.getString(10)),
                    cursor.getString(10), cursor.getInt(2))
                gpu.id = cursor.getInt(0)
                gpu.isWorking.value = gpu.status == CryptofarmParams.GPU_WORKING
                result.add(cursor.getInt(1) to gpu)
            }
            result
        }

    fun updateGpuIsWorking(id: Int, isWorking: Int) {
        val values = ContentValues()
        values.put("status", if (isWorking == 1) CryptofarmParams.GPU_WORKING else CryptofarmParams.GPU_WAREHOUSE)
        writableDatabase.update(gpuTable, values, "id = ?", arrayOf(id.toString()))
    }

    fun updateGpuOwnerStandId(id: Int, standId: Int) {
        val values = ContentValues()
        values.put("owner_stand_id", standId)
        writableDatabase.update(gpuTable, values, "id = ?", arrayOf(id.toString()))
    }

    fun deleteGpu(id: Int) {
        writableDatabase.delete(gpuTable, "id = ?", arrayOf(id.toString()))
    }

    private fun drawableId(name: String) = context.resources.getIdentifier(name, "drawable", context.packageName)

    /** The farm with its wallet, stands and cards; stands still launching go on counting down. */
    private fun loadCryptofarm(id: Int, values: Map<String, String?>): Business {
        val farm = BusinessCryptofarm(this)
        farm.autoSellEnabled = values["auto_sell_enabled"] == "1"
        for (i in farm.ownedCryptoCount.indices) farm.ownedCryptoCount[i] = values["owned_crypto_$i"]?.toDouble() ?: 0.0
        readableDatabase.query(
            cryptostandTable, arrayOf("id", "type", "is_working", "launch_time_left", "mode"),
            "farm_id = ?", arrayOf(id.toString()), null, null, "id"
        ).use { cursor ->
            while (cursor.moveToNext()) {
                val stand = Cryptostand(cursor.getInt(1), this)
                stand.id = cursor.getInt(0)
                stand.isWorking.value = cursor.getInt(2) == 1
                stand.launchTimeLeft.value = cursor.getLong(3)
                stand.mode = cursor.getInt(4)
                farm.ownedCryptostands.add(stand)
            }
        }
        for ((standId, gpu) in queryGpus("farm_id = ?", id)) {
            val stand = farm.ownedCryptostands.find { it.id == standId }
            if (stand == null) farm.gpuWarehouse.add(gpu)
            else {
                gpu.ownerCryptostand = stand
                stand.gpuList.add(gpu)
            }
        }
        for (stand in farm.ownedCryptostands) if (!stand.isWorking.value!!) stand.launch(stand.launchTimeLeft.value!!)
        farm.startWork(cryptocurrencies)
        return farm
    }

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
