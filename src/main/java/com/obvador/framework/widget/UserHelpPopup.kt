/*
 * Bottom-sheet popup that embeds a web page through AgentWeb inside the layout's web_parent
 * container. The address is read from KeyValueStore under app_use_help_url, with a built-in
 * default, and loaded as soon as onCreate runs. onDestroy tears down the web view's lifecycle
 * before the popup's own teardown.
 */
package com.obvador.framework.widget

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import com.just.agentweb.AgentWeb
import com.lxj.xpopup.core.BottomPopupView
import unnamed.KeyValueStore
import unnamed.AppState
import unnamed.ScreenUtils
import com.obvador.framework.R

class UserHelpPopup(activity: Activity?) : BottomPopupView(activity) {
    private lateinit var agentWeb: AgentWeb
    private lateinit var containerLayout: LinearLayout
    override fun onCreate() {
        containerLayout = findViewById(R.id.web_parent)
        val help_class = AppState.shared
        // The !! throws if the store still returns null despite the default.
        val url = KeyValueStore.getStringOriginalValue(
            "app_use_help_url",
            "https://www.buymeacoffee.com/example"
        )!!
        // The popup's context must be an Activity, or this cast throws. The -1 by -1 layout params
        // are MATCH_PARENT in both directions.
        agentWeb = AgentWeb.with(context as Activity)
            .setAgentWebParent(
                containerLayout,
                LinearLayout.LayoutParams(
                    -1,
                    -1
                )
            )
            .useDefaultIndicator()
            .createAgentWeb()
            .ready()
            .go(url)
        agentWeb.webCreator.webView.overScrollMode = View.OVER_SCROLL_NEVER
    }

    override fun onDestroy() {
        // The web view is released before the superclass finishes destroying the popup.
        agentWeb.webLifeCycle.onDestroy()
        super.onDestroy()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.view_user_help
    }

    override fun getMaxHeight(): Int {
        return (ScreenUtils.getScreenHeight(context) * 0.7f).toInt()
    }
}
