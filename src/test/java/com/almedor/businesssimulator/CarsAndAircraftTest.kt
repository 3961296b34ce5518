/*
 * Plays the vehicle screens through the running activity: buying in the car showroom and the
 * aircraft shop, then lux, primary and selling on the owned screens, plus refused purchases. Each
 * test sets the balance first. It then checks the model, the labels on screen and, after a
 * restart, what the database kept. Row indexes follow the shop's order: City Hatch, then Budget
 * Sedan. For aircraft, an offer at 250,000 comes first and the Turboprop at 1,800,000 second, as
 * the balances below work out.
 */
package com.almedor.businesssimulator

import android.view.View
import com.almedor.businesssimulator.vehicles.AircraftShopFragment
import com.almedor.businesssimulator.vehicles.CarShowroomFragment
import com.almedor.businesssimulator.vehicles.GarageFragment
import com.almedor.businesssimulator.vehicles.HangarFragment
import com.almedor.businesssimulator.vehicles.OwnedAircraftFragment
import com.almedor.businesssimulator.vehicles.OwnedCarInfoFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.android.controller.ActivityController

class CarsAndAircraftTest : GameTest() {
    /**
     * Opens the items tab, which holds the showroom, garage, aircraft shop and hangar buttons.
     */
    private fun items(controller: ActivityController<MainActivity>): ItemsFragment {
        controller.get().findViewById<View>(R.id.nav_items).performClick()
        idle()
        return screen(controller)
    }

    /** Buys the showroom's first two cars, City Hatch for 9,500 and Budget Sedan for 12,000, and opens the garage. */
    private fun buyTwoCars(controller: ActivityController<MainActivity>): GarageFragment {
        click(items(controller).binding.btnCarShowroom)
        val showroom = screen<CarShowroomFragment>(controller)
        clickRow(showroom.binding.rcViewCars, 0)
        clickRow(showroom.binding.rcViewCars, 1)
        // Back returns to the items screen, which then opens the garage.
        click(showroom.binding.btnBack)
        click(screen<ItemsFragment>(controller).binding.btnGarage)
        return screen(controller)
    }

    @Test
    fun twoCarsBoughtInTheShowroomAreInTheGarage() {
        val controller = start()
        val pm = model(controller)
        pm.balance.value = 30_000.0
        val garage = buyTwoCars(controller)
        // 30,000 less 9,500 and 12,000 leaves 8,500. Row 1 of the garage is the sedan, because it
        // was bought second.
        assertEquals(8_500.0, pm.balance.value!!, 0.01)
        assertEquals(2, garage.binding.rcView.adapter!!.itemCount)
        clickRow(garage.binding.rcView, 1)
        val car = screen<OwnedCarInfoFragment>(controller).binding
        // A new car shows its price when new and the standard design.
        assertEquals(listOf("Budget Sedan", Strings.get(R.string.money, 12_000.0), Strings[R.string.standart]),
            listOf(car.tvTitle, car.tvBoughtPrice, car.tvComplectation).map { it.text.toString() })
    }

    @Test
    fun anOwnedCarTakesLuxBecomesPrimaryAndTheOtherIsSold() {
        val first = start()
        val pm = model(first)
        pm.balance.value = 30_000.0
        clickRow(buyTwoCars(first).binding.rcView, 1)
        val sedan = screen<OwnedCarInfoFragment>(first).binding
        // Lux on the sedan costs 0.3 × 12,000 = 3,600, which leaves 4,900. Its spent total rises
        // to 15,600, shown as a sell price of 10,920.
        click(sedan.btnLux)
        click(sedan.btnSelectAsPrimary)
        assertEquals(4_900.0, pm.balance.value!!, 0.01)
        assertEquals(Strings.get(R.string.money, 0.7 * 15_600.0), sedan.tvSellPrice.text.toString())
        assertTrue(sedan.btnSelectAsPrimary.isChecked)
        click(sedan.btnBack)
        clickRow(screen<GarageFragment>(first).binding.rcView, 0)
        // Selling the hatch in row 0 returns 0.7 × 9,500 = 6,650 and leaves one car in the garage.
        click(screen<OwnedCarInfoFragment>(first).binding.btnSell)
        assertEquals(4_900.0 + 6_650.0, pm.balance.value!!, 0.01)
        assertEquals(1, screen<GarageFragment>(first).binding.rcView.adapter!!.itemCount)
        close(first)

        // After the restart, only the sedan remains, and it is lux, primary and has 15,600 spent.
        val car = model(start()).ownedCarList.single()
        assertEquals(listOf("Budget Sedan", Strings[R.string.lux], true), listOf(car.title, car.designType, car.isPrimary))
        assertEquals(15_600.0, car.moneySpentOnIt, 0.01)
    }

    @Test
    fun aircraftAreBoughtKeptInTheHangarAndSold() {
        val first = start()
        val pm = model(first)
        pm.balance.value = 3_000_000.0
        click(items(first).binding.btnAircraftShop)
        val shop = screen<AircraftShopFragment>(first)
        clickRow(shop.binding.rcViewAircraft, 0)
        clickRow(shop.binding.rcViewAircraft, 1)
        // 3,000,000 less 250,000 and 1,800,000 leaves 950,000.
        assertEquals(950_000.0, pm.balance.value!!, 0.01)
        click(shop.binding.btnBack)
        click(screen<ItemsFragment>(first).binding.btnHangar)
        val hangar = screen<HangarFragment>(first)
        assertEquals(2, hangar.binding.rcView.adapter!!.itemCount)
        clickRow(hangar.binding.rcView, 1)
        val turboprop = screen<OwnedAircraftFragment>(first).binding
        // A bought aircraft starts with no team.
        assertEquals(Strings[R.string.no_team], turboprop.tvTeam.text.toString())
        // Lux on the Turboprop costs 0.3 × 1,800,000 = 540,000, which leaves 410,000, and its
        // spent total becomes 2,340,000.
        click(turboprop.btnLux)
        click(turboprop.btnSelectAsPrimary)
        assertEquals(410_000.0, pm.balance.value!!, 0.01)
        click(turboprop.btnBack)
        clickRow(screen<HangarFragment>(first).binding.rcView, 0)
        // Selling the first aircraft returns 0.7 × 250,000 = 175,000, and after the restart only
        // the Turboprop is left.
        click(screen<OwnedAircraftFragment>(first).binding.btnSell)
        assertEquals(410_000.0 + 175_000.0, pm.balance.value!!, 0.01)
        close(first)

        val aircraft = model(start()).ownedAircraftList.single()
        assertEquals(listOf("Turboprop", Strings[R.string.lux], true), listOf(aircraft.title, aircraft.designType, aircraft.isPrimary))
        assertEquals(2_340_000.0, aircraft.moneySpentOnIt, 0.01)
    }

    @Test
    fun withoutTheMoneyNeitherACarNorItsLuxIsBought() {
        val controller = start()
        val pm = model(controller)
        pm.balance.value = 9_000.0
        click(items(controller).binding.btnCarShowroom)
        // 9,000 is short of 9,500, so nothing is charged and no car is added.
        clickRow(screen<CarShowroomFragment>(controller).binding.rcViewCars, 0)
        assertEquals(9_000.0, pm.balance.value!!, 0.01)
        assertTrue(pm.ownedCarList.isEmpty())

        pm.balance.value = 10_000.0
        clickRow(screen<CarShowroomFragment>(controller).binding.rcViewCars, 0)
        click(screen<CarShowroomFragment>(controller).binding.btnBack)
        click(screen<ItemsFragment>(controller).binding.btnGarage)
        clickRow(screen<GarageFragment>(controller).binding.rcView, 0)
        // With 500 left, lux at 2,850 is refused and the car stays standard.
        click(screen<OwnedCarInfoFragment>(controller).binding.btnLux)
        assertEquals(500.0, pm.balance.value!!, 0.01)
        assertEquals(Strings[R.string.standart], pm.ownedCarList.single().designType)
    }

    @Test
    fun selectingAnotherCarAsPrimaryTakesItFromTheFirst() {
        val controller = start()
        val pm = model(controller)
        pm.balance.value = 30_000.0
        clickRow(buyTwoCars(controller).binding.rcView, 0)
        click(screen<OwnedCarInfoFragment>(controller).binding.btnSelectAsPrimary)
        click(screen<OwnedCarInfoFragment>(controller).binding.btnBack)
        clickRow(screen<GarageFragment>(controller).binding.rcView, 1)
        click(screen<OwnedCarInfoFragment>(controller).binding.btnSelectAsPrimary)
        // Marking the second car as primary clears the first car's flag, both in memory and in the
        // stored row.
        assertEquals(listOf(false, true), pm.ownedCarList.map { it.isPrimary })
        assertFalse(pm.dataBaseHelper.getOwnedCars()[0].isPrimary)
    }
}
