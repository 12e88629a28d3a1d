// Stand-in for TimeLineStepView (com.joketng.timelinestepview, not served by any registry): the state of one step.
package com.joketng.timelinestepview;

public enum StepStatus {
    ACTIVE, CURRENT, INACTIVE
}
