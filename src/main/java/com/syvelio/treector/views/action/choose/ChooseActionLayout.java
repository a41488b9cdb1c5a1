/*
 * Multiple-choice activity: showChoices lays the options out in a single grid row, and each tap is
 * checked against the answer indices. A right option is marked after a short delay and counts
 * toward finishing. A wrong one increments failCount and reports 0 at once. When every answer has
 * been picked, the score from getGameScore is reported, while each earlier right pick fires
 * chooseOtherListener instead.
 */
package com.syvelio.treector.views.action.choose;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syvelio.treector.business.lesson.data.AnswerListItem;
import com.syvelio.treector.business.lesson.data.ShowItemListItem;
import com.syvelio.treector.views.action.BaseActionLayout;

import app.view.callback.adapter.ShowItemAdapter;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ChooseActionLayout extends BaseActionLayout {

    /**
     * Set by showChoices and iterated by isAnswer, which throws on a null list, so showChoices
     * must run first.
     */
    public List<AnswerListItem> answers;

    public ChooseActionLayout(Context context) {
        super(context);
    }

    public ChooseActionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChooseActionLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void chooseItem(Set<Integer> chosenSet, List<AnswerListItem> answers, List<ShowItemListItem> showItemList, ShowItemAdapter adapter, ShowItemListItem item, int position) {
        // Example: with answers at indices 1 and 3, tapping 3 is right and tapping 2 is wrong.
        // Every wrong tap counts, even a repeat on the same option.
        if (isAnswer(position)) {
            // 稍作延时后标记为已选
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                // The delayed mark is posted to the main looper, so markChosen updates the adapter
                // on the UI thread.
                markChosen(chosenSet, position, answers, showItemList, item, adapter);
            }, 200);
        } else {
            failCount++;

            if (scoreResultListener != null) {
                scoreResultListener.onItemSelected(0, showItemList.get(position));
            }
        }
    }

    private void markChosen(Set<Integer> chosenSet, int position, List<AnswerListItem> answers, List<ShowItemListItem> showItemList, ShowItemListItem item, ShowItemAdapter adapter) {
        // A second tap within the delay posts a second mark: only the first one counts.
        if (!chosenSet.add(position)) {
            return;
        }
        // 答完所有
        if (chosenSet.size() == answers.size()) {
            // Completion compares the number of distinct right picks with the number of answers.
            // For example, two answers and one earlier wrong tap give a score of 2 on the second
            // right pick.
            if (scoreResultListener != null) {
                scoreResultListener.onItemSelected(getGameScore(), showItemList.get(position));
            }
        } else {
            if (chooseOtherListener != null) {
                chooseOtherListener.onComplete();
            }
        }
        // Only right picks change the list, and each one stays marked through the adapter.
        item.setChoose(true);
        adapter.updateItem(position, item);
    }

    /**
     * True only when pos equals a non-negative answerIndex in answers. The loop stops at the first
     * match.
     */
    public final boolean isAnswer(int pos) {
        // 正确答案的index
        int answerIndex = -1;
        for (AnswerListItem item : answers) {
            if (pos == item.getAnswerIndex()) {
                answerIndex = item.getAnswerIndex();
                break;
            }
        }

        return answerIndex >= 0;
    }

    /**
     * Null or empty input leaves the layout untouched. chosenSet is held only by this call's click
     * lambda, so each call starts with no picks.
     */
    public void showChoices(List<ShowItemListItem> showItemList, List<AnswerListItem> answers) {
        if (showItemList == null || showItemList.size() == 0) {
            return;
        }

        this.answers = answers;

        Set<Integer> chosenSet = new HashSet<>();

        // 构造recycleView
        RecyclerView recyclerView = new RecyclerView(getContext());
        ShowItemAdapter adapter = new ShowItemAdapter(getContext(), showItemList);
        // The span count equals the number of options, so with the default vertical orientation
        // all of them share one row.
        GridLayoutManager manager = new GridLayoutManager(getContext(), showItemList.size());
        recyclerView.setLayoutManager(manager);

        adapter.setOnItemClickListener((item, position) -> {
            chooseItem(chosenSet, answers, showItemList, adapter, item, position);
        });
        recyclerView.setAdapter(adapter);
        adapter.refresh();

        // 全屏显示
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // The list fills this layout minus ten units on each side. For example, with dimenUnit at
        // 30px the margin is 300px.
        int margin = (int) (dimenUnit * 10);
        params.setMargins(margin, margin, margin, margin);
        addView(recyclerView, params);
    }
}
