/*
 * Declares the view fields of the parent center screen and the ParentCenterVm that the subclass
 * reads when it binds. A subclass constructor hands in every view, and each one is kept in a final
 * field. The binding component, root and observed-field count go on to ViewDataBinding. The views
 * arrive by position, so a caller must follow the parameter order exactly.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.syvelio.treector.business.usercenter.vm.ParentCenterVm;

/**
 * Abstract holder for the parent center views: four radio buttons in one radio group, an avatar, a
 * name text and a button container.
 */
public abstract class ActivityGuardianBinding
extends ViewDataBinding {
    public final RadioButton optionOne;
    public final ImageView avatarImage;
    public final TextView nameText;
    public final RadioButton optionTwo;
    public final RadioGroup radioGroup;
    public final RadioButton optionThree;
    public final LinearLayout buttonContainer;
    public final RadioButton optionFour;
    /**
     * This constructor does not assign it, so it stays null until something sets it.
     */
    public ParentCenterVm parentCenterVm;

    /**
     * Parameters run in a different order from the fields: the four radio buttons are interleaved
     * with the image, text and group. So radioButton feeds optionOne and radioButton4 feeds
     * optionFour, and swapping two buttons of the same type would still compile.
     */
    public ActivityGuardianBinding(Object bindingComponent, View view, int localFieldCount, RadioButton radioButton, ImageView imageView,
                                TextView textView, RadioButton radioButton2, RadioGroup radioGroup, RadioButton radioButton3,
                                LinearLayout linearLayout, RadioButton radioButton4) {
        // localFieldCount is forwarded unchanged.
        super(bindingComponent, view, localFieldCount);
        this.optionOne = radioButton;
        this.avatarImage = imageView;
        this.nameText = textView;
        this.optionTwo = radioButton2;
        this.radioGroup = radioGroup;
        this.optionThree = radioButton3;
        this.buttonContainer = linearLayout;
        this.optionFour = radioButton4;
    }
}
