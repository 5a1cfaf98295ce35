/*
 * Lists statement links and opens the matching StatementDetailFragment on each tap, replacing this
 * screen through replaceFragment under the detail fragment's TAG. Three of the four statement
 * types have a link here; E_CARD_POLICY has none.
 */
package hu.peltafen.onkormanyzatom.view.statements_settings

import android.os.Bundle
import android.view.View
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.databinding.FragmentStatementsSettingsBinding
import hu.peltafen.onkormanyzatom.view.base.BaseFragment
import hu.peltafen.onkormanyzatom.view.statement_detail.StatementDetailFragment

class StatementsSettingsFragment : BaseFragment<FragmentStatementsSettingsBinding>() {

    override fun getLayoutResId(): Int {
        return R.layout.fragment_statements_settings
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // Each tap builds a new detail fragment, so repeated taps never reuse an earlier
            // instance.
            termsOfUse.setOnClickListener {
                replaceFragment(
                    StatementDetailFragment.newInstance(StatementDetailFragment.TERMS_OF_USE),
                    StatementDetailFragment.TAG
                )
            }
            privacyPolicy.setOnClickListener {
                replaceFragment(
                    StatementDetailFragment.newInstance(StatementDetailFragment.PRIVACY_POLICY),
                    StatementDetailFragment.TAG
                )
            }
            accessibilityGuide.setOnClickListener {
                replaceFragment(
                    StatementDetailFragment.newInstance(StatementDetailFragment.ACCESSIBILITY),
                    StatementDetailFragment.TAG
                )
            }
        }
    }

    companion object {
        const val TAG = "StatementsSettingsFragment"

        /**
         * No arguments are set; the empty apply block leaves the fragment as constructed.
         */
        fun newInstance() : StatementsSettingsFragment {
            return StatementsSettingsFragment().apply {
            }
        }
    }
}
