/*
 * Round-trips a folder through ZipUtils.zipFolder and checks that the archive holds exactly its
 * files, keyed by relative path with forward slashes, along with their bytes.
 */
package app.utils

import java.io.File
import java.nio.file.Files
import java.util.zip.ZipFile
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class ZipUtilsTest {
    @Test
    fun zippedFolderUnzipsToTheSameFiles() {
        val root = Files.createTempDirectory("zip").toFile()
        val folder = File(root, "logs").apply { mkdirs() }
        File(folder, "a.txt").writeText("first")
        // A nested file of 10,000 bytes covers an entry inside a subfolder and a file larger than
        // the small text file.
        File(folder, "sub/b.bin").apply { parentFile.mkdirs() }.writeBytes(ByteArray(10_000) { it.toByte() })
        // The out folder does not exist yet, so zipFolder has to create it for the test to pass.
        val zip = File(root, "out/logs.zip")

        runBlocking { ZipUtils.zipFolder(folder, zip) }

        val unzipped = ZipFile(zip).use { zipFile ->
            zipFile.entries().toList().associate { it.name to zipFile.getInputStream(it).readBytes().toList() }
        }
        val originals = folder.walk().filter { it.isFile }
            .associate { it.relativeTo(folder).invariantSeparatorsPath to it.readBytes().toList() }
        // Byte arrays are turned into lists so that map equality compares their content, not array
        // identity.
        assertEquals(originals, unzipped)
    }
}
