package unnamed

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener

/** BRVAH's item and child click listeners as properties, the form the screens' Kotlin code assigns them in. */
var BaseQuickAdapter<*, *>.onItemClickListener: OnItemClickListener?
    get() = getOnItemClickListener()
    set(value) = setOnItemClickListener(value)

var BaseQuickAdapter<*, *>.onItemChildClickListener: OnItemChildClickListener?
    get() = getOnItemChildClickListener()
    set(value) = setOnItemChildClickListener(value)
