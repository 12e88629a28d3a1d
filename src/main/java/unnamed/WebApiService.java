/*
 * Retrofit interface: getMedias sends GET api/medias with the task query and emits the parsed list
 * as an RxJava Observable.
 */
package unnamed;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Web API that resolves a task into its playable media.
 */
public interface WebApiService {

    @GET("api/medias")
    Observable<List<MediaItem>> getMedias(@Query("task") String task);
}
