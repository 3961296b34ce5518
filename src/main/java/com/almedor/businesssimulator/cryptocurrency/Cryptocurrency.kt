/*
 * Models a simulated cryptocurrency whose price drifts in random steps towards a randomly chosen
 * target inside a band around its declared price. Each updatePrice call moves currentPrice,
 * records it in a bounded history, stamps the update time and signals observers through LiveData.
 * The whole state, history included, is written to and restored from a Parcel in one fixed field
 * order.
 */
package com.almedor.businesssimulator.cryptocurrency

import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import java.util.ArrayDeque
import java.util.Calendar
import kotlin.random.Random

class Cryptocurrency(
    val title: String,
    val shortTitle: String,
    var lotsCount: Double,
    val declaredPrice: Double,
    val volatility: Double
) : Parcelable {
    var id = -1
    var lastPrice = 0.0
    var currentPrice = declaredPrice
    var soldLotsCount = 0.0
    var priceToReach = 0.0
    var lastDiff = 0.0
    var lastDiffPercent = 0.0
    var lastUpdateHour = 0
    var lastUpdateMinute = 0
    var moneySpentOnIt = 0.0
    var lastUpdateMillis = 0L
    var imageId = -1
    var imageName = ""
    /**
     * The newest price sits at the head: push adds to the front and removeLast drops the oldest
     * from the tail, so at most 130 prices are kept.
     */
    var lastPricesStack = ArrayDeque<Double>()
    /**
     * This LiveData is created on first access and is not parceled, so a restored instance gets a
     * fresh one; postValue lets updatePrice be called from a background thread.
     */
    val priceChangeNotifier by lazy { MutableLiveData(true) }

    init {
        priceToReach = calcPriceToReach()
    }

    /**
     * Adding currentPrice cancels out of both bounds, so the target falls within declaredPrice ±
     * volatility percent; for example, 100 and 20 give a target between 80 and 120. Volatility
     * must be positive, because nextDouble throws when its range is empty.
     */
    private fun calcPriceToReach(): Double =
        currentPrice + Random.nextDouble(
            declaredPrice - declaredPrice * volatility / 100 - currentPrice,
            declaredPrice + declaredPrice * volatility / 100 - currentPrice
        )

    fun updatePrice() {
        // The random step is biased towards priceToReach; a new target is picked once it is passed.
        if (currentPrice < priceToReach) {
            // The upper bound is fixed at 1.3% while the lower one is shrunk by a random divisor,
            // so rises outweigh falls; with a divisor of 2 the step lies in [-0.65%, 1.3%).
            val changePercent = Random.nextDouble(-0.013 / Random.nextDouble(1.1, 2.5), 0.013)
            lastDiff = currentPrice * changePercent
            lastDiffPercent = changePercent * 100
            currentPrice += lastDiff
            lastPricesStack.push(currentPrice)
            if (lastPricesStack.size > 130) {
                lastPricesStack.removeLast()
            }
            if (currentPrice >= priceToReach) {
                priceToReach = calcPriceToReach()
            }
        } else {
            // This mirrors the rising case: falls may reach 1.3% while rises are cut by the
            // divisor.
            val changePercent = Random.nextDouble(-0.013, 0.013 / Random.nextDouble(1.1, 2.5))
            lastDiff = currentPrice * changePercent
            lastDiffPercent = changePercent * 100
            currentPrice += lastDiff
            lastPricesStack.push(currentPrice)
            if (lastPricesStack.size > 130) {
                lastPricesStack.removeLast()
            }
            if (currentPrice <= priceToReach) {
                priceToReach = calcPriceToReach()
            }
        }
        val calendarNow = Calendar.getInstance()
        lastUpdateHour = calendarNow.get(Calendar.HOUR_OF_DAY)
        lastUpdateMinute = calendarNow.get(Calendar.MINUTE)
        lastUpdateMillis = System.currentTimeMillis()
        priceChangeNotifier.postValue(true)
    }

    /**
     * Fields must be read in exactly the order writeToParcel writes them; the random target and
     * the declaredPrice-based currentPrice set by the primary constructor are then overwritten.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble()
    ) {
        id = parcel.readInt()
        lastPrice = parcel.readDouble()
        currentPrice = parcel.readDouble()
        soldLotsCount = parcel.readDouble()
        priceToReach = parcel.readDouble()
        lastDiff = parcel.readDouble()
        lastDiffPercent = parcel.readDouble()
        lastUpdateHour = parcel.readInt()
        lastUpdateMinute = parcel.readInt()
        moneySpentOnIt = parcel.readDouble()
        lastUpdateMillis = parcel.readLong()
        imageId = parcel.readInt()
        imageName = parcel.readString() ?: ""
        val stackSize = parcel.readInt()
        lastPricesStack = ArrayDeque(stackSize)
        for (i in 0 until stackSize) lastPricesStack.add(parcel.readDouble())
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(shortTitle)
        parcel.writeDouble(lotsCount)
        parcel.writeDouble(declaredPrice)
        parcel.writeDouble(volatility)
        parcel.writeInt(id)
        parcel.writeDouble(lastPrice)
        parcel.writeDouble(currentPrice)
        parcel.writeDouble(soldLotsCount)
        parcel.writeDouble(priceToReach)
        parcel.writeDouble(lastDiff)
        parcel.writeDouble(lastDiffPercent)
        parcel.writeInt(lastUpdateHour)
        parcel.writeInt(lastUpdateMinute)
        parcel.writeDouble(moneySpentOnIt)
        parcel.writeLong(lastUpdateMillis)
        parcel.writeInt(imageId)
        parcel.writeString(imageName)
        parcel.writeInt(lastPricesStack.size)
        // This iterates from head to tail, newest first; the reading constructor appends with add,
        // so the same order is restored.
        lastPricesStack.forEach {
            parcel.writeDouble(it)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Cryptocurrency> {
        override fun createFromParcel(parcel: Parcel): Cryptocurrency {
            return Cryptocurrency(parcel)
        }

        override fun newArray(size: Int): Array<Cryptocurrency?> {
            return arrayOfNulls(size)
        }
    }
}
