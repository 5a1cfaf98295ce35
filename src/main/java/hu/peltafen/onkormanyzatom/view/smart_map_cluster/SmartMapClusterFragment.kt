/*
 * Shows a fixed set of city cards, passed in when the fragment is created, as a spaced list, and
 * opens a detail screen for the card the user taps. The factory stores the cards in the arguments,
 * and cityCards reads them back the first time it is used. onViewCreated wires the adapter, the
 * spacing and the back button, then submits the cards. The adapter reports taps back to this
 * fragment through onItemClick.
 */
package hu.peltafen.onkormanyzatom.view.smart_map_cluster

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.CityCard
import hu.peltafen.onkormanyzatom.databinding.FragmentSmartMapClusterBinding
import hu.peltafen.onkormanyzatom.util.OnItemClickListener
import hu.peltafen.onkormanyzatom.util.systemBottom
import hu.peltafen.onkormanyzatom.view.base.BaseFragment
import hu.peltafen.onkormanyzatom.view.city_card_detail.CityCardDetailActivity
import hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration
import hu.peltafen.onkormanyzatom.view.smart_map.CityCardAdapter

class SmartMapClusterFragment : BaseFragment<FragmentSmartMapClusterBinding>(), OnItemClickListener<CityCard> {

	companion object {
		private const val CARDS = "cards"
		const val TAG = "SmartMapClusterFragment"

		fun newIntance(cards: Collection<CityCard>): SmartMapClusterFragment {
			return SmartMapClusterFragment().apply {
				// The collection is copied into a new ArrayList, so later changes to the caller's
				// collection do not reach the stored argument.
				arguments = bundleOf(CARDS to ArrayList(cards))
			}
		}
	}

	/**
	 * Read once, then cached; orEmpty turns missing arguments or a missing key into an empty list,
	 * so the adapter never gets null.
	 */
	val cityCards by lazy { arguments?.getParcelableArrayList<CityCard>(CARDS).orEmpty() }

	override fun getLayoutResId(): Int = R.layout.fragment_smart_map_cluster

	/**
	 * This fragment is passed as the click listener, so row taps land in onItemClick.
	 */
	val adapter by lazy { CityCardAdapter(this) }

	override fun onWindowInsetChanged(insets: WindowInsetsCompat) {
		binding.root.apply {
			updatePadding(bottom = insets.systemBottom)
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		binding.adapter = adapter
		binding.itemDecoration = SpaceItemDecoration(
			space = 7
		)

		// If the fragment is no longer attached, activity is null and the tap does nothing.
		binding.back.setOnClickListener { activity?.onBackPressed() }

		adapter.submitList(cityCards)
	}

	override fun onItemClick(item: CityCard) {
		// requireContext throws if the fragment is detached; the tapped card goes to the detail
		// activity under the "city_card" extra.
		startActivity(
			Intent(requireContext(), CityCardDetailActivity::class.java)
				.putExtra("city_card", item)
		)
	}
}
