/*
 * Binds the activity's three tag views to selectedTags, tagList and allTags, and attaches a click
 * listener to each and to the save button. It then starts loadTags and sets the screen title.
 */
package unnamed

import androidx.lifecycle.lifecycleScope
import com.obvador.framework.activity.MovieTagSelectActivity
import kotlinx.coroutines.launch

fun initDataUiCoroutine(activity: MovieTagSelectActivity) {
    val binding = activity.binding
    binding.tagMine.setTags(activity.selectedTags)
    binding.tagUnselect.setTags(activity.tagList)
    binding.tagMoreSelect.setTags(activity.allTags)
    binding.tagUnselect.setOnTagClickListener(UnselectTagClickListener(activity))
    binding.tagMoreSelect.setOnTagClickListener(MoreSelectTagClickListener(activity))
    binding.tagMine.setOnTagClickListener(MineTagClickListener(activity))
    binding.saveBtn.setOnClickListener(SaveClickListener(activity, 0))
    // Launched in lifecycleScope, so loading is cancelled when the activity's lifecycle is
    // destroyed.
    activity.lifecycleScope.launch {
        loadTags(activity)
    }
    activity.setTitle(activity.getString(R.string.movie_tags))
}
