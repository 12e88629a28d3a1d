package unnamed

import com.obvador.framework.activity.MovieTagSelectActivity

/** A tapped tag of the "more" box joins the user's own tags. */
class MoreSelectTagClickListener(activity: MovieTagSelectActivity) :
    TagMoveListener(activity.binding.tagMoreSelect, { activity.binding.tagMine })
