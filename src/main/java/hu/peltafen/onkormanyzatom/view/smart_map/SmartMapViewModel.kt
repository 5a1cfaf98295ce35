/*
 * Fetches city cards from the API, keeps them in memory and publishes them as two LiveData
 * streams, one for the map and one for the list. Construction starts fetchCityCards, which
 * replaces the cached cards and reapplies the category filter; assigning selectedCategory
 * reapplies it too. filterCards gives both streams the same selection, while search narrows only
 * the list stream, so the map keeps showing the whole selected category.
 */
package hu.peltafen.onkormanyzatom.view.smart_map

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import hu.peltafen.onkormanyzatom.data.database.MunicipalityDBHelper
import hu.peltafen.onkormanyzatom.data.database.UserDBHelper
import hu.peltafen.onkormanyzatom.data.model.CityCard
import hu.peltafen.onkormanyzatom.data.model.CityCardCategory
import hu.peltafen.onkormanyzatom.data.service.EmptyRpc
import hu.peltafen.onkormanyzatom.data.service.Executor
import hu.peltafen.onkormanyzatom.data.service.emptyMigz
import hu.peltafen.onkormanyzatom.util.onDefault
import hu.peltafen.onkormanyzatom.util.onUI
import kotlin.properties.Delegates

class SmartMapViewModel : ViewModel() {

    /**
     * Categories from the database come first, then the favorite and all entries are appended, in
     * that order.
     */
    val cityCardCategories by lazy { MunicipalityDBHelper.getCityCardCategories() + CityCardCategory.TYPE_FAVORITE + CityCardCategory.TYPE_ALL }

    /**
     * The observer runs on every assignment, even when the same category is set again.
     */
    var selectedCategory by Delegates.observable(CityCardCategory.TYPE_ALL) { _, _, _ ->
        filterCards()
    }

    private val cards by lazy { ArrayList<CityCard>() }

    private var selectedCards = listOf<CityCard>()

    private val mutableMapCards by lazy { MutableLiveData<List<CityCard>>() }
    private val mutableListCards by lazy { MutableLiveData<List<CityCard>>() }

    val mapCards: LiveData<List<CityCard>> get() = mutableMapCards
    val listCards: LiveData<List<CityCard>> get() = mutableListCards

    init {
        fetchCityCards()
    }

    fun fetchCityCards() {
        // With no emptyMigz, nothing is fetched and both streams stay without a value.
        val migz = emptyMigz ?: return
        onDefault {
            // A thrown request error becomes null, so a failed call leaves the current cards
            // untouched.
            val apiResult = runCatching {
                Executor.apiService.getCityCards(migz.migzHash, EmptyRpc("getCityCards", migz.timeStamp)).execute()
            }.getOrNull()

            apiResult?.body()?.result?.let { result ->
                onUI {
                    cards.clear()
                    cards.addAll(result)
                    filterCards()
                }
            }
        }
    }

    private fun filterCards() {
        selectedCards = when (selectedCategory) {
            // This publishes the backing cards list itself rather than a filtered copy.
            CityCardCategory.TYPE_ALL -> cards
            CityCardCategory.TYPE_FAVORITE -> cards.filter { card -> UserDBHelper.getFavoriteCityCardIds().any { it == card.id } }
            else -> cards.filter { card -> card.categoryId == selectedCategory.id }
        }

        mutableMapCards.value = selectedCards
        mutableListCards.value = selectedCards
    }

    fun search(s: CharSequence?) {
        if (s.isNullOrEmpty()) {
            mutableListCards.value = selectedCards
        } else {
            // Matching is case-insensitive substring search over six fields; a null field never
            // matches.
            mutableListCards.value = selectedCards.filter {
                it.cardOwnerName?.contains(s,true) == true ||
                        it.mainTitle?.contains(s, true) == true ||
                        it.secondaryTitle?.contains(s, true) == true ||
                        it.categoryName.contains(s, true) ||
                        it.address?.contains(s, true) == true ||
                        it.cityQuarter?.contains(s, true) == true
            }
        }
    }
}
