/*
 * Holds one property, its options and their ownership, and passes it between components as a
 * Parcelable. initType loads five options for the property's type from a raw CSV resource and
 * prices each as a percentage of Price. initOptions then marks which of those options are owned
 * from a saved state list. marketValue adds owned option prices to Price, and incomePerHour
 * derives from it. The Parcel constructor must read fields in exactly the order writeToParcel
 * writes them.
 */
package com.almedor.businesssimulator

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import java.io.InputStream
import java.util.Locale

class RealEstate : Parcelable {
    var City = ""
    var Country = ""
    var Price: Long = 0
    var imageId: Int = 0
    var isOwned: Boolean = false
    var id = -1
    var type = 0
    var profitFactor = 0.0158 // = 158/10000

    /**
     * Filled by initType. initOptions indexes into it, so it must run after initType and with no
     * more state entries than options holds.
     */
    val options = ArrayList<RealEstateOption>()

    constructor(parcel: Parcel) {
        City = parcel.readString() ?: ""
        Country = parcel.readString() ?: ""
        Price = parcel.readLong()
        imageId = parcel.readInt()
        isOwned = parcel.readByte() != 0.toByte()
        imageName = parcel.readString() ?: ""
        id = parcel.readInt()
        type = parcel.readInt()
        parcel.readTypedList(options, RealEstateOption.CREATOR)
    }

    constructor(
        City: String,
        Country: String,
        Price: Long,
        imageId: Int,
        isOwned: Boolean = false
    ) {
        this.City = City
        this.Country = Country
        this.Price = Price
        this.imageId = imageId
        this.isOwned = isOwned
    }

    /**
     * A state entry of 1 marks the option owned, while 0, null or any other value leaves it
     * unowned. Each option also gets its index as number.
     */
    fun initOptions(optionsState : ArrayList<Int?>) {
        for (i in optionsState.indices) {
            options[i].number = i
            options[i].isOwned = (optionsState[i] == 1)
        }
    }

    fun initType(gType : Int, context: Context) {
        type = gType

        val startEl = gType * 5
        val endEl = startEl + 4

        val isCurrentLangRu = Locale.getDefault().language == "ru"

        val inputStream: InputStream = context.resources.openRawResource(R.raw.real_estate_options)

        val lines = inputStream.bufferedReader().readLines()

        for (k in startEl..endEl) {
            // Column 0 is the name used when the device language is ru and column 1 the name used
            // otherwise. Column 2 is the price as a percent of Price and column 3 is a drawable
            // name. Example: row[2] = 10 with Price 1,000,000 gives 100,000.
            val row = lines[k].split(",")
            val name = row[if (isCurrentLangRu) 0 else 1]
            val price = row[2].toDouble()/100 * Price
            val imageId = context.resources.getIdentifier(row[3], "drawable", context.packageName)

            options.add(RealEstateOption(name, price, imageId, false))
        }
    }

    var imageName = ""
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(City)
        parcel.writeString(Country)
        parcel.writeLong(Price)
        parcel.writeInt(imageId)
        // isOwned travels as one byte, 1 or 0, and any nonzero byte reads back as true.
        parcel.writeByte(if (isOwned) {1} else {0})
        parcel.writeString(imageName)
        parcel.writeInt(id)
        parcel.writeInt(type)
        parcel.writeTypedList(options)
    }

    /**
     * Example: Price 1,000,000 with one owned option at 100,000 gives 1,100,000, and incomePerHour
     * is then 1,100,000 * 0.0158 = 17,380.
     */
    val marketValue : Double get() {
        var baseVal = Price.toDouble()

        val purchasedOptions = options.filter {it.isOwned}
        var pVal = 0.0
        for (el in purchasedOptions) {
            pVal += el.price
        }

        return baseVal + pVal
    }

    val incomePerHour : Double get() {
        return marketValue * 0.0158
    }

    val location : String get() {
        // An empty City shows the country alone; otherwise City and Country are formatted through
        // the geo_location string.
        return if (City == "") Country else Strings.get(R.string.geo_location, City,Country)
    }

    /**
     * Android creates instances from a Parcel through this CREATOR.
     */
    companion object CREATOR : Parcelable.Creator<RealEstate> {
        override fun createFromParcel(parcel: Parcel): RealEstate {
            return RealEstate(parcel)
        }

        override fun newArray(size: Int): Array<RealEstate?> {
            return arrayOfNulls(size)
        }
    }
}
