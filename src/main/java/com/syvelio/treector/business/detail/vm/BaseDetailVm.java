/*
 * Empty view-model base for the detail screens, adding nothing to BaseViewModel.
 */
package com.syvelio.treector.business.detail.vm;

import com.telvavio.lib_common.base.BaseViewModel;

public class BaseDetailVm extends BaseViewModel {
}
