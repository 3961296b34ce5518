/*
 * Drives the game through the main activity as a player would and checks what boats and islands
 * cost, pay back and keep across restarts. A few helpers open the Items tab, pick a page of the
 * islands screen, open the shop's first boat and turn the device. Every screen is reached by
 * clicking, so each step goes through the bottom navigation and the fragment back stack. Tests
 * that close a controller and start another read the balance, boats and islands back from the
 * database, which shows the data outlived the activity.
 */
package com.almedor.businesssimulator.boats

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import com.almedor.businesssimulator.GameTest
import com.almedor.businesssimulator.ItemsFragment
import com.almedor.businesssimulator.MainActivity
import com.almedor.businesssimulator.R
import com.almedor.businesssimulator.Strings
import com.almedor.businesssimulator.islands.IslandBuySellFragment
import com.almedor.businesssimulator.islands.IslandsHeaderFragment
import com.almedor.businesssimulator.islands.IslandsListFragment
import com.google.android.material.navigation.NavigationBarView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController

class BoatsAndIslandsTest : GameTest() {
    private fun items(controller: ActivityController<MainActivity>): ItemsFragment {
        // Clicking the tab runs the navigation listener, which clears the back stack and puts in a
        // new Items screen; idle lets that transaction finish before the screen is read.
        controller.get().findViewById<View>(R.id.nav_items).performClick()
        idle()
        return screen(controller)
    }

    /** The page of the islands screen showing offers (0) or owned islands (1). */
    private fun islandsPage(controller: ActivityController<MainActivity>, owned: Int): IslandsListFragment {
        val header = screen<IslandsHeaderFragment>(controller)
        header.binding.viewPager.currentItem = owned
        idle()
        // single fails if no page or more than one matches, so the ViewPager must have attached
        // the chosen page before this lookup.
        return header.childFragmentManager.fragments.filterIsInstance<IslandsListFragment>().single { it.ownedToShow == owned }
    }

    /** The shop's cheapest boat, Sea Breeze for 150,000, opened for buying. */
    private fun openCheapestBoat(controller: ActivityController<MainActivity>): BoatBuyFragment {
        click(items(controller).binding.btnYachtShop)
        clickRow(screen<BoatShopFragment>(controller).binding.rcView, 0)
        return screen(controller)
    }

    /** Turns the device, as a player may on any screen. */
    private fun rotate(controller: ActivityController<MainActivity>) {
        controller.configurationChange(Configuration(controller.get().resources.configuration).apply {
            orientation = Configuration.ORIENTATION_LANDSCAPE
            // also runs after the new width is taken, so the old height becomes the width and the
            // old width the height: a 400 by 800 screen becomes 800 by 400.
            screenWidthDp = screenHeightDp.also { screenHeightDp = screenWidthDp }
        })
        idle()
    }

    @Test
    fun buyingABoatWithTeamAndLuxDesignChargesTheSurcharges() {
        val controller = start()
        val pm = model(controller)
        pm.balance.value = 300_000.0
        val buy = openCheapestBoat(controller)
        assertEquals("Sea Breeze", buy.binding.tvTitle.text.toString())
        click(buy.binding.btnHireTeam)
        click(buy.binding.btnLux)
        // The device turns between choosing the options and buying, so the choices must survive
        // the configuration change; the summary is still read through the fragment held before the
        // turn.
        rotate(controller)
        assertEquals(Strings.get(R.string.money, 217_500.0), buy.binding.tvSummary.text.toString())
        click(screen<BoatBuyFragment>(controller).binding.btnBuy)

        // 300,000 less the 217,500 summary leaves 82,500, so the price shown is the price charged.
        assertEquals(82_500.0, pm.balance.value!!, 1.0)
        val boat = pm.ownedBoatsList.single()
        // A boat bought without choosing a location keeps islandId -1.
        assertEquals(listOf(Strings[R.string.team], Strings[R.string.lux], -1), listOf(boat.team, boat.designType, boat.islandId))
        assertTrue(screen<Any>(controller) is ItemsFragment)
    }

    @Test
    fun aGameThatTheSystemRebuildsStartsAgainFromItsTab() {
        val controller = start()
        openCheapestBoat(controller)
        val saved = Bundle()
        controller.saveInstanceState(saved)
        close(controller)
        // The saved state is handed to a new activity, but MainActivity passes null to
        // super.onCreate, so the buying screen is not rebuilt; onRestoreInstanceState reselects
        // the saved tab and shows its first screen.
        val rebuilt = Robolectric.buildActivity(MainActivity::class.java).setup(saved)
        idle()
        assertTrue(screen<Any>(rebuilt) is ItemsFragment)
        assertEquals(R.id.nav_items, rebuilt.get().findViewById<NavigationBarView>(R.id.bottom_navigation).selectedItemId)
        close(rebuilt)
    }

    @Test
    fun anOwnedBoatMovesToAnIslandAndIsSoldForSeventyPercent() {
        val first = start()
        val db = model(first).dataBaseHelper
        // Island 2 is marked owned straight in the database, so it is offered as a location in the
        // next session.
        db.updateIsland(2, 1)
        val bought = Boat("Blue Marlin", 480_000.0, R.drawable.boat_blue_marlin).apply { imageName = "boat_blue_marlin"; moneySpentOnIt = 480_000.0 }
        db.addOwnedBoat(bought)
        close(first)

        val second = start()
        val pm = model(second)
        click(items(second).binding.btnMyBoats)
        clickRow(screen<BoatsOwnedFragment>(second).binding.rcViewCars, 0)
        click(screen<OwnedBoatInfoFragment>(second).binding.btnLocation)
        // Only island 2 is owned here, and the row picked is 1, which the next line shows is Coral
        // Isle.
        clickRow(screen<BoatChooseLocationFragment>(second).binding.rcItems, 1)
        assertEquals("Coral Isle", screen<OwnedBoatInfoFragment>(second).binding.tvLocationTitle.text.toString())
        close(second)

        val third = start()
        val pm3 = model(third)
        assertEquals(listOf(2 to "Coral Isle"), pm3.ownedBoatsList.map { it.islandId to it.chosenLocation.title })
        click(items(third).binding.btnMyBoats)
        clickRow(screen<BoatsOwnedFragment>(third).binding.rcViewCars, 0)
        val balance = pm3.balance.value!!
        click(screen<OwnedBoatInfoFragment>(third).binding.btnSell)
        // The sale pays 70% of the 480,000 spent on the boat: 0.7 × 480,000 = 336,000.
        assertEquals(balance + 336_000.0, pm3.balance.value!!, 1.0)
        assertTrue(pm3.ownedBoatsList.isEmpty())
        close(third)
        // A fourth session confirms that the sale was written to the database as well as to the
        // model.
        assertTrue(model(start()).ownedBoatsList.isEmpty())
    }

    @Test
    fun anIslandIsBoughtFromTheOffersPageAndListedAsOwned() {
        val first = start()
        val pm = model(first)
        pm.balance.value = 2_000_000.0
        click(items(first).binding.btnIslands)
        val offers = islandsPage(first, 0)
        assertEquals(4, offers.binding.rcItems.adapter!!.itemCount)
        clickRow(offers.binding.rcItems, 0)
        val island = screen<IslandBuySellFragment>(first)
        assertEquals("Palm Cay", island.binding.tvTitle.text.toString())
        assertEquals(2, island.binding.sliderView.adapter!!.count)
        click(island.binding.btnBuy)

        // 2,000,000 less the 500,000 left shows Palm Cay cost 1,500,000.
        assertEquals(500_000.0, pm.balance.value!!, 1.0)
        assertEquals(listOf("Palm Cay"), islandsPage(first, 1).arr.map { it.title })
        close(first)

        val second = start()
        assertEquals(listOf("Palm Cay"), model(second).dataBaseHelper.getIslands(1).map { it.title })
    }

    @Test
    fun withoutEnoughMoneyNothingIsBought() {
        val controller = start()
        val pm = model(controller)
        pm.balance.value = 100_000.0
        val buy = openCheapestBoat(controller)
        // 100,000 is below the cheapest boat's 150,000, so the button is disabled and the click
        // that follows must change nothing.
        assertFalse(buy.binding.btnBuy.isEnabled)
        click(buy.binding.btnBuy)
        assertTrue(pm.ownedBoatsList.isEmpty())
        controller.get().supportFragmentManager.popBackStack()
        // Two pops leave the boat's buying screen and then the shop, back to the Items screen.
        controller.get().supportFragmentManager.popBackStack()
        idle()

        click(items(controller).binding.btnIslands)
        clickRow(islandsPage(controller, 0).binding.rcItems, 0)
        click(screen<IslandBuySellFragment>(controller).binding.btnBuy)
        // The same balance also falls short for the first island offer, which must leave both the
        // balance and the owned islands unchanged.
        assertEquals(100_000.0, pm.balance.value!!, 1.0)
        assertTrue(pm.dataBaseHelper.getIslands(1).isEmpty())
    }

    @Test
    fun sellingAnIslandSendsItsBoatsToThePublicHarbour() {
        val first = start()
        val pm = model(first)
        pm.dataBaseHelper.updateIsland(1, 1)
        pm.balance.value = 200_000.0
        // A boat bought with the owned island chosen as its location.
        val buy = openCheapestBoat(first)
        click(buy.binding.btnLocation)
        clickRow(screen<BoatChooseLocationFragment>(first).binding.rcItems, 1)
        // 200,000 less the 150,000 boat leaves 50,000 before the island is sold.
        click(screen<BoatBuyFragment>(first).binding.btnBuy)
        assertEquals(1, pm.ownedBoatsList.single().islandId)

        click(items(first).binding.btnIslands)
        clickRow(islandsPage(first, 1).binding.rcItems, 0)
        val island = screen<IslandBuySellFragment>(first)
        assertEquals(1, island.binding.rcYachts.adapter!!.itemCount)
        // On an owned island the same button sells it; the boats list above shows the one boat
        // parked there.
        click(island.binding.btnBuy)
        assertEquals(50_000.0 + 1_380_000.0, pm.balance.value!!, 1.0)
        assertEquals(Strings[R.string.public_harbor], pm.ownedBoatsList.single().chosenLocation.title)
        close(first)

        val second = model(start())
        // In the next session the boat's islandId is -1, the value a boat without an island gets,
        // and no island is owned.
        assertEquals(-1, second.ownedBoatsList.single().islandId)
        assertTrue(second.dataBaseHelper.getIslands(1).isEmpty())
    }
}
