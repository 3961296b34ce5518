/*
 * Opens a car dealership through the businesses screens and plays its used-car market, car
 * service, showroom, skills and specialization screens, checking money, timers and what a restart
 * keeps. game is set by openDealership and replaced on each restart; pm and current always read
 * from the game in use. market waits for the market's background load before it returns, and
 * buyCar, carInfo and ownedCarInfo build on it to go from the dealership to one car's screen. Long
 * jobs such as repairs, expansions and specialization changes are finished by letting their time
 * pass with idle.
 */
package com.almedor.businesssimulator.car_dealership

import android.view.View
import com.almedor.businesssimulator.BusinessConstants
import com.almedor.businesssimulator.BusinessSettingsFragment
import com.almedor.businesssimulator.BusinessesFragment
import com.almedor.businesssimulator.ChooseBusinessTypeFragment
import com.almedor.businesssimulator.GameTest
import com.almedor.businesssimulator.MainActivity
import com.almedor.businesssimulator.OpenBusinessFinalStageFragment
import com.almedor.businesssimulator.R
import com.almedor.businesssimulator.Strings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.android.controller.ActivityController
import java.time.Duration

class CarDealershipScreensTest : GameTest() {
    private lateinit var game: ActivityController<MainActivity>
    /**
     * A getter, not a stored value, so that after game is replaced by a restart the new model is
     * read.
     */
    private val pm get() = model(game)

    /**
     * Reads the screen on top of the current game, cast to the type the caller asks for.
     */
    private inline fun <reified T> current(): T = screen(game)

    /** Starts the game, opens a car dealership from the businesses list and taps it there. */
    private fun openDealership(balance: Double = 1e6): CarDealershipFragment {
        game = start()
        // The opening price is added on top, so balance is what remains once the dealership is
        // open.
        pm.balance.value = balance + BusinessConstants.CAR_DEALERSHIP_OPEN_PRICE
        click(game.get().findViewById(R.id.nav_businesses))
        click(current<BusinessesFragment>().binding.btnOpenBusiness)
        click(current<ChooseBusinessTypeFragment>().binding.btnCarDealership)
        click(current<OpenBusinessFinalStageFragment>().binding.btnSubmit)
        // The new dealership is the first row of the businesses list, which showDealership taps.
        return showDealership()
    }

    private fun showDealership(): CarDealershipFragment {
        click(game.get().findViewById(R.id.nav_businesses))
        clickRow(current<BusinessesFragment>().binding.rcBusinesses, 0)
        return current()
    }

    /** The market, once it has loaded its cars in the background. */
    private fun market(dealership: CarDealershipFragment): UsedCarMarketFragment {
        click(dealership.binding.btnCarMarket)
        val market = current<UsedCarMarketFragment>()
        // Loading runs in the background, so real time must pass: the loop sleeps 20 ms between
        // idles and stops after 60 seconds or when the adapter is set.
        val until = System.currentTimeMillis() + 60_000
        while (market.binding.rcView.adapter == null && System.currentTimeMillis() < until) {
            Thread.sleep(20)
            idle()
        }
        return market
    }

    private fun carInfo(market: UsedCarMarketFragment, position: Int = 0): UsedCarInfoFragment {
        // Scrolling first puts the row on screen, so far positions can be tapped too.
        market.binding.rcView.scrollToPosition(position)
        clickRow(market.binding.rcView, position)
        return current()
    }

    /** Buys the market's car at position (by default the first) and returns it. */
    private fun buyCar(dealership: CarDealershipFragment, choose: (List<UsedCar>) -> Int = { 0 }): UsedCar {
        val market = market(dealership)
        // choose picks among the listed cars; the default takes the first one.
        val position = choose(market.listToShow)
        val car = market.listToShow[position]
        // On the market's car screen the action button buys the car.
        click(carInfo(market, position).binding.btnAction)
        return car
    }

    private fun ownedCarInfo(dealership: CarDealershipFragment, position: Int = 0): OwnedUsedCarInfoFragment {
        click(dealership.binding.btnCarService)
        // Owned cars waiting in the car service are listed in the showroom list, and position
        // picks one.
        clickRow(current<AutoServiceShowroomFragment>().binding.rcView, position)
        return current()
    }

    @Test
    fun dealershipScreenShowsItsCardsAndOpensItsSettings() {
        val dealership = openDealership()
        // The bottom navigation is hidden while the dealership screen is open.
        assertEquals(View.GONE, game.get().findViewById<View>(R.id.bottom_navigation).visibility)
        assertEquals(dealership.company.title, dealership.binding.tvTitle.text)
        // A new dealership has five places in its car service and five in its showroom, with none
        // pending.
        assertEquals("5", dealership.binding.tvCarServiceCapacity.text)
        assertEquals("5", dealership.binding.tvShowroomCapacity.text)
        assertEquals("0", dealership.binding.tvCarServicePendingCount.text)
        assertEquals(Strings[R.string.car_dealer_speciality_1], dealership.binding.tvSpecialityTitle.text)
        click(dealership.binding.btnSettings)
        assertTrue(current<Any>() is BusinessSettingsFragment)
    }

    @Test
    fun marketListsTheSpecializationsCarsAndShowsOnesInfo() {
        val market = market(openDealership())
        // The market lists 180 cars, all of the current specialization, which is 1 at the start.
        assertEquals(180, market.binding.rcView.adapter!!.itemCount)
        assertTrue(market.listToShow.all { it.specialization == 1 })
        val car = market.listToShow[0]
        val info = carInfo(market)
        assertEquals(car.title, info.binding.tvCarName.text)
        assertNotNull(info.binding.imCar.drawable)
        assertEquals(Strings[R.string.money, car.buyPrice], info.binding.tvPrice.text)
        assertTrue(info.binding.btnAction.isEnabled)

        val balance = pm.balance.value!!
        click(info.binding.btnBuyDiagnostic)
        // A diagnostic costs 6% of the car's price: for a car at 50,000, that is 3,000.
        assertEquals(balance - car.price * 0.06, pm.balance.value!!, 1.0)
        assertEquals(View.GONE, info.binding.diagnosticsWrapper.visibility)
        val diagnosed = pm.dataBaseHelper.getUsedCar(car.id)!!
        // After a diagnostic, each of the six assemblies has a range of at most 0.14 between its
        // lower and upper bounds.
        assertTrue((0..5).all { diagnosed.upperBounds[it] - diagnosed.lowerBounds[it] <= 0.14 + 1e-9 })

        click(info.binding.btnFavorite)
        click(info.binding.btnBack)
        click(market.binding.btnBack)
        val again = market(current())
        click(again.binding.filterFavorites)
        // The favorites filter must keep only the car just marked.
        assertEquals(listOf(car.id), again.listToShow.map { it.id })

        // An hour on, the next visit refreshes the market: some cars go, new ones come.
        val ids = again.carList.map { it.id }
        // Moving the last update back by one update period makes the next visit due for a refresh.
        again.company.lastUsedCarMarketUpdateTime -= CarDealership.USED_CAR_MARKET_UPDATE_TIME
        click(again.binding.btnBack)
        val refreshed = market(current())
        assertEquals(180, refreshed.listToShow.size)
        assertTrue(refreshed.listToShow.any { it.id !in ids })
    }

    @Test
    fun buyingACarTakesItsPriceAndPutsItInTheCarService() {
        val dealership = openDealership()
        val balance = pm.balance.value!!
        val car = buyCar(dealership)
        assertEquals(balance - car.buyPrice, pm.balance.value!!, 1.0)
        val back = current<CarDealershipFragment>()
        assertEquals("1", back.binding.tvCarServicePendingCount.text)
        assertEquals(car.title, back.company.ownedCars.single().title)
        // The car's buy price is added to the opening price to give the capitalization.
        assertEquals(BusinessConstants.CAR_DEALERSHIP_OPEN_PRICE + car.buyPrice, back.company.capitalization, 0.01)
        // A bought car no longer appears among the market's stored cars.
        assertNull(pm.dataBaseHelper.getUsedCar(car.id))
    }

    @Test
    fun anOwnedCarIsRepairedThenSoldAndItsMoneyReachesTheBalance() {
        val dealership = openDealership()
        // The most worn car of the market, so that a repair clearly raises its price.
        val weights = CarDealership.ASSEMBLIES_PRICE_AFFECT
        // The car with the largest weighted wear, the sum of each assembly's weight × (1 −
        // condition), is bought.
        buyCar(dealership) { cars -> cars.indices.maxBy { i -> (0..5).sumOf { weights[it] * (1 - cars[i].condition[it]) } } }
        val info = ownedCarInfo(current())
        val car = info.car
        // Only the assemblies with condition below 1.0 are picked for repair.
        val worn = (0..5).filter { car.condition[it] < 1.0 }
        val selects = listOf(info.binding.btnSelectEngine, info.binding.btnSelectTransmission, info.binding.btnSelectChassis,
            info.binding.btnSelectBodyAndPaintwork, info.binding.btnSelectElectrics, info.binding.btnSelectInterior)
        worn.forEach { click(selects[it]) }
        val cost = worn.sumOf { car.getAssembleRepairCost(it) }
        val time = worn.sumOf { car.getAssembleRepairTime(it) }
        val valueBefore = car.marketValue
        val balance = pm.balance.value!!
        click(info.binding.btnStartRepair)
        assertEquals(balance - cost, pm.balance.value!!, 1.0)
        assertEquals(View.VISIBLE, info.binding.repairInProgressWrapper.visibility)
        // While the repair runs, the car cannot be put up for sale.
        assertFalse(info.binding.btnAction.isEnabled)

        // 20 seconds beyond the total repair time make sure every repair has finished.
        idle(Duration.ofMillis(time + 20_000))
        assertEquals(0, car.isRepairing.value)
        assertTrue(worn.all { car.condition[it] == 1.0 })
        assertTrue(car.marketValue > valueBefore)
        assertEquals(Strings[R.string.money, car.marketValue], info.binding.tvMarketValue.text)
        // One repair on the first worn assembly counts once toward that skill.
        assertEquals(1, info.company.repairWorksCount[worn[0]])

        click(info.binding.btnAction)
        assertEquals("1", current<CarDealershipFragment>().binding.tvCarForSaleCount.text)
        val beforeSale = pm.balance.value!!
        // A car for sale is sold within 31 minutes.
        idle(Duration.ofMinutes(31))
        assertEquals(beforeSale + car.marketValue, pm.balance.value!!, 1.0)
        // The earnings are the sale price less what the car and its repairs cost.
        assertEquals(car.marketValue - car.buyPrice - cost, info.company.allTimeEarnings, 1.0)
        assertTrue(info.company.ownedCars.isEmpty())
    }

    @Test
    fun carServiceAndShowroomAreExpanded() {
        val dealership = openDealership()
        val company = dealership.company
        var balance = pm.balance.value!!
        click(dealership.binding.btnImproveCarService)
        val service = current<CarServiceImprovementsFragment>()
        click(service.binding.btnSmall)
        // The small expansion costs 30,000 and takes five minutes, so one second more is let pass.
        assertEquals(balance - 30_000.0, pm.balance.value!!, 1.0)
        assertEquals(View.VISIBLE, service.binding.improvementsInProgressWrapper.visibility)
        idle(Duration.ofMinutes(5).plusSeconds(1))
        assertEquals(View.VISIBLE, service.binding.improvementsWrapper.visibility)
        // Car service capacity goes from 5 to 10.
        assertEquals(10, company.autoServiceCapacity)
        click(service.binding.btnBack)
        assertEquals("10", current<CarDealershipFragment>().binding.tvCarServiceCapacity.text)

        balance = pm.balance.value!!
        click(current<CarDealershipFragment>().binding.btnImproveShowroom)
        val showroom = current<ShowroomImprovementsFragment>()
        assertEquals(Strings[R.string.integer_money, 20_000], showroom.binding.tvSmallPrice.text)
        click(showroom.binding.btnSmall)
        assertEquals(balance - 20_000.0, pm.balance.value!!, 1.0)
        // Skip finishes the showroom expansion at once, so its capacity is 10 without waiting.
        click(showroom.binding.btnSkip)
        assertEquals(10, company.showroomCapacity)
        click(showroom.binding.btnBack)
        assertEquals("10", current<CarDealershipFragment>().binding.tvShowroomCapacity.text)
    }

    @Test
    fun skillsShowWhatTheRepairsTaught() {
        val dealership = openDealership()
        // The counts are the repairs done per assembly, in the select-button order: engine,
        // transmission, ..., interior.
        dealership.company.repairWorksCount = arrayListOf(0, 5, 0, 0, 0, 130)
        click(dealership.binding.btnSkills)
        val skills = current<SkillsFragment>().binding
        assertEquals("0", skills.tvCountEngine.text)
        // With 0 engine repairs, precision is 65% and the next stage needs 5 repairs.
        assertEquals("65%", skills.tvPrecisionEngine.text)
        assertEquals(Strings[R.string.repairs_template, 5], skills.tvNextStageEngine.text)
        // 5 transmission repairs give 70%, and the next stage needs 15.
        assertEquals("70%", skills.tvPrecisionTransmission.text)
        assertEquals(Strings[R.string.repairs_template, 15], skills.tvNextStageTransmission.text)
        assertEquals("100%", skills.tvPrecisionInterior.text)
        // 130 interior repairs reach 100%, so no next level is shown.
        assertEquals(View.GONE, skills.nextLevelWrapperInterior.visibility)
    }

    @Test
    fun specializationChangesAfterItsHourAndTheMarketFollows() {
        val dealership = openDealership()
        click(dealership.binding.btnSpeciality)
        val specialization = current<SpecializationFragment>()
        // The change button stays disabled until a different specialization is picked.
        assertFalse(specialization.binding.btnChange.isEnabled)
        click(specialization.binding.btnSpecialityHigh)
        click(specialization.binding.btnChange)
        assertEquals(View.VISIBLE, specialization.binding.changeSpecializationInProgressWrapper.visibility)
        assertEquals(Strings[R.string.car_dealer_speciality_3], specialization.binding.tvSpecialityInProgressHeader.text)

        // The change takes an hour, so one second more is let pass.
        idle(Duration.ofHours(1).plusSeconds(1))
        assertEquals(3, specialization.company.specialization.value)
        assertEquals(View.VISIBLE, specialization.binding.chooseSpecializationWrapper.visibility)
        click(specialization.binding.btnBack)
        val back = current<CarDealershipFragment>()
        assertEquals(Strings[R.string.car_dealer_speciality_3], back.binding.tvSpecialityTitle.text)
        // Under specialization 3 every listed car costs at least 140,000.
        assertTrue(market(back).listToShow.all { it.specialization == 3 && it.price >= 140_000.0 })
    }

    @Test
    fun withoutMoneyNothingIsBoughtOrExpanded() {
        // Only the opening price is given, so zero remains once the dealership is open.
        val dealership = openDealership(balance = 0.0)
        val market = market(dealership)
        val info = carInfo(market)
        assertFalse(info.binding.btnAction.isEnabled)
        assertFalse(info.binding.btnBuyDiagnostic.isEnabled)
        click(info.binding.btnAction)
        // The buy does nothing and the car's screen stays on top.
        assertTrue(current<Any>() is UsedCarInfoFragment)
        assertTrue(info.company.ownedCars.isEmpty())

        click(info.binding.btnBack)
        click(market.binding.btnBack)
        click(current<CarDealershipFragment>().binding.btnImproveCarService)
        click(current<CarServiceImprovementsFragment>().binding.btnSmall)
        // With no money the car service expansion does not start.
        assertEquals(false, info.company.isAutoServiceUpdating.value)
        assertEquals(0.0, pm.balance.value!!, 1.0)
    }

    @Test
    fun aFullCarServiceBuysNoMoreAndAFullShowroomTakesNoMoreCars() {
        val dealership = openDealership()
        // Five purchases fill a car service of five, after which the market's buy button is
        // disabled.
        repeat(5) { buyCar(current()) }
        val full = carInfo(market(current()))
        assertFalse(full.binding.btnAction.isEnabled)
        click(full.binding.btnAction)
        assertEquals(5, dealership.company.ownedCars.size)

        click(full.binding.btnBack)
        click(current<UsedCarMarketFragment>().binding.btnBack)
        // Putting all five up for sale fills a showroom of five.
        repeat(5) { click(ownedCarInfo(current()).binding.btnAction) }
        assertEquals("5", current<CarDealershipFragment>().binding.tvCarForSaleCount.text)
        buyCar(current())
        val last = ownedCarInfo(current())
        assertFalse(last.binding.btnAction.isEnabled)
        click(last.binding.btnAction)
        // The sixth car cannot be put up for sale: isSelling stays 0.
        assertEquals(0, last.car.isSelling.value)
    }

    @Test
    fun carsUpgradesFavoritesAndATimedChangeSurviveARestart() {
        var dealership = openDealership()
        val car = buyCar(dealership)
        val market = market(current())
        val favorite = market.listToShow[0]
        click(carInfo(market).binding.btnFavorite)
        click(current<UsedCarInfoFragment>().binding.btnBack)
        click(market.binding.btnBack)
        click(current<CarDealershipFragment>().binding.btnImproveCarService)
        click(current<CarServiceImprovementsFragment>().binding.btnSmall)
        click(current<CarServiceImprovementsFragment>().binding.btnSkip)
        click(current<CarServiceImprovementsFragment>().binding.btnBack)
        click(current<CarDealershipFragment>().binding.btnSpeciality)
        click(current<SpecializationFragment>().binding.btnSpecialityMedium)
        click(current<SpecializationFragment>().binding.btnChange)
        // Ten minutes of the one-hour specialization change pass before the restart.
        idle(Duration.ofMinutes(10))
        close(game)

        game = start()
        dealership = showDealership()
        assertEquals("10", dealership.binding.tvCarServiceCapacity.text)
        assertEquals("1", dealership.binding.tvCarServicePendingCount.text)
        assertEquals(car.title, dealership.company.ownedCars.single().title)
        assertEquals(true, dealership.company.isSpecializationUpdating.value)
        // About 50 minutes remain: 3,600,000 − 600,000 = 3,000,000 ms, allowing a margin for the
        // time the restart takes.
        assertTrue(dealership.company.specializationTimeLeft.value!! in 2_900_000L..3_001_000L)
        val again = market(dealership)
        click(again.binding.filterFavorites)
        // The favorite mark made before the restart is kept.
        assertEquals(listOf(favorite.id), again.listToShow.map { it.id })
    }
}
