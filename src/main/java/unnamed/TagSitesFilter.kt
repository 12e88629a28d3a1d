/*
 * Wraps the popup's showDataByTag as a suspend function of a scope, so it can run as a coroutine
 * block.
 */
package unnamed

import com.obvador.framework.widget.SitesChoosePopup
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Tag choice of SitesChoosePopup: the popup shows the sites stored under the chosen group tag
 * (showDataByTag).
 */
class TagSitesFilter(private val popup: SitesChoosePopup, completion: Continuation<Unit>?) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = popup.showDataByTag()
}
