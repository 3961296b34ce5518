/*
 * Holds head counts for an IT team's four roles and makes them Parcelable, so a team can travel in
 * a Bundle or Intent.
 */
package com.almedor.businesssimulator.it_company

import android.os.Parcel
import android.os.Parcelable

class ItTeam(
    var devs: Int,
    var designers: Int,
    var testers: Int,
    var teamLead: Int
) : Parcelable {
    /**
     * Reads the four ints in the same order writeToParcel writes them. Changing one order without
     * the other swaps the counts.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(devs)
        parcel.writeInt(designers)
        parcel.writeInt(testers)
        parcel.writeInt(teamLead)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ItTeam> {
        override fun createFromParcel(parcel: Parcel): ItTeam {
            return ItTeam(parcel)
        }

        override fun newArray(size: Int): Array<ItTeam?> {
            return arrayOfNulls(size)
        }
    }

}
