/*
 * Loads pages of publications from a remote RPC service into observable state and keeps the local
 * database and the files in publicationsDirectory in step. Reading publications creates the lazy
 * LiveData, which starts the first fetch. Each fetch runs through onDefault and either appends the
 * new page or replaces the list. It then saves the result through PublicationsDBHelper, advances
 * pagingConfig and deletes the files that the helper returns.
 */
package hu.peltafen.onkormanyzatom.view.publications

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import hu.peltafen.onkormanyzatom.data.database.PublicationsDBHelper
import hu.peltafen.onkormanyzatom.data.model.Publication
import hu.peltafen.onkormanyzatom.data.model.ResultInfo
import hu.peltafen.onkormanyzatom.data.service.Executor
import hu.peltafen.onkormanyzatom.data.service.Paging
import hu.peltafen.onkormanyzatom.data.service.RpcException
import hu.peltafen.onkormanyzatom.data.service.Stat
import hu.peltafen.onkormanyzatom.data.service.migz
import hu.peltafen.onkormanyzatom.data.service.toRpc
import hu.peltafen.onkormanyzatom.util.SlicePagingConfig
import hu.peltafen.onkormanyzatom.util.onDefault
import java.io.File
import retrofit2.HttpException

class PublicationsViewModel(
    private val publicationsDirectory: File
) : ViewModel() {
    internal val pagingConfig = SlicePagingConfig<Publication>()

    /**
     * The first fetch starts while the LiveData is being created, so its value is still null
     * during that load and a failure falls back to the database list.
     */
    internal val mutablePublications by lazy {
        MutableLiveData<ResultInfo<List<Publication>>>()
            .also { fetchPublications() }
    }

    val publications: LiveData<ResultInfo<List<Publication>>>
        get() = mutablePublications

    val hasMoreItems
        get() = pagingConfig.hasMoreItems

    fun reset() {
        // Paging must be cleared before the fetch so that the request asks for the first page
        // again.
        pagingConfig.reset()
        fetchPublications(true)
    }

    fun fetchPublications(reset: Boolean = false) {
        val paging = Paging(pagingConfig.key.toInt(), pagingConfig.limit)
        // If migz returns null, the fetch stops without posting anything, so observers see no
        // change.
        val migzInfo = migz(paging) ?: return

        onDefault {
            val result = runCatching {
                Executor.apiService
                    .getAllPublications(migzInfo.migzHash, paging.toRpc("getAllPublication", migzInfo.timeStamp))
                    .execute()
            }

            // On a failed call, a non-reset fetch that already has a value keeps the current list
            // with flag true. Otherwise the stored database list is posted with flag false. HTTP
            // and RPC failures below follow the same rule.
            result.exceptionOrNull()?.also { exception ->
                if (mutablePublications.value != null && !reset) {
                    mutablePublications.postValue(ResultInfo(mutablePublications.value?.result
                        ?: emptyList(), true, exception))
                } else {
                    mutablePublications.postValue(ResultInfo(PublicationsDBHelper.getPublications(), false, exception))
                }
            }

            result.getOrNull()?.also {
                if (!it.isSuccessful) {
                    if (mutablePublications.value != null && !reset) {
                        mutablePublications.postValue(ResultInfo(mutablePublications.value?.result
                            ?: emptyList(), true, HttpException(it)))
                    } else {
                        mutablePublications.postValue(ResultInfo(PublicationsDBHelper.getPublications(), false, HttpException(it)))
                    }
                } else {
                    // A response can succeed at the HTTP level but still carry an unsuccessful RPC
                    // body.
                    if (!it.body()!!.isSuccessful) {
                        if (mutablePublications.value != null && !reset) {
                            mutablePublications.postValue(ResultInfo(mutablePublications.value?.result
                                ?: emptyList(), true, RpcException(it.body()!!)))
                        } else {
                            mutablePublications.postValue(ResultInfo(PublicationsDBHelper.getPublications(), false, RpcException(it.body()!!)))
                        }
                    } else {
                        // A reset shows only the new page. Otherwise, 20 shown items plus a
                        // 20-item page give 40.
                        val publications = if (reset) {
                            it.body()!!.result ?: emptyList()
                        } else {
                            (mutablePublications.value?.result ?: emptyList()) + (it.body()!!.result
                                ?: emptyList())
                        }

                        val filesToDelete = PublicationsDBHelper.updatePublications(publications)
                        // Paging advances by the new page alone, not by the combined list.
                        pagingConfig.onUpdate(it.body()!!.result ?: emptyList())
                        mutablePublications.postValue(ResultInfo(publications, true))
                        deletePublications(filesToDelete)
                    }
                }
            }
        }
    }

    /**
     * Files are matched only by exact name in the top level of the directory. If listFiles returns
     * null, nothing is deleted.
     */
    internal fun deletePublications(filenames: List<String>) {
        if (filenames.isEmpty()) return
        publicationsDirectory.listFiles()?.forEach {
            if (filenames.any { filename -> filename == it.name }) {
                it.delete()
            }
        }
    }

    fun sendDetailStat(id: Long) {
        // The statistic is sent in the background, and its result is not read.
        onDefault { Stat.sendStat(Stat.Type.PUBLICATION, id) }
    }
}
