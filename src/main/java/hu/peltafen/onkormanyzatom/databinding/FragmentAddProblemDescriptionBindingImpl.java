/*
 * Binds the add-problem description layout to an AddProblemViewModel and a ProblemCategory. The
 * EditText is two-way: its text watcher writes each edit into viewModel.description, and that
 * observable's change comes back through onFieldChange as flag 0x1, which re-applies the text. The
 * category's name fills a TextView one way. Setters and callbacks only mark bits in mDirtyFlags,
 * and executeBindings applies the matching updates. invalidateAll's 0x8 bit forces all of them,
 * including the one-time watcher setup.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import hu.peltafen.onkormanyzatom.R;
import hu.peltafen.onkormanyzatom.data.model.ProblemCategory;
import hu.peltafen.onkormanyzatom.view.add_problem.AddProblemViewModel;

public class FragmentAddProblemDescriptionBindingImpl extends FragmentAddProblemDescriptionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // title is found by id and placed in slot 3, after the tagged views in slots 0 to 2.
        sViewsWithIds.put(R.id.title, 3);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    // listeners
    private InverseBindingListener descriptionandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on each text change of description, through the watcher attached in
        // executeBindings. If the view model or its description field is null, the edit is not
        // stored.
        @Override
        public void onChange() {
            // viewModel
            AddProblemViewModel viewModel = mViewModel;
            // Inverse of viewModel.description.get()
            //         is viewModel.description.set((java.lang.String) newValue)
            String descriptionAndroidTextTrimToString = TextViewBindingAdapter.getTextString(description);
            // viewModel.description
            ObservableField<String> viewModelDescription = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.description != null
            boolean viewModelDescriptionJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelDescription = viewModel.getDescription();

                viewModelDescriptionJavaLangObjectNull = (viewModelDescription) != (null);
                if (viewModelDescriptionJavaLangObjectNull) {


                    // The resulting notification schedules a rebind that hands the same characters
                    // back to setText, which leaves the view untouched when the content is
                    // unchanged, so typing neither loops nor moves the cursor.
                    viewModelDescription.set(((String) (descriptionAndroidTextTrimToString)));
                }
            }
        }
    };

    public FragmentAddProblemDescriptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentAddProblemDescriptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 matches the single observable, viewModel.description, registered as
        // id 0.
        super(bindingComponent, root, 1
            , (EditText) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            );
        this.description.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.problemCategoryName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in all three masks of executeBindings, so the first pass reads both
                // inputs and attaches the watcher.
                mDirtyFlags = 0x8L;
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

    /**
     * Unknown ids return false, and a value of the wrong type fails the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (40 == variableId) {
            setViewModel((AddProblemViewModel) variable);
        }
        else if (25 == variableId) {
            setProblemCategory((ProblemCategory) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable AddProblemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    /**
     * Marks bit 0x4, which only the category-name branches check.
     */
    public void setProblemCategory(@Nullable ProblemCategory ProblemCategory) {
        this.mProblemCategory = ProblemCategory;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDescription((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only whole-object changes (field id 0) mark 0x1, and returning true tells the caller to
     * rebind.
     */
    private boolean onChangeViewModelDescription(ObservableField<String> ViewModelDescription, int fieldId) {
        // field id 0 stands for a change of the whole observable
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AddProblemViewModel viewModel = mViewModel;
        String viewModelDescriptionGet = null;
        ObservableField<String> viewModelDescription = null;
        ProblemCategory problemCategory = mProblemCategory;
        String problemCategoryName = null;

        // 0xb joins a description change (0x1), a new view model (0x2) and full invalidation
        // (0x8). Example: setViewModel marks 0x2, so the new model's description field is fetched,
        // registered and its text shown.
        if ((dirtyFlags & 0xbL) != 0) {



                if (viewModel != null) {
                    // read viewModel.description
                    viewModelDescription = viewModel.getDescription();
                }
                // Passing null when the view model or field is missing unregisters the previous
                // observable, so an old model no longer triggers rebinds.
                updateRegistration(0, viewModelDescription);


                if (viewModelDescription != null) {
                    // read viewModel.description.get()
                    viewModelDescriptionGet = viewModelDescription.get();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

                // A null category leaves the name null, and that null is what setText receives.
                if (problemCategory != null) {
                    // read problemCategory.name
                    problemCategoryName = problemCategory.getName();
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            TextViewBindingAdapter.setText(this.description, viewModelDescriptionGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Attached only once. The inverse listener reads mViewModel on every change, so a
            // later setViewModel needs no reattachment.
            TextViewBindingAdapter.setTextWatcher(this.description, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, descriptionandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            TextViewBindingAdapter.setText(this.problemCategoryName, problemCategoryName);
        }
    }
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
        flag 0 (0x1L): viewModel.description
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): problemCategory
        flag 3 (0x8L): null
    flag mapping end*/
}
