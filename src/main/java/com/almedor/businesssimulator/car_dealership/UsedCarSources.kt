/*
 * Holds three distinct integer codes, 0 to 2, for used-car sources.
 */
package com.almedor.businesssimulator.car_dealership

object UsedCarSources {
    const val MARKET = 0
    const val CAR_SERVICE = 1
    const val SHOWROOM = 2
}
