/*
 * Type token for List<Video>, used to parse the intent's video JSON.
 */
package unnamed;

import java.util.List;

public final class VideoListTypeToken extends GenericTypeToken<List<Video>> {}
