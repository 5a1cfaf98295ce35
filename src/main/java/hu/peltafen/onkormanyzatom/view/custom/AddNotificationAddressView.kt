/*
 * A form for entering a notification address: the street comes from an outside picker reached
 * through Listener, the house number is typed, and user types and utility organizations are
 * toggled as CheckTextView chips loaded from MunicipalityDBHelper. Every constructor calls
 * inflateViews, which inflates the layout and builds both chip grids. The selected items live in
 * two lists that the handlers keep in step with each chip's isSelected state. clear() resets the
 * form and createNotificationAddress() checks it and builds an NA from the current state.
 */
package hu.peltafen.onkormanyzatom.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.GridLayout
import android.widget.RelativeLayout
import androidx.databinding.BindingAdapter
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.database.MunicipalityDBHelper
import hu.peltafen.onkormanyzatom.data.model.NA
import hu.peltafen.onkormanyzatom.data.model.Street
import hu.peltafen.onkormanyzatom.data.model.UserType
import hu.peltafen.onkormanyzatom.data.model.UtilityOrganization
import hu.peltafen.onkormanyzatom.view.custom.check_view.CheckTextView
import hu.peltafen.onkormanyzatom.view.custom.check_view.CheckView

class AddNotificationAddressView : RelativeLayout {
    constructor(context: Context?) : super(context) {
        inflateViews()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        inflateViews()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        inflateViews()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        inflateViews()
    }

    interface Listener {
        fun onChooseStreetClicked(view: View)
    }

    var listener: Listener? = null
    /**
     * Setting a street, or null, rewrites the field text ("" for null) and clears both error
     * marks.
     */
    var street: Street? = null
        set(value) = run {
            field = value
            streetEt.setText(value?.name ?: "")
            streetEt.error = null
            houseNumber.error = null
        }
    private val inflater: LayoutInflater by lazy {
        LayoutInflater.from(context)
    }
    private val userTypes by lazy {
        MunicipalityDBHelper.getUserTypes()
    }
    private val selectedUserTypes = ArrayList<UserType>()
    private val userTypeHolder: GridLayout by lazy {
        editView.findViewById<GridLayout>(R.id.user_types_holder)
    }
    private val organizations by lazy {
        MunicipalityDBHelper.getUtilityOrganizations()
    }
    private val selectedOrganizations = ArrayList<UtilityOrganization>()
    private val organizationHolder: GridLayout by lazy {
        editView.findViewById<GridLayout>(R.id.organizations_holder)
    }
    /**
     * The layout is inflated on the first access to any child view, and it attaches itself to this
     * view.
     */
    private val editView: View by lazy {
        inflater.inflate(R.layout.add_notification_address, this, true)
    }
    private val streetEt: EditText by lazy {
        editView.findViewById<EditText>(R.id.street_name)
    }
    private val houseNumber: EditText by lazy {
        editView.findViewById<EditText>(R.id.house_number)
    }

    /**
     * removeAllViews runs before streetEt is first read, so the layout that read inflates is not
     * removed again.
     */
    private fun inflateViews() {
        // clear before inflate
        this@AddNotificationAddressView.removeAllViews()

        // The street field can't be typed into: gaining focus asks the listener to open the
        // picker, and the focus is then dropped.
        streetEt.onFocusChangeListener = object : OnFocusChangeListener {
            override fun onFocusChange(view: View, hasFocus: Boolean) {
                if (hasFocus) {
                    this@AddNotificationAddressView.listener?.onChooseStreetClicked(this@AddNotificationAddressView)
                }

                streetEt.error = null
                houseNumber.error = null

                view.clearFocus()
            }
        }
        houseNumber.onFocusChangeListener = object : OnFocusChangeListener {
            override fun onFocusChange(view: View, hasFocus: Boolean) {
                streetEt.error = null
                houseNumber.error = null
            }
        }

        // One row per three items, at least one; for example 7 types give 2 rows and 2 types give
        // 1.
        userTypeHolder.rowCount = (userTypes.size / 3).coerceAtLeast(1)

        for (type in userTypes) {
            val view = CheckTextView(context)
            // The chip id is the type id, so setDefaultUserTypeIfNeeded can find the chip with
            // findViewById.
            view.id = type.id
            view.text = type.name
            view.setOnClickListener(object : OnClickListener {
                // If this chip is the only selection, the tap can't empty the list. A non-default
                // chip is dropped and the default takes its place; the default chip stays
                // selected. For example, with only B selected and A as default, tapping B puts A
                // in the list and selects A's chip, and B ends up unselected.
                override fun onClick(view: View) {
                    // default kijelölt típus bármikor felülírható másikra,
                    // DE ha most ezt választja ki, akkor ne csuszkáljuk más
                    // típushoz, hanem maradjon ugyanaz, azaz erre az értékre
                    if (selectedUserTypes.size == 1 && selectedUserTypes[0].id == view.id) {
                        // ha még nem default-ot választotta, akkor manipulálja bátran a kijelöltet
                        if (!selectedUserTypes[0].default) {
                            selectedUserTypes.clear()
                            setDefaultUserTypeIfNeeded()
                        }
                        view.isSelected = selectedUserTypes.contains(type)
                        return
                    }
                    if (!selectedUserTypes.contains(type)) {
                        selectedUserTypes.add(type)
                        view.isSelected = true
                    } else {
                        selectedUserTypes.remove(type)
                        view.isSelected = false
                    }
                }
            })
            userTypeHolder.addView(view)
        }

        // This preselects the default type right after the chips are built.
        setDefaultUserTypeIfNeeded()

        // The organization grid is shown only when there are organizations to list.
        if (organizations.isNotEmpty()) {
            organizationHolder.rowCount = (organizations.size / 3).coerceAtLeast(1)
            organizationHolder.visibility = View.VISIBLE

            for (organization in organizations) {
                val view = CheckTextView(context)
                view.id = organization.id
                view.text = organization.name
                view.setOnClickListener(object : OnClickListener {
                    override fun onClick(view: View) {
                        if (!selectedOrganizations.contains(organization)) {
                            selectedOrganizations.add(organization)
                            view.isSelected = true
                        } else {
                            selectedOrganizations.remove(organization)
                            view.isSelected = false
                        }
                    }
                })
                organizationHolder.addView(view)
            }
        }

        this@AddNotificationAddressView.postInvalidate()
    }

    private fun setDefaultUserTypeIfNeeded() {
        if (selectedUserTypes.isEmpty()) {
            userTypes.firstOrNull { it.default }.also { type ->
                if (type != null) {
                    selectedUserTypes.add(type)
                    // The type is added to the list before the click. The handler then finds it as
                    // the only, matching entry, so it marks the chip selected instead of toggling
                    // it off.
                    userTypeHolder.findViewById<View>(type.id).callOnClick()
                }
            }
        }
    }

    fun clear() {
        street = null
        houseNumber.setText(null)
        if (organizations.isNotEmpty()) {
            // The chip views and the lists are cleared separately, because clearing a list doesn't
            // change any view.
            for (index in 0 until organizationHolder.childCount) {
                (organizationHolder.getChildAt(index) as? CheckView)?.isSelected = false
            }
        }
        selectedOrganizations.clear()
        for (index in 0 until userTypeHolder.childCount) {
            userTypeHolder.getChildAt(index).isSelected = false
        }
        selectedUserTypes.clear()
        // After a reset the default type is selected again, if one exists.
        setDefaultUserTypeIfNeeded()
    }

    fun createNotificationAddress(): NA? {
        // Both a chosen Street and non-empty field text are needed; null text counts as empty
        // through the != false test.
        if (street == null || streetEt.text?.isEmpty() != false) {
            streetEt.error = context.getString(R.string.registration_street_empty)
            return null
        }
        if (houseNumber.text?.isEmpty() != false) {
            houseNumber.error = context.getString(R.string.registration_house_number_empty)
            return null
        }

        // The id is -1. The house number goes through toInt, which throws NumberFormatException on
        // text that is not an integer. The lists are passed as new ArrayLists, so a later clear()
        // doesn't empty the lists held by the NA.
        return NA(
            -1,
            street!!,
            houseNumber.text.toString().toInt(),
            ArrayList(selectedUserTypes),
            ArrayList(selectedOrganizations)
        )
    }
}

/**
 * This lets layouts set the listener through the data-binding attribute.
 */
@BindingAdapter("bind:listener")
fun AddNotificationAddressView.setListenerBinding(l: AddNotificationAddressView.Listener?) {
    listener = l
}
