/*
 * Holds one IT project's requirements, assigned employees and countdown state. start runs a
 * CountDownTimer that publishes the remaining time to timeLeft and the database on each tick and
 * calls finishProject when it ends. Cancelling and finishing both release every employee, in
 * memory and in the database, and empty both lists; only finishing sets isCompleted and records
 * completion.
 */
package com.almedor.businesssimulator.it_company

import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import com.almedor.businesssimulator.DataBaseHelper

class ItProject(
    val name: String,
    val devs: Int,
    val designers: Int,
    val teamLead: Int,
    val testers: Int,
    val timeMillis: Long,
    val cost: Double,
    var imageId: Int,
    val imageName: String,
    var dataBaseHelper: DataBaseHelper? = null
 ) {
    /**
     * Used as the key for every database write in this class.
     */
    var id = -2
    val employees = ArrayList<ItEmployee>()
    var employeesId = ArrayList<Int>()
    val isCompleted: MutableLiveData<Boolean> by lazy { MutableLiveData(false)}
    /**
     * With the default 20000 ms, a 60000 ms countdown updates timeLeft only about every 20
     * seconds.
     */
    var countDownInterval: Long = 20000L
    val timeLeft: MutableLiveData<Long> by lazy { MutableLiveData(0L) }
    lateinit var timer: CountDownTimer

    fun cancelProject() {
        // Throws if start was never called, because timer is lateinit.
        timer.cancel()
        for(employee in this.employees){
            employee.projectId = -1
            dataBaseHelper?.setItEmployeeProjectId(employee.id, -1)
        }
        employees.clear()
        employeesId.clear()
    }

    fun finishProject() {
        isCompleted.value = true
        for(employee in this.employees){
            employee.projectId = -1
            dataBaseHelper?.setItEmployeeProjectId(employee.id, -1)
        }
        employees.clear()
        employeesId.clear()
        dataBaseHelper?.setItProjectIsCompleted(id, 1)
    }

    /**
     * The parameter shadows the timeMillis property, so the countdown length comes from this
     * argument.
     */
    fun start(timeMillis: Long) {

        timer = object : CountDownTimer(timeMillis, countDownInterval){
            override fun onTick(millisUntilFinished: Long) {
                timeLeft.value = millisUntilFinished
                dataBaseHelper?.setItProjectTimeLeft(id, millisUntilFinished)
            }

            override fun onFinish() {
                finishProject()
            }
        }.start()
    }
}
