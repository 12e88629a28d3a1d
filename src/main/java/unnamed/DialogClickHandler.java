/*
 * One dialog click listener serving three confirm dialogs, chosen by kind. Kind 1 spends coins on
 * a VIP event, kind 0 opens a system message's link in a viewer, and any other value deletes a
 * site group from the database and from its list. target and payload are cast according to kind,
 * so a mismatched pairing from the constructor's caller throws ClassCastException in onClick.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.obvador.framework.db.MovieSIteGroupDbDao;

import java.util.Objects;

import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;
import org.greenrobot.greendao.query.QueryBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object payload;

    /**
     * Argument order differs from field order: kind is passed last.
     */
    public DialogClickHandler(Object target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int mode = kind;

        if (mode == 1) {
            VipEventFragment run = (VipEventFragment) target;
            int tag = VipEventFragment.defaultMode;
            Intrinsics.checkNotNullParameter(run, "$this_run");

            Intrinsics.checkNotNullParameter(payload, "");
            VipEventEntity entity = (VipEventEntity) payload;
            Timber.Forest forest = Timber.Forest;

            Integer value = entity.getValue();
            Intrinsics.checkNotNull(value);
            Math.abs(value.intValue());

            Objects.requireNonNull(forest);

            // The event value may be negative, so its absolute value is compared with the balance;
            // e.g. value -50 with balance 30 shows the not-enough-coins toast and sends no
            // request.
            int balance = AppState.instance.getBalance();
            Integer requiredValue = entity.getValue();
            Intrinsics.checkNotNull(requiredValue);

            if (balance < Math.abs(
                    requiredValue.intValue())) {
                AppUtilities.showLongResourceToast(R.string.coins_not_enough);
            } else {

                // The mask 3 makes the Kotlin default stub use default values for both preceding
                // arguments.
                LazyLoadFragment.showLoadingDialog$default(run, null, false, 3, null);
                ApiClient instance = ApiClient.instance;
                String eventId = String.valueOf(entity.getEventId());
                VipEventCallback callback = new VipEventCallback(run);
                String channel = AppState.uid;
                // Posts the event id with the current uid, then runs the request for this fragment
                // with VipEventCallback handling the result.
                io.reactivex.rxjava3.core.Observable<ApiResponse<VipEventEntity>> request = ApiClient.rsaService.postVipEvent(eventId, channel);
                Intrinsics.checkNotNullExpressionValue(request, "mAppRsaService.postVipEvent(id, AppData.getUid())");
                RequestRunner.execute(run, request, callback);

            }
        } else if (mode == 0) {
            Fragment fragment = (SystemMessageFragment) target;
            SystemMsgOther msg = (SystemMsgOther) payload;
            Intrinsics.checkNotNullParameter(fragment, "");
            Intrinsics.checkNotNullParameter(msg, "");
            Context context = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            String data = msg.getData();
            Intrinsics.checkNotNullParameter(data, "url");
            Objects.requireNonNull(Timber.Forest);
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.setFlags(1);
            Uri uri = Uri.parse(data);
            Intrinsics.checkNotNullExpressionValue(uri, "parse(url)");
            intent.setData(uri);
            // Throws ActivityNotFoundException if no app handles the URL; nothing here catches it.
            context.startActivity(intent);

        } else {
            SiteGroupItem group = (SiteGroupItem) target;
            SiteGroupFragment holder = (SiteGroupFragment) payload;
            int listMode = SiteGroupFragment.listMode;
            Intrinsics.checkNotNullParameter(group, "");
            Intrinsics.checkNotNullParameter(holder, "");

            String groupName = group.getGroupName();

            Intrinsics.checkNotNullParameter(groupName, "name");
            // Deletes every MovieSIteGroupDb row with a matching group name, without detaching
            // loaded entities. Any failure, including a null DaoSession, is swallowed so the list
            // update below still runs.
            try {
                AppState appState = AppState.instance;
                DaoSession daoSession = AppState.daoSession;
                Intrinsics.checkNotNull(daoSession);
                QueryBuilder<MovieSIteGroupDb> builder = daoSession.getMovieSIteGroupDbDao().queryBuilder();
                builder.where(MovieSIteGroupDbDao.Properties.GroupName.eq(groupName));
                builder.buildDelete().executeDeleteWithoutDetachingEntities();
            } catch (Exception exception) {
                Objects.requireNonNull(Timber.Forest);
            }
            BaseQuickAdapter adapter = holder.mAdapter;

            // An unset adapter ends in UninitializedPropertyAccessException rather than a plain
            // NullPointerException.
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                throw null;
            }
            // Runs after the database delete even when that delete failed.
            adapter.remove(group);
        }
    }
}
