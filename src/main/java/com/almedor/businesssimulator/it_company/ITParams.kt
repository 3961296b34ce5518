/*
 * Tuning tables for IT employees: six-entry skill and salary bounds, and an offer refresh
 * interval.
 */
package com.almedor.businesssimulator.it_company

object ITParams {
    /**
     * At every index, the maxSkill and maxSalary entries exceed the minSkill and minSalary
     * entries.
     */
    val minSkill = arrayListOf(10, 40, 80, 10, 100, 50)
    val maxSkill = arrayListOf(21, 81, 221, 51, 301, 101)
    val minSalary = arrayListOf(2500, 70000, 1600000, 15000, 400000, 150000)
    val maxSalary = arrayListOf(5000, 140000, 4400000, 75000, 1200000, 300000)
    /**
     * 10 × 60 × 1000 = 600,000 milliseconds.
     */
    val EMP_OFFERS_REFRESH_TIME = 10 * 60 * 1000L //10 минут
}
