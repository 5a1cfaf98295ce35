/*
 * Reverse-geocodes the marked coordinates, builds a ProblemParams2 from the address, the selected
 * category and the description, and uploads it with an image file as a multipart request. The JSON
 * part comes from toRpc("sendProblem2", ...) stamped with the timestamp from migz(params), and
 * migz's hash is sent beside it. Each outcome reaches the listener through onUI: null on success,
 * otherwise a Throwable.
 */
package hu.peltafen.onkormanyzatom.view.add_problem

import android.location.Geocoder
import com.google.gson.Gson
import hu.peltafen.onkormanyzatom.data.service.Executor
import hu.peltafen.onkormanyzatom.data.service.ProblemParams2
import hu.peltafen.onkormanyzatom.data.service.migz
import hu.peltafen.onkormanyzatom.data.service.toRpc
import hu.peltafen.onkormanyzatom.util.invoke
import hu.peltafen.onkormanyzatom.util.onUI
import java.io.File
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.HttpException

suspend fun AddProblemViewModel.reportProblemNew(
    scope: CoroutineScope,
    geocoder: Geocoder,
    listener: (Throwable?) -> Unit,
    image: File
) {
    // runCatching catches both a null markedCoordinates and geocoder failures, so they reach the
    // listener instead of being thrown.
    val geocodeResult = runCatching {
        val cor = markedCoordinates.value!!
        geocoder.getFromLocation(cor.latitude, cor.longitude, 1)
    }
    // Only one address is requested, and only the first is used. A failed or empty lookup gives
    // null here.
    val g = geocodeResult.getOrNull()?.firstOrNull()

    when(g) {
        // A geocoder exception is passed on as it is. An empty result gets a new IOException
        // naming the coordinates.
        null -> (geocodeResult.exceptionOrNull() ?: IOException("Error geocoding ${markedCoordinates.value!!}"))
            .let { onUI(scope) { listener(it) } }
        else -> {
            // Missing address parts become empty strings. A null category or description throws
            // here, outside any runCatching, so the listener is not called.
            val params = ProblemParams2(
                markedCoordinates.value!!.latitude,
                markedCoordinates.value!!.longitude,
                g.getAddressLine(0) ?: "",
                g.locality ?: "",
                g.thoroughfare ?: "",
                g.subThoroughfare ?: "",
                selectedCategory_2.value!!.id,
                selectedCategory_2.value!!.name,
                description.invoke()!!
            )
            val prm = migz(params)!!
            val data = Gson().toJson(params.toRpc("sendProblem2", prm.timeStamp))
            val dataPart = MultipartBody.Part.createFormData("data", data)
            val imagePart = MultipartBody.Part
                .createFormData("image", image.name, image.asRequestBody("application/octet-stream".toMediaType()))
            runCatching {
                // execute() runs the call synchronously on the current thread. Network errors are
                // caught by the surrounding runCatching.
                Executor.apiService.reportProblem(prm.migzHash, dataPart, imagePart).execute()
            }.onFailure {
                onUI(scope) { listener(it) }
            }.onSuccess { fileUploadResult ->
                if (fileUploadResult.isSuccessful) {
                    val b = fileUploadResult.body()
                    // An HTTP success still counts as a failure unless the body's result is true.
                    // A null body or a false result gives an HttpException.
                    when (b?.result) {
                        true -> onUI(scope) { listener(null) }
                        else -> onUI(scope) { listener(HttpException(fileUploadResult)) }
                    }
                } else {
                    onUI(scope) { listener(HttpException(fileUploadResult)) }
                }
            }
        }
    }
}
