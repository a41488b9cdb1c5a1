/*
 * Data binding calls setLoading whenever the loading attribute of a LoadingButton in a layout
 * changes value.
 */
package app.view

import androidx.databinding.BindingAdapter
import com.syvelio.treector.views.LoadingButton

/**
 * Runs the button's loading spinner while loading is true and stops it otherwise.
 */
@BindingAdapter("loading")
fun setLoading(button: LoadingButton, loading: Boolean) {
    if (loading) {
        button.startLoading()
    } else {
        button.stopLoading()
    }
}
