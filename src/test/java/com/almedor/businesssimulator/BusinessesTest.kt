/*
 * Drives the businesses screens of the running activity under Robolectric: opening a business,
 * renaming, closing, merging and earning while away. Each result is checked in the player model,
 * in the list on screen and, after closing and starting again, in what was stored. The helpers
 * skip the menu flow where it is not under test: finalStage opens the last step for a business id
 * directly, and submit optionally fills the title field and presses submit.
 */
package com.almedor.businesssimulator

import android.os.Bundle
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.android.controller.ActivityController

class BusinessesTest : GameTest() {
    private fun openBusinesses(controller: ActivityController<MainActivity>): BusinessesFragment {
        controller.get().findViewById<View>(R.id.nav_businesses).performClick()
        idle()
        return screen(controller)
    }

    private fun finalStage(controller: ActivityController<MainActivity>, businessId: Int) {
        val fragment = OpenBusinessFinalStageFragment()
        // The business id travels in the fragment arguments under BUSINESS_TYPE_KEY. The stage
        // replaces fl_wrapper and goes on the back stack like any other screen.
        fragment.arguments = Bundle().apply { putInt(BusinessConstants.BUSINESS_TYPE_KEY, businessId) }
        controller.get().supportFragmentManager.beginTransaction().replace(R.id.fl_wrapper, fragment)
            .addToBackStack(null).commit()
        idle()
    }

    private fun submit(controller: ActivityController<MainActivity>, title: String? = null) {
        val stage = screen<OpenBusinessFinalStageFragment>(controller)
        // With a null title, the field is left as it is.
        title?.let { stage.binding.edTitle.setText(it) }
        stage.binding.btnSubmit.performClick()
        idle()
    }

    @Test
    fun aTabLeavesOneScreenThatBackDoesNotCover() {
        val controller = start()
        click(openBusinesses(controller).binding.btnOpenBusiness)
        click(controller.get().findViewById(R.id.nav_clicker))
        controller.get().onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals(1, controller.get().findViewById<android.view.ViewGroup>(R.id.fl_wrapper).childCount)
        assertTrue(screen<Any>(controller) is com.almedor.businesssimulator.fragments.MoneyClickerFragment)
    }

    @Test
    fun openingATaxiStationChargesItsPriceAndListsIt() {
        val controller = start()
        val pm = model(controller)
        pm.balance.value = 10_000.0
        openBusinesses(controller).binding.btnOpenBusiness.performClick()
        idle()
        screen<ChooseBusinessTypeFragment>(controller).binding.btnTaxiStation.performClick()
        idle()
        // Starting from 10,000, the taxi station leaves a balance within 1 of 1.0, and the
        // business is listed under the typed title.
        submit(controller, "Yellow cabs")
        assertEquals(1.0, pm.balance.value!!, 1.0)
        assertEquals(listOf("Yellow cabs"), pm.ownedBusinesses.value!!.map { it.title })

        // A second taxi station, attempted with about 1 left, shows the stage's message and
        // changes neither the balance nor the list.
        finalStage(controller, BusinessConstants.TAXI_STATION_ID)
        submit(controller)
        val stage = screen<OpenBusinessFinalStageFragment>(controller)
        assertEquals(View.VISIBLE, stage.binding.tvMessage.visibility)
        assertEquals(1.0, pm.balance.value!!, 1.0)
        assertEquals(1, pm.ownedBusinesses.value!!.size)
    }

    @Test
    fun everyTypeOpensAndIsThereAfterARestart() {
        val controller = start()
        val pm = model(controller)
        // This balance is enough for every type, and ids 1 to 17 are opened in turn through the
        // final stage.
        pm.balance.value = 1e11
        for (businessId in 1..17) {
            finalStage(controller, businessId)
            submit(controller)
        }
        val numbers = pm.ownedBusinesses.value!!.map { it.businessNumber }
        // The first three businesses share number 0 and are the three shop levels, as checked
        // below. The next two share 1, and the rest count up to 13.
        assertEquals(listOf(0, 0, 0, 1, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13), numbers)
        close(controller)

        // A second start reads the same businesses back in the same order, and the list shows all
        // 17.
        val again = start()
        val loaded = model(again).ownedBusinesses.value!!
        assertEquals(numbers, loaded.map { it.businessNumber })
        assertEquals(
            listOf(Strings[R.string.small_shop], Strings[R.string.shop_chain], Strings[R.string.big_shop_network]),
            loaded.take(3).map { it.businessType })
        val list = openBusinesses(again).binding.rcBusinesses
        assertEquals(17, list.adapter!!.itemCount)
    }

    @Test
    fun renamingCostsFivePercentAndClosingRemoves() {
        val controller = start()
        val pm = model(controller)
        pm.balance.value = 50_000.0
        finalStage(controller, BusinessConstants.BUILDING_COMPANY_ID)
        submit(controller, "Builders")
        val balance = pm.balance.value!!

        clickRow(openBusinesses(controller).binding.rcBusinesses, 0)
        screen<BuildingCompanyFragment>(controller).binding.btnSettings.performClick()
        idle()
        screen<BusinessSettingsFragment>(controller).binding.btnChangeTitle.performClick()
        idle()
        submit(controller, "Towers")
        // Renaming costs 5% of the company's opening price, checked within 5 of the expected
        // balance, and the new title appears in the model.
        assertEquals(balance - BusinessConstants.BUILDING_COMPANY_OPEN_PRICE * 0.05, pm.balance.value!!, 5.0)
        assertEquals("Towers", pm.ownedBusinesses.value!![0].title)

        // Closing empties both the model and the shown list, and a fresh start finds nothing
        // stored.
        screen<BusinessSettingsFragment>(controller).binding.btnCloseBusiness.performClick()
        idle()
        assertTrue(pm.ownedBusinesses.value!!.isEmpty())
        assertEquals(0, screen<BusinessesFragment>(controller).binding.rcBusinesses.adapter!!.itemCount)
        close(controller)
        assertTrue(model(start()).ownedBusinesses.value!!.isEmpty())
    }

    @Test
    fun aClothingBrandMergerReplacesTheBusinessesItTakes() {
        val controller = start()
        val pm = model(controller)
        pm.balance.value = 1e7
        for (businessId in listOf(BusinessConstants.SHOP_L3_ID, BusinessConstants.FACTORY_L1_ID,
                BusinessConstants.TRANSPORTATION_COMPANY_ID, BusinessConstants.TAXI_STATION_ID)) {
            finalStage(controller, businessId)
            submit(controller)
        }
        // Before the mergers screen is opened, the shop, factory and transport company are given
        // the stages set here and a fleet of 2 cars of the second model and 8 of the first.
        val (shop, factory, transport) = pm.ownedBusinesses.value!!
        (shop as BusinessShop).stage.value = 10
        (factory as BusinessFactory).stage.value = 20
        (transport as BusinessTransportationCompany).ownedCarList.value!!.apply {
            repeat(2) { add(TransportationCar(1, transport.carModels[1])) }
            repeat(8) { add(TransportationCar(0, transport.carModels[0])) }
        }
        val balance = pm.balance.value!!

        openBusinesses(controller).binding.btnMergers.performClick()
        idle()
        val mergers = screen<BusinessMergersFragment>(controller)
        // idleUntil keeps idling until the card has a click listener, so the click is not lost on
        // a card that is not yet wired. The shop's check mark must be visible.
        idleUntil { mergers.binding.clothingBrandCard.hasOnClickListeners() }
        assertEquals(View.VISIBLE, mergers.binding.brandCheckForShop.visibility)
        mergers.binding.clothingBrandCard.performClick()
        idle()
        screen<BusinessMergersAcceptFragment>(controller).binding.btnNext.performClick()
        idle()
        submit(controller, "Threads")

        val owned = pm.ownedBusinesses.value!!
        // The shop, factory and transport company are gone, leaving only the taxi station and the
        // new brand. The brand's opening price is charged, checked within 20.
        assertEquals(listOf(BusinessConstants.TAXI_NUMBER, BusinessConstants.CLOTHING_BRAND_NUMBER), owned.map { it.businessNumber })
        assertEquals("Threads", owned[1].title)
        assertEquals(balance - BusinessConstants.CLOTHING_BRAND_OPEN_PRICE, pm.balance.value!!, 20.0)
        close(controller)
        assertEquals(2, model(start()).ownedBusinesses.value!!.size)
    }

    @Test
    fun businessesEarnWhileTheGameIsClosed() {
        val controller = start()
        val pm = model(controller)
        pm.balance.value = 10_000.0
        finalStage(controller, BusinessConstants.TAXI_STATION_ID)
        submit(controller)
        // profit is read while the game is open. The game is then closed and its last exit time
        // moved back one hour, 3,600,000 ms, in the database.
        val profit = pm.ownedBusinesses.value!![0].profit.value!!
        close(controller)
        val db = DataBaseHelper(controller.get())
        val balance = db.balance
        db.setLastExitTime(System.currentTimeMillis() - 3_600_000)

        val again = model(start())
        // After an hour away, the stored balance grows by one profit and the business's
        // allTimeEarnings equals that profit, each within 1%.
        assertEquals(balance + profit, again.balance.value!!, profit / 100)
        assertEquals(profit, again.ownedBusinesses.value!![0].allTimeEarnings, profit / 100)
    }
}
