/*
 * These are the fields the owned-vehicle screen reads and changes: price sets the lux cost, and
 * moneySpentOnIt sets the sell price.
 */
package com.almedor.businesssimulator.vehicles

/** A car or aircraft of the player's: what it cost new, what was spent on it, its design and whether it is the primary one. */
interface OwnedVehicle {
    val title: String
    val price: Double
    val imageName: String
    var id: Int
    var moneySpentOnIt: Double
    var designType: String
    var isPrimary: Boolean
}
