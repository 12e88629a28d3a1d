/*
 * Declares one Retrofit POST that registers a device, sending uid and pid as URL query parameters
 * rather than in a body.
 */
package unnamed;

import io.reactivex.rxjava3.core.Observable;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The backend's plain-parameter calls (RetrofitFactory.defaultConfig, same base URL as RsaService).
 */
public interface AppService {

    @POST("api/deviceRegister")
    Observable<ApiResult<AppUser>> registerDevice(@Query("uid") String uid, @Query("pid") String pid);
}
