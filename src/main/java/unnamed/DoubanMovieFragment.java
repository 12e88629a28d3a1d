package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.obvador.framework.activity.CommonFragmentActivity;
import com.obvador.framework.databinding.FragmentDoubanMovieDetailBinding;

/** CommonFragmentActivity page type 14: one Douban movie, from the "douban_movie" JSON argument. */
public final class DoubanMovieFragment extends LazyLoadFragment<FragmentDoubanMovieDetailBinding> {
    public static final Companion COMPANION = new Companion();

    public static final class Companion {
        public final DoubanMovieFragment newInstance(CommonFragmentActivity activity, DoubanMovie doubanMovie) {
            Bundle bundle = new Bundle();
            bundle.putString("douban_movie", new Gson().toJson(doubanMovie));
            DoubanMovieFragment fragment = new DoubanMovieFragment();
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        DoubanMovie movie = new Gson().fromJson(requireArguments().getString("douban_movie"), DoubanMovie.class);
        if (movie == null) {
            return;
        }
        FragmentDoubanMovieDetailBinding binding = getBinding();
        binding.title2Tv.setText(movie.getTitle());
        binding.ratingValue.setText(movie.getRate());
        if (movie.getDirectors() != null) {
            binding.tvDirector.setText(String.join(" / ", movie.getDirectors()));
        }
        if (movie.getCasts() != null) {
            binding.tvActor.setText(String.join(" / ", movie.getCasts()));
        }
        if (movie.getCover() != null) {
            Glide.with(this).load(movie.getCover()).into(binding.ivImage);
        }
    }

    @Override
    public void loadData() {
    }
}
