package unnamed;

import java.util.List;

/**
 * Type token so the JSON parser keeps the list's element type.
 */
public final class ContentListType extends xv4<List<WebNavItem>> {
}
