package unnamed

/**
 * The movie_screen block of the site config. No field of it is read by the app.
 */
class MovieScreen
