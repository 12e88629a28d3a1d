/*
 * Enumerates link kinds; declaration order fixes each constant's ordinal.
 */
package unnamed;

public enum LinkType {
    PIC,
    VOTE,
    SEARCH,
    OUT_WEB,
    MEDIA_WEB,
    IN_WEB,
    DOUBAN_MOVIE,
    DOWN_LOAD_APK,
}
