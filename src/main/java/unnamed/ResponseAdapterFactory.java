/*
 * Retrofit asks get about each service method; this factory claims every return type except Call
 * and returns an adapter that runs the request synchronously in adapt.
 */
package unnamed;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Call adapter for services whose methods return the response model itself: the call runs on the
 * caller's thread and returns the body; an HTTP error's body is parsed with the given Gson into
 * the same model (null when empty). Methods returning retrofit2.Call are left to Retrofit.
 */
public final class ResponseAdapterFactory extends CallAdapter.Factory {
    private final Gson gson;

    public ResponseAdapterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // Returning null lets Retrofit try the next factory for methods that return Call.
        if (getRawType(returnType) == Call.class) {
            return null;
        }
        return new CallAdapter<Object, Object>() {
            @Override
            public Type responseType() {
                return returnType;
            }

            @Override
            public Object adapt(Call<Object> call) {
                try {
                    // execute blocks the calling thread, so these service methods must not be
                    // called on Android's main thread.
                    Response<Object> response = call.execute();
                    if (response.isSuccessful()) {
                        return response.body();
                    }
                    ResponseBody error = response.errorBody();
                    // string() reads and closes the error body, so it can be read only once.
                    String text = error == null ? "" : error.string();
                    return text.isEmpty() ? null : gson.fromJson(text, returnType);
                } catch (IOException e) {
                    // Network failures come out as an unchecked IllegalStateException; a Gson
                    // error while parsing the error body also propagates unchecked.
                    throw new IllegalStateException(e);
                }
            }
        };
    }
}
