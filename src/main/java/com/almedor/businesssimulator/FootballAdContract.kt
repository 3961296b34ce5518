/*
 * Models a timed advertising contract for a football club that counts down, records its remaining
 * time and clears itself when it runs out. A caller starts it with startWork, either for the full
 * duration or for a given number of milliseconds. Each tick publishes the remaining milliseconds
 * through LiveData and stores them by id. The finish step zeroes the payment, flips the state
 * flags, tells the owning club to refresh and deletes the stored row. Only the four constructor
 * values travel through a Parcel.
 */
package com.almedor.businesssimulator

import android.os.CountDownTimer
import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.MutableLiveData

class FootballAdContract(
    val name: String = "",
    val minLevel: Int = 0,
    val duration: Int = 0,
    var payment: Double = 0.0,
    var dataBaseHelper: DataBaseHelper? = null
) : Parcelable {
    lateinit var timer: CountDownTimer
    val timeLeft: MutableLiveData<Long> = MutableLiveData(0)
    val isActive = MutableLiveData(false)
    val isExpired = MutableLiveData(false)
    /**
     * These return the same LiveData as the properties; the JVM names avoid a clash with the
     * getters generated for isActive and isExpired.
     */
    @JvmName("activeState") fun isActive() = isActive
    @JvmName("expiredState") fun isExpired() = isExpired
    /**
     * Stays -1 unless the caller assigns it; it keys every database update and the final deletion.
     */
    var id = -1

    /**
     * Read when a timer is built, so a change affects only later startWork calls.
     */
    var countDownInterval: Long = 1000

    /**
     * Values must be read in the order writeToParcel writes them. The helper is null after
     * unparcelling, so ticks and finish skip the database unless it is assigned afterwards.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readDouble(), null
    ) {
    }

    /**
     * Counts down from the given milliseconds rather than the full duration; otherwise it behaves
     * like the overload below.
     */
    fun startWork(time: Long, owner:BusinessFootballClub? = null) {
        isActive.value = true
        timer = object : CountDownTimer(time, countDownInterval) {
            override fun onTick(millisUntilFinished: Long) {
                timeLeft.value = millisUntilFinished
                dataBaseHelper?.updateFootballAdContractTimeLeft(id, millisUntilFinished)
            }

            override fun onFinish() {
                // Payment is zeroed before the owner is asked to update its profit.
                payment = 0.0
                isActive.value = false
                isExpired.value = true
                owner?.updateProfit()
                owner?.invalidateContracts()
                dataBaseHelper?.deleteFootballAdContract(id)
            }

        }
        timer.start()
    }

    fun startWork(owner:BusinessFootballClub? = null) {

        isActive.value = true
        // Duration is in hours: 2 gives 2*60*60*1000 = 7,200,000 ms.
        val time = (duration * 60 * 60 * 1000).toLong()
        timer = object : CountDownTimer(time, countDownInterval) {
            override fun onTick(millisUntilFinished: Long) {
                timeLeft.value = millisUntilFinished
                dataBaseHelper?.updateFootballAdContractTimeLeft(id, millisUntilFinished)
            }


            override fun onFinish() {
                payment = 0.0
                isActive.value = false
                isExpired.value = true
                owner?.updateProfit()
                owner?.invalidateContracts()
                dataBaseHelper?.deleteFootballAdContract(id)
            }

        }
        timer.start()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(minLevel)
        parcel.writeInt(duration)
        parcel.writeDouble(payment)
    }

    companion object CREATOR : Parcelable.Creator<FootballAdContract> {
        override fun createFromParcel(parcel: Parcel): FootballAdContract {
            return FootballAdContract(parcel)
        }

        override fun newArray(size: Int): Array<FootballAdContract?> {
            return arrayOfNulls(size)
        }
    }
}
