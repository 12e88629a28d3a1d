/*
 * Kotlin no-argument function object, shared through INSTANCE, that logs the user out only when
 * AppState reports audit mode and does nothing otherwise; it always returns Unit.
 */
package unnamed;

import java.util.Objects;

import timber.log.Timber;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionalLogoutAction extends Lambda implements Function0 {

    public static final ConditionalLogoutAction INSTANCE = new ConditionalLogoutAction();

    @Override
    public final Object invoke() {
        Objects.requireNonNull(Timber.Forest);

        AppState appState = AppState.instance;
        if (appState.isAuditMode()) {
            appState.logout();
        }
        return Unit.INSTANCE;
    }

    public ConditionalLogoutAction() {
        super(0);
    }
}
