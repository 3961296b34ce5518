/*
 * Models one company's shares: a price that takes a random walk pulled back toward a declared
 * price, a bounded history of recent prices, and the player's holding. Each updatePrice call
 * changes currentPrice, records the move in lastDiff and lastDiffPercent, pushes the price onto
 * lastPricesStack, stamps the time and signals priceChangeNotifier. The Parcel constructor and
 * writeToParcel must read and write the fields in the same order.
 */
package com.almedor.businesssimulator

import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import java.util.ArrayDeque
import java.util.Calendar
import kotlin.random.Random

/**
 * A company's shares on the stock market, and the lots of them that the player holds
 * (soldLotsCount: the lots sold to the player, out of lotsCount).
 */
class Stock(
    val title: String,
    var currentPrice: Double,
    val lotsCount: Int,
    val declaredPrice: Double,
    val volatility: Double,
    val dividendPercent: Double
) : Parcelable {
    /**
     * Starts at -1 and is carried through the parcel like the other fields.
     */
    var id = -1
    var soldLotsCount = 0
    var imageId = 0
    var lastDiff = 0.0
    var lastDiffPercent = 0.0
    /**
     * Setting this also recomputes lastUpdateHour and lastUpdateMinute in the device's default
     * time zone, which is why only the millis are written to the parcel.
     */
    var lastUpdateMillis = 0L
        set(value) {
            field = value
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = value
            lastUpdateHour = calendar.get(Calendar.HOUR_OF_DAY)
            lastUpdateMinute = calendar.get(Calendar.MINUTE)
        }
    var lastUpdateHour = 0
    var lastUpdateMinute = 0
    /** The last prices, the newest first: one a move, HISTORY_SIZE moves (the graph's span). */
    var lastPricesStack = ArrayDeque<Double>()
    /**
     * The value is always true and carries no data; observers treat each emission as a price
     * change. Because it is lazy and not parceled, an instance gets its notifier on first use.
     */
    val priceChangeNotifier by lazy { MutableLiveData(true) }

    /**
     * One move of the price: a random step of up to STEP of it either way, leaning back towards
     * the declared price the further it is off (by half a step at volatility % off).
     */
    fun updatePrice() {
        // declaredPrice and volatility must be non-zero for lean to be finite. At declaredPrice
        // 100, volatility 10 and currentPrice 80, lean is 2, which adds a full STEP (0.01), so the
        // move ranges from 0 to +2%.
        val lean = (declaredPrice - currentPrice) / (declaredPrice * volatility / 100)
        // changePercent is a fraction: 0.005 means 0.5%, and lastDiffPercent scales it by 100 for
        // display.
        val changePercent = Random.nextDouble(-STEP, STEP) + STEP * lean / 2
        lastDiff = currentPrice * changePercent
        lastDiffPercent = changePercent * 100
        currentPrice += lastDiff
        lastPricesStack.push(currentPrice)
        // push adds at the head and removeLast drops the oldest, so at most HISTORY_SIZE prices
        // are kept, newest first.
        if (lastPricesStack.size > HISTORY_SIZE) lastPricesStack.removeLast()
        lastUpdateMillis = System.currentTimeMillis()
        // postValue may be called from any thread. Posts made before the main thread runs are
        // merged into one emission.
        priceChangeNotifier.postValue(true)
    }

    /**
     * Reads in exactly the order writeToParcel writes. A null title becomes an empty string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readDouble(),
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble()
    ) {
        id = parcel.readInt()
        soldLotsCount = parcel.readInt()
        imageId = parcel.readInt()
        lastDiff = parcel.readDouble()
        lastDiffPercent = parcel.readDouble()
        // Goes through the setter, so the hour and minute are restored from the millis.
        lastUpdateMillis = parcel.readLong()
        lastPricesStack = ArrayDeque(parcel.createDoubleArray()!!.toList())
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeDouble(currentPrice)
        parcel.writeInt(lotsCount)
        parcel.writeDouble(declaredPrice)
        parcel.writeDouble(volatility)
        parcel.writeDouble(dividendPercent)
        parcel.writeInt(id)
        parcel.writeInt(soldLotsCount)
        parcel.writeInt(imageId)
        parcel.writeDouble(lastDiff)
        parcel.writeDouble(lastDiffPercent)
        parcel.writeLong(lastUpdateMillis)
        parcel.writeDoubleArray(lastPricesStack.toDoubleArray())
    }

    override fun describeContents() = 0

    /**
     * Parcelable requires a static CREATOR. Naming the companion CREATOR provides it and also
     * holds the constants.
     */
    companion object CREATOR : Parcelable.Creator<Stock> {
        /** The graph of StockInfoFragment spans 6.5e6 ms: HISTORY_SIZE moves, one each UPDATE_PERIOD. */
        const val HISTORY_SIZE = 130
        const val UPDATE_PERIOD = 50_000L
        /**
         * Each move's random part is at most 1% of the price either way.
         */
        private const val STEP = 0.01

        override fun createFromParcel(parcel: Parcel) = Stock(parcel)

        override fun newArray(size: Int): Array<Stock?> = arrayOfNulls(size)
    }
}
