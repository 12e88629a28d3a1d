/*
 * Parses the stored follow-us list into matching name and url lists. It then posts to the main
 * thread a bottom list popup titled with menu 6's title. A choice opens the url at the same index
 * with ACTION_VIEW.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Follow-us entry of the profile tab (menu 6): the stored
 * "label#url;label#url" list is offered in a bottom list; the chosen link opens in the browser.
 */
public final class FollowUsListCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String list;
    public final MineFragment fragment;

    public FollowUsListCoroutine(String list, MineFragment fragment, Continuation<?> step) {
        super(2, (Continuation) step);
        this.list = list;
        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> step) {
        return (Continuation<Unit>) (Continuation) new FollowUsListCoroutine(this.list, this.fragment, (Continuation) step);
    }

    @Override
    public final Object invoke(Object scope, Object step) {
        return ((FollowUsListCoroutine) (Object) create(scope, (Continuation) step)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        final java.util.ArrayList<String> names = new java.util.ArrayList<>();
        final java.util.ArrayList<String> urls = new java.util.ArrayList<>();
        for (String pair : this.list.split(";")) {
            int mark = pair.indexOf('#');
            if (mark > 0 && mark < pair.length() - 1) {
                names.add(pair.substring(0, mark).trim());
                urls.add(pair.substring(mark + 1).trim());
            }
        }
        // If no pair is usable, no popup appears.
        if (names.isEmpty()) {
            return Unit.INSTANCE;
        }
        final MineFragment target = this.fragment;
        // The popup needs the main thread, and the fragment may have left its activity before the
        // post runs, so isAdded is checked first.
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
            if (!target.isAdded()) {
                return;
            }
            com.lxj.xpopup.impl.BottomListPopupView popupView = new com.lxj.xpopup.impl.BottomListPopupView(target.requireContext());
            popupView.title = AppState.instance.getMenuTitle(6);
            popupView.data = names.toArray(new String[0]);
            popupView.checkedPosition = -1;
            // names and urls were filled together, so the chosen position finds the url of the
            // tapped label. A failed start, such as no app for the link, is only logged.
            popupView.selectListener = (position, text) -> {
                android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(urls.get(position)));
                try {
                    target.requireContext().startActivity(intent);
                } catch (Exception e) {
                    timber.log.Timber.Forest.e(e);
                }
            };
            popupView.popupInfo = new com.lxj.xpopup.core.PopupInfo();
            popupView.show();
        });
        return Unit.INSTANCE;
    }
}
