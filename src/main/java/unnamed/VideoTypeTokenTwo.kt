/*
 * Gson TypeToken subclass that captures Video as its runtime type.
 */
package unnamed

import com.google.gson.reflect.TypeToken

class VideoTypeTokenTwo : TypeToken<Video>()
