/*
 * Binds the notification settings screen: five check views mirror five ObservableBoolean flags of
 * the view model in both directions, and a progress flag disables the controls, fades the scroll
 * content and puts the save button into its loading state. Setters and observable callbacks only
 * set bits in mDirtyFlags and request a rebind. executeBindings later takes those bits, clears
 * them and updates only the views whose bits are set. Each flag is registered in executeBindings
 * as local field 0 to 4, so a flag from a new view model is observed from the next pass on. User
 * taps flow back into the same flags through the inverse listeners.
 */
package hu.peltafen.onkormanyzatom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hu.peltafen.onkormanyzatom.R;

public class FragmentNotificationSettingsBindingImpl extends FragmentNotificationSettingsBinding {

    /**
     * Both stay null, so mapBindings gets no included layouts and no views to find by id alone.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener emailNotificationcheckedStateAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the email check view reports a change and copies its checked state into
        // viewModel.getEmailChecked(). mViewModel is read once into a local, so the null check and
        // the write use the same object. A null view model or null flag drops the change without
        // error.
        @Override
        public void onChange() {
            // Inverse of viewModel.getEmailChecked().get()
            //         is viewModel.getEmailChecked().set(checked)
            boolean viewModelEmailCheckedIsChecked = hu.peltafen.onkormanyzatom.view.custom.check_view.CheckViewKt.getCheckedBinding(emailNotification);
            hu.peltafen.onkormanyzatom.view.notification_settings.NotificationSettingsViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableBoolean viewModelEmailChecked = viewModel.getEmailChecked();
                if (viewModelEmailChecked != null) {
                    // If the value actually changes, the flag notifies slot 4, which sets bit 0x10
                    // and leads to a rebind that writes the same value back into the view.
                    viewModelEmailChecked.set(viewModelEmailCheckedIsChecked);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener eventsNotificationcheckedStateAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Follows the email listener's pattern for the events check view and getEventsChecked(),
        // which reaches the binding through slot 3 and bit 0x8.
        @Override
        public void onChange() {
            // Inverse of viewModel.getEventsChecked().get()
            //         is viewModel.getEventsChecked().set(checked)
            boolean viewModelEventsCheckedIsChecked = hu.peltafen.onkormanyzatom.view.custom.check_view.CheckViewKt.getCheckedBinding(eventsNotification);
            hu.peltafen.onkormanyzatom.view.notification_settings.NotificationSettingsViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableBoolean viewModelEventsChecked = viewModel.getEventsChecked();
                if (viewModelEventsChecked != null) {
                    viewModelEventsChecked.set(viewModelEventsCheckedIsChecked);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener newsNotificationcheckedStateAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Follows the same pattern for the news check view and getNewsChecked(), which uses slot 2
        // and bit 0x4.
        @Override
        public void onChange() {
            // Inverse of viewModel.getNewsChecked().get()
            //         is viewModel.getNewsChecked().set(checked)
            boolean viewModelNewsCheckedIsChecked = hu.peltafen.onkormanyzatom.view.custom.check_view.CheckViewKt.getCheckedBinding(newsNotification);
            hu.peltafen.onkormanyzatom.view.notification_settings.NotificationSettingsViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableBoolean viewModelNewsChecked = viewModel.getNewsChecked();
                if (viewModelNewsChecked != null) {
                    viewModelNewsChecked.set(viewModelNewsCheckedIsChecked);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener problemsNotificationcheckedStateAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Follows the same pattern for the problems check view and getProblemsChecked(), which
        // uses slot 1 and bit 0x2.
        @Override
        public void onChange() {
            // Inverse of viewModel.getProblemsChecked().get()
            //         is viewModel.getProblemsChecked().set(checked)
            boolean viewModelProblemsCheckedIsChecked = hu.peltafen.onkormanyzatom.view.custom.check_view.CheckViewKt.getCheckedBinding(problemsNotification);
            hu.peltafen.onkormanyzatom.view.notification_settings.NotificationSettingsViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableBoolean viewModelProblemsChecked = viewModel.getProblemsChecked();
                if (viewModelProblemsChecked != null) {
                    viewModelProblemsChecked.set(viewModelProblemsCheckedIsChecked);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener questionnairesNotificationcheckedStateAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Follows the same pattern for the questionnaires check view and
        // getQuestionnaireChecked(), which uses slot 0 and bit 0x1.
        @Override
        public void onChange() {
            // Inverse of viewModel.getQuestionnaireChecked().get()
            //         is viewModel.getQuestionnaireChecked().set(checked)
            boolean viewModelQuestionnaireCheckedIsChecked = hu.peltafen.onkormanyzatom.view.custom.check_view.CheckViewKt.getCheckedBinding(questionnairesNotification);
            hu.peltafen.onkormanyzatom.view.notification_settings.NotificationSettingsViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableBoolean viewModelQuestionnaireChecked = viewModel.getQuestionnaireChecked();
                if (viewModelQuestionnaireChecked != null) {
                    viewModelQuestionnaireChecked.set(viewModelQuestionnaireCheckedIsChecked);
                }
            }
        }
    };
    // bits 0x1-0x10: observable fields, 0x20: progress, 0x40: viewModel, 0x80: initial bind
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks root and collects 9 views into an array indexed 0 to 8. The private
     * constructor then hands them out by index.
     */
    public FragmentNotificationSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * The local field count of 5 gives one observer slot to each ObservableBoolean. Index 0 is the
     * root RelativeLayout, and indices 1 to 8 fill the typed view fields of the base class.
     */
    private FragmentNotificationSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (hu.peltafen.onkormanyzatom.view.custom.check_view.CheckNotificationTextView) bindings[2]
            , (hu.peltafen.onkormanyzatom.view.custom.check_view.CheckNotificationTextView) bindings[5]
            , (hu.peltafen.onkormanyzatom.view.custom.check_view.CheckNotificationTextView) bindings[3]
            , (android.widget.FrameLayout) bindings[7]
            , (hu.peltafen.onkormanyzatom.view.custom.check_view.CheckNotificationTextView) bindings[6]
            , (hu.peltafen.onkormanyzatom.view.custom.check_view.CheckNotificationTextView) bindings[4]
            , (hu.peltafen.onkormanyzatom.view.custom.ProgressButton) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        // Each mapped view has its tag cleared. setRootTag then ties this binding to root.
        this.emailNotification.setTag(null);
        this.eventsNotification.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.newsNotification.setTag(null);
        this.permitAll.setTag(null);
        this.problemsNotification.setTag(null);
        this.questionnairesNotification.setTag(null);
        this.save.setTag(null);
        this.scrollContent.setTag(null);
        setRootTag(root);
        // invalidateAll sets only the initial-bind bit 0x80. Every mask in executeBindings
        // includes that bit, so the first pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are replaced rather than ORed, because 0x80 alone already makes every section
        // of executeBindings run.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any dirty bit is still unconsumed. The field starts with all bits
        // set, and executeBindings zeroes it on each pass.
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
        // Ids 26 and 40 are the same ids the two setters pass to notifyPropertyChanged. Any other
        // id changes nothing and returns false.
        if (26 == variableId) {
            setProgress((Boolean) variable);
        }
        else if (40 == variableId) {
            setViewModel((hu.peltafen.onkormanyzatom.view.notification_settings.NotificationSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProgress(@Nullable Boolean Progress) {
        // The boxed value is stored as given, including null. executeBindings reads null as false
        // through safeUnbox.
        this.mProgress = Progress;
        synchronized(this) {
            // Bit 0x20 selects only the progress section, through mask 0xa0.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable hu.peltafen.onkormanyzatom.view.notification_settings.NotificationSettingsViewModel ViewModel) {
        // Bit 0x40 is part of each flag mask from 0xc1 to 0xd0, so all five flags are looked up
        // again, re-registered and re-applied on the next pass.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration in executeBindings. A true
        // result tells the base class that a rebind is needed. An unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelQuestionnaireChecked(((androidx.databinding.ObservableBoolean) object), fieldId);
            case 1 :
                return onChangeViewModelProblemsChecked(((androidx.databinding.ObservableBoolean) object), fieldId);
            case 2 :
                return onChangeViewModelNewsChecked(((androidx.databinding.ObservableBoolean) object), fieldId);
            case 3 :
                return onChangeViewModelEventsChecked(((androidx.databinding.ObservableBoolean) object), fieldId);
            case 4 :
                return onChangeViewModelEmailChecked(((androidx.databinding.ObservableBoolean) object), fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the whole-object notice an ObservableBoolean sends when set, counts here. It
     * sets bit 0x1, which mask 0xc1 routes to the questionnaire section.
     */
    private boolean onChangeViewModelQuestionnaireChecked(androidx.databinding.ObservableBoolean ViewModelQuestionnaireChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same handling for the problems flag, setting bit 0x2 for mask 0xc2.
     */
    private boolean onChangeViewModelProblemsChecked(androidx.databinding.ObservableBoolean ViewModelProblemsChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same handling for the news flag, setting bit 0x4 for mask 0xc4.
     */
    private boolean onChangeViewModelNewsChecked(androidx.databinding.ObservableBoolean ViewModelNewsChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same handling for the events flag, setting bit 0x8 for mask 0xc8.
     */
    private boolean onChangeViewModelEventsChecked(androidx.databinding.ObservableBoolean ViewModelEventsChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same handling for the email flag, setting bit 0x10 for mask 0xd0.
     */
    private boolean onChangeViewModelEmailChecked(androidx.databinding.ObservableBoolean ViewModelEmailChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock. A change that arrives during the pass
        // sets fresh bits for the next pass instead of being wiped out at the end of this one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both fields are read once into locals, so the whole pass works on a single progress
        // value and a single view model.
        Boolean progress = mProgress;
        hu.peltafen.onkormanyzatom.view.notification_settings.NotificationSettingsViewModel viewModel = mViewModel;
        // These defaults are kept when a section is skipped. Each apply block below uses the same
        // mask as its compute block, so a default is never written to a view in place of a skipped
        // value.
        float progressAlpha = 0f;
        boolean notProgress = false;
        boolean viewModelQuestionnaireCheckedGet = false;
        boolean viewModelProblemsCheckedGet = false;
        boolean viewModelNewsCheckedGet = false;
        boolean viewModelEventsCheckedGet = false;
        boolean viewModelEmailCheckedGet = false;

        // This section runs on a progress change or on the initial bind. For example, progress
        // true gives alpha 0.4 and notProgress false, while progress false or null gives alpha 1.0
        // and notProgress true.
        if ((dirtyFlags & 0xa0L) != 0) {

            // read safeUnbox(progress)
            boolean safeUnboxProgress = androidx.databinding.ViewDataBinding.safeUnbox(progress);
            if((dirtyFlags & 0xa0L) != 0) {
                if(safeUnboxProgress) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // read safeUnbox(progress) ? 0.4f : 1.0f
            progressAlpha = safeUnboxProgress ? 0.4f : 1.0f;
            // read safeUnbox(!safeUnbox(progress))
            notProgress = androidx.databinding.ViewDataBinding.safeUnbox(Boolean.valueOf(!safeUnboxProgress));
        }

        // 0xdf is every bit except progress, so a change to progress alone skips all five view
        // model reads.
        if ((dirtyFlags & 0xdfL) != 0) {

                // The flag is looked up again from the current view model, and slot 0 is pointed
                // at it. A flag replaced by a new view model therefore stops being the one
                // observed.
                if ((dirtyFlags & 0xc1L) != 0) {
                    androidx.databinding.ObservableBoolean viewModelQuestionnaireChecked = null;
                    if (viewModel != null) {
                        // read viewModel.getQuestionnaireChecked()
                        viewModelQuestionnaireChecked = viewModel.getQuestionnaireChecked();
                    }
                    updateRegistration(0, viewModelQuestionnaireChecked);

                    // A null view model or a null flag leaves the value false, and the check view
                    // is then shown unchecked.
                    if (viewModelQuestionnaireChecked != null) {
                        // read viewModel.getQuestionnaireChecked().get()
                        viewModelQuestionnaireCheckedGet = viewModelQuestionnaireChecked.get();
                    }
                }
                // Same lookup for the problems flag, using slot 1.
                if ((dirtyFlags & 0xc2L) != 0) {
                    androidx.databinding.ObservableBoolean viewModelProblemsChecked = null;
                    if (viewModel != null) {
                        // read viewModel.getProblemsChecked()
                        viewModelProblemsChecked = viewModel.getProblemsChecked();
                    }
                    updateRegistration(1, viewModelProblemsChecked);

                    if (viewModelProblemsChecked != null) {
                        // read viewModel.getProblemsChecked().get()
                        viewModelProblemsCheckedGet = viewModelProblemsChecked.get();
                    }
                }
                // Same lookup for the news flag, using slot 2.
                if ((dirtyFlags & 0xc4L) != 0) {
                    androidx.databinding.ObservableBoolean viewModelNewsChecked = null;
                    if (viewModel != null) {
                        // read viewModel.getNewsChecked()
                        viewModelNewsChecked = viewModel.getNewsChecked();
                    }
                    updateRegistration(2, viewModelNewsChecked);

                    if (viewModelNewsChecked != null) {
                        // read viewModel.getNewsChecked().get()
                        viewModelNewsCheckedGet = viewModelNewsChecked.get();
                    }
                }
                // Same lookup for the events flag, using slot 3.
                if ((dirtyFlags & 0xc8L) != 0) {
                    androidx.databinding.ObservableBoolean viewModelEventsChecked = null;
                    if (viewModel != null) {
                        // read viewModel.getEventsChecked()
                        viewModelEventsChecked = viewModel.getEventsChecked();
                    }
                    updateRegistration(3, viewModelEventsChecked);

                    if (viewModelEventsChecked != null) {
                        // read viewModel.getEventsChecked().get()
                        viewModelEventsCheckedGet = viewModelEventsChecked.get();
                    }
                }
                // Same lookup for the email flag, using slot 4.
                if ((dirtyFlags & 0xd0L) != 0) {
                    androidx.databinding.ObservableBoolean viewModelEmailChecked = null;
                    if (viewModel != null) {
                        // read viewModel.getEmailChecked()
                        viewModelEmailChecked = viewModel.getEmailChecked();
                    }
                    updateRegistration(4, viewModelEmailChecked);

                    if (viewModelEmailChecked != null) {
                        // read viewModel.getEmailChecked().get()
                        viewModelEmailCheckedGet = viewModelEmailChecked.get();
                    }
                }
        }
        // While progress is true, the check views and permitAll are made non-clickable and
        // disabled. Save is only made non-clickable and is handed the loading state, and the
        // scroll content animates to the computed alpha.
        if ((dirtyFlags & 0xa0L) != 0) {

                this.emailNotification.setClickable(notProgress);
                this.emailNotification.setEnabled(notProgress);
                this.eventsNotification.setClickable(notProgress);
                this.eventsNotification.setEnabled(notProgress);
                this.newsNotification.setClickable(notProgress);
                this.newsNotification.setEnabled(notProgress);
                this.permitAll.setClickable(notProgress);
                this.permitAll.setEnabled(notProgress);
                this.problemsNotification.setClickable(notProgress);
                this.problemsNotification.setEnabled(notProgress);
                this.questionnairesNotification.setClickable(notProgress);
                this.questionnairesNotification.setEnabled(notProgress);
                this.save.setClickable(notProgress);
                // progress is passed still boxed, so this call receives null when no progress
                // value has been set.
                hu.peltafen.onkormanyzatom.view.custom.ProgressButtonKt.setLoadingBinding(this.save, progress);
                hu.peltafen.onkormanyzatom.util.BindingAdapterKt.animateAlphaTo(this.scrollContent, progressAlpha, (Boolean) null);
        }
        // Elevation, labels and inverse listeners are set only on the initial bind or after
        // invalidateAll, never on an ordinary flag or progress change.
        if ((dirtyFlags & 0x80L) != 0) {

            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setElevationDependingBinding(this.emailNotification, this.emailNotification.getResources().getDimension(R.dimen.default_elevation));
            this.emailNotification.setText(this.emailNotification.getResources().getString(R.string.notification_settings_in_email));
            // Hooks up the inverse listener, so a user toggle on this view writes back into the
            // view model's email flag.
            hu.peltafen.onkormanyzatom.view.custom.check_view.CheckViewKt.setCheckedListenerBinding(this.emailNotification, emailNotificationcheckedStateAttrChanged);
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setElevationDependingBinding(this.eventsNotification, this.eventsNotification.getResources().getDimension(R.dimen.default_elevation));
            this.eventsNotification.setText(this.eventsNotification.getResources().getString(R.string.notification_settings_events));
            hu.peltafen.onkormanyzatom.view.custom.check_view.CheckViewKt.setCheckedListenerBinding(this.eventsNotification, eventsNotificationcheckedStateAttrChanged);
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setElevationDependingBinding(this.newsNotification, this.newsNotification.getResources().getDimension(R.dimen.default_elevation));
            this.newsNotification.setText(this.newsNotification.getResources().getString(R.string.notification_settings_news));
            hu.peltafen.onkormanyzatom.view.custom.check_view.CheckViewKt.setCheckedListenerBinding(this.newsNotification, newsNotificationcheckedStateAttrChanged);
            // permitAll gets only elevation here; no text and no checked state are bound to it.
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setElevationDependingBinding(this.permitAll, this.permitAll.getResources().getDimension(R.dimen.default_elevation));
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setElevationDependingBinding(this.problemsNotification, this.problemsNotification.getResources().getDimension(R.dimen.default_elevation));
            this.problemsNotification.setText(this.problemsNotification.getResources().getString(R.string.notification_settings_problems));
            hu.peltafen.onkormanyzatom.view.custom.check_view.CheckViewKt.setCheckedListenerBinding(this.problemsNotification, problemsNotificationcheckedStateAttrChanged);
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setElevationDependingBinding(this.questionnairesNotification, this.questionnairesNotification.getResources().getDimension(R.dimen.default_elevation));
            this.questionnairesNotification.setText(this.questionnairesNotification.getResources().getString(R.string.notification_settings_questionnaires));
            hu.peltafen.onkormanyzatom.view.custom.check_view.CheckViewKt.setCheckedListenerBinding(this.questionnairesNotification, questionnairesNotificationcheckedStateAttrChanged);
            hu.peltafen.onkormanyzatom.util.BindingAdapterKt.setElevationDependingBinding(this.save, this.save.getResources().getDimension(R.dimen.default_elevation));
        }
        // Each flag's value is pushed into its view when that flag, the view model or the initial
        // bind changed. The masks are the same ones that guarded the reads above.
        if ((dirtyFlags & 0xd0L) != 0) {
            hu.peltafen.onkormanyzatom.view.custom.check_view.CheckViewKt.setCheckedBinding(this.emailNotification, viewModelEmailCheckedGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            hu.peltafen.onkormanyzatom.view.custom.check_view.CheckViewKt.setCheckedBinding(this.eventsNotification, viewModelEventsCheckedGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            hu.peltafen.onkormanyzatom.view.custom.check_view.CheckViewKt.setCheckedBinding(this.newsNotification, viewModelNewsCheckedGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            hu.peltafen.onkormanyzatom.view.custom.check_view.CheckViewKt.setCheckedBinding(this.problemsNotification, viewModelProblemsCheckedGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            hu.peltafen.onkormanyzatom.view.custom.check_view.CheckViewKt.setCheckedBinding(this.questionnairesNotification, viewModelQuestionnaireCheckedGet);
        }
    }
}
