/*
 * Lets the user choose which module is pinned to one dashboard slot; the slot index comes in as a
 * fragment argument. onViewCreated connects the adapter, then loadModules builds the list and
 * starts the postponed enter transition. Tapping an enabled module stores it as the pinned module
 * for that slot and leaves the screen. Tapping a disabled one asks a signed-out user to log in, or
 * lets a signed-in user vote for the module.
 */
package hu.peltafen.onkormanyzatom.view.select_module

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.database.MunicipalityDBHelper
import hu.peltafen.onkormanyzatom.data.database.UserDBHelper
import hu.peltafen.onkormanyzatom.data.model.MenuModule
import hu.peltafen.onkormanyzatom.data.preferences.DashboardPreferences
import hu.peltafen.onkormanyzatom.databinding.FragmentSelectModuleBinding
import hu.peltafen.onkormanyzatom.util.OnItemClickListener
import hu.peltafen.onkormanyzatom.util.applyFasterImageLoading
import hu.peltafen.onkormanyzatom.util.getAsMenuItems
import hu.peltafen.onkormanyzatom.util.getNotAppearingModules
import hu.peltafen.onkormanyzatom.util.isModuleEnabled
import hu.peltafen.onkormanyzatom.view.base.BaseFragment
import hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration
import hu.peltafen.onkormanyzatom.view.dialog.DialogReaction
import hu.peltafen.onkormanyzatom.view.dialog.showShouldBeLoggedInDialog
import hu.peltafen.onkormanyzatom.view.dialog.showVoteModuleDialog
import hu.peltafen.onkormanyzatom.view.start.StartActivity

class SelectModuleFragment : BaseFragment<FragmentSelectModuleBinding>(),
    OnItemClickListener<MenuModule> {

    /**
     * The slot index is set by newInstance and falls back to 0 when the argument is missing.
     */
    private val position by lazy { requireArguments().getInt(ITEM_POSITION, 0) }
    private val modules by lazy { MunicipalityDBHelper.modules }
    private val adapter by lazy { SelectModuleAdapter(modules, this) }
    private val itemDecoration: SpaceItemDecoration by lazy { SpaceItemDecoration() }

    override fun getLayoutResId(): Int = R.layout.fragment_select_module

    override fun onWindowInsetChanged(insets: WindowInsetsCompat) {
        with(binding.root) {
            // The bottom padding equals the system bars' bottom inset, so the end of the list is
            // not drawn under them.
            val basePadding = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
            updatePadding(bottom = basePadding)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            moduleList.applyFasterImageLoading(10)
            setAdapter(this@SelectModuleFragment.adapter)
            setItemDecoration(this@SelectModuleFragment.itemDecoration)
        }

        loadModules()
    }

    private fun loadModules() {
        // Order: modules from getAsMenuItems come first, then every other enum constant that is
        // not in getNotAppearingModules and not already listed. For example, menu items [A, B]
        // with constants [A, B, C, D], where D is non-appearing, give [A, B, C]. If B is pinned at
        // this slot it is then removed, giving [A, C].
        val modulesToShow = ArrayList(modules.getAsMenuItems())
        val otherModulesToShow = MenuModule.values().toList()
            .filter { getNotAppearingModules().contains(it).not() }
            .filterNot { modulesToShow.contains(it) }

        modulesToShow.addAll(otherModulesToShow)

        DashboardPreferences
            .getPinnedModule(requireContext(), position)?.let { pinnedModule ->
                modulesToShow.remove(pinnedModule)
            }

        adapter.submitList(modulesToShow)
        startPostponedEnterTransition()
    }

    override fun onItemClick(item: MenuModule) {
        // Enabled status comes from the same Modules set the adapter uses to draw the tiles, so
        // only tiles shown as enabled get pinned.
        if (modules.isModuleEnabled(item)) {
            DashboardPreferences.setPinnedModule(requireContext(), position, item)
            @Suppress("DEPRECATION")
            activity?.onBackPressed()
        } else {
            // A disabled module prompts sign-in when there is no stored user data; a positive
            // answer opens StartActivity.
            if (UserDBHelper.hasUserData.not()) {
                requireContext().showShouldBeLoggedInDialog {
                    if (it == DialogReaction.POSITIVE) {
                        val intent = Intent(requireContext(), StartActivity::class.java)
                            .putExtra("skip_splash", true)
                        startActivity(intent)
                    }
                }
            } else {
                requireContext().showVoteModuleDialog(item)
            }
        }
    }

    companion object {

        private const val ITEM_POSITION = "item_position"
        const val TAG = "SelectModuleFragment"

        fun newInstance(position: Int): SelectModuleFragment = SelectModuleFragment().apply {
            arguments = bundleOf(ITEM_POSITION to position)
        }
    }
}
