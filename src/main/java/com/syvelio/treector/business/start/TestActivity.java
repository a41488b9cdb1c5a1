/*
 * Shows a test screen: on creation it only inflates the act_test layout on top of BaseActivity.
 */
package com.syvelio.treector.business.start;

import android.os.Bundle;

import com.norrezo.baselib.BaseActivity;
import com.syvelio.treector.R;

public class TestActivity extends BaseActivity {
  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.act_test);
  }
}
