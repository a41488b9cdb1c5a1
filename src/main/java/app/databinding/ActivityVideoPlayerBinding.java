/*
 * Abstract binding base that stores the title TextView and the TreectorCoverVideo handed in by its
 * subclass, and forwards the rest to ViewDataBinding. videoVm is a plain public field: assigning
 * it directly schedules nothing, while the subclass's setViewModel also marks it dirty.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.syvelio.treector.business.video.vm.VideoPlayerVm;
import com.syvelio.treector.componete.video.TreectorCoverVideo;

/**
 * Base holding a title view, the video view and the VideoPlayerVm; the subclass supplies both
 * views.
 */
public abstract class ActivityVideoPlayerBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleView;
    @NonNull
    public final TreectorCoverVideo videoView;
    public VideoPlayerVm videoVm;

    public ActivityVideoPlayerBinding(Object dataBindingComponent, View view, int layoutIdentifier, TextView titleView, TreectorCoverVideo videoView) {
        // The int goes to ViewDataBinding as the count of observed local fields.
        super(dataBindingComponent, view, layoutIdentifier);
        this.titleView = titleView;
        this.videoView = videoView;
    }

}
