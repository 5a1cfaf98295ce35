/*
 * Shows a swipe-refreshable list of events from an activity-scoped view model and toggles between
 * all events and the user's own events. The view model's events LiveData fills the adapter, sets
 * the empty-state text and stops the refresh spinner. Tapping an item launches the detail screen
 * through an activity result contract, and a changed event that comes back is handed to the view
 * model. An event id passed in the arguments is fetched once after the view is created and opened
 * straight away.
 */
package hu.peltafen.onkormanyzatom.view.events

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.database.UserDBHelper
import hu.peltafen.onkormanyzatom.data.model.Event
import hu.peltafen.onkormanyzatom.databinding.FragmentEventsBinding
import hu.peltafen.onkormanyzatom.util.OnItemClickListener
import hu.peltafen.onkormanyzatom.util.systemBottom
import hu.peltafen.onkormanyzatom.util.viewLifecycleScope
import hu.peltafen.onkormanyzatom.view.base.BaseFragment
import hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration
import hu.peltafen.onkormanyzatom.view.dialog.DialogReaction
import hu.peltafen.onkormanyzatom.view.dialog.showShouldBeLoggedInDialog
import hu.peltafen.onkormanyzatom.view.event_detail.EventChangedContract
import hu.peltafen.onkormanyzatom.view.start.StartActivity

class EventsFragment : BaseFragment<FragmentEventsBinding>(), OnItemClickListener<Event> {

    /**
     * The fragment is passed as the click listener, so taps on rows arrive in onItemClick.
     */
    private val adapter by lazy { EventsAdapter(this) }
    private val itemDecoration: SpaceItemDecoration by lazy { SpaceItemDecoration() }
    /**
     * Scoped to the host activity, so the view model and its loaded list outlive this fragment's
     * view and instance.
     */
    internal val viewModel: EventsViewModel by activityViewModels()

    // Propagates an event edited on the detail screen back into the list
    private val eventDetailContract = registerForActivityResult(EventChangedContract()) {
        // A null result is dropped and the list is left unchanged.
        if (it != null) {
            viewLifecycleScope.launchWhenCreated {
                viewModel.notifyEventChanged(it)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate rather than onViewCreated, so the initial load happens once per
        // fragment instance and not on every view recreation.
        viewModel.requireAllEvents()
    }

    override fun getLayoutResId() = R.layout.fragment_events

    override fun onWindowInsetChanged(insets: WindowInsetsCompat) {
        super.onWindowInsetChanged(insets)
        binding.root.updatePadding(bottom = insets.systemBottom)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.adapter = adapter
        binding.itemDecoration = itemDecoration
        setupViews()
        observeData()
        // The id is removed after use because arguments stay with the fragment, and a recreated
        // view would otherwise open the same detail again.
        if (arguments?.containsKey(EVENT_ID) == true) {
            getDetailById(requireArguments().getLong(EVENT_ID))
            requireArguments().remove(EVENT_ID)
        }
    }

    private fun observeData() = with(viewModel) {
        events.observe(viewLifecycleOwner) {
            // Ends the spinner started by a swipe, since each new list marks the refresh as done.
            binding.swipeRefresh.isRefreshing = false
            adapter.submitList(it)
            binding.emptyText.isVisible = it.isEmpty()
        }
    }

    private fun setupViews() = with(binding) {
        swipeRefresh.setOnRefreshListener {
            viewModel.refresh()
        }
        // Both labels only flip the switch, so the switch listener is the one place that picks
        // which list to load.
        allEventsContainer.setOnClickListener {
            viewTypeSwitch.isChecked = false
        }
        myEventsContainer.setOnClickListener {
            viewTypeSwitch.isChecked = true
        }
        viewTypeSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // A logged-out user gets the dialog instead of a load, and the switch stays
                // checked until a negative answer unchecks it, which loads all events again.
                if (UserDBHelper.hasUserData.not()) {
                    showShouldBeLoggedInDialog()
                } else viewModel.requireMyEvents()
            } else viewModel.requireAllEvents()
            refreshTextFonts(isChecked)
        }
    }

    private fun showShouldBeLoggedInDialog() {
        requireContext().showShouldBeLoggedInDialog { reaction ->
            when (reaction) {
                DialogReaction.POSITIVE -> {
                    // A positive answer opens the start activity with skip_splash set to true and
                    // finishes the current activity.
                    startActivity(
                        Intent(requireContext(), StartActivity::class.java)
                            .putExtra("skip_splash", true)
                    )
                    activity?.finish()
                }
                DialogReaction.NEGATIVE -> binding.viewTypeSwitch.isChecked = false
                else -> Unit
            }
        }
    }

    private fun refreshTextFonts(isChecked: Boolean) {
        // The bold and light fonts are looked up again on every toggle.
        val boldFont = ResourcesCompat.getFont(requireContext(), R.font.roboto_bold)
        val lightFont = ResourcesCompat.getFont(requireContext(), R.font.roboto_light)
        if (isChecked) {
            binding.allEvents.typeface = lightFont
            binding.myEvents.typeface = boldFont
            binding.allEventsIcon.setImageResource(R.drawable.ic_list)
            binding.myEventsIcon.setImageResource(R.drawable.ic_star_filled)
        } else {
            binding.allEvents.typeface = boldFont
            binding.myEvents.typeface = lightFont
            binding.allEventsIcon.setImageResource(R.drawable.ic_list_bold)
            binding.myEventsIcon.setImageResource(R.drawable.ic_star_outline)
        }
    }

    fun getDetailById(id: Long) {
        // The spinner covers the lookup and is cleared in the callback before the result either
        // goes to resolveNetworkError or opens the detail.
        binding.swipeRefresh.isRefreshing = true
        viewModel.getEventById(id) {
            binding.swipeRefresh.isRefreshing = false
            it.onFailure { error ->
                resolveNetworkError(error)
            }
            it.onSuccess { event ->
                openDetail(event)
            }
        }
    }

    override fun onItemClick(item: Event) {
        openDetail(item)
    }

    private fun openDetail(event: Event) {
        eventDetailContract.launch(event)
    }

    companion object {

        private const val DETAIL_REQUEST_CODE = 674
        private const val EVENT_ID = "event_id"
        const val TAG = "EventsFragment"

        fun newInstance() = EventsFragment()

        /**
         * The id is stored under EVENT_ID, where onViewCreated reads it.
         */
        fun newInstance(id: Long) = EventsFragment().apply {
            arguments = bundleOf(EVENT_ID to id)
        }
    }
}
