// Stand-in for AgentWeb (com.just.agentweb, not served by any registry): the unit helper the app calls.
package com.just.agentweb;

import android.content.Context;

public class AgentWebUtils {
    private AgentWebUtils() {
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
