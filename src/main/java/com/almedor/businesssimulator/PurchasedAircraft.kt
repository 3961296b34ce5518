/*
 * Holds an owned aircraft's OwnedVehicle fields. Team and design start as "none", and id starts at
 * -1, until they are set.
 */
package com.almedor.businesssimulator

import com.almedor.businesssimulator.vehicles.OwnedVehicle

/** An aircraft the player owns, with the team and design it was bought with. */
class PurchasedAircraft(override var title: String, var imageId: Int) : OwnedVehicle {
    var team: String = "none"
    override var designType: String = "none"
    override var moneySpentOnIt = 0.0
    override var price = 0.0
    override var imageName = String()
    override var id = -1
    override var isPrimary = false
}
