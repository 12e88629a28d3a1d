/*
 * Coroutine body run after the user earns a rewarded-ad reward. It first updates a per-day view
 * counter in the greenDAO database, then launches RewardGrantedCoroutine on the fragment's scope.
 * Any exception during the counter update is swallowed, so a database or parsing error never stops
 * the reward coroutine from launching.
 */
package unnamed;

import com.obvador.framework.db.VideoPlayConfigDao;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.query.QueryBuilder;
import kotlin.text.StringsKt;

@DebugMetadata(
   c = "com.obvador.framework.fragment.CoinsEarnFragment$showWatchAdsAndEarnCoins$1$rewardedAdCallback$1$onUserEarnedReward$1",
   f = "CoinsEarnFragment.kt",
   l = {},
   m = "invokeSuspend"
)
public final class RewardEarnedCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final CoinsEarnFragment fragment;

   public RewardEarnedCoroutine(CoinsEarnFragment fragment, Continuation<? super RewardEarnedCoroutine> continuation) {
      super(2, (Continuation)continuation);
      this.fragment = fragment;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
      return (Continuation<Unit>)(Continuation)(new RewardEarnedCoroutine(this.fragment, (Continuation)continuation));
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      RewardEarnedCoroutine coroutine = (RewardEarnedCoroutine)(Object)this.create((CoroutineScope)scope, (Continuation)continuation);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      kotlin.ResultKt.throwOnFailure(result);

      // Record today's rewarded-ad views in the config row with id 2: the date in config, the count in exStr.
      try {
         Date currentTime = new Date();
         // Formatted in the device's default time zone, so the day boundary follows local
         // midnight.
         String today = (new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)).format(currentTime);
         Intrinsics.checkNotNullExpressionValue(today, "formatter.format(currentTime)");
         Objects.requireNonNull(Timber.Forest);
         AppState state = AppState.instance;
         DaoSession session = AppState.daoSession;
         Intrinsics.checkNotNull(session);
         // The session comes from AppState; if it is null, checkNotNull throws and the catch below
         // absorbs the error.
         QueryBuilder<VideoPlayConfig> query = session.getVideoPlayConfigDao().queryBuilder();
         query.where(VideoPlayConfigDao.Properties.Id.eq(2));
         // unique() returns null when no row has id 2, which leads to the insert branch.
         VideoPlayConfig data = (VideoPlayConfig)query.build().unique();
         // Stays 1 when today's stored count is blank; otherwise it becomes the stored count plus
         // one.
         int count = 1;
         if (data == null) {
            VideoPlayConfig created = new VideoPlayConfig();
            created.setId(2L);
            created.setConfig(today);
            created.setCreateTime(System.currentTimeMillis());
            created.setExStr(String.valueOf(1));
            AbstractDaoSession insertSession = AppState.daoSession;
            Intrinsics.checkNotNull(insertSession);
            insertSession.insert(created);
         } else if (Intrinsics.areEqual(data.getConfig(), today)) {
            String exStr = data.getExStr();
            Intrinsics.checkNotNullExpressionValue(exStr, "data.exStr");
            if (!StringsKt.isBlank(exStr)) {
               String storedCount = data.getExStr();
               Intrinsics.checkNotNullExpressionValue(storedCount, "data.exStr");
               // parseInt does not trim, so a stored value such as " 3" throws as well.
               count = 1 + Integer.parseInt(storedCount);
            }

            data.setCreateTime(System.currentTimeMillis());
            data.setExStr(String.valueOf(count));
            AbstractDaoSession updateSession = AppState.daoSession;
            Intrinsics.checkNotNull(updateSession);
            updateSession.update(data);
         } else {
            // On a different stored day, both date and count are reset, so yesterday's row with
            // "5" becomes today's row with "1".
            data.setConfig(today);
            data.setCreateTime(System.currentTimeMillis());
            data.setExStr(String.valueOf(1));
            AbstractDaoSession updateSession = AppState.daoSession;
            Intrinsics.checkNotNull(updateSession);
            updateSession.update(data);
         }
      } catch (Exception e) {
         // The error is dropped, and control continues to the launch below.
         Objects.requireNonNull(Timber.Forest);
      }

      CoinsEarnFragment fragment = this.fragment;
      CoinsEarnFragment.Factory companion = CoinsEarnFragment.Companion;
      // Runs whether or not the counter update succeeded.
      CoroutineHelper.launchJob(CoroutineHelper.scopeOf(fragment), null, new RewardGrantedCoroutine(fragment, null), 3);
      return Unit.INSTANCE;
   }
}
