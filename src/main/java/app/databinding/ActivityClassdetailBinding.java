/*
 * Holds the title and content views of its layout, plus the LessonListVm field that
 * ActivityClassdetailBindingImpl reads when it binds.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.syvelio.treector.business.lesson.vm.LessonListVm;

/**
 * 教程列表绑定。
 */
public abstract class ActivityClassdetailBinding extends ViewDataBinding {
    /**
     * Views are passed in by the constructor and never reassigned.
     */
    public final TextView titleText;
    public final CircularRevealLinearLayout contentLayout;

    /**
     * Stays null until a view model is assigned. Nothing in this class sets it.
     */
    public LessonListVm lessonListVm;

    /**
     * _localFieldCount is the number of observable slots the subclass registers;
     * ActivityClassdetailBindingImpl passes 2, for the label list and the message field.
     */
    public ActivityClassdetailBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, CircularRevealLinearLayout contentLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.contentLayout = contentLayout;
    }
}
