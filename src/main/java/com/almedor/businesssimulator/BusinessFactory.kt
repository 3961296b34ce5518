/*
 * Sets up a factory: initData picks the small or big category and passes the matching opening
 * price and starting hourly profit to initStages.
 */
package com.almedor.businesssimulator

import androidx.lifecycle.MutableLiveData

/** A factory of level 1 (small) or 2 (big), of 50 stages. */
class BusinessFactory(dataBaseHelper: DataBaseHelper) : GrowingBusiness(dataBaseHelper) {
    override var imageId = R.drawable.business_im_factory
    override var title = Strings[R.string.factory]
    override var businessType = Strings[R.string.factory]
    override var businessNumber = BusinessConstants.FACTORY_NUMBER
    override var capitalization = BusinessConstants.FACTORY_L1_OPEN_PRICE
    override val profit = MutableLiveData(2100.0)
    override val maxStage = 50
    var level = 1
    var category = Strings[R.string.small_factory]

    fun initData(level: Int) {
        this.level = level
        // Only level 1 is small; any other level is treated as big and gets 15,800 an hour.
        category = Strings[if (level == 1) R.string.small_factory else R.string.big_factory]
        businessType = category
        initStages(
            if (level == 1) BusinessConstants.FACTORY_L1_OPEN_PRICE else BusinessConstants.FACTORY_L2_OPEN_PRICE,
            if (level == 1) 2100.0 else 15800.0
        )
    }
}
