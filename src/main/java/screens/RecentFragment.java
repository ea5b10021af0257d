/*
 * Shows the whole skin catalogue from assets/skins.json, in file order, in a two-column grid built
 * each time the view is created; SkinItem.load throws IllegalStateException if the asset cannot be
 * read or parsed.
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

import app.skins.SkinAdapter;
import model.SkinItem;

/**
 * The Recent tab: every skin of the catalogue.
 */
public class RecentFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recent, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        // Two spans per row, the same grid as the Favourite tab.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // SkinAdapter casts its context to Activity for the ad calls.
        recyclerView.setAdapter(new SkinAdapter(SkinItem.load(getActivity()), getActivity()));
        return view;
    }
}
