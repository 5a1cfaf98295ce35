/*
 * Keeps one article list and one paging config per category, and exposes the selected category's
 * articles, the category list and the selection as LiveData. fetchArticles builds a request from
 * the selected category's paging config and runs it on a background thread through onDefault. A
 * successful page is written to the database and then merged into articlesMap on the UI thread. A
 * failed call posts the cached list, or database rows when nothing is cached, together with the
 * error. setSelectedCategory shows a cached list or fetches the first page, reset discards all
 * paging state before fetching again, and the first access to categoriesData starts loading the
 * categories.
 */
package hu.peltafen.onkormanyzatom.view.articles

import androidx.annotation.MainThread
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import hu.peltafen.onkormanyzatom.data.database.ArticlesDbHelper
import hu.peltafen.onkormanyzatom.data.model.Article
import hu.peltafen.onkormanyzatom.data.model.ResultInfo
import hu.peltafen.onkormanyzatom.data.service.CategoryPaging
import hu.peltafen.onkormanyzatom.data.service.EmptyRpc
import hu.peltafen.onkormanyzatom.data.service.Executor
import hu.peltafen.onkormanyzatom.data.service.GetByIdParams
import hu.peltafen.onkormanyzatom.data.service.Paging
import hu.peltafen.onkormanyzatom.data.service.RpcException
import hu.peltafen.onkormanyzatom.data.service.RpcResponse
import hu.peltafen.onkormanyzatom.data.service.emptyMigz
import hu.peltafen.onkormanyzatom.data.service.migz
import hu.peltafen.onkormanyzatom.data.service.toRpc
import hu.peltafen.onkormanyzatom.util.SlicePagingConfig
import hu.peltafen.onkormanyzatom.util.onDefault
import hu.peltafen.onkormanyzatom.util.onUI

import retrofit2.HttpException
import retrofit2.Response

class ArticlesViewModel : ViewModel() {

    /** Lapozgatás definiálja ezeket
     */
    @VisibleForTesting
    internal val articlesMap = hashMapOf<Article.Category, List<Article>>()

    /**
     * One config per category, created on demand by fetchArticles. The config object's identity is
     * compared when a page arrives, so replacing it makes older in-flight pages stale.
     */
    @VisibleForTesting
    internal val pagingConfigsMap = hashMapOf<Article.Category, SlicePagingConfig<Article>>()

    /**
     * Holds only the selected category's list. Lists for other categories stay in articlesMap
     * until that category is selected again.
     */
    private val articlesData by lazy { MutableLiveData<ResultInfo<List<Article>>>() }

    /**
     * The first read of categoriesData, for example through `categories`, triggers
     * fetchCategories, so categories are loaded without an explicit call.
     */
    private val categoriesData by lazy { MutableLiveData<ResultInfo<List<Article.Category>>>().apply { fetchCategories() } }

    @VisibleForTesting
    internal val selectedCategory get() = selectedCategoryData.value!!
    private val selectedCategoryData by lazy { MutableLiveData<Article.Category>().apply { value = Article.Category.ALL } }
    /**
     * Null until the selected category has been fetched once, and null again after reset.
     */
    private val pagingConfig get() = pagingConfigsMap[selectedCategory]

    /**
     * With no config yet this reports true, so a category that has never been fetched counts as
     * having more items.
     */
    val hasMoreItems get() = pagingConfig?.hasMoreItems ?: true
    val articles get() = articlesData as LiveData<ResultInfo<List<Article>>>
    val categories get() = categoriesData as LiveData<ResultInfo<List<Article.Category>>>
    val selectedCategoryLiveData get() = selectedCategoryData as LiveData<Article.Category>

    @MainThread
    fun reset() {
        // Any response still in flight finds a different config, or none, in the identity check
        // below, so its page is discarded.
        articlesMap.clear()
        pagingConfigsMap.clear()
        fetchArticles()
    }

    @MainThread
    fun fetchArticles() {
        var pagingConfig = pagingConfig
        if (pagingConfig == null) {
            pagingConfig = SlicePagingConfig()
            pagingConfigsMap[selectedCategory] = pagingConfig
        }

        // The "all" category is paged without a category filter
        val paging = if (selectedCategory == Article.Category.ALL) Paging(pagingConfig.key, pagingConfig.limit)
        else CategoryPaging(selectedCategory.id, pagingConfig.key, pagingConfig.limit)

        // When migz() returns null nothing is requested or posted, and the config just created
        // stays in the map.
        val migzData = paging.migz() ?: return

        // Read when the request is built. Results are stored under this category, but
        // they are only posted if it is still the selected one.
        val categoryId = selectedCategory

        // The request, the database access and the fallback posts all run off the main thread,
        // which is why results go out through postValue.
        onDefault {

            // execute() blocks this background thread, and runCatching turns thrown network errors
            // into a failure result.
            val callResult = runCatching { Executor.apiService.getAllArticles(migzData.migzHash, paging.toRpc("getAllNews", migzData.timeStamp)).execute() }

            // Show last or DB content if error
            callResult.onFailure {
                // Fallback order: the non-empty cached list first, otherwise the database rows for
                // the category id.
                val articles = articlesMap[categoryId]
                if (articles.isNullOrEmpty()) {
                    val articlesDb = ArticlesDbHelper.getArticles(categoryId.id)

                    // DB data could be late if switching categories very quickly
                    if (categoryId == selectedCategory) articlesData.postValue(ResultInfo(articlesDb, false, it))
                } else
                    if (categoryId == selectedCategory) articlesData.postValue(ResultInfo(articlesMap[categoryId]!!, false, it))
            }

            callResult.onSuccess { response ->

                // Show last or DB content if error
                if (!response.isSuccessful) {
                    val articles = articlesMap[categoryId]
                    if (articles.isNullOrEmpty()) {
                        val articlesDb = ArticlesDbHelper.getArticles(categoryId.id)

                        // DB data could be late if switching categories very quickly
                        if (categoryId == selectedCategory) articlesData.postValue(ResultInfo(articlesDb))
                    } else
                        if (categoryId == selectedCategory) articlesData.postValue(ResultInfo(articlesMap[categoryId]!!, false, HttpException(response)))
                } else {
                    // The body is asserted non-null for any successful HTTP response.
                    val result = response.body()!!
                    if (!result.isSuccessful) {
                        val articles = articlesMap[categoryId]
                        if (articles.isNullOrEmpty()) {
                            val articlesDb = ArticlesDbHelper.getArticles(categoryId.id)

                            // DB data could be late if switching categories very quickly
                            if (categoryId == selectedCategory) articlesData.postValue(ResultInfo(articlesDb))
                        } else
                            if (categoryId == selectedCategory) articlesData.postValue(ResultInfo(articlesMap[categoryId]!!, false, RpcException(result)))
                    } else {
                        val articles = result.result!!

                        // The database write runs on the background thread, before the in-memory
                        // maps are touched.
                        ArticlesDbHelper.updateArticles(articles)
                        onUI {
                            // The maps are updated on the UI thread, and the page is dropped when a
                            // refresh has replaced the paging config in the meantime.
                            if (pagingConfigsMap[categoryId] === pagingConfig) {
                                // Pages are appended and duplicates removed: cached [a, b] plus
                                // page [b, c] gives [a, b, c]. This relies on Article's equality.
                                val newList = ((articlesMap[categoryId] ?: emptyList()) + articles).distinct()
                                articlesMap[categoryId] = newList
                                // The next fetchArticles reads key and limit from this same
                                // config, and hasMoreItems reads from it as well.
                                pagingConfigsMap[categoryId]!!.onUpdate(articles)
                                if (categoryId == selectedCategory) articlesData.postValue(ResultInfo(newList))
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Bypasses the caches and the database and hands the raw call result to the listener. The
     * listener runs on the UI thread, or immediately when migz fails.
     */
    fun getArticleById(id: Long, listener: (Result<Response<RpcResponse<Article>>>) -> Unit) {
        val paging = GetByIdParams(id)

        // A null migz result is reported to the listener as a failure instead of being silently
        // dropped.
        val migzData = paging.migz() ?: return listener(Result.failure(IllegalStateException("migz failed")))

        onDefault {
            val result = runCatching { Executor.apiService.getArticleById(migzData.migzHash, paging.toRpc("getNewsById", migzData.timeStamp)).execute() }
            onUI {
                listener(result)
            }
        }
    }

    fun setSelectedCategory(category: Article.Category) {
        // Uses setValue, so this must be called on the main thread. Later lines read the new
        // selection through selectedCategory.
        selectedCategoryData.value = category

        // If no local content then fetch or just update UI
        if (articlesMap[selectedCategory] == null)
            // A stored empty list counts as cached and is shown without a new request. Only a
            // missing entry triggers a fetch.
            fetchArticles()
        else
            articlesData.value = ResultInfo(articlesMap[selectedCategory]!!)
    }

    @MainThread
    fun fetchCategories() {
        // With a null emptyMigz no request is made and categories keep whatever value they already
        // have.
        val paging = emptyMigz ?: return
        onDefault {
            val callResult = runCatching { Executor.apiService.getArticleCategories(paging.migzHash, EmptyRpc("getNewsCategories")).execute() }

            // Show last or DB content if error
            callResult.onFailure {
                // The current value is read from the background thread and reused only when it is
                // non-empty.
                val categories = categoriesData.value?.result
                if (categories.isNullOrEmpty()) {
                    val categoriesDb = ArticlesDbHelper.getArticleCategories()
                    categoriesData.postValue(ResultInfo(categoriesDb, false, it))
                } else
                    categoriesData.postValue(ResultInfo(categories, false, it))
            }

            callResult.onSuccess { response ->

                // Show last or DB content if error
                if (!response.isSuccessful) {
                    val categories = categoriesData.value?.result
                    if (categories.isNullOrEmpty()) {
                        val categoriesDb = ArticlesDbHelper.getArticleCategories()
                        categoriesData.postValue(ResultInfo(categoriesDb, false, HttpException(response)))
                    } else
                        categoriesData.postValue(ResultInfo(categories, false, HttpException(response)))
                } else {
                    val result = response.body()!!
                    if (!result.isSuccessful) {
                        val categories = categoriesData.value?.result
                        if (categories.isNullOrEmpty()) {
                            val categoriesDb = ArticlesDbHelper.getArticleCategories()
                            categoriesData.postValue(ResultInfo(categoriesDb, false, RpcException(result)))
                        } else
                            categoriesData.postValue(ResultInfo(categories, false, RpcException(result)))
                    } else {
                        val categories = result.result!!

                        // Categories are saved to the database before being posted, so a later
                        // fallback can read them back.
                        ArticlesDbHelper.updateCategories(categories)
                        categoriesData.postValue(ResultInfo(categories))
                    }
                }
            }
        }
    }
}
