/*
 * Adds OwnedVehicle's per-owner fields to a Car. They start at nothing spent, id -1, design "none"
 * and not primary, until they are set.
 */
package com.almedor.businesssimulator

import com.almedor.businesssimulator.vehicles.OwnedVehicle

/**
 * A car model as the game offers it, new. Its level (1 to 6) tells how dear a class it is: a car
 * dealership's specialization 1 trades levels 1-2, 2 trades 3-4 and 3 trades 5-6. Bought in the
 * car showroom, it is the player's car in the garage.
 */
class PurchasedCar(
    title: String,
    price: Double,
    imageId: Int,
    imageName: String,
    val level: Int
) : Car(title, price, imageId, imageName), OwnedVehicle {
    override var moneySpentOnIt = 0.0
    override var id = -1
    override var designType = "none"
    override var isPrimary = false
}
