/*
 * Keeps the whole game in one SQLite database through SQLiteOpenHelper. onCreate builds and seeds
 * every table, including the single player row. Each business has a row of common columns in
 * businesses and any number of named text values in business_values; getOwnedBusinesses reads the
 * rows in id order, and loadBusiness turns each business_number into a typed object rebuilt from
 * those values, often restarting its timers. Football clubs, IT companies, car dealerships and
 * cryptofarms also keep rows in their own tables under the business id, and deleteBusiness clears
 * them. Reads use queries whose cursors are closed by use, and writes go by id through setColumn
 * and updateRow.
 */
package com.almedor.businesssimulator

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import androidx.lifecycle.MutableLiveData
import com.almedor.businesssimulator.boats.Boat
import com.almedor.businesssimulator.car_dealership.BusinessCarDealership
import com.almedor.businesssimulator.car_dealership.OwnedUsedCar
import com.almedor.businesssimulator.car_dealership.UsedCar
import com.almedor.businesssimulator.cryptocurrency.Cryptocurrency
import com.almedor.businesssimulator.cryptofarm.BusinessCryptofarm
import com.almedor.businesssimulator.cryptofarm.CryptofarmParams
import com.almedor.businesssimulator.cryptofarm.Cryptostand
import com.almedor.businesssimulator.cryptofarm.Gpu
import com.almedor.businesssimulator.islands.Island
import com.almedor.businesssimulator.insignia.Insignia
import com.almedor.businesssimulator.it_company.BusinessItCompany
import com.almedor.businesssimulator.it_company.ItEmployee
import com.almedor.businesssimulator.it_company.ItProject
import com.almedor.businesssimulator.nft.Nft
import com.almedor.businesssimulator.oilgascompany.BusinessOilGasCompany
import com.almedor.businesssimulator.vehicles.OwnedVehicle

/**
 * The saved game. The player's own state is one row of the player table.
 */
class DataBaseHelper(val context: Context) :
    SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {

    /**
     * SQLiteOpenHelper calls this only when the database file is first created. The player table
     * comes first, together with its one row, because every player getter reads that row.
     */
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE $PLAYER_TABLE (id INTEGER PRIMARY KEY, " +
                    "balance REAL NOT NULL, clicker_level INTEGER NOT NULL, " +
                    "pay_per_click REAL NOT NULL, clicker_to_level_up REAL NOT NULL, " +
                    "earned_in_clicker REAL NOT NULL, interstitial_show_number INTEGER NOT NULL, " +
                    "last_interstitial_show_time INTEGER NOT NULL, last_exit_time INTEGER NOT NULL, " +
                    "earned_in_business REAL NOT NULL, earned_on_crypto_selling REAL NOT NULL)"
        )
        // These are a new game's starting values. clicker_to_level_up is BASE_CLICK_PAY *
        // CLICKS_TO_LEVEL_UP, and last_interstitial_show_time starts at -1, before any show.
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
        player.put("earned_in_business", 0.0)
        player.put("earned_on_crypto_selling", 0.0)
        db.insert(PLAYER_TABLE, null, player)
        // With AUTOINCREMENT, SQLite never gives a deleted business's id to a new one. This
        // matters because business_values and the per-type tables find a business's data by that
        // id.
        db.execSQL(
            "CREATE TABLE $BUSINESS_TABLE (id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "business_number INTEGER NOT NULL, title TEXT NOT NULL, capitalization REAL NOT NULL, " +
                    "profit REAL NOT NULL, all_time_earnings REAL NOT NULL)"
        )
        // The key (business_id, name) allows one value per name. setBusinessValue relies on it,
        // with CONFLICT_REPLACE, to overwrite a value. Every value is kept as text and parsed back
        // by the loaders.
        db.execSQL(
            "CREATE TABLE $BUSINESS_VALUES_TABLE (business_id INTEGER NOT NULL, name TEXT NOT NULL, " +
                    "value TEXT, PRIMARY KEY (business_id, name))"
        )
        // Every group of tables is created and seeded in this one call, so a new database holds
        // all markets and catalogues from the start.
        createFootballTables(db)
        createItCompanyTables(db)
        createCarDealershipTables(db)
        createCryptofarmTables(db)
        // stocks and real estate
        createStockAndRealEstateTables(db)

        createBoatsAndIslandsTables(db)
        createCarsAndAircraftTables(db)

        // NFTs, collections and insignia
        createCollectiblesTables(db)
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    /**
     * Reads one column of the player row as a Double. Integer and time columns come through here
     * too and are converted by their getters with toInt or toLong. It relies on the row inserted
     * in onCreate.
     */
    private fun getPlayerValue(column: String): Double =
        readableDatabase.query(
            PLAYER_TABLE, arrayOf(column), "id = ?", arrayOf(PLAYER_ID.toString()),
            null, null, null
        ).use { cursor ->
            cursor.moveToFirst()
            cursor.getDouble(0)
        }

    /** Updates the row of the table with this id. */
    private fun updateRow(table: String, id: Int, values: ContentValues) {
        // Every table passed here has an id column. An id with no row changes nothing.
        writableDatabase.update(table, values, "id = ?", arrayOf(id.toString()))
    }

    /** Sets one column of the row of the table with this id. */
    private fun setColumn(table: String, id: Int, column: String, value: Any?) {
        // Int, Long and Double go in as numbers, so SQLite keeps them as INTEGER or REAL. Anything
        // else is put as its toString text, for example a Boolean as "true", and null as NULL.
        val values = ContentValues()
        when (value) {
            is Int -> values.put(column, value)
            is Long -> values.put(column, value)
            is Double -> values.put(column, value)
            else -> values.put(column, value?.toString())
        }
        updateRow(table, id, values)
    }

    /** Inserts the rows, each a list of values in the order of columns. */
    private fun insertRows(db: SQLiteDatabase, table: String, columns: List<String>, rows: List<List<Any>>) {
        // row[i] goes to columns[i], so each row must list its values in the order of columns.
        // Only String, Int, Long and Double values are put; a value of any other type is left out
        // of the row.
        for (row in rows) {
            val values = ContentValues()
            columns.forEachIndexed { i, column ->
                when (val value = row[i]) {
                    is String -> values.put(column, value)
                    is Int -> values.put(column, value)
                    is Long -> values.put(column, value)
                    is Double -> values.put(column, value)
                }
            }
            // Each row is its own insert.
            db.insert(table, null, values)
        }
    }

    /** The id of the drawable resource of this name, 0 if there is none. */
    private fun drawableId(name: String) = context.resources.getIdentifier(name, "drawable", context.packageName)

    /**
     * The value passes through setColumn, so an Int, a Long or a Double is stored as a number.
     */
    private fun setPlayerValue(column: String, value: Number) {
        setColumn(PLAYER_TABLE, PLAYER_ID, column, value)
    }

    /**
     * Nothing is cached: each read is a query and each write an update of the player row.
     */
    var balance: Double
        get() = getPlayerValue("balance")
        set(value) = setPlayerValue("balance", value)

    /**
     * The level is stored as an INTEGER, read back through getPlayerValue's Double and then
     * truncated to Int.
     */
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

    /**
     * This is -1 until the first show, as onCreate seeds it.
     */
    val lastInterstitialShowTime: Long get() = getPlayerValue("last_interstitial_show_time").toLong()
    fun setLastInterstitialShowTime(time: Long) = setPlayerValue("last_interstitial_show_time", time)

    // region businesses: one row each in the businesses table, with what else a type keeps as
    // named values in business_values

    /** Saves a newly opened business and returns its id. */
    fun addBusiness(business: Business): Int {
        // A null profit is stored as 0.0. insert returns the row id, and since id is the INTEGER
        // PRIMARY KEY that id is the business id the caller keeps.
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
        // This goes through setColumn, so a Double stays a REAL and a String stays TEXT.
        setColumn(BUSINESS_TABLE, id, column, value)
    }

    /** Keeps a named value of the business (a stage, a time left, a flag...). */
    fun setBusinessValue(id: Int, name: String, value: Any?) {
        // The value is stored as its toString text, or NULL. An Int 1 becomes "1", which the
        // loaders compare with "1", and a Boolean becomes "true" or "false", which they read with
        // toBoolean. An existing value of the same name is replaced.
        val values = ContentValues()
        values.put("business_id", id)
        values.put("name", name)
        values.put("value", value?.toString())
        writableDatabase.insertWithOnConflict(BUSINESS_VALUES_TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE)
    }

    /** The named values kept for the business. */
    fun getBusinessValues(id: Int): Map<String, String?> {
        // The result is empty when nothing is kept. The loaders use !! only on names they require
        // to be there.
        val result = HashMap<String, String?>()
        readableDatabase.query(
            BUSINESS_VALUES_TABLE, arrayOf("name", "value"), "business_id = ?", arrayOf(id.toString()),
            null, null, null
        ).use { cursor ->
            while (cursor.moveToNext()) result[cursor.getString(0)] = cursor.getString(1)
        }
        return result
    }

    /**
     * The common row and all named values go first. Each type helper then removes that type's own
     * rows for this id; the football, dealership and cryptofarm helpers return at once for any
     * other business number.
     */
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
        // Only the four common columns are written; named values stay as they are.
        val values = ContentValues()
        values.put("title", business.title)
        values.put("capitalization", business.capitalization)
        values.put("profit", business.profit.value ?: 0.0)
        values.put("all_time_earnings", business.allTimeEarnings)
        updateRow(BUSINESS_TABLE, business.id, values)
    }

    /** The owned businesses, in the order they were opened, each with its saved state. */
    fun getOwnedBusinesses(): ArrayList<Business> {
        // The rows are read in id order, which with AUTOINCREMENT is the order of opening.
        val result = ArrayList<Business>()
        readableDatabase.query(
            BUSINESS_TABLE, arrayOf("id", "business_number", "title", "capitalization", "profit", "all_time_earnings"),
            null, null, null, null, "id"
        ).use { cursor ->
            while (cursor.moveToNext()) {
                val id = cursor.getInt(0)
                // The loader builds the object from its named values. A number loadBusiness does
                // not know gives null, and that row is skipped but left in the table.
                val business = loadBusiness(cursor.getInt(1), id, getBusinessValues(id)) ?: continue
                // The id is set right after loading, before any timer started by the loader first
                // fires. A fleet's first tick, for example, comes one second later on the main
                // looper.
                business.id = id
                business.title = cursor.getString(2)
                business.capitalization = cursor.getDouble(3)
                // The saved columns are applied last, so they replace the title, capitalization,
                // profit and earnings that the constructor or loader set.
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
        BusinessConstants.SHOP_NUMBER -> loadShop(values)
        // Each loader gets only the named values. The types from the football club on are also
        // given the id, because they read their own tables.
        BusinessConstants.FACTORY_NUMBER -> loadFactory(values)
        // The taxi station and the transportation company share loadCarFleet, each getting a new
        // instance of its own class.
        BusinessConstants.TAXI_NUMBER -> loadCarFleet(BusinessTaxiStation(this), values)
        BusinessConstants.TRANSPORTATION_NUMBER -> loadCarFleet(BusinessTransportationCompany(this), values)
        BusinessConstants.BUILDING_NUMBER -> loadBuildingCompany(values)
        BusinessConstants.BANK_NUMBER -> loadBank(values)

        // clothing brand, space agency, holding company, oil and gas company
        BusinessConstants.CLOTHING_BRAND_NUMBER -> loadClothingBrand(values)
        BusinessConstants.SPACE_AGENCY_NUMBER -> loadSpaceAgency(values)
        BusinessConstants.HOLDING_COMPANY_NUMBER -> loadHoldingCompany(values)
        BusinessConstants.OIL_GAS_COMPANY_NUMBER -> loadOilGasCompany(values)

        // football club
        BusinessConstants.FOOTBALL_CLUB_NUMBER -> loadFootballClub(id, values)

        // IT company
        BusinessConstants.IT_COMPANY_NUMBER -> loadItCompany(id, values)

        // cryptofarm
        BusinessConstants.CRYPTOFARM_NUMBER -> loadCryptofarm(id, values)

        // car dealership
        BusinessConstants.CAR_DEALERSHIP_NUMBER -> loadCarDealership(id, values)

        else -> null
    }

    /**
     * The level is saved right after the row, because loadShop and loadFactory read it with !! and
     * cannot load a shop or factory without it.
     */
    fun addNewShop(shop: BusinessShop): Int = addBusiness(shop).also { setBusinessValue(it, "level", shop.level) }

    fun addNewFactory(factory: BusinessFactory): Int =
        addBusiness(factory).also { setBusinessValue(it, "level", factory.level) }

    fun addNewTaxiCompany(taxi: BusinessTaxiStation): Int = addBusiness(taxi)

    fun addNewTransportationCompany(company: BusinessTransportationCompany): Int = addBusiness(company)

    fun addNewBuildingCompany(company: BusinessBuildingCompany): Int = addBusiness(company)

    /**
     * The bank's first last_pay_day is saved along with its row, and loadBank reads it back into
     * lastPayDay.
     */
    fun addNewBank(bank: BusinessBank): Int = addBusiness(bank).also { setBusinessValue(it, "last_pay_day", bank.lastPayDay) }

    /**
     * Profit goes in the common row and the bank's totals in named values, all keys that loadBank
     * reads back.
     */
    fun setBankAfterPayDay(
        id: Int, profit: Double, totalMoney: Double, moneyInCredits: Double,
        lastDepositIncome: Double, lastCreditIncome: Double, lastDepositPayment: Double
    ) {
        setBusinessColumn(id, "profit", profit)
        setBusinessValue(id, "total_money", totalMoney)
        setBusinessValue(id, "money_in_credits", moneyInCredits)
        setBusinessValue(id, "last_deposit_income", lastDepositIncome)
        setBusinessValue(id, "last_credit_income", lastCreditIncome)
        setBusinessValue(id, "last_deposit_payment", lastDepositPayment)
    }

    // The clothing brand, the space agency and the holding company grow through timed stages and
    // keep them the same way.
    fun addNewClothingBrand(brand: BusinessClothingBrand): Int = addBusiness(brand)

    fun addNewSpaceAgency(agency: BusinessSpaceAgency): Int = addBusiness(agency)

    fun addNewHoldingCompany(company: BusinessHoldingCompany): Int = addBusiness(company)

    /**
     * The flags are stored as Int 1 or 0, that is as "1" or "0", which restoreUpdate and
     * loadClothingBrand compare with "1".
     */
    fun setClothingBrandIsUpdating(id: Int, isUpdating: Int) = setBusinessValue(id, "is_updating", isUpdating)

    fun setClothingBrandIsBoosted(id: Int, isBoosted: Int) = setBusinessValue(id, "is_boosted", isBoosted)

    fun setClothingBrandTimeLeft(id: Int, timeLeft: Long) = setBusinessValue(id, "time_left", timeLeft)

    /** A stage reached: the update is over. */
    fun updateClothingBrandStage(id: Int, stage: Int, profit: Double, capitalization: Double) {
        setBusinessColumn(id, "profit", profit)
        setBusinessColumn(id, "capitalization", capitalization)
        setBusinessValue(id, "stage", stage)
        setBusinessValue(id, "is_updating", 0)
        setBusinessValue(id, "is_boosted", 0)
        setBusinessValue(id, "time_left", 0)
    }

    fun addNewOilGasCompany(company: BusinessOilGasCompany): Int = addBusiness(company)

    fun setOilGasCompanyIsUpdating(id: Int, isUpdating: Int) = setBusinessValue(id, "is_updating", isUpdating)

    fun setOilGasCompanyTimeLeft(id: Int, timeLeft: Long) = setBusinessValue(id, "time_left", timeLeft)

    fun setOilGasCompanyOilProduction(id: Int, oilProduction: Double) = setBusinessValue(id, "oil_production", oilProduction)

    fun setOilGasCompanyGasProduction(id: Int, gasProduction: Double) = setBusinessValue(id, "gas_production", gasProduction)

    fun setOilGasCompanyCapitalization(id: Int, capitalization: Double) = setBusinessColumn(id, "capitalization", capitalization)

    /**
     * Besides the stage, this keeps the update time and the oil and gas of the next stage, which
     * loadOilGasCompany restores directly.
     */
    fun updateOilGasCompanyStage(
        id: Int, stage: Int, updateTimeMillis: Long, nextStageOil: Double, nextStageGas: Double, profit: Double
    ) {
        setBusinessColumn(id, "profit", profit)
        setBusinessValue(id, "stage", stage)
        setBusinessValue(id, "update_time", updateTimeMillis)
        setBusinessValue(id, "next_stage_oil", nextStageOil)
        setBusinessValue(id, "next_stage_gas", nextStageGas)
        setBusinessValue(id, "is_updating", 0)
        setBusinessValue(id, "time_left", 0)
    }

    /**
     * level is required, and initData runs with it before loadGrowing replays the stages.
     */
    private fun loadShop(values: Map<String, String?>) =
        loadGrowing(BusinessShop(this).apply { initData(values["level"]!!.toInt()) }, values)

    private fun loadFactory(values: Map<String, String?>) =
        loadGrowing(BusinessFactory(this).apply { initData(values["level"]!!.toInt()) }, values)

    /** The shop, factory or bank at its saved stage, with its unfinished level-up. */
    private fun <T : GrowingBusiness> loadGrowing(business: T, values: Map<String, String?>) =
        loadStaged(business, values, { it.stage }, { it.raiseStage() }).apply { restoreUpdate(values, isUpdating, timeLeft) }

    /**
     * Each bank value is optional; where one is missing, the field keeps what the constructor gave
     * it. startWorking runs last, so it starts from the restored lastPayDay and totals.
     */
    private fun loadBank(values: Map<String, String?>) = loadGrowing(BusinessBank(this), values).apply {
        values["credit_percent"]?.let { creditPercent.value = it.toDouble() }
        values["deposit_percent"]?.let { depositPercent.value = it.toDouble() }
        values["total_money"]?.let { totalMoney.value = it.toDouble() }
        values["money_in_credits"]?.let { moneyInCredits.value = it.toDouble() }
        values["last_deposit_income"]?.let { lastDepositIncome.value = it.toDouble() }
        values["last_credit_income"]?.let { lastCreditIncome.value = it.toDouble() }
        values["last_deposit_payment"]?.let { lastDepositPayment.value = it.toDouble() }
        values["last_pay_day"]?.let { lastPayDay = it.toLong() }
        startWorking()
    }

    /**
     * A staged business at its saved stage: raiseStage, replayed from stage 1, sets what each stage
     * leads to next; an unfinished update is taken up again by doBackgroundWork.
     */
    private fun <T : Business> loadStaged(
        business: T, values: Map<String, String?>, stage: (T) -> MutableLiveData<Int>, raiseStage: (T) -> Unit
    ): T {
        // Without a saved stage, the current stage is the target and nothing is replayed. A saved
        // stage 3 from stage 1 calls raiseStage twice. Each raiseStage call must raise the stage,
        // or this loop does not end.
        val savedStage = values["stage"]?.toInt() ?: stage(business).value!!
        while (stage(business).value!! < savedStage) raiseStage(business)
        return business
    }

    private fun restoreUpdate(values: Map<String, String?>, isUpdating: MutableLiveData<Boolean>, timeLeft: MutableLiveData<Long>) {
        // A missing is_updating means not updating, and a missing time_left means 0.
        isUpdating.value = values["is_updating"] == "1"
        timeLeft.value = values["time_left"]?.toLong() ?: 0L
    }

    /**
     * These loaders follow the same pattern: replay the stages, restore the update, and then read
     * is_boosted the same way as is_updating.
     */
    private fun loadClothingBrand(values: Map<String, String?>) =
        loadStaged(BusinessClothingBrand(this), values, { it.stage }, { it.raiseStage() }).apply {
            restoreUpdate(values, isUpdating, timeLeft)
            isBoosted.value = values["is_boosted"] == "1"
        }

    private fun loadSpaceAgency(values: Map<String, String?>) =
        loadStaged(BusinessSpaceAgency(this), values, { it.stage }, { it.raiseStage() }).apply {
            restoreUpdate(values, isUpdating, timeLeft)
            isBoosted.value = values["is_boosted"] == "1"
        }

    private fun loadHoldingCompany(values: Map<String, String?>) =
        loadStaged(BusinessHoldingCompany(this), values, { it.stage }, { it.raiseStage() }).apply {
            restoreUpdate(values, isUpdating, timeLeft)
            isBoosted.value = values["is_boosted"] == "1"
        }

    /**
     * Unlike loadStaged, the stage is set directly, with no replay. The next stage's oil and gas
     * and the production come from their own saved values instead.
     */
    private fun loadOilGasCompany(values: Map<String, String?>) = BusinessOilGasCompany(this).apply {
        values["stage"]?.let { stage.value = it.toInt() }
        values["update_time"]?.let { updateTimeMillis = it.toLong() }
        values["next_stage_oil"]?.let { nextStageOil = it.toDouble() }
        values["next_stage_gas"]?.let { nextStageGas = it.toDouble() }
        values["oil_production"]?.let { oilProduction = it.toDouble() }
        values["gas_production"]?.let { gasProduction = it.toDouble() }
        restoreUpdate(values, isUpdating, timeLeft)
    }

    // endregion businesses

    // region taxi station, transportation company and building company: named values of their
    // car park (the cars as model indexes, their mileage), resources and buildings

    private fun list(text: String?) = text.orEmpty().split(",").filter { it.isNotEmpty() }

    /**
     * Cars and mileage are paired by index. With cars "0,0,2" and mileage "12.5,3.0", the third
     * car starts at 0.0. Every saved model index must exist in carModels.
     */
    private fun <T : CarFleetBusiness> loadCarFleet(fleet: T, values: Map<String, String?>) = fleet.apply {
        val mileage = list(values["mileage"])
        list(values["cars"]).forEachIndexed { i, model ->
            ownedCarList.value!!.add(TransportationCar(model.toInt(), carModels[model.toInt()]).also {
                it.mileage = mileage.getOrNull(i)?.toDouble() ?: 0.0
            })
        }
        // Without a saved capacity, the constructor's starting capacity stays.
        values["capacity"]?.let { capacity.value = it.toInt() }
        expandingBy = values["expanding_by"]?.toInt() ?: 0
        // The expansion counts as running only when expanding_by is above 0, since finishExpansion
        // saves 0.
        isExpanding.value = expandingBy > 0
        timeLeft.value = values["time_left"]?.toLong() ?: 0L
        // The tick starts here, so a loaded fleet drives on and counts its expansion down without
        // a further call.
        startCountingMileage()
    }

    /**
     * Each resource value is optional; a missing one keeps the constructor's value.
     */
    private fun loadBuildingCompany(values: Map<String, String?>) = BusinessBuildingCompany(this).apply {
        values["builders"]?.let { builders.value = it.toInt() }
        values["concrete"]?.let { concrete.value = it.toInt() }
        values["metal"]?.let { metal.value = it.toInt() }
        values["wood"]?.let { wood.value = it.toInt() }
        // Each building is "type:timeLeft", joined by commas. For example, "2:60000,0:5000" gives
        // a type 2 building with 60,000 ms left and a type 0 building with 5,000 ms left.
        list(values["buildings"]).forEach {
            val (type, timeLeft) = it.split(":")
            buildings.value!!.add(Building(type.toInt(), timeLeft.toLong()))
        }
        // Building resumes only after the list is filled, so it starts with every saved building.
        startBuilding()
    }

    // endregion taxi station, transportation company and building company

    // region football club (business number 9)

    // A club's flags, times, recent results, trophies and active championship are named values;
    // its match history, the players (free ones have owner_id -2) and its ad contracts are tables.

    private object FootballTables {
        /**
         * These are the table names for the football club's match history, players and ad
         * contracts.
         */
        const val MATCH_RESULTS = "football_match_results"
        const val PLAYERS = "football_players"
        const val AD_CONTRACTS = "football_ad_contracts"
    }

    /**
     * Creates the three football tables and seeds the transfer market with its starting players.
     */
    private fun createFootballTables(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE ${FootballTables.MATCH_RESULTS} (id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "club_id INTEGER NOT NULL, enemy_id INTEGER NOT NULL, result_id INTEGER NOT NULL, " +
                    "champ_id INTEGER NOT NULL, stage_id INTEGER NOT NULL, my_club_rating INTEGER NOT NULL)"
        )
        db.execSQL(
            "CREATE TABLE ${FootballTables.PLAYERS} (id INTEGER PRIMARY KEY, name TEXT NOT NULL, " +
                    "country_code TEXT NOT NULL, rating INTEGER NOT NULL, transfer_price REAL NOT NULL, " +
                    "owner_id INTEGER NOT NULL)"
        )
        db.execSQL(
            "CREATE TABLE ${FootballTables.AD_CONTRACTS} (id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "club_id INTEGER NOT NULL, name TEXT NOT NULL, min_level INTEGER NOT NULL, " +
                    "duration INTEGER NOT NULL, payment REAL NOT NULL, time_left INTEGER NOT NULL)"
        )
        // The players on the transfer market at the start of a game.
        listOf(
            FootballPlayer(1, "Lucas Moreau", "fr", 66, 2_500_000.0),
            FootballPlayer(2, "Mateo Rivas", "ar", 70, 4_000_000.0),
            FootballPlayer(3, "Jonas Weber", "de", 74, 7_500_000.0),
            FootballPlayer(4, "Tiago Costa", "pt", 78, 12_000_000.0),
            FootballPlayer(5, "Kenji Sato", "jp", 82, 20_000_000.0),
            FootballPlayer(6, "Andre Lima", "br", 86, 35_000_000.0),
            FootballPlayer(7, "Marco Bianchi", "it", 90, 60_000_000.0)
        ).forEach {
            // Each starting player keeps the id it is given, so getFootballPlayerById finds it,
            // and gets owner -2, the transfer market.
            val values = ContentValues()
            values.put("id", it.id)
            values.put("name", it.name)
            values.put("country_code", it.countryCode)
            values.put("rating", it.rating)
            values.put("transfer_price", it.transferPrice)
            values.put("owner_id", -2)
            db.insert(FootballTables.PLAYERS, null, values)
        }
    }

    /**
     * The club's match results and contracts are deleted, but its players go back to the market
     * with owner -2 and stay in the table.
     */
    private fun deleteFootballData(id: Int, businessNumber: Int) {
        if (businessNumber != BusinessConstants.FOOTBALL_CLUB_NUMBER) return
        writableDatabase.delete(FootballTables.MATCH_RESULTS, "club_id = ?", arrayOf(id.toString()))
        writableDatabase.delete(FootballTables.AD_CONTRACTS, "club_id = ?", arrayOf(id.toString()))
        val free = ContentValues()
        free.put("owner_id", -2)
        writableDatabase.update(FootballTables.PLAYERS, free, "owner_id = ?", arrayOf(id.toString()))
    }

    /**
     * The four trophy lists are saved in the order local, minor, major, super as trophies_0 to
     * trophies_3, the keys loadFootballClub reads back.
     */
    fun addNewFootballClub(club: BusinessFootballClub): Int {
        val id = addBusiness(club)
        setFootballTransferPlayerId(id, club.transferPlayerId)
        updateFootballClubRecentResults(id, club.recentResults)
        listOf(club.localTrophies, club.minorTrophies, club.majorTrophies, club.superTrophies)
            .forEachIndexed { type, trophies -> updateTrophies(id, type, trophies) }
        return id
    }

    fun setFootballClubCapitalization(id: Int, capitalization: Double) = setBusinessColumn(id, "capitalization", capitalization)

    fun setFootballClubAllTimeEarnings(id: Int, allTimeEarnings: Double) = setBusinessColumn(id, "all_time_earnings", allTimeEarnings)

    /**
     * Saved as comma-joined text; for example, [1, 0, 2] becomes "1,0,2".
     */
    fun updateFootballClubRecentResults(id: Int, recentResults: ArrayList<Int>) =
        setBusinessValue(id, "recent_results", recentResults.joinToString(","))

    /** Keeps the gold, silver and bronze counts of the championship type 0..3. */
    fun updateTrophies(id: Int, championshipType: Int, trophies: ArrayList<Int>) =
        setBusinessValue(id, "trophies_$championshipType", trophies.joinToString(","))

    /**
     * The booleans are stored as "true" or "false", which loadFootballClub reads with toBoolean.
     */
    fun setFootballTransferIsActive(id: Int, isActive: Boolean) = setBusinessValue(id, "transfer_active", isActive)

    fun setFootballTransferTimeLeft(id: Int, timeLeft: Long) = setBusinessValue(id, "transfer_time_left", timeLeft)

    fun setFootballTransferPlayerId(id: Int, playerId: Int) = setBusinessValue(id, "transfer_player_id", playerId)

    fun setFootballChampionshipIsActive(id: Int, isActive: Boolean) = setBusinessValue(id, "championship_active", isActive)

    fun updateFootballMatchTimeLeft(id: Int, timeLeft: Long) = setBusinessValue(id, "match_time_left", timeLeft)

    /**
     * The flag and the championship's type, place, points and money are written first. The
     * remaining matches and the match timer follow through updateActiveChampionship.
     */
    fun addActiveChampionship(club: BusinessFootballClub) {
        setFootballChampionshipIsActive(club.id, true)
        setBusinessValue(club.id, "championship_type", club.championshipType)
        setBusinessValue(club.id, "championship_place", club.place)
        setBusinessValue(club.id, "championship_points", club.pointsEarned)
        setBusinessValue(club.id, "championship_money", club.moneyEarned)
        updateActiveChampionship(club)
    }

    /** Keeps the matches still to play; the next one starts with its full five minutes. */
    fun updateActiveChampionship(club: BusinessFootballClub) {
        setBusinessValue(club.id, "championship_enemies", club.enemiesId.joinToString(","))
        setBusinessValue(club.id, "championship_results", club.results.joinToString(","))
        setBusinessValue(club.id, "championship_stages", club.stages.joinToString(","))
        updateFootballMatchTimeLeft(club.id, 5 * 60 * 1000L)
    }

    /**
     * Results are only ever appended. loadFootballClub reads back just the newest 100.
     */
    fun addFootballMatchResult(result: FootballMatchResult) {
        val values = ContentValues()
        values.put("club_id", result.clubId)
        values.put("enemy_id", result.enemyId)
        values.put("result_id", result.resultId)
        values.put("champ_id", result.champId)
        values.put("stage_id", result.stageId)
        values.put("my_club_rating", result.myClubRating)
        writableDatabase.insert(FootballTables.MATCH_RESULTS, null, values)
    }

    /**
     * Players are ordered by id, whatever the selection.
     */
    private fun getFootballPlayers(selection: String, selectionArgs: Array<String>): ArrayList<FootballPlayer> {
        val result = ArrayList<FootballPlayer>()
        readableDatabase.query(
            FootballTables.PLAYERS, arrayOf("id", "name", "country_code", "rating", "transfer_price"),
            selection, selectionArgs, null, null, "id"
        ).use { cursor ->
            while (cursor.moveToNext()) {
                result.add(FootballPlayer(cursor.getInt(0), cursor.getString(1), cursor.getString(2),
                    cursor.getInt(3), cursor.getDouble(4)))
            }
        }
        return result
    }

    /**
     * Gives null when no player has this id.
     */
    fun getFootballPlayerById(id: Int): FootballPlayer? = getFootballPlayers("id = ?", arrayOf(id.toString())).firstOrNull()

    /** The players on the transfer market. */
    val freeFootballPlayers: ArrayList<FootballPlayer> get() = getFootballPlayers("owner_id = ?", arrayOf("-2"))

    /** Gives the player to the club with id ownerId, or with -2 back to the market. */
    fun setFootballPlayerOwner(playerId: Int, ownerId: Int) {
        // The players table has an id column, so setColumn finds the player by its id.
        setColumn(FootballTables.PLAYERS, playerId, "owner_id", ownerId)
    }

    /** Saves a concluded contract with its whole duration left and returns its id. */
    fun addNewFootballAdContract(contract: FootballAdContract, clubId: Int): Int {
        val values = ContentValues()
        values.put("club_id", clubId)
        values.put("name", contract.name)
        values.put("min_level", contract.minLevel)
        values.put("duration", contract.duration)
        values.put("payment", contract.payment)
        // duration is in hours: 24 hours gives 24 * 3,600,000 = 86,400,000 ms.
        values.put("time_left", contract.duration * 60 * 60 * 1000L)
        return writableDatabase.insert(FootballTables.AD_CONTRACTS, null, values).toInt()
    }

    fun updateFootballAdContractTimeLeft(id: Int, timeLeft: Long) {
        setColumn(FootballTables.AD_CONTRACTS, id, "time_left", timeLeft)
    }

    fun deleteFootballAdContract(id: Int) {
        writableDatabase.delete(FootballTables.AD_CONTRACTS, "id = ?", arrayOf(id.toString()))
    }

    /** Restores a club and restarts its running contracts, championship and transfer. */
    private fun loadFootballClub(id: Int, values: Map<String, String?>): BusinessFootballClub {
        // Parses a comma list of Ints; a missing or empty value gives an empty list.
        fun ints(name: String) = ArrayList(list(values[name]).map { it.toInt() })
        val club = BusinessFootballClub(this)
        // The id is set first, because the contracts and the championship started below are given
        // this club.
        club.id = id
        // The list is cleared, so only the saved recent results remain.
        club.recentResults.clear()
        club.recentResults.addAll(ints("recent_results"))
        club.localTrophies = ints("trophies_0")
        club.minorTrophies = ints("trophies_1")
        club.majorTrophies = ints("trophies_2")
        club.superTrophies = ints("trophies_3")
        // The last 100 matches, oldest first, as addMatchResult keeps them.
        readableDatabase.query(
            FootballTables.MATCH_RESULTS, arrayOf("enemy_id", "result_id", "champ_id", "stage_id", "my_club_rating"),
            "club_id = ?", arrayOf(id.toString()), null, null, "id DESC", "100"
        ).use { cursor ->
            while (cursor.moveToNext()) {
                // The query returns the newest 100 first, and inserting each at index 0 turns them
                // oldest first. With results 1 to 150, it reads 150 down to 51 and the list runs
                // 51 to 150.
                club.matchHistory.add(0, FootballMatchResult(id, cursor.getInt(0), cursor.getInt(1),
                    cursor.getInt(2), cursor.getInt(3), cursor.getInt(4)))
            }
        }
        // A player bought in a running transfer is the club's already but joins when it ends.
        val transferActive = values["transfer_active"].toBoolean()
        // -2, the market's owner id, stands for no transfer player.
        club.transferPlayerId = values["transfer_player_id"]?.toInt() ?: -2
        // The club's players are those it owns, minus the one in a running transfer.
        club.players.addAll(getFootballPlayers("owner_id = ?", arrayOf(id.toString()))
            .filter { !transferActive || it.id != club.transferPlayerId })
        // The rating is computed only after the players are in place.
        club.updateRating()

        readableDatabase.query(
            FootballTables.AD_CONTRACTS, arrayOf("id", "name", "min_level", "duration", "payment", "time_left"),
            "club_id = ?", arrayOf(id.toString()), null, null, "id"
        ).use { cursor ->
            while (cursor.moveToNext()) {
                // Each contract resumes from its saved time left, with the club it pays into.
                val contract = FootballAdContract(cursor.getString(1), cursor.getInt(2), cursor.getInt(3), cursor.getDouble(4), this)
                contract.id = cursor.getInt(0)
                contract.timeLeft.value = cursor.getLong(5)
                club.contracts.add(contract)
                contract.startWork(cursor.getLong(5), club)
            }
        }

        // When the flag is true, all of these values must be there, as addActiveChampionship
        // writes them; the !! reads fail otherwise.
        if (values["championship_active"].toBoolean()) {
            club.enemiesId = ints("championship_enemies")
            club.results = ints("championship_results")
            club.stages = ints("championship_stages")
            club.championshipType = values["championship_type"]!!.toInt()
            club.place = values["championship_place"]!!.toInt()
            club.pointsEarned = values["championship_points"]!!.toInt()
            club.moneyEarned = values["championship_money"]!!.toInt()
            club.isChampionshipActive.value = true
            // Matches resume from the saved match time left.
            club.startMatches(club.enemiesId, values["match_time_left"]!!.toLong())
        }
        if (transferActive) {
            // Before the first tick of the transfer no time left is kept yet: the full 8 minutes.
            club.beginTransfer(club.transferPlayerId, values["transfer_time_left"]?.toLong() ?: (8 * 60 * 1000L))
        }
        return club
    }

    // endregion football club

    // region IT company (business number 10)

    private val itEmployeesTable = "it_employees"
    /**
     * The employees table holds hired employees under the company id and offers under the negated
     * id, while the projects table holds projects under the company id.
     */
    private val itProjectsTable = "it_projects"

    /** Employees (hired ones under the company id, offers under its negated id) and projects. */
    private fun createItCompanyTables(db: SQLiteDatabase) {
        // For a company with id 4, hired staff are stored under 4 and its offers under -4, so one
        // table holds both.
        db.execSQL(
            "CREATE TABLE $itEmployeesTable (id INTEGER PRIMARY KEY AUTOINCREMENT, company_id INTEGER NOT NULL, " +
                    "type INTEGER NOT NULL, salary INTEGER NOT NULL, skill INTEGER NOT NULL, name TEXT NOT NULL, " +
                    "project_id INTEGER NOT NULL)"
        )
        db.execSQL(
            "CREATE TABLE $itProjectsTable (id INTEGER PRIMARY KEY AUTOINCREMENT, company_id INTEGER NOT NULL, " +
                    "name TEXT NOT NULL, devs INTEGER NOT NULL, designers INTEGER NOT NULL, team_lead INTEGER NOT NULL, " +
                    "testers INTEGER NOT NULL, time_millis INTEGER NOT NULL, cost REAL NOT NULL, image_name TEXT NOT NULL, " +
                    "time_left INTEGER NOT NULL, is_completed INTEGER NOT NULL, employees_id TEXT NOT NULL)"
        )
    }

    private fun deleteItCompanyData(id: Int, businessNumber: Int) {
        // Both signs are removed, the hired employees and the offers.
        writableDatabase.delete(itEmployeesTable, "company_id = ? OR company_id = ?", arrayOf(id.toString(), (-id).toString()))
        writableDatabase.delete(itProjectsTable, "company_id = ?", arrayOf(id.toString()))
    }

    /** Saves a newly opened IT company with its office and its offers refresh, and returns its id. */
    fun addNewItCompany(company: BusinessItCompany): Int {
        // This writes every named value that loadItCompany reads with !!, so any company saved
        // here can be loaded again.
        val id = addBusiness(company)
        setItCompanyMaxCapacity(id, company.maxCapacity.value!!)
        setItCompanyIsUpdating(id, if (company.isUpdating.value!!) 1 else 0)
        setItCompanyExpansionType(id, company.savedExpansionType)
        setItCompanyExpansionTimeLeft(id, company.timeLeft.value!!)
        setRefreshIsAvailable(id, if (company.isRefreshAvailable.value!!) 1 else 0)
        updateRefreshTimeLeft(id, company.refreshTimeLeft.value!!)
        return id
    }

    /**
     * Flags are stored as Int 1 or 0, which loadItCompany compares with "1".
     */
    fun setItCompanyIsUpdating(id: Int, isUpdating: Int) = setBusinessValue(id, "is_updating", isUpdating)
    fun setItCompanyMaxCapacity(id: Int, maxCapacity: Int) = setBusinessValue(id, "max_capacity", maxCapacity)
    fun setItCompanyExpansionType(id: Int, expansionType: Int) = setBusinessValue(id, "expansion_type", expansionType)
    fun setItCompanyExpansionTimeLeft(id: Int, timeLeft: Long) = setBusinessValue(id, "expansion_time_left", timeLeft)
    fun setRefreshIsAvailable(id: Int, isAvailable: Int) = setBusinessValue(id, "refresh_available", isAvailable)
    fun updateRefreshTimeLeft(id: Int, timeLeft: Long) = setBusinessValue(id, "refresh_time_left", timeLeft)
    fun updateItCompanyCapitalization(id: Int, capitalization: Double) = setBusinessColumn(id, "capitalization", capitalization)
    fun updateItCompanyAllTimeEarnings(id: Int, allTimeEarnings: Double) =
        setBusinessColumn(id, "all_time_earnings", allTimeEarnings)

    /** Saves an employee (or, under the negated company id, an offer) and returns its id. */
    fun addItEmployee(employee: ItEmployee, companyId: Int): Int {
        val values = ContentValues()
        values.put("company_id", companyId)
        values.put("type", employee.type)
        values.put("salary", employee.salary)
        values.put("skill", employee.skill)
        values.put("name", employee.name)
        values.put("project_id", employee.projectId)
        return writableDatabase.insert(itEmployeesTable, null, values).toInt()
    }

    fun deleteItEmployee(id: Int) {
        writableDatabase.delete(itEmployeesTable, "id = ?", arrayOf(id.toString()))
    }

    /**
     * project_id is the column that loadItCompany reads back into employee.projectId.
     */
    fun setItEmployeeProjectId(id: Int, projectId: Int) = setColumn(itEmployeesTable, id, "project_id", projectId)

    /** Saves a started project with its time left and its employees' ids joined by commas; returns its id. */
    fun addItProject(project: ItProject, companyId: Int, timeLeft: Long, employeesId: String): Int {
        val values = ContentValues()
        values.put("company_id", companyId)
        values.put("name", project.name)
        values.put("devs", project.devs)
        values.put("designers", project.designers)
        values.put("team_lead", project.teamLead)
        values.put("testers", project.testers)
        values.put("time_millis", project.timeMillis)
        values.put("cost", project.cost)
        values.put("image_name", project.imageName)
        values.put("time_left", timeLeft)
        values.put("is_completed", if (project.isCompleted.value!!) 1 else 0)
        values.put("employees_id", employeesId)
        return writableDatabase.insert(itProjectsTable, null, values).toInt()
    }

    fun deleteItProject(id: Int) {
        writableDatabase.delete(itProjectsTable, "id = ?", arrayOf(id.toString()))
    }

    fun setItProjectTimeLeft(id: Int, timeLeft: Long) = setColumn(itProjectsTable, id, "time_left", timeLeft)
    fun setItProjectIsCompleted(id: Int, isCompleted: Int) = setColumn(itProjectsTable, id, "is_completed", isCompleted)

    /**
     * The IT company with its office, offers refresh, employees, offers and projects. Its timers
     * (expansion, refresh, projects) are restarted with their time left by its doBackgroundWork.
     */
    private fun loadItCompany(id: Int, values: Map<String, String?>): Business {
        // These four values are required and read with !!; addNewItCompany writes them all.
        val company = BusinessItCompany(this)
        company.maxCapacity.value = values["max_capacity"]!!.toInt()
        company.isUpdating.value = values["is_updating"] == "1"
        company.savedExpansionType = values["expansion_type"]!!.toInt()
        company.timeLeft.value = values["expansion_time_left"]!!.toLong()
        company.isRefreshAvailable.value = values["refresh_available"] == "1"
        company.refreshTimeLeft.value = values["refresh_time_left"]!!.toLong()
        readableDatabase.query(
            itEmployeesTable, arrayOf("id", "company_id", "type", "salary", "skill", "name", "project_id"),
            "company_id = ? OR company_id = ?", arrayOf(id.toString(), (-id).toString()), null, null, "id"
        ).use { cursor ->
            while (cursor.moveToNext()) {
                // The row id is passed as the employee's id, which projects use to find their
                // employees.
                val employee = ItEmployee(cursor.getInt(2), cursor.getInt(3), cursor.getInt(4), cursor.getString(5), cursor.getInt(0))
                employee.projectId = cursor.getInt(6)
                // The company_id's sign decides the list: the company id means a hired employee,
                // anything else an offer.
                if (cursor.getInt(1) == id) company.employees.add(employee) else company.employeeOffers.add(employee)
            }
        }
        readableDatabase.query(
            itProjectsTable, arrayOf("id", "name", "devs", "designers", "team_lead", "testers", "time_millis", "cost",
                "image_name", "time_left", "is_completed", "employees_id"),
            "company_id = ?", arrayOf(id.toString()), null, null, "id"
        ).use { cursor ->
            while (cursor.moveToNext()) {
                val imageName = cursor.getString(8)
                // The drawable id is resolved from the saved image name, and the name is kept as
                // well.
                val project = ItProject(
                    cursor.getString(1), cursor.getInt(2), cursor.getInt(3), cursor.getInt(4), cursor.getInt(5),
                    cursor.getLong(6), cursor.getDouble(7),
                    drawableId(imageName), imageName, this
                )
                project.id = cursor.getInt(0)
                project.timeLeft.value = cursor.getLong(9)
                project.isCompleted.value = cursor.getInt(10) == 1
                // A finished project has let its employees go.
                if (!project.isCompleted.value!!) {
                    project.employeesId = ArrayList(cursor.getString(11).split(",").filter { it.isNotEmpty() }.map { it.toInt() })
                    project.employees.addAll(company.employees.filter { it.id in project.employeesId })
                }
                company.projects.add(project)
            }
        }
        return company
    }

    // endregion IT company

    // region car dealership (business number 13)

    private val CAR_MODELS_TABLE = "car_models"
    /**
     * These are the table names for the dealership: the catalogue of car models, the shared used
     * car market, its update time, and the cars each dealership holds.
     */
    private val USED_CARS_TABLE = "used_cars"
    private val USED_CAR_MARKET_TABLE = "used_car_market"
    private val DEALERSHIP_CARS_TABLE = "dealership_cars"

    /**
     * Creates the catalogue, the used car market with its update row, and the dealership cars
     * table.
     */
    private fun createCarDealershipTables(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE $CAR_MODELS_TABLE (id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT NOT NULL, " +
                    "price REAL NOT NULL, image_name TEXT NOT NULL, level INTEGER NOT NULL)"
        )
        // The car models the game knows, three for each specialization (levels 1-2, 3-4, 5-6).
        fun addCarModel(title: String, price: Double, imageName: String, level: Int) {
            // The levels set here are read back by getPurchasedCars.
            val values = ContentValues()
            values.put("title", title)
            values.put("price", price)
            values.put("image_name", imageName)
            values.put("level", level)
            db.insert(CAR_MODELS_TABLE, null, values)
        }
        // Inserting in this order gives ids 1 to 9, the order in which getPurchasedCars lists
        // them.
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
        // The market has exactly one row, id 1, and setUsedCarMarketLastUpdate and
        // usedCarMarketLastUpdate both address it.
        db.execSQL("CREATE TABLE $USED_CAR_MARKET_TABLE (id INTEGER PRIMARY KEY, last_update INTEGER NOT NULL)")
        val market = ContentValues()
        market.put("id", 1)
        market.put("last_update", 0L)
        db.insert(USED_CAR_MARKET_TABLE, null, market)
        // A new car is not repairing or selling, has six zero repairs (one per assembly) and no
        // time left. addNewCarToDealership relies on these defaults.
        db.execSQL(
            "CREATE TABLE $DEALERSHIP_CARS_TABLE (id INTEGER PRIMARY KEY AUTOINCREMENT, owner_id INTEGER NOT NULL, " +
                    "title TEXT NOT NULL, price REAL NOT NULL, image_name TEXT NOT NULL, condition TEXT NOT NULL, " +
                    "buy_price REAL NOT NULL, market_value REAL NOT NULL, spend_on_repair REAL NOT NULL DEFAULT 0, " +
                    "is_repairing INTEGER NOT NULL DEFAULT 0, is_selling INTEGER NOT NULL DEFAULT 0, " +
                    "repairs_in_process TEXT NOT NULL DEFAULT '0,0,0,0,0,0', time_left INTEGER NOT NULL DEFAULT 0)"
        )
    }

    /**
     * Only the dealership's own cars are deleted; the used car market is shared and stays.
     */
    private fun deleteCarDealershipData(id: Int, businessNumber: Int) {
        if (businessNumber != BusinessConstants.CAR_DEALERSHIP_NUMBER) return
        writableDatabase.delete(DEALERSHIP_CARS_TABLE, "owner_id = ?", arrayOf(id.toString()))
    }

    /**
     * "0.5,1.0" gives [0.5, 1.0]. There is no empty-part filter, so the text must be non-empty
     * numbers.
     */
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

    /**
     * The service capacity and the capitalization it brought are saved together as the upgrade
     * ends.
     */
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

    /**
     * The specialization is saved and its upgrade ends; capitalization is left as it is.
     */
    fun updateCarDealershipSpecialization(id: Int, specialization: Int) =
        finishCarDealershipUpdate(id, "specialization", "specialization", specialization)

    /**
     * The counts are comma-joined; loadCarDealership reads them back with toInts.
     */
    fun setCarDealershipRepairWorksPerformed(id: Int, repairWorksCount: ArrayList<Int>) =
        setBusinessValue(id, "repair_works", repairWorksCount.joinToString(","))

    /**
     * The JvmName gives the getter another JVM name, so it does not clash with the function
     * getPurchasedCars below.
     */
    @get:JvmName("purchasedCars") val purchasedCars get() = getPurchasedCars()

    /** The car models of the game, with their level. */
    fun getPurchasedCars(): ArrayList<PurchasedCar> {
        // Every model of the catalogue is read, in id order, with its picture resolved from
        // image_name.
        val result = ArrayList<PurchasedCar>()
        readableDatabase.query(
            CAR_MODELS_TABLE, arrayOf("title", "price", "image_name", "level"), null, null, null, null, "id"
        ).use { cursor ->
            while (cursor.moveToNext()) result.add(
                PurchasedCar(
                    cursor.getString(0), cursor.getDouble(1), drawableId(cursor.getString(2)),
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

    /**
     * image_name, index 3, is used twice: once for the drawable id and once as the saved name.
     */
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
                    cursor.getInt(0), cursor.getString(1), cursor.getDouble(2), drawableId(cursor.getString(3)),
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

    /**
     * Gives null when no car on the market has this id.
     */
    fun getUsedCar(id: Int): UsedCar? = queryUsedCars("id = ?", arrayOf(id.toString())).firstOrNull()

    /**
     * Both bounds lists are replaced in one update.
     */
    fun updateUsedCarBounds(id: Int, lowerBounds: ArrayList<Double>, upperBounds: ArrayList<Double>) {
        val values = ContentValues()
        values.put("lower_bounds", lowerBounds.joinToString(","))
        values.put("upper_bounds", upperBounds.joinToString(","))
        updateRow(USED_CARS_TABLE, id, values)
    }

    fun updateUsedCarIsDiagnosed(id: Int, isDiagnosed: Int) {
        val values = ContentValues()
        values.put("is_diagnosed", isDiagnosed)
        updateRow(USED_CARS_TABLE, id, values)
    }

    fun updateUsedCarIsFavorite(id: Int, isFavorite: Int) {
        val values = ContentValues()
        values.put("is_favorite", isFavorite)
        updateRow(USED_CARS_TABLE, id, values)
    }

    /**
     * This updates the market's single row.
     */
    fun setUsedCarMarketLastUpdate(time: Long) {
        val values = ContentValues()
        values.put("last_update", time)
        writableDatabase.update(USED_CAR_MARKET_TABLE, values, "id = 1", null)
    }

    /**
     * Gives 0 when the market row is missing.
     */
    private val usedCarMarketLastUpdate: Long
        get() = readableDatabase.query(USED_CAR_MARKET_TABLE, arrayOf("last_update"), "id = 1", null, null, null, null)
            .use { cursor -> if (cursor.moveToFirst()) cursor.getLong(0) else 0L }

    /** Keeps a car the dealership ownerId bought and returns its id. */
    fun addNewCarToDealership(car: OwnedUsedCar, ownerId: Int): Int {
        // Only the purchase columns are written; the repair and sale state takes the table
        // defaults.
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

    /**
     * The flag and the repairs in process are written in one update.
     */
    fun setOwnedUsedCarIsRepairing(id: Int, isRepairing: Int, repairsInProcess: ArrayList<Int>) {
        val values = ContentValues()
        values.put("is_repairing", isRepairing)
        values.put("repairs_in_process", repairsInProcess.joinToString(","))
        updateRow(DEALERSHIP_CARS_TABLE, id, values)
    }

    fun setOwnedUsedCarIsSelling(id: Int, isSelling: Int) {
        val values = ContentValues()
        values.put("is_selling", isSelling)
        updateRow(DEALERSHIP_CARS_TABLE, id, values)
    }

    fun updateOwnedUsedCarTimeLeft(id: Int, timeLeft: Long) {
        val values = ContentValues()
        values.put("time_left", timeLeft)
        updateRow(DEALERSHIP_CARS_TABLE, id, values)
    }

    /**
     * One update writes the repair's result and resets the repair state: not repairing, six zero
     * repairs.
     */
    fun updateOwnedUsedCarAfterRepair(id: Int, condition: ArrayList<Double>, spendOnRepair: Double, marketValue: Double) {
        val values = ContentValues()
        values.put("condition", condition.joinToString(","))
        values.put("spend_on_repair", spendOnRepair)
        values.put("market_value", marketValue)
        values.put("is_repairing", 0)
        values.put("repairs_in_process", "0,0,0,0,0,0")
        updateRow(DEALERSHIP_CARS_TABLE, id, values)
    }

    /** The cars the dealership ownerId holds, each with its repair or sale state. */
    private fun getOwnedUsedCars(ownerId: Int): ArrayList<OwnedUsedCar> {
        // Only the given dealership's cars are read, in id order, each with its drawable and its
        // repair or sale state.
        val result = ArrayList<OwnedUsedCar>()
        readableDatabase.query(
            DEALERSHIP_CARS_TABLE, arrayOf(
                "id", "title", "price", "image_name", "condition", "buy_price", "market_value",
                "spend_on_repair", "is_repairing", "is_selling", "repairs_in_process", "time_left"
            ), "owner_id = ?", arrayOf(ownerId.toString()), null, null, "id"
        ).use { cursor ->
            while (cursor.moveToNext()) {
                val car = OwnedUsedCar(
                    cursor.getInt(0), cursor.getString(1), cursor.getDouble(2), drawableId(cursor.getString(3)),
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
        // Missing upgrade types become -1 and missing times become 0.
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
        // The market update time is one for the whole game, read from the market row.
        b.lastUsedCarMarketUpdateTime = usedCarMarketLastUpdate
        b.ownedCars = getOwnedUsedCars(id)
        for (car in b.ownedCars) {
            // A saved time of 0 becomes 1 ms, as the comment on this function explains.
            val timeLeft = car.timeLeft.value!!.coerceAtLeast(1L)
            // A car that is repairing resumes its repair; only a car that is not repairing can
            // resume a sale. The repairs list is copied, so the timer works on its own list.
            if (car.isRepairing.value == 1) car.startRepairing(ArrayList(car.repairsInProcess), timeLeft, b)
            else if (car.isSelling.value == 1) car.startSelling(b, timeLeft)
        }
        return b
    }

    // endregion car dealership

    // region cryptofarm (business number 11) and cryptocurrencies

    /**
     * The coins of the market, the farms' stands and the farms' cards (working in a stand or in the
     * warehouse, then owner_stand_id is NO_OWNER); the shop's cards are the raw file gpu. A farm's
     * wallet and auto sell flag are its named values.
     */
    private val cryptocurrencyTable = "cryptocurrencies"
    /**
     * cryptostandTable holds the farms' stands and gpuTable the cards they own.
     */
    private val cryptostandTable = "cryptostands"
    private val gpuTable = "gpus"

    private fun createCryptofarmTables(db: SQLiteDatabase) {
        // price_to_reach is the only nullable price column; the loader reads it only when it is
        // not NULL.
        db.execSQL(
            "CREATE TABLE $cryptocurrencyTable (id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT NOT NULL, " +
                    "short_title TEXT NOT NULL, lots_count REAL NOT NULL, declared_price REAL NOT NULL, " +
                    "volatility REAL NOT NULL, image_name TEXT NOT NULL, sold_lots_count REAL NOT NULL DEFAULT 0, " +
                    "money_spent_on_it REAL NOT NULL DEFAULT 0, current_price REAL NOT NULL, price_to_reach REAL, " +
                    "last_diff REAL NOT NULL DEFAULT 0, last_diff_percent REAL NOT NULL DEFAULT 0, " +
                    "last_update_hour INTEGER NOT NULL DEFAULT 0, last_update_minute INTEGER NOT NULL DEFAULT 0, " +
                    "last_update_millis INTEGER NOT NULL DEFAULT 0, price_history TEXT NOT NULL DEFAULT '')"
        )
        // Each coin starts with its current price equal to its declared price.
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
            values.put("current_price", row[3] as Double)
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
    }

    /**
     * The farm's stands and cards go, but the coins stay, since they are shared by the whole game.
     */
    private fun deleteCryptofarmData(id: Int, businessNumber: Int) {
        if (businessNumber != BusinessConstants.CRYPTOFARM_NUMBER) return
        writableDatabase.delete(cryptostandTable, "farm_id = ?", arrayOf(id.toString()))
        writableDatabase.delete(gpuTable, "farm_id = ?", arrayOf(id.toString()))
    }

    /** The coins of the market, read once: the player model and the farms share this list. */
    val cryptocurrencies: ArrayList<Cryptocurrency> by lazy {
        // The list is built on first access and the same objects are returned afterwards; later
        // writes do not reload it.
        val result = ArrayList<Cryptocurrency>()
        readableDatabase.query(
            cryptocurrencyTable, arrayOf("id", "title", "short_title", "lots_count", "declared_price", "volatility",
                "image_name", "sold_lots_count", "money_spent_on_it", "current_price", "price_to_reach", "last_diff",
                "last_diff_percent", "last_update_hour", "last_update_minute", "last_update_millis", "price_history"),
            null, null, null, null, "id"
        ).use { cursor ->
            while (cursor.moveToNext()) {
                val crypto = Cryptocurrency(cursor.getString(1), cursor.getString(2), cursor.getDouble(3),
                    cursor.getDouble(4), cursor.getDouble(5))
                crypto.id = cursor.getInt(0)
                crypto.imageName = cursor.getString(6)
                crypto.imageId = drawableId(crypto.imageName)
                crypto.soldLotsCount = cursor.getDouble(7)
                crypto.moneySpentOnIt = cursor.getDouble(8)
                crypto.currentPrice = cursor.getDouble(9)
                // priceToReach is set only when the column is not NULL; otherwise it keeps the
                // constructor's value.
                if (!cursor.isNull(10)) crypto.priceToReach = cursor.getDouble(10)
                crypto.lastDiff = cursor.getDouble(11)
                crypto.lastDiffPercent = cursor.getDouble(12)
                crypto.lastUpdateHour = cursor.getInt(13)
                crypto.lastUpdateMinute = cursor.getInt(14)
                crypto.lastUpdateMillis = cursor.getLong(15)
                // The history is space-separated, for example "101.0 99.5", and is added in the
                // order it was stored.
                cursor.getString(16).split(" ").filter { it.isNotEmpty() }.forEach { crypto.lastPricesStack.add(it.toDouble()) }
                result.add(crypto)
            }
        }
        result
    }

    /**
     * The coin's sold lot count and money spent are written together after a deal.
     */
    fun updateCryptoAfterDeal(id: Int, soldLotsCount: Double, moneySpentOnIt: Double) {
        val values = ContentValues()
        values.put("sold_lots_count", soldLotsCount)
        values.put("money_spent_on_it", moneySpentOnIt)
        updateRow(cryptocurrencyTable, id, values)
    }

    /** Keeps where the coin's price has moved to, with its history (the newest price first). */
    fun updateCryptoPrice(crypto: Cryptocurrency) {
        val values = ContentValues()
        values.put("current_price", crypto.currentPrice)
        values.put("price_to_reach", crypto.priceToReach)
        values.put("last_diff", crypto.lastDiff)
        values.put("last_diff_percent", crypto.lastDiffPercent)
        values.put("last_update_hour", crypto.lastUpdateHour)
        values.put("last_update_minute", crypto.lastUpdateMinute)
        values.put("last_update_millis", crypto.lastUpdateMillis)
        values.put("price_history", crypto.lastPricesStack.joinToString(" "))
        updateRow(cryptocurrencyTable, crypto.id, values)
    }

    /**
     * The auto-sell flag and the wallet are written right after the row, so loadCryptofarm finds
     * them.
     */
    fun addNewCryptofarmCompany(b: BusinessCryptofarm): Int {
        val id = addBusiness(b)
        updateCryptofarmAutoSellEnabled(id, if (b.autoSellEnabled) 1 else 0)
        updateCryptofarmWallet(id, b.ownedCryptoCount)
        return id
    }

    fun updateCryptofarmAutoSellEnabled(id: Int, enabled: Int) = setBusinessValue(id, "auto_sell_enabled", enabled)

    /**
     * There is one value per coin index, owned_crypto_0, owned_crypto_1 and so on, which
     * loadCryptofarm reads for each index of its wallet.
     */
    fun updateCryptofarmWallet(id: Int, ownedCryptoCount: List<Double>) =
        ownedCryptoCount.forEachIndexed { i, count -> setBusinessValue(id, "owned_crypto_$i", count) }

    fun updateCryptofarmCapitalization(id: Int, capitalization: Double) =
        setBusinessColumn(id, "capitalization", capitalization)

    /**
     * A new stand is saved with its launch time as launch_time_left, the time loadCryptofarm
     * resumes a launch from.
     */
    fun addCryptostand(farmId: Int, stand: Cryptostand): Int {
        val values = ContentValues()
        values.put("farm_id", farmId)
        values.put("type", stand.type)
        values.put("is_working", if (stand.isWorking.value!!) 1 else 0)
        values.put("launch_time_left", stand.launchTime)
        values.put("mode", stand.mode)
        return writableDatabase.insert(cryptostandTable, null, values).toInt()
    }

    /**
     * The Int flag is stored as a number; loadCryptofarm reads 1 as working.
     */
    fun updateCryptostandIsWorking(id: Int, isWorking: Int) = setColumn(cryptostandTable, id, "is_working", isWorking)

    fun updateCryptostandLaunchTimeLeft(id: Int, timeLeft: Long) = setColumn(cryptostandTable, id, "launch_time_left", timeLeft)

    fun updateCryptostandMode(id: Int, mode: Int) = setColumn(cryptostandTable, id, "mode", mode)

    /**
     * The shop's cards: the raw file gpu, a card a line as GpuListFragment reads it (title, price,
     * watts, type, BTC, ETH and RVN MH/s, image name, status).
     */
    fun getGpusForSale(): ArrayList<Gpu> =
        context.resources.openRawResource(R.raw.gpu).bufferedReader().readLines().mapTo(ArrayList()) { line ->
            val f = line.split(",")
            // The fields are positional, so each line needs at least nine of them. f[7] serves as
            // both the drawable name and the stored image name.
            Gpu(f[0], f[1].toDouble(), f[2].toLong(), f[3].toInt(), f[4].toDouble(), f[5].toDouble(), f[6].toDouble(),
                drawableId(f[7]), f[7], f[8].toInt())
        }

    fun addGpu(farmId: Int, standId: Int, gpu: Gpu): Int {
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
        return writableDatabase.insert(gpuTable, null, values).toInt()
    }

    /** The cards of the rows selected, each with the id of the stand it is in. */
    private fun queryGpus(selection: String, arg: Int): List<Pair<Int, Gpu>> =
        readableDatabase.query(
            gpuTable, arrayOf("id", "owner_stand_id", "status", "title", "price", "energy_consumption", "type",
                "btc_hashpower", "eth_hashpower", "rvn_hashpower", "image_name"),
            selection, arrayOf(arg.toString()), null, null, "id"
        ).use { cursor ->
            val result = ArrayList<Pair<Int, Gpu>>()
            // isWorking is derived from status: only GPU_WORKING counts as working.
            while (cursor.moveToNext()) {
                val gpu = Gpu(cursor.getString(3), cursor.getDouble(4), cursor.getLong(5), cursor.getInt(6),
                    cursor.getDouble(7), cursor.getDouble(8), cursor.getDouble(9), drawableId(cursor.getString(10)),
                    cursor.getString(10), cursor.getInt(2))
                gpu.id = cursor.getInt(0)
                gpu.isWorking.value = gpu.status == CryptofarmParams.GPU_WORKING
                // The pair carries the stand id the card is in, which loadCryptofarm matches
                // against the farm's stands.
                result.add(cursor.getInt(1) to gpu)
            }
            result
        }

    /**
     * 1 maps to GPU_WORKING, and any other value to GPU_WAREHOUSE.
     */
    fun updateGpuIsWorking(id: Int, isWorking: Int) {
        setColumn(gpuTable, id, "status", if (isWorking == 1) CryptofarmParams.GPU_WORKING else CryptofarmParams.GPU_WAREHOUSE)
    }

    fun updateGpuOwnerStandId(id: Int, standId: Int) {
        setColumn(gpuTable, id, "owner_stand_id", standId)
    }

    fun deleteGpu(id: Int) {
        writableDatabase.delete(gpuTable, "id = ?", arrayOf(id.toString()))
    }

    /** The farm with its wallet, stands and cards; stands still launching go on counting down. */
    private fun loadCryptofarm(id: Int, values: Map<String, String?>): Business {
        // Missing wallet entries become 0.0.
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
        // The stands are read before the cards, so each card can find its stand. A card whose
        // stand id matches none of them goes to the warehouse.
        for ((standId, gpu) in queryGpus("farm_id = ?", id)) {
            val stand = farm.ownedCryptostands.find { it.id == standId }
            if (stand == null) farm.gpuWarehouse.add(gpu)
            else {
                gpu.ownerCryptostand = stand
                stand.gpuList.add(gpu)
            }
        }
        // Stands still launching resume with their saved time left.
        for (stand in farm.ownedCryptostands) if (!stand.isWorking.value!!) stand.launch(stand.launchTimeLeft.value!!)
        // The farm is given the shared coin list, the same objects the player model uses.
        farm.startWork(cryptocurrencies)
        return farm
    }

    // endregion cryptofarm

    val lastExitTime: Long get() = getPlayerValue("last_exit_time").toLong()
    /**
     * This is the time stored as last_exit_time, read back as a Long.
     */
    fun setLastExitTime(time: Long) = setPlayerValue("last_exit_time", time)

    val earnedInBusiness: Double get() = getPlayerValue("earned_in_business")
    fun setEarnedInBusiness(earned: Double) = setPlayerValue("earned_in_business", earned)

    val earnedOnCryptoSelling: Double get() = getPlayerValue("earned_on_crypto_selling")
    fun setEarnedOnCryptoSelling(earned: Double) = setPlayerValue("earned_on_crypto_selling", earned)

    // region stocks and real estate

    /**
     * The companies of the stock market (seeded) with the lots the player holds and their moving
     * price (its last moves, newest first, as comma-separated text), and the properties of the
     * real-estate market (seeded) with whether the player owns them and the state of their five
     * options (NULL until one is bought).
     */
    private val stockTable = "stocks"
    /**
     * stockTable holds the stock market and realEstateTable the properties.
     */
    private val realEstateTable = "real_estate"

    private fun createStockAndRealEstateTables(db: SQLiteDatabase) {
        // The counters, last moves and price history default to zero or empty, so the seed rows
        // need only their fixed columns.
        db.execSQL(
            "CREATE TABLE $stockTable (id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT NOT NULL, " +
                    "image_name TEXT NOT NULL, lots_count INTEGER NOT NULL, declared_price REAL NOT NULL, " +
                    "volatility REAL NOT NULL, dividend_percent REAL NOT NULL, current_price REAL NOT NULL, " +
                    "sold_lots_count INTEGER NOT NULL DEFAULT 0, last_diff REAL NOT NULL DEFAULT 0, " +
                    "last_diff_percent REAL NOT NULL DEFAULT 0, last_update_millis INTEGER NOT NULL DEFAULT 0, " +
                    "last_prices TEXT NOT NULL DEFAULT '')"
        )
        // lots_count is given as an Int, so insertRows puts it as an INTEGER.
        insertRows(db, stockTable, listOf("title", "image_name", "lots_count", "declared_price", "volatility",
            "dividend_percent", "current_price"), listOf(
            listOf("Northwind Energy", "stock_northwind", 100_000_000, 120.0, 15.0, 3.5, 120.0),
            listOf("Bluepeak Technologies", "stock_bluepeak", 40_000_000, 850.0, 25.0, 0.8, 850.0),
            listOf("Greenfield Foods", "stock_greenfield", 200_000_000, 45.0, 10.0, 4.2, 45.0),
            listOf("Ironclad Motors", "stock_ironclad", 80_000_000, 310.0, 20.0, 1.9, 310.0),
        ))
        // This adds five nullable columns, option_0 to option_4. Each stays NULL until its option
        // is bought.
        db.execSQL(
            "CREATE TABLE $realEstateTable (id INTEGER PRIMARY KEY AUTOINCREMENT, city TEXT NOT NULL, " +
                    "country TEXT NOT NULL, price INTEGER NOT NULL, image_name TEXT NOT NULL, type INTEGER NOT NULL, " +
                    "is_owned INTEGER NOT NULL DEFAULT 0, " +
                    (0 until 5).joinToString(", ") { "option_$it INTEGER" } + ")"
        )
        // The type picks the five rows of raw/real_estate_options: 0 an apartment's, 1 a house's.
        insertRows(db, realEstateTable, listOf("city", "country", "price", "image_name", "type"), listOf(
            listOf("Lisbon", "Portugal", 320_000L, "real_estate_apartment", 0),
            listOf("Berlin", "Germany", 450_000L, "real_estate_apartment", 0),
            listOf("Aspen", "USA", 2_500_000L, "real_estate_house", 1),
            listOf("", "Monaco", 9_000_000L, "real_estate_apartment", 0),
        ))
    }


    /** The stocks of the market, each with the lots the player holds and its last prices. */
    fun getStocks(): ArrayList<Stock> =
        readableDatabase.query(
            stockTable, arrayOf("id", "title", "image_name", "lots_count", "declared_price", "volatility",
                "dividend_percent", "current_price", "sold_lots_count", "last_diff", "last_diff_percent",
                "last_update_millis", "last_prices"), null, null, null, null, "id"
        ).use { cursor ->
            val result = ArrayList<Stock>()
            // last_prices is comma-separated, for example "121.5,119.0", and is added in stored
            // order.
            while (cursor.moveToNext()) {
                val stock = Stock(cursor.getString(1), cursor.getDouble(7), cursor.getInt(3), cursor.getDouble(4),
                    cursor.getDouble(5), cursor.getDouble(6))
                stock.id = cursor.getInt(0)
                stock.imageId = drawableId(cursor.getString(2))
                stock.soldLotsCount = cursor.getInt(8)
                stock.lastDiff = cursor.getDouble(9)
                stock.lastDiffPercent = cursor.getDouble(10)
                stock.lastUpdateMillis = cursor.getLong(11)
                cursor.getString(12).split(",").filter { it.isNotEmpty() }.forEach { stock.lastPricesStack.add(it.toDouble()) }
                result.add(stock)
            }
            result
        }

    /**
     * The price, its last move, the update time and the history are written in one update.
     */
    fun updateStockPrice(stock: Stock) {
        val values = ContentValues()
        values.put("current_price", stock.currentPrice)
        values.put("last_diff", stock.lastDiff)
        values.put("last_diff_percent", stock.lastDiffPercent)
        values.put("last_update_millis", stock.lastUpdateMillis)
        values.put("last_prices", stock.lastPricesStack.joinToString(","))
        updateRow(stockTable, stock.id, values)
    }

    fun updateStockSoldLotsCount(id: Int, soldLotsCount: Int) {
        val values = ContentValues()
        values.put("sold_lots_count", soldLotsCount)
        updateRow(stockTable, id, values)
    }

    /** The properties of the market, owned or not, with their options. */
    fun getRealEstate(): ArrayList<RealEstate> =
        readableDatabase.query(
            realEstateTable, arrayOf("id", "city", "country", "price", "image_name", "type", "is_owned") +
                    Array(5) { "option_$it" }, null, null, null, null, "id"
        ).use { cursor ->
            val result = ArrayList<RealEstate>()
            // The five options are read from cursor indexes 7 to 11, the option columns appended
            // after the seven fixed ones. A NULL option becomes null.
            while (cursor.moveToNext()) {
                val realEstate = RealEstate(cursor.getString(1), cursor.getString(2), cursor.getLong(3),
                    drawableId(cursor.getString(4)), cursor.getInt(6) == 1)
                realEstate.id = cursor.getInt(0)
                realEstate.imageName = cursor.getString(4)
                // The type is handed to initType along with the context.
                realEstate.initType(cursor.getInt(5), context)
                realEstate.initOptions(ArrayList((7 until 12).map { if (cursor.isNull(it)) null else cursor.getInt(it) }))
                result.add(realEstate)
            }
            result
        }

    fun setRealEstateIsOwned(id: Int, isOwned: Int) = setColumn(realEstateTable, id, "is_owned", isOwned)

    fun setRealEstateOptionState(id: Int, optionNumber: Int, state: Int) =
        setColumn(realEstateTable, id, "option_$optionNumber", state)

    // endregion stocks and real estate

    // region boats and islands

    /** The islands of the game (seeded, is_owned 0 or 1) and the player's boats, each moored at an island or at -1, the public harbour. */
    private val islandsTable = "islands"
    /**
     * islandsTable holds the seeded islands and ownedBoatsTable the player's boats.
     */
    private val ownedBoatsTable = "owned_boats"

    private fun createBoatsAndIslandsTables(db: SQLiteDatabase) {
        // image_names holds comma-separated drawable names, split back by queryIslands.
        db.execSQL(
            "CREATE TABLE $islandsTable (id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT NOT NULL, " +
                    "description TEXT NOT NULL, price REAL NOT NULL, image_names TEXT NOT NULL, " +
                    "is_owned INTEGER NOT NULL DEFAULT 0)"
        )
        // Each island's pictures are drawable names, separated by commas.
        for (row in listOf(
            arrayOf("Palm Cay", "A sandy island with palms around a quiet lagoon.", 1.5e6, "island_palm_cay_1,island_palm_cay_2"),
            arrayOf("Coral Isle", "Reefs all around and a small bay for boats.", 4.8e6, "island_coral_1,island_coral_2"),
            arrayOf("Emerald Atoll", "A ring of green islets with a deep-water harbour.", 1.2e7, "island_emerald_1,island_emerald_2"),
            arrayOf("Volcano Rock", "A sleeping volcano with black beaches and hot springs.", 3.5e7, "island_volcano_1,island_volcano_2"),
        )) {
            // Every island starts with is_owned at its default, 0.
            val values = ContentValues()
            values.put("title", row[0] as String)
            values.put("description", row[1] as String)
            values.put("price", row[2] as Double)
            values.put("image_names", row[3] as String)
            db.insert(islandsTable, null, values)
        }
        // island_id is an island's id, or -1 for the public harbour.
        db.execSQL(
            "CREATE TABLE $ownedBoatsTable (id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT NOT NULL, " +
                    "price REAL NOT NULL, image_name TEXT NOT NULL, money_spent_on_it REAL NOT NULL, " +
                    "island_id INTEGER NOT NULL, team TEXT NOT NULL, design_type TEXT NOT NULL)"
        )
    }

    /** The islands owned (isOwned 1) or not (0), in the order of the game. */
    fun getIslands(isOwned: Int): ArrayList<Island> = queryIslands("is_owned = ?", isOwned)

    /**
     * Each image name becomes a drawable id, in the order it is listed.
     */
    private fun queryIslands(selection: String, arg: Int): ArrayList<Island> {
        val result = ArrayList<Island>()
        readableDatabase.query(
            islandsTable, arrayOf("id", "title", "description", "price", "image_names", "is_owned"),
            selection, arrayOf(arg.toString()), null, null, "id"
        ).use { cursor ->
            while (cursor.moveToNext()) {
                val images = ArrayList(cursor.getString(4).split(",").map { drawableId(it) })
                result.add(Island(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getDouble(3), images, cursor.getInt(5)))
            }
        }
        return result
    }

    fun updateIsland(id: Int, isOwned: Int) {
        setColumn(islandsTable, id, "is_owned", isOwned)
    }

    /** What the owned islands cost. */
    val ownedIslandsSum: Double get() = getIslands(1).sumOf { it.price }

    /** Saves a bought boat and gives it its id. */
    fun addOwnedBoat(boat: Boat) {
        // The id from insert is written back into the boat, so later updates and deletes find its
        // row.
        val values = ContentValues()
        values.put("title", boat.title)
        values.put("price", boat.price)
        values.put("image_name", boat.imageName)
        values.put("money_spent_on_it", boat.moneySpentOnIt)
        values.put("island_id", boat.islandId)
        values.put("team", boat.team)
        values.put("design_type", boat.designType)
        boat.id = writableDatabase.insert(ownedBoatsTable, null, values).toInt()
    }

    fun setBoatIslandId(id: Int, islandId: Int) {
        setColumn(ownedBoatsTable, id, "island_id", islandId)
    }

    fun deleteOwnedBoat(id: Int) {
        writableDatabase.delete(ownedBoatsTable, "id = ?", arrayOf(id.toString()))
    }

    /** The player's boats, each at its island or, with island id -1, at the public harbour. */
    fun getOwnedBoats(): ArrayList<Boat> {
        // Each boat costs one more island query. With island id -1, no island matches, so
        // chosenLocation keeps the boat's own value.
        val result = ArrayList<Boat>()
        readableDatabase.query(
            ownedBoatsTable, arrayOf("id", "title", "price", "image_name", "money_spent_on_it", "island_id", "team", "design_type"),
            null, null, null, null, "id"
        ).use { cursor ->
            while (cursor.moveToNext()) {
                val boat = Boat(cursor.getString(1), cursor.getDouble(2), drawableId(cursor.getString(3)))
                boat.id = cursor.getInt(0)
                boat.imageName = cursor.getString(3)
                boat.moneySpentOnIt = cursor.getDouble(4)
                boat.islandId = cursor.getInt(5)
                boat.team = cursor.getString(6)
                boat.designType = cursor.getString(7)
                queryIslands("id = ?", boat.islandId).firstOrNull()?.let { boat.chosenLocation = it }
                result.add(boat)
            }
        }
        return result
    }

    // endregion boats and islands

    // region cars and aircraft

    /** The player's cars (of the car models) and aircraft (of the aircraft models, seeded), with the design and the primary one of each kind. */
    private val ownedCarsTable = "owned_cars"
    /**
     * aircraftModelsTable holds the seeded shop and ownedAircraftTable the bought aircraft.
     */
    private val aircraftModelsTable = "aircraft_models"
    private val ownedAircraftTable = "owned_aircraft"

    private fun createCarsAndAircraftTables(db: SQLiteDatabase) {
        // level is the car table's own column; everything else is shared with the aircraft table.
        db.execSQL(
            "CREATE TABLE $ownedCarsTable (id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT NOT NULL, " +
                    "price REAL NOT NULL, image_name TEXT NOT NULL, level INTEGER NOT NULL, " +
                    "money_spent_on_it REAL NOT NULL, design_type TEXT NOT NULL, is_primary INTEGER NOT NULL DEFAULT 0)"
        )
        db.execSQL(
            "CREATE TABLE $aircraftModelsTable (id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT NOT NULL, " +
                    "price REAL NOT NULL, image_name TEXT NOT NULL)"
        )
        // These seed the aircraft shop, each model with a name, a price and an image name.
        insertRows(
            db, aircraftModelsTable, listOf("title", "price", "image_name"), listOf(
                listOf("Light Trainer", 250_000.0, "ic_placeholder"),
                listOf("Turboprop", 1_800_000.0, "ic_placeholder"),
                listOf("Business Jet", 12_000_000.0, "ic_placeholder"),
                listOf("Long-Range Jet", 45_000_000.0, "ic_placeholder"),
            )
        )
        db.execSQL(
            "CREATE TABLE $ownedAircraftTable (id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT NOT NULL, " +
                    "price REAL NOT NULL, image_name TEXT NOT NULL, money_spent_on_it REAL NOT NULL, " +
                    "team TEXT NOT NULL, design_type TEXT NOT NULL, is_primary INTEGER NOT NULL DEFAULT 0)"
        )
    }

    /**
     * A PurchasedCar goes to the cars table; any other vehicle goes to the aircraft table.
     */
    private fun ownedVehicleTable(vehicle: OwnedVehicle) = if (vehicle is PurchasedCar) ownedCarsTable else ownedAircraftTable

    /** Saves a bought car or aircraft, with what only its kind keeps in values, and gives it its id. */
    private fun addOwnedVehicle(vehicle: OwnedVehicle, values: ContentValues) {
        // values already holds the kind's own column, level or team, so only the shared columns
        // are added here.
        values.put("title", vehicle.title)
        values.put("price", vehicle.price)
        values.put("image_name", vehicle.imageName)
        values.put("money_spent_on_it", vehicle.moneySpentOnIt)
        values.put("design_type", vehicle.designType)
        // The id from insert is written back into the vehicle, so updateOwnedVehicle and
        // deleteOwnedVehicle find its row.
        vehicle.id = writableDatabase.insert(ownedVehicleTable(vehicle), null, values).toInt()
    }

    fun addOwnedCar(car: PurchasedCar) = addOwnedVehicle(car, ContentValues().apply { put("level", car.level) })

    fun addOwnedAircraft(aircraft: PurchasedAircraft) = addOwnedVehicle(aircraft, ContentValues().apply { put("team", aircraft.team) })

    /** Saves what was spent on the car or aircraft, its design and whether it is the primary one. */
    fun updateOwnedVehicle(vehicle: OwnedVehicle) {
        // Only what can change after a purchase is written: money spent, design and the primary
        // flag.
        val values = ContentValues()
        values.put("money_spent_on_it", vehicle.moneySpentOnIt)
        values.put("design_type", vehicle.designType)
        values.put("is_primary", if (vehicle.isPrimary) 1 else 0)
        updateRow(ownedVehicleTable(vehicle), vehicle.id, values)
    }

    fun deleteOwnedVehicle(vehicle: OwnedVehicle) {
        writableDatabase.delete(ownedVehicleTable(vehicle), "id = ?", arrayOf(vehicle.id.toString()))
    }

    /** The owned ones of the table, each made by make from the columns id, title, price, image_name and then extra (7). */
    private fun <T : OwnedVehicle> queryOwnedVehicles(table: String, extra: String, make: (Cursor) -> T): ArrayList<T> {
        // make builds the vehicle from columns 1 to 3 and the extra column 7. The shared fields
        // from columns 0 and 4 to 6 are then set on every vehicle.
        val result = ArrayList<T>()
        readableDatabase.query(
            table, arrayOf("id", "title", "price", "image_name", "money_spent_on_it", "design_type", "is_primary", extra),
            null, null, null, null, "id"
        ).use { cursor ->
            while (cursor.moveToNext()) result.add(make(cursor).apply {
                id = cursor.getInt(0)
                moneySpentOnIt = cursor.getDouble(4)
                designType = cursor.getString(5)
                isPrimary = cursor.getInt(6) == 1
            })
        }
        return result
    }

    /**
     * The car's level comes from the extra column, index 7.
     */
    fun getOwnedCars(): ArrayList<PurchasedCar> = queryOwnedVehicles(ownedCarsTable, "level") {
        PurchasedCar(it.getString(1), it.getDouble(2), drawableId(it.getString(3)), it.getString(3), it.getInt(7))
    }

    fun getOwnedAircraft(): ArrayList<PurchasedAircraft> = queryOwnedVehicles(ownedAircraftTable, "team") {
        aircraft(it).apply { team = it.getString(7) }
    }

    /** The aircraft of the shop, the cheapest first, as models: nothing is spent on them yet. */
    fun getAircraftForSale(): ArrayList<PurchasedAircraft> {
        // The shop is ordered by price, so the cheapest comes first.
        val result = ArrayList<PurchasedAircraft>()
        readableDatabase.query(aircraftModelsTable, arrayOf("id", "title", "price", "image_name"), null, null, null, null, "price").use { cursor ->
            while (cursor.moveToNext()) result.add(aircraft(cursor))
        }
        return result
    }

    /** An aircraft of the columns title (1), price (2) and image_name (3). */
    private fun aircraft(cursor: Cursor) = PurchasedAircraft(cursor.getString(1), drawableId(cursor.getString(3))).apply {
        // The price and image name are set after construction, since the constructor takes only
        // the title and drawable.
        price = cursor.getDouble(2)
        imageName = cursor.getString(3)
    }

    // endregion cars and aircraft

    // region NFTs, collections and insignia

    private fun createCollectiblesTables(db: SQLiteDatabase) {
        // The nfts table lists NFTs for sale and owned, each with its collection and price.
        db.execSQL(
            "CREATE TABLE nfts (id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT NOT NULL, " +
                    "collection_name TEXT NOT NULL, price REAL NOT NULL, payment_type TEXT NOT NULL, " +
                    "image_name TEXT NOT NULL, is_owned INTEGER NOT NULL DEFAULT 0)"
        )
        db.execSQL(
            "CREATE TABLE collection_items (id INTEGER PRIMARY KEY AUTOINCREMENT, type TEXT NOT NULL, " +
                    "title TEXT NOT NULL, price REAL NOT NULL, image_name TEXT NOT NULL, is_owned INTEGER NOT NULL DEFAULT 0)"
        )
        db.execSQL(
            "CREATE TABLE insignia (id INTEGER PRIMARY KEY AUTOINCREMENT, code INTEGER NOT NULL, " +
                    "title TEXT NOT NULL, description TEXT NOT NULL, image_name TEXT NOT NULL, " +
                    "is_owned INTEGER NOT NULL DEFAULT 0, slot INTEGER NOT NULL DEFAULT -1)"
        )
        // The collection names are read from string resources when the database is created and
        // stored as text.
        val first = context.getString(R.string.nft_collection_1)
        val second = context.getString(R.string.nft_collection_2)
        // payment_type is a coin's short title, which getNft matches against the coins.
        insertRows(db, "nfts", listOf("title", "collection_name", "price", "payment_type", "image_name"), listOf(
            listOf("Pixel Ape #1", first, 1.0, "ETH", "nft_pixel_ape_1"),
            listOf("Pixel Ape #2", first, 2.0, "ETH", "nft_pixel_ape_2"),
            listOf("Pixel Ape #3", first, 1.0, "BTC", "nft_pixel_ape_3"),
            listOf("Neon Cat #1", second, 12000.0, "RVN", "nft_neon_cat_1"),
            listOf("Neon Cat #2", second, 1.0, "BTC", "nft_neon_cat_2")
        ))
        insertRows(db, "collection_items", listOf("type", "title", "price", "image_name"), listOf(
            listOf("coin", "Gold stater", 25000.0, "collection_coin_1"),
            listOf("coin", "Silver denarius", 8000.0, "collection_coin_2"),
            listOf("jewelry", "Emerald ring", 120000.0, "collection_jewel_1"),
            listOf("jewelry", "Pearl necklace", 60000.0, "collection_jewel_2"),
            listOf("painting", "Harbour at dawn", 900000.0, "collection_painting_1"),
            listOf("painting", "Still life", 350000.0, "collection_painting_2"),
            listOf("stamp", "Blue penny", 40000.0, "collection_stamp_1"),
            listOf("stamp", "Inverted plane", 75000.0, "collection_stamp_2"),
            listOf("unique_item", "Meteorite", 2500000.0, "collection_unique_1"),
            listOf("unique_item", "First telephone", 1800000.0, "collection_unique_2")
        ))
        // There is one insignia per title: the code is the title's index, and its image is
        // "insignia_<code>", so code 3 gets "insignia_3". descriptions needs at least as many
        // entries as titles.
        val titles = context.resources.getStringArray(R.array.insignia_titles)
        val descriptions = context.resources.getStringArray(R.array.insignia_descriptions)
        insertRows(db, "insignia", listOf("code", "title", "description", "image_name"),
            titles.indices.map { code -> listOf(code, titles[code], descriptions[code], "insignia_$code") })
    }

    /** How many NFTs of the collection are owned (isOwned 1) or still for sale (0). */
    fun getNftCount(isOwned: Int, collectionName: String): Int =
        readableDatabase.query(
            "nfts", arrayOf("COUNT(*)"), "is_owned = ? AND collection_name = ?",
            arrayOf(isOwned.toString(), collectionName), null, null, null
        ).use { it.moveToFirst(); it.getInt(0) }

    /** The NFTs of a collection ("" for all of them) that are owned (isOwned 1) or for sale (0). */
    fun getNft(collectionName: String, isOwned: Int): ArrayList<Nft> {
        // With no collection given, only is_owned is selected; otherwise the collection name is
        // added to the selection.
        val result = ArrayList<Nft>()
        val selection = if (collectionName == "") "is_owned = ?" else "is_owned = ? AND collection_name = ?"
        val args = if (collectionName == "") arrayOf(isOwned.toString()) else arrayOf(isOwned.toString(), collectionName)
        readableDatabase.query(
            "nfts", arrayOf("id", "title", "collection_name", "price", "payment_type", "image_name"),
            selection, args, null, null, "id"
        ).use { c ->
            while (c.moveToNext()) {
                val paymentType = c.getString(4)
                // The coin is found by short title. When none matches, the coin icon id is 0.
                val coin = cryptocurrencies.firstOrNull { it.shortTitle == paymentType }
                result.add(Nft(c.getInt(0), c.getString(1), c.getString(2), c.getDouble(3), paymentType,
                    drawableId(c.getString(5)), coin?.imageId ?: 0))
            }
        }
        return result
    }

    fun setNftIsOwned(id: Int, isOwned: Int) {
        setColumn("nfts", id, "is_owned", isOwned)
    }

    /** The collection items of a type that are owned (isOwned 1) or on the market (0). */
    fun getCollectionItems(type: String, isOwned: Int): ArrayList<CollectionItem> {
        // Items are filtered by both type and ownership, in id order.
        val result = ArrayList<CollectionItem>()
        readableDatabase.query(
            "collection_items", arrayOf("id", "type", "title", "price", "is_owned", "image_name"),
            "type = ? AND is_owned = ?", arrayOf(type, isOwned.toString()), null, null, "id"
        ).use { c ->
            while (c.moveToNext()) result.add(
                CollectionItem(c.getInt(0), c.getString(1), c.getString(2), c.getDouble(3), c.getInt(4), drawableId(c.getString(5)))
            )
        }
        return result
    }

    fun updateCollectionItem(id: Int, isOwned: Int) {
        setColumn("collection_items", id, "is_owned", isOwned)
    }

    /** What the owned collection items cost. */
    val ownedCollectionItemsSum: Double
        get() = readableDatabase.query(
            "collection_items", arrayOf("TOTAL(price)"), "is_owned = ?", arrayOf("1"), null, null, null
        ).use { it.moveToFirst(); it.getDouble(0) }

    /**
     * Every insignia is returned, owned or not. Each description is split at "|" into a list.
     */
    fun getInsignia(): ArrayList<Insignia> {
        val result = ArrayList<Insignia>()
        readableDatabase.query(
            "insignia", arrayOf("id", "code", "title", "description", "image_name", "is_owned", "slot"),
            null, null, null, null, "id"
        ).use { c ->
            while (c.moveToNext()) result.add(
                Insignia(c.getInt(0), c.getInt(1), c.getString(2), ArrayList(c.getString(3).split("|")),
                    drawableId(c.getString(4)), c.getInt(5) == 1, c.getInt(6))
            )
        }
        return result
    }

    fun setInsigniaIsOwned(id: Int, isOwned: Int) {
        setColumn("insignia", id, "is_owned", isOwned)
    }

    /**
     * The slot defaults to -1 in the table.
     */
    fun setInsigniaSlot(id: Int, slot: Int) {
        setColumn("insignia", id, "slot", slot)
    }

    // endregion NFTs, collections and insignia

    companion object {
        /**
         * DATABASE_NAME and DATABASE_VERSION are what the constructor passes to SQLiteOpenHelper.
         */
        const val DATABASE_NAME = "business_simulator.db"
        const val DATABASE_VERSION = 1
        private const val PLAYER_TABLE = "player"
        /**
         * The player table's single row has this id, and every player getter and setter reads or
         * writes only that row.
         */
        private const val PLAYER_ID = 1
        private const val BUSINESS_TABLE = "businesses"
        private const val BUSINESS_VALUES_TABLE = "business_values"
    }
}
