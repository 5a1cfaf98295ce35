/*
 * Downloads PDF files on a background thread and reports the outcome on the UI thread through a
 * callback. Both overloads follow the same order: try the download, handle a thrown exception,
 * handle an unsuccessful HTTP response, then write the body to disk. The first overload writes
 * each successful download to temp.pdf in parentFile. When the download fails, it hands back an
 * existing file named after the URL's last path segment. The second overload keeps a dated cache
 * in docDir and falls back to the cached copy whenever downloading or writing fails.
 */
package hu.peltafen.onkormanyzatom.view.pdf

import androidx.lifecycle.ViewModel
import hu.peltafen.onkormanyzatom.data.model.Publication
import hu.peltafen.onkormanyzatom.data.model.ResultInfo
import hu.peltafen.onkormanyzatom.data.service.Executor
import hu.peltafen.onkormanyzatom.data.service.Stat
import hu.peltafen.onkormanyzatom.util.onDefault
import hu.peltafen.onkormanyzatom.util.onUI
import hu.peltafen.onkormanyzatom.util.writeToDisk
import retrofit2.HttpException
import java.io.File
import java.io.IOException

class PdfViewModel(private val parentFile: File) : ViewModel() {

    fun requirePdf(url: String, listener: (ResultInfo<File?>) -> Unit) {
        // For a URL ending in "docs/rules.pdf" this yields "rules.pdf", the name looked up in
        // parentFile when the download fails.
        val fileName = url.substringAfterLast("/")
        onDefault {
            val result = runCatching { Executor.apiService.downloadFile(url).execute() }
            result.exceptionOrNull()?.let { e ->
                val file = File(parentFile, fileName)
                if (file.exists()) {
                    onUI {
                        listener.invoke(ResultInfo(file, false, e))
                    }
                } else {
                    onUI {
                        listener.invoke(ResultInfo(null, false, e))
                    }
                }
                return@onDefault
            }

            result.getOrNull()?.let { response ->
                if (!response.isSuccessful) {
                    val file = File(parentFile, fileName)
                    if (file.exists()) {
                        onUI {
                            listener.invoke(ResultInfo(file, false, HttpException(response)))
                        }
                    } else {
                        onUI {
                            listener.invoke(ResultInfo(null, false, HttpException(response)))
                        }
                    }
                    return@onDefault
                }

                // Successful downloads always land in this same temp.pdf name, and an existing one
                // is removed before the body is written.
                val file = File(parentFile, "temp.pdf")
                if (file.exists()) {
                    file.delete()
                }

                // A false result from writeToDisk reports no file; any other result reports the
                // temp file.
                when (
                    val writtenToDisk =
                        response.body()!!.writeToDisk(file)
                ) {
                    false -> onUI {
                        listener.invoke(ResultInfo(null, true))
                    }
                    else -> {
                        onUI {
                            listener.invoke(ResultInfo(file, true))
                        }
                        // The file remains until the JVM exits, so the listener can still read it
                        // after being invoked.
                        file.deleteOnExit()
                    }
                }
            }
        }
    }

    fun requirePdf(docDir: File, publication: Publication, listener: (Result<File>) -> Unit) {
        val url = publication.pdf!!
        val fileName = url.substringAfterLast("/")
        // The freshness window below works out to 1000 × 3600 × 24 × 3 = 259,200,000 ms.
        val file = File(docDir, fileName)
        // A local copy younger than three days is used without downloading again
        if (file.exists() && file.lastModified() > System.currentTimeMillis() - 1000L * 3600L * 24L * 3L) {
            // A fresh cache hit calls the listener directly on the calling thread, without onUI
            // and without sending a stat.
            listener.invoke(Result.success(file))
            return
        }

        onDefault {
            val result = runCatching {
                // The stat call sits inside runCatching, so if it throws, the download is skipped
                // and the error takes the failure path.
                Stat.sendStat(Stat.Type.PUBLICATION_DOWNLOAD, publication.id)
                Executor.apiService.downloadFile(url).execute()
            }
            // An existing cached copy is reported as success, whatever its age, and the exception
            // is dropped.
            result.exceptionOrNull()?.let { e ->
                if (file.exists()) {
                    onUI {
                        listener.invoke(Result.success(file))
                    }
                } else {
                    onUI {
                        listener.invoke(Result.failure(e))
                    }
                }
                return@onDefault
            }

            result.getOrNull()?.let { response ->
                if (!response.isSuccessful) {
                    if (file.exists()) {
                        onUI {
                            listener.invoke(Result.success(file))
                        }
                    } else {
                        onUI {
                            listener.invoke(Result.failure(HttpException(response)))
                        }
                    }
                    return@onDefault
                }

                // The body is written beside the cached copy first, so a failed write keeps the old copy.
                val partFile = File(docDir, "$fileName.part")
                if (!response.body()!!.writeToDisk(partFile)) {
                    // The partial file is removed, so a later call never sees a half-written copy.
                    partFile.delete()
                    onUI {
                        if (file.exists()) listener.invoke(Result.success(file))
                        else listener.invoke(Result.failure(IOException("Could not write $fileName")))
                    }
                    return@onDefault
                }

                if (file.exists()) {
                    file.delete()
                }
                partFile.renameTo(file)
                // Stamping the current time restarts the three-day window for the new copy.
                file.setLastModified(System.currentTimeMillis())
                onUI {
                    listener.invoke(Result.success(file))
                }
            }
        }
    }
}
