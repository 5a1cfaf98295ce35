/*
 * Fragment for the description step of adding a problem. It shares the activity's
 * AddProblemViewModel, binds it to the layout, and copies each selectedCategory change into the
 * binding.
 */
package hu.peltafen.onkormanyzatom.view.add_problem_description

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.databinding.FragmentAddProblemDescriptionBinding
import hu.peltafen.onkormanyzatom.view.add_problem.AddProblemViewModel
import hu.peltafen.onkormanyzatom.view.base.BaseFragment

class AddProblemDescriptionFragment: BaseFragment<FragmentAddProblemDescriptionBinding>() {
    /**
     * Scoped to the activity, so this fragment sees the same instance, and so the same category
     * and description, as the other steps.
     */
    private val viewModel by activityViewModels<AddProblemViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModel = viewModel
        observeData()
    }

    private fun observeData() {
        // Uses viewLifecycleOwner so updates stop when the view is destroyed, even if the fragment
        // lives on.
        viewModel.selectedCategory.observe(viewLifecycleOwner) { problemCategory ->
            binding.problemCategory = problemCategory
        }
    }

    companion object {
        fun newInstance() = AddProblemDescriptionFragment()
        const val TAG = "AddProblemDescriptionFragment"
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_add_problem_description
    }
}
