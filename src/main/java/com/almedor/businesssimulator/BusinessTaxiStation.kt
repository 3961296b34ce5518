/*
 * A taxi station: a CarFleetBusiness with its own picture, names, opening price, place price and
 * three taxi models.
 */
package com.almedor.businesssimulator

import androidx.lifecycle.MutableLiveData

class BusinessTaxiStation(dataBaseHelper: DataBaseHelper) : CarFleetBusiness(dataBaseHelper) {
    override var imageId = R.drawable.business_im_taxi
    override var title = Strings[R.string.taxi_station]
    override var businessType = Strings[R.string.taxi_station]
    override var businessNumber = BusinessConstants.TAXI_NUMBER
    override var capitalization = BusinessConstants.TAXI_STATION_OPEN_PRICE
    override val baseProfit = 800.0
    /**
     * Declared after baseProfit because properties initialize in order; placed earlier, it would
     * read 0.0 and start the profit at zero.
     */
    override val profit = MutableLiveData(baseProfit)
    override val placePrice = 1000.0
    override val carModels = listOf(
        TransportationCarModel(R.string.fleet_compact_taxi, 0, 4000.0, 40.0, 30.0, 200_000.0),
        TransportationCarModel(R.string.fleet_sedan_taxi, 0, 9000.0, 95.0, 35.0, 300_000.0),
        TransportationCarModel(R.string.fleet_intercity_taxi, 1, 15000.0, 170.0, 80.0, 400_000.0),
    )
}
