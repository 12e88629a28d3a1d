/*
 * Only events that arrive while presenter.currentTask equals this observer's taskId are acted on.
 * For those, the event's task is mapped to taskId in presenter.taskIdMap and beforeRequest runs.
 * The medias request for that task is then subscribed through RequestHelper with a
 * TaskMediasCallback bound to the presenter and task. Other events, subscription and completion
 * cause no state change.
 */
package unnamed;
import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.core.Observer;

/* Observes task events; for the current task it records the event and loads the task's medias. */
public final class TaskResultObserver implements Observer {
    public final TaskPresenter presenter;
    public final String taskId;

    public TaskResultObserver(String str, TaskPresenter presenter) {
        this.taskId = str;
        this.presenter = presenter;
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        Intrinsics.checkNotNullParameter(disposable, "");
    }

    @Override
    public final void onNext(Object o) {
        TaskEvent event = (TaskEvent) o;
        Intrinsics.checkNotNullParameter(event, "");
        // areEqual treats two nulls as equal, so a null currentTask matches only a null taskId.
        if (Intrinsics.areEqual(taskId, presenter.currentTask)) {
            event.getTask();
            presenter.taskIdMap.put(event.getTask(), taskId);
            String task = event.getTask();
            presenter.beforeRequest();
            TaskMediasCallback callback = new TaskMediasCallback(presenter, task);
            // A null task throws NullPointerException here, after taskIdMap was already updated
            // and beforeRequest already ran, but before any request is made.
            Intrinsics.checkNotNullParameter(task, "task");
            Observable<List<MediaItem>> medias = WebApiRepository.webApiService.getMedias(task);
            Intrinsics.checkNotNullExpressionValue(medias, "mWebApiService.getMedias(task)");
            // RequestHelper takes the presenter, the medias observable and the callback, so the
            // results reach the presenter through TaskMediasCallback.
            RequestHelper.subscribe(presenter, medias, callback);
            return;
        }
        event.getTask();
    }

    @Override
    public final void onError(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "");
        th.toString();
    }

    @Override
    public final void onComplete() {
    }
}
