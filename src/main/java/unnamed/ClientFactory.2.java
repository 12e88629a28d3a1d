package unnamed;

import java.util.concurrent.TimeUnit;

public final class ClientFactory extends FunctionBase implements ValueFactory {
 public static final ClientFactory INSTANCE = new ClientFactory();

 @Override
 public final Object create() {
  TimeUnit timeUnit = TimeUnit.SECONDS;
  HttpClient.Builder builder = new HttpClient().newBuilder();
  builder.connectTimeout(5L);
  builder.readTimeout(10L);
  builder.writeTimeout(10L);
  builder.retryOnConnectionFailure = true;
  return new HttpClient(builder);
 }

 public ClientFactory() {
  super(0);
 }
}
