/*
 * Shows questionnaires from a view model shared with the host activity, with swipe-to-refresh
 * reloading the list and an empty-state text when there is nothing to show. When created with an
 * id, it first looks that questionnaire up and reports load failures in message dialogs. Opening
 * any questionnaire needs stored user data; without it the user may go to StartActivity, which
 * replaces this activity. Otherwise the questionnaire screen is launched, and a true result
 * reloads the list.
 */
package hu.peltafen.onkormanyzatom.view.questionnaires

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.database.UserDBHelper
import hu.peltafen.onkormanyzatom.data.model.Questionnaire
import hu.peltafen.onkormanyzatom.data.service.RpcException
import hu.peltafen.onkormanyzatom.databinding.FragmentQuestionnairesBinding
import hu.peltafen.onkormanyzatom.util.OnItemClickListener
import hu.peltafen.onkormanyzatom.view.base.BaseFragment
import hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration
import hu.peltafen.onkormanyzatom.view.dialog.DialogReaction
import hu.peltafen.onkormanyzatom.view.dialog.showMessageDialog
import hu.peltafen.onkormanyzatom.view.dialog.showShouldBeLoggedInDialog
import hu.peltafen.onkormanyzatom.view.questionnaire.QuestionnaireCompletedContract
import hu.peltafen.onkormanyzatom.view.start.StartActivity
import java.io.IOException

class QuestionnairesFragment : BaseFragment<FragmentQuestionnairesBinding>(), OnItemClickListener<Questionnaire> {

    companion object {
        const val TAG = "QuestionnaireFragment"
        /**
         * Argument key, set only by the id overload of newInstance.
         */
        private const val DETAIL_ID = "detail_id"

        fun newInstance(): QuestionnairesFragment = QuestionnairesFragment()
        fun newInstance(id: Long): QuestionnairesFragment = QuestionnairesFragment().apply {
            arguments = bundleOf(DETAIL_ID to id)
        }
    }

    override fun getLayoutResId(): Int = R.layout.fragment_questionnaires

    /**
     * Scoped to the activity, so the list outlives this fragment's view and is shared with other
     * fragments of the same activity.
     */
    private val viewModel by activityViewModels<QuestionnairesViewModel>()

    val adapter by lazy { QuestionnairesAdapter(this) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.adapter = adapter
        binding.itemDecoration = SpaceItemDecoration()
        binding.swipeRefresh.setOnRefreshListener { viewModel.fetchQuestionnaires() }
        observeData()

        // Arguments persist across view recreation, so the lookup runs again each time the view is
        // created.
        arguments?.let { args ->
            if (args.containsKey(DETAIL_ID)) {
                openDetail(args.getLong(DETAIL_ID))
            }
        }
    }

    private fun observeData() = with(binding) {
        viewModel.questionnaires.observe(viewLifecycleOwner) { questionnaires ->
            this@QuestionnairesFragment.adapter.submitList(questionnaires)
            swipeRefresh.isRefreshing = false
            // Covers both a null list and an empty one.
            emptyText.isVisible = questionnaires.isNullOrEmpty()
        }
    }

    fun openDetail(id: Long) {
        // The indicator is cleared in the callback whether the lookup fails or succeeds.
        binding.swipeRefresh.isRefreshing = true
        viewModel.getQuestionnaireById(id) {
            binding.swipeRefresh.isRefreshing = false
            // A connection failure gets a fixed text, an RpcException shows its own message, and
            // any other error gets a generic detail-loading text.
            it.exceptionOrNull()?.let { e ->
                when (e) {
                    is IOException -> requireContext().showMessageDialog(message = R.string.error_no_connection)
                    is RpcException -> requireContext().showMessageDialog(message = e.message)
                    else -> requireContext().showMessageDialog(message = R.string.questionnaires_error_loading_detail)
                }
            }
            it.onSuccess {
                // Here it is the loaded Questionnaire, so this resolves to the private overload,
                // not back to the id version.
                openDetail(it)
            }
        }
    }

    override fun onItemClick(item: Questionnaire) {
        openDetail(item)
    }

    private fun openDetail(questionnaire: Questionnaire) {
        if (!UserDBHelper.hasUserData) {
            requireContext().showShouldBeLoggedInDialog {
                if (it == DialogReaction.POSITIVE) {
                    startActivity(Intent(requireContext(), StartActivity::class.java).putExtra(StartActivity.SKIP_SPLASH, true))
                    // Finishing means Back from StartActivity does not return to this list.
                    activity?.finish()
                }
            }
        } else {
            questionnaireCompletedContract.launch(questionnaire)
        }
    }

    /**
     * Registered as a property initializer, so registration happens while the fragment is
     * constructed, before it can be started; a true result refetches the list.
     */
    private val questionnaireCompletedContract = registerForActivityResult(QuestionnaireCompletedContract()) {
        if (it) viewModel.fetchQuestionnaires()
    }
}
