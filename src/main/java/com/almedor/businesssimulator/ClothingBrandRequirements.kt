/*
 * Fixed thresholds of cars, stages and money for a clothing brand.
 */
package com.almedor.businesssimulator

object ClothingBrandRequirements {
    const val CITY_CARS = 8
    const val INTERCITY_CARS = 2
    const val SHOP_STAGE = 10
    const val FACTORY_STAGE = 20
    const val MONEY = 3E06
}
