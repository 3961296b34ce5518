/*
 * Simulates the IT company business: it tracks hired staff, job offers, projects, an office
 * expansion that raises staff capacity and a timed refresh of offers, and stores each change
 * through DataBaseHelper. Live values are held in MutableLiveData so observers see timer ticks and
 * finished steps. An expansion starts with beginRaisingOffice and runs on a CountDownTimer whose
 * finish adds capacity and price to capitalization. doBackgroundWork catches up on time that
 * passed with no running timers, then finishes or restarts projects, the expansion and the refresh
 * timer using the time still left.
 */
package com.almedor.businesssimulator.it_company

import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import com.appodeal.ads.Appodeal
import com.almedor.businesssimulator.Business
import com.almedor.businesssimulator.DataBaseHelper
import com.almedor.businesssimulator.R
import com.almedor.businesssimulator.Strings
import com.almedor.businesssimulator.Utils
import kotlin.random.Random

class BusinessItCompany(dataBaseHelper: DataBaseHelper) : Business(dataBaseHelper) {
    override var imageId = R.drawable.ic_business_im_it_company
    override var title = Strings.get(R.string.it_company)
    override var businessType = Strings.get(R.string.it_company)
    override var businessNumber = 10
    override var capitalization = 350000.0
    override val profit by lazy { MutableLiveData(0.0) }
    /**
     * Set from outside when an expansion is restored. The default -1 matches no office type, so
     * finishing with it adds no capacity and no price.
     */
    public var savedExpansionType = -1

    val pending by lazy { MutableLiveData(0.0) }
    val teamChangeNotifier by lazy { MutableLiveData(0) }
    var SMALL_OFFICE = 0
        private set
    val MEDIUM_OFFICE = 1
    val LARGE_OFFICE = 2

    val SMALL_OFFICE_CAPACITY = 15
    val MEDIUM_OFFICE_CAPACITY = 70
    val LARGE_OFFICE_CAPACITY = 250

    val  SMALL_OFFICE_PRICE = 15_000.0
    val MEDIUM_OFFICE_PRICE = 1_260_000.0
    val LARGE_OFFICE_PRICE = 16_250_000.0

    /**
     * Expansion times in milliseconds: 15 minutes, 1 hour and 2 hours.
     */
    val SMALL_OFFICE_TIME = 900_000L
    val MEDIUM_OFFICE_TIME = 3_600_000L
    val LARGE_OFFICE_TIME = 7_200_000L
    lateinit var timer: CountDownTimer

    /**
     * Resumes an expansion with timeLeftM milliseconds left, using the same finish logic as the
     * one-argument overload. It does not store the expansion type, so the caller must already have
     * it saved. An unknown type leaves capacityPlus and price at 0.
     */
    public fun beginRaisingOffice(expansionType: Int, timeLeftM: Long) {
        var capacityPlus = 0
        var price = 0.0
        if (expansionType == SMALL_OFFICE) {
            capacityPlus = SMALL_OFFICE_CAPACITY
            price = SMALL_OFFICE_PRICE
        } else if (expansionType == MEDIUM_OFFICE) {
            capacityPlus = MEDIUM_OFFICE_CAPACITY
            price = MEDIUM_OFFICE_PRICE
        } else if (expansionType == LARGE_OFFICE) {
            capacityPlus = LARGE_OFFICE_CAPACITY
            price = LARGE_OFFICE_PRICE
        }
        isUpdating.value = true
        dataBaseHelper.setItCompanyIsUpdating(id, 1)

        // Ticks every second and saves the time left, so a restart can resume from the last tick.
        timer = object : CountDownTimer(timeLeftM, 1000L) {
            override fun onFinish() {
                maxCapacity.value = maxCapacity.value!! + capacityPlus
                dataBaseHelper.setItCompanyMaxCapacity(id, maxCapacity.value!!)
                // The office price is added to capitalization on finish, not taken away at the
                // start.
                capitalization += price
                dataBaseHelper.setItCompanyIsUpdating(id, 0)
                dataBaseHelper.updateItCompanyCapitalization(id, capitalization)
                isUpdating.value = false
            }

            override fun onTick(p0: Long) {
                timeLeft.value = p0
                dataBaseHelper.setItCompanyExpansionTimeLeft(id, p0)
            }
        }
        timer.start()
    }

    /**
     * Returns the profit for timeElapsed milliseconds away and adds it to allTimeEarnings. Each
     * salary is charged per hour: salaries of 3750, 3750 and 30000 over 7,200,000 ms (2 hours)
     * give -37500 × 2 = -75000.
     */
    override fun doBackgroundWork(timeElapsed: Long): Double {
        var profit = 0.0
        employees.forEach {
            profit -= it.salary
        }
        profit *= (timeElapsed.toDouble() / 3600_000)
        projects.forEach {
            if (!it.isCompleted.value!!) {
                // When elapsed time is exactly equal to timeLeft, the project is restarted with 0
                // left instead of being finished.
                if (timeElapsed > it.timeLeft.value!!) //time for project is over
                    it.finishProject()
                else
                    it.start(it.timeLeft.value!! - timeElapsed)
            }
        }
        // Same catch-up rule for the office. Example: 600,000 ms left and 200,000 elapsed restarts
        // the timer with 400,000. If more time passed than was left, the finish steps run here
        // directly, using savedExpansionType.
        if (isUpdating.value!!) {
            if (timeElapsed > timeLeft.value!!) {
                var capacityPlus = 0
                var price = 0.0
                if (savedExpansionType == SMALL_OFFICE) {
                    capacityPlus = SMALL_OFFICE_CAPACITY
                    price = SMALL_OFFICE_PRICE
                } else if (savedExpansionType == MEDIUM_OFFICE) {
                    capacityPlus = MEDIUM_OFFICE_CAPACITY
                    price = MEDIUM_OFFICE_PRICE
                } else if (savedExpansionType == LARGE_OFFICE) {
                    capacityPlus = LARGE_OFFICE_CAPACITY
                    price = LARGE_OFFICE_PRICE
                }
                maxCapacity.value = maxCapacity.value!! + capacityPlus
                dataBaseHelper.setItCompanyMaxCapacity(id, maxCapacity.value!!)
                capitalization += price
                dataBaseHelper.setItCompanyIsUpdating(id, 0)
                dataBaseHelper.updateItCompanyCapitalization(id, capitalization)
                isUpdating.value = false
            } else {
                beginRaisingOffice(savedExpansionType, timeLeft.value!! - timeElapsed)
            }
        }
        // The offer refresh timer is caught up the same way: it becomes available, or it starts
        // again with what is left.
        if (!isRefreshAvailable.value!!) {
            if (timeElapsed > refreshTimeLeft.value!!) {
                dataBaseHelper.setRefreshIsAvailable(id, 1)
                isRefreshAvailable.value = true
            } else {
                startEmpRefreshTimer(refreshTimeLeft.value!! - timeElapsed)
            }
        }
        allTimeEarnings += profit
        return profit
    }

    /**
     * Builds amount offers, each with a spec id from 0 to 5. Salary and skill are drawn from that
     * spec's ITParams range, with the upper bound excluded. Each max must be larger than its min,
     * because Random.nextInt throws otherwise. Names come from one batch of amount random names.
     */
    fun getRandomItEmployees(amount: Int): ArrayList<ItEmployee> {
        val names = Utils.getRandomName(amount)
        val res = ArrayList<ItEmployee>()
        for (i in 0 until amount) {
            val specId = Random.nextInt(0, 6)
            res.add(ItEmployee(specId, Random.nextInt(ITParams.minSalary[specId], ITParams.maxSalary[specId]), Random.nextInt(ITParams.minSkill[specId], ITParams.maxSkill[specId]), names[i]))
        }
        return res
    }

    /**
     * Same as above, but every employee gets the given specId.
     */
    fun getRandomItEmployees(specId: Int, amount: Int): ArrayList<ItEmployee> {
        val names = Utils.getRandomName(amount)
        val res = ArrayList<ItEmployee>()
        for (i in 0 until amount) {
            res.add(ItEmployee(specId, Random.nextInt(ITParams.minSalary[specId], ITParams.maxSalary[specId]), Random.nextInt(ITParams.minSkill[specId], ITParams.maxSkill[specId]), names[i]))
        }
        return res
    }

    var projects = ArrayList<ItProject>()

    /**
     * Applies the finish steps at once, then cancels the timer so it does not tick or finish
     * again. timer must have been set by beginRaisingOffice first.
     */
    fun skipRaisingOffice() {
        timer.onFinish()
        timer.cancel()
    }

    val isUpdating by lazy { MutableLiveData(false) }

    val isRefreshAvailable by lazy { MutableLiveData(false) }
    val timeLeft by lazy { MutableLiveData(0L) } //Time left for expanding the office
    lateinit var empRefreshTimer: CountDownTimer
    val refreshTimeLeft by lazy { MutableLiveData(0L) } //Time for auto refresh

    /**
     * Marks refresh as unavailable, in memory and in the database, then counts down time
     * milliseconds. It saves the time left every 5 seconds and sets refresh available again on
     * finish.
     */
    fun startEmpRefreshTimer(time: Long) {
        isRefreshAvailable.value = false
        refreshTimeLeft.value = time
        dataBaseHelper.setRefreshIsAvailable(id, 0)
        empRefreshTimer = object : CountDownTimer(time, 5000L) {
            override fun onFinish() {
                dataBaseHelper.setRefreshIsAvailable(id, 1)
                isRefreshAvailable.value = true
            }

            override fun onTick(p0: Long) {
                refreshTimeLeft.value = p0
                dataBaseHelper.updateRefreshTimeLeft(id, p0)
            }
        }
        empRefreshTimer.start()
    }

    /**
     * Staff capacity starts at 5, and each finished expansion adds 15, 70 or 250.
     */
    val maxCapacity by lazy { MutableLiveData(5) }

    /**
     * Starts a new expansion and saves the flag and the type, so a restart can resume it through
     * the two-argument overload. An unknown type gives a zero-length timer that adds nothing.
     */
    public fun beginRaisingOffice(expansionType: Int) {
        // Sends an analytics event through the Appodeal SDK.
        Appodeal.logEvent("it_office_expansion_started", null)

        var expansionTime = 0L
        var capacityToPlus = 0
        var price = 0.0

        if (expansionType == SMALL_OFFICE) {
            capacityToPlus = SMALL_OFFICE_CAPACITY
            price = SMALL_OFFICE_PRICE
            expansionTime = SMALL_OFFICE_TIME
        } else if (expansionType == MEDIUM_OFFICE) {
            capacityToPlus = MEDIUM_OFFICE_CAPACITY
            price = MEDIUM_OFFICE_PRICE
            expansionTime = MEDIUM_OFFICE_TIME
        } else if (expansionType == LARGE_OFFICE) {
            capacityToPlus = LARGE_OFFICE_CAPACITY
            price = LARGE_OFFICE_PRICE
            expansionTime = LARGE_OFFICE_TIME
        }

        isUpdating.value = true
        dataBaseHelper.setItCompanyIsUpdating(id, 1)
        dataBaseHelper.setItCompanyExpansionType(id, expansionType)
        timer = object : CountDownTimer(expansionTime, 1000L) {
            override fun onFinish() {
                maxCapacity.value = maxCapacity.value!! + capacityToPlus
                dataBaseHelper.setItCompanyMaxCapacity(id, maxCapacity.value!!)
                capitalization += price
                dataBaseHelper.setItCompanyIsUpdating(id, 0)
                dataBaseHelper.updateItCompanyCapitalization(id, capitalization)
                isUpdating.value = false
            }

            override fun onTick(p0: Long) {
                timeLeft.value = p0
                dataBaseHelper.setItCompanyExpansionTimeLeft(id, p0)
            }
        }

        timer.start()
    }

    /**
     * Adds the three starting employees. Each one is stored under this business id and gets back
     * its database id, then profit is recomputed from their salaries.
     */
    fun startInit(dataBaseHelper: DataBaseHelper) {
        employees.addAll(arrayListOf(
                ItEmployee(0, 3750, 15, "Andrew Hopkins"),
                ItEmployee(0, 3750, 15, "Thomas Chang"),
                ItEmployee(3, 30000, 20, "Elsie Rios")))

        employees.forEach {
            it.id = dataBaseHelper.addItEmployee(it, id)
        }
        updateProfit()
    }

    var employeeOffers = ArrayList<ItEmployee>()
    public var employees = ArrayList<ItEmployee>()

    /**
     * Runs after employees above is set, so the list is still empty here and profit starts at 0.
     */
    init {
        updateProfit()
    }

    /**
     * Deletes the current offers from the database and creates 5 new random ones. Offers are
     * stored under the negated business id, while hired staff are stored under id.
     */
    fun updateEmployeeOffers() {
        employeeOffers.forEach { it ->
            dataBaseHelper.deleteItEmployee(it.id)
        }
        employeeOffers.clear()
        employeeOffers = getRandomItEmployees(5)
        employeeOffers.forEach {
            it.id = dataBaseHelper.addItEmployee(it, -id)
        }
    }

    /**
     * Profit is just the negative sum of salaries: the three starting employees give -37500.
     */
    fun updateProfit() {
        var profit = 0.0
        employees.forEach {
            profit -= it.salary
        }
        this.profit.value = profit
    }

}
