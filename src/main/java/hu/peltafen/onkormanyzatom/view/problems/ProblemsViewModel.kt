package hu.peltafen.onkormanyzatom.view.problems

import android.location.Location
import androidx.annotation.IntDef
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import hu.peltafen.onkormanyzatom.data.database.MunicipalityDBHelper
import hu.peltafen.onkormanyzatom.data.model.Problem
import hu.peltafen.onkormanyzatom.data.model.ProblemCategory
import hu.peltafen.onkormanyzatom.data.service.CoordParams
import hu.peltafen.onkormanyzatom.data.service.EmptyRpc
import hu.peltafen.onkormanyzatom.data.service.Executor
import hu.peltafen.onkormanyzatom.data.service.GetByIdParams
import hu.peltafen.onkormanyzatom.data.service.Problems
import hu.peltafen.onkormanyzatom.data.service.RpcException
import hu.peltafen.onkormanyzatom.data.service.emptyMigz
import hu.peltafen.onkormanyzatom.data.service.migz
import hu.peltafen.onkormanyzatom.data.service.toRpc
import hu.peltafen.onkormanyzatom.util.distanceBetween
import hu.peltafen.onkormanyzatom.util.getLatLng
import hu.peltafen.onkormanyzatom.util.isInside
import hu.peltafen.onkormanyzatom.util.onDefault
import hu.peltafen.onkormanyzatom.util.onUI
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention
import kotlinx.coroutines.Job
import retrofit2.HttpException

/**
 * View model interacting on API via service and for maps
 */
class ProblemsViewModel : ViewModel() {

    companion object {
        //types for problems needed
        private const val MY_PROBLEMS = 0
        private const val SOLVED_PROBLEMS = 1
    }

    @Retention(AnnotationRetention.RUNTIME)
    @IntDef(MY_PROBLEMS, SOLVED_PROBLEMS)
    private annotation class ProblemType

    //type of problems required initially and later on response
    @ProblemType
    private var requiredProblemType = MY_PROBLEMS

    //to find out if fetching is running in background
    private var isFetching = false

    //variable to hold all incoming problems when fetched even if not required
    private var allProblems = Problems.EMPTY

    //Live data of the currently required problems
    val problems = MutableLiveData<List<Problem>>()

    //all problem categories to be given directly when fetched
    val problemCategories = MutableLiveData<List<ProblemCategory>>()

    //Holding current job of fetching categories
    private var problemCategoriesJob: Job? = null

    //Ensure not to read from Database twice
    val municipalityBounds: LatLngBounds? by lazy {
        // The lazy delegate also caches a null result, so the database is read only once.
        MunicipalityDBHelper.geoBounds
    }

    //init block to fetch problem categories on new instance
    init { fetchProblemCategories() }


    /**
     * Call to give only user's problems when fetched if were given all earlier
     */
    fun requireMyProblems() {
        // Asking again for the current type posts nothing.
        if (requiredProblemType == MY_PROBLEMS) return
        requiredProblemType = MY_PROBLEMS
        // Identity check against Problems.EMPTY: before the first response, or after a failed one,
        // nothing is posted here; the next fetch posts the chosen list.
        if (allProblems === Problems.EMPTY) return
        problems.postValue(allProblems.userAll)
    }


    /**
     * Call to give only solved problems when fetched if were given all earlier
     */
    fun requireSolvedProblems() {
        if (requiredProblemType == SOLVED_PROBLEMS) return
        requiredProblemType = SOLVED_PROBLEMS
        if (allProblems === Problems.EMPTY) return
        problems.postValue(allProblems.solved)
    }

    /**
     * Fetch problems around a coordinate using retrofit
     */
    fun fetchProblems(coords: LatLng) {
        // Calls made while a fetch is running are dropped, so the coordinates of a later call are
        // ignored rather than queued.
        if (isFetching) return
        isFetching = true
        val coordParams = CoordParams(coords.latitude, coords.longitude)
        // When migz() gives null, no request is made and nothing is posted.
        val migzPair = coordParams.migz() ?: return

        // The request runs off the main thread; problems are posted with postValue, so observers
        // receive them on the main thread.
        onDefault {
            //Ensure problem categories are fetched,
            //if not wait till the job is done
            problemCategoriesJob?.apply { join() }

            // Any thrown failure, or an empty body, leaves allProblems as Problems.EMPTY, and an
            // empty list is posted.
            val task = runCatching {
                Executor.apiService.getProblems(
                    migzPair.migzHash,
                    coordParams.toRpc("getProblems", migzPair.timeStamp)
                ).execute()
            }
            val res = task.getOrNull()
            isFetching = false
            allProblems = res?.body()?.result ?: Problems.EMPTY
            // The type is read when the response arrives, so a switch made during the fetch is
            // honoured.
            when (requiredProblemType) {
                MY_PROBLEMS -> problems.postValue(allProblems.userAll)
                SOLVED_PROBLEMS -> problems.postValue(allProblems.solved)
            }
        }
    }


    /**
     * Fetch problem using retrofit by it's id
     */
    fun fetchProblem(problemId: Long, listener: (Result<Problem>) -> Unit) {
        val paramsObject = GetByIdParams(problemId)
        // When migz() gives null, the listener is never called.
        val migzPair = paramsObject.migz() ?: return
        onDefault {
            val task = runCatching {
                Executor.apiService.getProblemById(
                    migzPair.migzHash,
                    paramsObject.toRpc("getProblemById", migzPair.timeStamp)
                ).execute()
            }
            // The listener is always called on the UI thread, and at most once per call.
            val exception = task.exceptionOrNull()
            if (exception != null) {
                onUI { listener.invoke(Result.failure(exception)) }
                return@onDefault
            }
            val res = task.getOrThrow()

            //verify if request has succeeded
            if (!res.isSuccessful) {
                onUI { listener.invoke(Result.failure(HttpException(res))) }
                return@onDefault
            }

            //verify request's results if is succeeded
            val body = res.body()!!
            // The HTTP call succeeded, but the RPC body can still report an error.
            if (!body.isSuccessful) {
                onUI { listener.invoke(Result.failure(RpcException(body))) }
                return@onDefault
            }

            onUI { listener.invoke(Result.success(body.result!!)) }
        }
    }


    /**
     * Get not solved problems which:
     *    - Have a send type of 0
     *    - Are closer than given distance specified in <em>meter</em>
     *
     * A list of nearby problems will be returned or an empty list
     */
    fun getNearbyProblems(location: Location, meter: Float = 50F): List<Problem> {
        // The comparison is strict: with the default 50 m, a problem exactly 50 m away is left
        // out.
        return allProblems.notSolved.filter {
            it.sendType == 0 &&
                    distanceBetween(location.getLatLng(), it.latLng) < meter
        }
    }


    /**
     * Fetch problem categories using retrofit
     */
    private fun fetchProblemCategories() {
        // When emptyMigz is null, no job is stored, so fetchProblems does not wait for categories.
        val migzPair = emptyMigz ?: return

        problemCategoriesJob = onDefault {
            val task = runCatching {
                Executor.apiService.getProblemCategories(
                    migzPair.migzHash,
                    EmptyRpc("getProblemCategories", migzPair.timeStamp)
                ).execute()
            }
            val res = task.getOrNull()
            // Failures post an empty list, so observers always get a value.
            problemCategories.postValue(res?.body()?.result ?: listOf())
        }
    }


    /**
     * Return whether <em>location</em> is inside the municipality's bounds.
     *
     * Returns <em>false</em> when <em>location</em> is null
     * or the municipality's bounds are not available.
     */
    fun isInside(location: Location?): Boolean = location != null &&
            municipalityBounds?.isInside(location) == true
}
