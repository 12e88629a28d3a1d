/*
 * Gives every screen a view binding found by reflection, a watch-time window and helpers routed
 * elsewhere. onCreateView climbs the class chain to the binding class and calls its static
 * inflate. startTime is set when the fragment object is made and endTime when its view is
 * destroyed. Dialog calls hop onto the lifecycle scope and reach only a BaseActivity or
 * BaseFragmentActivity host, and the watch-time helpers act only in a BasePlayerFragment.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Date
import java.lang.reflect.ParameterizedType

/**
 * Base of the player screens: inflates the view binding named by the subclass's type argument and
 * forwards the loading dialog to the host activity.
 */
abstract class BaseBindingFragment<VB : ViewBinding> : Fragment() {
    lateinit var binding: VB

    /** When the screen was opened and when its view went away; the screens count watched minutes between them. */
    @JvmField
    var startTime: Long = Date().time
    @JvmField
    var endTime: Long = Date().time

    /** Whether playback has succeeded on this screen, so leaving it records the watch time. */
    val timerStarted: Boolean
        get() = (this as? BasePlayerFragment<*>)?.playSuccess == true
    val hasStarted: Boolean
        get() = timerStarted

    override fun onDestroyView() {
        endTime = Date().time
        super.onDestroyView()
    }

    /** Adds watched minutes of a source to today's watch statistics. */
    fun recordWatchTime(sourceId: Long, minutes: Long) {
        (this as? BasePlayerFragment<*>)?.saveWatchRecord(sourceId, minutes)
    }

    /** Records that the user opened a child page (typeId names the page type). */
    fun openChildPage(typeId: Long, child: String?) {
        val typeName = AppState.instance.getTypeName(typeId)
        // The type name is looked up on the calling thread and only navigate runs on IO; the job
        // is cancelled if the fragment is destroyed first, and a null child is sent as an empty
        // string.
        lifecycleScope.launch(Dispatchers.IO) {
            navigate(typeName, child ?: "")
        }
    }

    /** The name the TV detail screen calls for openChildPage. */
    fun logPageView(typeId: Long, child: String?) = openChildPage(typeId, child)

    /** Runs the action on the main thread after the view has settled. */
    fun runDelayed(action: Runnable, delayMillis: Long = 1000L) {
        // Does nothing when there is no view, before onCreateView or after onDestroyView.
        view?.postDelayed(action, delayMillis)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The first generic superclass up the chain whose argument is a class names the binding.
        var type = javaClass.genericSuperclass
        var clazz: Class<*> = javaClass
        // For class A : BaseBindingFragment<ABinding> the loop stops at once; for class B : A it
        // climbs one level to A; a type-variable argument is not a Class, so generic intermediate
        // bases are passed over.
        while (!(type is ParameterizedType && type.actualTypeArguments[0] is Class<*>)) {
            clazz = clazz.superclass
            type = clazz.genericSuperclass
        }
        val bindingClass = (type as ParameterizedType).actualTypeArguments[0] as Class<*>
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        val method = bindingClass.getDeclaredMethod(
            "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
        )
        @Suppress("UNCHECKED_CAST")
        binding = method.invoke(null, inflater, container, false) as VB
        return binding.root
    }

    fun showLoadingDialog(msg: String = FrameworkData.context.getString(R.string.loading), cancelable: Boolean = true) {
        // lifecycleScope runs on the main thread, so these may be called from any thread; nothing
        // happens under any other kind of host.
        lifecycleScope.launch {
            when (val host = activity) {
                is BaseActivity -> host.showLoadingDialog(msg, cancelable)
                is BaseFragmentActivity -> host.showLoadingDialog(msg, cancelable)
            }
        }
    }

    /** The loading dialog with the default message. */
    fun showLoading() = showLoadingDialog()

    fun hideLoadingDialog() {
        lifecycleScope.launch {
            when (val host = activity) {
                is BaseActivity -> host.hideLoadingDialog()
                is BaseFragmentActivity -> host.hideLoadingDialog()
            }
        }
    }

    /** The install channel of the app. */
    fun getChannel(context: Context): String? = ChannelHelper.getChannel(context)

    /** Whether the device has no active network. */
    fun isNone(): Boolean {
        val manager = FrameworkData.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return manager?.activeNetworkInfo?.isConnected != true
    }

    /** Inserts or updates a day's watch statistics row. */
    fun saveStatistic(data: StatisticsVideo) {
        AppState.daoSession!!.statisticsVideoDao.insertOrReplace(data)
    }
}
