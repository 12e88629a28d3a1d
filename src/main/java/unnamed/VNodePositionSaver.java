/*
 * Coroutine body that saves which video node index is selected for the fragment's current video,
 * then launches cacheVideoNode for the fragment. It looks up the TbVNode row by the video's id and
 * source, updates it if found and inserts one otherwise. Database failures are caught and dropped,
 * so the follow-up launch happens whether or not the write succeeded. VNodePositionUpdater
 * launches it on the IO dispatcher.
 */
package unnamed;

import com.obvador.framework.db.TbVNodeDao;

import java.util.Objects;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.query.QueryBuilder;

import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;

@DebugMetadata(c = "com.obvador.framework.fragment.MovieDetailFragment$updateVNodePlayPosition$1$1", f = "MovieDetailFragment.kt", l = {}, m = "invokeSuspend")
public final class VNodePositionSaver extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MovieDetailFragment fragment;
    public final int position;

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Each run uses a fresh instance from create, carrying fragment and position.
        VNodePositionSaver saver = (VNodePositionSaver) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        saver.invokeSuspend(unit);
        return unit;
    }

    public VNodePositionSaver(MovieDetailFragment movieDetailFragment, int i, Continuation<? super VNodePositionSaver> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = movieDetailFragment;
        this.position = i;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new VNodePositionSaver(this.fragment, this.position, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // mVideo is late-initialised; if it is unset, the run throws before any database work.
        Video video = this.fragment.mVideo;
        if (video == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mVideo");
            throw null;
        }
        String id = video.getId();
        Video video2 = this.fragment.mVideo;
        if (video2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mVideo");
            throw null;
        }
        long source = video2.getSource();
        int vnodeIndex = this.position;
        // This check sits outside the try block, so a null id propagates instead of being
        // swallowed.
        Intrinsics.checkNotNullParameter(id, "vid");
        try {
            Objects.requireNonNull(Timber.Forest);
            // A null daoSession makes checkNotNull throw; the outer catch swallows it and the
            // write is skipped.
            DaoSession session = AppState.daoSession;
            Intrinsics.checkNotNull(session);
            QueryBuilder<TbVNode> queryBuilder = session.getTbVNodeDao().queryBuilder();
            queryBuilder.where(TbVNodeDao.Properties.Vid.eq(id), TbVNodeDao.Properties.Source.eq(source));
            // greenDAO's unique() returns null for no match and throws for more than one row; here
            // that exception is swallowed by the outer catch.
            TbVNode node = queryBuilder.unique();
            // Update the stored node if one exists, otherwise insert a new one
            if (node != null && node.getId() != null) {
                // vid and source are set again along with the index, although they already match
                // the query.
                node.setVid(id);
                node.setSource(source);
                node.setVnodeIndex(vnodeIndex);
                try {
                    AbstractDaoSession daoSession = AppState.daoSession;
                    Intrinsics.checkNotNull(daoSession);
                    // An update failure prints a stack trace and is otherwise ignored.
                    daoSession.update(node);
                } catch (Exception e) {
                    e.printStackTrace();
                    Timber.Forest forest = Timber.Forest;
                    e.getMessage();
                    Objects.requireNonNull(forest);
                }
            } else {
                TbVNode newNode = new TbVNode();
                newNode.setVid(id);
                newNode.setSource(source);
                newNode.setVnodeIndex(vnodeIndex);
                try {
                    AbstractDaoSession daoSession = AppState.daoSession;
                    Intrinsics.checkNotNull(daoSession);
                    // An insert failure is ignored without printing a stack trace.
                    daoSession.insert(newNode);
                } catch (Exception e) {
                    Timber.Forest forest = Timber.Forest;
                    e.getMessage();
                    Objects.requireNonNull(forest);
                }
            }
        } catch (Exception e) {
            Timber.Forest forest = Timber.Forest;
            e.toString();
            Objects.requireNonNull(forest);
        }
        MovieDetailFragment fragment = this.fragment;
        // Launched as a separate coroutine in the fragment's lifecycle scope, after the write
        // attempt, whatever its outcome.
        CoroutineHelper.launch(CoroutineHelper.lifecycleScope(fragment), null, (scope, continuation) -> CacheVideoNodeContinuationKt.cacheVideoNode(fragment, true, false, continuation), 3);
        return Unit.INSTANCE;
    }
}
