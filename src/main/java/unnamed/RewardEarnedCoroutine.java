package unnamed;

import com.obvador.framework.db.VideoPlayConfigDao;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import timber.log.Timber;

/**
 * Updates today's ad-view count, then grants the reward.
 */
@zb0(
   c = "com.obvador.framework.fragment.CoinsEarnFragment$showWatchAdsAndEarnCoins$1$rewardedAdCallback$1$onUserEarnedReward$1",
   f = "CoinsEarnFragment.kt",
   l = {},
   m = "invokeSuspend"
)
public final class RewardEarnedCoroutine extends tj4 implements i81 {
   public final CoinsEarnFragment fragment;

   public RewardEarnedCoroutine(CoinsEarnFragment fragment, t50<? super RewardEarnedCoroutine> continuation) {
      super(2, (t50)continuation);
      this.fragment = fragment;
   }

   @Override
   public final t50<hy4> create(Object value, t50<?> continuation) {
      return (t50<hy4>)(t50)(new RewardEarnedCoroutine(this.fragment, (t50)continuation));
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      RewardEarnedCoroutine coroutine = (RewardEarnedCoroutine)(Object)this.create((b70)scope, (t50)continuation);
      hy4 unit = hy4.a;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSuspended suspended = CoroutineSuspended.COROUTINE_SUSPENDED;
      ContextHelper.checkResult(result);

      // Record today's rewarded-ad views in the config row with id 2: the date in config, the count in exStr.
      try {
         Date currentTime = new Date();
         String today = (new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)).format(currentTime);
         KotlinIntrinsics.checkValueNotNull(today, "formatter.format(currentTime)");
         Objects.requireNonNull(Timber.Forest);
         AppState state = AppState.instance;
         DaoSession session = AppState.daoSession;
         // Throws if no database session was set.
         KotlinIntrinsics.requireValue(session);
         ge3<VideoPlayConfig> query = session.getVideoPlayConfigDao().queryBuilder();
         query.j(VideoPlayConfigDao.Properties.Id.a(2));
         VideoPlayConfig data = (VideoPlayConfig)query.b().e();
         // Starts at 1 for a new row, a new day, or a blank stored count.
         int count = 1;
         if (data == null) {
            VideoPlayConfig created = new VideoPlayConfig();
            created.setId(2L);
            created.setConfig(today);
            created.setCreateTime(System.currentTimeMillis());
            created.setExStr(String.valueOf(1));
            BaseDaoSession insertSession = AppState.daoSession;
            KotlinIntrinsics.requireValue(insertSession);
            insertSession.insert(created);
         } else if (KotlinIntrinsics.isEqual(data.getConfig(), today)) {
            String exStr = data.getExStr();
            KotlinIntrinsics.checkValueNotNull(exStr, "data.exStr");
            if (!StringChecks.isBlank(exStr)) {
               String storedCount = data.getExStr();
               KotlinIntrinsics.checkValueNotNull(storedCount, "data.exStr");
               // A non-numeric count throws, and the catch below skips the update.
               count = 1 + Integer.parseInt(storedCount);
            }

            data.setCreateTime(System.currentTimeMillis());
            data.setExStr(String.valueOf(count));
            BaseDaoSession updateSession = AppState.daoSession;
            KotlinIntrinsics.requireValue(updateSession);
            updateSession.update(data);
         } else {
            data.setConfig(today);
            data.setCreateTime(System.currentTimeMillis());
            data.setExStr(String.valueOf(1));
            BaseDaoSession updateSession = AppState.daoSession;
            KotlinIntrinsics.requireValue(updateSession);
            updateSession.update(data);
         }
      } catch (Exception e) {
         Objects.requireNonNull(Timber.Forest);
      }

      CoinsEarnFragment fragment = this.fragment;
      CoinsEarnFragment.Factory companion = CoinsEarnFragment.Companion;
      // The reward is granted even if the count update failed.
      CoroutineHelper.launchJob(CoroutineHelper.scopeOf(fragment), null, new RewardGrantedCoroutine(fragment, null), 3);
      return hy4.a;
   }
}
