// Stand-in for TimeLineStepView (com.joketng.timelinestepview, not served by any registry): where the time line
// runs; CENTER_HORIZONTAL puts it in the middle with text on both sides.
package com.joketng.timelinestepview;

public enum StepGravity {
    CENTER_HORIZONTAL
}
