/*
 * A transportation company: a CarFleetBusiness with its own picture, names, opening price, place
 * price and three vehicle models, two buses and a truck.
 */
package com.almedor.businesssimulator

import androidx.lifecycle.MutableLiveData

class BusinessTransportationCompany(dataBaseHelper: DataBaseHelper) : CarFleetBusiness(dataBaseHelper) {
    override var imageId = R.drawable.business_im_transportation
    override var title = Strings[R.string.transportation_company]
    override var businessType = Strings[R.string.transportation_company]
    override var businessNumber = BusinessConstants.TRANSPORTATION_NUMBER
    override var capitalization = BusinessConstants.TRANSPORTATION_COMPANY_OPEN_PRICE
    override val baseProfit = 1650.0
    /**
     * Starts at baseProfit, 1650 an hour, which must be initialized above this line for the value
     * to be set.
     */
    override val profit = MutableLiveData(baseProfit)
    override val placePrice = 2000.0
    override val carModels = listOf(
        TransportationCarModel(R.string.fleet_city_bus, 0, 20000.0, 220.0, 25.0, 500_000.0),
        TransportationCarModel(R.string.fleet_intercity_bus, 1, 45000.0, 520.0, 70.0, 800_000.0),
        TransportationCarModel(R.string.fleet_truck, 1, 60000.0, 700.0, 65.0, 1_000_000.0),
    )
}
