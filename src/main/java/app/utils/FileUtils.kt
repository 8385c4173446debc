/*
 * File helper that writes bytes after ensuring the parent folders exist.
 */
package app.utils

import java.io.File

object FileUtils {
    /** Replaces the file's content with [bytes], creating missing parent folders first. */
    fun writeFile(file: File, bytes: ByteArray) {
        // The mkdirs result is ignored; if the parent is still missing, writeBytes throws.
        file.parentFile?.mkdirs()
        file.writeBytes(bytes)
    }
}
