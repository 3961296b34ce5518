/*
 * Holds one IT employee and lets it be passed through Android Bundles as a Parcelable. The init
 * block derives timeCoefficient and category from type. The Parcel constructor then overwrites
 * those derived fields with the values that were written, so writeToParcel and the constructor
 * must keep the same field order.
 */
package com.almedor.businesssimulator.it_company

import android.os.Parcel
import android.os.Parcelable

class ItEmployee(val type: Int,
                 val salary: Int,
                 val skill: Int,
                 val name: String,
                 var id: Int = -1) : Parcelable  {

    var timeCoefficient: Double = 1.0
    /**
     * -1 means the employee is not assigned to a project, and the detail fragment checks this
     * before allowing a fire.
     */
    var projectId = -1
    var category = type
    var preSelected = false

    /**
     * Types 0, 1 and 2 get their own coefficient and category 10; other types keep coefficient 1.0
     * and category equal to type. Example: type 1 gives 2.5 and category 10.
     */
    init {
        // types 0..2 are junior, middle and senior developers
        when (type) {
            2 -> timeCoefficient = 0.6
            1 -> timeCoefficient = 2.5
            0 -> timeCoefficient = 7.0
        }
        if (type == 0 || type == 1 || type == 2) {
            category = 10
        }
    }

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt()
    ) {
        timeCoefficient = parcel.readDouble()
        projectId = parcel.readInt()
        // The boolean is stored as a byte, 1 for true and 0 for false, and any nonzero byte reads
        // back as true.
        preSelected = parcel.readByte() != 0.toByte()
        category = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeInt(salary)
        parcel.writeInt(skill)
        parcel.writeString(name)
        parcel.writeInt(id)
        parcel.writeDouble(timeCoefficient)
        parcel.writeInt(projectId)
        parcel.writeByte(if (preSelected) 1 else 0)
        parcel.writeInt(category)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ItEmployee> {
        override fun createFromParcel(parcel: Parcel): ItEmployee {
            return ItEmployee(parcel)
        }

        override fun newArray(size: Int): Array<ItEmployee?> {
            return arrayOfNulls(size)
        }
    }


}
