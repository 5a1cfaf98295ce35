/*
 * Shows the notification list with pull-to-refresh and an empty-state text. The view model is
 * scoped to the activity, so the list outlives this fragment's view. Each list the LiveData posts
 * stops the spinner, goes to the adapter and toggles the empty text. A swipe or reload() restarts
 * the spinner and asks the view model to fetch again.
 */
package hu.peltafen.onkormanyzatom.view.notifications

import android.os.Bundle
import android.view.View

import androidx.fragment.app.activityViewModels

import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.databinding.FragmentNotificationsBinding
import hu.peltafen.onkormanyzatom.view.base.BaseFragment

class NotificationsFragment : BaseFragment<FragmentNotificationsBinding>(){

    val adapter: NotificationsAdapter by lazy { NotificationsAdapter() }

    private val viewModel by activityViewModels<NotificationsViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.adapter = adapter
        binding.swipeRefresh.setOnRefreshListener {
            reload()
        }
        // The first observe starts the initial fetch. If a list was already loaded, it is
        // delivered at once and clears this spinner.
        binding.swipeRefresh.isRefreshing = true
        // Tying the observer to viewLifecycleOwner removes it when the view is destroyed, so the
        // binding is not touched afterwards.
        viewModel.getNotifications().observe(viewLifecycleOwner) {
            binding.swipeRefresh.isRefreshing = false
            adapter.submitList(it)
            binding.emptyText.visibility = if (it.isNullOrEmpty()) View.VISIBLE else View.GONE
        }
    }

    fun reload() {
        // Only the observer above turns the spinner off, so it keeps spinning until the view model
        // posts a list.
        binding.swipeRefresh.isRefreshing = true
        viewModel.fetchNotifications()
    }

    override fun getLayoutResId() = R.layout.fragment_notifications

    companion object {
        const val TAG = "NotificationsFragment"

        fun newInstance() = NotificationsFragment()
    }
}
