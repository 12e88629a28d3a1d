/*
 * Holds an image string and a url string as value data.
 */
package unnamed

data class DataXX(val image:String, val url:String)
