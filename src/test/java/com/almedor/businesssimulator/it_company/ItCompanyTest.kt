/*
 * Checks that an IT company survives a save and reload. The test builds one by hand, puts its
 * first developer on a one-hour project, plays five minutes, then closes the game and back-dates
 * the exit time. After a fresh start it checks the reloaded staff, profit, project links and
 * offers refresh. It then plays on until the project finishes and frees its developer.
 */
package com.almedor.businesssimulator.it_company

import com.almedor.businesssimulator.GameTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.Duration

class ItCompanyTest : GameTest() {
    @Test
    fun employeesAndRunningProjectSurviveRestart() {
        val first = start()
        val pm = model(first)
        val db = pm.dataBaseHelper
        // Opened as OpenBusinessFinalStageFragment opens one.
        val company = BusinessItCompany(db)
        company.startEmpRefreshTimer(ITParams.EMP_OFFERS_REFRESH_TIME)
        pm.ownedBusinesses.value!!.add(company)
        company.id = db.addNewItCompany(company)
        company.startInit(db)
        // A one-hour project for the first developer, started as ItProjectInfoFragment starts it.
        val dev = company.employees[0]
        val project = ItProject("Site", 1, 0, 0, 0, 3_600_000L, 2.4e5, 0, "ic_business_im_it_company")
        project.employees.add(dev)
        project.employeesId.add(dev.id)
        // Employee ids are saved as one comma-joined text, here just the developer's id.
        project.id = db.addItProject(project, company.id, 3_600_000L, project.employeesId.joinToString(","))
        project.dataBaseHelper = db
        company.projects.add(project)
        project.start(3_600_000L)
        dev.projectId = project.id
        db.setItEmployeeProjectId(dev.id, project.id)
        idle(Duration.ofMinutes(5))
        close(first)
        // The game's process ends with it, and it is left 20 minutes earlier than it was.
        project.timer.cancel()
        company.empRefreshTimer.cancel()
        // Pushing the saved exit 1,200,000 ms earlier makes the reload count 20 more minutes away
        // than really passed.
        db.setLastExitTime(db.lastExitTime - 20 * 60_000L)
        db.close()

        val loaded = model(start()).ownedBusinesses.value!!.single() as BusinessItCompany
        assertEquals(listOf("Andrew Hopkins", "Thomas Chang", "Elsie Rios"), loaded.employees.map { it.name })
        assertEquals(-37500.0, loaded.profit.value!!, 1e-9)
        val p = loaded.projects.single()
        assertEquals(listOf(loaded.employees[0]), p.employees)
        assertEquals(p.id, loaded.employees[0].projectId)
        assertTrue("the offers refresh waited out while away", loaded.isRefreshAvailable.value!!)
        // About 35 minutes of the project were left.
        idle(Duration.ofMinutes(33))
        // After 33 minutes about 2 are still to go, and 36 passes the end by about 1, so a little
        // timing drift cannot flip either check.
        assertFalse(p.isCompleted.value!!)
        idle(Duration.ofMinutes(3))
        assertTrue(p.isCompleted.value!!)
        assertEquals(-1, loaded.employees[0].projectId)
    }
}
