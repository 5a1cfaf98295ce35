/*
 * Shows a menu of lunch-deposit and school-menu links. Each button passes a localized title and a
 * fixed web address to a new WebFragment, which replaces this fragment through the base class's
 * replaceFragment. The root's bottom padding follows the system-bar inset so the content stays
 * clear of the navigation bar.
 */
package hu.peltafen.onkormanyzatom.view.lunch_deposit

import android.os.Bundle
import android.view.View
import androidx.core.view.WindowInsetsCompat
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.databinding.FragmentLunchDepositBinding
import hu.peltafen.onkormanyzatom.view.base.BaseFragment
import hu.peltafen.onkormanyzatom.view.web.WebFragment

class LunchDepositFragment : BaseFragment<FragmentLunchDepositBinding>() {

    override fun getLayoutResId(): Int = R.layout.fragment_lunch_deposit

    companion object {
        const val TAG = "LunchDepositFragment"

        /**
         * Needs no arguments, so no bundle is attached.
         */
        fun newInstance(): LunchDepositFragment = LunchDepositFragment()
    }

    override fun onWindowInsetChanged(insets: WindowInsetsCompat) {
        super.onWindowInsetChanged(insets)
        // The base handling runs first. Then the bottom padding is overwritten with the current
        // system-bar bottom inset, even when that inset is 0, while left, top and right keep their
        // values.
        binding.root.setPadding(
            binding.root.paddingLeft,
            binding.root.paddingTop,
            binding.root.paddingRight,
            insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The three listeners differ only in the title resource and the target address.
        binding.highSchool.setOnClickListener {
            openLunchDeposit(
                getString(R.string.lunch_deposit_high_school),
                "https://school.example"
            )
        }
        binding.other.setOnClickListener {
            openLunchDeposit(
                getString(R.string.lunch_deposit_other),
                "https://town-school.example"
            )
        }
        binding.menus.setOnClickListener {
            openLunchDeposit(
                getString(R.string.lunch_deposit_menus),
                "http://town.example/menus"
            )
        }
    }

    /**
     * Shared by all three buttons, so how the web page is shown and stacked is decided by
     * replaceFragment in BaseFragment.
     */
    private fun openLunchDeposit(title: String, url: String) {
        replaceFragment(WebFragment.newInstance(title, url))
    }
}
