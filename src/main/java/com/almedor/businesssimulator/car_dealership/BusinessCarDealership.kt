/*
 * Models a car dealership business with two facilities, an auto service and a showroom, that grow
 * through timed upgrades, plus a specialization that changes after a timed wait, and it keeps a
 * used-car market in the database. Each begin method starts a one-second CountDownTimer. The timer
 * writes the remaining time to the database on every tick and, when it finishes, applies the
 * change and saves the new state, while LiveData fields show progress to observers.
 * doBackgroundWork restarts any upgrade in progress, shortened by the time that has passed.
 * generateUsedCarsToDb and refreshUsedCarMarket build random used cars whose shown condition
 * ranges narrow as repairWorksCount grows.
 */
package com.almedor.businesssimulator.car_dealership

import android.os.CountDownTimer
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.appodeal.ads.Appodeal
import com.almedor.businesssimulator.Business
import com.almedor.businesssimulator.DataBaseHelper
import com.almedor.businesssimulator.PurchasedCar
import com.almedor.businesssimulator.R
import com.almedor.businesssimulator.Strings
import kotlin.random.Random

class BusinessCarDealership(dataBaseHelper: DataBaseHelper) : Business(dataBaseHelper) {

    override val profit by lazy { MutableLiveData(0.0) }

    override var imageId:Int = R.drawable.ic_business_car_dealership
    override var title: String = Strings.get(R.string.car_dealership)
    override var businessType:String = Strings.get(R.string.car_dealership)
    override var businessNumber = 13
    override var capitalization = 40000.0

    // Car services properties \\
    val carServicesCapacity = arrayListOf(5, 10, 40)
    /**
     * The three auto service lists are parallel and indexed by upgrade type 0..2: type 1 adds 10
     * capacity and 120000.0 capitalization after 720000 ms, which is 12 minutes.
     */
    val carServicesPrice = arrayListOf(30000.0, 120000.0, 1300000.0)
    val carServicesTimeToBuild = arrayListOf(300000L, 720000L, 3000000L)

    /**
     * The showroom tiers follow the same indexing by type as the auto service lists.
     */
    val showroomsCapacity = arrayListOf(5, 10, 40)
    val showroomsPrice = arrayListOf(20000.0, 80000.0, 1000000.0)
    val showroomsTimeToBuild = arrayListOf(300000L, 720000L, 3000000L)

    /**
     * These are set to 1 after each finished upgrade. LiveData notifies observers on every set,
     * even when the value does not change.
     */
    val autoServiceNotifier by lazy { MutableLiveData(1) }
    val showroomNotifier by lazy { MutableLiveData(1) }
    /**
     * Starts at the tier-0 capacity of 5 and grows by the tier's capacity each time an upgrade
     * finishes.
     */
    var autoServiceCapacity = carServicesCapacity[0]
    var showroomCapacity = showroomsCapacity[0]

    val isAutoServiceUpdating by lazy { MutableLiveData(false) }
    val isShowroomUpdating by lazy { MutableLiveData(false) }

    val autoServiceTimeLeft by lazy { MutableLiveData(0L) }
    val showroomTimeLeft by lazy { MutableLiveData(0L) }

    /**
     * These are only assigned by the begin methods, so calling a skip method before its begin
     * method throws UninitializedPropertyAccessException.
     */
    lateinit var autoServiceTimer: CountDownTimer
    lateinit var showroomTimer: CountDownTimer

    lateinit var specializationTimer: CountDownTimer

    /**
     * A value of -1 means no type has been chosen yet. A begin method must store a valid index
     * 0..2 before any timer callback uses it to index the tier lists.
     */
    var autoServiceUpdateType = -1
    var showroomUpdateType = -1

    /**
     * Holds six counters, one per condition parameter of a used car. Each count picks the width of
     * that parameter's prediction window through getPredictBounds.
     */
    var repairWorksCount = arrayListOf(0, 0, 0, 0, 0, 0)

    // Car Dealership specialization properties \\
    val specialization by lazy { MutableLiveData(1) }
    val isSpecializationUpdating by lazy { MutableLiveData(false) }
    val specializationTimeLeft by lazy { MutableLiveData(0L) }

    var specializationUpdateType = -1

    /**
     * A remainTime of -1 starts the full build time for the tier, and any other value resumes with
     * that many milliseconds. The updating flag and type are stored in the database before the
     * timer starts.
     */
    fun beginRaisingAutoService(type: Int, remainTime: Long = -1L) {
        autoServiceUpdateType = type
        isAutoServiceUpdating.value = true
        dataBaseHelper.setCarDealershipAutoServiceIsUpdating(id, 1, autoServiceUpdateType)
        // Every 1000 ms tick saves the time left, so a restart can resume from the last saved
        // tick.
        autoServiceTimer = object : CountDownTimer(if (remainTime == -1L) carServicesTimeToBuild[autoServiceUpdateType] else remainTime, 1000) {
            override fun onFinish() {
                // raiseAutoService runs first so the database write below stores the already
                // increased capacity and capitalization.
                raiseAutoService(autoServiceUpdateType)
                isAutoServiceUpdating.value = false
                dataBaseHelper.updateCarDealershipCarService(id, autoServiceCapacity, capitalization)
                autoServiceNotifier.value = 1
            }

            override fun onTick(millisUntilFinished: Long) {
                autoServiceTimeLeft.value = millisUntilFinished
                dataBaseHelper.setCarDealershipAutoServiceUpdateTimeLeft(id, millisUntilFinished)
            }
        }
        autoServiceTimer.start()
    }

    fun beginRaisingShowroom(type: Int, remainTime: Long = -1L) {
        showroomUpdateType = type
        isShowroomUpdating.value = true
        dataBaseHelper.setCarDealershipShowroomIsUpdating(id, 1, showroomUpdateType)
        showroomTimer = object : CountDownTimer(if (remainTime == -1L) showroomsTimeToBuild[showroomUpdateType] else remainTime, 1000) {
            override fun onFinish() {
                raiseShowroom(showroomUpdateType)
                isShowroomUpdating.value = false
                dataBaseHelper.updateCarDealershipShowroom(id, showroomCapacity, capitalization)
                showroomNotifier.value = 1
            }
            override fun onTick(millisUntilFinished: Long) {
                showroomTimeLeft.value = millisUntilFinished
                dataBaseHelper.setCarDealershipShowroomUpdateTimeLeft(id, millisUntilFinished)
            }
        }
        showroomTimer.start()
    }

    /**
     * By default the change takes 3600000 ms, which is one hour. doBackgroundWork passes a shorter
     * remaining time when it resumes.
     */
    fun beginUpdatingSpecialization(type: Int, time: Long = 3600000) {
        specializationUpdateType = type
        isSpecializationUpdating.value = true
        dataBaseHelper.setCarDealershipSpecializationIsUpdating(id, 1, specializationUpdateType)
        specializationTimer = object : CountDownTimer(time, 1000) {
            override fun onFinish() {
                // The new specialization is applied in memory and then saved to the database with
                // the same type.
                changeSpecialization(specializationUpdateType)
                isSpecializationUpdating.value = false
                dataBaseHelper.updateCarDealershipSpecialization(id, specializationUpdateType)
            }

            override fun onTick(millisUntilFinished: Long) {
                specializationTimeLeft.value = millisUntilFinished
                dataBaseHelper.setCarDealershipSpecializationUpdateTimeLeft(id, millisUntilFinished)
            }
        }
        specializationTimer.start()
    }

    fun changeSpecialization(type: Int) {
        specializationTimeLeft.value = 0L
        specialization.value = type
    }

    /**
     * For each upgrade in progress, the time passed is taken off the time left and the timer is
     * restarted with the rest. For example, 300000 left and a duration of 120000 restart it with
     * 180000. When the duration covers the rest, the timer is restarted with 1 ms so the normal
     * onFinish path applies the upgrade. A time left of 0 always takes that 1 ms branch. The
     * method adds no profit and returns 0.0.
     */
    override fun doBackgroundWork(duration: Long): Double {

        if (isAutoServiceUpdating.value!!) {
            if (duration < autoServiceTimeLeft.value!!) {
                autoServiceTimeLeft.value = autoServiceTimeLeft.value!! - duration
                beginRaisingAutoService(autoServiceUpdateType, autoServiceTimeLeft.value!!)
            }
            else {
                beginRaisingAutoService(autoServiceUpdateType, 1)
            }
        }

        if (isShowroomUpdating.value!!) {
            if (duration < showroomTimeLeft.value!!) {
                showroomTimeLeft.value = showroomTimeLeft.value!! - duration
                beginRaisingShowroom(showroomUpdateType, showroomTimeLeft.value!!)
            }
            else {
                beginRaisingShowroom(showroomUpdateType, 1)
            }
        }

        if (isSpecializationUpdating.value!!) {
            if (duration < specializationTimeLeft.value!!) {
                specializationTimeLeft.value = specializationTimeLeft.value!! - duration
                beginUpdatingSpecialization(specializationUpdateType, specializationTimeLeft.value!!)
            }
            else {
                beginUpdatingSpecialization(specializationUpdateType, 1)
            }
        }

        return 0.0
    }

    /**
     * Holds the wall-clock milliseconds of the last market fill or refresh, and the same time is
     * stored in the database.
     */
    var lastUsedCarMarketUpdateTime: Long = 0L

    /**
     * Specializations 1, 2 and 3 take templates from purchased cars of levels 1–2, 3–4 and 5–6.
     * Every specialization needs at least one matching car, or random() throws on the empty list.
     */
    fun generateUsedCarsToDb(dataBaseHelper: DataBaseHelper, purchasedCars: ArrayList<PurchasedCar>, numberOfCars: Int = 180) {
        for (specialization in 1..3) {
            val specializationCars = purchasedCars.filter {
                when(specialization) {
                    1 -> {
                        it.level == 1 || it.level == 2
                    }
                    2 -> {
                        it.level == 3 || it.level == 4
                    }
                    else -> {
                        it.level == 5 || it.level == 6
                    }
                }
            }

            for (i in 0 until numberOfCars) {
                // Picks one of rows 0..8 of PARAMS. Indices 0..11 are read as six (low, high)
                // pairs for the condition values, and indices 12 and 13 are read as the range for
                // the parts price share.
                val randomParameters = Random.nextInt(0, 9)
                val chosenParameters = CarDealership.PARAMS[randomParameters]

                val range = arrayListOf<Double>()
                for (k in 0..10 step 2) {
                    // Adding 0.01 to the exclusive upper bound lets a drawn value reach the pair's
                    // high end.
                    range.add(Random.nextDouble(chosenParameters[k], chosenParameters[k+1]+0.01))
                }

                // This share times the template price gives the car's parts cost.
                val priceForPartsPercent = Random.nextDouble(chosenParameters[12], chosenParameters[13])

                val minRangeRepair = arrayListOf<Double>()
                val maxRangeRepair = arrayListOf<Double>()

                for (k in 0 until 6) {
                    val predictBounds = getPredictBounds(repairWorksCount[k])

                    // A width of 0.0 means 130 or more repairs, so the exact condition is shown as
                    // both bounds.
                    if (predictBounds == 0.0) {
                        minRangeRepair.add(range[k])
                        maxRangeRepair.add(range[k])
                    }
                    else {
                        // Split the prediction window around the real condition, keeping it within [0, 1]
                        var max: Double = Random.nextDouble(
                            0.0,
                            (predictBounds + 0.01) / 2
                        )
                        // Example: width 0.3 and max 0.1 give min 0.2. For a real value of 0.95,
                        // 0.95 + 0.1 > 1, so max becomes 0.05 and min becomes 0.25, which gives
                        // the window [0.7, 1.0].
                        var min = predictBounds - max
                        if (range[k] + max > 1) {
                            max = 1 - range[k]
                            min = predictBounds - max
                        }
                        else if (range[k] - min < 0) {
                            min = range[k]
                            max = predictBounds - min
                        }
                        minRangeRepair.add(range[k] - min)
                        maxRangeRepair.add(range[k] + max)
                    }
                }

                val carTemplate = specializationCars.random()

                val car = UsedCar(
                    -1, carTemplate.title, carTemplate.price,
                    carTemplate.imageId, range, minRangeRepair, maxRangeRepair, specialization,
                    carTemplate.price * priceForPartsPercent, carTemplate.imageName
                )

                // The id returned by addNewUsedCarToMarket replaces the -1 passed to the
                // constructor.
                car.id = dataBaseHelper.addNewUsedCarToMarket(car)
            }

        }

        lastUsedCarMarketUpdateTime = System.currentTimeMillis()
        dataBaseHelper.setUsedCarMarketLastUpdate(System.currentTimeMillis())
    }

    /**
     * Uses the same thresholds as getPredictBounds and returns the repair count at which the
     * window next narrows. For example, 12 gives 15. Any count of 60 or more gives 130, the point
     * where the window closes.
     */
    fun getNextStageRepairCount(currentRepairWorks: Int): Int {
        return  if (currentRepairWorks < 5) {
            5
        }
        else if (currentRepairWorks < 15) {
            15
        }
        else if (currentRepairWorks < 30) {
            30
        }
        else if (currentRepairWorks < 60) {
            60
        }
        else {
            130
        }
    }

    /**
     * Returns the full width of the condition window shown for a parameter with this many repairs.
     * For example, 12 repairs give 0.3, and 130 or more give 0.0.
     */
    fun getPredictBounds(currentRepairWorks: Int): Double {
        return if (currentRepairWorks < 5) 0.35
        else if (currentRepairWorks < 15) 0.3
        else if (currentRepairWorks < 30) 0.25
        else if (currentRepairWorks < 60) 0.15
        else if (currentRepairWorks < 130) 0.1
        else 0.0
    }

    /**
     * Example: with capacity 5, type 0 adds 5 for a capacity of 10 and raises capitalization by
     * 30000.0, then logs an analytics event through Appodeal.
     */
    fun raiseAutoService(type: Int) {
        autoServiceTimeLeft.value = 0L
        autoServiceCapacity += carServicesCapacity[type]
        capitalization += carServicesPrice[type]

        Appodeal.logEvent("car_dealer_service_expanded", null)
    }

    /**
     * Adds the showroom tier's capacity and price to the running totals, and also logs an Appodeal
     * event.
     */
    fun raiseShowroom(type: Int) {
        showroomTimeLeft.value = 0L

        Appodeal.logEvent("car_dealer_showroom_expanded", null)

        showroomCapacity += showroomsCapacity[type]
        capitalization += showroomsPrice[type]
    }

    /**
     * Removes 60 random cars from the stored market, taking each from both the list and the
     * database. The market must hold at least 60 cars or random() throws. On the 60th removal,
     * each specialization is topped back up to 180.
     */
    fun refreshUsedCarMarket(dataBaseHelper: DataBaseHelper, purchasedCars: ArrayList<PurchasedCar>) {
        val usedCars = dataBaseHelper.getUsedCars()
        for (i in 1..60) {
            val car = usedCars.random()
            usedCars.remove(car)
            dataBaseHelper.removeUsedCarFromMarket(car.id)
            if (i == 60) {
                val carsCount = arrayListOf(
                    usedCars.count { it.specialization == 1 },
                    usedCars.count { it.specialization == 2 },
                    usedCars.count { it.specialization == 3 }
                    )
                Log.d(
                    "car_dealer",
                    "Cars count: " + carsCount.joinToString(", ")
                )

                // Example: remaining counts of 160, 165 and 155 generate 20, 15 and 25 cars. A
                // count above 180 gives a negative number, and the loop below then adds nothing.
                val toGenerate = arrayListOf(
                    180 - carsCount[0],
                    180 - carsCount[1],
                    180 - carsCount[2]
                )
                Log.d(
                    "car_dealer",
                    "Cars to generate: " + toGenerate.joinToString(", ")
                )

                for (specialization in 1..3) {
                    val specializationCars = purchasedCars.filter {
                        when(specialization) {
                            1 -> {
                                it.level == 1 || it.level == 2
                            }
                            2 -> {
                                it.level == 3 || it.level == 4
                            }
                            else -> {
                                it.level == 5 || it.level == 6
                            }
                        }
                    }

                    for (i2 in 0 until toGenerate[specialization - 1]) {
                        val randomParameters = Random.nextInt(0, 9)
                        val chosenParameters = CarDealership.PARAMS[randomParameters]

                        val range = arrayListOf<Double>()
                        for (k in 0..10 step 2) {
                            range.add(Random.nextDouble(chosenParameters[k], chosenParameters[k+1]+0.01))
                        }

                        val priceForPartsPercent = Random.nextDouble(chosenParameters[12], chosenParameters[13])

                        val minRangeRepair = arrayListOf<Double>()
                        val maxRangeRepair = arrayListOf<Double>()

                        for (k in 0 until 6) {
                            val predictBounds = getPredictBounds(repairWorksCount[k])

                            if (predictBounds == 0.0) {
                                minRangeRepair.add(range[k])
                                maxRangeRepair.add(range[k])
                            }
                            else {
                                var max: Double = Random.nextDouble(
                                    0.0,
                                    (predictBounds + 0.01) / 2
                                )
                                var min = predictBounds - max
                                if (range[k] + max > 1) {
                                    max = 1 - range[k]
                                    min = predictBounds - max
                                }
                                else if (range[k] - min < 0) {
                                    min = range[k]
                                    max = predictBounds - min
                                }
                                minRangeRepair.add(range[k] - min)
                                maxRangeRepair.add(range[k] + max)
                            }

                        }

                        val carTemplate = specializationCars.random()

                        val usedCar = UsedCar(
                            -1, carTemplate.title, carTemplate.price,
                            carTemplate.imageId, range, minRangeRepair, maxRangeRepair, specialization,
                            carTemplate.price * priceForPartsPercent, carTemplate.imageName
                        )

                        usedCar.id = dataBaseHelper.addNewUsedCarToMarket(usedCar)
                    }

                }
                break
            }
        }

        lastUsedCarMarketUpdateTime = System.currentTimeMillis()
        dataBaseHelper.setUsedCarMarketLastUpdate(System.currentTimeMillis())
    }

    var ownedCars = arrayListOf<OwnedUsedCar>()

    var moneyToTransactToBalance = 0.0
    val transactToBalanceNotifier by lazy { MutableLiveData<Int>() }

    /**
     * Calling onFinish directly applies the upgrade at once, and cancel then stops the ticks and
     * the scheduled finish so the upgrade is not applied twice.
     */
    fun skipRaisingAutoService() {
        autoServiceTimer.onFinish()
        autoServiceTimer.cancel()
    }

    fun skipRaisingShowroom() {
        showroomTimer.onFinish()
        showroomTimer.cancel()
    }

    /**
     * Applies the pending specialization at once and then cancels the timer, in the same way as
     * the other skip methods.
     */
    fun skipChangingSpecialization() {
        specializationTimer.onFinish()
        specializationTimer.cancel()
    }
}
