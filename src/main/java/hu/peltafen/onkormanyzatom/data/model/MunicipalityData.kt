/*
 * Carries a municipality's settings as parsed from JSON with Gson: the map centre and zoom level,
 * media channels, utility organizations, user types, modules and city card categories.
 */
package hu.peltafen.onkormanyzatom.data.model

import com.google.gson.annotations.SerializedName

data class MunicipalityData(
    val id: Int,
    val name: String,
    @SerializedName("infolink") val infoLink: String,
    val address: String,
    @SerializedName("problem_map_center_lat") val mapCenterLat: Double,
    @SerializedName("problem_map_center_lng") val mapCenterLng: Double,
    val zoomLevel: Float,
    val hash: String,
    @SerializedName("openstreetmapId") val openStreetMapId: String?,
    val imagesZip: String,
    val youtubeChannelId: String?,
    val youtubePlaylistId: String?,
    @SerializedName("selfGovernmentTvUrl") val tvUrl: String?,
    @SerializedName(value = "userTypes", alternate = ["user_types"]) val userTypes: List<UserType>?,
    val publicUtilityOrganizations: List<UtilityOrganization>?,
    val streetsDb: String?,
    val streetsDbVersion: String?,
    val modules: Modules,
    @SerializedName("citycardTypes") val cityCardCategories: List<CityCardCategory>?,
)
