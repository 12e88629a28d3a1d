package unnamed;

import java.util.Map;

/**
 * Callback that receives a map.
 */
public interface MapConsumer {
    void onResult(Map info);
}
