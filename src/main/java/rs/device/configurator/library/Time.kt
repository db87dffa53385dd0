/*
 * Carries a time value, a time-zone name and two network-time integers between components as a
 * Parcelable.
 */
package rs.device.configurator.library

import android.os.Parcel
import android.os.Parcelable

class Time(var time: Long, var timeZone: String, var networkTime: Int, var networkTimeZone: Int) :
    Parcelable {

    /**
     * Each shorter constructor fills the fields it lacks with 0 for time, an empty zone and -1 for
     * both network values.
     */
    constructor() : this(0, "",-1,-1)

    constructor(time: Long) : this(time, "",-1,-1)

    constructor(timeZone: String) : this(0, timeZone,-1,-1)

    constructor(networkTime: Int, networkTimeZone: Int) : this(0, "", networkTime, networkTimeZone)

    private constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString().toString(),
        parcel.readInt(),
        parcel.readInt()
    )

    /**
     * The write order long, string, int, int must match the reading order in the private Parcel
     * constructor, or fields come back shifted.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(time)
        parcel.writeString(timeZone)
        parcel.writeInt(networkTime)
        parcel.writeInt(networkTimeZone)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Time> = object : Parcelable.Creator<Time> {
            override fun createFromParcel(parcel: Parcel): Time {
                return Time(parcel)
            }

            override fun newArray(size: Int): Array<Time?> {
                return arrayOfNulls(size)
            }
        }
    }
}
