/*
 * Runs a fleet business's cars and its car-park expansion on a one-second main-looper tick and
 * keeps their state in the business's named values. addCars and beginExpansion change the LiveData
 * and write "cars", "mileage", "expanding_by" and "time_left" straight away. The tick adds mileage
 * to every car, counts the expansion down by the real time passed and calls finishExpansion at
 * zero. doBackgroundWork does the same work for the time the game was closed. startCountingMileage
 * must be called for the tick to run, and stopCountingAllTimeEarnings stops it and saves the
 * mileage.
 */
package com.almedor.businesssimulator

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.lifecycle.MutableLiveData

/**
 * A kind of car of a fleet's car shop: its price, profit per hour, speed (km/h) and the mileage it
 * is made for; taxi category 1 is inter-city, 0 city.
 */
class TransportationCarModel(
    val titleId: Int, val taxiCategory: Int, val price: Double, val profit: Double, val speed: Double, val maxMileage: Double
)

/** A car of a taxi station's or transportation company's fleet, of the model at modelIndex of its shop. */
class TransportationCar(val modelIndex: Int, val model: TransportationCarModel) {
    /**
     * Both read through to the model on every access, so a car always reports its model's category
     * and speed.
     */
    val taxiCategory get() = model.taxiCategory
    val speed get() = model.speed
    /**
     * Kilometres driven. It is saved in "mileage" in the order of ownedCarList, so each saved
     * entry belongs to the car at the same index.
     */
    var mileage = 0.0
}

/**
 * A business that earns with a fleet of cars: the taxi station and the transportation company.
 * Its profit is its own plus its cars'; the car park holds capacity cars and grows by 5, 10 or 20
 * places over a time.
 */
abstract class CarFleetBusiness(dataBaseHelper: DataBaseHelper) : Business(dataBaseHelper) {
    /**
     * The profit without any cars; updateProfit adds every car's model profit to it.
     */
    abstract val baseProfit: Double
    abstract val carModels: List<TransportationCarModel>
    /** What one more place of the car park costs. */
    abstract val placePrice: Double

    /**
     * Both lists are indexed by expansion type. Type 1 adds 10 places over 20 minutes, and
     * expansionPrice(1) is placePrice * 10.
     */
    val expansionPlaces = listOf(5, 10, 20)
    val expansionMinutes = listOf(10, 20, 40)
    fun expansionPrice(type: Int) = placePrice * expansionPlaces[type]

    /**
     * The list is changed in place; addCars assigns it back to value so that observers are told.
     */
    val ownedCarList = MutableLiveData(ArrayList<TransportationCar>())
    val capacity = MutableLiveData(10)
    val isExpanding = MutableLiveData(false)
    /** The places the running expansion adds. */
    var expandingBy = 0
    val timeLeft = MutableLiveData(0L) // in ms

    private var ticks = 0
    private var lastTick = 0L
    /**
     * It uses the main looper, so the tick's LiveData value setters run on the main thread, as
     * setValue requires.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val mileageCounter = object : Runnable {
        override fun run() {
            // One tick is one second, so a car at 90 km/h gains 90 / 3600 = 0.025 km.
            ownedCarList.value!!.forEach { it.mileage += it.speed / 3600 }
            // The expansion counts the time that really passed since the last count.
            val now = SystemClock.uptimeMillis()
            val passed = now - lastTick
            lastTick = now
            if (isExpanding.value!!) {
                // The countdown never goes below zero. For example, with 800 ms left and 1,000 ms
                // passed it becomes 0, and the expansion finishes.
                timeLeft.value = (timeLeft.value!! - passed).coerceAtLeast(0)
                if (timeLeft.value == 0L) finishExpansion() else dataBaseHelper.setBusinessValue(id, "time_left", timeLeft.value)
            }
            // The mileage is saved once a minute.
            if (++ticks % 60 == 0) saveMileage()
            handler.postDelayed(this, 1000)
        }
    }

    /** Each car of the fleet drives on at its speed (km/h), counted every second, and the expansion runs. */
    fun startCountingMileage() {
        // The old callback is removed first, so a second call restarts the loop instead of running
        // two loops that would count mileage twice.
        handler.removeCallbacks(mileageCounter)
        // lastTick is reset so that the first tick's passed time is measured from now and not from
        // an older tick.
        lastTick = SystemClock.uptimeMillis()
        handler.postDelayed(mileageCounter, 1000)
    }

    override fun stopCountingAllTimeEarnings() {
        super.stopCountingAllTimeEarnings()
        // The counter stops before the mileage is saved, so the saved values are the last ones.
        handler.removeCallbacks(mileageCounter)
        saveMileage()
    }

    val freePlaces get() = capacity.value!! - ownedCarList.value!!.size

    /** Adds count cars of the model, if the car park has room for them; the price is paid by the caller. */
    fun addCars(modelIndex: Int, count: Int): Boolean {
        // freePlaces is capacity minus the number of cars. With capacity 10 and 8 cars, 2 places
        // are free; asking for 3 cars returns false and changes nothing.
        if (count > freePlaces) return false
        val cars = ownedCarList.value!!
        repeat(count) { cars.add(TransportationCar(modelIndex, carModels[modelIndex])) }
        capitalization += carModels[modelIndex].price * count
        ownedCarList.value = cars
        updateProfit()
        // The cars are saved as model indexes, for example "0,0,2". saveMileage then writes a list
        // of the same length, with 0.0 for the new cars, because loadCarFleet pairs the two lists
        // by index.
        dataBaseHelper.setBusinessValue(id, "cars", cars.joinToString(",") { it.modelIndex.toString() })
        saveMileage()
        return true
    }

    fun updateProfit() {
        // For example, a baseProfit of 100 plus two cars of profit 20 gives 140. The whole
        // business row is saved as well.
        profit.value = baseProfit + ownedCarList.value!!.sumOf { it.model.profit }
        dataBaseHelper.saveBusiness(this)
    }

    /** Starts adding the places of the expansion type (0, 1, 2: +5, +10, +20); the price is paid by the caller. */
    fun beginExpansion(type: Int) {
        expandingBy = expansionPlaces[type]
        capitalization += expansionPrice(type)
        // Minutes become milliseconds: type 1 gives 20 * 60,000 = 1,200,000 ms.
        timeLeft.value = expansionMinutes[type] * 60_000L
        isExpanding.value = true
        dataBaseHelper.setBusinessValue(id, "expanding_by", expandingBy)
        dataBaseHelper.setBusinessValue(id, "time_left", timeLeft.value)
    }

    /** The rewarded video's reward: the expansion ends at once. */
    fun skipExpansion() {
        // Without a running expansion nothing happens.
        if (isExpanding.value!!) finishExpansion()
    }

    private fun finishExpansion() {
        // Capacity grows by the places of the expansion. expanding_by is saved as 0, and
        // loadCarFleet reads that as no expansion running.
        capacity.value = capacity.value!! + expandingBy
        expandingBy = 0
        timeLeft.value = 0L
        isExpanding.value = false
        dataBaseHelper.setBusinessValue(id, "capacity", capacity.value)
        dataBaseHelper.setBusinessValue(id, "expanding_by", 0)
        dataBaseHelper.saveBusiness(this)
    }

    private fun saveMileage() =
        dataBaseHelper.setBusinessValue(id, "mileage", ownedCarList.value!!.joinToString(",") { it.mileage.toString() })

    /** The cars drove on and the expansion ran while the game was closed. */
    override fun doBackgroundWork(duration: Long): Double {
        // duration is in milliseconds: a car at 60 km/h over 1,800,000 ms gains 60 * 1,800,000 /
        // 3,600,000 = 30 km.
        ownedCarList.value!!.forEach { it.mileage += it.speed * duration / 3_600_000.0 }
        saveMileage()
        if (isExpanding.value!!) {
            // When the closed time is equal to or longer than the time left, the expansion ends
            // instead of counting down.
            if (duration < timeLeft.value!!) {
                timeLeft.value = timeLeft.value!! - duration
                dataBaseHelper.setBusinessValue(id, "time_left", timeLeft.value)
            } else finishExpansion()
        }
        return super.doBackgroundWork(duration)
    }
}
