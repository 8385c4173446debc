/*
 * Writes a folder's contents into a zip archive, walking subfolders recursively and naming each
 * entry by its path relative to the folder. The public overload prepares the target file and
 * stream, and the recursive overload adds one entry per regular file. Both overloads check
 * coroutine activity, so cancellation stops the walk early and the archive is still closed with
 * the entries written so far.
 */
package app.utils

import kotlinx.coroutines.isActive
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.zip.Deflater
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlin.coroutines.coroutineContext

object ZipUtils {

    suspend fun zipFolder(
        folder: File,
        zipFile: File,
    ) {
        // Deleting first and then recreating means an existing archive is replaced, not appended
        // to.
        zipFile.delete()
        zipFile.parentFile?.mkdirs()
        zipFile.createNewFile()
        val fileOutputStream = FileOutputStream(zipFile)
        val zipOutputStream = ZipOutputStream(BufferedOutputStream(fileOutputStream))
        zipOutputStream.setLevel(Deflater.DEFAULT_COMPRESSION)
        zipFolder(folder, zipOutputStream, "")
        zipOutputStream.closeEntry()
        zipOutputStream.close()
    }

    /**
     * path is the entry prefix: empty at the root and ending in a slash below it, such as
     * "docs/img/".
     */
    suspend fun zipFolder(
        folder: File,
        zipOutputStream: ZipOutputStream,
        path: String
    ) {
        // listFiles returns null when folder is not a readable directory, and the !! turns that
        // into a NullPointerException.
        val files = folder.listFiles()!!

        // One 4 KB buffer is reused for every file at this level.
        val data = ByteArray(4096)
        for (file in files) {
            // Stop once the calling coroutine is no longer active.
            if (!coroutineContext.isActive)
                break

            // Directories get no entry of their own, so empty folders are absent from the archive.
            if (file.isDirectory) {
                zipFolder(
                    folder = file,
                    zipOutputStream = zipOutputStream,
                    path = "${path}${file.name}/"
                )
            } else {
                val fileInputStream = FileInputStream(file)
                val input = BufferedInputStream(
                    fileInputStream
                )

                zipOutputStream.putNextEntry(ZipEntry("${path}${file.name}"))


                var count: Int
                // The activity check also stops mid-file on cancellation, which leaves that entry
                // holding only the bytes read so far.
                while (input.read(data).also { count = it } != -1 && coroutineContext.isActive) {
                    zipOutputStream.write(data, 0, count)
                }

                input.close()
                fileInputStream.close()
            }
        }
    }
}
