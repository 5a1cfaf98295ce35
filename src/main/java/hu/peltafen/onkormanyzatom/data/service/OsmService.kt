/*
 * Retrofit interface that sends GET /get_geojson.py?id=cityId with three fixed headers and returns
 * the unparsed ResponseBody for the caller.
 */
package hu.peltafen.onkormanyzatom.data.service

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface OsmService {
    @GET("/get_geojson.py")
    @Headers(
            "Accept: application/json",
            "Content-Type: application/json",
            "APPLATFORM: 2"
    )
    fun getPolygons(@Query("id") cityId: String): Call<ResponseBody>

}
