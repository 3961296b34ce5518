package com.almedor.businesssimulator

/** An aircraft the player owns, with the team and design it was bought with. */
class PurchasedAircraft(var title: String, var imageId: Int) {
    var team: String = "none"
    var designType: String = "none"
    var moneySpentOnIt = 0.0
}
