package com.almedor.businesssimulator

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData

/** A car of a taxi station's or transportation company's fleet; taxi category 1 is inter-city. */
class TransportationCar(val taxiCategory: Int, val speed: Double) {
    var mileage = 0.0
}

/** A business that earns with a fleet of cars: the taxi station and the transportation company. */
abstract class CarFleetBusiness(dataBaseHelper: DataBaseHelper) : Business(dataBaseHelper) {
    val ownedCarList = MutableLiveData(ArrayList<TransportationCar>())
    private val handler = Handler(Looper.getMainLooper())
    private val mileageCounter = object : Runnable {
        override fun run() {
            ownedCarList.value!!.forEach { it.mileage += it.speed / 3600 }
            handler.postDelayed(this, 1000)
        }
    }

    /** Each car of the fleet drives on at its speed (km/h), counted every second. */
    fun startCountingMileage() {
        handler.removeCallbacks(mileageCounter)
        handler.postDelayed(mileageCounter, 1000)
    }
}
