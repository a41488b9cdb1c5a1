/*
 * Holds the timed actions of one piece of content together with its correct, wrong and wait
 * sounds, with fields matching the keys of the sample record below. getActionList is the read
 * path: it sorts the stored list in place by timestamp and never returns null. actionCount is kept
 * as given and is not derived from the list.
 */
package com.syvelio.treector.business.detail.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ActionInfoBean implements Serializable {

    /**
     * actionCount : 2
     * actionList : [{"index":0,"actionId":"A1001","timestamp":1000,"actionType":1,"text":"谕古","imgFile":"xx.png","imgDiffFile":"xx.png","bgSoundFile":"xx.mp3","img":"","imgDiff":"","bgSound":"","bgImg":"","bgImgFile":"xx.png","diffList":[{"imgFile":"xxx.png","imgDiffFile":"xxx.png","bgSoundFile":"xxx.mp3","img":"","imgDiff":"","bgSound":""}],"showItemList":[{"index":0,"type":1,"img":"xxxx.png","imgFile":"xxx.png","sound":"xxx.mp3","soundFile":"xxx.mp3"}],"pickItemList":[{"img":"xxx","imgFile":"xxx.png","sound":"xxx.mp3","soundFile":"xxx.mp3","answerIndex":[1,2]}],"answerItemList":[{"img":"xxx","imgFile":"xxx.png","sound":"xxx.mp3","soundFile":"xxx.mp3","answerIndex":2}],"areaList":[{"img":"xxx","imgFile":"xxx.png","sound":"xxx.mp3","soundFile":"xxx.mp3","topLeft":"","topRight":"","bottomLeft":"","bottomRight":""}]}]
     * correctSound :
     * correctSoundFile :
     * wrongSound :
     * wrongSoundFile :
     * waitSound :
     * waitSoundFile :
     */

    private int actionCount;
    /**
     * setActionList keeps the caller's list itself, so the in-place sort in getActionList also
     * reorders that caller's list.
     */
    private List<ActionItemBean> actionList;
    private String correctSound;
    private String correctSoundFile;
    private String wrongSound;
    private String wrongSoundFile;
    private String waitSound;
    private String waitSoundFile;

    /**
     * Can differ from getActionList().size(); nothing here keeps the two in step.
     */
    public int getActionCount() {
        return actionCount;
    }

    /**
     * 获取按时间排序过的动作
     */
    public List<ActionItemBean> getActionList() {
        // A null or empty list skips sorting; null is replaced with an empty list below.
        if (actionList != null && actionList.size() > 0)
        {
            // Collections.sort is stable, so timestamps 3000, 1000, 1000 become 1000, 1000, 3000
            // with the two 1000 actions in their earlier order. The sort runs again on every call,
            // so actions added or retimed since the last call are placed correctly.
            Collections.sort(actionList, new Comparator<ActionItemBean>() {
                @Override
                public int compare(ActionItemBean o1, ActionItemBean o2) {
                    // Comparing with < and == instead of subtracting keeps the result correct for
                    // timestamps far apart, where a difference could overflow int.
                    if (o1.getTimestamp() < o2.getTimestamp())
                    {
                        return -1;
                    } else if (o1.getTimestamp() == o2.getTimestamp())
                    {
                        return 0;
                    } else
                    {
                        return 1;
                    }
                }
            });
        }
        // The empty list is stored, so items a caller adds to it stay in this bean.
        if (actionList == null)
            actionList = new ArrayList<>();

        return actionList;
    }

    public String getCorrectSound() {
        return correctSound;
    }

    public String getCorrectSoundFile() {
        return correctSoundFile;
    }

    public String getWaitSound() {
        return waitSound;
    }

    public String getWaitSoundFile() {
        return waitSoundFile;
    }

    public String getWrongSound() {
        return wrongSound;
    }

    public String getWrongSoundFile() {
        return wrongSoundFile;
    }




    public void setActionCount(int actionCount) {
        this.actionCount = actionCount;
    }


    public void setActionList(List<ActionItemBean> actionList) {
        this.actionList = actionList;
    }

    public void setCorrectSound(String correctSound) {
        this.correctSound = correctSound;
    }

    public void setCorrectSoundFile(String correctSoundFile) {
        this.correctSoundFile = correctSoundFile;
    }

    public void setWaitSound(String waitSound) {
        this.waitSound = waitSound;
    }

    public void setWaitSoundFile(String waitSoundFile) {
        this.waitSoundFile = waitSoundFile;
    }

    public void setWrongSound(String wrongSound) {
        this.wrongSound = wrongSound;
    }

    public void setWrongSoundFile(String wrongSoundFile) {
        this.wrongSoundFile = wrongSoundFile;
    }

}
