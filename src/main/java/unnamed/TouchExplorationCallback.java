package unnamed;

import androidx.core.view.accessibility.AccessibilityManagerCompat;

/** Told when accessibility touch exploration is switched on or off. */
public interface TouchExplorationCallback extends AccessibilityManagerCompat.TouchExplorationStateChangeListener {
}
