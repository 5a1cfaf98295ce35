package hu.peltafen.onkormanyzatom.data.service

import hu.peltafen.onkormanyzatom.data.model.Unsplash
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Unsplash service.
 */
interface UnsplashService {

    /**
     * Retrieves a list of photos from the Unsplash API.
     */
    @GET("/photos")
    @Headers("Accept-Version: v1", "Authorization: Client-ID YOUR_UNSPLASH_ACCESS_KEY")
    fun getPhotos(
        @Query("page") page: Int = 1,
        @Query("per_page") perPage: Int = 10,
        @Query("order_by") orderBy: String = "latest"
    ): Call<List<Unsplash.Image>>

    /**
     * Retrieves a list of photos of the provided user.
     */
    @GET("/users/{userName}/photos")
    @Headers("Accept-Version: v1", "Authorization: Client-ID YOUR_UNSPLASH_ACCESS_KEY")
    fun getUsersPhotos(
        @Path("userName", encoded = true) userName: String,
        @Query("page") page: Int = 1,
        @Query("per_page") perPage: Int = 20,
        @Query("order_by") orderBy: String = "latest"
    ): Call<List<Unsplash.Image>>
}
