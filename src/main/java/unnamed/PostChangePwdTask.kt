/*
 * Adapts postChangePwd to a suspend block on a scope: invoke calls it with the popup and ignores
 * the scope.
 */
package unnamed

import com.obvador.framework.widget.ChangeNickNamePop
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The nickname popup's confirm: runs postChangePwd on the popup's scope (the completion is unused). */
class PostChangePwdCoroutine(private val pop: ChangeNickNamePop, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        postChangePwd(pop)
    }
}
