/*
 * Shows the top-level Information list, supports pull-to-refresh, and opens a
 * SubInformationFragment when an entry is tapped. The list comes from InformationViewModel, which
 * is scoped to the activity. Because of that scope, the data outlives this fragment when it is
 * replaced and is reused when it comes back. Swiping calls fetchInformation, and the observer
 * stops the refresh spinner once any new list arrives.
 */
package hu.peltafen.onkormanyzatom.view.information

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.Information
import hu.peltafen.onkormanyzatom.databinding.FragmentInformationBinding
import hu.peltafen.onkormanyzatom.util.OnItemClickListener
import hu.peltafen.onkormanyzatom.view.base.BaseFragment
import hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration

class InformationFragment : BaseFragment<FragmentInformationBinding>(),
    OnItemClickListener<Information> {

    companion object {

        const val TAG = "InformationFragment"

        fun newInstance() = InformationFragment()
    }

    val adapter by lazy {
        InformationDataAdapter(this)
    }

    val itemDecoration: SpaceItemDecoration by lazy {
        SpaceItemDecoration()
    }

    /**
     * Scoped to the activity, so every fragment that asks for it gets the same instance and the
     * same loaded list.
     */
    private val viewModel: InformationViewModel by activityViewModels()

    override fun getLayoutResId() = R.layout.fragment_information

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.adapter = adapter
        binding.itemDecoration = itemDecoration
        binding.swipeRefresh.setOnRefreshListener { viewModel.fetchInformation() }

        observeData()
    }

    private fun observeData() {
        // Observing with viewLifecycleOwner ties the observer to the view, so it is removed when
        // the view is destroyed while the fragment is kept.
        viewModel.information.observe(viewLifecycleOwner) {
            adapter.submitList(it)
            // The empty-state text is shown for both a null list and a list with no items, such as
            // the empty list posted after a failed request.
            binding.emptyText.isVisible = it.isNullOrEmpty()
            binding.swipeRefresh.isRefreshing = false
        }
    }

    override fun onItemClick(item: Information) {
        // The tapped entry is passed to SubInformationFragment, which lists that entry's
        // subInfoItems.
        replaceFragment(
            fragment = SubInformationFragment.newInstance(item),
            tag = SubInformationFragment.TAG
        )
    }
}
