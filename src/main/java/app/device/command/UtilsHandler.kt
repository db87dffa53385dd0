/*
 * Carries out file commands on the device. runFileSetting takes a setting name, reads its
 * arguments from the shared settingObject reader, checks them, and hands them to the matching
 * Device file method, returning that method's status code. Remove, copy and move take their paths
 * from one quoted value, while the two downloads read named keys. Missing arguments give
 * INCORRECT_VALUE for path commands and VALUE_IS_EMPTY for downloads, and an unknown setting name
 * gives INCORRECT_VALUE.
 */
package app.device.command

import model.FtpDownloadRequest
import java.io.IOException
import rs.device.configurator.hardware.Device
import rs.device.configurator.library.Const
import settings.parser.ConfigValueReader

class UtilsHandler(device: Device, settingObject: ConfigValueReader) :
    BaseCommand(device, settingObject) {

    @Throws(IOException::class)
    fun runFileSetting(setting: String): Int {
        when (setting) {
            "removefile" -> {
                val pathString = settingObject.getQuotedValue()
                return if (pathString != null && pathString.isNotEmpty()) {
                    device.removeFile(pathString)
                } else {
                    Const.INCORRECT_VALUE
                }
            }
            "copyfile" -> {
                val pathString = settingObject.getQuotedValue()
                return if (pathString != null && pathString.isNotEmpty()) {
                    // The two paths arrive as one comma-separated string, and only the second has
                    // its leading whitespace trimmed, so "a.txt, b.txt" gives "a.txt" and "b.txt".
                    val paths = pathString.split(',')
                    device.copyFile(paths[0], paths[1].trimStart())
                } else {
                    Const.INCORRECT_VALUE
                }
            }
            "movefile" -> {
                val pathString = settingObject.getQuotedValue()
                return if (pathString != null && pathString.isNotEmpty()) {
                    val paths = pathString.split(',')
                    // At most one leading space is removed from each path, so " a,  b" becomes "a"
                    // and " b"; any further spaces stay in the path.
                    val oldPath =
                        if (paths[0].startsWith(" ")) paths[0].replaceFirst(" ", "") else paths[0]
                    val newPath =
                        if (paths[1].startsWith(" ")) paths[1].replaceFirst(" ", "") else paths[1]
                    device.moveFile(oldPath, newPath)
                } else {
                    Const.INCORRECT_VALUE
                }
            }
            "download" -> {
                val fName = settingObject.getString("fname")
                val dest = settingObject.getString("dest")
                val url = settingObject.getString("url")
                return if (fName != null && dest != null && url != null) {
                    device.downloadFile(fName, dest, url, true)
                } else {
                    Const.VALUE_IS_EMPTY
                }
            }
            "downloadftp" -> {
                val fName = settingObject.getString("fname")
                val dest = settingObject.getString("dest")
                val host = settingObject.getString("host")
                val user = settingObject.getString("user")
                val isAuth = settingObject.getBoolean("isauth")
                val password = settingObject.getString("password")
                val port = settingObject.getInt("port")
                val remoteFile = settingObject.getString("remotefile")
                // User and password are optional and may be passed as null, and isauth defaults to
                // true when it is absent; the other five keys must all be present.
                return if (fName != null && dest != null && host != null && port != null && remoteFile != null) {
                    val data = FtpDownloadRequest(
                        user,
                        password,
                        remoteFile,
                        isAuth = isAuth ?: true
                    )
                    device.downloadFromFTP(fName, dest, host, port, data, true)
                } else {
                    Const.VALUE_IS_EMPTY
                }
            }
        }
        // Every matched branch returns from inside the when, so this line is reached only for
        // setting names that are not listed.
        return Const.INCORRECT_VALUE
    }
}
