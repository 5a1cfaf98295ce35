/*
 * Fetches dashboard weather and the latest article inside an onDefault block and publishes them
 * through LiveData. It falls back to database copies when a request throws or reports no success.
 * The first read of weather starts the fetch, which fills both weather and firstArticle; reading
 * firstArticle alone starts nothing. Each request runs only when its migz value is non-null.
 */
package hu.peltafen.onkormanyzatom.view.dashboard

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import hu.peltafen.onkormanyzatom.data.database.ArticlesDbHelper
import hu.peltafen.onkormanyzatom.data.database.WeatherDBHelper
import hu.peltafen.onkormanyzatom.data.model.Article
import hu.peltafen.onkormanyzatom.data.model.Weather
import hu.peltafen.onkormanyzatom.data.service.EmptyRpc
import hu.peltafen.onkormanyzatom.data.service.Executor
import hu.peltafen.onkormanyzatom.data.service.Paging
import hu.peltafen.onkormanyzatom.data.service.emptyMigz
import hu.peltafen.onkormanyzatom.data.service.migz
import hu.peltafen.onkormanyzatom.data.service.toRpc
import hu.peltafen.onkormanyzatom.util.onDefault

/**
 * Dashbord vm, weather, articles
 */
class DashboardViewModel : ViewModel() {

    /**
     * Lazy initialization means only the first access calls fetchDashboardData; later reads return
     * the same LiveData without fetching again.
     */
    val weather by lazy { MutableLiveData<Weather>().also { fetchDashboardData() } }

    val firstArticle by lazy { MutableLiveData<Article>() }

    /**
     * Fetch data from service and update LiveData
     */
    fun fetchDashboardData() {
        onDefault {

            // get weather
            emptyMigz?.let { weatherMigz ->
                runCatching {
                    // execute() blocks until the response arrives, and runCatching routes any
                    // thrown exception to onFailure.
                    Executor.apiService.getWeather(
                        weatherMigz.migzHash,
                        EmptyRpc("getWeather", weatherMigz.timeStamp)
                    ).execute()
                }.onSuccess { response ->
                    if (response.isSuccessful && response.body()?.isSuccessful == true) {
                        // The result is saved to the database and posted only when both the HTTP
                        // status and the body flag report success.
                        WeatherDBHelper.updateWeather(response.body()!!.result!!)
                        weather.postValue(response.body()!!.result)
                    } else
                        weather.postValue(WeatherDBHelper.weather)
                }.onFailure {
                    // A thrown exception posts the locally stored weather instead of leaving the
                    // LiveData empty.
                    weather.postValue(WeatherDBHelper.weather)
                }
            }

            // get articles
            val articlesPage = Paging(0, 1)
            // A null migz returns from the whole block, so firstArticle is never posted in that
            // case.
            val articlesMigz = migz(articlesPage) ?: return@onDefault
            runCatching {
                Executor.apiService.getAllArticles(
                    articlesMigz.migzHash,
                    articlesPage.toRpc("getAllNews", articlesMigz.timeStamp)
                ).execute()
            }.onSuccess { response ->
                if (response.isSuccessful && response.body()?.isSuccessful == true) {
                    // Both HTTP and body success are checked here. A null result becomes an empty list,
                    // which is passed to updateArticles, and null is posted.
                    val articles = response.body()!!.result ?: emptyList()
                    ArticlesDbHelper.updateArticles(articles)
                    firstArticle.postValue(articles.firstOrNull())
                } else
                    firstArticle.postValue(ArticlesDbHelper.getLatestArticle())
            }.onFailure {
                // Any thrown exception falls back to the latest article stored locally.
                firstArticle.postValue(ArticlesDbHelper.getLatestArticle())
            }

        }
    }

}
