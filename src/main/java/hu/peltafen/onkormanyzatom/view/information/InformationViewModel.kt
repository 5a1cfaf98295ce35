/*
 * Loads the information list from the API and exposes it as LiveData. The first read of
 * information creates the backing LiveData, and creating it starts a fetch. A refresh reruns the
 * same request.
 */
package hu.peltafen.onkormanyzatom.view.information

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import hu.peltafen.onkormanyzatom.data.model.Information
import hu.peltafen.onkormanyzatom.data.service.EmptyRpc
import hu.peltafen.onkormanyzatom.data.service.Executor
import hu.peltafen.onkormanyzatom.data.service.emptyMigz
import hu.peltafen.onkormanyzatom.util.onDefault

class InformationViewModel : ViewModel() {

    private val _information: MutableLiveData<List<Information>> by lazy {
        MutableLiveData<List<Information>>().also {
            fetchInformation()
        }
    }
    val information: LiveData<List<Information>> get() = _information

    fun fetchInformation() {
        // When emptyMigz is null, no request is made and no value is posted.
        emptyMigz?.let { migz ->
            onDefault {
                runCatching {
                    Executor.apiService.getInformation(
                        migz.migzHash,
                        EmptyRpc("getInfoSite", migz.timeStamp)
                    ).execute()
                }.onFailure { _information.postValue(emptyList()) }
                    .onSuccess {
                        // A response without a body, or with a null result, also becomes an empty
                        // list.
                        _information.postValue(it.body()?.result ?: listOf())
                    }
            }
        }
    }
}
