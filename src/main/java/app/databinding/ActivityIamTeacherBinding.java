/*
 * Declares the teacher lesson views as final fields filled from constructor arguments. It also
 * holds a public IamTeacherVm that ActivityIamTeacherBindingImpl sets in setVm and reads when
 * binding. The base ViewDataBinding gets the binding component, root and observed-field count
 * before the views are stored.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.syvelio.treector.business.lesson.vm.IamTeacherVm;
import com.syvelio.treector.views.RecordPlayStatusView;

/**
 * Views of the teacher lesson layout, plus the IamTeacherVm that the subclass reads while binding.
 */
public abstract class ActivityIamTeacherBinding extends ViewDataBinding {
        /**
         * Public and mutable. Assigning it directly skips the dirty bit that setVm sets, so the
         * views are not rebound for it until another bit is set.
         */
        public IamTeacherVm vm;

    @NonNull
    public final Button actionButton;
    @NonNull
    public final ConstraintLayout containerLayout;
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView playImage;
    @NonNull
    public final RecordPlayStatusView playStatusView;
    @NonNull
    public final ImageView speakerImage;
    @NonNull
    public final TextView tipText;

    /**
     * Arguments are positional and ordered differently from the fields; the subclass call must
     * match this order.
     */
    public ActivityIamTeacherBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView playImage
        , View divider
        , ImageView speakerImage
        , Button actionButton
        , RecordPlayStatusView playStatusView
        , ConstraintLayout containerLayout
        , TextView tipText
    ) {
        // Only the three leading arguments go to ViewDataBinding; the views are then stored by
        // name. A swapped argument of the same type, such as playImage and speakerImage, would
        // compile and bind the wrong view.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.containerLayout = containerLayout;
        this.divider = divider;
        this.playImage = playImage;
        this.playStatusView = playStatusView;
        this.speakerImage = speakerImage;
        this.tipText = tipText;
    }
}
