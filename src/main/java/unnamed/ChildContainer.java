/*
 * Holds a list of child widgets for a constraint-layout widget and keeps each child's parent
 * pointer in step with that list. addChild moves a widget here from its previous container, reset
 * and resetSolverVariables cascade from this widget to its children, and updateChildren recurses
 * into nested containers.
 */
package unnamed;

import androidx.constraintlayout.core.Cache;
import androidx.constraintlayout.core.widgets.ConstraintWidget;

import java.util.ArrayList;

public class ChildContainer extends ConstraintWidget {
    public ArrayList<ConstraintWidget> children = new ArrayList<>();

    @Override
    public void reset() {
        children.clear();
        super.reset();
    }

    @Override
    public final void resetSolverVariables(Cache cache) {
        super.resetSolverVariables(cache);
        for (int i = 0; i < children.size(); i++) {
            children.get(i).resetSolverVariables(cache);
        }
    }

    /**
     * The widget is appended before it leaves its old parent. Any existing parent is cast to
     * ChildContainer, so a parent of another widget type throws ClassCastException.
     */
    public final void addChild(ConstraintWidget widget) {
        children.add(widget);
        if (widget.mParent != null) {
            ((ChildContainer) widget.mParent).children.remove(widget);
            widget.reset();
        }
        widget.mParent = this;
    }

    public void updateChildren() {
        if (children == null) {
            return;
        }
        for (int i = 0; i < children.size(); i++) {
            ConstraintWidget child = children.get(i);
            if (child instanceof ChildContainer) {
                ((ChildContainer) child).updateChildren();
            }
        }
    }

    public final void clearChildren() {
        children.clear();
    }
}
