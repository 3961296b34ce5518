package com.almedor.businesssimulator

/**
 * A car model as the game offers it, new. Its level (1 to 6) tells how dear a class it is: a car
 * dealership's specialization 1 trades levels 1-2, 2 trades 3-4 and 3 trades 5-6.
 */
class PurchasedCar(
    title: String,
    price: Double,
    imageId: Int,
    imageName: String,
    val level: Int
) : Car(title, price, imageId, imageName) {
    var moneySpentOnIt = 0.0
}
