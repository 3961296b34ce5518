/*
 * Plays the shop, the factory and the bank as a player would, tapping through the bottom
 * navigation, the opening flow and the business list. It then checks the texts on each screen, the
 * values in PlayerModel and what the database stored. gameWith funds and opens the businesses, and
 * openOwned taps a row of the list to reach that business's screen. away rewrites the saved exit
 * time and the banks' pay days before a restart, so the next start counts that time as passed
 * while the game was closed.
 */
package com.almedor.businesssimulator

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** The own screens of the shop, the factory and the bank. */
class ShopFactoryBankTest : GameTest() {
    private fun money(value: Double) = Strings.get(R.string.money, value)

    private fun businesses(c: ActivityController<MainActivity>): BusinessesFragment {
        // The screen now in fl_wrapper is returned, so the tap must have shown the list for the
        // cast to succeed.
        click(c.get().findViewById(R.id.nav_businesses))
        return screen(c)
    }

    /** Opens a business as a player does: the list, its type (and size), then its name. */
    private fun own(c: ActivityController<MainActivity>, businessId: Int) {
        click(businesses(c).binding.btnOpenBusiness)
        val types = screen<ChooseBusinessTypeFragment>(c).binding
        // Worked: an id of 2 taps the shop button, then cardLevel2; an id of 5 taps the factory
        // button, then cardLevel2; any id outside 1 to 5 goes straight to the bank.
        when (businessId) {
            in 1..3 -> click(types.btnShop).also {
                with(screen<ChooseShopTypeFragment>(c).binding) { click(listOf(cardLevel1, cardLevel2, cardLevel3)[businessId - 1]) }
            }
            in 4..5 -> click(types.btnFactory).also {
                with(screen<ChooseFactoryTypeFragment>(c).binding) { click(listOf(cardLevel1, cardLevel2)[businessId - 4]) }
            }
            else -> click(types.btnBank)
        }
        click(screen<OpenBusinessFinalStageFragment>(c).binding.btnSubmit)
    }

    /** The owned business's row in the list opens its screen. */
    private inline fun <reified T> openOwned(c: ActivityController<MainActivity>, position: Int = 0): T {
        val list = businesses(c).binding.rcBusinesses
        // Scrolling first brings the row into the laid-out range before clickRow looks up its
        // holder.
        list.scrollToPosition(position)
        clickRow(list, position)
        return screen(c)
    }

    /** A game that has opened the businesses, with money given. */
    private fun gameWith(vararg businessIds: Int, balance: Double = 1e11): ActivityController<MainActivity> {
        val c = start()
        // The large balance pays for every opening; the requested balance is set only afterwards,
        // so it is what the test starts from.
        model(c).balance.value = 1e11
        businessIds.forEach { own(c, it) }
        model(c).balance.value = balance
        return c
    }

    /** Closes the game and starts it again after the time away. */
    private fun away(c: ActivityController<MainActivity>, time: Duration): ActivityController<MainActivity> {
        val db = model(c).dataBaseHelper
        val banks = model(c).ownedBusinesses.value!!.filterIsInstance<BusinessBank>()
        close(c)
        // The exit time is moved back by the span the test treats as time away, and the next start
        // counts that span.
        db.setLastExitTime(db.lastExitTime - time.toMillis())
        // The last pay day lies as far back as the exit.
        banks.forEach { db.setBusinessValue(it.id, "last_pay_day", it.lastPayDay - time.toMillis()) }
        return start()
    }

    @Test
    fun theShopLevelsUpWhenItsTimeIsOver() {
        val c = gameWith(BusinessConstants.SHOP_L1_ID, balance = 10_000.0)
        val pm = model(c)
        with(openOwned<ShopFragment>(c).binding) {
            assertEquals(Strings.get(R.string.stage_of, 1, 10), tvStage.text)
            assertEquals(Strings[R.string.small_shop], tvCategory.text)
            assertEquals(Strings.get(R.string.money_per_hour, 380.0), tvProfit.text)
            assertEquals(money(4899.0), tvToLevelUp.text)
            assertEquals(Strings.get(R.string.plus_money_per_hour, 380.0), tvProfitGrow.text)
            click(btnLevelUp)
            assertEquals(10_000.0 - 4899.0, pm.balance.value!!, 1.0)
            assertEquals(View.VISIBLE, btnSkipLevelUp.visibility)
            assertEquals(View.GONE, expansionCard.visibility)
            assertEquals(Strings.get(R.string.remain_time, 0, 10, 0), tvTimeLeft.text)

            // Worked: stage 1 earns 380 per hour and the next level up costs 4899. After the
            // 10-minute level up, stage 2 earns 760 and the next level up costs 9798, twice as
            // much.
            idle(Duration.ofMinutes(10))
            assertEquals(Strings.get(R.string.stage_of, 2, 10), tvStage.text)
            assertEquals(Strings.get(R.string.money_per_hour, 760.0), tvProfit.text)
            assertEquals(money(9798.0), tvToLevelUp.text)
            assertEquals(View.VISIBLE, expansionCard.visibility)
        }
        // The stage is read back from the database as text, which shows that the finished level up
        // was saved.
        assertEquals("2", pm.dataBaseHelper.getBusinessValues(pm.ownedBusinesses.value!![0].id)["stage"])
    }

    @Test
    fun theVideoSkipsTheFactorysLevelUpAndSettingsOpenFromItsScreen() {
        val c = gameWith(BusinessConstants.FACTORY_L2_ID)
        val factory = model(c).ownedBusinesses.value!![0] as BusinessFactory
        with(openOwned<FactoryFragment>(c).binding) {
            assertEquals(Strings[R.string.big_factory], tvCategory.text)
            click(btnLevelUp)
            // The video skips the wait, so stage 2 and its doubled profit of 2 × 15,800 show at
            // once.
            click(btnSkipLevelUp)
            assertEquals(2, factory.stage.value)
            assertEquals(2 * 15_800.0, factory.profit.value!!, 0.01)
            assertEquals(View.VISIBLE, expansionCard.visibility)
            click(btnSettings)
        }
        click(screen<BusinessSettingsFragment>(c).binding.btnBack)
        click(screen<FactoryFragment>(c).binding.btnBack)
        screen<BusinessesFragment>(c)
    }

    @Test
    fun levellingUpNeedsTheMoney() {
        val c = gameWith(BusinessConstants.FACTORY_L1_ID, balance = 20_000.0)
        val factory = model(c).ownedBusinesses.value!![0] as BusinessFactory
        val btnLevelUp = openOwned<FactoryFragment>(c).binding.btnLevelUp
        // performClick calls the listener even on a disabled view, so the unchanged balance shows
        // that the listener also refuses the level up.
        assertFalse(btnLevelUp.isEnabled)
        click(btnLevelUp)
        assertEquals(20_000.0, model(c).balance.value!!, 0.01)
        assertFalse(factory.isUpdating.value!!)
    }

    @Test
    fun theLastStageShowsItsCardWhichLeadsToAnotherBusiness() {
        var c = gameWith(BusinessConstants.SHOP_L2_ID)
        // Stage 9 is written straight to the database; the restart through away with no time
        // passed loads it.
        model(c).dataBaseHelper.setBusinessValue(model(c).ownedBusinesses.value!![0].id, "stage", 9)
        c = away(c, Duration.ZERO)
        val shop = model(c).ownedBusinesses.value!![0] as BusinessShop
        with(openOwned<ShopFragment>(c).binding) {
            // At stage 9 the sum is 9 × 12,999. One skipped level up reaches stage 10, the last,
            // after which raiseStage returns false and leaves the stage as it is.
            assertEquals(money(9 * 12_999.0), tvToLevelUp.text)
            click(btnLevelUp)
            click(btnSkipLevelUp)
            assertEquals(10, shop.stage.value)
            assertEquals(View.VISIBLE, achievedMaxStageCard.visibility)
            assertEquals(View.GONE, expansionCard.visibility)
            assertFalse(shop.raiseStage())
            click(openNewCard)
        }
        screen<ChooseBusinessTypeFragment>(c)
    }

    @Test
    fun aLevelUpEndsWhileTheGameIsClosed() {
        val c = gameWith(BusinessConstants.SHOP_L1_ID)
        click(openOwned<ShopFragment>(c).binding.btnLevelUp)
        // Fifteen minutes away exceed the 10-minute level up, so the loaded shop is at stage 2 and
        // earns 760 per hour.
        val shop = model(away(c, Duration.ofMinutes(15))).ownedBusinesses.value!![0] as BusinessShop
        assertEquals(2, shop.stage.value)
        assertFalse(shop.isUpdating.value!!)
        assertEquals(760.0, shop.profit.value!!, 0.01)
    }

    @Test
    fun aLevelUpOfAClosedGameDoesNotSaveOverTheStagesReachedSince() {
        var c = gameWith(BusinessConstants.SHOP_L1_ID)
        click(openOwned<ShopFragment>(c).binding.btnLevelUp)
        c = away(c, Duration.ofSeconds(1))
        // After one second away the old level up is still running. Skipping it and a second one
        // reaches stage 3, and after 10 more minutes the database must still hold 3.
        with(openOwned<ShopFragment>(c).binding) {
            click(btnSkipLevelUp)
            click(btnLevelUp)
            click(btnSkipLevelUp)
        }
        idle(Duration.ofMinutes(10))
        val pm = model(c)
        assertEquals("3", pm.dataBaseHelper.getBusinessValues(pm.ownedBusinesses.value!![0].id)["stage"])
    }

    @Test
    fun aPayDayComesAPeriodAfterTheLastAcrossStarts() {
        val c = away(gameWith(BusinessConstants.BANK_ID), Duration.ofHours(23))
        // 23 hours away and 2 more in play put one pay day in between, so the 1e7 grows once by
        // 5%.
        idle(Duration.ofHours(2))
        assertEquals(money(1e7 * 1.05), openOwned<BankFragment>(c).binding.tvTotalMoney.text)
    }

    @Test
    fun theBankShowsItsFiguresAndItsMoneyGrowsOnPayDaysUpToTheVault() {
        var c = gameWith(BusinessConstants.BANK_ID)
        with(openOwned<BankFragment>(c).binding) {
            assertEquals(money(1e7), tvTotalMoney.text)
            assertEquals(money(5e7), tvVaultCapacity.text)
            assertEquals(money(8e6), tvInCredit.text)
            assertEquals(Strings.get(R.string.percent, 12.0), tvCreditPercent.text)
            assertEquals(money(5e5), tvDepositIncome.text)
            assertEquals(money(5e6), tvToLevelUp.text)
            assertEquals(Strings.get(R.string.plus_money, 4.5e8), tvCapacityGrow.text)
        }
        // Two days away give two pay days: 1e7 × 1.05². Forty more days would pass 5e7, so the
        // money stops at the vault capacity and the deposit income falls to 0.
        c = away(c, Duration.ofDays(2))
        assertEquals(money(1e7 * 1.05 * 1.05), openOwned<BankFragment>(c).binding.tvTotalMoney.text)
        c = away(c, Duration.ofDays(40))
        with(openOwned<BankFragment>(c).binding) {
            assertEquals(money(5e7), tvTotalMoney.text)
            assertEquals(money(0.0), tvDepositIncome.text)
        }
    }

    @Test
    fun theBankPercentsAreConfiguredWithTheSeekBars() {
        var c = gameWith(BusinessConstants.BANK_ID)
        val bank = model(c).ownedBusinesses.value!![0] as BusinessBank
        click(openOwned<BankFragment>(c).binding.btnConfigure)
        with(screen<BankConfigureFragment>(c).binding) {
            // Progress values are percents: 20 for credit and 5 for deposit. The credit text
            // updates before Apply is tapped.
            sbCreditPercent.progress = 20
            sbDepositPercent.progress = 5
            assertEquals(Strings.get(R.string.percent, 20.0), tvCreditPercent.text)
            click(btnApply)
        }
        assertEquals(Strings.get(R.string.percent, 5.0), screen<BankFragment>(c).binding.tvDepositPercent.text)
        // Worked: (8e6 × 0.20 − 1e7 × 0.05) / 24 = 1.1e6 / 24 ≈ 45,833.
        assertEquals((8e6 * 0.20 - 1e7 * 0.05) / 24, bank.profit.value!!, 0.01)
        // The restart reads the percents back from the saved game.
        c = away(c, Duration.ZERO)
        val loaded = model(c).ownedBusinesses.value!![0] as BusinessBank
        assertEquals(20.0, loaded.creditPercent.value!!, 0.0)
        assertEquals(5.0, loaded.depositPercent.value!!, 0.0)
    }

    @Test
    fun theMergersSeeTheShopNetworkTheFactoriesAndTheBankRaisedOnTheirScreens() {
        val c = gameWith(BusinessConstants.SHOP_L3_ID, BusinessConstants.FACTORY_L1_ID,
            BusinessConstants.FACTORY_L2_ID, BusinessConstants.BANK_ID)
        // Pairs of list position and level ups, each skipped by the video: the shop at 0 gets 9,
        // the factories at 1 and 2 get 19 and 49, and the bank at 3 gets 4.
        for ((position, levelUps) in listOf(0 to 9, 1 to 19, 2 to 49, 3 to 4)) {
            val views = openOwned<GrowingBusinessFragment>(c, position).views
            repeat(levelUps) {
                click(views.btnLevelUp)
                click(views.btnSkipLevelUp)
            }
        }
        val again = away(c, Duration.ofDays(220))
        click(businesses(again).binding.btnMergers)
        val mergers = screen<BusinessMergersFragment>(again).binding
        // The mergers screen fills in from the background, and its clothing brand card gets a
        // listener once that data has arrived.
        idleUntil { mergers.clothingBrandCard.hasOnClickListeners() }
        for (check in listOf(mergers.brandCheckForShop, mergers.brandCheckForFactory, mergers.spaceCheckForFactory, mergers.holdingCheckForBank))
            assertEquals(View.VISIBLE, check.visibility)
    }
}
