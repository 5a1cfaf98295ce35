/*
 * Keeps one municipality's settings in a local SQLite database and reads them back, along with its
 * user types, utility organizations, city card categories, map bounds and module flags. Server
 * data arrives through setMunicipalityData, which replaces the main row and syncs the three lists.
 * Image hash, streets version and city bounds are then filled in by updateMunicipalityAssets or
 * the single-column setters. The needImageDownload and needStreetsDownload checks compare incoming
 * values with those stored ones. Every read pulls from the first row of municipality_data, and
 * every update has no where clause, so each one rewrites all rows of that table.
 */
package hu.peltafen.onkormanyzatom.data.database

import android.content.ContentValues
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase

import androidx.core.database.sqlite.transaction

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

import hu.peltafen.onkormanyzatom.data.model.CityCardCategory
import hu.peltafen.onkormanyzatom.data.model.MapSettings
import hu.peltafen.onkormanyzatom.data.model.Modules
import hu.peltafen.onkormanyzatom.data.model.MunicipalityData
import hu.peltafen.onkormanyzatom.data.model.UserType
import hu.peltafen.onkormanyzatom.data.model.UtilityOrganization
import hu.peltafen.onkormanyzatom.util.forFirstRow
import hu.peltafen.onkormanyzatom.util.insert
import hu.peltafen.onkormanyzatom.util.query
import hu.peltafen.onkormanyzatom.util.useAsList
import hu.peltafen.onkormanyzatom.util.useForEach
import hu.peltafen.onkormanyzatom.util.update

object MunicipalityDBHelper
{
    // Every method asks Database.instance again rather than keeping its own handle, so this object
    // holds no database state of its own.
    private fun getDb() = Database.instance

    // Selects only the id with limit "1", so the cursor holds at most one row. count > 0 means the
    // main row exists, and use closes the cursor either way.
    val hasMunicipalityData get() = getDb().readableDatabase.query(
        "municipality_data", arrayOf("id"), limit = "1"
    ).use {
        it.count > 0
    }

    // True when nothing is stored yet, or when the given hash differs from the stored one; for
    // example, a stored "A" against an incoming "B" returns true. Because of the short-circuit,
    // getHash is only called once a row exists.
    fun needImageDownload (hash: String) = !hasMunicipalityData || hash != getHash()

    // A null or empty version always gives false, even with no data stored. Otherwise it is true
    // when no row exists or the stored version differs; for example, "3" against a stored "" gives
    // true.
    fun needStreetsDownload (version: String?) =
        version.isNullOrEmpty().not()
            && (hasMunicipalityData.not() || version != getStreetsDbVersion())

    // The lists and modules are read before the main row. modules and the final !! both throw
    // when municipality_data is empty, so callers check hasMunicipalityData first.
    fun getMunicipalityData (): MunicipalityData
    {
        // Each list comes from its own table and query, so these reads do not depend on the main
        // row.
        val userTypes = getUserTypes()
        val utilityOrganizations = getUtilityOrganizations()
        val cityCardCategories = getCityCardCategories()
        val modules: Modules = this.modules

        return getDb().readableDatabase.query("municipality_data", limit = "1")
            .forFirstRow { cursor ->
                MunicipalityData(
                    id = cursor.getInt(cursor.getColumnIndexOrThrow("id")),
                    name = cursor.getString(cursor.getColumnIndexOrThrow("name")),
                    infoLink = cursor.getString(cursor.getColumnIndexOrThrow("info_link")),
                    address = cursor.getString(cursor.getColumnIndexOrThrow("address")),
                    mapCenterLat = cursor.getDouble(cursor.getColumnIndexOrThrow("map_center_lat")),
                    mapCenterLng = cursor.getDouble(cursor.getColumnIndexOrThrow("map_center_lng")),
                    zoomLevel = cursor.getFloat(cursor.getColumnIndexOrThrow("zoom_level")),
                    hash = cursor.getString(cursor.getColumnIndexOrThrow("hash")),
                    openStreetMapId = cursor.getString(cursor.getColumnIndexOrThrow("open_street_map_id")),
                    imagesZip = cursor.getString(cursor.getColumnIndexOrThrow("images_zip")),
                    youtubeChannelId = cursor.getString(cursor.getColumnIndexOrThrow("youtube_channel_id")),
                    youtubePlaylistId = cursor.getString(cursor.getColumnIndexOrThrow("youtube_playlist_id")),
                    tvUrl = cursor.getString(cursor.getColumnIndexOrThrow("tv_url")),
                    streetsDb = cursor.getString(cursor.getColumnIndexOrThrow("streets_db")),
                    streetsDbVersion = cursor.getString(cursor.getColumnIndexOrThrow("streets_db_version")),
                    modules = modules,
                    userTypes = userTypes,
                    publicUtilityOrganizations = utilityOrganizations,
                    cityCardCategories = cityCardCategories
                )
            }!!
    }

    // The insert, the deletes and the list inserts all run in one transaction, so an exception
    // part way leaves the previous data in place.
    fun setMunicipalityData (data: MunicipalityData)
    {
        val db = getDb().writableDatabase

        db.transaction {
            // CONFLICT_REPLACE on the same id overwrites the whole row. This includes hash and
            // resets streets_db_version.
            insert(
                "municipality_data",
                SQLiteDatabase.CONFLICT_REPLACE,
                "id" to data.id,
                "name" to data.name,
                "info_link" to data.infoLink,
                "address" to data.address,
                "map_center_lat" to data.mapCenterLat,
                "map_center_lng" to data.mapCenterLng,
                "zoom_level" to data.zoomLevel,
                "hash" to data.hash,
                "open_street_map_id" to data.openStreetMapId,
                "images_zip" to data.imagesZip,
                "youtube_channel_id" to data.youtubeChannelId,
                "youtube_playlist_id" to data.youtubePlaylistId,
                "tv_url" to data.tvUrl,
                "streets_db" to data.streetsDb,
                "streets_db_version" to "",
                "module_articles" to data.modules.articles,
                "module_events" to data.modules.events,
                "module_pois" to data.modules.pois,
                "module_questionnaires" to data.modules.questionnaires,
                "module_problems" to data.modules.problems,
                "module_city_cards" to data.modules.cityCards,
                "module_publications" to data.modules.publications,
                "module_info_page" to data.modules.infoPage,
                "module_youtube_channel" to data.modules.youtubeChannel,
                "module_notifications" to data.modules.notifications,
                "module_ecard" to data.modules.ecard,
                "module_public_utility" to data.modules.publicUtility,
                "module_city_card" to data.modules.cityCard,
                "module_traffic_information" to data.modules.trafficInformation,
                "module_unsolved_problems_view" to data.modules.unsolvedProblemsView,
                "module_tv" to data.modules.municipalityTv
            )

            // One placeholder per id, so every id is bound as its own value
            data.cityCardCategories?.let {
                // Category rows whose id is missing from the new list are dropped, and the rest
                // are then upserted. A null list leaves the table untouched.
                delete("municipality_city_card_types", "id NOT IN (${it.joinToString { "?" }})",
                    it.map { cardCategory -> cardCategory.id.toString() }.toTypedArray()
                )

                it.forEach { cardCategory: CityCardCategory ->
                    insert(
                        "municipality_city_card_types",
                        SQLiteDatabase.CONFLICT_REPLACE,
                        "id" to cardCategory.id,
                        "name" to cardCategory.name,
                        "image" to cardCategory.image,
                        "image_pin" to cardCategory.imagePin
                    )
                }
            }

            data.userTypes?.let {
                // The same id list prunes both municipality_user_types and user_types. Only
                // municipality_user_types gets the new rows inserted here.
                delete("municipality_user_types", "id NOT IN (${it.joinToString { "?" }})",
                    it.map { userType -> userType.id.toString() }.toTypedArray()
                )
                delete("user_types", "id NOT IN (${it.joinToString { "?" }})",
                    it.map { userType -> userType.id.toString() }.toTypedArray()
                )

                it.forEach { userType: UserType ->
                    insert(
                        "municipality_user_types",
                        SQLiteDatabase.CONFLICT_REPLACE,
                        "id" to userType.id,
                        "name" to userType.name,
                        "is_default" to userType.default
                    )
                }
            }

            data.publicUtilityOrganizations?.let {
                delete("municipality_utility_organizations", "id NOT IN (${it.joinToString { "?" }})",
                    it.map { organization -> organization.id.toString() }.toTypedArray()
                )

                // Rows of public_utility_notifications are pruned by comparing their id with the
                // organization ids, the same key used for municipality_utility_organizations.
                delete("public_utility_notifications", "id NOT IN (${it.joinToString { "?" }})",
                    it.map { organization -> organization.id.toString() }.toTypedArray()
                )

                it.forEach { organization: UtilityOrganization ->
                    insert(
                        "municipality_utility_organizations",
                        SQLiteDatabase.CONFLICT_REPLACE,
                        "id" to organization.id,
                        "name" to organization.name
                    )
                }
            }
        }
    }

    // Returns whatever forFirstRow yields for the first row, so the result is nullable. It is ""
    // once setOpenStreetMapId has been called with null.
    fun getOpenStreetMapId (): String?
    {
        return getDb().readableDatabase.query("municipality_data", arrayOf("open_street_map_id"), limit = "1")
            .forFirstRow { it.getString(it.getColumnIndexOrThrow("open_street_map_id")) }
    }

    fun setOpenStreetMapId (value: String?)
    {
        // A null value is stored as "" rather than SQL NULL, and the update touches every row of
        // municipality_data.
        getDb().writableDatabase.update("municipality_data", "open_street_map_id" to (value ?: ""))
    }

    // Only the arguments that are not null are written. With all three null or empty, the
    // transaction changes nothing.
    fun updateMunicipalityAssets (cityBounds: List<LatLng>?, imageHash: String?, streetsDbVersion: String?)
    {
        val db = getDb().writableDatabase

        db.transaction {
            // Bounds are replaced as a whole set, and only when a non-empty list arrives. A null
            // or empty list keeps the bounds already stored.
            if (!cityBounds.isNullOrEmpty()) {
                db.delete("municipality_geo_bounds", null, null)

                cityBounds.forEach {
                    // CONFLICT_IGNORE silently skips a point that a table constraint rejects
                    // instead of aborting the transaction.
                    insert("municipality_geo_bounds", SQLiteDatabase.CONFLICT_IGNORE, "latitude" to it.latitude, "longitude" to it.longitude)
                }
            }

            // The capacity of 2 matches the two optional columns, hash and streets_db_version.
            val values = ContentValues(2)
            imageHash?.let { values.put("hash", it) }
            streetsDbVersion?.let { values.put("streets_db_version", it) }

            // An update with empty ContentValues would have no SET clause, so it is skipped when
            // both values are null.
            if (values.size() > 0) {
                update("municipality_data", values, null, null)
            }
        }
    }

    val geoBounds: LatLngBounds? get()
    {
        // LatLngBounds.Builder.build() throws IllegalStateException when no point was included, so
        // an empty table returns null before the builder is used.
        if (DatabaseUtils.queryNumEntries(getDb().readableDatabase, "municipality_geo_bounds") == 0L) {
            return null
        }

        val boundsBuilder = LatLngBounds.builder()

        // Each stored point widens the box. For example, (47.5, 19.0) and (47.6, 19.1) give a
        // southwest corner of (47.5, 19.0) and a northeast corner of (47.6, 19.1).
        getDb().readableDatabase.query("municipality_geo_bounds").useForEach {
            boundsBuilder.include(
                LatLng(
                    it.getDouble(it.getColumnIndexOrThrow("latitude")),
                    it.getDouble(it.getColumnIndexOrThrow("longitude"))
                )
            )
        }

        return boundsBuilder.build()
    }

    // Right after setMunicipalityData this is "", which makes needStreetsDownload return true for
    // any non-empty version until a real version is stored.
    fun getStreetsDbVersion (): String?
    {
        return getDb().readableDatabase.query("municipality_data", arrayOf("streets_db_version"), limit = "1")
            .forFirstRow { it.getString(it.getColumnIndexOrThrow("streets_db_version")) }
    }

    fun setStreetsDbVersion (value: String?)
    {
        // A null value becomes "", which needStreetsDownload treats as different from any
        // non-empty incoming version.
        getDb().writableDatabase.update("municipality_data", "streets_db_version" to (value ?: ""))
    }

    fun getHash (): String?
    {
        return getDb().readableDatabase.query("municipality_data", arrayOf("hash"), limit = "1")
            .forFirstRow { it.getString(it.getColumnIndexOrThrow("hash")) }
    }

    // A null value becomes "". needImageDownload then sees a mismatch for any non-empty hash and
    // asks for a new download.
    fun setHash (value: String?)
    {
        getDb().writableDatabase.update("municipality_data", "hash" to (value ?: ""))
    }

    val municipalityTvUrl: String? get()
    {
        return getDb().readableDatabase.query("municipality_data", arrayOf("tv_url"), limit = "1")
            .forFirstRow { it.getString(it.getColumnIndexOrThrow("tv_url")) }
    }

    // Each flag column is read as an integer and mapped to true when it is not 0, so 1 and any
    // other non-zero value both mean enabled. The trailing !! makes this getter throw instead of
    // returning a null Modules.
    val modules: Modules get()
    {
        return getDb().readableDatabase.query(
            "municipality_data",
            arrayOf("module_articles", "module_events", "module_pois", "module_questionnaires", "module_problems", "module_city_cards", "module_publications", "module_info_page", "module_youtube_channel", "module_notifications", "module_ecard", "module_public_utility", "module_city_card", "module_traffic_information", "module_unsolved_problems_view", "module_tv"),
            limit = "1"
        )
            .forFirstRow { cursor ->
                Modules(
                    articles = cursor.getInt(cursor.getColumnIndexOrThrow("module_articles")) != 0,
                    events = cursor.getInt(cursor.getColumnIndexOrThrow("module_events")) != 0,
                    pois = cursor.getInt(cursor.getColumnIndexOrThrow("module_pois")) != 0,
                    questionnaires = cursor.getInt(cursor.getColumnIndexOrThrow("module_questionnaires")) != 0,
                    problems = cursor.getInt(cursor.getColumnIndexOrThrow("module_problems")) != 0,
                    cityCards = cursor.getInt(cursor.getColumnIndexOrThrow("module_city_cards")) != 0,
                    publications = cursor.getInt(cursor.getColumnIndexOrThrow("module_publications")) != 0,
                    infoPage = cursor.getInt(cursor.getColumnIndexOrThrow("module_info_page")) != 0,
                    youtubeChannel = cursor.getInt(cursor.getColumnIndexOrThrow("module_youtube_channel")) != 0,
                    notifications = cursor.getInt(cursor.getColumnIndexOrThrow("module_notifications")) != 0,
                    ecard = cursor.getInt(cursor.getColumnIndexOrThrow("module_ecard")) != 0,
                    publicUtility = cursor.getInt(cursor.getColumnIndexOrThrow("module_public_utility")) != 0,
                    cityCard = cursor.getInt(cursor.getColumnIndexOrThrow("module_city_card")) != 0,
                    trafficInformation = cursor.getInt(cursor.getColumnIndexOrThrow("module_traffic_information")) != 0,
                    unsolvedProblemsView = cursor.getInt(cursor.getColumnIndexOrThrow("module_unsolved_problems_view")) != 0,
                    municipalityTv = cursor.getInt(cursor.getColumnIndexOrThrow("module_tv")) != 0
                )
            }!!
    }

    // Returns every row of municipality_user_types in cursor order, with is_default read as 0 or
    // non-zero.
    fun getUserTypes (): List<UserType>
    {
        return getDb().readableDatabase.query("municipality_user_types").useAsList {
            UserType(
                id = it.getInt(it.getColumnIndexOrThrow("id")),
                name = it.getString(it.getColumnIndexOrThrow("name")),
                default = it.getInt(it.getColumnIndexOrThrow("is_default")) != 0
            )
        }
    }

    fun getUtilityOrganizations (): List<UtilityOrganization>
    {
        return getDb().readableDatabase.query("municipality_utility_organizations").useAsList {
            UtilityOrganization(
                id = it.getInt(it.getColumnIndexOrThrow("id")),
                name = it.getString(it.getColumnIndexOrThrow("name"))
            )
        }
    }

    // The id is read with getLong here, while the user type and organization ids are read with
    // getInt.
    fun getCityCardCategories (): List<CityCardCategory>
    {
        return getDb().readableDatabase.query("municipality_city_card_types").useAsList {
            CityCardCategory(
                id = it.getLong(it.getColumnIndexOrThrow("id")),
                name = it.getString(it.getColumnIndexOrThrow("name")),
                image = it.getString(it.getColumnIndexOrThrow("image")),
                imagePin = it.getString(it.getColumnIndexOrThrow("image_pin"))
            )
        }
    }

    // Unlike modules, this getter keeps the nullable result of forFirstRow, so callers must handle
    // a missing row.
    val mapSettings: MapSettings? get()
    {
        return getDb().readableDatabase.query("municipality_data", arrayOf("map_center_lat", "map_center_lng", "zoom_level"), limit = "1")
            .forFirstRow {
                MapSettings(
                    it.getDouble(it.getColumnIndexOrThrow("map_center_lat")),
                    it.getDouble(it.getColumnIndexOrThrow("map_center_lng")),
                    it.getFloat(it.getColumnIndexOrThrow("zoom_level"))
                )
            }
    }

    // True when a channel id is stored and not empty, false when only a playlist id (or neither)
    // is stored. The playlist column is selected but not read.
    val youtubeIsChannel: Boolean? get()
    {
        return getDb().readableDatabase.query("municipality_data", arrayOf("youtube_channel_id", "youtube_playlist_id"), limit = "1")
            .forFirstRow { !it.getString(it.getColumnIndexOrThrow("youtube_channel_id")).isNullOrEmpty() }
    }

    // The channel id wins whenever it is non-empty; otherwise the playlist id is returned, for
    // example channel "" and playlist "P" gives "P". Together with youtubeIsChannel, this tells
    // the caller which kind of id it received.
    val youtubeId: String? get()
    {
        return getDb().readableDatabase.query("municipality_data", arrayOf("youtube_channel_id", "youtube_playlist_id"), limit = "1")
            .forFirstRow {
                val channelId = it.getString(it.getColumnIndexOrThrow("youtube_channel_id"))
                if (channelId.isNullOrEmpty()) it.getString(it.getColumnIndexOrThrow("youtube_playlist_id")) else channelId
            }
    }
}
