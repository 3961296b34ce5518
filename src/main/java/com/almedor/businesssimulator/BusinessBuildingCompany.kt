/*
 * Models a building company on top of Business. Resources are added by purchase and held in
 * LiveData. beginBuilding spends concrete, metal and wood and adds a Building with its full time
 * in ms. A once-a-second timer on the main looper counts the elapsed time off every building under
 * way. Builders are never spent; they are only tied up by buildings not yet built. Every change is
 * written through dataBaseHelper at once, and a sale adds the type's sellPrice to allTimeEarnings
 * in place of the hourly profit.
 */
package com.almedor.businesssimulator

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.lifecycle.MutableLiveData

/** A kind of building: the builders it takes while it is built, the resources it uses, its time and what it sells for. */
class BuildingType(
    val titleId: Int, val builders: Int, val concrete: Int, val metal: Int, val wood: Int, val minutes: Int, val sellPrice: Double
)

/** A building of the company, of the type at typeIndex of BusinessBuildingCompany.buildingTypes; built when no time is left. */
class Building(val typeIndex: Int, var timeLeft: Long) {
    /**
     * Looked up on each read from the shared type list, so typeIndex must stay a valid index into
     * it.
     */
    val type get() = BusinessBuildingCompany.buildingTypes[typeIndex]
    val isBuilt get() = timeLeft <= 0
}

/**
 * Buys builders and resources (at ResourcesCost's prices), builds with them over a time and sells
 * what it built; a sale counts into its earnings. Builders work on one building at a time and are
 * free again once it is built.
 */
class BusinessBuildingCompany(dataBaseHelper: DataBaseHelper) : Business(dataBaseHelper) {
    override var imageId = R.drawable.business_im_building
    override var title = Strings[R.string.building_company]
    override var businessType = Strings[R.string.building_company]
    override var businessNumber = BusinessConstants.BUILDING_NUMBER
    override var capitalization = BusinessConstants.BUILDING_COMPANY_OPEN_PRICE
    override val profit = MutableLiveData(3000.0)
    override val profitCountsAsEarnings = false

    companion object {
        /**
         * In constructor order, a cottage takes 5 builders, 100 concrete, 5 metal and 60 wood,
         * needs 30 minutes and sells for 45,000.
         */
        val buildingTypes = listOf(
            BuildingType(R.string.building_cottage, 5, 100, 5, 60, 30, 45_000.0),
            BuildingType(R.string.building_apartment_block, 20, 1000, 50, 200, 180, 250_000.0),
            BuildingType(R.string.building_office_center, 50, 5000, 400, 500, 480, 1_300_000.0),
            BuildingType(R.string.building_skyscraper, 100, 20000, 2000, 1000, 1440, 6_000_000.0),
        )
    }

    val builders = MutableLiveData(0)
    val concrete = MutableLiveData(0)
    val metal = MutableLiveData(0)
    val wood = MutableLiveData(0)
    val buildings = MutableLiveData(ArrayList<Building>())

    private var lastTick = 0L
    private val handler = Handler(Looper.getMainLooper())
    private val buildingTimer = object : Runnable {
        override fun run() {
            // The time that really passed since the last count.
            val now = SystemClock.uptimeMillis()
            passTime(now - lastTick)
            lastTick = now
            handler.postDelayed(this, 1000)
        }
    }

    /** The buildings under way are built on, counted every second. */
    fun startBuilding() {
        handler.removeCallbacks(buildingTimer)
        // Reset here so that time before the timer starts is not counted.
        lastTick = SystemClock.uptimeMillis()
        handler.postDelayed(buildingTimer, 1000)
    }

    override fun stopCountingAllTimeEarnings() {
        super.stopCountingAllTimeEarnings()
        handler.removeCallbacks(buildingTimer)
    }

    /**
     * Total builders less those of unbuilt buildings: 30 builders with an apartment block under
     * way leave 10, which is enough for a cottage.
     */
    val freeBuilders get() = builders.value!! - buildings.value!!.filter { !it.isBuilt }.sumOf { it.type.builders }

    private fun passTime(duration: Long) {
        val underWay = buildings.value!!.filter { !it.isBuilt }
        // With nothing under way, a tick neither notifies observers nor saves.
        if (underWay.isEmpty()) return
        // Clamped at 0, so a long absence leaves 0 and isBuilt becomes true.
        underWay.forEach { it.timeLeft = (it.timeLeft - duration).coerceAtLeast(0) }
        // The list was changed in place; assigning it again is what makes the observers fire.
        buildings.value = buildings.value
        saveBuildings()
    }

    /** Adds what was bought; the price is paid by the caller. */
    fun addResources(builders: Int, concrete: Int, metal: Int, wood: Int) {
        this.builders.value = this.builders.value!! + builders
        this.concrete.value = this.concrete.value!! + concrete
        this.metal.value = this.metal.value!! + metal
        this.wood.value = this.wood.value!! + wood
        saveResources()
    }

    fun canBuild(type: BuildingType) = freeBuilders >= type.builders && concrete.value!! >= type.concrete &&
            metal.value!! >= type.metal && wood.value!! >= type.wood

    /** Starts a building of the type with the resources it uses; false where they are not enough. */
    fun beginBuilding(typeIndex: Int): Boolean {
        val type = buildingTypes[typeIndex]
        if (!canBuild(type)) return false
        concrete.value = concrete.value!! - type.concrete
        metal.value = metal.value!! - type.metal
        wood.value = wood.value!! - type.wood
        saveResources()
        // Minutes become ms: a cottage's 30 minutes become 1,800,000.
        buildings.value!!.add(Building(typeIndex, type.minutes * 60_000L))
        buildings.value = buildings.value
        saveBuildings()
        // Makes sure the timer runs for the new building; a timer that is already running is
        // restarted, not doubled.
        startBuilding()
        return true
    }

    /** The rewarded video's reward: the building is built at once. */
    fun skipTime(building: Building) {
        building.timeLeft = 0
        buildings.value = buildings.value
        saveBuildings()
    }

    /** Sells a built building and returns what it brings, which counts into the earnings. */
    fun sell(building: Building): Double {
        // An unbuilt building, or one no longer listed, brings 0.0 and changes nothing.
        if (!building.isBuilt || !buildings.value!!.remove(building)) return 0.0
        allTimeEarnings += building.type.sellPrice
        buildings.value = buildings.value
        saveBuildings()
        dataBaseHelper.saveBusiness(this)
        return building.type.sellPrice
    }

    private fun saveResources() {
        dataBaseHelper.setBusinessValue(id, "builders", builders.value)
        dataBaseHelper.setBusinessValue(id, "concrete", concrete.value)
        dataBaseHelper.setBusinessValue(id, "metal", metal.value)
        dataBaseHelper.setBusinessValue(id, "wood", wood.value)
    }

    private fun saveBuildings() =
        dataBaseHelper.setBusinessValue(id, "buildings", buildings.value!!.joinToString(",") { "${it.typeIndex}:${it.timeLeft}" })

    /** The buildings were built on while the game was closed. */
    override fun doBackgroundWork(duration: Long): Double {
        // Runs before super. Because profitCountsAsEarnings is false, super only returns the
        // hourly profit's share and does not add it to the earnings.
        passTime(duration)
        return super.doBackgroundWork(duration)
    }
}
