package com.telvavio.lib_common.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.dialog.BaseDialog;
import app.dialog.LoadingDialog;
import app.util.Logger;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * BaseActivity
 */
public abstract class BaseActivity<VDB extends ViewDataBinding, VM extends BaseViewModel> extends AppCompatActivity {

    //VDB commonly known as Binding
    public VDB binding;

    public VM viewModel;

    public BaseDialog loadingDialog;

    public ImageView backView;

    /**
     * Called before onCreate
     */
    public void onPreCreate() {
    }

    /**
     * Need to return the layoutresid parameter
     * Used to complete data binding
     */
    public abstract int getLayoutId();

    /**
     * Need to return the variableid parameter
     * Used to complete data binding
     */
    public abstract int getVariableId();

    public VDB getBinding() {
        return binding;
    }

    /**
     * Create loading dialog
     */
    public BaseDialog createLoadingDialog() {
        return new LoadingDialog(this);
    }

    /**
     * Called after viewdatabinding is instantiated and ViewModel is initialized
     * Can be used for some View initialization operations such as Adapter initialization
     * Avoid initialization in onCreate
     */
    public abstract void initView(Bundle savedInstanceState);

    /**
     * If you need to listen to the onMessage event, you can rewrite the method
     *
     * @param event the event posted by the ViewModel
     */
    public void onMessage(Object event) {
    }

    @Override
    public void finish() {
        super.finish();
        // The fade transition is applied after every finish, including the back view's click.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * Get ViewModel instance
     *
     * @return VM
     */
    public VM getViewModel() {
        return viewModel;
    }

    /**
     * Initialize ViewModel by reflection
     */
    public final void initViewModel() {
        Class modelClazz;
        Type type = getClass().getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            // Index 1 is the VM type argument. Only the direct superclass is inspected, so a
            // subclass of a concrete subclass falls back to BaseViewModel.
            modelClazz = (Class) ((ParameterizedType) type).getActualTypeArguments()[1];
        } else {
            //If there is no generic, give it a default
            modelClazz = BaseViewModel.class;
        }
        // ViewModelProvider(this) scopes the instance to this activity, so the same ViewModel is
        // returned across configuration changes.
        viewModel = (VM) new ViewModelProvider(this).get(modelClazz);

        //Automatically associate the lifecycle of viewmodel with activity
        if (getVariableId() > 0) {
            getLifecycle().addObserver(viewModel);
            binding.setVariable(getVariableId(), viewModel);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, ahead of all base setup.
        onPreCreate();
        super.onCreate(savedInstanceState);
        // Order matters: initViewModel writes into the binding, observeViewModel reads the
        // ViewModel, and initView runs last so both exist.
        initBinding();
        initViewModel();
        // getBackViewId returns -1 unless overridden, so no back view is wired by default.
        if (getBackViewId() > 0) {
            backView = findViewById(getBackViewId());
            // The layout may not contain the id, so findViewById can return null.
            if (backView != null) {
                backView.setOnClickListener(v -> onBackClick(v));
            }
        }
        observeViewModel();
        initView(savedInstanceState);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // a loading dialog still showing goes with its window
        dismissLoading();
        if (binding != null) {
            binding.unbind();
        }
        Logger.log("===onDestroy===base");
    }

    /**
     * Create ViewDataBinding
     */
    public final void initBinding() {
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        if (binding == null) {
            return;
        }
        binding.setLifecycleOwner(this);
    }

    /**
     * Watching for state changes
     */
    public final void observeViewModel() {
        // Observers are tied to this activity's lifecycle, so updates arrive only while it is
        // active and stop after destroy.
        viewModel.loadingState.observe(this, this::onLoadingChanged);
        //Listen for onmessage events
        viewModel.eventState.observe(this, this::onMessage);
        viewModel.backState.observe(this, this::onBackRequested);
    }

    private void onBackRequested(Object o) {
        onBackPressed();
    }

    private void onLoadingChanged(Boolean isLoading) {
        if (isLoading) {
            showLoading();
        } else {
            dismissLoading();
        }
    }

    /**
     * Display loading box
     */
    public void showLoading() {
        // The dialog is created lazily once and reused. An already showing dialog is not shown
        // again.
        if (loadingDialog == null) loadingDialog = createLoadingDialog();
        if (!loadingDialog.isShowing()) loadingDialog.show();
    }

    /**
     * Close loading box
     */
    public void dismissLoading() {
        // Does nothing if loading was never shown.
        if (loadingDialog != null) loadingDialog.dismiss();
    }

    /**
     * Specific a resource id to indicate ImageView which can work as back button
     */
    public int getBackViewId() {
        return -1;
    }

    /**
     * The id of the view that hosts this screen's fragments; -1 when it has none.
     */
    public int getContainerId() {
        return -1;
    }

    private void onBackClick(View v) {
        finish();
    }

    /**
     * jump
     */
    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        super.startActivityForResult(intent, requestCode, options);
        // Applied to every start through this override, so launched activities fade in.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
