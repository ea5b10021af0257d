/*
 * Builds the More tab's vertical list by reading every entry of assets/more.json into a MoreItem,
 * in file order, and handing the list to MoreAdapter along with the host activity. The file is
 * parsed again each time the view is created.
 */
package screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaltelor.skins_maizen.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import app.skins.MoreAdapter;
import model.MoreItem;

/**
 * More tab: the items of assets/more.json in a list.
 */
public class MoreFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_more, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // requireActivity throws IllegalStateException if the fragment is not attached to an
        // activity.
        recyclerView.setAdapter(new MoreAdapter(loadItems(), requireActivity()));
        return view;
    }

    private List<MoreItem> loadItems() {
        List<MoreItem> items = new ArrayList<>();
        try (InputStream in = requireContext().getAssets().open("more.json")) {
            // The \A delimiter matches only at the start of the input, so next() returns the whole
            // stream as one token; an empty file makes next() throw NoSuchElementException, which
            // this catch does not list.
            JSONArray array = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            for (int i = 0; i < array.length(); i++) {
                // getString throws JSONException when a key is missing, so one incomplete entry
                // fails the whole load instead of being skipped.
                JSONObject object = array.getJSONObject(i);
                MoreItem item = new MoreItem();
                item.title = object.getString("title");
                item.image = object.getString("image");
                item.link = object.getString("link");
                items.add(item);
            }
        } catch (IOException | JSONException e) {
            // Rethrown unchecked, so an asset that cannot be read or parsed stops view creation
            // instead of giving an empty list.
            throw new RuntimeException("assets/more.json could not be read", e);
        }
        return items;
    }
}
