/*
 * Shows the problem categories held by the activity-scoped AddProblemViewModel in a list and
 * reports the tapped one back to that view model. The adapter and spacing decoration are created
 * lazily and handed to the layout binding. Each list emitted by the view model's categories is
 * passed to the adapter. This fragment is the adapter's click listener, so each tap ends up in
 * setSelectedCategory.
 */
package hu.peltafen.onkormanyzatom.view.choose_problem_category

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.ProblemCategory
import hu.peltafen.onkormanyzatom.databinding.FragmentChooseProblemCategoryBinding
import hu.peltafen.onkormanyzatom.util.OnItemClickListener
import hu.peltafen.onkormanyzatom.view.add_problem.AddProblemViewModel
import hu.peltafen.onkormanyzatom.view.base.BaseFragment
import hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration

class ChooseProblemCategoryFragment :
    BaseFragment<FragmentChooseProblemCategoryBinding>(),
    OnItemClickListener<ProblemCategory> {

    /**
     * activityViewModels returns the instance owned by the host activity, so the chosen category
     * is stored there and not in this fragment.
     */
    private val viewModel: AddProblemViewModel by activityViewModels()

    override fun getLayoutResId() = R.layout.fragment_choose_problem_category

    val adapter: ProblemCategoryAdapter by lazy {
        ProblemCategoryAdapter(this)
    }

    val itemSpace: SpaceItemDecoration by lazy {
        SpaceItemDecoration()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Binds the adapter and decoration to the layout's binding variables; the layout decides
        // how they are applied.
        binding.adapter = adapter
        binding.itemSpace = itemSpace

        // Observing with viewLifecycleOwner ties the subscription to the view, so it ends when the
        // view is destroyed and is not duplicated when the view is recreated.
        viewModel.categories.observe(viewLifecycleOwner) { categories ->
            adapter.submitList(categories)
        }
    }

    /**
     * Called by the adapter after it has already moved the highlight to the tapped row.
     */
    override fun onItemClick(item: ProblemCategory) {
        viewModel.setSelectedCategory(item)
    }

    companion object {
        const val TAG = "ChooseProblemCategoryFragment"

        fun newInstance() = ChooseProblemCategoryFragment()
    }
}
