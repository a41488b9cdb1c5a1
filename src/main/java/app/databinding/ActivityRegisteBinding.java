/*
 * Abstract binding base for a form layout. It receives twelve already-resolved views from its
 * subclass, keeps them in final fields and forwards the remaining arguments to ViewDataBinding.
 * The views are fixed after construction. registerVm is a plain mutable field that the subclass's
 * setVm assigns and its listeners read on each event.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.syvelio.treector.business.login.vm.RegisterVm;
import com.syvelio.treector.views.LoadingButton;

/**
 * Holds the register screen's views and its RegisterVm. The subclass resolves every view and
 * passes it in. registerVm stays null until set, and while null the bound views get null text and
 * clicks do nothing.
 */
public abstract class ActivityRegisteBinding extends ViewDataBinding {

    /**
     * Public and non-final so the subclass's listeners can read it. Assigning it directly, rather
     * than through setVm, marks nothing dirty and schedules no rebind.
     */
    public RegisterVm registerVm;

    @NonNull
    public final EditText phoneInput;
    @NonNull
    public final LinearLayout layoutOne;
    @NonNull
    public final LinearLayout layoutTwo;
    @NonNull
    public final RadioButton radioFirst;
    @NonNull
    public final RadioButton radioSecond;
    @NonNull
    public final RadioGroup radioGroup;
    @NonNull
    public final TextView labelOne;
    @NonNull
    public final TextView labelTwo;
    @NonNull
    public final TextView labelThree;
    @NonNull
    public final TextView labelFour;
    @NonNull
    public final LoadingButton submitButton;
    @NonNull
    public final TextView labelFive;

    /**
     * The subclass's super call must follow this parameter order exactly. Swapping two views of
     * the same type, such as two of the TextViews, would still compile but would bind the wrong
     * widgets.
     */
    public ActivityRegisteBinding(Object dataBindingComponent, View view, int layoutIdentifier,
            EditText phoneInput, LinearLayout layoutOne, LinearLayout layoutTwo, RadioButton radioFirst, RadioButton radioSecond, RadioGroup radioGroup, TextView labelOne, TextView labelTwo, TextView labelThree, TextView labelFour, LoadingButton submitButton, TextView labelFive) {
        // The int is handed to ViewDataBinding as the number of observed local fields;
        // ActivityRegisteBindingImpl passes 4.
        super(dataBindingComponent, view, layoutIdentifier);
        this.phoneInput = phoneInput;
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.radioFirst = radioFirst;
        this.radioSecond = radioSecond;
        this.radioGroup = radioGroup;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.submitButton = submitButton;
        this.labelFive = labelFive;
    }

}
