package com.almedor.businesssimulator

import androidx.lifecycle.MutableLiveData

/** A factory of level 1 (small) or 2 (big). */
class BusinessFactory(dataBaseHelper: DataBaseHelper) : Business(dataBaseHelper) {
    override var imageId = R.drawable.business_im_factory
    override var title = Strings[R.string.factory]
    override var businessType = Strings[R.string.factory]
    override var businessNumber = BusinessConstants.FACTORY_NUMBER
    override var capitalization = BusinessConstants.FACTORY_L1_OPEN_PRICE
    override val profit = MutableLiveData(2100.0)
    var level = 1
    var category = Strings[R.string.small_factory]
    val stage = MutableLiveData(1)

    fun initData(level: Int) {
        this.level = level
        category = Strings[if (level == 1) R.string.small_factory else R.string.big_factory]
        businessType = category
        capitalization = if (level == 1) BusinessConstants.FACTORY_L1_OPEN_PRICE else BusinessConstants.FACTORY_L2_OPEN_PRICE
        profit.value = if (level == 1) 2100.0 else 15800.0
    }
}
