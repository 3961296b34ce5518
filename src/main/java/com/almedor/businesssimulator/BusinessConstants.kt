/*
 * Fixed game values for businesses: a number for each kind of business, an ID for each business
 * the player can buy, its opening price, and ascending breakpoints for a profit card and an
 * all-time earnings card. Every value is a compile-time constant, so uses read these fields
 * directly.
 */
package com.almedor.businesssimulator

object BusinessConstants {
    /**
     * Kind numbers run 0 to 13, one per kind. Shop and factory each get one number even though
     * they have several level IDs below.
     */
    const val SHOP_NUMBER = 0
    const val FACTORY_NUMBER = 1
    const val TAXI_NUMBER = 2
    const val TRANSPORTATION_NUMBER = 3
    const val BUILDING_NUMBER = 4
    const val BANK_NUMBER = 5
    const val CLOTHING_BRAND_NUMBER = 6
    const val SPACE_AGENCY_NUMBER = 7
    const val HOLDING_COMPANY_NUMBER = 8
    const val FOOTBALL_CLUB_NUMBER = 9
    const val IT_COMPANY_NUMBER = 10
    const val CRYPTOFARM_NUMBER = 11
    const val OIL_GAS_COMPANY_NUMBER = 12
    const val CAR_DEALERSHIP_NUMBER = 13

    // Main business IDs in the game
    const val SHOP_L1_ID = 1
    /**
     * IDs run 1 to 17 with no gaps. Shop levels take 1 to 3 and factory levels take 4 to 5. From
     * the taxi station on, each ID is its kind number plus 4, for example taxi 2 becomes 6 and car
     * dealership 13 becomes 17.
     */
    const val SHOP_L2_ID = 2
    const val SHOP_L3_ID = 3
    const val FACTORY_L1_ID = 4
    const val FACTORY_L2_ID = 5
    const val TAXI_STATION_ID = 6
    const val TRANSPORTATION_COMPANY_ID = 7
    const val BUILDING_COMPANY_ID = 8
    const val BANK_ID = 9
    const val CLOTHING_BRAND_ID = 10
    const val SPACE_AGENCY_ID = 11
    const val HOLDING_COMPANY_ID = 12
    const val FOOTBALL_CLUB_ID = 13
    const val IT_COMPANY_ID = 14
    const val CRYPTOFARM_ID = 15
    const val OIL_GAS_COMPANY_ID = 16
    const val CAR_DEALERSHIP_ID = 17

    /**
     * Prices are Doubles, and 4.899E3 equals 4899.0. They do not rise with ID: the bank (9) costs
     * 1E7, while the IT company (14) costs 350000.0.
     */
    const val SHOP_L1_OPEN_PRICE = 4.899E3
    const val SHOP_L2_OPEN_PRICE = 12999.0
    const val SHOP_L3_OPEN_PRICE = 54999.0
    const val FACTORY_L1_OPEN_PRICE = 24.999E3
    const val FACTORY_L2_OPEN_PRICE = 184.99E3
    const val TAXI_STATION_OPEN_PRICE = 9999.0
    const val TRANSPORTATION_COMPANY_OPEN_PRICE = 19899.0
    const val BUILDING_COMPANY_OPEN_PRICE = 35400.0
    const val BANK_OPEN_PRICE = 1E7
    const val CLOTHING_BRAND_OPEN_PRICE = 3.0E6
    const val SPACE_AGENCY_OPEN_PRICE = 4.5E8
    const val HOLDING_COMPANY_OPEN_PRICE = 5.0E9
    const val FOOTBALL_CLUB_OPEN_PRICE = 4.0E7
    const val IT_COMPANY_OPEN_PRICE = 350000.0
    const val CRYPTOFARM_OPEN_PRICE = 15500.0
    const val OIL_GAS_COMPANY_OPEN_PRICE = 1.5E9
    const val CAR_DEALERSHIP_OPEN_PRICE = 40000.0

    // Breakpoints for profit card
    const val PROFIT_CARD_BREAKPOINT_1 = 100000.0
    /**
     * From here each breakpoint is ten times the one before, up to 1E13. The first, 100000.0, is a
     * hundredth of this one.
     */
    const val PROFIT_CARD_BREAKPOINT_2 = 1E7
    const val PROFIT_CARD_BREAKPOINT_3 = 1E8
    const val PROFIT_CARD_BREAKPOINT_4 = 1E9
    const val PROFIT_CARD_BREAKPOINT_5 = 1E10
    const val PROFIT_CARD_BREAKPOINT_6 = 1E11
    const val PROFIT_CARD_BREAKPOINT_7 = 1E12
    const val PROFIT_CARD_BREAKPOINT_8 = 1E13

    // Breakpoints for all time earnings card
    const val ALL_TIME_EARNINGS_CARD_BREAKPOINT_1 = 1E7
    /**
     * The first step is a hundredfold jump from 1E7 to 1E9, and each later breakpoint is tenfold,
     * up to 1E15.
     */
    const val ALL_TIME_EARNINGS_CARD_BREAKPOINT_2 = 1E9
    const val ALL_TIME_EARNINGS_CARD_BREAKPOINT_3 = 1E10
    const val ALL_TIME_EARNINGS_CARD_BREAKPOINT_4 = 1E11
    const val ALL_TIME_EARNINGS_CARD_BREAKPOINT_5 = 1E12
    const val ALL_TIME_EARNINGS_CARD_BREAKPOINT_6 = 1E13
    const val ALL_TIME_EARNINGS_CARD_BREAKPOINT_7 = 1E14
    const val ALL_TIME_EARNINGS_CARD_BREAKPOINT_8 = 1E15

    const val BUSINESS_TYPE_KEY = "business_type_key"
}
