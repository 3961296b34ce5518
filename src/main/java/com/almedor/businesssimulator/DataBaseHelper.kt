package com.almedor.businesssimulator

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.almedor.businesssimulator.car_dealership.BusinessCarDealership
import com.almedor.businesssimulator.car_dealership.OwnedUsedCar
import com.almedor.businesssimulator.car_dealership.UsedCar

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
        BusinessConstants.CAR_DEALERSHIP_NUMBER -> loadCarDealership(id, values)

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

    private val CAR_MODELS_TABLE = "car_models"
    private val USED_CARS_TABLE = "used_cars"
    private val USED_CAR_MARKET_TABLE = "used_car_market"
    private val DEALERSHIP_CARS_TABLE = "dealership_cars"

    private fun createCarDealershipTables(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE $CAR_MODELS_TABLE (id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT NOT NULL, " +
                    "price REAL NOT NULL, image_name TEXT NOT NULL, level INTEGER NOT NULL)"
        )
        // The car models the game knows, three for each specialization (levels 1-2, 3-4, 5-6).
        fun addCarModel(title: String, price: Double, imageName: String, level: Int) {
            val values = ContentValues()
            values.put("title", title)
            values.put("price", price)
            values.put("image_name", imageName)
            values.put("level", level)
            db.insert(CAR_MODELS_TABLE, null, values)
        }
        addCarModel("City Hatch", 9500.0, "car_city_hatch", 1)
        addCarModel("Budget Sedan", 12000.0, "car_budget_sedan", 1)
        addCarModel("Family Wagon", 16500.0, "car_family_wagon", 2)
        addCarModel("Business Sedan", 38000.0, "car_business_sedan", 3)
        addCarModel("Crossover", 45000.0, "car_crossover", 3)
        addCarModel("Sport Coupe", 62000.0, "car_sport_coupe", 4)
        addCarModel("Luxury Limousine", 140000.0, "car_luxury_limousine", 5)
        addCarModel("Grand Tourer", 185000.0, "car_grand_tourer", 5)
        addCarModel("Supercar", 290000.0, "car_supercar", 6)
        // The used car market is one for the whole game; its lists of six values (one per
        // assembly, see CarAssemblies) are kept as comma-separated text.
        db.execSQL(
            "CREATE TABLE $USED_CARS_TABLE (id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT NOT NULL, " +
                    "price REAL NOT NULL, image_name TEXT NOT NULL, condition TEXT NOT NULL, " +
                    "lower_bounds TEXT NOT NULL, upper_bounds TEXT NOT NULL, specialization INTEGER NOT NULL, " +
                    "buy_price REAL NOT NULL, is_favorite INTEGER NOT NULL, is_diagnosed INTEGER NOT NULL)"
        )
        db.execSQL("CREATE TABLE $USED_CAR_MARKET_TABLE (id INTEGER PRIMARY KEY, last_update INTEGER NOT NULL)")
        val market = ContentValues()
        market.put("id", 1)
        market.put("last_update", 0L)
        db.insert(USED_CAR_MARKET_TABLE, null, market)
        db.execSQL(
            "CREATE TABLE $DEALERSHIP_CARS_TABLE (id INTEGER PRIMARY KEY AUTOINCREMENT, owner_id INTEGER NOT NULL, " +
                    "title TEXT NOT NULL, price REAL NOT NULL, image_name TEXT NOT NULL, condition TEXT NOT NULL, " +
                    "buy_price REAL NOT NULL, market_value REAL NOT NULL, spend_on_repair REAL NOT NULL DEFAULT 0, " +
                    "is_repairing INTEGER NOT NULL DEFAULT 0, is_selling INTEGER NOT NULL DEFAULT 0, " +
                    "repairs_in_process TEXT NOT NULL DEFAULT '0,0,0,0,0,0', time_left INTEGER NOT NULL DEFAULT 0)"
        )
    }

    private fun deleteCarDealershipData(id: Int, businessNumber: Int) {
        if (businessNumber != BusinessConstants.CAR_DEALERSHIP_NUMBER) return
        writableDatabase.delete(DEALERSHIP_CARS_TABLE, "owner_id = ?", arrayOf(id.toString()))
    }

    private fun carImageId(imageName: String) =
        context.resources.getIdentifier(imageName, "drawable", context.packageName)

    private fun toDoubles(text: String) = ArrayList(text.split(",").map { it.toDouble() })

    private fun toInts(text: String) = ArrayList(text.split(",").map { it.toInt() })

    fun addNewCarDealership(business: BusinessCarDealership): Int = addBusiness(business)

    fun setCarDealershipCapitalization(id: Int, capitalization: Double) =
        setBusinessColumn(id, "capitalization", capitalization)

    fun setCarDealershipAllTimeEarnings(id: Int, allTimeEarnings: Double) =
        setBusinessColumn(id, "all_time_earnings", allTimeEarnings)

    /** part is auto_service, showroom or specialization: what is being upgraded, and to what type. */
    private fun setCarDealershipIsUpdating(id: Int, part: String, isUpdating: Int, type: Int) {
        setBusinessValue(id, "${part}_is_updating", isUpdating)
        setBusinessValue(id, "${part}_update_type", type)
    }

    /** Ends an upgrade of part, keeping what it brought under name (a capacity, the specialization). */
    private fun finishCarDealershipUpdate(id: Int, part: String, name: String, value: Int) {
        setBusinessValue(id, name, value)
        setBusinessValue(id, "${part}_is_updating", 0)
    }

    fun setCarDealershipAutoServiceIsUpdating(id: Int, isUpdating: Int, type: Int) =
        setCarDealershipIsUpdating(id, "auto_service", isUpdating, type)

    fun setCarDealershipAutoServiceUpdateTimeLeft(id: Int, timeLeft: Long) =
        setBusinessValue(id, "auto_service_time_left", timeLeft)

    fun updateCarDealershipCarService(id: Int, capacity: Int, capitalization: Double) {
        finishCarDealershipUpdate(id, "auto_service", "auto_service_capacity", capacity)
        setCarDealershipCapitalization(id, capitalization)
    }

    fun setCarDealershipShowroomIsUpdating(id: Int, isUpdating: Int, type: Int) =
        setCarDealershipIsUpdating(id, "showroom", isUpdating, type)

    fun setCarDealershipShowroomUpdateTimeLeft(id: Int, timeLeft: Long) =
        setBusinessValue(id, "showroom_time_left", timeLeft)

    fun updateCarDealershipShowroom(id: Int, capacity: Int, capitalization: Double) {
        finishCarDealershipUpdate(id, "showroom", "showroom_capacity", capacity)
        setCarDealershipCapitalization(id, capitalization)
    }

    fun setCarDealershipSpecializationIsUpdating(id: Int, isUpdating: Int, type: Int) =
        setCarDealershipIsUpdating(id, "specialization", isUpdating, type)

    fun setCarDealershipSpecializationUpdateTimeLeft(id: Int, timeLeft: Long) =
        setBusinessValue(id, "specialization_time_left", timeLeft)

    fun updateCarDealershipSpecialization(id: Int, specialization: Int) =
        finishCarDealershipUpdate(id, "specialization", "specialization", specialization)

    fun setCarDealershipRepairWorksPerformed(id: Int, repairWorksCount: ArrayList<Int>) =
        setBusinessValue(id, "repair_works", repairWorksCount.joinToString(","))

    /** The car models of the game, with their level. */
    fun getPurchasedCars(): ArrayList<PurchasedCar> {
        val result = ArrayList<PurchasedCar>()
        readableDatabase.query(
            CAR_MODELS_TABLE, arrayOf("title", "price", "image_name", "level"), null, null, null, null, "id"
        ).use { cursor ->
            while (cursor.moveToNext()) result.add(
                PurchasedCar(
                    cursor.getString(0), cursor.getDouble(1), carImageId(cursor.getString(2)),
                    cursor.getString(2), cursor.getInt(3)
                )
            )
        }
        return result
    }

    fun addNewUsedCarToMarket(car: UsedCar): Int {
        val values = ContentValues()
        values.put("title", car.title)
        values.put("price", car.price)
        values.put("image_name", car.imageName)
        values.put("condition", car.condition.joinToString(","))
        values.put("lower_bounds", car.lowerBounds.joinToString(","))
        values.put("upper_bounds", car.upperBounds.joinToString(","))
        values.put("specialization", car.specialization)
        values.put("buy_price", car.buyPrice)
        values.put("is_favorite", car.isFavorite)
        values.put("is_diagnosed", car.isDiagnosed)
        return writableDatabase.insert(USED_CARS_TABLE, null, values).toInt()
    }

    fun removeUsedCarFromMarket(id: Int) {
        writableDatabase.delete(USED_CARS_TABLE, "id = ?", arrayOf(id.toString()))
    }

    private fun queryUsedCars(selection: String?, selectionArgs: Array<String>?): ArrayList<UsedCar> {
        val result = ArrayList<UsedCar>()
        readableDatabase.query(
            USED_CARS_TABLE, arrayOf(
                "id", "title", "price", "image_name", "condition", "lower_bounds", "upper_bounds",
                "specialization", "buy_price", "is_favorite", "is_diagnosed"
            ), selection, selectionArgs, null, null, "id"
        ).use { cursor ->
            while (cursor.moveToNext()) result.add(
                UsedCar(
                    cursor.getInt(0), cursor.getString(1), cursor.getDouble(2), carImageId(cursor.getString(3)),
                    toDoubles(cursor.getString(4)), toDoubles(cursor.getString(5)), toDoubles(cursor.getString(6)),
                    cursor.getInt(7), cursor.getDouble(8), cursor.getString(3), cursor.getInt(9), cursor.getInt(10)
                )
            )
        }
        return result
    }

    /** The cars on the used car market: all of them, or those of one specialization. */
    fun getUsedCars(specialization: Int? = null): ArrayList<UsedCar> =
        if (specialization == null) queryUsedCars(null, null)
        else queryUsedCars("specialization = ?", arrayOf(specialization.toString()))

    fun getUsedCar(id: Int): UsedCar? = queryUsedCars("id = ?", arrayOf(id.toString())).firstOrNull()

    private fun updateUsedCar(id: Int, values: ContentValues) {
        writableDatabase.update(USED_CARS_TABLE, values, "id = ?", arrayOf(id.toString()))
    }

    fun updateUsedCarBounds(id: Int, lowerBounds: ArrayList<Double>, upperBounds: ArrayList<Double>) {
        val values = ContentValues()
        values.put("lower_bounds", lowerBounds.joinToString(","))
        values.put("upper_bounds", upperBounds.joinToString(","))
        updateUsedCar(id, values)
    }

    fun updateUsedCarIsDiagnosed(id: Int, isDiagnosed: Int) {
        val values = ContentValues()
        values.put("is_diagnosed", isDiagnosed)
        updateUsedCar(id, values)
    }

    fun updateUsedCarIsFavorite(id: Int, isFavorite: Int) {
        val values = ContentValues()
        values.put("is_favorite", isFavorite)
        updateUsedCar(id, values)
    }

    fun setUsedCarMarketLastUpdate(time: Long) {
        val values = ContentValues()
        values.put("last_update", time)
        writableDatabase.update(USED_CAR_MARKET_TABLE, values, "id = 1", null)
    }

    private val usedCarMarketLastUpdate: Long
        get() = readableDatabase.query(USED_CAR_MARKET_TABLE, arrayOf("last_update"), "id = 1", null, null, null, null)
            .use { cursor -> if (cursor.moveToFirst()) cursor.getLong(0) else 0L }

    /** Keeps a car the dealership ownerId bought and returns its id. */
    fun addNewCarToDealership(car: OwnedUsedCar, ownerId: Int): Int {
        val values = ContentValues()
        values.put("owner_id", ownerId)
        values.put("title", car.title)
        values.put("price", car.price)
        values.put("image_name", car.imageName)
        values.put("condition", car.condition.joinToString(","))
        values.put("buy_price", car.buyPrice)
        values.put("market_value", car.marketValue)
        values.put("spend_on_repair", car.spendOnRepair)
        return writableDatabase.insert(DEALERSHIP_CARS_TABLE, null, values).toInt()
    }

    fun deleteOwnedUsedCar(id: Int) {
        writableDatabase.delete(DEALERSHIP_CARS_TABLE, "id = ?", arrayOf(id.toString()))
    }

    private fun updateOwnedUsedCar(id: Int, values: ContentValues) {
        writableDatabase.update(DEALERSHIP_CARS_TABLE, values, "id = ?", arrayOf(id.toString()))
    }

    fun setOwnedUsedCarIsRepairing(id: Int, isRepairing: Int, repairsInProcess: ArrayList<Int>) {
        val values = ContentValues()
        values.put("is_repairing", isRepairing)
        values.put("repairs_in_process", repairsInProcess.joinToString(","))
        updateOwnedUsedCar(id, values)
    }

    fun setOwnedUsedCarIsSelling(id: Int, isSelling: Int) {
        val values = ContentValues()
        values.put("is_selling", isSelling)
        updateOwnedUsedCar(id, values)
    }

    fun updateOwnedUsedCarTimeLeft(id: Int, timeLeft: Long) {
        val values = ContentValues()
        values.put("time_left", timeLeft)
        updateOwnedUsedCar(id, values)
    }

    fun updateOwnedUsedCarAfterRepair(id: Int, condition: ArrayList<Double>, spendOnRepair: Double, marketValue: Double) {
        val values = ContentValues()
        values.put("condition", condition.joinToString(","))
        values.put("spend_on_repair", spendOnRepair)
        values.put("market_value", marketValue)
        values.put("is_repairing", 0)
        values.put("repairs_in_process", "0,0,0,0,0,0")
        updateOwnedUsedCar(id, values)
    }

    /** The cars the dealership ownerId holds, each with its repair or sale state. */
    private fun getOwnedUsedCars(ownerId: Int): ArrayList<OwnedUsedCar> {
        val result = ArrayList<OwnedUsedCar>()
        readableDatabase.query(
            DEALERSHIP_CARS_TABLE, arrayOf(
                "id", "title", "price", "image_name", "condition", "buy_price", "market_value",
                "spend_on_repair", "is_repairing", "is_selling", "repairs_in_process", "time_left"
            ), "owner_id = ?", arrayOf(ownerId.toString()), null, null, "id"
        ).use { cursor ->
            while (cursor.moveToNext()) {
                val car = OwnedUsedCar(
                    cursor.getInt(0), cursor.getString(1), cursor.getDouble(2), carImageId(cursor.getString(3)),
                    toDoubles(cursor.getString(4)), cursor.getDouble(5), cursor.getString(3), ownerId,
                    cursor.getDouble(6), this
                )
                car.spendOnRepair = cursor.getDouble(7)
                car.isRepairing.value = cursor.getInt(8)
                car.isSelling.value = cursor.getInt(9)
                car.repairsInProcess = toInts(cursor.getString(10))
                car.timeLeft.value = cursor.getLong(11)
                result.add(car)
            }
        }
        return result
    }

    /**
     * Restores a car dealership with its cars. Its upgrades (car service, showroom, specialization)
     * are restarted by its doBackgroundWork, which takes off the time the game was closed; the
     * cars' repairs and sales go on from the time they had left (at least 1 ms, so that one that
     * is due ends through its timer, as doBackgroundWork ends a due upgrade).
     */
    private fun loadCarDealership(id: Int, values: Map<String, String?>): BusinessCarDealership {
        val b = BusinessCarDealership(this)
        values["auto_service_capacity"]?.let { b.autoServiceCapacity = it.toInt() }
        values["showroom_capacity"]?.let { b.showroomCapacity = it.toInt() }
        values["specialization"]?.let { b.specialization.value = it.toInt() }
        values["repair_works"]?.let { b.repairWorksCount = toInts(it) }
        b.isAutoServiceUpdating.value = values["auto_service_is_updating"] == "1"
        b.autoServiceUpdateType = values["auto_service_update_type"]?.toInt() ?: -1
        b.autoServiceTimeLeft.value = values["auto_service_time_left"]?.toLong() ?: 0L
        b.isShowroomUpdating.value = values["showroom_is_updating"] == "1"
        b.showroomUpdateType = values["showroom_update_type"]?.toInt() ?: -1
        b.showroomTimeLeft.value = values["showroom_time_left"]?.toLong() ?: 0L
        b.isSpecializationUpdating.value = values["specialization_is_updating"] == "1"
        b.specializationUpdateType = values["specialization_update_type"]?.toInt() ?: -1
        b.specializationTimeLeft.value = values["specialization_time_left"]?.toLong() ?: 0L
        b.lastUsedCarMarketUpdateTime = usedCarMarketLastUpdate
        b.ownedCars = getOwnedUsedCars(id)
        for (car in b.ownedCars) {
            val timeLeft = car.timeLeft.value!!.coerceAtLeast(1L)
            if (car.isRepairing.value == 1) car.startRepairing(ArrayList(car.repairsInProcess), timeLeft, b)
            else if (car.isSelling.value == 1) car.startSelling(b, timeLeft)
        }
        return b
    }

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
