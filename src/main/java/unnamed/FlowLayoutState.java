/*
 * Mutable holder of fields for a flow-style layout around a ConstraintLayout root widget, covering
 * wrap settings, gaps, referenced ids and counters, with no behaviour of its own.
 */
package unnamed;

import androidx.constraintlayout.core.widgets.ConstraintWidget;

import java.util.ArrayList;

public final class FlowLayoutState {
    public ConstraintWidget root;
    public boolean wrap;
    public int horizontalStyle;
    public int verticalStyle;
    public int horizontalGap;
    public int verticalGap;
    public int maxElementsWrap;
    public int[] ids = null;
    public int widgetCount = 0;
    public int currentIndex = 0;
    public final ArrayList items = new ArrayList();
}
