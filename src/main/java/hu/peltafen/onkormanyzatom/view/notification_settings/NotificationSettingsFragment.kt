/*
 * Lets the user choose which notification types to receive and sends that choice to the server
 * through NotificationSettingsViewModel. The settings object loaded from Preferences is given to
 * the view model factory. After a successful save, that same object is written back to
 * Preferences. Rows for modules that MunicipalityDBHelper.modules reports as disabled are hidden.
 * Both buttons show the progress state and give the same callback, which clears progress and then
 * either reports a network error or saves the settings, shows a toast and leaves the screen.
 */
package hu.peltafen.onkormanyzatom.view.notification_settings

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.database.MunicipalityDBHelper
import hu.peltafen.onkormanyzatom.data.preferences.Preferences
import hu.peltafen.onkormanyzatom.data.service.NotificationResult
import hu.peltafen.onkormanyzatom.databinding.FragmentNotificationSettingsBinding
import hu.peltafen.onkormanyzatom.util.systemBottom
import hu.peltafen.onkormanyzatom.view.base.BaseFragment
import hu.peltafen.onkormanyzatom.view.view_model.NotificationSettingsViewModelFactory

class NotificationSettingsFragment : BaseFragment<FragmentNotificationSettingsBinding>() {

    /**
     * The view model works on this exact instance, and onSaveNotificationsResult stores this same
     * instance after a successful request.
     */
    val settings by lazy { Preferences.getNotificationSettings(requireContext()) }

    private val viewModel: NotificationSettingsViewModel by viewModels {
        NotificationSettingsViewModelFactory(settings)
    }

    override fun getLayoutResId() = R.layout.fragment_notification_settings

    override fun onWindowInsetChanged(insets: WindowInsetsCompat) {
        super.onWindowInsetChanged(insets)
        binding.scrollContent.updatePadding(bottom = insets.systemBottom + dp16)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clears the progress state when the view is created; it is set to true only while a
        // request is running.
        binding.progress = false
        binding.viewModel = viewModel
        setupViews()
    }

    private fun setupViews() {
        MunicipalityDBHelper.modules.apply {
            // Each notification row is shown only if its module is enabled, so disabled modules
            // offer no setting.
            binding.newsNotification.visibility = if (articles) View.VISIBLE else View.GONE
            binding.questionnairesNotification.visibility = if (questionnaires) View.VISIBLE else View.GONE
            binding.eventsNotification.visibility = if (events) View.VISIBLE else View.GONE
            binding.problemsNotification.visibility = if (problems) View.VISIBLE else View.GONE
        }
        binding.permitAll.setOnClickListener {
            binding.progress = true
            // permitAll and the save button both report to the same result handler, so the success
            // and failure handling below covers both.
            viewModel.permitAll(::onSaveNotificationsResult)
        }
        binding.save.setOnClickListener {
            binding.progress = true
            viewModel.saveNotificationSettings(::onSaveNotificationsResult)
        }
    }

    /**
     * Progress is cleared first on both paths; on failure the error goes to resolveNetworkError
     * and nothing is stored locally.
     */
    private fun onSaveNotificationsResult(result: kotlin.Result<NotificationResult>) {
        binding.progress = false
        result.exceptionOrNull()?.run { resolveNetworkError(this) }
        result.onSuccess {
            // Settings are stored locally only after the server request succeeds, so local
            // preferences follow what was actually sent.
            Preferences.setNotificationSettings(requireContext(), settings)
            Toast.makeText(requireActivity(), R.string.notification_settings_success, Toast.LENGTH_LONG).show()
            onBackPressed()
        }
    }

    companion object {
        const val TAG = "NotificationSettingsFragment"

        fun newInstance() = NotificationSettingsFragment()
    }
}
