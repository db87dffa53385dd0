/*
 * Handles file tasks on external storage and in app assets: copying an asset or file, unpacking a
 * zip into a fixed backup folder, zipping a list of files, and looking up a MIME type. Each
 * function stands alone, and most report progress or failure through AppLog.
 */
package app.util

import android.content.Context
import android.net.Uri
import android.os.Environment
import android.webkit.MimeTypeMap
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import java.util.zip.ZipOutputStream

object FileUtils {

    /**
     * Returns the existing file when it is already there. Otherwise it fills the file from the
     * asset with the same name (the name, not the path) and returns it.
     */
    fun copyAssetToFile(file: File, context: Context): File? {
        var copy: File? = null
        if (!file.exists()) {
            // The output file is created before the asset is opened. A missing asset logs a
            // warning and returns null, with an empty file left at the path.
            FileOutputStream(file).use { output ->
                try {
                    context.assets.open(file.name).use { it.copyTo(output); copy = File(file.path) }
                } catch (e: FileNotFoundException) {
                    AppLog.logWarning("[File]: Could not find the file at the specified path \"${file.absolutePath}\"")
                }
            }
        } else copy = file.absoluteFile
        return copy
    }

    //zip extract
    fun extractArchive(file: File): ArrayList<String> {
        val listPackage = ArrayList<String>()
        // Every entry is unpacked under this fixed folder, whatever archive is passed in.
        val extractPlace = File(Environment.getExternalStorageDirectory(), "RS/backup/backup_apps")

        if (!extractPlace.exists()) extractPlace.mkdirs()
        // A missing or empty archive skips extraction and returns an empty list.
        if (file.length() > 0) {
            try {
                ZipFile(file.absolutePath).use { zip ->
                    zip.entries().asSequence().forEach { entry ->
                        val filePath = extractPlace.absolutePath + "/" + entry.name
                        // Entries whose canonical path falls outside the folder, such as "../x",
                        // are logged and skipped.
                        if (!isInsideDir(extractPlace, File(filePath))) {
                            AppLog.logWarning("[Zip]: skip entry outside of RS/backup/backup_apps ${entry.name}")
                            return@forEach
                        }
                        zip.getInputStream(entry).use { input ->
                            AppLog.logInfo("[Zip]: extract ${entry.name} to RS/backup/backup_apps")
                            if (entry.isDirectory) File(filePath).mkdirs()
                            else {
                                FileOutputStream(File(filePath)).use { output ->
                                    listPackage.add(filePath.replace("/storage/emulated/0/storage", ""))
                                    input.copyTo(output)
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // Any error stops the unpacking. Files written before it stay on disk and in the
                // returned list.
                AppLog.logWarning("[Zip]: Failed to unpack archive! ${e.message}")
                e.printStackTrace()
            }
        }
        return listPackage
    }

    private fun isInsideDir(base: File, target: File): Boolean {
        val basePath = base.canonicalPath
        val targetPath = target.canonicalPath
        // Adding the separator keeps a sibling such as "backup_apps2" from passing a plain prefix
        // test.
        return targetPath == basePath || targetPath.startsWith(basePath + File.separator)
    }

    /**
     * Returns false when the source is missing. An existing target is overwritten.
     */
    fun copyFileTo(file: File, newPath: String): Boolean {
        if (file.exists()) {
            val copy = File(newPath)
            // create needed directories if not exists
            copy.parentFile?.mkdirs()
            // copy file to the new file
            file.copyTo(copy, true)
            return true
        }
        return false
    }

    /**
     * Writes "apps.zip" inside the given directory. On any exception it returns null and leaves
     * the source files in place.
     */
    fun zipFiles(file: File, listFiles: Array<String>): File? {
        AppLog.logInfo("[File.zip]: Create archive from files.. \"${listFiles.size}\" size")
        val fileZip = File(file.absolutePath, "apps.zip")
        try {
            ZipOutputStream(BufferedOutputStream(FileOutputStream(file.absolutePath + "/" + fileZip.name))).use { zip ->
                listFiles.forEach { fileName ->
                    FileInputStream(fileName).use { input ->
                        BufferedInputStream(input).use { input ->
                            val zipEntry = ZipEntry(fileName.substring(fileName.lastIndexOf("/")))
                            zip.putNextEntry(zipEntry)
                            input.copyTo(zip, 1024)
                        }
                    }
                }
            }
            // Sources are deleted only after the archive stream has been closed without error.
            listFiles.forEach { File(it).delete() }
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
        AppLog.logInfo("[File.zip]: Zip file created successfully \"${fileZip.absolutePath}\"")
        return fileZip.absoluteFile
    }

    /**
     * Takes the extension from the file URI. It returns "unknown" when MimeTypeMap has no type for
     * it.
     */
    fun getMimeType(file: File): String {
        var type = "unknown"
        val extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file)
                .toString())
        if (extension != null) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) ?: type
        }
        return type
    }
}
