package com.almedor.businesssimulator

import androidx.lifecycle.MutableLiveData

class BusinessTransportationCompany(dataBaseHelper: DataBaseHelper) : CarFleetBusiness(dataBaseHelper) {
    override var imageId = R.drawable.business_im_transportation
    override var title = Strings[R.string.transportation_company]
    override var businessType = Strings[R.string.transportation_company]
    override var businessNumber = BusinessConstants.TRANSPORTATION_NUMBER
    override var capitalization = BusinessConstants.TRANSPORTATION_COMPANY_OPEN_PRICE
    override val profit = MutableLiveData(1650.0)
}
