/*
 * Base for lesson screens opened for one label. initView reads sessionId, lessonId and a
 * serialized LabelItemBean from the intent and hands them to the BaseLessonVm. Subclasses call
 * super.initView first, so these fields are set before their own setup. requestRecordPermission
 * asks for the microphone and runs the given action through PermissionListener.
 */
package com.syvelio.treector.business.lesson;

import android.Manifest;
import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import com.syvelio.treector.business.lesson.data.LabelItemBean;
import com.syvelio.treector.business.lesson.vm.BaseLessonVm;
import com.syvelio.treector.views.KMRDFullScreenActivity;

import lib.permission.PermissionRequest;

public abstract class BaseLessonLabelActivity<VDB extends ViewDataBinding, VM extends BaseLessonVm> extends KMRDFullScreenActivity<VDB, VM> {
    public final String getLessonId() {
        return lessonId;
    }

    public String lessonId = "";
    public String sessionId = "";
    public LabelItemBean labelItem;

    public LabelItemBean getLabelItem() {
        return this.labelItem;
    }

    public void setLabelItem(LabelItemBean labelItem) {
        this.labelItem = labelItem;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        if (this.getIntent() == null) {
            return;
        }
        String id = this.getIntent().getStringExtra("sessionId");
        // A missing string extra becomes an empty string, so sessionId and lessonId are non-null
        // after these lines.
        this.sessionId = id == null ? "" : id;
        id = this.getIntent().getStringExtra("lessonId");
        this.lessonId = id == null ? "" : id;
        LabelItemBean bean = (LabelItemBean) this.getIntent().getSerializableExtra("labelItem");
        this.setLabelItem(bean);
        // Without a label item the view model gets no lesson info, though the ids read above are
        // still kept.
        if (this.getLabelItem() == null) return;

        BaseLessonVm vm = this.getViewModel();
        if (vm != null) {
            vm.setLessonInfo(sessionId, lessonId, getLabelItem());
        }
    }

    public final void requestRecordPermission(Runnable runnable) {
        PermissionRequest.with(this).permission(
                Manifest.permission.RECORD_AUDIO
        ).request(new PermissionListener(runnable, this));
    }
}
