/*
 * Settings screen with a premium switch and, in debug builds, a choice of how many dashboard
 * modules are pinned, both kept in DashboardPreferences. setupViews first syncs the switch from
 * the stored flag and only then attaches this fragment as its listener. Any later change of the
 * switch, whether from the switch itself or from the on and off labels, opens a confirmation
 * dialog; confirming saves the flag and restarts MainActivity, cancelling restores the stored
 * value. Each pinned-count button writes its count and then re-reads the stored count to check
 * only the matching button.
 */
package hu.peltafen.onkormanyzatom.view.system_settings

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.core.view.WindowInsetsCompat
import hu.peltafen.onkormanyzatom.BuildConfig
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.preferences.DashboardPreferences
import hu.peltafen.onkormanyzatom.databinding.FragmentSystemSettingsBinding
import hu.peltafen.onkormanyzatom.view.base.BaseFragment
import hu.peltafen.onkormanyzatom.view.dialog.DialogReaction
import hu.peltafen.onkormanyzatom.view.dialog.showActionDialog
import hu.peltafen.onkormanyzatom.view.main.MainActivity

class SystemSettingsFragment : BaseFragment<FragmentSystemSettingsBinding>(), CompoundButton.OnCheckedChangeListener {

    override fun getLayoutResId(): Int {
        return R.layout.fragment_system_settings
    }

    /**
     * Keeps left, top and right padding and sets the bottom padding to the system bar inset so the
     * last rows clear the navigation bar.
     */
    override fun onWindowInsetChanged(insets: WindowInsetsCompat) {
        super.onWindowInsetChanged(insets)
        insets.getInsets(WindowInsetsCompat.Type.systemBars()).run {
            binding.root.setPadding(
                binding.root.paddingLeft,
                binding.root.paddingTop,
                binding.root.paddingRight,
                bottom
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() = binding.run {
        setPremiumStateAccordingly()
        // Attached after the initial sync so setting isChecked from preferences does not open the
        // dialog.
        premium.setOnCheckedChangeListener(this@SystemSettingsFragment)

        // Developer options are shown only for the debug build type; other builds never attach the
        // pinned-count listeners.
        if (BuildConfig.BUILD_TYPE == "debug") {
            devOptionsContainer.visibility = View.VISIBLE
            setPinnedModuleCountAccordingly()

            // Unchecked events are ignored; the re-sync after the write unchecks the other three
            // buttons, whose unchecked events then do nothing.
            pinnedModules2.addListener { _, isChecked ->
                if (isChecked) {
                    DashboardPreferences.setPinnedModuleCount(requireContext(), 2)
                    setPinnedModuleCountAccordingly()
                }
            }
            pinnedModules4.addListener { _, isChecked ->
                if (isChecked) {
                    DashboardPreferences.setPinnedModuleCount(requireContext(), 4)
                    setPinnedModuleCountAccordingly()
                }
            }
            pinnedModules6.addListener { _, isChecked ->
                if (isChecked) {
                    DashboardPreferences.setPinnedModuleCount(requireContext(), 6)
                    setPinnedModuleCountAccordingly()
                }
            }
            pinnedModules8.addListener { _, isChecked ->
                if (isChecked) {
                    DashboardPreferences.setPinnedModuleCount(requireContext(), 8)
                    setPinnedModuleCountAccordingly()
                }
            }
        }
        return@run
    }

    /**
     * While this listener is attached, any change of the switch, by the user or by code, opens the
     * dialog.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        showAssuranceDialog()
    }

    private fun setPremiumStateAccordingly() {
        // The on and off labels mirror the stored flag: the active side is fully opaque, the other
        // half faded, and only the faded side is clickable; clicking it flips the switch, which
        // reaches onCheckedChanged.
        if (DashboardPreferences.getIsPremiumEnabled(requireContext()) == true) {
            binding.premium.isChecked = true
            binding.premiumOff.alpha = 0.5f
            binding.premiumOn.alpha = 1.0f

            binding.premiumOff.setOnClickListener {
                binding.premium.isChecked = false
                setStateAccordingly()
            }
            binding.premiumOn.setOnClickListener(null)
        } else {
            binding.premium.isChecked = false
            binding.premiumOff.alpha = 1.0f
            binding.premiumOn.alpha = 0.5f

            binding.premiumOn.setOnClickListener {
                binding.premium.isChecked = true
                setStateAccordingly()
            }
            binding.premiumOff.setOnClickListener(null)
        }
    }

    private fun setPinnedModuleCountAccordingly() {
        // Counts other than 2, 4, 6 and 8 leave every button unchanged.
        when (DashboardPreferences.getPinnedModuleCount(requireContext())) {
            2 -> {
                binding.pinnedModules2.isChecked = true
                binding.pinnedModules4.isChecked = false
                binding.pinnedModules6.isChecked = false
                binding.pinnedModules8.isChecked = false
            }
            4 -> {
                binding.pinnedModules2.isChecked = false
                binding.pinnedModules4.isChecked = true
                binding.pinnedModules6.isChecked = false
                binding.pinnedModules8.isChecked = false
            }
            6 -> {
                binding.pinnedModules2.isChecked = false
                binding.pinnedModules4.isChecked = false
                binding.pinnedModules6.isChecked = true
                binding.pinnedModules8.isChecked = false
            }
            8 -> {
                binding.pinnedModules2.isChecked = false
                binding.pinnedModules4.isChecked = false
                binding.pinnedModules6.isChecked = false
                binding.pinnedModules8.isChecked = true
            }
        }
    }

    private fun setStateAccordingly() {
        when(DashboardPreferences.getPinnedModuleCount(requireContext())) {
            2 -> {

            }
            else -> {

            }
        }
    }

    private fun showAssuranceDialog() = showActionDialog(
        context = requireContext(),
        title = null,
        message = R.string.system_settings_premium_warning,
        positive = R.string.system_settings_reboot,
        negative = R.string.cancel
    ) {
        // Confirming stores the switch state, starts a fresh MainActivity in a new task and
        // finishes the current activity, so the app reopens from MainActivity.
        if (it == DialogReaction.POSITIVE) {
            DashboardPreferences.setIsPremiumEnabled(requireContext(), binding.premium.isChecked)

            startActivity(Intent(requireContext(), MainActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            })
            activity?.finish()
        } else {
            // Cancelling reverts the switch to the stored flag with the listener detached, so the
            // revert does not reopen this dialog; the listener is reattached afterwards.
            binding.premium.setOnCheckedChangeListener(null)
            binding.premium.isChecked = DashboardPreferences.getIsPremiumEnabled(requireContext()) == true
            binding.premium.setOnCheckedChangeListener(this)
        }
    }

    companion object {
        const val TAG = "SystemSettingsFragment"

        fun newInstance() : SystemSettingsFragment {
            return SystemSettingsFragment().apply {

            }
        }
    }
}
