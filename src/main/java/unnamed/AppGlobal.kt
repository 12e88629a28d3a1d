package unnamed

/** App-wide shortcuts: a string resource of the app context, formatted with args. */
object AppGlobal {
    @JvmStatic
    fun appString(resId: Int, vararg args: Any?): String = AppUtilities.appContext.getString(resId, *args)
}
