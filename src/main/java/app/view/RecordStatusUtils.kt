/*
 * Data binding passes the playStatus value of a RecordPlayStatusView in a layout straight to its
 * showState.
 */
package app.view

import androidx.databinding.BindingAdapter
import com.syvelio.treector.views.RecordPlayStatusView

/**
 * Puts the view in the given record/play state; a negative state hides it (see showState).
 */
@BindingAdapter("playStatus")
fun setPlayStatus(view: RecordPlayStatusView, state: Int) {
    view.showState(state)
}
