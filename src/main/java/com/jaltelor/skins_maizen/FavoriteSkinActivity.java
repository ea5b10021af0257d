/*
 * Shows a skin from the favourites list on SkinActivity's screen, so the "position" extra indexes
 * FavoriteSkinAdapter.skins instead. Its Save, Share and Install buttons run the favourite
 * variants of the download tasks.
 */
package com.jaltelor.skins_maizen;

import android.app.ProgressDialog;

import java.util.ArrayList;

import app.skin.download.FavoriteSkinInstallTask;
import app.skin.download.ImageSaveAndShareTask;
import app.skin.download.ImageSaveTask;
import app.skins.FavoriteSkinAdapter;
import model.SkinItem;

/**
 * SkinActivity for a skin of FavoriteSkinAdapter.skins, running the favourite list's tasks.
 */
public class FavoriteSkinActivity extends SkinActivity {

    @Override
    protected ArrayList<SkinItem> skins() {
        return FavoriteSkinAdapter.skins;
    }

    @Override
    protected Runnable task(int buttonId, String url, String fileName, ProgressDialog progressDialog) {
        if (buttonId == R.id.btnSave) return new ImageSaveTask(this, url, fileName, progressDialog);
        if (buttonId == R.id.btnShare) return new ImageSaveAndShareTask(this, url, fileName, progressDialog);
        // Any button id other than Save or Share gets the install task.
        return new FavoriteSkinInstallTask(this, url, progressDialog);
    }
}
