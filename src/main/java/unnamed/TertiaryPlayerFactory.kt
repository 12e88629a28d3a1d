package unnamed

import xyz.doikki.videoplayer.player.AndroidMediaPlayerFactory

/** Player core 2 of the detail screen: Android's MediaPlayer. */
class TertiaryPlayerFactory : AndroidMediaPlayerFactory()
