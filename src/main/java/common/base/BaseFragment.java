package common.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.telvavio.lib_common.base.BaseActivity;
import com.telvavio.lib_common.base.BaseViewModel;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * BaseFragment: the fragment counterpart of BaseActivity.
 * The view model is taken from the activity's ViewModelProvider, so a fragment whose VM type is
 * the activity's own gets the activity's instance: what such a page posts to eventState reaches the
 * activity's onMessage. A VM of another type is kept per activity as well and is driven by this
 * fragment.
 */
public abstract class BaseFragment<VDB extends ViewDataBinding, VM extends BaseViewModel> extends Fragment {

    public VDB binding;

    public VM viewModel;

    /**
     * Need to return the layoutresid parameter
     */
    public abstract int getLayoutId();

    /**
     * Need to return the variableid parameter; 0 or less binds no view model
     */
    public abstract int getVariableId();

    /**
     * Called after the binding and the ViewModel exist
     */
    public abstract void initView(Bundle savedInstanceState);

    /**
     * If you need to listen to the onMessage event, you can rewrite the method
     *
     * @param event the event posted by the ViewModel
     */
    public void onMessage(Object event) {
    }

    public VDB getBinding() {
        return binding;
    }

    public VM getViewModel() {
        return viewModel;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViewModel();
        observeViewModel();
        initView(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (binding != null) {
            binding.unbind();
        }
    }

    /**
     * True when the activity is a BaseActivity that holds this same view model instance.
     */
    public final boolean isSharedWithActivity() {
        FragmentActivity activity = getActivity();
        return activity instanceof BaseActivity && ((BaseActivity) activity).getViewModel() == viewModel;
    }

    /**
     * Initialize ViewModel by reflection, index 1 of the direct superclass's type arguments
     */
    public final void initViewModel() {
        Class modelClazz;
        Type type = getClass().getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            modelClazz = (Class) ((ParameterizedType) type).getActualTypeArguments()[1];
        } else {
            //If there is no generic, give it a default
            modelClazz = BaseViewModel.class;
        }
        viewModel = (VM) new ViewModelProvider(requireActivity()).get(modelClazz);

        if (getVariableId() > 0) {
            // A view model shared with the activity already follows the activity's lifecycle;
            // observing it here too would run its hooks twice.
            if (!isSharedWithActivity()) {
                getLifecycle().addObserver(viewModel);
            }
            binding.setVariable(getVariableId(), viewModel);
        }
    }

    /**
     * Messages always come to onMessage. Loading and back requests of a shared view model are
     * already handled by the activity, so only a view model of this fragment's own forwards them.
     */
    public final void observeViewModel() {
        viewModel.eventState.observe(getViewLifecycleOwner(), this::onMessage);
        if (!isSharedWithActivity()) {
            viewModel.loadingState.observe(getViewLifecycleOwner(), this::onLoadingChanged);
            viewModel.backState.observe(getViewLifecycleOwner(), this::onBackRequested);
        }
    }

    private void onLoadingChanged(Boolean isLoading) {
        FragmentActivity activity = getActivity();
        if (!(activity instanceof BaseActivity)) {
            return;
        }
        if (isLoading) {
            ((BaseActivity) activity).showLoading();
        } else {
            ((BaseActivity) activity).dismissLoading();
        }
    }

    private void onBackRequested(Object o) {
        requireActivity().onBackPressed();
    }
}
