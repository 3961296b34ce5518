/*
 * Fixed integer codes for IT employee kinds: 0 through 5, with DEVELOPER set apart at 10.
 */
package com.almedor.businesssimulator.it_company

object ITEmployeeCodes {
    const val JUNIOR = 0
    const val MIDDLE = 1
    const val SENIOR = 2
    const val DESIGNER = 3
    const val TEAM_LEAD = 4
    const val TESTER = 5
    const val DEVELOPER = 10
}
