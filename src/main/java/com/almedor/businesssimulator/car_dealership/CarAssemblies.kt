package com.almedor.businesssimulator.car_dealership

/**
 * Indices 0 to 5 follow the order of the six-entry lists in CarDealership, such as REPAIR_PRICE.
 */
object CarAssemblies {
    /** Number of car engine assembly  */
    const val ENGINE: Int = 0

    /** Number of car transmission assembly  */
    const val TRANSMISSION: Int = 1

    /** Number of car chassis assembly  */
    const val CHASSIS: Int = 2

    /** Number of car body assembly  */
    const val BODY_AND_PAINTWORK: Int = 3

    /** Number of car electrics assembly  */
    const val ELECTRICS: Int = 4

    /** Number of car interior assembly  */
    const val INTERIOR: Int = 5

    const val MAX_STAGE_REPAIR_WORK_NUMBER: Int = 130
}
