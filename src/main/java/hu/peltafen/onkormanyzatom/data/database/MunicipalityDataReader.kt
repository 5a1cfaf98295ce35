/*
 * Turns the cursor's current row into a MunicipalityData by reading its scalar columns by name. It
 * joins them with four related collections given at construction. The class is itself a function
 * from Cursor to MunicipalityData, so it can be passed wherever a row mapper is expected. The
 * caller must place the cursor on a valid row before calling it, because the reader never moves
 * the cursor.
 */
package hu.peltafen.onkormanyzatom.data.database

import android.database.Cursor
import hu.peltafen.onkormanyzatom.data.model.CityCardCategory
import hu.peltafen.onkormanyzatom.data.model.Modules
import hu.peltafen.onkormanyzatom.data.model.MunicipalityData
import hu.peltafen.onkormanyzatom.data.model.UserType
import hu.peltafen.onkormanyzatom.data.model.UtilityOrganization

/**
 * Builds a [MunicipalityData] from the current cursor row, combined with the already loaded related lists.
 */
internal class MunicipalityDataReader(
    private val userTypes: List<UserType>,
    private val organizations: List<UtilityOrganization>,
    private val modules: Modules,
    private val cardCategories: List<CityCardCategory>
) : (Cursor) -> MunicipalityData {

    /**
     * Each column index is looked up by name on every call, and getColumnIndex gives -1 when a
     * name is absent, so every listed column must be in the query's projection. The user types,
     * organizations, modules and card categories are never read from the row. The same instances
     * go into every object this reader builds, so they must already belong to the municipality in
     * the row.
     */
    override fun invoke(cursor: Cursor): MunicipalityData =
        MunicipalityData(
            id = cursor.getInt(cursor.getColumnIndex("id")),
            name = cursor.getString(cursor.getColumnIndex("name")),
            infoLink = cursor.getString(cursor.getColumnIndex("info_link")),
            address = cursor.getString(cursor.getColumnIndex("address")),
            mapCenterLat = cursor.getDouble(cursor.getColumnIndex("map_center_lat")),
            mapCenterLng = cursor.getDouble(cursor.getColumnIndex("map_center_lng")),
            zoomLevel = cursor.getFloat(cursor.getColumnIndex("zoom_level")),
            hash = cursor.getString(cursor.getColumnIndex("hash")),
            openStreetMapId = cursor.getString(cursor.getColumnIndex("open_street_map_id")),
            imagesZip = cursor.getString(cursor.getColumnIndex("images_zip")),
            youtubeChannelId = cursor.getString(cursor.getColumnIndex("youtube_channel_id")),
            youtubePlaylistId = cursor.getString(cursor.getColumnIndex("youtube_playlist_id")),
            tvUrl = cursor.getString(cursor.getColumnIndex("tv_url")),
            userTypes = userTypes,
            publicUtilityOrganizations = organizations,
            streetsDb = cursor.getString(cursor.getColumnIndex("streets_db")),
            streetsDbVersion = cursor.getString(cursor.getColumnIndex("streets_db_version")),
            modules = modules,
            cityCardCategories = cardCategories
        )
}
