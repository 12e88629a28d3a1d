// Stand-in for TimeLineStepView (com.joketng.timelinestepview, not served by any registry): which connecting
// lines are drawn; ALL joins every step to the next.
package com.joketng.timelinestepview;

public enum LineMode {
    ALL
}
