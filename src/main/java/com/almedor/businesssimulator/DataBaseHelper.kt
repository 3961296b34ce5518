package com.almedor.businesssimulator

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.almedor.businesssimulator.it_company.BusinessItCompany
import com.almedor.businesssimulator.it_company.ItEmployee
import com.almedor.businesssimulator.it_company.ItProject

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
        BusinessConstants.IT_COMPANY_NUMBER -> loadItCompany(id, values)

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

    private val itEmployeesTable = "it_employees"
    private val itProjectsTable = "it_projects"

    /** Employees (hired ones under the company id, offers under its negated id) and projects. */
    private fun createItCompanyTables(db: SQLiteDatabase) {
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
        writableDatabase.delete(itEmployeesTable, "company_id = ? OR company_id = ?", arrayOf(id.toString(), (-id).toString()))
        writableDatabase.delete(itProjectsTable, "company_id = ?", arrayOf(id.toString()))
    }

    private fun setItColumn(table: String, id: Int, column: String, value: Number) {
        val values = ContentValues()
        values.put(column, value.toString())
        writableDatabase.update(table, values, "id = ?", arrayOf(id.toString()))
    }

    /** Saves a newly opened IT company with its office and its offers refresh, and returns its id. */
    fun addNewItCompany(company: BusinessItCompany): Int {
        val id = addBusiness(company)
        setItCompanyMaxCapacity(id, company.maxCapacity.value!!)
        setItCompanyIsUpdating(id, if (company.isUpdating.value!!) 1 else 0)
        setItCompanyExpansionType(id, company.savedExpansionType)
        setItCompanyExpansionTimeLeft(id, company.timeLeft.value!!)
        setRefreshIsAvailable(id, if (company.isRefreshAvailable.value!!) 1 else 0)
        updateRefreshTimeLeft(id, company.refreshTimeLeft.value!!)
        return id
    }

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

    fun setItEmployeeProjectId(id: Int, projectId: Int) = setItColumn(itEmployeesTable, id, "project_id", projectId)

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

    fun setItProjectTimeLeft(id: Int, timeLeft: Long) = setItColumn(itProjectsTable, id, "time_left", timeLeft)
    fun setItProjectIsCompleted(id: Int, isCompleted: Int) = setItColumn(itProjectsTable, id, "is_completed", isCompleted)

    /**
     * The IT company with its office, offers refresh, employees, offers and projects. Its timers
     * (expansion, refresh, projects) are restarted with their time left by its doBackgroundWork.
     */
    private fun loadItCompany(id: Int, values: Map<String, String?>): Business {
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
                val employee = ItEmployee(cursor.getInt(2), cursor.getInt(3), cursor.getInt(4), cursor.getString(5), cursor.getInt(0))
                employee.projectId = cursor.getInt(6)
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
                val project = ItProject(
                    cursor.getString(1), cursor.getInt(2), cursor.getInt(3), cursor.getInt(4), cursor.getInt(5),
                    cursor.getLong(6), cursor.getDouble(7),
                    context.resources.getIdentifier(imageName, "drawable", context.packageName), imageName, this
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
