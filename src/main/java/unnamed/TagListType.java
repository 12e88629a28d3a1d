package unnamed;

import java.util.List;

/**
 * Type token for parsing a list of banner items.
 */
public final class TagListType extends xv4<List<? extends BannerItem>> {
}
