package model;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Scanner;

/**
 * One skin of the catalogue, as listed in assets/skins.json.
 */
public class SkinItem {
    /**
     * name is what FavoriteFragment matches against the saved favourite names.
     */
    public String name, title, skinUrl;

    /**
     * Reads every skin from assets/skins.json, in file order.
     */
    public static ArrayList<SkinItem> load(Context context) {
        ArrayList<SkinItem> skins = new ArrayList<>();
        try (InputStream in = context.getAssets().open("skins.json")) {
            // "\\A" matches only at the start of the input, so next() returns the whole file as
            // one token. An empty file has no token, and next() throws NoSuchElementException,
            // which is not among the caught types.
            JSONArray array = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                SkinItem skin = new SkinItem();
                // A missing key throws JSONException, so one bad entry fails the whole load.
                skin.name = object.getString("name");
                skin.title = object.getString("title");
                skin.skinUrl = object.getString("skinUrl");
                skins.add(skin);
            }
        } catch (IOException | JSONException e) {
            // The file ships with the app, so this is a packaging fault.
            throw new IllegalStateException(e);
        }
        return skins;
    }
}
