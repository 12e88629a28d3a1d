/*
 * Retrofit turns each method into a cold RxJava Observable: the request is sent when something
 * subscribes, and each new subscription sends it again. Most calls use either an encrypted body or
 * query arguments. getMineRecords and getReferList use both, paging through pageNo and pageSize in
 * the query while the rest of the request goes in the encrypted body. Replies come in two envelope
 * types, ApiResponse and ApiResult, and the list calls wrap their items in PagedResult or Page.
 * Callers must unwrap exactly the type their method declares.
 */
package unnamed;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The app's backend (base URL AppState.getBaseUrl()). Every call is a POST to api/<name>; an
 * EncryptedBody goes as the JSON body, plain arguments as query parameters. The device id travels
 * in RetrofitFactory.apiConfig's "uid" header. Replies are {code, msg, data} envelopes.
 */
public interface RsaService {

    @POST("api/postMessage")
    Observable<ApiResponse<String>> postMessage(@Body EncryptedBody body);

    @POST("api/addFav")
    Observable<ApiResponse<Object>> addFav(@Body EncryptedBody body);

    /**
     * deleteFav and isFav name the favourite through the source and objectId query parameters,
     * unlike addFav, which sends an encrypted body.
     */
    @POST("api/deleteFav")
    Observable<ApiResponse<Object>> deleteFav(@Query("source") int source, @Query("objectId") String objectId);

    @POST("api/isFav")
    Observable<ApiResult<Boolean>> isFav(@Query("source") int source, @Query("objectId") String objectId);

    @POST("api/addHistory")
    Observable<ApiResponse<Object>> addHistory(@Body EncryptedBody body);

    /**
     * pageNo and pageSize are sent exactly as passed, and no defaults are applied here.
     */
    @POST("api/historyList")
    Observable<ApiResult<PagedResult<HistoryItem>>> getHistoryList(@Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize, @Query("pid") String pid);

    /**
     * The super variants replace pid with the params and op query strings, and they return the
     * same paged HistoryItem result.
     */
    @POST("api/superHistoryList")
    Observable<ApiResult<PagedResult<HistoryItem>>> getSuperHistoryList(@Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize, @Query("params") String params, @Query("op") String op);

    @POST("api/favList")
    Observable<ApiResult<PagedResult<FavoriteItem>>> getFavList(@Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize, @Query("pid") String pid);

    @POST("api/superFavList")
    Observable<ApiResult<PagedResult<FavoriteItem>>> getSuperFavList(@Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize, @Query("params") String params, @Query("op") String op);

    /**
     * deviceSync and register both answer with a DeviceResult: the first from a code in the query,
     * the second from an encrypted body.
     */
    @POST("api/deviceSync")
    Observable<ApiResponse<DeviceResult>> deviceSync(@Query("code") String code);

    @POST("api/register")
    Observable<ApiResponse<DeviceResult>> register(@Body EncryptedBody body);

    @POST("api/getMetaUsers")
    Observable<ApiResponse<List<MetaMessage>>> getMetaUsers(@Body EncryptedBody body);

    @POST("api/getMetaSync")
    Observable<ApiResponse<List<MetaUser>>> getMetaSync(@Body EncryptedBody body);

    @POST("api/getMineRecords")
    Observable<ApiResponse<Page<MineRecord>>> getMineRecords(@Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize, @Body EncryptedBody body);

    @POST("api/getMyReference")
    Observable<ApiResponse<MineRecord>> getMyReference(@Body EncryptedBody body);

    @POST("api/postGift")
    Observable<ApiResponse<VipEventEntity>> postGift(@Body EncryptedBody body);

    /**
     * Here uid is sent as a query parameter, in addition to any headers the client adds.
     */
    @POST("api/postVipEvent")
    Observable<ApiResponse<VipEventEntity>> postVipEvent(@Query("eventId") String eventId, @Query("uid") String uid);

    @POST("api/updateUserInfo")
    Observable<ApiResult<String>> updateUserInfo(@Body EncryptedBody body);

    /**
     * The only call that takes no arguments; the event list comes back in the ApiResponse data.
     */
    @POST("api/vipEventList")
    Observable<ApiResponse<List<VipEventEntity>>> getVipEventList();

    @POST("api/deviceAdd")
    Observable<ApiResponse<String>> deviceAdd(@Body EncryptedBody body);

    @POST("api/referCode")
    Observable<ApiResponse<String>> referCode(@Body EncryptedBody body);

    @POST("api/userInfo")
    Observable<ApiResponse<Object>> getUserInfo(@Body EncryptedBody body);

    @POST("api/activateCode")
    Observable<ApiResponse<Object>> activateCode(@Body EncryptedBody body);

    /**
     * Paged like getMineRecords, with query paging plus an encrypted body, but the reply is left
     * untyped as Object.
     */
    @POST("api/referList")
    Observable<ApiResponse<Object>> getReferList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize,
            @Body EncryptedBody body);

    @POST("api/referrer")
    Observable<ApiResponse<Object>> getReferrer(@Body EncryptedBody body);

    /** The signed-in account's new password (ENC{uid, pid, passwd}). */
    @POST("api/changePwd")
    Observable<ApiResponse<String>> changePwd(@Body EncryptedBody body);
}
