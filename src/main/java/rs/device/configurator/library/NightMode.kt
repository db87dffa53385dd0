package rs.device.configurator.library

import android.os.Parcel
import android.os.Parcelable

/**
 * A class represents turning on or off a night mode feature supported from device.
 *
 * <code>NightMode(enabled)</code>
 *
 * @param [enabled] is enabled night mode feature or not.
 * @property [autoMode] is allowed this feature turn-on and turn-off itself without a user control.
 * in other words, device decides for a user
 * @property [intensity] is the maximum level that brightens the display.
 */
class NightMode(var enabled: Int, var autoMode: Int = 0, var intensity: Int = -1) : Parcelable {

    /**
     * NightMode(x) resolves to this constructor, so autoMode becomes -1 rather than the primary's
     * default of 0.
     */
    constructor(enabled: Int) : this(enabled, -1, -1)

    /**
     * The read order must match writeToParcel: enabled, autoMode, intensity.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(enabled)
        parcel.writeInt(autoMode)
        parcel.writeInt(intensity)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NightMode> = object : Parcelable.Creator<NightMode> {
            override fun createFromParcel(parcel: Parcel): NightMode {
                return NightMode(parcel)
            }

            override fun newArray(size: Int): Array<NightMode?> {
                return arrayOfNulls(size)
            }
        }
    }

}
