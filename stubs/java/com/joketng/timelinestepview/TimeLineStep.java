// Stand-in for TimeLineStepView (com.joketng.timelinestepview, not served by any registry): one step's texts
// (left of the line, right of the line) and state.
package com.joketng.timelinestepview;

public class TimeLineStep {
    public String leftTitle;
    public String leftSubtitle;
    public String rightTitle;
    public String rightSubtitle;
    public StepStatus status;

    public TimeLineStep(String leftTitle, String leftSubtitle, String rightTitle, String rightSubtitle, StepStatus status) {
        this.leftTitle = leftTitle;
        this.leftSubtitle = leftSubtitle;
        this.rightTitle = rightTitle;
        this.rightSubtitle = rightSubtitle;
        this.status = status;
    }
}
