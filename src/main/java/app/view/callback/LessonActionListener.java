package app.view.callback;

import com.syvelio.treector.business.lesson.data.BaseActionItemBean;

/**
 * What one game piece reports: onActionClick for a miss, onActionLongClick for a success.
 */
public interface LessonActionListener {
    void onActionClick(BaseActionItemBean bean);

    void onActionLongClick(BaseActionItemBean bean);
}
