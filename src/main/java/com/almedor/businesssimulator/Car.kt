package com.almedor.businesssimulator

/**
 * A car model: its name, the price of a new one and its picture (the drawable named imageName,
 * whose id is imageId).
 */
open class Car(
    val title: String,
    val price: Double,
    val imageId: Int,
    val imageName: String
)
