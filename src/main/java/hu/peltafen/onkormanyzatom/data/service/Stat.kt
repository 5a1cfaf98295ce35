/*
 * Reports usage events to the stat RPC. Each Type carries its event name, and sendStat packs that
 * name with the stored user id and an optional item id. It then sends them with the hash and
 * timestamp that migz returns.
 */
package hu.peltafen.onkormanyzatom.data.service

import hu.peltafen.onkormanyzatom.data.database.UserDBHelper
import kotlinx.coroutines.coroutineScope

object Stat {

    enum class Type(val event: String) {
        NEWS(event = "newsOpen"),
        TRAFFIC_INFO(event = "trafficInfoOpen"),
        PUBLICATION(event = "publicationOpen"),
        PUBLICATION_DOWNLOAD(event = "publicationDownload"),
        EVENT(event = "eventOpen"),
        MAP(event = "mapOpen"),
        PLACE(event = "placeDetailOpen"),
        LOCAL_TV(event = "localTv"),
        INFO_PAGE(event = "infoPageOpen"),
        APP_OPEN(event = "appOpen"),
        SG_TV(event = "sgTv"),
        YOUTUBE(event = "youtube"),
        YOUTUBE_SZEKESFEHERVAR(event = "video")
        ;
    }

    suspend fun sendStat(type: Type, itemId: Long? = null) {
        // Nothing is sent when no user id is stored or when migz yields null.
        val userId = UserDBHelper.userId ?: return
        val params = StatsParams(userId, type.event, itemId)
        val migz = migz(params) ?: return
        // Failures are swallowed; statistics are best-effort.
        coroutineScope {
            runCatching {
                // The migz timestamp doubles as the RPC id.
                Executor.apiService.stat(
                    migz.migzHash,
                    params.toRpc("stat", migz.timeStamp)
                ).execute()
            }
        }
    }
}
