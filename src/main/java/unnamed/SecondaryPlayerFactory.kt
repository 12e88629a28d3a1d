package unnamed

/** Player core 1 of the detail screen: the Exo engine. */
class SecondaryPlayerFactory : ExoPlayerFactory()
