/*
 * Shows the signed-in user's profile and handles its account actions: editing, changing the
 * password, logging out and deleting the profile. Each resume reloads the user from UserDBHelper
 * into the binding and hides the phone and birth-date rows when those values are empty. Log-out
 * and deletion both end the same way: stored session data is cleared through the companion's
 * deleteLocalUserData, then StartActivity is launched. Deletion does this only after the view
 * model reports success with true. The trash icon supplied as the toolbar extra opens the deletion
 * confirmation.
 */
package hu.peltafen.onkormanyzatom.view.profile

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels

import com.facebook.login.LoginManager

import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.database.UserDBHelper
import hu.peltafen.onkormanyzatom.data.preferences.DashboardPreferences
import hu.peltafen.onkormanyzatom.data.preferences.Preferences
import hu.peltafen.onkormanyzatom.data.push.FirebaseMessagingService
import hu.peltafen.onkormanyzatom.data.push.MessagingManager
import hu.peltafen.onkormanyzatom.databinding.FragmentProfileBinding
import hu.peltafen.onkormanyzatom.util.systemBottom
import hu.peltafen.onkormanyzatom.view.base.BaseFragment
import hu.peltafen.onkormanyzatom.view.base.ToolbarExtraProvider
import hu.peltafen.onkormanyzatom.view.dialog.DialogReaction
import hu.peltafen.onkormanyzatom.view.dialog.showActionDialog
import hu.peltafen.onkormanyzatom.view.dialog.showChangePasswordDialog
import hu.peltafen.onkormanyzatom.view.dialog.showMessageDialog
import hu.peltafen.onkormanyzatom.view.edit_profile.EditProfileFragment
import hu.peltafen.onkormanyzatom.view.start.StartActivity

class ProfileFragment : BaseFragment<FragmentProfileBinding>(), ToolbarExtraProvider {

    companion object {
        const val TAG = "ProfileFragment"

        fun newInstance(): ProfileFragment = ProfileFragment()

        /** Clears the stored session: used by the log-out, the profile's deletion and the session-ended restart. */
        fun deleteLocalUserData(context: Context) {
            // Stops the messaging service before the stored session is cleared.
            context.stopService(Intent(context, FirebaseMessagingService::class.java))

            // Signs out of the Facebook login SDK, then clears the local user record and both
            // preference stores. Push registration is dropped last, after the messaging service
            // was stopped above.
            LoginManager.getInstance().logOut()
            UserDBHelper.logOut()
            DashboardPreferences.logout(context)
            Preferences.logout(context)

            MessagingManager.unregister()
        }
    }

    private val viewModel: ProfileViewModel by viewModels()

    /**
     * Lifts the logout button above the system's bottom inset plus dp16. If its layout params are
     * not margin params, nothing changes. Assigning layoutParams back makes the view lay out again
     * with the new margin.
     */
    override fun onWindowInsetChanged(insets: WindowInsetsCompat) {
        super.onWindowInsetChanged(insets)
        val logoutView = binding.logout
        (logoutView.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
            params.bottomMargin = insets.systemBottom + dp16
            logoutView.layoutParams = params
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        binding.modifyData.setOnClickListener {
            replaceFragment(
                EditProfileFragment.newInstance(),
                "EditProfileFragment"
            )
        }

        binding.changePassword.setOnClickListener {
            changePassword()
        }

        binding.logout.setOnClickListener {
            logout()
        }
    }

    override fun onResume() {
        super.onResume()

        // Reloading on every resume, rather than once in onViewCreated, keeps the shown data in
        // step with whatever UserDBHelper holds each time the fragment returns to the foreground.
        refreshData()
    }

    private fun refreshData() {
        UserDBHelper.getUserData().let { user ->
            binding.phoneNumber.isVisible = !user.phoneNumber.isNullOrEmpty()
            binding.birthDate.isVisible = !user.birthDate.isNullOrEmpty()

            binding.user = user
        }
    }

    private fun changePassword() {
        requireContext().showChangePasswordDialog { oldPass, newPass ->
            viewModel.changePassword(oldPass, newPass) {
                // A failure is passed to resolveNetworkError and shows nothing else. On success,
                // true gives the saved toast, while false or null gives the error dialog.
                it.exceptionOrNull()?.let { error ->
                    resolveNetworkError(error)
                }

                if (it.isSuccess) {
                    if (it.getOrNull() == true) {
                        Toast.makeText(requireContext(), R.string.change_pass_new_pw_saved, Toast.LENGTH_LONG).show()
                    }
                    else {
                        requireContext().showMessageDialog(message = R.string.change_pass_error_change_pw)
                    }
                }
            }
        }
    }

    private fun logout() {
        requireContext().showActionDialog(
            title = getString(R.string.dialog_logout_title),
            message = getString(R.string.dialog_logout_message),
            positive = getString(R.string.dialog_logout_positive)
        ) { reaction ->
            if (reaction == DialogReaction.POSITIVE) {
                // The local session is cleared and login restarted right after this call, without
                // waiting for any result from viewModel.logout.
                viewModel.logout()

                deleteLocalUserData()
                startLogin()
            }
        }
    }

    private fun deleteUser() {
        viewModel.deleteProfile {
            it.exceptionOrNull()?.let { error ->
                resolveNetworkError(error)
            }
            // Only a successful true result clears the session. False, or a failure, leaves the
            // user on this screen still signed in.
            if (it.isSuccess && it.getOrNull() == true) {
                deleteLocalUserData()
                startLogin()
            }
        }
    }

    private fun deleteLocalUserData() = deleteLocalUserData(requireContext())

    private fun startLogin() {
        // Passes skip_splash as true to StartActivity. Finishing the hosting activity removes it,
        // so pressing back does not return to the profile.
        val intent = Intent(requireContext(), StartActivity::class.java).putExtra("skip_splash", true)
        startActivity(intent)
        activity?.finish()
    }

    /**
     * A new Drawable is loaded from the resource on each read.
     */
    override val extraIcon: Drawable? get() = ContextCompat.getDrawable(requireContext(), R.drawable.ic_trash)

    override fun onExtraClick() {
        requireContext().showActionDialog(
            title = R.string.profile_delete_profile_title,
            message = R.string.profile_delete_profile_message,
            positive = R.string.dialog_delete_positive
        ) {
            if (it == DialogReaction.POSITIVE) {
                deleteUser()
            }
        }
    }

    override fun getLayoutResId() = R.layout.fragment_profile
}
