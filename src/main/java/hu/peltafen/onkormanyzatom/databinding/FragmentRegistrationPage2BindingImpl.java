/*
 * Keeps the birth-date field and the male and female check views in step with a
 * RegistrationViewModel, in both directions. Setting the view model, or a change in one of its
 * three observables, sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes
 * and clears those bits, re-reads only the affected values, re-registers the observables under
 * local ids 0 to 2 and writes them into the views. Two inverse listeners carry the check views'
 * state back into the view model. Every read or write of mDirtyFlags after construction happens
 * inside synchronized(this).
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.onkormanyzatom.R;

public class FragmentRegistrationPage2BindingImpl extends FragmentRegistrationPage2Binding {

    /**
     * No included layouts, so mapBindings resolves only this layout's own views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 4 to 12 of the bindings array. Slots 0 to 3 are not listed here; they
     * are the four views whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_content, 4);
        sViewsWithIds.put(R.id.registration_info_text, 5);
        sViewsWithIds.put(R.id.scroll_view, 6);
        sViewsWithIds.put(R.id.gender_container, 7);
        sViewsWithIds.put(R.id.male_icon, 8);
        sViewsWithIds.put(R.id.male_text, 9);
        sViewsWithIds.put(R.id.female_icon, 10);
        sViewsWithIds.put(R.id.female_text, 11);
        sViewsWithIds.put(R.id.next, 12);
    }
    /**
     * Bits: 0x1 birth-date text, 0x2 female checked, 0x4 male checked, 0x20 view model, 0x40 full
     * invalidation. The field starts as all ones, but the constructor's invalidateAll replaces it
     * with 0x40.
     */
    private long mDirtyFlags = -1L;

    public FragmentRegistrationPage2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the highest slot index used (12) plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentRegistrationPage2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable fields tracked, matching local ids 0 to 2 in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.EditText) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (hu.peltafen.onkormanyzatom.view.custom.check_view.CheckView) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (hu.peltafen.onkormanyzatom.view.custom.check_view.CheckView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ScrollView) bindings[6]
            , (android.widget.RelativeLayout) bindings[4]
            );
        // Clears the tags of the four views that take bound values, once mapBindings has located
        // them.
        this.birthDate.setTag(null);
        this.content.setTag(null);
        this.female.setTag(null);
        this.male.setTag(null);
        // Stores this binding on the root view so later lookups from the root return it.
        setRootTag(root);
        // Schedules the first pass. Unless variables are set before that pass runs, it writes null
        // text and false checked states.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x40 alone matches every mask tested in
                // executeBindings.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Sends each variable id to its typed setter. A non-null value of the wrong type throws
        // ClassCastException. An unknown id returns false, so the caller can tell the variable was
        // not taken.
        if (3 == variableId) {
            setAddressListener((hu.peltafen.onkormanyzatom.view.custom.AddNotificationAddressView.Listener) variable);
        }
        else if (2 == variableId) {
            setAdapter((hu.peltafen.onkormanyzatom.view.registration.StreetsAdapter) variable);
        }
        else if (40 == variableId) {
            setViewModel((hu.peltafen.onkormanyzatom.view.registration.RegistrationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAddressListener(@Nullable hu.peltafen.onkormanyzatom.view.custom.AddNotificationAddressView.Listener AddressListener) {
        // Only stores the listener: no dirty bit is set and no rebind is requested.
        this.mAddressListener = AddressListener;
    }
    @Override
    public void setViewModel(@Nullable hu.peltafen.onkormanyzatom.view.registration.RegistrationViewModel ViewModel) {
        // Sets 0x20 but not 0x40. The next pass re-reads all three observables from the new view
        // model and moves each registration slot to them. The inverse-listener block does not run
        // again.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Notifies observers of this binding under the same id that setVariable maps to
        // setViewModel.
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable hu.peltafen.onkormanyzatom.view.registration.StreetsAdapter Adapter) {
        // Stored without a dirty bit; executeBindings never reads the adapter.
        this.mAdapter = Adapter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 birth-date
        // text, 1 female, 2 male. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBirthDateText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelFemaleChecked((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelMaleChecked((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBirthDateText(androidx.databinding.ObservableField<java.lang.String> ViewModelBirthDateText, int fieldId) {
        // fieldId 0 means the observable as a whole changed, which is how set() on ObservableField
        // and ObservableBoolean reports. Any other id leaves the flags alone and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFemaleChecked(androidx.databinding.ObservableBoolean ViewModelFemaleChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMaleChecked(androidx.databinding.ObservableBoolean ViewModelMaleChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the flags under the lock. A change that arrives during this pass
        // sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelBirthDateTextGet = null;
        boolean roomisViewModelMaleCheckedGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelBirthDateText = null;
        androidx.databinding.ObservableBoolean viewModelMaleChecked = null;
        boolean roomisViewModelFemaleCheckedGet = false;
        androidx.databinding.ObservableBoolean viewModelFemaleChecked = null;
        hu.peltafen.onkormanyzatom.view.registration.RegistrationViewModel viewModel = mViewModel;

        // 0x67 joins every bit that needs a view-model read: the three observables, a new view
        // model and full invalidation.
        if ((dirtyFlags & 0x67L) != 0) {

            if ((dirtyFlags & 0x61L) != 0) {
                if (viewModel != null) {
                    // read viewModel.birthDateText
                    viewModelBirthDateText = viewModel.getBirthDateText();
                }
                // Called even when the observable is null, which drops whatever slot 0 held.
                // Otherwise it watches the new ObservableField, so its set() reaches
                // onFieldChange.
                updateRegistration(0, viewModelBirthDateText);

                if (viewModelBirthDateText != null) {
                    // read viewModel.birthDateText.get()
                    viewModelBirthDateTextGet = viewModelBirthDateText.get();
                }
            }
            // Example: a female change sets only 0x2. Since 0x2 & 0x61 and 0x2 & 0x64 are both 0,
            // only this block runs, and birthDate and male are not touched.
            if ((dirtyFlags & 0x62L) != 0) {
                if (viewModel != null) {
                    // read viewModel.femaleChecked
                    viewModelFemaleChecked = viewModel.getFemaleChecked();
                }
                updateRegistration(1, viewModelFemaleChecked);

                if (viewModelFemaleChecked != null) {
                    // read viewModel.femaleChecked.get()
                    roomisViewModelFemaleCheckedGet = viewModelFemaleChecked.get();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                if (viewModel != null) {
                    // read viewModel.maleChecked
                    viewModelMaleChecked = viewModel.getMaleChecked();
                }
                updateRegistration(2, viewModelMaleChecked);

                if (viewModelMaleChecked != null) {
                    // read viewModel.maleChecked.get()
                    roomisViewModelMaleCheckedGet = viewModelMaleChecked.get();
                }
            }
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // A null text, from a missing view model or field, is passed on as is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.birthDate, viewModelBirthDateTextGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // The value stays false when the view model or its femaleChecked is null.
            hu.peltafen.onkormanyzatom.view.custom.check_view.CheckViewKt.setCheckedBinding(this.female, roomisViewModelFemaleCheckedGet);
        }
        // Runs only on full invalidation (0x40), which the constructor requests. The listeners
        // read mViewModel each time they fire, so they follow a view model set later.
        if ((dirtyFlags & 0x40L) != 0) {

            hu.peltafen.onkormanyzatom.view.custom.check_view.CheckViewKt.setCheckedListenerBinding(this.female, femalecheckedStateAttrChanged);
            hu.peltafen.onkormanyzatom.view.custom.check_view.CheckViewKt.setCheckedListenerBinding(this.male, malecheckedStateAttrChanged);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            hu.peltafen.onkormanyzatom.view.custom.check_view.CheckViewKt.setCheckedBinding(this.male, roomisViewModelMaleCheckedGet);
        }
    }
    /**
     * Fires when the female CheckView reports a checked-state change, and copies the view's state
     * into the view model's femaleChecked. If the view model or the observable is null, the change
     * is dropped. A write that changes the value notifies slot 1, which sets 0x2 and schedules a
     * pass that writes the value back to the view.
     */
    private InverseBindingListener femalecheckedStateAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.femaleChecked
            boolean femaleCheckedValue = hu.peltafen.onkormanyzatom.view.custom.check_view.CheckViewKt.getCheckedBinding(female);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.femaleChecked
            androidx.databinding.ObservableBoolean viewModelFemaleChecked = null;
            // viewModel
            hu.peltafen.onkormanyzatom.view.registration.RegistrationViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelFemaleChecked = viewModel.getFemaleChecked();
            }



            if (viewModelJavaLangObjectNull) {
                // viewModel.femaleChecked != null
                boolean viewModelFemaleCheckedJavaLangObjectNull = false;



                viewModelFemaleCheckedJavaLangObjectNull = (viewModelFemaleChecked) != (null);
                if (viewModelFemaleCheckedJavaLangObjectNull) {




                    viewModelFemaleChecked.set(((boolean) (femaleCheckedValue)));
                }
            }
        }
    };
    /**
     * Same as the female listener, but for the male CheckView and maleChecked, which goes through
     * slot 2 and bit 0x4.
     */
    private InverseBindingListener malecheckedStateAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.maleChecked
            boolean maleCheckedValue = hu.peltafen.onkormanyzatom.view.custom.check_view.CheckViewKt.getCheckedBinding(male);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.maleChecked
            androidx.databinding.ObservableBoolean viewModelMaleChecked = null;
            // viewModel
            hu.peltafen.onkormanyzatom.view.registration.RegistrationViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelMaleChecked = viewModel.getMaleChecked();
            }



            if (viewModelJavaLangObjectNull) {
                // viewModel.maleChecked != null
                boolean viewModelMaleCheckedJavaLangObjectNull = false;



                viewModelMaleCheckedJavaLangObjectNull = (viewModelMaleChecked) != (null);
                if (viewModelMaleCheckedJavaLangObjectNull) {




                    viewModelMaleChecked.set(((boolean) (maleCheckedValue)));
                }
            }
        }
    };
}
