/*
 * Shows the settings menu and opens the matching settings screen when one of its four rows is
 * tapped. The profile and notification rows check UserDBHelper.hasUserData on each tap. With no
 * stored user they show a login prompt instead. The statements and system rows open without that
 * check. Accepting the prompt restarts the app at StartActivity and finishes the current activity,
 * and the root view's bottom padding follows the system bar inset.
 */
package hu.peltafen.onkormanyzatom.view.settings

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.WindowInsetsCompat
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.database.UserDBHelper
import hu.peltafen.onkormanyzatom.databinding.FragmentSettingsBinding
import hu.peltafen.onkormanyzatom.view.base.BaseFragment
import hu.peltafen.onkormanyzatom.view.dialog.DialogReaction
import hu.peltafen.onkormanyzatom.view.dialog.showShouldBeLoggedInDialog
import hu.peltafen.onkormanyzatom.view.notification_settings.NotificationSettingsFragment
import hu.peltafen.onkormanyzatom.view.profile.ProfileFragment
import hu.peltafen.onkormanyzatom.view.start.StartActivity
import hu.peltafen.onkormanyzatom.view.statements_settings.StatementsSettingsFragment
import hu.peltafen.onkormanyzatom.view.system_settings.SystemSettingsFragment

/**
 * A [BaseFragment] subclass which represents a part of the app where you can change the settings
 * by user its own wish:
 * - change profile data [ProfileFragment]
 * - change setting of [NotificationSettingsFragment]
 * - change setting of [StatementsSettingsFragment]
 * - change setting of [SystemSettingsFragment]
 *
 */
class SettingsFragment : BaseFragment<FragmentSettingsBinding>() {

    override fun getLayoutResId(): Int = R.layout.fragment_settings

    /**
     * Only the bottom padding changes. It is set to the system bars' bottom inset so the last rows
     * stay above the navigation bar, while left, top and right keep their current values.
     */
    override fun onWindowInsetChanged(insets: WindowInsetsCompat) {
        super.onWindowInsetChanged(insets)

        binding.root.setPadding(
            binding.root.paddingLeft,
            binding.root.paddingTop,
            binding.root.paddingRight,
            insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The check runs at tap time, not when the listeners are set, so user data stored after
        // this view was created is seen on the next tap.
        binding.profile.setOnClickListener {
            if (UserDBHelper.hasUserData) {
                replaceFragment(ProfileFragment.newInstance(), "ProfileFragment")
            } else {
                showShouldBeLoggedInDialog()
            }
        }

        binding.notifications.setOnClickListener {
            if (UserDBHelper.hasUserData) {
                replaceFragment(
                    NotificationSettingsFragment.newInstance(),
                    "NotificationSettingsFragment"
                )
            } else {
                showShouldBeLoggedInDialog()
            }

        }

        binding.statements.setOnClickListener {
            replaceFragment(
                StatementsSettingsFragment.newInstance(),
                "StatementsSettingsFragment"
            )
        }

        binding.system.setOnClickListener {
            replaceFragment(SystemSettingsFragment.newInstance(), "SystemSettingsFragment")
        }
    }

    /**
     * Only the POSITIVE reaction acts: it opens StartActivity with skip_splash set to true and
     * then finishes the hosting activity. Any other reaction leaves the user on this screen.
     */
    private fun showShouldBeLoggedInDialog() {
        requireContext().showShouldBeLoggedInDialog {
            if (it == DialogReaction.POSITIVE) {
                val intent = Intent(requireContext(), StartActivity::class.java)
                    .putExtra("skip_splash", true)
                startActivity(intent)
                // activity is null once the fragment is detached, and then only the new activity
                // is started.
                activity?.finish()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    companion object {
        const val TAG = "SettingsFragment"

        /**
         * Use this factory method to create a new instance of
         * this fragment.
         *
         * @return A new instance of fragment SettingsFragment.
         * @see SettingsFragment
         */
        fun newInstance() = SettingsFragment()
    }
}
