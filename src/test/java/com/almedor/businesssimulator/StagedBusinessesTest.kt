/*
 * Checks the clothing brand, the space agency, the holding company and the oil and gas company
 * through their screens, the PlayerModel and the database. Unlike the shop tests, own jumps
 * straight to the last opening step with the type in the arguments. savedAtStage writes a stage
 * into the database and restarts, so a test can begin at that stage. An investment starts a timed
 * update that raises the stage when it ends, even across a restart. The oil and gas company
 * instead grows by buying wells and concluding contracts.
 */
package com.almedor.businesssimulator

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.almedor.businesssimulator.oilgascompany.BusinessOilGasCompany
import com.almedor.businesssimulator.oilgascompany.OilGasCompanyFragment
import com.almedor.businesssimulator.oilgascompany.OilGasNewWellsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** The screens of the clothing brand, space agency, holding company and oil and gas company. */
class StagedBusinessesTest : GameTest() {
    /**
     * Stage titles come from the app's string arrays; these tests compare tvStage2 and the
     * next-stage title with index 1.
     */
    private fun titles(arrayId: Int): Array<String> = RuntimeEnvironment.getApplication().resources.getStringArray(arrayId)

    /** Opens a business of the type as the last step of opening one does. */
    private fun own(controller: ActivityController<MainActivity>, businessId: Int) {
        // Any shown fragment serves as the starting point, so the cast is only to Fragment.
        screen<Fragment>(controller).openScreen(OpenBusinessFinalStageFragment().apply {
            arguments = Bundle().apply { putInt(BusinessConstants.BUSINESS_TYPE_KEY, businessId) }
        })
        idle()
        screen<OpenBusinessFinalStageFragment>(controller).binding.btnSubmit.performClick()
        idle()
    }

    /** Bottom navigation, then the owned business's row in the list. */
    private inline fun <reified T> openOwned(controller: ActivityController<MainActivity>, position: Int = 0): T {
        // Each call taps the businesses item, so the list is shown from whichever screen is
        // current.
        controller.get().findViewById<View>(R.id.nav_businesses).performClick()
        idle()
        val list = screen<BusinessesFragment>(controller).binding.rcBusinesses
        // Each row of the list is as tall as the list: the row is scrolled to first.
        list.scrollToPosition(position)
        clickRow(list, position)
        return screen(controller)
    }

    /** A game that has opened a business of the type and holds the balance. */
    private fun gameWith(businessId: Int, balance: Double = 1e10): ActivityController<MainActivity> {
        val controller = start()
        // The large balance pays for the opening; the requested balance replaces it afterwards.
        model(controller).balance.value = 1e10
        own(controller, businessId)
        model(controller).balance.value = balance
        return controller
    }

    /** A saved game whose business at position 0 is at the stage. */
    private fun savedAtStage(businessId: Int, stage: Int): ActivityController<MainActivity> {
        val first = gameWith(businessId)
        val db = model(first).dataBaseHelper
        val id = model(first).ownedBusinesses.value!![0].id
        close(first)
        // The restart loads the business at the written stage, since stages are read from the
        // database on start.
        db.setBusinessValue(id, "stage", stage)
        return start()
    }

    @Test
    fun eachScreenShowsItsStageAndFigures() {
        val controller = start()
        model(controller).balance.value = 1e10
        // Opened in this order, the businesses take the list positions 0 to 3 used below.
        for (businessId in listOf(BusinessConstants.CLOTHING_BRAND_ID, BusinessConstants.SPACE_AGENCY_ID,
                BusinessConstants.HOLDING_COMPANY_ID, BusinessConstants.OIL_GAS_COMPANY_ID)) own(controller, businessId)

        with(openOwned<ClothingBrandFragment>(controller, 0).binding) {
            assertEquals(titles(R.array.clothing_brand_titles)[1], tvStage2.text)
            assertEquals(Strings[R.string.locked], tvStage3.text)
            assertEquals(titles(R.array.clothing_brand_titles)[1], tvNextStageTitle.text)
            assertEquals(Strings.get(R.string.integer_money, 800_000L), tvReqInv.text)
            assertEquals(Strings.get(R.string.money, 421_300.0), tvProfit.text)
            btnSettings.performClick()
        }
        idle()
        // Settings and then back lead first to the brand's screen and then to the list, which the
        // last cast checks.
        screen<BusinessSettingsFragment>(controller).binding.btnBack.performClick()
        idle()
        screen<ClothingBrandFragment>(controller).binding.btnBack.performClick()
        idle()
        screen<BusinessesFragment>(controller)

        with(openOwned<SpaceAgencyFragment>(controller, 1).binding) {
            assertEquals(titles(R.array.space_agency_titles)[1], tvStage2.text)
            assertEquals(Strings[R.string.locked], tvStage7.text)
            assertEquals(Strings.get(R.string.integer_money, 450_000_000L), tvReqInv.text)
        }
        with(openOwned<HoldingCompanyFragment>(controller, 2).binding) {
            assertEquals(titles(R.array.holding_company_titles)[1], tvNextStageTitle.text)
            assertEquals(Strings.get(R.string.money, 2.548e9), tvProfit.text)
        }
        with(openOwned<OilGasCompanyFragment>(controller, 3).binding) {
            // A new oil and gas company produces 142,650 oil, and its conclude button stays off
            // until wells are bought.
            assertEquals(Strings.get(R.string.double_value, 142_650.0), tvOilProduction.text)
            assertEquals("Western Globe Oil", tvCustomerName.text)
            assertFalse(btnConclude.isEnabled)
        }
    }

    @Test
    fun investingStartsTheUpdateAndTheStageRisesWhenItEnds() {
        val controller = gameWith(BusinessConstants.CLOTHING_BRAND_ID, 1e6)
        val pm = model(controller)
        val brand = pm.ownedBusinesses.value!![0] as BusinessClothingBrand
        val screen = openOwned<ClothingBrandFragment>(controller)

        screen.binding.btnInvest.performClick()
        idle()
        // Investing 800,000 of 1e6 leaves about 200,000.
        assertEquals(200_000.0, pm.balance.value!!, 2_000.0)
        assertEquals(View.VISIBLE, screen.binding.updatingWrapper.visibility)
        assertEquals(Strings.get(R.string.remain_time, 10, 0, 1), screen.binding.tvTimeLeft.text)

        // 600 minutes is the whole update. Worked: stage 2 earns 0.055 × 8,460,000 = 465,300, up
        // from 421,300, and asks 2,300,000 next.
        idle(Duration.ofMinutes(600))
        assertEquals(2, brand.stage.value)
        assertEquals(0.055 * (7_660_000.0 + 800_000.0), brand.profit.value!!, 0.01)
        assertEquals(View.VISIBLE, screen.binding.investWrapper.visibility)
        assertEquals(titles(R.array.clothing_brand_titles)[2], screen.binding.tvStage3.text)
        assertEquals(Strings.get(R.string.integer_money, 2_300_000L), screen.binding.tvReqInv.text)
        assertEquals("2", pm.dataBaseHelper.getBusinessValues(brand.id)["stage"])
    }

    @Test
    fun anUpdateThatEndsWhileTheGameIsClosedEarnsTheNewProfitForTheRest() {
        val first = gameWith(BusinessConstants.SPACE_AGENCY_ID, 1e9)
        openOwned<SpaceAgencyFragment>(first).binding.btnInvest.performClick()
        idle()
        val before = model(first).ownedBusinesses.value!![0] as BusinessSpaceAgency
        close(first)
        // The old business's countdown would keep running in this test process after close, so it
        // is cancelled, leaving only the restart to move the stage.
        before.timer.cancel()
        // Closed for the update's 20 hours and one more.
        DataBaseHelper(first.get()).setLastExitTime(System.currentTimeMillis() - 21 * 3_600_000)

        val pm = model(start())
        val agency = pm.ownedBusinesses.value!![0] as BusinessSpaceAgency
        assertEquals(2, agency.stage.value)
        // Worked: 1e9 minus the 4.5e8 invested, plus 20 hours at the old 40,347,000 per hour, plus
        // one hour at the new 0.051 × 1,240,118,000 ≈ 63,246,018.
        assertEquals(1e9 - 4.5e8 + 20 * 40_347_000.0 + 0.051 * (790_118_000.0 + 4.5e8), pm.balance.value!!, 1e5)
        assertEquals("2", pm.dataBaseHelper.getBusinessValues(agency.id)["stage"])
    }

    @Test
    fun theRewardedAdBoostsTheUpdateFourTimes() {
        val controller = gameWith(BusinessConstants.HOLDING_COMPANY_ID)
        val holding = model(controller).ownedBusinesses.value!![0] as BusinessHoldingCompany
        val screen = openOwned<HoldingCompanyFragment>(controller)
        screen.binding.btnInvest.performClick()
        idle()
        assertTrue(screen.binding.btnBoost.isEnabled)

        screen.binding.btnBoost.performClick()
        idle()
        assertTrue(holding.isBoosted.value!!)
        assertFalse(screen.binding.btnBoost.isEnabled)
        // Boosted right after investing, the rest is a quarter of a 600-minute update: 150
        // minutes.
        assertEquals(150 * 60_000.0, holding.timeLeft.value!!.toDouble(), 2_000.0)
        idle(Duration.ofMinutes(150))
        assertEquals(2, holding.stage.value)
        assertFalse(holding.isBoosted.value!!)
    }

    private fun buyWells(controller: ActivityController<MainActivity>, oil: Boolean): OilGasNewWellsFragment {
        screen<OilGasCompanyFragment>(controller).binding.btnBuildNewWells.performClick()
        idle()
        val wells = screen<OilGasNewWellsFragment>(controller)
        // Picks the well type, sets the count to the most the balance covers, then buys; idle
        // after each tap lets the next button see its result.
        for (button in with(wells.binding) { listOf(if (oil) btnOilWell else btnGasWell, btnMax, btnBuy) }) {
            button.performClick()
            idle()
        }
        return wells
    }

    @Test
    fun buyingWellsRaisesProductionWhenTheBalanceCoversThem() {
        val controller = start()
        val pm = model(controller)
        // This test goes through the full opening flow with 2e9, then lowers the balance to 2e8
        // for the wells.
        pm.balance.value = 2e9
        controller.get().findViewById<View>(R.id.nav_businesses).performClick()
        idle()
        screen<BusinessesFragment>(controller).binding.btnOpenBusiness.performClick()
        idle()
        screen<ChooseBusinessTypeFragment>(controller).binding.btnOilGasCompany.performClick()
        idle()
        screen<OpenBusinessFinalStageFragment>(controller).binding.btnSubmit.performClick()
        idle()
        val company = pm.ownedBusinesses.value!![0] as BusinessOilGasCompany
        pm.balance.value = 2e8
        openOwned<OilGasCompanyFragment>(controller)

        buyWells(controller, oil = true)
        // Worked: the most oil wells that 2e8 covers cost 1.8e8, leaving 2e7; they add 1,184 to
        // production (143,834) and 1.8e8 to the capitalization.
        assertEquals(142_650.0 + 1_184.0, company.oilProduction, 1e-6)
        assertEquals(2e7, pm.balance.value!!, 1e5)
        assertEquals(1.5e9 + 1.8e8, company.capitalization, 1.0)
        assertEquals(Strings.get(R.string.double_value, 143_834.0),
            screen<OilGasCompanyFragment>(controller).binding.tvOilProduction.text)
        // The database keeps production as the Double's text.
        assertEquals("143834.0", pm.dataBaseHelper.getBusinessValues(company.id)["oil_production"])

        // Not enough for a gas well: no count is allowed and buying does nothing.
        val wells = buyWells(controller, oil = false)
        assertEquals(Strings.get(R.string.max_template, 0), wells.binding.tvAvailable.text)
        assertFalse(wells.binding.btnBuy.isEnabled)
        assertEquals(17_600.0, company.gasProduction, 1e-6)
        assertEquals(2e7, pm.balance.value!!, 1e5)
    }

    @Test
    fun aConcludedContractSkippedByTheAdRaisesTheStageAndIsKept() {
        val controller = gameWith(BusinessConstants.OIL_GAS_COMPANY_ID, 2.5e8)
        openOwned<OilGasCompanyFragment>(controller)
        buyWells(controller, oil = true)
        // Buying both well types from 2.5e8 is what turns the conclude button on.
        buyWells(controller, oil = false)
        val binding = screen<OilGasCompanyFragment>(controller).binding
        assertTrue(binding.btnConclude.isEnabled)

        binding.btnConclude.performClick()
        idle()
        assertEquals(View.VISIBLE, binding.contractInProgressWrapper.visibility)
        // The skipped contract ends at once, and the next customer's contract is shown but cannot
        // be concluded yet.
        binding.btnSkipTime.performClick()
        idle()
        assertEquals(View.VISIBLE, binding.availableContractWrapper.visibility)
        assertEquals("Total Energy Trading", binding.tvCustomerName.text)
        assertFalse(binding.btnConclude.isEnabled)
        close(controller)

        // Read back after a restart: stage 1, a profit of 2.155e7 × 1.109 ≈ 23,898,950, and both
        // productions with the added amounts kept.
        val loaded = model(start()).ownedBusinesses.value!![0] as BusinessOilGasCompany
        assertEquals(1, loaded.stage.value)
        assertEquals(2.155e7 * 1.109, loaded.profit.value!!, 1.0)
        assertEquals(142_650.0 + 1_184.0, loaded.oilProduction, 1e-6)
        assertEquals(17_600.0 + 215_000.0, loaded.gasProduction, 1e-6)
        assertFalse(loaded.isUpdating.value!!)
    }

    @Test
    fun investingNeedsTheMoney() {
        val controller = gameWith(BusinessConstants.SPACE_AGENCY_ID, 1e6)
        val pm = model(controller)
        val screen = openOwned<SpaceAgencyFragment>(controller)
        // 1e6 is below the agency's first investment of 4.5e8, so the button is off and even a
        // direct click changes nothing.
        assertFalse(screen.binding.btnInvest.isEnabled)
        screen.binding.btnInvest.performClick()
        idle()
        assertEquals(1e6, pm.balance.value!!, 1e5)
        assertFalse((pm.ownedBusinesses.value!![0] as BusinessSpaceAgency).isUpdating.value!!)
    }

    @Test
    fun theLastStageEndsTheInvesting() {
        val controller = savedAtStage(BusinessConstants.CLOTHING_BRAND_ID, 4)
        val brand = model(controller).ownedBusinesses.value!![0] as BusinessClothingBrand
        model(controller).balance.value = 1e6
        val screen = openOwned<ClothingBrandFragment>(controller)
        // At stage 4 the brand's last investment is 500,000, and its update ends within a minute.
        assertEquals(Strings.get(R.string.integer_money, 500_000L), screen.binding.tvReqInv.text)
        screen.binding.btnInvest.performClick()
        idle(Duration.ofMinutes(1))

        assertEquals(5, brand.stage.value)
        assertEquals(1.75e6, brand.profit.value!!, 0.01)
        assertEquals(View.VISIBLE, screen.binding.finalWrapper.visibility)
        assertEquals(View.GONE, screen.binding.investWrapper.visibility)
        // Stage 5 is the last: raiseStage refuses, and the stage stays at 5.
        assertFalse(brand.raiseStage())
        assertEquals(5, brand.stage.value)
    }

    @Test
    fun anUpdateGoesOnAfterARestart() {
        val first = savedAtStage(BusinessConstants.HOLDING_COMPANY_ID, 4)
        openOwned<HoldingCompanyFragment>(first).binding.btnInvest.performClick()
        idle(Duration.ofMinutes(5))
        val before = model(first).ownedBusinesses.value!![0] as BusinessHoldingCompany
        close(first)
        // The game's process ends with it: its countdown goes no further.
        before.timer.cancel()

        val holding = model(start()).ownedBusinesses.value!![0] as BusinessHoldingCompany
        assertTrue(holding.isUpdating.value!!)
        // Five of the update's 20 minutes passed before the close, so about 15 remain after the
        // restart, and then stage 5 comes.
        assertEquals(15 * 60_000.0, holding.timeLeft.value!!.toDouble(), 2_000.0)
        idle(Duration.ofMinutes(15))
        assertEquals(5, holding.stage.value)
        assertFalse(holding.isUpdating.value!!)
    }
}
