package unnamed

/** Player core 0 of the detail screen: the ijk engine. */
class PrimaryPlayerFactory : IjkPlayerFactory()
