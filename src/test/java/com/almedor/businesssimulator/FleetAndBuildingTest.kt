/*
 * Tests the fleet businesses and the building company through their screens; the taxi station and
 * the transportation company both use TaxiFragment. gameWith opens each business type through
 * OpenBusinessFinalStageFragment and then sets the balance the test wants. openOwned reaches an
 * owned business by the bottom navigation and its row. buyCars and build wrap the shop flows, each
 * leaving the business's own screen on top. Tests that close the game and move the stored exit
 * time back check the work done over time while the game was closed.
 */
package com.almedor.businesssimulator

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.almedor.businesssimulator.databinding.BuildingItemTemplateBinding
import com.almedor.businesssimulator.databinding.TransportationCarItemTemplateBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** The screens of the taxi station, the transportation company and the building company. */
class FleetAndBuildingTest : GameTest() {
    /** A game, with money given, that has opened businesses of the types. */
    private fun gameWith(vararg businessIds: Int, balance: Double = 1e9): ActivityController<MainActivity> {
        val controller = start()
        // The balance is raised before opening so that no opening cost can block a business; the
        // asked balance is set only after all are open.
        model(controller).balance.value = 1e9
        for (businessId in businessIds) {
            screen<Fragment>(controller).openScreen(OpenBusinessFinalStageFragment().apply {
                arguments = Bundle().apply { putInt(BusinessConstants.BUSINESS_TYPE_KEY, businessId) }
            })
            idle()
            click(screen<OpenBusinessFinalStageFragment>(controller).binding.btnSubmit)
        }
        model(controller).balance.value = balance
        return controller
    }

    /** Bottom navigation, then the owned business's row in the list. */
    private inline fun <reified T> openOwned(controller: ActivityController<MainActivity>, position: Int = 0): T {
        // position is the business's row in the list; the tests pass 0 and 1 in the order gameWith
        // opened the businesses.
        click(controller.get().findViewById(R.id.nav_businesses))
        clickRow(screen<BusinessesFragment>(controller).binding.rcBusinesses, position)
        return screen(controller)
    }

    /** The row at position, the list laid out as the screen would. */
    private fun row(list: RecyclerView, position: Int): View {
        // A RecyclerView only creates view holders for rows it has laid out, so the list is
        // measured and laid out at a fixed 3000 by 3000 pixels before
        // findViewHolderForAdapterPosition; the !! requires the row to fall inside that area.
        val exactly = View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY)
        list.measure(exactly, exactly)
        list.layout(0, 0, 3000, 3000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** In the car shop of the fleet's screen, buys count cars of the model at index. */
    private fun buyCars(controller: ActivityController<MainActivity>, index: Int, count: Int) {
        click(screen<TaxiFragment>(controller).binding.btnGetNewCar)
        val shop = screen<TaxiShopFragment>(controller)
        clickRow(shop.binding.rcViewCars, index)
        // Choosing a model counts as one car, so count - 1 taps on plus make count; btnBack
        // returns to the fleet screen for the next step.
        repeat(count - 1) { shop.binding.btnPlus.performClick() }
        click(shop.binding.btnBuyCar)
        click(shop.binding.btnBack)
    }

    /** In the building company's screen, buys what a building of the type needs, starts it and skips its time. */
    private fun build(controller: ActivityController<MainActivity>, type: Int) {
        val need = BusinessBuildingCompany.buildingTypes[type]
        click(screen<BuildingCompanyFragment>(controller).binding.btnResourcesShop)
        with(screen<ResourcesShopFragment>(controller).binding) {
            // Only the builders the company lacks are bought: if a type needs 20 and 5 are free,
            // the slider is set to 15. Concrete, metal and wood are bought in full.
            sbBuilders.progress = need.builders - model(controller).ownedBusinesses.value!!.filterIsInstance<BusinessBuildingCompany>()[0].freeBuilders
            sbConcrete.progress = need.concrete
            sbMetal.progress = need.metal
            sbWood.progress = need.wood
            click(btnBuy)
            click(btnBack)
        }
        click(screen<BuildingCompanyFragment>(controller).binding.btnNewBuilding)
        val chooser = screen<ChooseBuildingTypeFragment>(controller)
        clickRow(chooser.binding.rcViewBuildings, type)
        click(chooser.binding.btnStartBuilding)
    }

    @Test
    fun theCarParkGrowsOverTimeForItsCost() {
        // The new taxi station earns 800 with 10 places; adding five places costs 5,000 and leaves
        // 5,000 of the 10,000. While that expansion runs a tap on plus ten takes no money, and
        // after 10 minutes the capacity reads 15; a further plus ten hides the expansion card.
        val controller = gameWith(BusinessConstants.TAXI_STATION_ID, balance = 10_000.0)
        val screen = openOwned<TaxiFragment>(controller)
        assertEquals(Strings.get(R.string.money, 800.0), screen.binding.tvProfit.text)
        assertEquals("10", screen.binding.tvCarCapacity.text)
        assertEquals(Strings.get(R.string.integer_money, 5000L), screen.binding.tvPlusFiveCost.text)

        click(screen.binding.btnPlusFive)
        assertEquals(5_000.0, model(controller).balance.value!!, 5.0)
        assertEquals(View.VISIBLE, screen.binding.expansionCard.visibility)
        click(screen.binding.btnPlusTen)
        assertEquals(5_000.0, model(controller).balance.value!!, 5.0)
        idle(Duration.ofMinutes(10))
        assertEquals("15", screen.binding.tvCarCapacity.text)
        assertEquals(View.VISIBLE, screen.binding.addCarParkWrapper.visibility)

        click(screen.binding.btnPlusTen)
        assertEquals(View.GONE, screen.binding.expansionCard.visibility)
    }

    @Test
    fun carsBoughtInTheShopEarn() {
        // Three cars of model 2 cost 45,000 of the 50,000, 15,000 each, and each adds 170 to the
        // 800 base profit, so the screen shows 1,310.
        val controller = gameWith(BusinessConstants.TAXI_STATION_ID, balance = 50_000.0)
        openOwned<TaxiFragment>(controller)
        buyCars(controller, 2, 3)
        assertEquals(5_000.0, model(controller).balance.value!!, 5.0)
        val screen = screen<TaxiFragment>(controller)
        assertEquals("3", screen.binding.tvCarCount.text)
        assertEquals(Strings.get(R.string.money, 800.0 + 3 * 170.0), screen.binding.tvProfit.text)
    }

    @Test
    fun theShopRefusesWithoutMoneyOrRoom() {
        // 40,000 is less than the 45,000 for three cars of model 2, so none is bought; ten of
        // model 0 fill the ten places, and then even with 1,000,000 an eleventh is refused with no
        // money taken.
        val controller = gameWith(BusinessConstants.TAXI_STATION_ID, balance = 40_000.0)
        val taxi = model(controller).ownedBusinesses.value!![0] as BusinessTaxiStation
        openOwned<TaxiFragment>(controller)
        buyCars(controller, 2, 3)
        assertEquals(0, taxi.ownedCarList.value!!.size)
        buyCars(controller, 0, 10)
        assertEquals(10, taxi.ownedCarList.value!!.size)
        model(controller).balance.value = 1e6
        buyCars(controller, 0, 1)
        assertEquals(10, taxi.ownedCarList.value!!.size)
        assertEquals(1e6, model(controller).balance.value!!, 5.0)
    }

    @Test
    fun theCarParkListsTheCarsByIncomeAndMileage() {
        val controller = gameWith(BusinessConstants.TAXI_STATION_ID)
        openOwned<TaxiFragment>(controller)
        // The compact taxi, model 0, drives for an hour and reaches 30 km before the intercity
        // taxi, model 2, is bought new. The compact therefore has the higher mileage and the lower
        // income, and each filter must put the matching car first.
        buyCars(controller, 0, 1)
        idle(Duration.ofHours(1))
        buyCars(controller, 2, 1)
        click(screen<TaxiFragment>(controller).binding.btnCarPark)
        val park = screen<TransportationAutoparkFragment>(controller).binding
        // first() binds row 0 anew after each filter so it reads the order the filter just set.
        fun first() = TransportationCarItemTemplateBinding.bind(row(park.rcViewCars, 0))

        assertEquals(Strings.get(R.string.fleet_km, 30.0), first().tvMileage.text)
        click(park.cardFilterHighestIncome)
        assertEquals(Strings[R.string.fleet_intercity_taxi], first().tvTitle.text)
        click(park.cardFilterLeastIncome)
        assertEquals(Strings[R.string.fleet_compact_taxi], first().tvTitle.text)
        click(park.cardFilterLeastMileage)
        assertEquals(Strings[R.string.fleet_intercity_taxi], first().tvTitle.text)
        click(park.cardFilterHighestMileage)
        assertEquals(Strings[R.string.fleet_compact_taxi], first().tvTitle.text)
    }

    @Test
    fun theFleetIsRestoredAndDrivesOnWhileTheGameIsClosed() {
        // Two cars of model 1 are bought and five places added, then the stored exit time is set
        // an hour back. On loading, the expansion must be finished at 15 places and the first car
        // must have about 70 km. The profit must be the 1,650 base plus 520 for each car, 2,690.
        val controller = gameWith(BusinessConstants.TRANSPORTATION_COMPANY_ID)
        openOwned<TaxiFragment>(controller)
        buyCars(controller, 1, 2)
        click(screen<TaxiFragment>(controller).binding.btnPlusFive)
        close(controller)
        // A DataBaseHelper on the closed activity writes the exit time that the next start() is
        // checked against.
        val db = DataBaseHelper(controller.get())
        db.setLastExitTime(System.currentTimeMillis() - 3_600_000)

        val fleet = model(start()).ownedBusinesses.value!![0] as BusinessTransportationCompany
        assertEquals(15, fleet.capacity.value)
        assertFalse(fleet.isExpanding.value!!)
        assertEquals(listOf(1, 1), fleet.ownedCarList.value!!.map { it.taxiCategory })
        assertEquals(70.0, fleet.ownedCarList.value!![0].mileage, 1.0)
        assertEquals(1650.0 + 2 * 520.0, fleet.profit.value!!, 0.01)
    }

    @Test
    fun resourcesAreBoughtAtTheirCostsAndNotWithoutMoney() {
        // Two builders and ten concrete cost 5,770 together and leave 4,230 of the 10,000; the
        // five metal asked for next are not bought with what is left, so metal stays 0.
        val controller = gameWith(BusinessConstants.BUILDING_COMPANY_ID, balance = 10_000.0)
        val company = model(controller).ownedBusinesses.value!![0] as BusinessBuildingCompany
        click(openOwned<BuildingCompanyFragment>(controller).binding.btnResourcesShop)
        val shop = screen<ResourcesShopFragment>(controller).binding
        shop.sbBuilders.progress = 2
        shop.sbConcrete.progress = 10
        assertEquals(Strings.get(R.string.money, 2 * ResourcesCost.BUILDER + 10 * ResourcesCost.CONCRETE), shop.tvSummary.text)
        click(shop.btnBuy)
        assertEquals(10_000.0 - 5770.0, model(controller).balance.value!!, 5.0)
        assertEquals(2, company.builders.value)
        assertEquals(10, company.concrete.value)

        shop.sbMetal.progress = 5
        click(shop.btnBuy)
        assertEquals(0, company.metal.value)
    }

    @Test
    fun aBuildingIsBuiltOverTimeAndSold() {
        // With no type chosen the start button is disabled and a tap adds no building. Type 0
        // shows 30 minutes and uses all the concrete bought. After 31 minutes it can be sold for
        // 45,000, which also becomes the company's earnings.
        val controller = gameWith(BusinessConstants.BUILDING_COMPANY_ID)
        val company = model(controller).ownedBusinesses.value!![0] as BusinessBuildingCompany
        val screen = openOwned<BuildingCompanyFragment>(controller)
        click(screen.binding.btnNewBuilding)
        assertFalse(screen<ChooseBuildingTypeFragment>(controller).binding.btnStartBuilding.isEnabled)
        click(screen<ChooseBuildingTypeFragment>(controller).binding.btnStartBuilding)
        assertEquals(0, company.buildings.value!!.size)
        click(screen<ChooseBuildingTypeFragment>(controller).binding.btnBack)

        build(controller, 0)
        // item is a lambda so that each call lays out and binds the current row 0 instead of
        // keeping a binding to a view from before.
        val item = { BuildingItemTemplateBinding.bind(row(screen.binding.rcViewBuildings, 0)) }
        assertEquals(Strings.get(R.string.remain_time, 0, 30, 0), item().tvTime.text)
        assertEquals(0, company.concrete.value)
        idle(Duration.ofMinutes(31))
        assertEquals(View.VISIBLE, item().btnSell.visibility)
        val balance = model(controller).balance.value!!
        click(item().btnSell)
        assertEquals(balance + 45_000.0, model(controller).balance.value!!, 1.0)
        assertEquals(0, company.buildings.value!!.size)
        assertEquals(Strings.get(R.string.money, 45_000.0), screen.binding.tvEarnings.text)
    }

    @Test
    fun theBuildingCompanyIsPaidItsProfitWhileClosedButEarnsOnlyItsSales() {
        // Opened with a balance of 0 and closed for an hour, the company is paid 3,000 on loading,
        // yet an hour in play adds nothing to allTimeEarnings, which grows only with building
        // sales.
        val controller = gameWith(BusinessConstants.BUILDING_COMPANY_ID, balance = 0.0)
        close(controller)
        DataBaseHelper(controller.get()).setLastExitTime(System.currentTimeMillis() - 3_600_000)

        val pm = model(start())
        assertEquals(3000.0, pm.balance.value!!, 5.0)
        idle(Duration.ofHours(1))
        assertEquals(0.0, pm.ownedBusinesses.value!![0].allTimeEarnings, 0.0)
    }

    @Test
    fun aBuildingGoesOnWhileTheGameIsClosed() {
        // A type 1 building is started and the game closed for two hours; on loading it must have
        // about 3,600,000 ms, an hour, left within 2 s, and the company must still count 20
        // builders.
        val controller = gameWith(BusinessConstants.BUILDING_COMPANY_ID)
        openOwned<BuildingCompanyFragment>(controller)
        build(controller, 1)
        close(controller)
        DataBaseHelper(controller.get()).setLastExitTime(System.currentTimeMillis() - 2 * 3_600_000)

        val company = model(start()).ownedBusinesses.value!![0] as BusinessBuildingCompany
        assertEquals(3_600_000.0, company.buildings.value!![0].timeLeft.toDouble(), 2000.0)
        assertEquals(20, company.builders.value)
    }

    @Test
    fun raisedInPlayTheTransportAndBuildingMergerChecksAreMet() {
        // Seventeen rounds of plus twenty, each with its level-up wait skipped, take the capacity
        // from 10 to 350. That is just room for the 250 cars of model 1 and the 100 of model 0.
        // Ten type 3 buildings are then built, finished at once and sold, and the merger screen
        // must show the transport and building checks as met.
        val controller = gameWith(BusinessConstants.TRANSPORTATION_COMPANY_ID, BusinessConstants.BUILDING_COMPANY_ID)
        val fleet = openOwned<TaxiFragment>(controller, 0)
        repeat(17) {
            click(fleet.binding.btnPlusTwenty)
            click(fleet.binding.btnSkipLevelUp)
        }
        buyCars(controller, 1, 250)
        buyCars(controller, 0, 100)

        val company = openOwned<BuildingCompanyFragment>(controller, 1)
        repeat(10) {
            build(controller, 3)
            click(BuildingItemTemplateBinding.bind(row(company.binding.rcViewBuildings, 0)).btnSkipTime)
            click(BuildingItemTemplateBinding.bind(row(company.binding.rcViewBuildings, 0)).btnSell)
        }

        click(company.binding.btnBack)
        click(screen<BusinessesFragment>(controller).binding.btnMergers)
        val mergers = screen<BusinessMergersFragment>(controller).binding
        // idleUntil waits until the clothing brand card has its click listener, which marks the
        // screen as finished with its checks; only then are the check marks read.
        idleUntil { mergers.clothingBrandCard.hasOnClickListeners() }
        assertEquals(View.VISIBLE, mergers.brandCheckForTransport.visibility)
        assertEquals(View.VISIBLE, mergers.spaceCheckForTransport.visibility)
        assertEquals(View.VISIBLE, mergers.spaceCheckForBuilding.visibility)
    }
}
