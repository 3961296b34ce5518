package com.almedor.businesssimulator

import androidx.lifecycle.MutableLiveData

class BusinessBuildingCompany(dataBaseHelper: DataBaseHelper) : Business(dataBaseHelper) {
    override var imageId = R.drawable.business_im_building
    override var title = Strings[R.string.building_company]
    override var businessType = Strings[R.string.building_company]
    override var businessNumber = BusinessConstants.BUILDING_NUMBER
    override var capitalization = BusinessConstants.BUILDING_COMPANY_OPEN_PRICE
    override val profit = MutableLiveData(3000.0)
}
