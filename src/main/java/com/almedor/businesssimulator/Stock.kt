package com.almedor.businesssimulator

/** A company's shares on the stock market, and the lots of them that the player holds. */
class Stock(val title: String, var currentPrice: Double) {
    var soldLotsCount = 0
}
