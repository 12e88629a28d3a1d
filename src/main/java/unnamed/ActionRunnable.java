/*
 * Runs one of several deferred actions picked by an integer code, treating the stored target
 * differently for each code. The constructor fixes both the target and the code, and run() casts
 * the target to the type that code expects. A target of the wrong type for its code fails with a
 * ClassCastException when run. Code 2 opens a web page from a LinkFragment, code 4 takes focus and
 * the soft keyboard away from a SearchView, and code 5 continues a side sheet's settling. Any code
 * outside 0 to 5 runs the target as a plain Runnable.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.android.material.search.SearchView;
import com.google.android.material.sidesheet.SideSheetBehavior;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ActionRunnable implements Runnable {
    public final int action;
    public final Object target;

    @Override
    public final void run() {
        // The local copy shadows the field; both hold the same value for the whole switch.
        int action = this.action;
        switch (action) {
            case 0:
                ((androidx.emoji2.text.f.b) target).c();
                break;
            case 1:
                ((DeferredAction) target).perform();
                break;
            case 2:
                LinkFragment fragment = (LinkFragment) target;
                String pageUrl = fragment.url;
                // A null, empty or whitespace-only url (for example "  ") falls to the else
                // branch, which opens the configured website instead.
                if (!(pageUrl == null || StringsKt.isBlank(pageUrl))) {
                    Context context = fragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(context, "requireActivity()");
                    String webUrl = fragment.url;
                    Intrinsics.checkNotNull(webUrl);
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, passed to whichever
                    // activity handles the VIEW intent.
                    intent.setFlags(1);
                    Uri uri = Uri.parse(webUrl);
                    Intrinsics.checkNotNullExpressionValue(uri, "parse(url)");
                    intent.setData(uri);
                    context.startActivity(intent);
                } else {
                    Context context = fragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(context, "requireActivity()");
                    AppBaseConfig config = AppUtilities.appBaseConfig;
                    // appBaseConfig is read like a lateinit property, so reaching this before it
                    // is assigned throws UninitializedPropertyAccessException instead of failing
                    // later.
                    if (config == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("appBaseConfig");
                        throw null;
                    }
                    String websiteUrl = fragment.buildUrl(config.getWebsite());
                    // Throws if buildUrl returned null, before any intent is built.
                    Intrinsics.checkNotNullParameter(websiteUrl, "url");
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    intent.setFlags(1);
                    Uri uri = Uri.parse(websiteUrl);
                    Intrinsics.checkNotNullExpressionValue(uri, "parse(url)");
                    intent.setData(uri);
                    context.startActivity(intent);
                }
                break;
            case 3:
                ((CallbackHandler) (EventSource.Callback) target).onEvent();
                break;
            case 4:
                SearchView searchView = (SearchView) target;
                // Focus is cleared on M first and then handed to U when U is set, so that focus
                // moves before the keyboard is hidden.
                searchView.M.clearFocus();
                View view = searchView.U;
                if (view != null) {
                    view.requestFocus();
                }
                View searchInput = searchView.M;
                // When c0 is true, the insets controller's hideKeyboard is tried first, and a
                // found controller ends the case here; otherwise control reaches the
                // InputMethodManager fallback below.
                if (searchView.c0) {
                    InsetsController dispatcher = ViewHelpers.getInsetsController(searchInput);
                    if (dispatcher != null) {
                        dispatcher.impl.hideKeyboard();
                        break;
                    }
                }
                Context context = searchInput.getContext();
                Object ignored = ContextHelper.lock;
                InputMethodManager m = ContextHelper.Api23.getSystemService(context, InputMethodManager.class);
                if (m != null) {
                    // Flag 0 asks for no extra hide conditions; a null manager skips hiding
                    // altogether.
                    m.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
                }
                break;
            case 5:
                SideSheetBehavior.c callback = (SideSheetBehavior.c) target;
                // b is cleared before the settling check, so it reads false whatever branch
                // follows.
                callback.b = false;
                DragHelper dragHelper = callback.this$0.i_3;
                // While continueSettling(true) reports more motion, the callback is invoked again
                // with its own a; once settling stops, s(a) is called only if the behavior's h
                // equals 2.
                if (dragHelper != null && dragHelper.continueSettling(true)) {
                    callback.a(callback.a);
                } else {
                    SideSheetBehavior behavior = callback.this$0;
                    if (behavior.h == 2) {
                        behavior.s(callback.a);
                    }
                }
                break;
            default:
                Runnable runnable = (Runnable) target;
                // A null target under an unknown code is skipped rather than dereferenced.
                if (runnable != null) {
                    runnable.run();
                }
                break;
        }
    }

    public ActionRunnable(Object target, int action) {
        this.action = action;
        this.target = target;
    }
}
