/*
 * Provides a fragment base class that inflates its view binding by reflection and calls loadData
 * at most once until onDestroy, once the view has been created and the fragment is visible.
 * onCreateView and setUserVisibleHint both go through lazyLoad, which checks the viewCreated and
 * dataLoaded flags; onDestroy clears both flags. The dialog and ad helpers run on lifecycleScope
 * and forward to the host activity, doing nothing when the host is neither BaseActivity nor
 * BaseFragmentActivity.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.lang.reflect.ParameterizedType

abstract class LazyLoadFragment<VB : ViewBinding> : Fragment() {
    lateinit var binding: VB
    private var viewCreated = false
    /**
     * Set before loadData runs, so a repeated lazyLoad call does not load twice.
     */
    private var dataLoaded = false
    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewCreated = true
        lazyLoad()
        // Inflate the binding through the static inflate method of the concrete VB type argument
        val clazz =
            (this.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VB>
        // The cast above needs the concrete subclass to extend this class with an actual binding
        // type; the lookup then finds the static inflate(LayoutInflater, ViewGroup, boolean), and
        // getDeclaredMethod throws if it is missing.
        val method = clazz.getDeclaredMethod(
            "inflate", LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.javaPrimitiveType
        )
        // The receiver is null because inflate is static; passing false leaves attaching the root
        // to the fragment manager.
        binding = method.invoke(null, layoutInflater, container, false) as VB
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        viewCreated = false
        dataLoaded = false
    }

    fun navigateToChild(typeId: Long, child: String) {
        val typeName = AppState.instance.getTypeName(typeId)
        // The type name is resolved on the calling thread, and only navigate runs on the IO
        // dispatcher.
        lifecycleScope.launch(Dispatchers.IO) {
            navigate(typeName, child)
        }
    }

    internal fun lazyLoad() {
        // Calls that arrive before onCreateView are ignored; a later call retries.
        if (!viewCreated)
            return
        // For example, if the fragment is visible and dataLoaded is false, loadData runs once; a
        // second call finds dataLoaded true and returns.
        if (isVisible && !dataLoaded) {
            dataLoaded = true
            loadData()
        }
    }

    final override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        lazyLoad()
    }

    protected open fun loadData() {}

    open fun hideLoadingDialog() {
        // lifecycleScope dispatches to the main thread and cancels pending work once the fragment
        // is destroyed.
        lifecycleScope.launch {
            if (activity is BaseActivity) {
                (activity as BaseActivity).hideLoadingDialog()
            } else if (activity is BaseFragmentActivity) {
                (activity as BaseFragmentActivity).hideLoadingDialog()
            }
        }
    }

    /** Same as hideLoadingDialog. */
    fun dismissLoadingDialog() = hideLoadingDialog()

    protected fun requestRemoveAd(callback: () -> Unit) {
        lifecycleScope.launch {
            if (activity is BaseActivity) {
                (activity as BaseActivity).requestRemoveAd(callback)
            } else if (activity is BaseFragmentActivity) {
                (activity as BaseFragmentActivity).requestRemoveAd(callback)
            }
        }
    }

    /** The loading dialog with the default message. */
    fun showLoading() = showLoadingDialog()

    protected fun showLoadingDialog(msg: String = FrameworkData.context.getString(R.string.loading), cancelable: Boolean = true) {
        lifecycleScope.launch {
            if (activity is BaseActivity) {
                (activity as BaseActivity).showLoadingDialog(msg, cancelable)
            } else if (activity is BaseFragmentActivity) {
                (activity as BaseFragmentActivity).showLoadingDialog(msg, cancelable)
            }
        }
    }

    /** Static forms of showLoadingDialog that the Java callers use (mask bit 1: default message, bit 2: cancelable). */
    companion object {
        /**
         * For example, mask 1 with msg "x" shows the default message, and mask 2 with cancelable
         * false still gives true.
         */
        @JvmStatic
        fun `showLoadingDialog$default`(fragment: Fragment, msg: String?, cancelable: Boolean, mask: Int, marker: Any?) =
            (fragment as LazyLoadFragment<*>).showLoadingDialog(
                if ((mask and 1) != 0 || msg == null) FrameworkData.context.getString(R.string.loading) else msg,
                (mask and 2) != 0 || cancelable
            )

        @JvmStatic
        fun showLoadingDialog(fragment: Fragment, msg: String?, cancelable: Boolean, mask: Int, marker: Any?) =
            `showLoadingDialog$default`(fragment, msg, cancelable, mask, marker)

        @JvmStatic
        fun showLoading(fragment: Fragment, msg: String?, cancelable: Boolean, mask: Int, marker: Any?) =
            `showLoadingDialog$default`(fragment, msg, cancelable, mask, marker)
    }
}
