/*
 * Provides file helpers for app storage: writing a network response body to a file or unpacking it
 * as a zip, creating and finding app-private directories, making timestamped temporary images, and
 * sizing a disk cache from the volume's capacity. Each directory helper creates its folder when it
 * is missing, so callers can use the returned File right away. The response-body helpers return
 * false instead of throwing, and any partly written output stays on disk.
 */
package hu.peltafen.onkormanyzatom.util

import android.content.Context
import android.os.StatFs
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.zip.ZipInputStream
import okhttp3.ResponseBody

/**
 * The authority is built from the package name, so each application ID gets its own authority.
 */
fun fileProviderAuthority(context: Context) = context.packageName + ".fileprovider_authority"

/**
 * Copies the body stream to the file in 1 KB chunks until read returns -1. Both streams are closed
 * by use, and any exception during reading or writing yields false.
 */
fun ResponseBody.writeToDisk(file: File): Boolean {
    try {
        val buffer = ByteArray(1024)
        byteStream().use { input ->
            FileOutputStream(file).use { output ->
                while (true) {
                    val size = input.read(buffer)
                    if (size == -1) {
                        break
                    }
                    output.write(buffer, 0, size)
                }
            }
        }
    } catch (e: Exception) {
        return false
    }
    return true
}

/**
 * Replaces the directory's contents: the directory is deleted and recreated first, so a failed
 * unpack leaves it empty or partly filled. Because folder paths are dropped, two entries with the
 * same file name in different folders share one target file and the later entry wins; for example,
 * a/x.pdf followed by b/x.pdf leaves a single x.pdf.
 */
fun ResponseBody.flatUnpackZip(directory: File): Boolean {
    try {
        if (directory.exists()) {
            directory.deleteRecursively()
        }
        directory.mkdirs()
        ZipInputStream(byteStream()).use { zis ->
            while (true) {
                val ze = zis.nextEntry ?: break
                if (ze.isDirectory) {
                    zis.closeEntry()
                    continue
                }
                // Entries are written flat, without their directory path
                val fileName = ze.name.substringAfterLast("/")
                val newFile = File(directory, fileName)
                FileOutputStream(newFile).use { zis.copyTo(it) }
                zis.closeEntry()
            }
        }
    } catch (ex: Exception) {
        return false
    }
    return true
}

fun publicationsDirectory(context: Context): File {
    val publicationsDir = File(context.filesDir, "publications")
    if (!publicationsDir.exists()) {
        publicationsDir.mkdirs()
    }
    return publicationsDir
}

fun problemImageDirectory(context: Context): File {
    val directory = File(context.filesDir, "new_problem_image")
    if (!directory.exists()) {
        directory.mkdirs()
    }
    return directory
}

fun createNewProblemImage(context: Context): File? {
    return runCatching {
        // The timestamp only sets the name prefix, and createTempFile appends random digits, so
        // two images made in the same second still get separate files.
        val stamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val tempImage = File.createTempFile(stamp, ".jpg", problemImageDirectory(context))
        tempImage.deleteOnExit()
        tempImage
    }.getOrNull()
}

fun cacheDir(context: Context, dirName: String): File {
    val cacheDir = File(context.applicationContext.cacheDir, dirName)
    if (!cacheDir.exists()) {
        cacheDir.mkdirs()
    }
    return cacheDir
}

/**
 * On a 64 GB volume the result is about 1.28 GB, then clamped to maxSize. If StatFs throws,
 * minSize is used. maxSize is applied first, so when minSize is larger than maxSize the result is
 * minSize.
 */
fun calculateDiskCacheSize(dir: File, minSize: Long, maxSize: Long): Long {
    val size: Long = try {
        val statFs = StatFs(dir.absolutePath)
        val available = statFs.blockCountLong * statFs.blockSizeLong
        // Use 2% of the total disk space
        available / 50
    } catch (_: Throwable) {
        minSize
    }
    return size.coerceAtMost(maxSize).coerceAtLeast(minSize)
}
