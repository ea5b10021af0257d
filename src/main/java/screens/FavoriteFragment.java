/*
 * Shows the favourite skins in a two-column grid. onCreateView builds an empty grid. Each onResume
 * reloads the whole catalogue from assets, keeps the skins whose name is in SkinActivity's
 * favourite set and installs a new FavoriteSkinAdapter. The list follows catalogue order, not the
 * order of the saved set.
 */
package screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaltelor.skins_maizen.R;
import com.jaltelor.skins_maizen.SkinActivity;

import java.util.ArrayList;
import java.util.Set;

import app.skins.FavoriteSkinAdapter;
import model.SkinItem;

/**
 * The Favourite tab: the skins whose names SkinActivity keeps as favourites.
 */
public class FavoriteFragment extends Fragment {
    /**
     * Set in onCreateView and read in onResume, which the fragment lifecycle runs after it.
     */
    private RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_favorite, container, false);
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        return view;
    }

    /**
     * Rebuilds the list each time, so skins added or removed on a skin page show on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        Set<String> names = SkinActivity.favoriteNames(getActivity());
        ArrayList<SkinItem> favorites = new ArrayList<>();
        // Walking the catalogue rather than the set drops saved names that have no catalogue entry
        // and keeps the file's order.
        for (SkinItem skin : SkinItem.load(getActivity())) {
            if (names.contains(skin.name)) favorites.add(skin);
        }
        recyclerView.setAdapter(new FavoriteSkinAdapter(favorites, getActivity()));
    }
}
