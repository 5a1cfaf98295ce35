/*
 * Fetches the municipality's data during the splash screen and reports one Result to the caller's
 * listener through onUI. getMunicipalityData sends the request inside onDefault, then starts the
 * boundary polygon, image zip and streets database downloads as Deferred values using the three
 * helpers below. Each helper gives null instead of throwing, so a failed asset download still ends
 * in success. The municipality record is stored first, and the awaited asset results then go
 * together to MunicipalityDBHelper.updateMunicipalityAssets.
 */
package hu.peltafen.onkormanyzatom.view.splash

import androidx.lifecycle.ViewModel
import com.google.android.gms.maps.model.LatLng
import hu.peltafen.onkormanyzatom.data.database.MunicipalityDBHelper
import hu.peltafen.onkormanyzatom.data.database.StreetsDBHelper
import hu.peltafen.onkormanyzatom.data.model.MunicipalityData
import hu.peltafen.onkormanyzatom.data.service.EmptyRpc
import hu.peltafen.onkormanyzatom.data.service.Executor
import hu.peltafen.onkormanyzatom.data.service.RpcException
import hu.peltafen.onkormanyzatom.data.service.emptyMigz
import hu.peltafen.onkormanyzatom.util.async
import hu.peltafen.onkormanyzatom.util.flatUnpackZip
import hu.peltafen.onkormanyzatom.util.geoJsonToLatLngs
import hu.peltafen.onkormanyzatom.util.onDefault
import hu.peltafen.onkormanyzatom.util.onIO
import hu.peltafen.onkormanyzatom.util.onUI
import hu.peltafen.onkormanyzatom.util.writeToDisk
import kotlinx.coroutines.Deferred
import retrofit2.HttpException
import java.io.File

class SplashViewModel : ViewModel() {

    fun getMunicipalityData(
        imagesDir: File,
        streetsDir: File,
        listener: (Result<Any?>) -> Unit
    ) {
        // With no emptyMigz value, nothing is requested and the listener is never called.
        val current = emptyMigz ?: return
        onDefault {
            runCatching {
                Executor.apiService.getSelfGovernmentData(
                    current.migzHash,
                    EmptyRpc("getSelfGovernmentData", current.timeStamp)
                ).execute()
            }.onFailure {
                // Already stored data lets the app continue without a fresh download
                if (MunicipalityDBHelper.hasMunicipalityData) {
                    onUI { listener(Result.success(null)) }
                } else {
                    onUI { listener(Result.failure(it)) }
                }
            }.onSuccess {
                // An HTTP-level failure, such as a non-2xx status, is reported before the RPC
                // success flag inside the body is checked.
                if (!it.isSuccessful) {
                    onUI { listener(Result.failure(HttpException(it))) }
                    return@onDefault
                }
                val body = it.body()!!
                if (!body.isSuccessful) {
                    onUI { listener(Result.failure(RpcException(body))) }
                    return@onDefault
                }
                val municipalityData = body.result!! as MunicipalityData

                // The polygon, image and streets jobs are all created before any await, so they
                // can overlap; each is null when its download is not needed.
                val polys = municipalityData.openStreetMapId?.let { getPolys(it) }

                val images =
                    if (MunicipalityDBHelper.needImageDownload(municipalityData.hash)) {
                        downloadImages(
                            municipalityData.hash,
                            municipalityData.imagesZip,
                            imagesDir
                        )
                    } else {
                        null
                    }
                val streets =
                    if (MunicipalityDBHelper.needStreetsDownload(municipalityData.streetsDbVersion)) {
                        downloadStreetsDb(
                            municipalityData.streetsDb!!,
                            streetsDir,
                            municipalityData.streetsDbVersion!!
                        )
                    } else {
                        null
                    }

                // The record is saved before any asset result arrives, so it is stored even if
                // every download yields null.
                MunicipalityDBHelper.setMunicipalityData(municipalityData)
                // Null here means the download was either skipped or failed, and both cases reach
                // updateMunicipalityAssets the same way.
                val newBounds = polys?.await()
                val newImages = images?.await()
                val newStreets = streets?.await()

                onIO {
                    MunicipalityDBHelper.updateMunicipalityAssets(
                        newBounds,
                        newImages,
                        newStreets
                    )
                }
                onUI { listener(Result.success(null)) }
            }
        }
    }

    /**
     * Resolves to the given hash only when a body arrived and was unpacked into parent; a thrown
     * request or a missing body gives null.
     */
    fun downloadImages(hash: String, url: String, parent: File): Deferred<String?> = async {
        runCatching { Executor.apiService.downloadFile(url).execute() }
            .getOrNull()?.body()?.also {
                it.flatUnpackZip(parent)
            }?.let { hash }
    }

    fun getPolys(id: String): Deferred<List<LatLng>?> = async {
        // Null on a failed request or missing body; otherwise the GeoJSON text becomes a list of
        // LatLng points.
        runCatching { Executor.osmService.getPolygons(id).execute() }
            .getOrNull()?.body()?.string()?.let { geoJsonToLatLngs(it) }
    }

    fun downloadStreetsDb(url: String, parent: File, version: String): Deferred<String?> = async {
        if (!parent.exists()) {
            parent.mkdirs()
        }

        val streetsFile = StreetsDBHelper.getDBFile(parent)

        // The old file is removed before the request, so a failed download leaves no streets
        // database file behind.
        if (streetsFile.exists()) {
            streetsFile.delete()
        }

        runCatching {
            Executor.apiService.downloadFile(url).execute()
        }.getOrNull()?.body()?.let {
            // The version is returned only when writeToDisk returns true; otherwise the result is
            // null.
            if (it.writeToDisk(streetsFile)) version else null
        }
    }
}
