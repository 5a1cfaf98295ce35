/*
 * Holds the state of a problem report (the category list, the marked map point, the chosen
 * category and the description text) and sends it to a problem service. Both report methods turn
 * the image file into a Base64 JPEG and reverse-geocode the marked point into an address, using a
 * coordinate string when that fails. They then send their own parameter set and pass a
 * Result<Boolean> to the listener. The setters use postValue, so a new value shows up on the main
 * thread later, while the report methods read .value at the moment they run. addPhoneNumber chains
 * migz and updateProfile, and its callbacks run on Dispatchers.Main.
 */
package hu.peltafen.onkormanyzatom.view.add_problem

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.location.Geocoder
import android.util.Base64
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.android.gms.maps.model.LatLng
import hu.peltafen.onkormanyzatom.BuildConfig
import hu.peltafen.onkormanyzatom.data.database.UserDBHelper
import hu.peltafen.onkormanyzatom.data.model.ProblemCategory
import hu.peltafen.onkormanyzatom.data.service.ProblemNewParams
import hu.peltafen.onkormanyzatom.data.service.ProblemReportParams
import hu.peltafen.onkormanyzatom.data.service.RpcException
import hu.peltafen.onkormanyzatom.data.service.Service
import hu.peltafen.onkormanyzatom.data.service.UpdateProfileParams
import hu.peltafen.onkormanyzatom.data.service.migz
import hu.peltafen.onkormanyzatom.data.service.updateProfile
import hu.peltafen.onkormanyzatom.util.EncodingException
import hu.peltafen.onkormanyzatom.util.NoValueException
import hu.peltafen.onkormanyzatom.util.UnexpectedException
import hu.peltafen.onkormanyzatom.util.onDefault
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import kotlin.math.max

class AddProblemViewModel(
    categories: List<ProblemCategory>,
    startCoords: LatLng
) : ViewModel() {
    /**
     * Exposed only as LiveData, so callers cannot replace the list.
     */
    val categories: LiveData<List<ProblemCategory>> = MutableLiveData(categories)
    /**
     * Starts at startCoords and stays non-null unless a caller posts null, because it is public
     * and mutable.
     */
    val markedCoordinates = MutableLiveData(startCoords)
    /**
     * Stays empty until setSelectedCategory is called, so the report methods then see null and
     * send an empty category name.
     */
    private val selectedCategoryData by lazy { MutableLiveData<ProblemCategory>() }
    val description = ObservableField<String>()

    /**
     * postValue can be called from any thread; the value changes only when the main thread runs
     * the posted task.
     */
    fun setCurrentCoordinates(latLng: LatLng) {
        markedCoordinates.postValue(latLng)
    }

    fun setSelectedCategory(category: ProblemCategory) {
        selectedCategoryData.postValue(category)
    }

    val selectedCategory: LiveData<ProblemCategory> get() = selectedCategoryData

    // Encodes the image as Base64 JPEG; on failure retries with lower quality down to 30.
    private fun decodeImage(image: File, quality: Int): String? = runCatching {
        // Any exception, including the null pointer from an undecodable file, goes to the retry
        // branch: the quality drops 70, 50, 30 with each call re-reading the file, and after the
        // attempt at 30 fails the result is null.
        val imageBitmap = FileInputStream(image).use { fis ->
            BitmapFactory.decodeStream(fis)
        }
        ByteArrayOutputStream().use { baos ->
            if (!imageBitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos)) {
                // Frees the bitmap's pixel memory before throwing, so a failed attempt does not
                // keep it while the retry decodes a new one.
                imageBitmap.recycle()
                throw EncodingException()
            }
            imageBitmap.recycle()
            // Base64.DEFAULT wraps the output with line breaks, and the server receives those
            // breaks unchanged.
            Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT)
        }
    }.fold(
        onSuccess = { data -> data },
        onFailure = { if (quality != 30) decodeImage(image, max(quality - 20, 30)) else null }
    )

    /**
     * Runs inside onDefault and calls the listener directly from that block, not on
     * Dispatchers.Main as addPhoneNumber does.
     */
    fun reportProblem(image: File, geocoder: Geocoder, listener: (Result<Boolean>) -> Unit) {
        onDefault {
            // Read for the phone number, which is the first report parameter.
            val userData = UserDBHelper.getUserData()
            // Can be null when every quality step failed, and it is sent as null.
            val imageBase64 = decodeImage(image, 70)
            val selectedCat = selectedCategoryData.value
            val markedCoords = markedCoordinates.value
            // LatLng(47.5, 19.04) gives "(47.5, 19.04)"; a null value gives "(null, null)".
            val coordinatesString = markedCoordinates.value.run {
                "(${this?.latitude}, ${this?.longitude})"
            }
            // Geocoding blocks, so it runs on IO. An exception (including the one from
            // markedCoords!! when the point is null), an empty list or a missing street all fall
            // back to coordinatesString.
            val address = withContext(Dispatchers.IO) {
                kotlin.runCatching { geocoder.getFromLocation(markedCoords!!.latitude, markedCoords.longitude, 1) }.getOrNull()?.let { addresses ->
                    addresses.firstOrNull()?.run {
                        // Thoroughfare "Fő utca", subThoroughfare "12", locality "Szeged" and
                        // country "Magyarország" give "Fő utca 12, Szeged, Magyarország"; the
                        // country is appended only when countryName is present.
                        val streetName = thoroughfare ?: subThoroughfare
                        var addressString: String? = null
                        if (streetName != null) {
                            addressString = streetName

                            if (subThoroughfare != null) {
                                addressString += " $subThoroughfare"
                            }

                            if (locality != null) {
                                addressString += ", $locality"
                            }

                            if (countryName != null) {
                                addressString += ", $countryName"
                            }
                        }
                        // Stays null when no street was found, which sends the result to the
                        // coordinate fallback.
                        addressString
                    } ?: coordinatesString
                } ?: coordinatesString
            }

            // Catches failures in building the service or sending the request, so they reach the
            // listener and are not thrown.
            val reportResult = kotlin.runCatching {
                // The host comes from BuildConfig; the scheme and trailing slash are added here.
                Service("https://${BuildConfig.BACKEND_BASE_URL}/")
                    .createProblemService()
                    .report(ProblemReportParams(
                        userData.phoneNumber,
                        imageBase64,
                        description.get() ?: "",
                        selectedCat?.name ?: "",
                        address,
                        "$coordinatesString(${selectedCat?.name}): ${description.get()}"
                    ))
            }

            when {
                // A 2xx reply passes data.success on, which may be false. A missing body, data or
                // success becomes NoValueException, and a non-2xx reply becomes HttpException.
                reportResult.isSuccess -> reportResult.getOrThrow().let { response ->
                    if (response.isSuccessful) {
                        kotlin.runCatching {
                            response.body()?.data?.success ?: throw NoValueException()
                        }.fold(
                            onSuccess = { success ->
                                listener(Result.success(success))
                            },
                            onFailure = { error ->
                                listener(Result.failure(error))
                            }
                        )
                    } else {
                        listener(Result.failure(HttpException(response)))
                    }
                }
                else -> listener(Result.failure(reportResult.exceptionOrNull() ?: UnexpectedException()))
            }
        }
    }

    /**
     * Same image and address steps as reportProblem, but it needs no stored user data. It sends
     * latitude and longitude as separate fields together with a fixed title, and it runs the
     * request on IO.
     */
    fun reportProblemNew(image: File, geocoder: Geocoder, listener: (Result<Boolean>) -> Unit) {
        onDefault {
            val imageBase64 = decodeImage(image, 70)
            val selectedCat = selectedCategoryData.value
            val markedCoords = markedCoordinates.value
            val coordinatesString = markedCoordinates.value.run {
                "(${this?.latitude}, ${this?.longitude})"
            }
            val address = withContext(Dispatchers.IO) {
                kotlin.runCatching { geocoder.getFromLocation(markedCoords!!.latitude, markedCoords.longitude, 1) }.getOrNull()?.let { addresses ->
                    addresses.firstOrNull()?.run {
                        val streetName = thoroughfare ?: subThoroughfare
                        var addressString: String? = null
                        if (streetName != null) {
                            addressString = streetName

                            if (subThoroughfare != null) {
                                addressString += " $subThoroughfare"
                            }

                            if (locality != null) {
                                addressString += ", $locality"
                            }

                            if (countryName != null) {
                                addressString += ", $countryName"
                            }
                        }
                        addressString
                    } ?: coordinatesString
                } ?: coordinatesString
            }
            // Every exception here, including markedCoords!! on a null point, reaches the listener
            // through onFailure.
            kotlin.runCatching {
                withContext(Dispatchers.IO) {
                    // Uses a fixed host, not the BuildConfig one.
                    Service("https://reports.example/")
                        .createProblemService()
                        .reportNew(ProblemNewParams(
                            address,
                            "Bejelentés küldése",
                            imageBase64,
                            selectedCat?.name ?: "",
                            "$coordinatesString(${selectedCat?.name}): ${description.get()}",
                            markedCoords!!.latitude,
                            markedCoords.longitude,
                            "",
                            ""
                        ))
                }
            }.fold(
                onSuccess = { response ->
                    if (response.isSuccessful) {
                        // A 2xx reply is resolved as in reportProblem: data.success, or
                        // NoValueException when any part is missing.
                        kotlin.runCatching {
                            response.body()?.data?.success ?: throw NoValueException()
                        }.fold(
                            onSuccess = { success ->
                                listener(Result.success(success))
                            },
                            onFailure = { error ->
                                listener(Result.failure(error))
                            }
                        )
                    } else {
                        listener(Result.failure(HttpException(response)))
                    }
                },
                onFailure = { error ->
                    listener(Result.failure(error))
                }
            )
        }
    }

    /**
     * User data and migz run at once on the calling thread; only updateProfile runs inside
     * onDefault. The name and birth date are kept, the third field is always the literal
     * "UNDEFINED", and the given phone number is the last field.
     */
    fun addPhoneNumber(phoneNumber: String, listener: ((Result<Boolean>) -> Unit)? = null) {
        val userData = UserDBHelper.getUserData()
        val params = UpdateProfileParams(
            userData.name,
            userData.birthDate,
            "UNDEFINED",
            phoneNumber
        )
        // When migz returns null nothing is sent and the listener is never called.
        migz(params)?.let { migzResponse ->
            onDefault {
                kotlin.runCatching {
                    updateProfile(migzResponse, params)
                }.fold(
                    onSuccess = { updateResponse ->
                        if (updateResponse.isSuccessful) {
                            // The updated user profile from the response, or null when the body or
                            // its result is missing.
                            val user = updateResponse.body()?.result
                            if (user != null) {
                                listener?.apply {
                                    withContext(Dispatchers.Main) {
                                        // Success is true only when the server's stored phone
                                        // number equals the one requested; a different value gives
                                        // false, not a failure.
                                        listener(Result.success(user.phoneNumber == phoneNumber))
                                    }
                                }
                            } else {
                                listener?.apply {
                                    withContext(Dispatchers.Main) {
                                        // A 2xx response without a result is reported as an
                                        // RpcException built from the response body, or as a
                                        // NoValueException when there is no body.
                                        listener(Result.failure(updateResponse.body()?.let { RpcException(it) } ?: NoValueException()))
                                    }
                                }
                            }
                        } else {
                            // Every listener call uses listener?.apply, so a null listener skips
                            // the callback and does not stop the request.
                            listener?.apply {
                                withContext(Dispatchers.Main) { listener(Result.failure(HttpException(updateResponse))) }
                            }
                        }
                    },
                    onFailure = {
                        listener?.apply { withContext(Dispatchers.Main) { listener(Result.failure(it)) } }
                    }
                )
            }
        }
    }
}
