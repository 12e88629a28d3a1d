/*
 * Player content kinds; the enum has no fields, only these three constants.
 */
package unnamed;

/** Kind of content a player screen plays; decides the control layer MetaStandardVideoController adds. */
public enum VideoCategory {
    MOVIE,
    LIVE_TV,
    LIVE_SPORT
}
