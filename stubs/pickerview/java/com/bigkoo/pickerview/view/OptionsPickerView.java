// Stand-in for Android-PickerView's OptionsPickerView: shows the items (by toString()) in an
// AlertDialog list and hands the chosen position to the OnOptionsSelectListener.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {
    private final OptionsPickerBuilder options;
    private final List<T> items = new ArrayList<>();

    public OptionsPickerView(OptionsPickerBuilder options) {
        this.options = options;
    }

    public void setPicker(List<T> items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
    }

    public void show() {
        CharSequence[] labels = new CharSequence[items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        // Reports on tap with the list view; the library reports on its confirm button, passing
        // that button.
        new AlertDialog.Builder(options.context)
                .setItems(labels, (d, which) -> options.listener.onOptionsSelect(which, 0, 0, ((AlertDialog) d).getListView()))
                .show();
    }
}
