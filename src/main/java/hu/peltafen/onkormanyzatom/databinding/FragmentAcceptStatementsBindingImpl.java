/*
 * Binds the accept-statements layout to an AcceptStatementsViewModel, a Spannable text and a
 * Boolean progress flag. Setters and observable callbacks only set bits in mDirtyFlags and request
 * a rebind. executeBindings later snapshots and clears those bits, then updates only the views
 * whose inputs changed. Both checkboxes are two-way: the inverse listeners copy each box's checked
 * state into the view model's ObservableBoolean, and that observable's change notification comes
 * back through onFieldChange as flag 0x1 or 0x2, which re-applies the value to the box. The
 * constructor must end with invalidateAll so that the first pass sets every view and attaches the
 * listeners.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.util.BindingAdapterKt;
import hu.peltafen.onkormanyzatom.view.accept_statements.AcceptStatementsViewModel;
import hu.peltafen.onkormanyzatom.view.custom.ProgressButton;
import hu.peltafen.onkormanyzatom.view.custom.ProgressButtonKt;

public class FragmentAcceptStatementsBindingImpl extends FragmentAcceptStatementsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding tag get fixed slots 5 to 8, after the tagged views
        // in slots 0 to 4, which is why mapBindings is asked for 9 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 5);
        sViewsWithIds.put(R.id.scroll_content, 6);
        sViewsWithIds.put(R.id.accessibility_text, 7);
        sViewsWithIds.put(R.id.textView, 8);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    // listeners
    private InverseBindingListener acceptCbandroidCheckedAttrChanged = new InverseBindingListener() {
        // Runs when acceptCb's checked state changes, through the listener attached in
        // executeBindings. It copies the new state into viewModel.termsAccepted. If the view model
        // or its field is null, nothing is stored, so a box toggled before setViewModel leaves no
        // trace in the model.
        @Override
        public void onChange() {
            // Inverse of viewModel.termsAccepted.get()
            //         is viewModel.termsAccepted.set((boolean) newValue)
            boolean termsAcceptedViewModelGetAndroidCheckedAcceptCbIsChecked = acceptCb.isChecked();
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            AcceptStatementsViewModel viewModel = mViewModel;
            // viewModel.termsAccepted != null
            boolean viewModelTermsAcceptedJavaLangObjectNull = false;
            // viewModel.termsAccepted
            ObservableBoolean viewModelTermsAccepted = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelTermsAccepted = viewModel.getTermsAccepted();

                viewModelTermsAcceptedJavaLangObjectNull = (viewModelTermsAccepted) != (null);
                if (viewModelTermsAcceptedJavaLangObjectNull) {




                    // ObservableBoolean.set notifies only when the value differs. That
                    // notification reaches onFieldChange with local id 0 and schedules a rebind,
                    // and setChecked then finds the box already in that state, so the change does
                    // not loop.
                    viewModelTermsAccepted.set(((boolean) (termsAcceptedViewModelGetAndroidCheckedAcceptCbIsChecked)));
                }
            }
        }
    };
    private InverseBindingListener contributeCbandroidCheckedAttrChanged = new InverseBindingListener() {
        // Mirrors the acceptCb listener for contributeCb and viewModel.contributeAccepted, whose
        // notifications arrive in onFieldChange as local id 1.
        @Override
        public void onChange() {
            // Inverse of viewModel.contributeAccepted.get()
            //         is viewModel.contributeAccepted.set((boolean) newValue)
            boolean contributeAcceptedViewModelGetAndroidCheckedContributeCbIsChecked = contributeCb.isChecked();
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.contributeAccepted
            ObservableBoolean viewModelContributeAccepted = null;
            // viewModel
            AcceptStatementsViewModel viewModel = mViewModel;
            // viewModel.contributeAccepted != null
            boolean viewModelContributeAcceptedJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelContributeAccepted = viewModel.getContributeAccepted();

                viewModelContributeAcceptedJavaLangObjectNull = (viewModelContributeAccepted) != (null);
                if (viewModelContributeAcceptedJavaLangObjectNull) {


                    viewModelContributeAccepted.set(((boolean) (contributeAcceptedViewModelGetAndroidCheckedContributeCbIsChecked)));
                }
            }
        }
    };

    public FragmentAcceptStatementsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills the 9-slot array by tag and by the id table
        // above; the private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentAcceptStatementsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local fields this binding can register, matching ids 0
        // and 1 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (CheckBox) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[7]
            , (CheckBox) bindings[3]
            , (ProgressButton) bindings[4]
            , (LinearLayout) bindings[6]
            , (ScrollView) bindings[5]
            , (TextView) bindings[8]
            );
        // Clears the binding tags that mapBindings matched on, now that the views are held in
        // fields.
        this.acceptCb.setTag(null);
        this.acceptTv.setTag(null);
        this.contributeCb.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.register.setTag(null);
        setRootTag(root);
        // Sets flag 0x20, which every mask in executeBindings includes, so the first pass reads
        // all inputs and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x20 alone already forces every branch; this
                // also replaces the initial all-ones value.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including bits from setters whose rebind has not run
            // yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches a variable id to its typed setter. An unknown id returns false and changes
     * nothing, and a value of the wrong type fails the cast with ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (27 == variableId) {
            setProgressVisible((Boolean) variable);
        }
        else if (1 == variableId) {
            setAcceptText((Spannable) variable);
        }
        else if (40 == variableId) {
            setViewModel((AcceptStatementsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter stores its value, marks its own bit under the lock, notifies listeners of the id
     * and requests a rebind; the views change only later, in executeBindings.
     */
    public void setProgressVisible(@Nullable Boolean ProgressVisible) {
        this.mProgressVisible = ProgressVisible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    public void setAcceptText(@Nullable Spannable AcceptText) {
        this.mAcceptText = AcceptText;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setViewModel(@Nullable AcceptStatementsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTermsAccepted((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelContributeAccepted((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Returns true only for a whole-object change (field id 0), telling the caller a rebind is
     * needed; flag 0x1 then makes executeBindings re-read termsAccepted and re-check acceptCb.
     */
    private boolean onChangeViewModelTermsAccepted(ObservableBoolean ViewModelTermsAccepted, int fieldId) {
        // field id 0 stands for a change of the whole observable
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContributeAccepted(ObservableBoolean ViewModelContributeAccepted, int fieldId) {
        // field id 0 stands for a change of the whole observable
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags inside the lock means a change arriving while bindings
        // run sets fresh bits and gets its own pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean progressVisible = mProgressVisible;
        boolean viewModelTermsAcceptedGet = false;
        ObservableBoolean viewModelTermsAccepted = null;
        Spannable acceptText = mAcceptText;
        AcceptStatementsViewModel viewModel = mViewModel;
        boolean progressVisibleBoolean = false;
        boolean registerProgressVisible = false;
        boolean viewModelContributeAcceptedGet = false;
        float contributeCbProgressVisibleActivateAlpha1Point0AnimateAlphaTo4Point10 = 0.0f;
        ObservableBoolean viewModelContributeAccepted = null;
        float acceptCbProgressVisibleActivateAlpha1Point0AnimateAlphaTo4Point10 = 0.0f;

        if ((dirtyFlags & 0x24L) != 0) {



            // safeUnbox turns a null Boolean into false, so with no progress value both boxes stay
            // enabled at alpha 1.0.
            progressVisibleBoolean = ViewDataBinding.safeUnbox(progressVisible);
            if ((dirtyFlags & 0x24L) != 0) {
                if (progressVisibleBoolean) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


            // Example: progressVisible true gives alpha 0.4 and setEnabled(false) on both boxes;
            // false or null gives alpha 1.0 and enabled boxes.
            contributeCbProgressVisibleActivateAlpha1Point0AnimateAlphaTo4Point10 = ((progressVisibleBoolean) ? (0.4f) : (1.0f));
            acceptCbProgressVisibleActivateAlpha1Point0AnimateAlphaTo4Point10 = ((progressVisibleBoolean) ? (0.4f) : (1.0f));


            registerProgressVisible = ViewDataBinding.safeUnbox(!progressVisibleBoolean);
        }
        // 0x33 covers both observables, the view model and full invalidation. Example:
        // setViewModel marks 0x10, which lies in both 0x31 and 0x32, so both fields are re-read
        // and re-registered. A change to termsAccepted alone (0x1) reaches only the first inner
        // branch.
        if ((dirtyFlags & 0x33L) != 0) {


                if ((dirtyFlags & 0x31L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.termsAccepted
                            viewModelTermsAccepted = viewModel.getTermsAccepted();
                        }
                        // Called even with null, so that the observable of a replaced or removed
                        // view model is unregistered from id 0 and stops triggering rebinds.
                        updateRegistration(0, viewModelTermsAccepted);


                        // A null view model or field leaves the value false, so the box is shown
                        // unchecked.
                        if (viewModelTermsAccepted != null) {
                            // read viewModel.termsAccepted.get()
                            viewModelTermsAcceptedGet = viewModelTermsAccepted.get();
                        }
                }
                if ((dirtyFlags & 0x32L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.contributeAccepted
                            viewModelContributeAccepted = viewModel.getContributeAccepted();
                        }
                        updateRegistration(1, viewModelContributeAccepted);


                        if (viewModelContributeAccepted != null) {
                            // read viewModel.contributeAccepted.get()
                            viewModelContributeAcceptedGet = viewModelContributeAccepted.get();
                        }
                }
        }
        if ((dirtyFlags & 0x31L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.acceptCb, viewModelTermsAcceptedGet);
        }
        // Reached only on a progressVisible change or full invalidation; the same flag drives
        // enablement, fading and the register button's loading state together.
        if ((dirtyFlags & 0x24L) != 0) {

            this.acceptCb.setEnabled(registerProgressVisible);
            BindingAdapterKt.animateAlphaTo(this.acceptCb, acceptCbProgressVisibleActivateAlpha1Point0AnimateAlphaTo4Point10, (Boolean) null);
            this.contributeCb.setEnabled(registerProgressVisible);
            BindingAdapterKt.animateAlphaTo(this.contributeCb, contributeCbProgressVisibleActivateAlpha1Point0AnimateAlphaTo4Point10, (Boolean) null);
            // The boxed Boolean is passed as is, so ProgressButtonKt receives null when no
            // progress value has been set.
            ProgressButtonKt.setLoadingBinding(this.register, progressVisible);
        }
        // Runs only on full invalidation, so the inverse listeners and the elevation from
        // R.dimen.default_elevation are applied once rather than on every change.
        if ((dirtyFlags & 0x20L) != 0) {

            CompoundButtonBindingAdapter.setListeners(this.acceptCb, (CompoundButton.OnCheckedChangeListener)null, acceptCbandroidCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.contributeCb, (CompoundButton.OnCheckedChangeListener)null, contributeCbandroidCheckedAttrChanged);
            BindingAdapterKt.setElevationDependingBinding(this.register, this.register.getResources().getDimension(R.dimen.default_elevation));
        }
        // 0x28 is acceptText's bit 0x8 plus full invalidation.
        if ((dirtyFlags & 0x28L) != 0) {

            TextViewBindingAdapter.setText(this.acceptTv, acceptText);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.contributeCb, viewModelContributeAcceptedGet);
        }
    }
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
        flag 0 (0x1L): viewModel.termsAccepted
        flag 1 (0x2L): viewModel.contributeAccepted
        flag 2 (0x4L): progressVisible
        flag 3 (0x8L): acceptText
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): progressVisible ? 0.4f : 1.0f
        flag 7 (0x80L): progressVisible ? 0.4f : 1.0f
    flag mapping end*/
}
