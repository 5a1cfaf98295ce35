/*
 * Connects the questionnaire screen's views to four variables (progress flag, pager adapter, view
 * model, questionnaire) and to five observable fields of the view model. Setters and observable
 * callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock, reads only the values whose bits are set, and pushes them into
 * the views. The view model's observables are registered again into slots 0 to 4 on each read, so
 * onFieldChange receives their changes by slot number. Bit 0x200 is the full-refresh bit, and it
 * is part of every mask that executeBindings tests.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import hu.peltafen.onkormanyzatom.BR;
import hu.peltafen.onkormanyzatom.R;

public class ActivityQuestionnaireBindingImpl extends ActivityQuestionnaireBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry an id but no expression are found by id. The values are their indexes
        // in the bindings array, here 12 to 14 of the 15 slots that mapBindings fills.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 12);
        sViewsWithIds.put(R.id.image_container, 13);
        sViewsWithIds.put(R.id.half_guide, 14);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final hu.peltafen.onkormanyzatom.view.custom.MaskableLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
 private final hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageView mboundView2;

    @NonNull
    private final android.widget.FrameLayout mboundView7;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x200 before
     * any binding runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityQuestionnaireBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and returns 15 slots, one per view of the layout,
        // in the order the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityQuestionnaireBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots. It matches the update registration ids 0 to 4
        // and the five cases of onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[12]
            , (androidx.viewpager2.widget.ViewPager2) bindings[6]
            );
        // Once a view is held in a field, the tag that was used to find it during mapBindings is
        // cleared.
        this.back.setTag(null);
        this.innerToolbar.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (hu.peltafen.onkormanyzatom.view.custom.MaskableLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView7 = (android.widget.FrameLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.navigationContainer.setTag(null);
        this.next.setTag(null);
        this.pageIndicator.setTag(null);
        this.previous.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. Because 0x200 is part of every mask
                // executeBindings tests, it alone runs every block, so any other pending bits are
                // covered.
                mDirtyFlags = 0x200L;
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
        // Dispatches by variable id to the typed setter; each id is the same one that setter
        // passes to notifyPropertyChanged. An unknown id returns false and changes nothing, and a
        // value of the wrong type throws ClassCastException.
        boolean variableSet = true;
        if (26 == variableId) {
            setProgress((java.lang.Boolean) variable);
        }
        else if (2 == variableId) {
            setAdapter((hu.peltafen.onkormanyzatom.view.questionnaire.QuestionnaireAdapter) variable);
        }
        else if (40 == variableId) {
            setViewModel((hu.peltafen.onkormanyzatom.view.questionnaire.QuestionnaireViewModel) variable);
        }
        else if (30 == variableId) {
            setQuestionnaire((hu.peltafen.onkormanyzatom.data.model.Questionnaire) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter follows one pattern: store the field, OR its own bit under the lock, notify
     * listeners with its id, then schedule a rebind. For example, setProgress(true) sets 0x20, so
     * the next executeBindings runs only the blocks masked by 0x220 and skips the view model
     * reads.
     */
    public void setProgress(@Nullable java.lang.Boolean Progress) {
        this.mProgress = Progress;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    public void setAdapter(@Nullable hu.peltafen.onkormanyzatom.view.questionnaire.QuestionnaireAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setViewModel(@Nullable hu.peltafen.onkormanyzatom.view.questionnaire.QuestionnaireViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    public void setQuestionnaire(@Nullable hu.peltafen.onkormanyzatom.data.model.Questionnaire Questionnaire) {
        this.mQuestionnaire = Questionnaire;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings. Returning true
        // tells the base class to schedule a rebind; any slot outside 0 to 4 returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIndicatorText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelNextText((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelIndicatorAlpha((androidx.databinding.ObservableFloat) object, fieldId);
            case 3 :
                return onChangeViewModelNextIcon((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelPreviousVisibility((androidx.databinding.ObservableFloat) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIndicatorText(androidx.databinding.ObservableField<java.lang.String> ViewModelIndicatorText, int fieldId) {
        // Only whole-value notifications (BR._all) mark the bit. Any other field id is ignored and
        // returns false; the four handlers below follow the same rule.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNextText(androidx.databinding.ObservableInt ViewModelNextText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIndicatorAlpha(androidx.databinding.ObservableFloat ViewModelIndicatorAlpha, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNextIcon(androidx.databinding.ObservableInt ViewModelNextIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPreviousVisibility(androidx.databinding.ObservableFloat ViewModelPreviousVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared in one locked step. A setter running meanwhile then sets
        // fresh bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local. Every derived value defaults to null, 0, false
        // or 0f and keeps that default when its block is skipped or its source is null.
        java.lang.Boolean progress = mProgress;
        boolean progressBoolean = false;
        java.lang.String viewModelIndicatorTextGet = null;
        int viewModelNextTextGet = 0;
        hu.peltafen.onkormanyzatom.data.model.Questionnaire questionnaire = mQuestionnaire;
        androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback viewModelPageChangeCallback = null;
        int viewModelNextIconGet = 0;
        java.lang.String questionnaireImage = null;
        float viewModelPreviousVisibilityGet = 0.0f;
        float progressViewAlpha = 0.0f;
        boolean progressBoolean_1 = false;
        androidx.databinding.ObservableInt viewModelNextText = null;
        hu.peltafen.onkormanyzatom.view.questionnaire.QuestionnaireAdapter adapter = mAdapter;
        androidx.databinding.ObservableFloat viewModelIndicatorAlpha = null;
        float viewModelIndicatorAlphaGet = 0.0f;
        androidx.databinding.ObservableField<java.lang.String> viewModelIndicatorText = null;
        androidx.databinding.ObservableFloat viewModelPreviousVisibility = null;
        androidx.databinding.ObservableInt viewModelNextIcon = null;
        hu.peltafen.onkormanyzatom.view.questionnaire.QuestionnaireViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x220L) != 0) {

                    // read progress
                    progressBoolean = androidx.databinding.ViewDataBinding.safeUnbox(progress);
                if((dirtyFlags & 0x220L) != 0) {
                    if(progressBoolean) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                    // read progress ? 0.4f : 1f
                    progressViewAlpha = ((progressBoolean) ? (0.4f) : (1.0f));

                    // read progress ? false : true
                    progressBoolean_1 = !progressBoolean;
        }
        // 0x29f covers the full-refresh bit 0x200, the view model bit 0x80 and the five observable
        // bits 0x1 to 0x10. Replacing the view model re-reads all five observables and the page
        // callback. A single observable change, such as nextText setting 0x2, re-reads only its
        // own sub-block, masked by 0x282.
        if ((dirtyFlags & 0x29fL) != 0) {


            if ((dirtyFlags & 0x281L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.indicatorText
                        viewModelIndicatorText = viewModel.getIndicatorText();
                    }
                    // Registering in slot 0 listens to the current observable in place of the
                    // previous one. With a null view model the slot is registered with null and
                    // the text stays null.
                    updateRegistration(0, viewModelIndicatorText);

                    if (viewModelIndicatorText != null) {
                        // read viewModel.indicatorText.get()
                        viewModelIndicatorTextGet = viewModelIndicatorText.get();
                    }
            }
            if ((dirtyFlags & 0x282L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.nextText
                        viewModelNextText = viewModel.getNextText();
                    }
                    updateRegistration(1, viewModelNextText);

                    if (viewModelNextText != null) {
                        // read viewModel.nextText.get()
                        viewModelNextTextGet = viewModelNextText.get();
                    }
            }
            // The page callback is a plain value, not an observable, so it is read again only when
            // the view model is replaced or on a full refresh.
            if ((dirtyFlags & 0x280L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pageChangeCallback
                        viewModelPageChangeCallback = viewModel.getPageChangeCallback();
                    }
            }
            if ((dirtyFlags & 0x284L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.indicatorAlpha
                        viewModelIndicatorAlpha = viewModel.getIndicatorAlpha();
                    }
                    updateRegistration(2, viewModelIndicatorAlpha);

                    if (viewModelIndicatorAlpha != null) {
                        // read viewModel.indicatorAlpha.get()
                        viewModelIndicatorAlphaGet = viewModelIndicatorAlpha.get();
                    }
            }
            if ((dirtyFlags & 0x288L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.nextIcon
                        viewModelNextIcon = viewModel.getNextIcon();
                    }
                    updateRegistration(3, viewModelNextIcon);

                    if (viewModelNextIcon != null) {
                        // read viewModel.nextIcon.get()
                        viewModelNextIconGet = viewModelNextIcon.get();
                    }
            }
            if ((dirtyFlags & 0x290L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.previousVisibility
                        viewModelPreviousVisibility = viewModel.getPreviousVisibility();
                    }
                    updateRegistration(4, viewModelPreviousVisibility);

                    if (viewModelPreviousVisibility != null) {
                        // read viewModel.previousVisibility.get()
                        viewModelPreviousVisibilityGet = viewModelPreviousVisibility.get();
                    }
            }
        }
        // A null questionnaire leaves the image null, and that null is still passed to load.
        if ((dirtyFlags & 0x300L) != 0) {

                if (questionnaire != null) {
                    // read questionnaire.getImage()
                    questionnaireImage = questionnaire.getImage();
                }
        }

        // The elevations depend only on dimension resources, so they are applied on the
        // full-refresh bit alone and not on later variable changes.
        if ((dirtyFlags & 0x200L) != 0) {

  hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setElevationDependingBinding(this.back, this.back.getResources().getDimension(R.dimen.default_elevation));
  hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setElevationDependingBinding(this.innerToolbar, this.innerToolbar.getResources().getDimension(R.dimen.default_elevation));
  hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setElevationDependingBinding(this.mboundView1, this.mboundView1.getResources().getDimension(R.dimen.default_elevation));
  hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setElevationDependingBinding(this.next, this.next.getResources().getDimension(R.dimen.default_elevation));
        }
        if ((dirtyFlags & 0x282L) != 0) {

            this.mboundView11.setText(viewModelNextTextGet);
        }
        if ((dirtyFlags & 0x288L) != 0) {

            // Only the third drawable argument is bound, to the next-icon value; the other three
            // are passed as null.
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setDrawableEndBinding(this.mboundView11, (java.lang.Integer) null, (java.lang.Integer) null, viewModelNextIconGet, (java.lang.Integer) null);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageViewKt.load(this.mboundView2, questionnaireImage);
        }
        if ((dirtyFlags & 0x220L) != 0) {

            // setVisibleBinding receives the raw Boolean, which may be null, while the enabled and
            // clickable states use the negated unboxed flag.
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setVisibleBinding(this.mboundView7, progress);
            this.next.setEnabled(progressBoolean_1);
            this.previous.setClickable(progressBoolean_1);
            this.previous.setEnabled(progressBoolean_1);
            this.viewPager.setEnabled(progressBoolean_1);
            // setAlpha is called only when getBuildSdkInt() is at least 11; below that level the
            // computed alpha is not applied.
            if (getBuildSdkInt() >= 11) {

                this.navigationContainer.setAlpha(progressViewAlpha);
                this.viewPager.setAlpha(progressViewAlpha);
            }
        }
        if ((dirtyFlags & 0x284L) != 0) {

            if (getBuildSdkInt() >= 11) {

                this.pageIndicator.setAlpha(viewModelIndicatorAlphaGet);
            }
        }
        if ((dirtyFlags & 0x281L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pageIndicator, viewModelIndicatorTextGet);
        }
        if ((dirtyFlags & 0x290L) != 0) {

            // The previous-visibility float is passed as the alpha target, with null as the third
            // argument.
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.animateAlphaTo(this.previous, viewModelPreviousVisibilityGet, (java.lang.Boolean) null);
        }
        if ((dirtyFlags & 0x240L) != 0) {

            // The adapter is set only when the adapter variable changes or on a full refresh.
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setAdapterBinding(this.viewPager, adapter);
        }
        if ((dirtyFlags & 0x280L) != 0) {

            // The view model's callback is handed over again each time the view model is replaced,
            // and then it may be null.
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.registerOnPageChangeCallbackBinding(this.viewPager, viewModelPageChangeCallback);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.indicatorText
        flag 1 (0x2L): viewModel.nextText
        flag 2 (0x4L): viewModel.indicatorAlpha
        flag 3 (0x8L): viewModel.nextIcon
        flag 4 (0x10L): viewModel.previousVisibility
        flag 5 (0x20L): progress
        flag 6 (0x40L): adapter
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): questionnaire
        flag 9 (0x200L): null
        flag 10 (0x400L): progress ? 0.4f : 1f
        flag 11 (0x800L): progress ? 0.4f : 1f
    flag mapping end*/
}
