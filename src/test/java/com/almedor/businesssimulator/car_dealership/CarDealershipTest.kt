/*
 * Checks that a car dealership's used-car market, a bought car's repair and the raising of its
 * auto service carry on through restarts of the game. The dealership is stored and set as the only
 * owned business. One market car is copied into an owned car and taken off the market, and then
 * the repair and the raising are started. The second start checks what was loaded and lets both
 * timers finish, and the third start checks that the finished results were stored.
 */
package com.almedor.businesssimulator.car_dealership

import com.almedor.businesssimulator.Business
import com.almedor.businesssimulator.GameTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.Duration

class CarDealershipTest : GameTest() {
    @Test
    fun marketStockAndTimersSurviveRestart() {
        val first = start()
        val pm = model(first)
        val db = pm.dataBaseHelper
        val company = BusinessCarDealership(db)
        company.id = db.addNewCarDealership(company)
        pm.ownedBusinesses.value = arrayListOf<Business>(company)
        company.generateUsedCarsToDb(db, db.getPurchasedCars(), 2)
        val bought = db.getUsedCars().first()
        val car = OwnedUsedCar(-1, bought.title, bought.price, bought.imageId, bought.condition,
            bought.buyPrice, bought.imageName, company.id, 0.0, db)
        car.updateMarketValue()
        car.id = db.addNewCarToDealership(car, company.id)
        company.ownedCars.add(car)
        db.removeUsedCarFromMarket(bought.id)
        car.startRepairing(arrayListOf(1, 0, 0, 0, 0, 0), 600_000L, company)
        company.beginRaisingAutoService(0)
        idle(Duration.ofSeconds(60))
        close(first)

        val second = start()
        val loaded = model(second).ownedBusinesses.value!!.single() as BusinessCarDealership
        assertEquals(5, loaded.dataBaseHelper.getUsedCars().size)
        val restored = loaded.ownedCars.single()
        assertEquals(bought.title, restored.title)
        assertEquals(bought.condition, restored.condition)
        assertEquals(1, restored.isRepairing.value)
        // Of the 600,000 ms repair, the 60 s idled before the restart leaves about 540,000, which
        // this range brackets with some slack.
        assertTrue(restored.timeLeft.value!! in 500_000L..560_000L)
        assertEquals(true, loaded.isAutoServiceUpdating.value)

        // 561 s is more than the repair's remaining time, so the repair has ended, and the checks
        // below show the service raising has finished too.
        idle(Duration.ofSeconds(561))
        assertEquals(0, restored.isRepairing.value)
        // The finished repair sets the first condition entry to 1.0, matching the single 1 in the
        // list passed to startRepairing.
        assertEquals(1.0, restored.condition[0], 0.0)
        assertEquals(1, loaded.repairWorksCount[0])
        assertEquals(10, loaded.autoServiceCapacity)
        close(second)

        val third = model(start()).ownedBusinesses.value!!.single() as BusinessCarDealership
        assertEquals(1.0, third.ownedCars.single().condition[0], 0.0)
        assertEquals(10, third.autoServiceCapacity)
    }
}
