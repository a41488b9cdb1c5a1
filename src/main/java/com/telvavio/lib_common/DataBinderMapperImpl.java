/*
 * Maps this module's data-binding layout to its generated binding class, so the data binding
 * runtime can build a FrameLayoutBinding for the one registered layout, dialog_loading1. A layout
 * id is first translated through layoutIdMap to a local index, and the view's tag is checked
 * against the expected root tag before the binding is built. collectDependencies adds the base
 * adapters mapper so that its layouts are resolved too.
 */
package com.telvavio.lib_common;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.LayoutIds;
import app.binding.FrameLayoutBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keys are layout ids and values are local indexes starting at 1; SparseIntArray.get returns 0
     * for a missing key, so 0 means the layout is not this module's.
     */
    public static final SparseIntArray layoutIdMap = new SparseIntArray(1);

    static {
        layoutIdMap.put(LayoutIds.dialogLoading1, 1);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = layoutIdMap.get(layoutId);
        // An unknown id yields 0, so the method skips to returning null and the layout is left to
        // another mapper.
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  1: {
                    // Only this layout's generated root tag is accepted; any other tag means the
                    // view was inflated from a different layout.
                    if("layout/dialog_loading1_0".equals(tag)) {
                        return new FrameLayoutBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_loading1 is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * The layout id for dialog_loading1's root tag, or 0 for any other tag.
     */
    @Override
    public int getLayoutId(String tag) {
        if ("layout/dialog_loading1_0".equals(tag)) {
            return LayoutIds.dialogLoading1;
        }
        return 0;
    }

    /**
     * This module's layout declares no variables, so only id 0 has a name.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return localId == 0 ? "_all" : null;
    }
}
