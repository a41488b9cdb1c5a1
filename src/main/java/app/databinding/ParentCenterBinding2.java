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
 * a full refresh. Each section of w() tests its own field bit together with 0x200 and 0x400.
 */
public class ParentCenterBinding2 extends ParentCenterBinding implements ClickListener.ClickCallback {
    public static final ViewDataBinding.j_2 INCLUDES = null;

    public static final SparseIntArray viewIdMap = null;

    public final LinearLayout parentLayout;
    public final TextView titleText;
    public final LinearLayout optionLayout;
    public final View.OnClickListener nameLabelClickListener;
    public final View.OnClickListener optionLayoutClickListener;
    public final View.OnClickListener hintLabelClickListener;
    public final View.OnClickListener saveButtonClickListener;
    public final View.OnClickListener footerLabelClickListener;
    public final View.OnClickListener emailLabelClickListener;
    public final View.OnClickListener refreshButtonClickListener;
    public final View.OnClickListener titleTextClickListener;
    public final View.OnClickListener phoneLabelClickListener;
    public final View.OnClickListener labelItemClickListener;
    /**
     * Both are created in the constructor and attached in w() only on a full refresh.
     */
    public c.k.g_2 contentLayoutTextListener;
    public c.k.g_2 sendButtonTextListener;
    public long dirtyFlags;

    // Writes the text of contentLayout back into the view model
    public class ContentLayoutTextListener implements c.k.g_2 {
        @Override
        public void a() {
            // contentLayout shows the name text in w(), and this writes to that same name field,
            // so the two directions stay on one value.
            String text = c.k.s.d_2.a(contentLayout);
            ParentCenterVm viewModel = ParentCenterBinding2.this.viewModel;
            // Does nothing when no view model is bound or its name field is null, so typed text is
            // then not stored.
            if ((viewModel != null ? true : false)) {
                c.k.l<String> nameText = viewModel.getNameText();
                if ((nameText == null ? false : true)) {
                    nameText.o(text);
                }
            }
        }
    }

    // Writes the text of sendButton back into the view model
    public class SendButtonTextListener implements c.k.g_2 {
        SendButtonTextListener() {}

        @Override
        public void a() {
            // sendButton shows the title text in w(), and this writes back to that same title
            // field.
            String text = c.k.s.d_2.a(sendButton);
            ParentCenterVm viewModel = ParentCenterBinding2.this.viewModel;
            // With no view model or no title field the typed text is dropped.
            if ((viewModel != null ? true : false)) {
                c.k.l<String> titleField = viewModel.getTitleText();
                if ((titleField == null ? false : true)) {
                    titleField.o(text);
                }
            }
        }
    }

    @Override
    public boolean D() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public void w() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        ParentCenterVm viewModel = this.viewModel;
        String emailText;
        String nameText;
        boolean inputEnabled;
        int footerVisibility;
        String titleValue;
        boolean editing;
        int emailVisibility;
        String statusText;
        String phoneText;
        int headerVisibility;
        int hintVisibility;
        int formVisibility;
        String codeText;
        // 0x7FF covers every bit from 0x1 to 0x400. With none set, all values fall to defaults and
        // no view is touched.
        if ((dirtyFlags & 0x7FFL) != 0L) {
            // Each section reads its field only when that field, the view model or a full refresh
            // is dirty. For example, 0x601 is 0x400 | 0x200 | 0x1, the email field in slot 0.
            if ((dirtyFlags & 0x601L) != 0L) {
                c.k.l<String> emailField;
                if (viewModel != null) {
                    emailField = viewModel.getEmailText();
                } else {
                    emailField = null;
                }

                // The slot number here matches the case in I() and the bit set by that handler, so
                // keep the three in step.
                V(0, emailField);
                if (emailField != null) {
                    emailText = emailField.n();
                } else {
                    emailText = null;
                }
            } else {
                emailText = null;
            }

            if ((dirtyFlags & 0x602L) != 0L) {
                c.k.l<String> codeField;
                if (viewModel != null) {
                    codeField = viewModel.getCodeText();
                } else {
                    codeField = null;
                }

                V(1, codeField);
                if (codeField != null) {
                    codeText = codeField.n();
                } else {
                    codeText = null;
                }
            } else {
                codeText = null;
            }
            if ((dirtyFlags & 0x604L) != 0L) {
                c.k.l<String> phoneField;
                if (viewModel != null) {
                    phoneField = viewModel.getPhoneText();
                } else {
                    phoneField = null;
                }

                V(2, phoneField);
                if (phoneField != null) {
                    phoneText = phoneField.n();
                } else {
                    phoneText = null;
                }
            } else {
                phoneText = null;
            }
            if ((dirtyFlags & 0x608L) != 0L) {
                c.k.l<String> nameField;
                if (viewModel != null) {
                    nameField = viewModel.getNameText();
                } else {
                    nameField = null;
                }

                V(3, nameField);
                if (nameField != null) {
                    nameText = nameField.n();
                } else {
                    nameText = null;
                }
            } else {
                nameText = null;
            }
            long enabledDirty = dirtyFlags & 0x610L;
            // A missing view model or field reads as false, which disables the inputs, hides the
            // form and shows the footer.
            if (enabledDirty != 0L) {
                c.k.k enabledField;
                if (viewModel != null) {
                    enabledField = viewModel.getInputEnabled();
                } else {
                    enabledField = null;
                }

                V(4, enabledField);
                if (enabledField != null) {
                    inputEnabled = enabledField.n();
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
                // 8 and 0 are View.GONE and View.VISIBLE. The footer is hidden while input is
                // enabled, and the form is hidden while it is not.
                footerVisibility = inputEnabled ? 8 : 0;
                if (!inputEnabled) {
                    formVisibility = 8;
                } else {
                    formVisibility = 0;
                }
            } else {
                // These are placeholders only, because the 0x610 block below does not run in this
                // case.
                inputEnabled = false;
                footerVisibility = 0;
                formVisibility = 0;
            }
            if ((dirtyFlags & 0x620L) != 0L) {
                c.k.m statusField;
                int statusIndex;
                if (viewModel != null) {
                    statusField = viewModel.getStatusIndex();
                } else {
                    statusField = null;
                }

                V(5, statusField);
                // A missing status field reads as index 0, but with no view model the status text
                // stays null.
                if (statusField != null) {
                    statusIndex = statusField.n();
                } else {
                    statusIndex = 0;
                }
                if (viewModel != null) {
                    statusText = viewModel.getStatusText(statusIndex);
                } else {
                    statusText = null;
                }
            } else {
                statusText = null;
            }
            if ((dirtyFlags & 0x640L) != 0L) {
                c.k.l<String> titleField;
                if (viewModel != null) {
                    titleField = viewModel.getTitleText();
                } else {
                    titleField = null;
                }

                V(6, titleField);
                if (titleField != null) {
                    titleValue = titleField.n();
                } else {
                    titleValue = null;
                }
            } else {
                titleValue = null;
            }
            long gradeDirty = dirtyFlags & 0x680L;
            if (gradeDirty != 0L) {
                c.k.m gradeField;
                int gradeIndex;
                if (viewModel != null) {
                    gradeField = viewModel.getGradeIndex();
                } else {
                    gradeField = null;
                }

                V(7, gradeField);
                if (gradeField != null) {
                    gradeIndex = gradeField.n();
                } else {
                    gradeIndex = 0;
                }
                if (gradeDirty != 0L) {
                    dirtyFlags |= gradeIndex == 2 ? 16384L : 8192L;
                }

                // Grade index 2 hides the hint label. Any other index, or no view model, shows it.
                if (gradeIndex == 2) {
                    hintVisibility = 8;
                } else {
                    hintVisibility = 0;
                }
            } else {
                hintVisibility = 0;
            }

            // 0x700 is 0x400 | 0x200 | 0x100, the editing flag in slot 8.
            long editingDirty = dirtyFlags & 0x700L;
            if (editingDirty != 0L) {
                c.k.k editingField;
                if (viewModel != null) {
                    editingField = viewModel.getEditingState();
                } else {
                    editingField = null;
                }

                V(8, editingField);
                if (editingField != null) {
                    editing = editingField.n();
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

                // While editing, the email label is hidden, the header is shown and sendButton is
                // enabled. Otherwise the reverse holds.
                emailVisibility = editing ? 8 : 0;
                headerVisibility = editing ? 0 : 8;
            } else {
                editing = false;
                emailVisibility = 0;
                headerVisibility = 0;
            }
        } else {
            // Nothing is dirty, so these defaults are never applied, because every block below
            // tests a bit that is clear.
            editing = false;
            formVisibility = 0;
            emailVisibility = 0;
            emailText = null;
            inputEnabled = false;
            titleValue = null;
            hintVisibility = 0;
            headerVisibility = 0;
            codeText = null;
            phoneText = null;
            statusText = null;
            nameText = null;
            footerVisibility = 0;
        }
        // Each apply block uses the same mask as the section that computed its values. Widening
        // one would write the null or 0 placeholders over the views.
        if ((dirtyFlags & 0x700L) != 0L) {
            headerLayout.setVisibility(headerVisibility);
            this.emailLabel.setVisibility(emailVisibility);
            sendButton.setEnabled(editing);
        }
        // Listeners are attached only when 0x400 is set, so a new view model (0x200) refreshes
        // values without rebinding them.
        if ((dirtyFlags & 0x400L) != 0L) {
            nameLabel.setOnClickListener(nameLabelClickListener);
            phoneLabel.setOnClickListener(phoneLabelClickListener);
            emailLabel.setOnClickListener(emailLabelClickListener);
            c.k.s.d_2.d(this.contentLayout, null, null, null, contentLayoutTextListener);
            hintLabel.setOnClickListener(hintLabelClickListener);
            c.k.s.d_2.d(sendButton, null, null, null, sendButtonTextListener);
            refreshButton.setOnClickListener(refreshButtonClickListener);
            saveButton.setOnClickListener(saveButtonClickListener);
            footerLabel.setOnClickListener(footerLabelClickListener);
            titleText.setOnClickListener(titleTextClickListener);
            optionLayout.setOnClickListener(optionLayoutClickListener);
            labelItem.setOnClickListener(labelItemClickListener);
        }
        if ((dirtyFlags & 0x610L) != 0L) {
            titleLabel.setEnabled(inputEnabled);
            formLayout.setVisibility(formVisibility);
            this.contentLayout.setEnabled(inputEnabled);
            phoneInput.setEnabled(inputEnabled);
            footerLabel.setVisibility(footerVisibility);
            optionLayout.setEnabled(inputEnabled);
            labelItem.setEnabled(inputEnabled);
        }
        // Values land in views whose names differ: phone text in titleLabel, name in
        // contentLayout, email in cancelButton, status in phoneInput, title in sendButton and code
        // in infoText.
        if ((dirtyFlags & 0x604L) != 0L) {
            c.k.s.d_2.c(titleLabel, phoneText);
        }
        if ((dirtyFlags & 0x608L) != 0L) {
            c.k.s.d_2.c(contentLayout, nameText);
        }
        if ((dirtyFlags & 0x601L) != 0L) {
            c.k.s.d_2.c(cancelButton, emailText);
        }
        if ((dirtyFlags & 0x680L) != 0L) {
            hintLabel.setVisibility(hintVisibility);
        }
        if ((dirtyFlags & 0x620L) != 0L) {
            c.k.s.d_2.c(this.phoneInput, statusText);
        }
        if ((dirtyFlags & 0x640L) != 0L) {
            c.k.s.d_2.c(sendButton, titleValue);
        }
        if ((dirtyFlags & 0x602L) != 0L) {
            c.k.s.d_2.c(infoText, codeText);
        }
    }

    @Override
    public boolean I(int i, Object obj, int i2) {
        boolean z = false;
        switch (i) {
            case 0:
                return onChangeEmailText((c.k.l) obj, i2);
            case 1:
                return onChangeCodeText((c.k.l) obj, i2);
            case 2:
                return onChangePhoneText((c.k.l) obj, i2);
            case 3:
                return onChangeNameText((c.k.l) obj, i2);
            case 4:
                return onChangeEnabledFlag((c.k.k) obj, i2);
            case 5:
                return onChangeStatusIndex((c.k.m) obj, i2);
            case 6:
                return onChangeTitleText((c.k.l) obj, i2);
            case 7:
                return onChangeGradeIndex((c.k.m) obj, i2);
            case 8:
                return onChangeBooleanFlag((c.k.k) obj, i2);
            default:
                return z;
        }
    }

    @Override
    public boolean R(int i, Object obj) {
        int i2 = 1;
        if (19 == i) {
            setParentCenterVm((ParentCenterVm) obj);
        } else {
            i2 = 0;
        }
        return i2 != 0;
    }

    /**
     * Replaces all pending bits with 0x400, which every section mask includes, so the next w()
     * recomputes everything and attaches the listeners.
     */
    public void markDirtyAll() {
        synchronized (this) {
            this.dirtyFlags = 1024;
        }
        M();
    }

    /**
     * Every field handler accepts only change id 0. Other ids return false without marking
     * anything. This one marks slot 8, the editing state, as 0x100.
     */
    public final boolean onChangeBooleanFlag(c.k.k field, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 256;
        }
        return true;
    }

    /**
     * Slot 6, title text, marked as 0x40.
     */
    public final boolean onChangeTitleText(c.k.l<String> field, int i) {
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
    public final boolean onChangePhoneText(c.k.l<String> field, int i) {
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
    public final boolean onChangeStatusIndex(c.k.m field, int i) {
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
    public final boolean onChangeEnabledFlag(c.k.k field, int i) {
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
    public final boolean onChangeNameText(c.k.l<String> field, int i) {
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
    public final boolean onChangeEmailText(c.k.l<String> field, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final void onItemClick(int i, View view) {
        boolean z = true;
        switch (i) {
            case 1:
                ParentCenterVm parentCenterVm = this.viewModel;
                if (parentCenterVm != null) {
                    z = false;
                }
                if (!z) {
                    parentCenterVm.onRefreshClick();
                    break;
                }
                break;
            case 2:
                ParentCenterVm parentCenterVm2 = this.viewModel;
                if (parentCenterVm2 != null) {
                    z = false;
                }
                if (!z) {
                    parentCenterVm2.onSaveClick();
                    break;
                }
                break;
            case 3:
                ParentCenterVm parentCenterVm3 = this.viewModel;
                if (parentCenterVm3 != null) {
                    z = false;
                }
                if (!z) {
                    parentCenterVm3.onRefreshClick();
                    break;
                }
                break;
            case 4:
                ParentCenterVm parentCenterVm4 = this.viewModel;
                if (parentCenterVm4 != null) {
                    z = false;
                }
                if (!z) {
                    parentCenterVm4.onLabelItemClick();
                    break;
                }
                break;
            case 5:
                ParentCenterVm parentCenterVm5 = this.viewModel;
                if (parentCenterVm5 != null) {
                    z = false;
                }
                if (!z) {
                    parentCenterVm5.onOptionClick();
                    break;
                }
                break;
            case 6:
                ParentCenterVm parentCenterVm6 = this.viewModel;
                if (parentCenterVm6 != null) {
                    z = false;
                }
                if (!z) {
                    parentCenterVm6.onHintClick();
                    break;
                }
                break;
            case 7:
                ParentCenterVm parentCenterVm7 = this.viewModel;
                if (parentCenterVm7 != null) {
                    z = false;
                }
                if (!z) {
                    parentCenterVm7.onNameClick();
                    break;
                }
                break;
            case 8:
                ParentCenterVm parentCenterVm8 = this.viewModel;
                if (parentCenterVm8 != null) {
                    z = false;
                }
                if (!z) {
                    parentCenterVm8.onPhoneClick();
                    break;
                }
                break;
            case 9:
                ParentCenterVm parentCenterVm9 = this.viewModel;
                if (parentCenterVm9 != null) {
                    z = false;
                }
                if (!z) {
                    parentCenterVm9.onNameClick();
                    break;
                }
                break;
            case 10:
                ParentCenterVm parentCenterVm10 = this.viewModel;
                if (parentCenterVm10 != null) {
                    z = false;
                }
                if (!z) {
                    parentCenterVm10.onTitleClick();
                    break;
                }
                break;
        }
    }

    /**
     * Slot 1, code text, marked as 0x2.
     */
    public final boolean onChangeCodeText(c.k.l<String> field, int i) {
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
    public final boolean onChangeGradeIndex(c.k.m field, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 128;
        }
        return true;
    }

    /**
     * The view model is stored before 0x200 is set, so the next w() reads the new one. A null view
     * model clears the texts and resets flags and visibilities to their defaults.
     */
    public void setParentCenterVm(ParentCenterVm parentCenterVm) {
        this.viewModel = parentCenterVm;
        synchronized (this) {
            this.dirtyFlags |= 512;
        }
        m(19);
        super.M();
    }

    public ParentCenterBinding2(c.k.e_2 bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.G(bindingComponent, view, 19, INCLUDES, viewIdMap));
    }

    public ParentCenterBinding2(c.k.e_2 bindingComponent, View view, Object[] objArr) {
        // The 9 matches the nine observed field slots, 0 to 8, used by w() and I().
        super(bindingComponent, view, 9, (LinearLayout) objArr[14], (TextView) objArr[16], (TextView) objArr[15], (TextView) objArr[13], (TextView) objArr[10], (LinearLayout) objArr[2], (EditText) objArr[6], (TextView) objArr[5], (TextView) objArr[11], (TextView) objArr[8], (EditText) objArr[17], (TextView) objArr[4], (TextView) objArr[3], (TextView) objArr[1], (TextView) objArr[12], (LinearLayout) objArr[7]);
        this.contentLayoutTextListener = new ContentLayoutTextListener();
        this.sendButtonTextListener = new SendButtonTextListener();
        // -1 marks everything until markDirtyAll below narrows it to 0x400.
        this.dirtyFlags = -1;
        this.headerLayout.setTag(null);
        this.nameLabel.setTag(null);
        this.phoneLabel.setTag(null);
        this.emailLabel.setTag(null);
        titleLabel.setTag(null);
        this.formLayout.setTag(null);
        contentLayout.setTag(null);
        cancelButton.setTag(null);
        this.hintLabel.setTag(null);
        this.phoneInput.setTag(null);
        sendButton.setTag(null);
        refreshButton.setTag(null);
        saveButton.setTag(null);
        footerLabel.setTag(null);
        infoText.setTag(null);
        this.parentLayout = (LinearLayout) objArr[0];
        this.parentLayout.setTag(null);
        this.titleText = (TextView) objArr[18];
        this.titleText.setTag(null);
        this.optionLayout = (LinearLayout) objArr[9];
        this.optionLayout.setTag(null);
        labelItem.setTag(null);
        P(view);
        // These ids are the cases in onItemClick, and both must change together. The listeners
        // must exist before markDirtyAll, whose 0x400 bit makes w() attach them.
        this.nameLabelClickListener = new ClickListener(this, 9);
        this.optionLayoutClickListener = new ClickListener(this, 5);
        this.hintLabelClickListener = new ClickListener(this, 6);
        this.saveButtonClickListener = new ClickListener(this, 2);
        this.footerLabelClickListener = new ClickListener(this, 1);
        this.emailLabelClickListener = new ClickListener(this, 7);
        this.refreshButtonClickListener = new ClickListener(this, 3);
        this.titleTextClickListener = new ClickListener(this, 10);
        this.phoneLabelClickListener = new ClickListener(this, 8);
        this.labelItemClickListener = new ClickListener(this, 4);
        markDirtyAll();
    }
}
