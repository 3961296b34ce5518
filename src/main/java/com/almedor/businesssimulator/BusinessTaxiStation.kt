package com.almedor.businesssimulator

import androidx.lifecycle.MutableLiveData

class BusinessTaxiStation(dataBaseHelper: DataBaseHelper) : CarFleetBusiness(dataBaseHelper) {
    override var imageId = R.drawable.business_im_taxi
    override var title = Strings[R.string.taxi_station]
    override var businessType = Strings[R.string.taxi_station]
    override var businessNumber = BusinessConstants.TAXI_NUMBER
    override var capitalization = BusinessConstants.TAXI_STATION_OPEN_PRICE
    override val profit = MutableLiveData(800.0)
}
