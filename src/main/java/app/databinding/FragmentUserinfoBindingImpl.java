/*
 * Keeps a user-info screen in step with a ParentCenterVm. Nine observable fields of the view model
 * are registered in slots 0 to 8, and each field's change handler sets its own dirty bit.
 * executeBindings() snapshots those bits, rereads only the affected fields and writes texts,
 * enabled states and visibilities to the views. Two inverse listeners copy typed name and address
 * text back into the same fields. Ten click listeners share onItemClick, which routes by id to
 * view-model actions. The constructor must create every listener before invalidateAll(), and
 * setParentCenterVm() stores the model before marking 0x200.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.listener.ClickListener;
import com.syvelio.treector.business.usercenter.vm.ParentCenterVm;

/**
 * Binds a ParentCenterVm to this layout. Pending work is kept as bits in dirtyFlags. Bits 0x1 to
 * 0x100 are the nine observed fields in slot order 0 to 8, 0x200 is a new view model, and 0x400 is
 * a full refresh. Each section of executeBindings() tests its own field bit together with 0x200 and
 * 0x400.
 */
public class FragmentUserinfoBindingImpl extends FragmentUserinfoBinding implements ClickListener.ClickCallback {
    /**
     * Passed to mapBindings() in the two-argument constructor together with viewIdMap.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    public static final SparseIntArray viewIdMap = null;

    /**
     * Taken from objArr[0] in the constructor; this is the root layout of the binding.
     */
    public final LinearLayout parentLayout;
    /**
     * Taken from objArr[18]; a click reaches onItemClick with id 10, which calls openLogoff().
     */
    public final TextView logoffText;
    /**
     * Taken from objArr[9]. Its enabled state follows inputEnabled, and a click reaches
     * onItemClick with id 5.
     */
    public final LinearLayout sexLayout;
    /**
     * Each of these ten is a ClickListener built with this binding and a fixed id, so every click
     * lands in onItemClick. For example, addressCancelClickListener carries id 9, which calls
     * toggleAddressEdit().
     */
    public final View.OnClickListener addressCancelClickListener;
    public final View.OnClickListener sexLayoutClickListener;
    public final View.OnClickListener renewClickListener;
    public final View.OnClickListener nameSaveClickListener;
    public final View.OnClickListener nameEditClickListener;
    public final View.OnClickListener addressEditClickListener;
    public final View.OnClickListener nameCancelClickListener;
    public final View.OnClickListener logoffClickListener;
    public final View.OnClickListener addressSaveClickListener;
    public final View.OnClickListener birthdayClickListener;
    /**
     * Both are created in the constructor and attached in executeBindings() only on a full refresh.
     */
    public androidx.databinding.InverseBindingListener nameInputTextListener;
    public androidx.databinding.InverseBindingListener addressInputTextListener;
    /**
     * Pending bits, always read and written under synchronized (this). Field handlers OR bits in,
     * and executeBindings() swaps the value to 0 before it works.
     */
    public long dirtyFlags;

    // Writes the text of nameInput back into the view model
    public class NameInputTextListener implements androidx.databinding.InverseBindingListener {
        /**
         * Runs whenever nameInput's text changes, because executeBindings() passes this listener
         * to setTextWatcher() on a full refresh.
         */
        @Override
        public void onChange() {
            // nameInput shows the name text in executeBindings(), and this writes to that same name
            // field, so the two directions stay on one value.
            String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameInput);
            // The view model is read at change time, so one set after the listener was attached is
            // still used.
            ParentCenterVm viewModel = FragmentUserinfoBindingImpl.this.viewModel;
            // Does nothing when no view model is bound or its name field is null, so typed text is
            // then not stored.
            if ((viewModel != null ? true : false)) {
                androidx.databinding.ObservableField<String> nameText = viewModel.getBabyName();
                if ((nameText == null ? false : true)) {
                    // Setting the field can notify onChangeNameText(), which marks 0x8, so a later
                    // pass reads the value back into nameInput.
                    nameText.set(text);
                }
            }
        }
    }

    // Writes the text of addressInput back into the view model
    public class AddressInputTextListener implements androidx.databinding.InverseBindingListener {
        /**
         * Created once, in the binding's constructor.
         */
        AddressInputTextListener() {}

        /**
         * Runs on every text change of addressInput, once executeBindings() has attached it on a
         * full refresh.
         */
        @Override
        public void onChange() {
            // addressInput shows the address in executeBindings(), and this writes back to that
            // same address field.
            String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(addressInput);
            ParentCenterVm viewModel = FragmentUserinfoBindingImpl.this.viewModel;
            // With no view model or no address field the typed text is dropped.
            if ((viewModel != null ? true : false)) {
                androidx.databinding.ObservableField<String> titleField = viewModel.getAddress();
                if ((titleField == null ? false : true)) {
                    // A notification from this set marks slot 6 (0x40) through
                    // onChangeTitleText(), so the next pass reads the address back into
                    // addressInput.
                    titleField.set(text);
                }
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Locked so the check sees the same value that executeBindings() swaps out. After
        // construction it stays true until the first pass clears the 0x400 bit.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The snapshot and clear happen together under the lock. A field that changes while views
        // are being written sets its bit again and gets another pass, instead of having that bit
        // wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Read once, so every section of this pass works with the same model even if
        // setParentCenterVm() runs meanwhile.
        ParentCenterVm viewModel = this.viewModel;
        String emailText;
        String nameText;
        boolean inputEnabled;
        int nameEditButtonVisibility;
        String titleValue;
        boolean editing;
        int addressEditButtonVisibility;
        String statusText;
        String phoneText;
        int addressEditLayoutVisibility;
        int renewButtonVisibility;
        int nameEditLayoutVisibility;
        String codeText;
        // 0x7FF covers every bit from 0x1 to 0x400. With none set, all values fall to defaults and
        // no view is touched.
        if ((dirtyFlags & 0x7FFL) != 0L) {
            // Each section reads its field only when that field, the view model or a full refresh
            // is dirty. For example, 0x601 is 0x400 | 0x200 | 0x1, the email field in slot 0.
            if ((dirtyFlags & 0x601L) != 0L) {
                androidx.databinding.ObservableField<String> emailField;
                if (viewModel != null) {
                    // The value read here becomes emailText, which is written to membershipText
                    // further down.
                    emailField = viewModel.getMembershipText();
                } else {
                    emailField = null;
                }

                // The slot number here matches the case in onFieldChange() and the bit set by that
                // handler, so keep the three in step.
                updateRegistration(0, emailField);
                // A missing field yields null text, so membershipText is cleared rather than left
                // stale.
                if (emailField != null) {
                    emailText = emailField.get();
                } else {
                    emailText = null;
                }
            } else {
                emailText = null;
            }

            // 0x602 is 0x400 | 0x200 | 0x2, slot 1. That slot holds getBirthday(), whose value
            // goes to birthdayText.
            if ((dirtyFlags & 0x602L) != 0L) {
                androidx.databinding.ObservableField<String> codeField;
                if (viewModel != null) {
                    codeField = viewModel.getBirthday();
                } else {
                    codeField = null;
                }

                // Registering a different object in slot 1 replaces the old registration. After
                // the view model changes, edits to the old model's field no longer mark 0x2.
                updateRegistration(1, codeField);
                if (codeField != null) {
                    codeText = codeField.get();
                } else {
                    codeText = null;
                }
            } else {
                codeText = null;
            }
            // 0x604 covers slot 2, getTel(). Its text is shown in phoneNumberText.
            if ((dirtyFlags & 0x604L) != 0L) {
                androidx.databinding.ObservableField<String> phoneField;
                if (viewModel != null) {
                    phoneField = viewModel.getTel();
                } else {
                    phoneField = null;
                }

                updateRegistration(2, phoneField);
                if (phoneField != null) {
                    phoneText = phoneField.get();
                } else {
                    phoneText = null;
                }
            } else {
                phoneText = null;
            }
            // 0x608 covers slot 3, getBabyName(). This is the same field NameInputTextListener
            // writes, so typing and binding share one value.
            if ((dirtyFlags & 0x608L) != 0L) {
                androidx.databinding.ObservableField<String> nameField;
                if (viewModel != null) {
                    nameField = viewModel.getBabyName();
                } else {
                    nameField = null;
                }

                updateRegistration(3, nameField);
                if (nameField != null) {
                    nameText = nameField.get();
                } else {
                    nameText = null;
                }
            } else {
                nameText = null;
            }
            long enabledDirty = dirtyFlags & 0x610L;
            // A missing view model or field reads as false, which disables the inputs, hides the
            // edit row and shows the edit button.
            if (enabledDirty != 0L) {
                // Slot 4 holds getUserInfoEditing(). Its one boolean drives the enabled state of
                // five views and the two name-row visibilities.
                androidx.databinding.ObservableBoolean enabledField;
                if (viewModel != null) {
                    enabledField = viewModel.getUserInfoEditing();
                } else {
                    enabledField = null;
                }

                updateRegistration(4, enabledField);
                if (enabledField != null) {
                    // For example, true gives nameEditButtonVisibility 8 and
                    // nameEditLayoutVisibility 0. The 0x610 apply block below then enables
                    // phoneNumberText, nameInput, sexInput, sexLayout and birthdayLabel.
                    inputEnabled = enabledField.get();
                } else {
                    inputEnabled = false;
                }
                if (enabledDirty != 0L) {
                    long flags;
                    long extraFlags;
                    if (inputEnabled) {
                        flags = dirtyFlags | 0x1000L;
                        extraFlags = 65536L;
                    } else {
                        flags = dirtyFlags | 0x800L;
                        extraFlags = 32768L;
                    }
                    dirtyFlags = flags | extraFlags;
                }
                // 8 and 0 are View.GONE and View.VISIBLE. The edit button is hidden while input
                // is enabled, and the edit row is hidden while it is not.
                nameEditButtonVisibility = inputEnabled ? 8 : 0;
                if (!inputEnabled) {
                    nameEditLayoutVisibility = 8;
                } else {
                    nameEditLayoutVisibility = 0;
                }
            } else {
                // These are placeholders only, because the 0x610 block below does not run in this
                // case.
                inputEnabled = false;
                nameEditButtonVisibility = 0;
                nameEditLayoutVisibility = 0;
            }
            // 0x620 covers slot 5, getSexSelection(). Only the index is observed, and the text
            // shown is derived from it through the view model.
            if ((dirtyFlags & 0x620L) != 0L) {
                androidx.databinding.ObservableInt statusField;
                int statusIndex;
                if (viewModel != null) {
                    statusField = viewModel.getSexSelection();
                } else {
                    statusField = null;
                }

                updateRegistration(5, statusField);
                // A missing status field reads as index 0, but with no view model the status text
                // stays null.
                if (statusField != null) {
                    statusIndex = statusField.get();
                } else {
                    statusIndex = 0;
                }
                // If only 0x20 is set, the index is reread, sexName() is called with it, and
                // sexInput alone is updated further down.
                if (viewModel != null) {
                    statusText = viewModel.sexName(statusIndex);
                } else {
                    statusText = null;
                }
            } else {
                statusText = null;
            }
            // 0x640 covers slot 6, getAddress(). AddressInputTextListener writes into the same
            // field, and its text goes to addressInput.
            if ((dirtyFlags & 0x640L) != 0L) {
                androidx.databinding.ObservableField<String> titleField;
                if (viewModel != null) {
                    titleField = viewModel.getAddress();
                } else {
                    titleField = null;
                }

                updateRegistration(6, titleField);
                if (titleField != null) {
                    titleValue = titleField.get();
                } else {
                    titleValue = null;
                }
            } else {
                titleValue = null;
            }
            // 0x680 covers slot 7, getVipType(). Only renewButton's visibility depends on it.
            long gradeDirty = dirtyFlags & 0x680L;
            if (gradeDirty != 0L) {
                androidx.databinding.ObservableInt gradeField;
                int gradeIndex;
                if (viewModel != null) {
                    gradeField = viewModel.getVipType();
                } else {
                    gradeField = null;
                }

                // When the field is null the index reads as 0, which leaves renewButton shown.
                updateRegistration(7, gradeField);
                if (gradeField != null) {
                    gradeIndex = gradeField.get();
                } else {
                    gradeIndex = 0;
                }
                if (gradeDirty != 0L) {
                    dirtyFlags |= gradeIndex == 2 ? 16384L : 8192L;
                }

                // Grade index 2 hides the renew button. Any other index, or no view model, shows it.
                if (gradeIndex == 2) {
                    renewButtonVisibility = 8;
                } else {
                    renewButtonVisibility = 0;
                }
            } else {
                renewButtonVisibility = 0;
            }

            // 0x700 is 0x400 | 0x200 | 0x100, the editing flag in slot 8.
            long editingDirty = dirtyFlags & 0x700L;
            // Slot 8 holds getAddressEditing(). A null model or field reads as false, so
            // addressInput is disabled and the save row is hidden.
            if (editingDirty != 0L) {
                androidx.databinding.ObservableBoolean editingField;
                if (viewModel != null) {
                    editingField = viewModel.getAddressEditing();
                } else {
                    editingField = null;
                }

                // This slot number must match case 8 in onFieldChange() and the 0x100 bit set by
                // onChangeBooleanFlag().
                updateRegistration(8, editingField);
                if (editingField != null) {
                    editing = editingField.get();
                } else {
                    editing = false;
                }
                if (editingDirty != 0L) {
                    long flags;
                    long extraFlags;
                    if (editing) {
                        flags = dirtyFlags | 0x40000L;
                        extraFlags = 1048576L;
                    } else {
                        flags = dirtyFlags | 0x20000L;
                        extraFlags = 524288L;
                    }
                    dirtyFlags = flags | extraFlags;
                }

                // While editing, the edit button is hidden, the save row is shown and addressInput is
                // enabled. Otherwise the reverse holds.
                addressEditButtonVisibility = editing ? 8 : 0;
                addressEditLayoutVisibility = editing ? 0 : 8;
            } else {
                editing = false;
                addressEditButtonVisibility = 0;
                addressEditLayoutVisibility = 0;
            }
        } else {
            // Nothing is dirty, so these defaults are never applied, because every block below
            // tests a bit that is clear.
            editing = false;
            nameEditLayoutVisibility = 0;
            addressEditButtonVisibility = 0;
            emailText = null;
            inputEnabled = false;
            titleValue = null;
            renewButtonVisibility = 0;
            addressEditLayoutVisibility = 0;
            codeText = null;
            phoneText = null;
            statusText = null;
            nameText = null;
            nameEditButtonVisibility = 0;
        }
        // Each apply block uses the same mask as the section that computed its values. Widening
        // one would write the null or 0 placeholders over the views.
        if ((dirtyFlags & 0x700L) != 0L) {
            // For example, editing true gives addressEditLayout 0 (visible), addressEditButton 8
            // (gone) and an enabled addressInput. With false, all three are reversed.
            addressEditLayout.setVisibility(addressEditLayoutVisibility);
            this.addressEditButton.setVisibility(addressEditButtonVisibility);
            addressInput.setEnabled(editing);
        }
        // Listeners are attached only when 0x400 is set, so a new view model (0x200) refreshes
        // values without rebinding them.
        if ((dirtyFlags & 0x400L) != 0L) {
            addressCancelButton.setOnClickListener(addressCancelClickListener);
            addressSaveButton.setOnClickListener(addressSaveClickListener);
            addressEditButton.setOnClickListener(addressEditClickListener);
            // Only the inverse listener is supplied, so every change to nameInput's text goes to
            // NameInputTextListener.onChange().
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, nameInputTextListener);
            renewButton.setOnClickListener(renewClickListener);
            // Same arrangement for addressInput, routed to AddressInputTextListener.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(addressInput, null, null, null, addressInputTextListener);
            nameCancelButton.setOnClickListener(nameCancelClickListener);
            nameSaveButton.setOnClickListener(nameSaveClickListener);
            nameEditButton.setOnClickListener(nameEditClickListener);
            logoffText.setOnClickListener(logoffClickListener);
            sexLayout.setOnClickListener(sexLayoutClickListener);
            birthdayLabel.setOnClickListener(birthdayClickListener);
        }
        // The five input views share the single inputEnabled value, so switching the editing flag
        // unlocks or locks them together.
        if ((dirtyFlags & 0x610L) != 0L) {
            phoneNumberText.setEnabled(inputEnabled);
            nameEditLayout.setVisibility(nameEditLayoutVisibility);
            this.nameInput.setEnabled(inputEnabled);
            sexInput.setEnabled(inputEnabled);
            nameEditButton.setVisibility(nameEditButtonVisibility);
            sexLayout.setEnabled(inputEnabled);
            birthdayLabel.setEnabled(inputEnabled);
        }
        // Each text block writes one field's value, so a lone bit such as 0x4 updates only
        // phoneNumberText and leaves the other texts untouched.
        if ((dirtyFlags & 0x604L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(phoneNumberText, phoneText);
        }
        if ((dirtyFlags & 0x608L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(nameInput, nameText);
        }
        if ((dirtyFlags & 0x601L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(membershipText, emailText);
        }
        if ((dirtyFlags & 0x680L) != 0L) {
            renewButton.setVisibility(renewButtonVisibility);
        }
        if ((dirtyFlags & 0x620L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sexInput, statusText);
        }
        if ((dirtyFlags & 0x640L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(addressInput, titleValue);
        }
        if ((dirtyFlags & 0x602L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(birthdayText, codeText);
        }
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        boolean z = false;
        switch (i) {
            case 0:
                return onChangeEmailText((androidx.databinding.ObservableField) obj, i2);
            case 1:
                return onChangeCodeText((androidx.databinding.ObservableField) obj, i2);
            case 2:
                return onChangePhoneText((androidx.databinding.ObservableField) obj, i2);
            case 3:
                return onChangeNameText((androidx.databinding.ObservableField) obj, i2);
            case 4:
                return onChangeEnabledFlag((androidx.databinding.ObservableBoolean) obj, i2);
            case 5:
                return onChangeStatusIndex((androidx.databinding.ObservableInt) obj, i2);
            case 6:
                return onChangeTitleText((androidx.databinding.ObservableField) obj, i2);
            case 7:
                return onChangeGradeIndex((androidx.databinding.ObservableInt) obj, i2);
            case 8:
                return onChangeBooleanFlag((androidx.databinding.ObservableBoolean) obj, i2);
            // An unknown slot reports no change and marks nothing.
            default:
                return z;
        }
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        int i2 = 1;
        if (19 == i) {
            setParentCenterVm((ParentCenterVm) obj);
        } else {
            i2 = 0;
        }
        return i2 != 0;
    }

    /**
     * Replaces all pending bits with 0x400, which every section mask includes, so the next
     * executeBindings() recomputes everything and attaches the listeners.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1024;
        }
        // Schedules the next executeBindings(), which then sees only the 0x400 bit.
        requestRebind();
    }

    /**
     * Every field handler accepts only change id 0. Other ids return false without marking
     * anything. This one marks slot 8, the editing state, as 0x100.
     */
    public final boolean onChangeBooleanFlag(androidx.databinding.ObservableBoolean field, int i) {
        if (i != 0) {
            return false;
        }
        // The OR is done under the same lock that executeBindings() uses for its swap, so a bit
        // set during a pass is kept for the next one.
        synchronized (this) {
            this.dirtyFlags |= 256;
        }
        return true;
    }

    /**
     * Slot 6, title text, marked as 0x40.
     */
    public final boolean onChangeTitleText(androidx.databinding.ObservableField<String> field, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        return true;
    }

    /**
     * Slot 2, phone text, marked as 0x4.
     */
    public final boolean onChangePhoneText(androidx.databinding.ObservableField<String> field, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Slot 5, status index, marked as 0x20.
     */
    public final boolean onChangeStatusIndex(androidx.databinding.ObservableInt field, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        return true;
    }

    /**
     * Slot 4, input enabled, marked as 0x10.
     */
    public final boolean onChangeEnabledFlag(androidx.databinding.ObservableBoolean field, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }

    /**
     * Slot 3, name text, marked as 0x8.
     */
    public final boolean onChangeNameText(androidx.databinding.ObservableField<String> field, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Slot 0, email text, marked as 0x1.
     */
    public final boolean onChangeEmailText(androidx.databinding.ObservableField<String> field, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Receives every click from the ten ClickListener fields, using the id each was built with in
     * the constructor.
     */
    @Override
    public final void onItemClick(int i, View view) {
        boolean z = true;
        switch (i) {
            case 1:
                // Each case reads the view model at click time. When it is null the click is
                // ignored.
                ParentCenterVm parentCenterVm = this.viewModel;
                if (parentCenterVm != null) {
                    z = false;
                }
                if (!z) {
                    parentCenterVm.toggleUserInfoEdit();
                    break;
                }
                break;
            // Id 2 is nameSaveClickListener and calls confirmBabyPortrait(). Id 3 is the name
            // cancel button and, like id 1 for edit, calls toggleUserInfoEdit().
            case 2:
                ParentCenterVm parentCenterVm2 = this.viewModel;
                if (parentCenterVm2 != null) {
                    z = false;
                }
                if (!z) {
                    parentCenterVm2.confirmBabyPortrait();
                    break;
                }
                break;
            case 3:
                ParentCenterVm parentCenterVm3 = this.viewModel;
                if (parentCenterVm3 != null) {
                    z = false;
                }
                if (!z) {
                    parentCenterVm3.toggleUserInfoEdit();
                    break;
                }
                break;
            // Id 4 comes from birthdayLabel, 5 from sexLayout and 6 from renewButton.
            case 4:
                ParentCenterVm parentCenterVm4 = this.viewModel;
                if (parentCenterVm4 != null) {
                    z = false;
                }
                if (!z) {
                    parentCenterVm4.requestBirthdayPicker();
                    break;
                }
                break;
            case 5:
                ParentCenterVm parentCenterVm5 = this.viewModel;
                if (parentCenterVm5 != null) {
                    z = false;
                }
                if (!z) {
                    parentCenterVm5.requestSexPicker();
                    break;
                }
                break;
            case 6:
                ParentCenterVm parentCenterVm6 = this.viewModel;
                if (parentCenterVm6 != null) {
                    z = false;
                }
                if (!z) {
                    parentCenterVm6.showPayDialog();
                    break;
                }
                break;
            // Ids 7 (address edit) and 9 (address cancel) both call toggleAddressEdit(). Id 8
            // (address save) calls editAddr().
            case 7:
                ParentCenterVm parentCenterVm7 = this.viewModel;
                if (parentCenterVm7 != null) {
                    z = false;
                }
                if (!z) {
                    parentCenterVm7.toggleAddressEdit();
                    break;
                }
                break;
            case 8:
                ParentCenterVm parentCenterVm8 = this.viewModel;
                if (parentCenterVm8 != null) {
                    z = false;
                }
                if (!z) {
                    parentCenterVm8.editAddr();
                    break;
                }
                break;
            case 9:
                ParentCenterVm parentCenterVm9 = this.viewModel;
                if (parentCenterVm9 != null) {
                    z = false;
                }
                if (!z) {
                    parentCenterVm9.toggleAddressEdit();
                    break;
                }
                break;
            case 10:
                ParentCenterVm parentCenterVm10 = this.viewModel;
                if (parentCenterVm10 != null) {
                    z = false;
                }
                if (!z) {
                    parentCenterVm10.openLogoff();
                    break;
                }
                // An id with no case falls through and does nothing.
                break;
        }
    }

    /**
     * Slot 1, code text, marked as 0x2.
     */
    public final boolean onChangeCodeText(androidx.databinding.ObservableField<String> field, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Slot 7, grade index, marked as 0x80.
     */
    public final boolean onChangeGradeIndex(androidx.databinding.ObservableInt field, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 128;
        }
        return true;
    }

    /**
     * The view model is stored before 0x200 is set, so the next executeBindings() reads the new
     * one. A null view model clears the texts and resets flags and visibilities to their defaults.
     */
    public void setParentCenterVm(ParentCenterVm parentCenterVm) {
        this.viewModel = parentCenterVm;
        synchronized (this) {
            this.dirtyFlags |= 512;
        }
        // Id 19 matches the one setVariable() accepts.
        notifyPropertyChanged(19);
        // The 0x200 bit set above is in every section mask, so the scheduled pass rereads all nine
        // fields and moves their registrations to the new model's fields.
        super.requestRebind();
    }

    /**
     * mapBindings() collects 19 views into objArr, and the three-argument constructor reads
     * indices 0 to 18.
     */
    public FragmentUserinfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 19, INCLUDES, viewIdMap));
    }

    public FragmentUserinfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // The 9 matches the nine observed field slots, 0 to 8, used by executeBindings() and
        // onFieldChange().
        super(bindingComponent, view, 9, (LinearLayout) objArr[14], (TextView) objArr[16], (TextView) objArr[15], (TextView) objArr[13], (TextView) objArr[10], (LinearLayout) objArr[2], (EditText) objArr[6], (TextView) objArr[5], (TextView) objArr[11], (TextView) objArr[8], (EditText) objArr[17], (TextView) objArr[4], (TextView) objArr[3], (TextView) objArr[1], (TextView) objArr[12], (LinearLayout) objArr[7]);
        // Both inverse listeners must exist before invalidateAll(), because the first pass
        // attaches them.
        this.nameInputTextListener = new NameInputTextListener();
        this.addressInputTextListener = new AddressInputTextListener();
        // -1 marks everything until invalidateAll below narrows it to 0x400.
        this.dirtyFlags = -1;
        // Each mapped view has its tag cleared once mapBindings() has found it.
        this.addressEditLayout.setTag(null);
        this.addressCancelButton.setTag(null);
        this.addressSaveButton.setTag(null);
        this.addressEditButton.setTag(null);
        phoneNumberText.setTag(null);
        this.nameEditLayout.setTag(null);
        nameInput.setTag(null);
        membershipText.setTag(null);
        this.renewButton.setTag(null);
        this.sexInput.setTag(null);
        addressInput.setTag(null);
        nameCancelButton.setTag(null);
        nameSaveButton.setTag(null);
        nameEditButton.setTag(null);
        birthdayText.setTag(null);
        this.parentLayout = (LinearLayout) objArr[0];
        this.parentLayout.setTag(null);
        this.logoffText = (TextView) objArr[18];
        this.logoffText.setTag(null);
        this.sexLayout = (LinearLayout) objArr[9];
        this.sexLayout.setTag(null);
        birthdayLabel.setTag(null);
        // Links the root view to this binding.
        setRootTag(view);
        // These ids are the cases in onItemClick, and both must change together. The listeners
        // must exist before invalidateAll, whose 0x400 bit makes executeBindings() attach them.
        this.addressCancelClickListener = new ClickListener(this, 9);
        this.sexLayoutClickListener = new ClickListener(this, 5);
        this.renewClickListener = new ClickListener(this, 6);
        this.nameSaveClickListener = new ClickListener(this, 2);
        this.nameEditClickListener = new ClickListener(this, 1);
        this.addressEditClickListener = new ClickListener(this, 7);
        this.nameCancelClickListener = new ClickListener(this, 3);
        this.logoffClickListener = new ClickListener(this, 10);
        this.addressSaveClickListener = new ClickListener(this, 8);
        this.birthdayClickListener = new ClickListener(this, 4);
        // Replaces the -1 with 0x400 and requests the first pass, which binds every value and
        // attaches every listener.
        invalidateAll();
    }
}
