/*
 * Builds a problem report from an image file, the view model's marked coordinates, selected
 * category and description, and a reverse-geocoded address, then sends it with a blocking Retrofit
 * call and reports the outcome to the listener as a Result. Image encoding runs on the IO
 * dispatcher while geocoding runs as a second async task in the caller's scope. Both are awaited
 * before ProblemParams is built. A missing image, a geocoding error, a thrown call, a non-2xx
 * status or a non-true RPC result each produce a failure.
 */
package hu.peltafen.onkormanyzatom.view.add_problem

import android.location.Address
import android.location.Geocoder
import android.util.Base64
import hu.peltafen.onkormanyzatom.data.service.Executor
import hu.peltafen.onkormanyzatom.data.service.ProblemParams
import hu.peltafen.onkormanyzatom.data.service.RpcException
import hu.peltafen.onkormanyzatom.data.service.migz
import hu.peltafen.onkormanyzatom.data.service.toRpc
import hu.peltafen.onkormanyzatom.util.EncodingException
import hu.peltafen.onkormanyzatom.util.invoke
import hu.peltafen.onkormanyzatom.util.onUI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import retrofit2.HttpException
import java.io.File

// Encodes the image and looks up the marked location in parallel, then sends the report.
internal suspend fun CoroutineScope.reportProblemCoroutine(
    viewModel: AddProblemViewModel,
    image: File,
    geocoder: Geocoder,
    listener: (Result<Any?>) -> Unit) {
    // Yields null when the file does not exist. NO_WRAP keeps the Base64 text on one line with no
    // newline characters.
    val deferredImage: Deferred<String?> = async(Dispatchers.IO) {
        image.takeIf { it.exists() }?.let {
            Base64.encodeToString(it.readBytes(), Base64.NO_WRAP)
        }
    }
    // markedCoordinates must already be set. runCatching turns both a geocoder exception and the
    // `!!` null error into a failure Result. At most one address is requested.
    val deferredLocation: Deferred<Result<List<Address>?>> = async { runCatching { viewModel.markedCoordinates.value!!.let { geocoder.getFromLocation(it.latitude, it.longitude, 1) } } }
    val encodedImage = deferredImage.await()
    // The image is checked first, so a missing file reports EncodingException without waiting on
    // the location result.
    if (null == encodedImage) {
        listener(Result.failure(EncodingException()))
    } else {
        deferredLocation.await()
            .onSuccess { locationList ->
                locationList?.firstOrNull().let { location ->
                    val params = ProblemParams(
                        viewModel.markedCoordinates.value!!.latitude,
                        viewModel.markedCoordinates.value!!.longitude,
                        location?.getAddressLine(0) ?: "",
                        location?.locality ?: "",
                        location?.thoroughfare ?: "",
                        location?.subThoroughfare ?: "",
                        viewModel.selectedCategory.value!!.id,
                        viewModel.selectedCategory.value!!.name,
                        invoke(viewModel.description)!!,
                        encodedImage)
                    // migz supplies the hash header and timestamp. When it returns null, no
                    // request is sent and the listener is not called.
                    migz(params)?.let { migzData ->
                        runCatching {
                            val request = params.toRpc("sendProblem", migzData.timeStamp)
                            // execute() is synchronous, and any exception it throws lands in
                            // onFailure below.
                            Executor.apiService.reportProblem(migzData.migzHash, request).execute()
                        }
                            .onFailure {
                                onUI { listener(Result.failure(it)) }
                            }
                            .onSuccess {
                                // A non-2xx status fails with HttpException even if a body is
                                // present.
                                if (!it.isSuccessful) {
                                    onUI { listener(Result.failure(HttpException(it))) }
                                } else {
                                    // Success requires the body's result to be exactly true. A
                                    // null body or a false result goes to the else branch.
                                    if (it.body()?.result == true) {
                                        onUI { listener(Result.success(true)) }
                                    } else {
                                        // Prefers the server's error wrapped in RpcException, and
                                        // falls back to HttpException when the body is null.
                                        onUI { listener(Result.failure(it.body()?.let { body -> RpcException(body.error) } ?: HttpException(it))) }
                                    }
                                }
                            }
                    }
                }
            }
            .onFailure { listener(Result.failure(it)) }
    }
}
