package unnamed

import java.io.File

/** Deletes the directory at [path] with everything in it; false when some entry could not be removed. */
fun deleteDirectory(path: String): Boolean = FileUtils.deleteDir(File(path))
