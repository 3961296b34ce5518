/*
 * Plays an IT company through its screens. It covers staff and salaries, recruiters' offers, fast
 * hiring and firing, choosing and staffing projects with their timers and payouts, and office
 * expansion. Restarts check what is stored. The screens count in the background, so every click
 * and typed key is followed by settle before anything is asserted. openCompany pays for the
 * company out of an extra 350,000 on top of the chosen balance, so tests see the chosen balance
 * afterwards. The company starts with two juniors and a designer in an office of five, and
 * startFirstProject puts all three on the first offered project, which several tests build on.
 */
package com.almedor.businesssimulator.it_company

import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.android.controller.ActivityController
import java.time.Duration

class ItCompanyScreensTest : GameTest() {
    /** Lets the screens' background counting finish and its results reach the views. */
    private fun settle() = repeat(20) { Thread.sleep(5); idle() }

    override fun click(view: View) {
        view.performClick()
        // Settling after every click lets background results reach the views before the next step.
        settle()
    }

    /** Types digits as a player does on the keyboard, which the screens listen to. */
    private fun type(field: EditText, digits: String) {
        for (c in digits) for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP))
            // Each digit is sent as a key press and a release.
            field.dispatchKeyEvent(KeyEvent(action, KeyEvent.KEYCODE_0 + (c - '0')))
        settle()
    }

    private fun openBusinesses(c: ActivityController<MainActivity>): BusinessesFragment {
        click(c.get().findViewById(R.id.nav_businesses))
        return screen(c)
    }

    /** From the start: opens an IT company and taps it in the businesses list. */
    private fun openCompany(c: ActivityController<MainActivity>, balance: Double = 1_000_000.0): ItCompanyFragment {
        val pm = model(c)
        // The extra 350,000 pays for the company, which is also its starting capitalization, so
        // the chosen balance is what remains afterwards.
        pm.balance.value = balance + 350_000.0
        click(openBusinesses(c).binding.btnOpenBusiness)
        click(screen<ChooseBusinessTypeFragment>(c).binding.btnItCompany)
        click(screen<OpenBusinessFinalStageFragment>(c).binding.btnSubmit)
        // Submitting returns to the businesses list, and reopenCompany then taps its only row.
        return reopenCompany(c)
    }

    private fun reopenCompany(c: ActivityController<MainActivity>): ItCompanyFragment {
        clickRow(openBusinesses(c).binding.rcBusinesses, 0)
        settle()
        return screen(c)
    }

    /** The fast hire of the staff that the card on the company screen lists. */
    private fun fastHire(c: ActivityController<MainActivity>, card: View): ItCompanyFastHireFragment {
        click(card)
        click(screen<ItCompanyEmployeesFragment>(c).binding.btnHire)
        return screen(c)
    }

    private fun company(c: ActivityController<MainActivity>) =
        model(c).ownedBusinesses.value!!.single() as BusinessItCompany

    @Test
    fun companyScreenShowsStaffProjectsAndOpensSettings() {
        val c = start()
        val screen = openCompany(c)
        // The company screen hides the bottom navigation.
        assertEquals(View.GONE, c.get().findViewById<View>(R.id.bottom_navigation).visibility)
        with(screen.binding) {
            // The office holds two juniors and one designer out of five seats; salaries total
            // 37,500 an hour, of which 7,500 is the juniors'.
            assertEquals("3", tvEmployeeCount.text.toString())
            assertEquals("/5", tvEmployeeMax.text.toString())
            assertEquals("2", tvJuniorsCount.text.toString())
            assertEquals("1", tvDesignersCount.text.toString())
            assertEquals("0", tvSeniorsCount.text.toString())
            assertEquals("$7,500 / h", tvJuniorsSalary.text.toString())
            assertEquals("$37,500.00", tvSalaryExpenses.text.toString())
            assertEquals("0", tvProjectsInProgressNumber.text.toString())
            assertEquals(View.VISIBLE, expandButtonsWrapper.visibility)
            click(btnSettings)
        }
        assertTrue(screen<Any>(c) is BusinessSettingsFragment)
    }

    @Test
    fun offersRefreshOnTheirTimerAndAreHired() {
        val c = start()
        click(openCompany(c).binding.btnOffersFromRecrutiers)
        val offers = screen<ItCompanyEmployeesOffersFragment>(c)
        assertEquals(View.VISIBLE, offers.binding.tvListIsEmpty.visibility)
        // The offers list starts empty, and its refresh button stays disabled, showing the wait,
        // until ten minutes have passed.
        assertFalse(offers.binding.btnUpdate.isEnabled)
        assertEquals("11 min", offers.binding.btnUpdate.text.toString())
        idle(Duration.ofMinutes(10))
        click(offers.binding.btnUpdate)
        // A refresh fills in five offers and starts the wait again.
        assertEquals(5, offers.binding.rcView.adapter!!.itemCount)
        assertEquals("10 min", offers.binding.btnUpdate.text.toString())

        val company = company(c)
        val hired = company.employeeOffers[0]
        clickRow(offers.binding.rcView, 0)
        click(screen<ItEmployeeFragment>(c).binding.btnHire)
        // Hiring moves the offer into the staff, leaving four offers, and adds the new salary to
        // the hourly loss.
        assertEquals(4, company.employees.size)
        assertEquals(4, company.employeeOffers.size)
        assertEquals(hired, company.employees.last())
        assertEquals(-37_500.0 - hired.salary, company.profit.value!!, 1e-9)
        close(c)
        val loaded = company(start())
        // After a restart, the new hire and the remaining offers are still there.
        assertEquals(hired.name, loaded.employees.last().name)
        assertEquals(4, loaded.employeeOffers.size)
    }

    @Test
    fun fastHireTakesOnNewStaffForInterviewCosts() {
        val c = start()
        val pm = model(c)
        click(openCompany(c).binding.btnJuniors)
        val staff = screen<ItCompanyEmployeesFragment>(c)
        assertEquals(2, staff.binding.rcView.adapter!!.itemCount)
        click(staff.binding.btnHire)
        val hire = screen<ItCompanyFastHireFragment>(c)
        // Two of the five seats are free.
        assertEquals("Free workstations: 2", hire.binding.tvAvailable.text.toString())
        type(hire.binding.edNumber, "2")
        // Interviews cost 1,200 per new hire here, so 2,400 for two, which is paid from the
        // balance and added to the capitalization.
        assertEquals("$2,400", hire.binding.tvInterviewCosts.text.toString())
        assertTrue(hire.binding.btnHire.isEnabled)
        val balance = pm.balance.value!!
        click(hire.binding.btnHire)

        val company = company(c)
        // The two new hires are appended after the three existing staff and share the juniors'
        // type.
        assertEquals(listOf(0, 0, 3, 0, 0), company.employees.map { it.type })
        assertEquals(balance - 2_400, pm.balance.value!!, 50.0)
        assertEquals(350_000.0 + 2_400, company.capitalization, 1e-9)
        assertEquals("5", screen<ItCompanyFragment>(c).binding.tvEmployeeCount.text.toString())
    }

    @Test
    fun aCountFromAnOnScreenKeyboardIsPricedToo() {
        val c = start()
        val hire = fastHire(c, openCompany(c).binding.btnJuniors)
        // An on-screen keyboard commits the text and sends no key events.
        hire.binding.edNumber.onCreateInputConnection(EditorInfo())!!.commitText("2", 1)
        settle()
        assertEquals("$2,400", hire.binding.tvInterviewCosts.text.toString())
        assertTrue(hire.binding.btnHire.isEnabled)
    }

    @Test
    fun anEmployeesInfoAndFiring() {
        val c = start()
        click(openCompany(c).binding.btnDesigners)
        clickRow(screen<ItCompanyEmployeesFragment>(c).binding.rcView, 0)
        val info = screen<ItEmployeeFragment>(c)
        with(info.binding) {
            assertEquals("Elsie Rios", tvEmployeeName.text.toString())
            assertEquals("Designer", tvPosition.text.toString())
            assertEquals("$30,000", tvSalary.text.toString())
            assertEquals(View.GONE, btnHire.visibility)
            assertEquals(View.VISIBLE, ownedViewsWrapper.visibility)
            assertEquals(View.GONE, projectInfoWrapper.visibility)
            click(btnFire)
        }
        val company = company(c)
        // Firing the designer leaves the two juniors, with only their 7,500 an hour in costs, and
        // takes 10,000 off the capitalization.
        assertEquals(listOf("Andrew Hopkins", "Thomas Chang"), company.employees.map { it.name })
        assertEquals(-7_500.0, company.profit.value!!, 1e-9)
        assertEquals(350_000.0 - 10_000, company.capitalization, 1e-9)
        close(c)
        assertEquals(2, company(start()).employees.size)
    }

    /**
     * The selection screen holds its pages as child fragments, so a page is found there by its
     * type.
     */
    private inline fun <reified T> page(header: ItEmployeeSelectHeaderFragment): T =
        header.childFragmentManager.fragments.filterIsInstance<T>().single()

    /** Chooses the first project, picks the developers by hand and the designer quickly, and starts it. */
    private fun startFirstProject(c: ActivityController<MainActivity>, company: ItCompanyFragment) {
        click(company.binding.btnStartNewProject)
        val choose = screen<ItChooseProjectFragment>(c)
        // The choose screen's skill totals are counted in the background: 30 for the free
        // developers and 20 for the designer.
        idleUntil { choose.binding.tvDevs.text.toString() == "30" }
        assertEquals("30", choose.binding.tvDevs.text.toString())
        assertEquals("20", choose.binding.tvDesigners.text.toString())
        clickRow(choose.binding.rcView, 0)
        settle()
        val info = screen<ItProjectInfoFragment>(c)
        // A project cannot start until both developers and designers have been picked.
        assertFalse(info.binding.btnStart.isEnabled)
        assertEquals("Not selected", info.binding.tvSelectedDevs.text.toString())

        click(info.binding.btnDevs)
        var header = screen<ItEmployeeSelectHeaderFragment>(c)
        val manual = page<ItEmpManualSelectFragment>(header)
        // Picking both juniors by hand sums their skill to 30.
        clickRow(manual.binding.rcView, 0)
        clickRow(manual.binding.rcView, 1)
        assertEquals("30", header.binding.tvSelectedSkillValue.text.toString())
        click(header.binding.btnConfirm)
        assertEquals("30", info.binding.tvSelectedDevs.text.toString())

        click(info.binding.btnDesigners)
        header = screen(c)
        // Page 1 of the pager is the quick selection, which picks staff by count.
        header.binding.viewPager.currentItem = 1
        settle()
        val quick = page<ItEmpQuickSelectFragment>(header)
        idleUntil { quick.binding.tvAvailableDesigners.text.toString() == "Available: 1" }
        assertEquals("Available: 1", quick.binding.tvAvailableDesigners.text.toString())
        // Typing and selecting one designer adds that designer's skill of 20.
        type(quick.binding.edNumberDesigners, "1")
        click(quick.binding.btnSelectDesigners)
        assertEquals("20", header.binding.tvSelectedSkillValue.text.toString())
        click(header.binding.btnConfirm)
        // Two juniors take seven times the project's time: 70 minutes.
        assertEquals("1 h 10 min", info.binding.tvLeadTime.text.toString())
        assertTrue(info.binding.btnStart.isEnabled)
        click(info.binding.btnStart)
    }

    @Test
    fun choosingAProjectPickingItsTeamAndStartingIt() {
        val c = start()
        startFirstProject(c, openCompany(c))
        val screen = screen<ItCompanyFragment>(c)
        assertEquals("1", screen.binding.tvProjectsInProgressNumber.text.toString())
        val company = company(c)
        val project = company.projects.single()
        assertEquals("Business card website", project.name)
        // All three staff carry the project's id while they work on it.
        assertEquals(listOf(project.id, project.id, project.id), company.employees.map { it.projectId })
        click(screen.binding.btnStartNewProject)
        // With everyone busy, no developer skill remains for a new project.
        assertEquals("0", screen<ItChooseProjectFragment>(c).binding.tvDevs.text.toString())
    }

    @Test
    fun projectsInProgressShowTheirInfoAndCanBeDropped() {
        val c = start()
        startFirstProject(c, openCompany(c))
        idle(Duration.ofMinutes(1))
        click(screen<ItCompanyFragment>(c).binding.btnProjectsInProgress)
        val list = screen<ItProjectsInProgressFragment>(c)
        assertEquals("In progress", list.binding.headerTitle.text.toString())
        assertEquals(1, list.binding.rcView.adapter!!.itemCount)
        clickRow(list.binding.rcView, 0)
        val info = screen<ItProjectInProgressInfoFragment>(c)
        assertEquals("Business card website", info.binding.tvProjectName.text.toString())
        // One of the project's 70 minutes has passed.
        assertEquals("1 h 9 min", info.binding.tvTimeLeft.text.toString())
        // Dropping removes the project and frees its staff, shown by a project id of -1, and both
        // results hold after a restart.
        click(info.binding.btnDrop)
        val company = company(c)
        assertTrue(company.projects.isEmpty())
        assertEquals(listOf(-1, -1, -1), company.employees.map { it.projectId })
        close(c)
        val loaded = company(start())
        assertTrue(loaded.projects.isEmpty())
        assertEquals(listOf(-1, -1, -1), loaded.employees.map { it.projectId })
    }

    @Test
    fun aFinishedProjectPaysOut() {
        val c = start()
        val pm = model(c)
        startFirstProject(c, openCompany(c))
        // 71 minutes exceed the 70-minute lead time, so the project is complete but not yet paid
        // out.
        idle(Duration.ofMinutes(71))
        val screen = screen<ItCompanyFragment>(c)
        assertEquals("1", screen.binding.tvProjectsCompleteNumber.text.toString())
        assertEquals("0", screen.binding.tvProjectsInProgressNumber.text.toString())
        click(screen.binding.btnCompleteProjects)
        val list = screen<ItProjectsInProgressFragment>(c)
        assertEquals("Complete", list.binding.headerTitle.text.toString())
        val company = company(c)
        val balance = pm.balance.value!!
        val earned = company.allTimeEarnings
        // Tapping the complete project pays its 240,000 into the balance, the earnings and the
        // company's total, and then removes the project.
        clickRow(list.binding.rcView, 0)
        assertEquals(balance + 240_000, pm.balance.value!!, 50.0)
        assertEquals(240_000.0, pm.earnedInBusiness, 1e-9)
        assertEquals(earned + 240_000, company.allTimeEarnings, 50.0)
        assertTrue(company.projects.isEmpty())
        assertEquals(listOf(-1, -1, -1), company.employees.map { it.projectId })
        close(c)
        val again = start()
        val loaded = company(again)
        assertTrue(loaded.projects.isEmpty())
        assertEquals(company.allTimeEarnings, loaded.allTimeEarnings, 50.0)
        assertEquals(240_000.0, model(again).earnedInBusiness, 1e-9)
    }

    @Test
    fun expandingTheOffice() {
        val c = start()
        val pm = model(c)
        val screen = openCompany(c)
        val balance = pm.balance.value!!
        // The small expansion costs 15,000 and takes 15 minutes, so 10 minutes are left after 5.
        click(screen.binding.btnOfficeExpandSmall)
        assertEquals(balance - 15_000, pm.balance.value!!, 50.0)
        assertEquals(View.VISIBLE, screen.binding.expandInProgressWrapper.visibility)
        idle(Duration.ofMinutes(5))
        assertEquals(Strings.get(R.string.remain_time, 0, 10, 0), screen.binding.tvExpansionTimeLeft.text.toString())
        idle(Duration.ofMinutes(10))
        // The office grows from 5 to 20 seats, and the capitalization grows by the 15,000 paid.
        assertEquals("/20", screen.binding.tvEmployeeMax.text.toString())
        assertEquals(View.VISIBLE, screen.binding.expandButtonsWrapper.visibility)
        assertEquals(365_000.0, company(c).capitalization, 1e-9)

        // A rewarded video finishes the next expansion at once.
        click(screen.binding.btnOfficeExpandSmall)
        // Skipping finishes the expansion at once and adds another 15 seats, which are kept after
        // a restart.
        assertTrue(screen.binding.btnSkipExpansion.isEnabled)
        click(screen.binding.btnSkipExpansion)
        assertEquals("/35", screen.binding.tvEmployeeMax.text.toString())
        close(c)
        assertEquals(35, company(start()).maxCapacity.value)
    }

    @Test
    fun withoutMoneyNothingIsBoughtOrHired() {
        val c = start()
        val pm = model(c)
        val screen = openCompany(c, balance = 10_000.0)
        // With only 10,000 left, the 15,000 expansion does not start and nothing is charged.
        click(screen.binding.btnOfficeExpandSmall)
        assertFalse(company(c).isUpdating.value!!)
        assertEquals(View.VISIBLE, screen.binding.expandButtonsWrapper.visibility)
        assertEquals(10_000.0, pm.balance.value!!, 50.0)

        val hire = fastHire(c, screen.binding.btnSeniors)
        type(hire.binding.edNumber, "1")
        // Hiring one senior is refused with 10,000 left: the button is disabled, and a tap on it
        // changes nothing.
        assertFalse(hire.binding.btnHire.isEnabled)
        click(hire.binding.btnHire)
        assertEquals(3, company(c).employees.size)
        assertEquals(10_000.0, pm.balance.value!!, 50.0)
    }

    @Test
    fun theOfficeCapacityLimitsHiring() {
        val c = start()
        click(openCompany(c).binding.btnOffersFromRecrutiers)
        idle(Duration.ofMinutes(10))
        val offers = screen<ItCompanyEmployeesOffersFragment>(c)
        click(offers.binding.btnUpdate)
        // Two hires fill the five seats.
        repeat(2) {
            clickRow(offers.binding.rcView, 0)
            click(screen<ItEmployeeFragment>(c).binding.btnHire)
        }
        clickRow(offers.binding.rcView, 0)
        val full = screen<ItEmployeeFragment>(c)
        // A sixth hire is disabled, and a tap hires nobody, leaving three offers.
        assertFalse(full.binding.btnHire.isEnabled)
        click(full.binding.btnHire)
        assertEquals(5, company(c).employees.size)
        assertEquals(3, company(c).employeeOffers.size)

        click(full.binding.btnBack)
        click(offers.binding.btnBack)
        val hire = fastHire(c, screen<ItCompanyFragment>(c).binding.btnJuniors)
        // The fast hire sees the full office as well.
        assertEquals("Free workstations: 0", hire.binding.tvAvailable.text.toString())
        type(hire.binding.edNumber, "1")
        assertFalse(hire.binding.btnHire.isEnabled)
    }

    @Test
    fun staffOnAProjectCanNeitherBeFiredNorPickedAgain() {
        val c = start()
        startFirstProject(c, openCompany(c))
        click(screen<ItCompanyFragment>(c).binding.btnJuniors)
        clickRow(screen<ItCompanyEmployeesFragment>(c).binding.rcView, 0)
        val info = screen<ItEmployeeFragment>(c)
        // Staff on a project cannot be fired, and their info shows the project they work on.
        assertFalse(info.binding.btnFire.isEnabled)
        assertEquals(View.VISIBLE, info.binding.projectInfoWrapper.visibility)
        assertEquals("Business card website", info.binding.tvProjectName.text.toString())
        click(info.binding.btnFire)
        assertEquals(3, company(c).employees.size)

        click(info.binding.btnBack)
        click(screen<ItCompanyEmployeesFragment>(c).binding.btnBack)
        click(screen<ItCompanyFragment>(c).binding.btnStartNewProject)
        clickRow(screen<ItChooseProjectFragment>(c).binding.rcView, 0)
        settle()
        val project = screen<ItProjectInfoFragment>(c)
        click(project.binding.btnDevs)
        val header = screen<ItEmployeeSelectHeaderFragment>(c)
        // Busy juniors are left out of manual selection, so none can be picked and the project
        // cannot start.
        assertEquals(0, page<ItEmpManualSelectFragment>(header).binding.rcView.adapter!!.itemCount)
        click(header.binding.btnConfirm)
        assertFalse(project.binding.btnStart.isEnabled)
    }

    @Test
    fun aRunningProjectAndAnExpansionGoOnAfterARestart() {
        val first = start()
        startFirstProject(first, openCompany(first))
        click(screen<ItCompanyFragment>(first).binding.btnOfficeExpandSmall)
        // Five of the expansion's 15 minutes and five of the project's 70 pass before the restart.
        idle(Duration.ofMinutes(5))
        val before = company(first)
        close(first)
        // The game's process ends with it.
        before.projects.single().timer.cancel()
        before.timer.cancel()
        before.empRefreshTimer.cancel()

        val c = start()
        val screen = reopenCompany(c)
        assertEquals(View.VISIBLE, screen.binding.expandInProgressWrapper.visibility)
        assertEquals("1", screen.binding.tvProjectsInProgressNumber.text.toString())
        assertEquals("3", screen.binding.tvEmployeeCount.text.toString())
        // The remaining 10 minutes finish the expansion after the restart.
        idle(Duration.ofMinutes(10))
        assertEquals("/20", screen.binding.tvEmployeeMax.text.toString())
        // Five, then ten, then 56 minutes make 71, past the 70-minute project, which completes and
        // frees its staff.
        idle(Duration.ofMinutes(56))
        assertEquals("1", screen.binding.tvProjectsCompleteNumber.text.toString())
        assertEquals(listOf(-1, -1, -1), company(c).employees.map { it.projectId })
    }
}
