/*
 * Type token for List<Video>, used when parsing the saved video list.
 */
package unnamed;

import java.util.List;

public final class VideoListRestoreTypeToken extends GenericTypeToken<List<Video>> {}
