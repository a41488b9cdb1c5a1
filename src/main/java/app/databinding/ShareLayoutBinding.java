/*
 * Base type of the share report binding. It holds twelve views of the report layout, each passed
 * in by the subclass constructor and kept in a final field, and it adds no variables or logic of
 * its own.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.telvavio.lib_common.view.CircleRadarView;
import com.syvelio.treector.views.RatioImageView;

/**
 * Holds the report layout's views for subclasses; each field is final and assigned once in the
 * constructor.
 */
public abstract class ShareLayoutBinding extends ViewDataBinding {
    @NonNull
    public final RatioImageView avatarImage;
    @NonNull
    public final RelativeLayout headerLayout;
    /**
     * Filled from slot 11, the share_radar_view id.
     */
    @NonNull
    public final CircleRadarView radarView;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView scoreText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final LinearLayout summaryLayout;
    @NonNull
    public final TextView valueText;

    /**
     * Parameter order differs from field order. Subclasses pass views by position, so swapping two
     * arguments of the same type assigns the wrong view without any compile error.
     */
    public ShareLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout summaryLayout
        , RatioImageView avatarImage
        , RelativeLayout headerLayout
        , TextView titleText
        , TextView subtitleText
        , CircleRadarView radarView
        , TextView valueText
        , TextView labelText
        , TextView scoreText
        , TextView timeText
        , LinearLayout footerLayout
        , ImageView imageView
    ) {
        // _localFieldCount sets how many observed-field slots a subclass may register.
        super(_bindingComponent, _root, _localFieldCount);
        // Each field takes the parameter of the same name. In ShareLayoutBindingImpl, titleText
        // comes from slot 6 (share_desc_tv), labelText from slot 3 (share_title_tv) and
        // avatarImage from slot 12 (qr_img), so the field names do not follow the layout ids.
        this.summaryLayout = summaryLayout;
        this.avatarImage = avatarImage;
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.radarView = radarView;
        this.valueText = valueText;
        this.labelText = labelText;
        this.scoreText = scoreText;
        this.timeText = timeText;
        this.footerLayout = footerLayout;
        this.imageView = imageView;
    }

}
