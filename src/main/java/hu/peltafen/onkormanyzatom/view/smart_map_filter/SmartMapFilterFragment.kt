/*
 * Lets the user choose a city card category and writes the choice into the SmartMapViewModel,
 * which is shared across the activity. The optional first-start flag changes how the screen leaves
 * after a pick and how back is handled. The adapter starts with the view model's current category
 * highlighted.
 */
package hu.peltafen.onkormanyzatom.view.smart_map_filter

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.CityCardCategory
import hu.peltafen.onkormanyzatom.databinding.FragmentSmartMapFilterBinding
import hu.peltafen.onkormanyzatom.util.OnItemClickListener
import hu.peltafen.onkormanyzatom.view.base.BaseFragment
import hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration
import hu.peltafen.onkormanyzatom.view.smart_map.SmartMapViewModel

class SmartMapFilterFragment: BaseFragment<FragmentSmartMapFilterBinding>(), OnItemClickListener<CityCardCategory> {

	companion object {
		private const val IS_FIRST_START = "is_first_start"
		const val TAG = "SmartMapFilterFragment"

		/**
		 * The arguments are set only when a flag is given. With null, no bundle is attached.
		 */
		fun newInstance(firstStart: Boolean? = null): SmartMapFilterFragment {
			return SmartMapFilterFragment().apply {
				if (firstStart != null){
					arguments = bundleOf(
						IS_FIRST_START to firstStart
					)
				}
			}
		}
	}

	/**
	 * This is read from the arguments on every access and is false when there are no arguments.
	 */
	private val isFirstStart: Boolean
		get() = arguments?.getBoolean(IS_FIRST_START, false) ?: false

	/**
	 * The instance is scoped to the activity, so the other fragments of the same activity see the
	 * same selectedCategory.
	 */
	private val viewModel: SmartMapViewModel by activityViewModels()

	override fun getLayoutResId(): Int = R.layout.fragment_smart_map_filter

	/**
	 * The selected id is captured once, when the adapter is first used.
	 */
	val adapter by lazy { CityCardCategoryAdapter(viewModel.selectedCategory.id, this) }

	override fun onWindowInsetChanged(insets: WindowInsetsCompat) {
		binding.root.updatePadding(bottom = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		binding.adapter = adapter
		binding.itemDecoration = SpaceItemDecoration(
			space = 7
		)

		adapter.submitList(viewModel.cityCardCategories)
	}

	/**
	 * In first-start mode it pops every back stack entry itself and returns false. Otherwise it
	 * returns true.
	 */
	override fun canGoBack(): Boolean {
		if (isFirstStart) {
			parentFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
		} else {
			// Assigning the current value back to the property still runs the view model's setter.
			viewModel.selectedCategory = viewModel.selectedCategory
			return true
		}
		return false
	}

	override fun onItemClick(item: CityCardCategory) {
		// The choice is stored in the shared view model before the screen leaves. In first-start
		// mode, only the top back stack entry is popped.
		viewModel.selectedCategory = item
		if (isFirstStart){
			parentFragmentManager.popBackStack()
		} else {
			onBackPressed()
		}
	}
}
