/*
 * Sets up a shop: initData uses level 1 to 3 as an index into three parallel lists of category
 * text, opening price and starting hourly profit, and hands the last two to initStages.
 */
package com.almedor.businesssimulator

import androidx.lifecycle.MutableLiveData

/** A shop of level 1 to 3: a single shop, a chain of shops or a big shop network, of 10 stages. */
class BusinessShop(dataBaseHelper: DataBaseHelper) : GrowingBusiness(dataBaseHelper) {
    override var imageId = R.drawable.business_im_shop
    override var title = Strings[R.string.shop]
    override var businessType = Strings[R.string.shop]
    override var businessNumber = BusinessConstants.SHOP_NUMBER
    override var capitalization = BusinessConstants.SHOP_L1_OPEN_PRICE
    override val profit = MutableLiveData(380.0)
    override val maxStage = 10
    var level = 1
    var categoryId = R.string.small_shop

    fun initData(level: Int) {
        this.level = level
        // level - 1 indexes the lists, so level 2 takes shop_chain and 1050.0; a level outside 1
        // to 3 throws IndexOutOfBoundsException.
        categoryId = listOf<Int>(R.string.small_shop, R.string.shop_chain, R.string.big_shop_network)[level - 1]
        businessType = Strings[categoryId]
        initStages(
            listOf(BusinessConstants.SHOP_L1_OPEN_PRICE, BusinessConstants.SHOP_L2_OPEN_PRICE, BusinessConstants.SHOP_L3_OPEN_PRICE)[level - 1],
            listOf(380.0, 1050.0, 4600.0)[level - 1]
        )
    }
}
