/*
 * Describes a Wi-Fi network to add, holding the SSID, a key or password, an optional user,
 * protocol and key-management lists and a hidden flag, and passes it between components as a
 * Parcelable. Public constructors each set a subset of fields and leave the others at their
 * defaults.
 */
package rs.device.configurator.library

import android.os.Parcel
import android.os.Parcelable

/**
 * A class for adding a wifi network at device programmaticaly.
 *
 * @param [_ssid] a wifi name.
 * @property [preSharedKey] is used in wpa of wifi connect.
 * @property [allowedProtocols] is used in protocol the wifi is supported from device.
 * @property [allowedKeys] is used in wifi  key in eap network.
 * @property [isHidden] is hidden SSID or not.
 */
class Wifi(_ssid: String) : Parcelable {

    /**
     * A call with two strings, Wifi(ssid, key), resolves here; three strings resolve to the user
     * and password constructor below.
     */
    constructor(ssid: String, preSharedKey: String, hiddenSSID: Int = 0) : this(ssid) {
        this.preSharedKey = preSharedKey
        this.isHidden = hiddenSSID
    }

    constructor(ssid: String, hiddenSSID: Int = 0) : this(ssid) {
        this.isHidden = hiddenSSID
    }

    constructor(
        ssid: String,
        preSharedKey: String,
        allowedProtocols: IntArray,
        allowedKeys: IntArray,
        hiddenSSID: Int = 0
    ) : this(ssid) {
        this.preSharedKey = preSharedKey
        this.isHidden = hiddenSSID
        this.allowedProtocols = allowedProtocols
        this.allowedKeys = allowedKeys
    }


    /**
     * The password is kept in preSharedKey, the same field the pre-shared-key constructors fill.
     */
    constructor(
        ssid: String,
        user: String,
        password: String,
        hiddenSSID: Int = 0
    ) : this(ssid) {
        this.user = user
        this.preSharedKey = password
        this.isHidden = hiddenSSID
    }


    private constructor(
        ssid: String,
        preSharedKey: String,
        allowedProtocols: IntArray?,
        allowedKeys: IntArray?,
        user: String,
        hiddenSSID: Int = 0
    ) : this(ssid) {
        this.preSharedKey = preSharedKey
        this.isHidden = hiddenSSID
        this.allowedProtocols = allowedProtocols
        this.allowedKeys = allowedKeys
        this.user = user
    }

    /**
     * These initializers run inside the primary constructor, before any secondary constructor
     * body, so values set in those bodies are not overwritten by the defaults.
     */
    var ssid = _ssid
    var preSharedKey = ""
    var user = ""
    /**
     * Nullable because createIntArray can return null when the parcel carried a null array.
     */
    var allowedProtocols: IntArray? = intArrayOf()
    var allowedKeys: IntArray? = intArrayOf()
    var isHidden = 0

    private constructor(parcel: Parcel) : this(
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.createIntArray(),
        parcel.createIntArray(),
        parcel.readString().toString(),
        parcel.readInt()
    )

    /**
     * Field order here must match the private Parcel constructor: ssid, key, protocols, keys,
     * user, hidden flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ssid)
        parcel.writeString(preSharedKey)
        parcel.writeIntArray(allowedProtocols)
        parcel.writeIntArray(allowedKeys)
        parcel.writeString(user)
        parcel.writeInt(isHidden)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Wifi> = object : Parcelable.Creator<Wifi> {
            override fun createFromParcel(parcel: Parcel): Wifi {
                return Wifi(parcel)
            }

            override fun newArray(size: Int): Array<Wifi?> {
                return arrayOfNulls(size)
            }
        }
    }
}
