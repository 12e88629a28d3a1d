package unnamed

import com.obvador.framework.activity.MovieTagSelectActivity

/** A tapped tag of the user's own box goes back to the "unselected" box. */
class MineTagClickListener(activity: MovieTagSelectActivity) :
    TagMoveListener(activity.binding.tagMine, { activity.binding.tagUnselect })
