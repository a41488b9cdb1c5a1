/*
 * Permission callback for BaseLessonLabelActivity. When all requested permissions are granted it
 * runs the stored action, and a partial grant only shows a toast. On denial it shows a toast, and
 * a permanent denial also opens the settings for the denied permissions.
 */
package com.syvelio.treector.business.lesson;

import android.widget.Toast;

import lib.permission.PermissionCallback;
import lib.permission.PermissionRequest;

import java.util.List;

public final class PermissionListener implements PermissionCallback {
    public final Runnable runnable;
    public final BaseLessonLabelActivity activity;

    @Override
    public void onGranted(List granted, boolean allGranted) {
        if (allGranted) {
            // With a null runnable, a full grant does nothing.
            if (this.runnable != null) {
                this.runnable.run();
            }
        } else {
            Toast.makeText(this.activity, "获取权限成功，部分权限未正常授予", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onDenied(List denied, boolean doNotAskAgain) {
        if (doNotAskAgain) {
            Toast.makeText(this.activity, "被永久拒绝授权，请手动授予麦克风权限", Toast.LENGTH_LONG).show();
            PermissionRequest.openSettings(this.activity, denied);
        } else {
            Toast.makeText(this.activity, "获取麦克风权限失败", Toast.LENGTH_LONG).show();
        }
    }

    public PermissionListener(Runnable runnable, BaseLessonLabelActivity activity) {
        this.runnable = runnable;
        this.activity = activity;
    }
}
