package unnamed

import com.obvador.framework.activity.MovieTagSelectActivity

/** A tapped tag of the "unselected" box joins the user's own tags. */
class UnselectTagClickListener(activity: MovieTagSelectActivity) :
    TagMoveListener(activity.binding.tagUnselect, { activity.binding.tagMine })
