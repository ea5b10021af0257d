package com.jaltelor.skins_maizen;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import app.skin.download.FileDownloader;
import app.skin.download.ShareDownloader;
import app.skin.download.SkinInstallTask;
import app.skins.SkinAdapter;
import model.SkinItem;

/**
 * One skin of SkinAdapter.skins, chosen by the "position" extra: its title and image, and buttons
 * to save, share, install and mark it as a favourite.
 */
public class SkinActivity extends AppCompatActivity {
    /** Favourite skins are kept as a set of skin names under this key of this preferences file. */
    public static final String PREFS = "favorites", KEY_NAMES = "names";

    public int selectedPosition;
    private SkinItem skin;
    private Button btnFavorite;

    /** A copy of the favourite names, free to change. */
    public static Set<String> favoriteNames(Context context) {
        // The set from getStringSet must not be changed in place, so callers get a copy they can
        // edit and store back.
        return new HashSet<>(context.getSharedPreferences(PREFS, MODE_PRIVATE)
                .getStringSet(KEY_NAMES, new HashSet<String>()));
    }

    /** The list that the "position" extra indexes into. */
    protected ArrayList<SkinItem> skins() {
        return SkinAdapter.skins;
    }

    /** The task behind the Save, Share or Install button. */
    protected Runnable task(int buttonId, String url, String fileName, ProgressDialog progressDialog) {
        if (buttonId == R.id.btnSave) return new FileDownloader(this, url, fileName, progressDialog);
        if (buttonId == R.id.btnShare) return new ShareDownloader(this, url, fileName, progressDialog);
        // Any other button id, Install included, installs.
        return new SkinInstallTask(this, url, progressDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skin);
        // A missing extra means position 0. A position outside skins() throws
        // IndexOutOfBoundsException in get.
        selectedPosition = getIntent().getIntExtra("position", 0);
        skin = skins().get(selectedPosition);
        ((TextView) findViewById(R.id.txtTitle)).setText(skin.title);
        // Glide ties the load to this activity, so it stops when the activity is destroyed.
        Glide.with(this).load(skin.skinUrl).into((ImageView) findViewById(R.id.imgSkin));

        View.OnClickListener download = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click makes its own dialog and hands it to the task. onDownloadFailed
                // dismisses it when a download fails.
                ProgressDialog progressDialog = new ProgressDialog(SkinActivity.this);
                progressDialog.setMessage(getString(R.string.skin_wait));
                progressDialog.show();
                // The tasks append fileName to MainActivity.appFolder, hence the leading "/".
                new Thread(task(v.getId(), skin.skinUrl, "/" + skin.name + ".png", progressDialog)).start();
            }
        };
        findViewById(R.id.btnSave).setOnClickListener(download);
        findViewById(R.id.btnShare).setOnClickListener(download);
        findViewById(R.id.btnInstall).setOnClickListener(download);

        btnFavorite = findViewById(R.id.btnFavorite);
        showFavorite(favoriteNames(this).contains(skin.name));
        btnFavorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Set<String> names = favoriteNames(SkinActivity.this);
                // Toggles the favourite: remove returns false when the name was absent, and then
                // it is added.
                if (!names.remove(skin.name)) names.add(skin.name);
                // apply writes in the background; the button label below comes from the in-memory
                // set.
                getSharedPreferences(PREFS, MODE_PRIVATE).edit().putStringSet(KEY_NAMES, names).apply();
                showFavorite(names.contains(skin.name));
            }
        });
    }

    private void showFavorite(boolean favorite) {
        btnFavorite.setText(favorite ? R.string.skin_favorite_remove : R.string.skin_favorite_add);
    }

    /** Tells the media scanner about a file that a task has written. */
    public void onFileSaved(Uri uri) {
        // Lets the media scanner index the new file so it shows up in galleries.
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
    }

    /** Closes a task's dialog on the UI thread and says that its download failed. */
    public void onDownloadFailed(final ProgressDialog progressDialog) {
        // Tasks run on a plain Thread, so the dialog and toast must be posted to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressDialog.dismiss();
                Toast.makeText(SkinActivity.this, "Download failed", Toast.LENGTH_LONG).show();
            }
        });
    }
}
