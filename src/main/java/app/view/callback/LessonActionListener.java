/*
 * Callback with one method per outcome, each given the bean of the piece that reported it.
 */
package app.view.callback;

import com.syvelio.treector.business.lesson.data.BaseActionItemBean;

/**
 * What one game piece reports: a miss or a success.
 */
public interface LessonActionListener {
    void onActionMiss(BaseActionItemBean bean);

    void onActionSuccess(BaseActionItemBean bean);
}
