/*
 * Shows the sub-items of one Information entry and opens the one that is tapped. newInstance
 * stores the entry in the arguments bundle, and the lazy properties read it back from there. The
 * adapter list is filled directly from the entry's subInfoItems, with no network request. A tapped
 * item that has a URL opens in an external viewer. An item without a URL opens
 * InformationDetailActivity instead.
 */
package hu.peltafen.onkormanyzatom.view.information

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.Information
import hu.peltafen.onkormanyzatom.data.model.SubInformation
import hu.peltafen.onkormanyzatom.databinding.FragmentSubInformationBinding
import hu.peltafen.onkormanyzatom.util.OnItemClickListener
import hu.peltafen.onkormanyzatom.view.base.BaseFragment
import hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration
import hu.peltafen.onkormanyzatom.view.information_detail.InformationDetailActivity

class SubInformationFragment : BaseFragment<FragmentSubInformationBinding>(),
    OnItemClickListener<SubInformation> {

    companion object {

        private const val INFORMATION = "information"

        const val TAG = "SubInformationFragment"

        fun newInstance(
            information: Information
        ) = SubInformationFragment().apply {
            arguments = bundleOf(INFORMATION to information)
        }
    }

    /**
     * Requires the arguments set by newInstance. A fragment created any other way throws here on
     * first access.
     */
    val information by lazy {
        requireArguments().getParcelable<Information>(INFORMATION)!!
    }
    val title by lazy { information.title }
    val adapter by lazy {
        InformationDataAdapter(this)
    }
    val itemDecoration: SpaceItemDecoration by lazy {
        SpaceItemDecoration()
    }

    override fun getLayoutResId() = R.layout.fragment_sub_information

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.adapter = adapter
        binding.itemDecoration = itemDecoration
        addAdapterItems()
    }

    private fun addAdapterItems() {
        adapter.submitList(information.subInfoItems)
    }

    override fun onItemClick(item: SubInformation) {
        val url = item.url
        // A null or empty URL sends the item itself to InformationDetailActivity under the
        // "information" extra.
        if (url.isNullOrEmpty()) {
            startActivity(
                Intent(
                    requireContext(),
                    InformationDetailActivity::class.java
                )
                .putExtra("information", item)
            )
        } else {
            var uri = Uri.parse(url)
            // Links without a scheme are opened as http
            if (uri.scheme == null) uri = Uri.parse("http://$url")
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        }
    }
}
