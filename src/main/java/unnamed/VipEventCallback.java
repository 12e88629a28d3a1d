/*
 * ApiCallback for the coin-to-VIP exchange: getType tells the parser to build a VipEventEntity,
 * onSuccess shows it and syncs the balance, and onFailure shows the server's message.
 */
package unnamed;

import java.lang.reflect.Type;
import java.util.Objects;

import com.google.gson.reflect.TypeToken;

import timber.log.Timber;

/**
 * Result of exchanging coins for a VIP event on the VIP-event screen: shows the event and its
 * value, and takes the server's coin balance (amount) as the device's balance.
 */
public final class VipEventCallback extends ApiCallback<Object> {
    public final LazyLoadFragment<?> fragment;

    public VipEventCallback(LazyLoadFragment<?> fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Type getType() {
        return new TypeToken<VipEventEntity>() {
        }.getType();
    }

    @Override
    public final void onSuccess(Object result) {
        // The loading dialog is hidden before any check, so it closes even on an empty reply.
        fragment.hideLoadingDialog();
        VipEventEntity entity = (VipEventEntity) result;
        if (entity == null) {
            return;
        }
        AppUtilities.showMessageToast(entity.getTitle() + " " + entity.getValue());
        Integer amount = entity.getAmount();
        // A reply with no amount leaves the stored balance as it was.
        if (amount != null) {
            AppState.instance.setDeviceCount(amount.intValue());
        }
    }

    @Override
    public final void onFailure(int code, String message) {
        Objects.requireNonNull(Timber.Forest);
        fragment.hideLoadingDialog();
        AppUtilities.showMessageToast(message);
    }
}
