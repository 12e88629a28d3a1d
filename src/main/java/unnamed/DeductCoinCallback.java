/*
 * Handles the reply to the postVipEvent request made in DeductCoinContinuation. On success it
 * flags the fragment and passes AppUtilities.showLongToast a random line from vip_get_toast,
 * followed by the remaining_coins text and the reply's value. It then updates the device count and
 * runs onComplete. Failure only touches Timber.Forest, so onComplete does not run then. appContext
 * is read twice, and an unset context throws UninitializedPropertyAccessException.
 */
package unnamed;

import android.content.Context;

import java.lang.reflect.Type;
import java.util.Objects;

import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeductCoinCallback extends ApiCallback {
    public final BasePlayerFragment<?> fragment;
    public final Function0<Unit> onComplete;

    @Override
    public final Type getType() {
        // Returns the VipEventEntity type captured by CoinTypeToken as this callback's result
        // type.
        return new CoinTypeToken().getType();
    }

    @Override
    public final void onSuccess(Object result) {
        VipEventEntity it = (VipEventEntity) result;
        Objects.requireNonNull(Timber.Forest);
        // Set before the context check, so the fragment stays flagged even if the missing context
        // throws below.
        fragment.setDuctCoin(true);
        Context context = AppUtilities.appContext;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        String[] stringArray = context.getResources().getStringArray(R.array.vip_get_toast);
        Intrinsics.checkNotNullExpressionValue(stringArray, "FrameworkData.context.re\u2026ay(R.array.vip_get_toast)");
        // The bounds are inclusive, so a three-line array gives indices 0 to 2.
        kotlin.ranges.IntRange range = new kotlin.ranges.IntRange(0, stringArray.length - 1);
        kotlin.random.Random.Default defaultRandom = kotlin.random.Random.Default;
        String str = stringArray[AppUtilities.randomIn(range)];
        StringBuilder append = new StringBuilder().append(str).append('\n');
        Context context2 = AppUtilities.appContext;
        if (context2 != null) {
            AppUtilities.showLongToast(append.append(context2.getString(R.string.remaining_coins)).append(it != null ? it.getValue() : null).toString());
            // The device count only changes when both the reply and its amount are non-null.
            if (it != null) {
                Number amount = it.getAmount();
                if (amount != null) {
                    AppState.instance.setDeviceCount(amount.intValue());
                }
            }
            this.onComplete.invoke();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("context");
        throw null;
    }

    @Override
    public final void onFailure(int i, String str) {
        Objects.requireNonNull(Timber.Forest);
    }

    public DeductCoinCallback(BasePlayerFragment<?> fragment, Function0<Unit> onComplete) {
        this.fragment = fragment;
        this.onComplete = onComplete;
    }
}
