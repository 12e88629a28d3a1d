/*
 * Coroutine body that claims a gift for a GiftTimerFragment. It shows the loading dialog, then
 * either reports a network error at once when the date is missing or blank, or posts the claim for
 * that date. The response callback hides the dialog. On success, or on an error message containing
 * "Duplicate", it restarts the fragment's countdown with the captured id, timestamp and week flag.
 * Other errors show a network-error toast. The body never suspends, so invoke runs it straight
 * through, and the outcome arrives later through the callback.
 */
package unnamed;

import android.content.Context;

import java.lang.reflect.Type;
import java.util.Objects;

import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlinx.coroutines.CoroutineScope;
import com.google.gson.reflect.TypeToken;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.text.StringsKt;
import kotlin.ResultKt;

@DebugMetadata(c = "com.obvador.framework.fragment.gift.WeekGiftFragment$postGiftNetwork$1", f = "WeekGiftFragment.kt", l = {}, m = "invokeSuspend")
public final class RewardClaimCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Values captured at creation; create copies all of them into each new instance.
    public final GiftTimerFragment this$0;
    public final String val$date;
    public final boolean val$getWeek;
    public final int val$id;
    public final long val$timestamp;

    @Override
    public final Object invokeSuspend(final Object o) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value carries a failure, before any UI work.
        ResultKt.throwOnFailure(o);
        LazyLoadFragment.showLoadingDialog$default(this.this$0, null, false, 3, null);
        final String date = this.val$date;
        // A null, empty or whitespace-only date fails fast without a network call.
        if (date == null || StringsKt.isBlank(date)) {
            this.this$0.hideLoadingDialog();
            AppUtilities.showLongResourceToast(R.string.network_error);
        }
        else {
            Objects.requireNonNull(Timber.Forest);
            final ApiClient instance = ApiClient.instance;
            final String giftDate = this.val$date;
            final GiftTimerFragment fragment = this.this$0;
            instance.postGiftEvent(giftDate, fragment, new ResponseCallback() {
                @Override
                public final Type getResponseType() {
                    // The anonymous TypeToken subclass keeps the generic type so the response is
                    // parsed as a VipEventEntity.
                    return new TypeToken<VipEventEntity>() {}.getType();
                }

                @Override
                public final void onError(final int code, final String message) {
                    fragment.hideLoadingDialog();
                    Objects.requireNonNull(Timber.Forest);
                    // A message containing "Duplicate" is handled like success for the countdown,
                    // with no error toast.
                    final boolean isDuplicate = TextMatcher.contains(message, "Duplicate");
                    if (isDuplicate) {
                        GiftTimerFragment.updateCountdown(fragment, val$id, val$timestamp, val$getWeek);
                    }
                    else {
                        // appContext must already be set; if not, a lateinit access error is
                        // thrown after the dialog is hidden.
                        final Context appContext = AppUtilities.appContext;
                        if (appContext != null) {
                            AppUtilities.showInfoToast(appContext.getString(R.string.network_error));
                        }
                        else {
                            Intrinsics.throwUninitializedPropertyAccessException("context");
                            throw null;
                        }
                    }
                }

                @Override
                public final void onSuccess(final Object o) {
                    // The cast accepts null; a null entity reports its title as the text "null".
                    final VipEventEntity vipEventEntity = (VipEventEntity) o;
                    fragment.hideLoadingDialog();
                    GiftTimerFragment.updateCountdown(fragment, val$id, val$timestamp, val$getWeek);
                    final Context appContext = AppUtilities.appContext;
                    if (appContext != null) {
                        AppUtilities.showShortMessageToast(appContext.getString(R.string.gift_claimed));
                        // A failure while reporting is caught and does not undo the countdown or
                        // the toast already shown.
                        try {
                            EventListener.report(String.valueOf((vipEventEntity == null) ? null : vipEventEntity.getTitle()), String.valueOf(val$timestamp));
                        }
                        catch (final Exception ex) {
                            Objects.requireNonNull(Timber.Forest);
                        }
                        Timber.Forest forest = Timber.Forest;
                        Objects.toString(vipEventEntity);
                        Objects.requireNonNull(forest);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
            });
        }
        return Unit.INSTANCE;
    }

    public RewardClaimCoroutine(GiftTimerFragment this$0, String val$date, boolean val$getWeek, int val$id, long val$timestamp, Continuation<? super RewardClaimCoroutine> continuation) {
        // Arity 2 matches Function2: the scope and the continuation.
        super(2, (Continuation) continuation);
        this.this$0 = this$0;
        this.val$date = val$date;
        this.val$getWeek = val$getWeek;
        this.val$id = val$id;
        this.val$timestamp = val$timestamp;
    }

    @Override
    public final Continuation<Unit> create(Object o, Continuation<?> continuation) {
        // Builds a fresh coroutine with the same captured values; the scope argument is not used.
        return (Continuation<Unit>) (Continuation) new RewardClaimCoroutine(this$0, val$date, val$getWeek, val$id, val$timestamp, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Runs a fresh instance with Unit. Since the body never suspends, Unit is the final
        // result.
        RewardClaimCoroutine coroutine = (RewardClaimCoroutine) (Object) create((CoroutineScope) o, (Continuation) o1);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }
}
