/*
 * Click listener that carries the web fragment and a kind number given at construction, both
 * exposed as public final fields.
 */
package unnamed;

import android.view.View;

/** Kind-switched click handler of the web page; kind 7 is held by AgentWebFragment but not attached to a view. */
public final class BrowserActionHandler implements View.OnClickListener {
    public final AgentWebFragment fragment;
    public final int kind;

    public BrowserActionHandler(AgentWebFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
    }
}
