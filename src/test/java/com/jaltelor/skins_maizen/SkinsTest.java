/*
 * Drives the Recent and Favorite tabs and the skin pages end to end against a local HttpServer.
 * setUp resets the state that outlives a test: FileProvider's cached roots, the adapters' static
 * skin lists and the shared preferences. It then builds a deterministic PNG, serves it on a free
 * port and builds MainActivity. Tests rewrite skin URLs to that server, click rows to open pages
 * and check the opening intents. Buttons are pressed through press(), which joins the download
 * thread and then runs what it posted. downloads() checks the written file, the toast, the closed
 * dialog, the media-scan broadcast and, for Share, the chooser and its content Uri.
 */
package com.jaltelor.skins_maizen;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.skins.FavoriteSkinAdapter;
import app.skins.SkinAdapter;
import model.SkinItem;
import screens.FavoriteFragment;
import screens.RecentFragment;
import util.AppConfig;

/** Recent and Favorite tabs, the skin pages and their download tasks, against a local server. */
@RunWith(RobolectricTestRunner.class)
public class SkinsTest {
    private HttpServer server;
    /**
     * The exact bytes the server sends and that each written file must equal.
     */
    private byte[] png;
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() throws Exception {
        AppConfig.redirectEnabled = "0";
        // As on a device, the public folders sit under the external storage root.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(null).toPath());
        // FileProvider keeps its roots for the process, and each test has its own storage folders.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // These static lists outlive a test and are filled again when MainActivity is built. Tests
        // rewrite their URLs, and one points an entry at a dead path.
        SkinAdapter.skins = null;
        FavoriteSkinAdapter.skins = null;
        // Clears the favourites a previous test saved, since the favourite test expects exactly
        // one entry.
        RuntimeEnvironment.getApplication().getSharedPreferences(SkinActivity.PREFS, 0).edit().clear().commit();
        // A noisy 64x64 skin, so the PNG spans several of the tasks' 5120-byte reads.
        Bitmap skin = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        // The fixed seed makes the noise, and so the PNG, the same on every run.
        Random random = new Random(1);
        for (int i = 0; i < 64 * 64; i++) skin.setPixel(i % 64, i / 64, random.nextInt() | 0xff000000);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        skin.compress(Bitmap.CompressFormat.PNG, 100, out);
        png = out.toByteArray();
        // Port 0 lets the system choose a free port, which url() reads back. A backlog of 0 means
        // the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            // Every path except /missing.png gets the PNG with its exact length. That path gets a
            // 404, and the -1 length tells HttpServer to send no body.
            boolean found = !ex.getRequestURI().getPath().equals("/missing.png");
            ex.sendResponseHeaders(found ? 200 : 404, found ? png.length : -1);
            if (found) ex.getResponseBody().write(png);
            ex.close();
        });
        server.start();
        // Built only after the server is up and the static state is cleared.
        main = Robolectric.buildActivity(MainActivity.class).setup();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private String url(String name) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/" + name + ".png";
    }

    private void serve(ArrayList<SkinItem> skins) {
        // The server answers any path with the same PNG, so the name only needs to avoid
        // "missing".
        for (SkinItem skin : skins) skin.skinUrl = url(skin.name);
    }

    private RecyclerView list(Class<? extends Fragment> type) {
        // Only fragments that are currently attached are searched. Failing to find one raises an
        // AssertionError that names the class.
        for (Fragment f : main.get().getSupportFragmentManager().getFragments())
            if (type.isInstance(f)) return f.getView().findViewById(R.id.recyclerView);
        throw new AssertionError(type);
    }

    /** Clicks a download button, waits (bounded) for the task's thread, then runs what it posted. */
    private static void press(View button) throws InterruptedException {
        // Takes a snapshot of the live threads before the click. Afterwards only new threads with
        // a default "Thread-" name are joined, for at most 10 seconds each. A thread that has
        // already ended is no longer listed and needs no join.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        button.performClick();
        for (Thread t : Thread.getAllStackTraces().keySet())
            if (!before.contains(t) && t.getName().startsWith("Thread-")) t.join(10000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private <T extends SkinActivity> T open(Class<T> page, Intent started, int position) {
        assertEquals(page.getName(), started.getComponent().getClassName());
        // -1 is the fallback when the intent lacks the extra, so a missing position fails the
        // check.
        assertEquals(position, started.getIntExtra("position", -1));
        return Robolectric.buildActivity(page, started).setup().get();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Save, Share and Install on a skin page write the served skin and report it. */
    private void downloads(SkinActivity page, String name) throws Exception {
        // Save and Share write to the app folder under the skin's name, while Install writes
        // custom.png in the Minecraft folder.
        File saved = new File(MainActivity.appFolder, name + ".png");
        File custom = new File(MainActivity.minecraftDir, "custom.png");
        for (int id : new int[]{R.id.btnSave, R.id.btnShare, R.id.btnInstall}) {
            // Clearing the files and toasts before each button means the asserts only see what
            // this press produced.
            saved.delete();
            custom.delete();
            ShadowToast.reset();
            press(page.findViewById(id));
            File file = id == R.id.btnInstall ? custom : saved;
            assertArrayEquals(png, Files.readAllBytes(file.toPath()));
            assertEquals(id == R.id.btnInstall ? "Install Success skin " + name
                    : "Save Success to Folder " + page.getString(R.string.app_name), ShadowToast.getTextOfLatestToast());
            // The task's progress dialog must be dismissed once the download ends.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            ArrayList<Intent> broadcasts = new ArrayList<>(shadowOf(page).getBroadcastIntents());
            // The newest broadcast must be the media scan of the file just written.
            Intent scan = broadcasts.get(broadcasts.size() - 1);
            assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
            assertEquals(Uri.fromFile(file), scan.getData());
            // getNextStartedActivity consumes the intent, and only Share may start one.
            Intent chooser = shadowOf(page).getNextStartedActivity();
            if (id != R.id.btnShare) {
                assertNull(chooser);
                continue;
            }
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals("image/jpeg", send.getType());
            // Other apps get a content Uri that they may read, which serves the saved skin.
            Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
            assertEquals("content", stream.getScheme());
            assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
            try (Cursor shared = page.getContentResolver().query(stream, null, null, null, null)) {
                assertTrue(shared.moveToFirst());
                assertEquals(saved.getName(), shared.getString(shared.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
                // A size equal to png.length shows that the content Uri serves the whole saved
                // file.
                assertEquals(png.length, shared.getLong(shared.getColumnIndex(OpenableColumns.SIZE)));
            }
        }
    }

    @Test
    public void recentTabListsSkinsAndItsPageDownloads() throws Exception {
        RecyclerView recent = list(RecentFragment.class);
        String[] titles = {"Knight", "Astronaut", "Pirate", "Ninja", "Farmer", "Robot"};
        assertEquals(titles.length, recent.getAdapter().getItemCount());
        // At least two rows must be laid out so that row 1 can be clicked.
        assertTrue(recent.getChildCount() > 1);
        for (int i = 0; i < recent.getChildCount(); i++) {
            View row = recent.getChildAt(i);
            assertEquals(titles[recent.getChildAdapterPosition(row)], text(row, R.id.txtCategory));
        }
        // The list only exists after setup filled it, so URLs are rewritten here.
        serve(SkinAdapter.skins);
        recent.getChildAt(1).findViewById(R.id.cdklik).performClick();
        SkinActivity page = open(SkinActivity.class, shadowOf(main.get()).getNextStartedActivity(), 1);
        assertEquals("Astronaut", text(page.getWindow().getDecorView(), R.id.txtTitle));
        downloads(page, "astronaut");
    }

    @Test
    public void favouriteTogglesTheFavoriteTabWhosePageRunsItsOwnTasks() throws Exception {
        serve(SkinAdapter.skins);
        // The page is opened directly at position 2, which is "Pirate" in the recent list.
        Intent intent = new Intent(main.get(), SkinActivity.class).putExtra("position", 2);
        SkinActivity page = Robolectric.buildActivity(SkinActivity.class, intent).setup().get();
        page.findViewById(R.id.btnFavorite).performClick();
        assertEquals(page.getString(R.string.skin_favorite_remove), text(page.getWindow().getDecorView(), R.id.btnFavorite));
        // Pausing and resuming is how this test gets the Favorite tab to show the newly saved
        // favourite.
        main.pause().resume();
        RecyclerView favorites = list(FavoriteFragment.class);
        assertEquals(1, favorites.getAdapter().getItemCount());
        // Lets the RecyclerView lay out its rows before getChildAt is used.
        shadowOf(Looper.getMainLooper()).idle();
        View row = favorites.getChildAt(0);
        assertEquals("Pirate", text(row, R.id.txtCategory));
        // The favourites list is separate from SkinAdapter.skins, so its URLs need rewriting too.
        serve(FavoriteSkinAdapter.skins);
        row.findViewById(R.id.cdklik).performClick();
        FavoriteSkinActivity favPage = open(FavoriteSkinActivity.class, shadowOf(main.get()).getNextStartedActivity(), 0);
        // The favourite's position 0 is "knight" in SkinAdapter.skins: the toast must name "pirate".
        downloads(favPage, "pirate");
        favPage.findViewById(R.id.btnFavorite).performClick();
        main.pause().resume();
        // Un-favouriting on the favourite page removes the only entry.
        assertEquals(0, list(FavoriteFragment.class).getAdapter().getItemCount());
    }

    /** Every task on both pages closes its dialog and says so when the download fails. */
    @Test
    public void deadUrlLeavesNoFileAndSaysTheDownloadFailed() throws Exception {
        SkinAdapter.skins.get(0).skinUrl = url("missing");
        // Both pages now see the dead URL on the first skin, knight, whose files are checked at
        // the end.
        FavoriteSkinAdapter.skins = new ArrayList<>(SkinAdapter.skins);
        File saved = new File(MainActivity.appFolder, "knight.png");
        File custom = new File(MainActivity.minecraftDir, "custom.png");
        for (Class<? extends SkinActivity> type : new Class[]{SkinActivity.class, FavoriteSkinActivity.class}) {
            // These intents carry no position extra.
            SkinActivity page = Robolectric.buildActivity(type, new Intent(main.get(), type)).setup().get();
            for (int id : new int[]{R.id.btnSave, R.id.btnShare, R.id.btnInstall}) {
                ShadowToast.reset();
                press(page.findViewById(id));
                assertFalse(ShadowDialog.getLatestDialog().isShowing());
                assertEquals("Download failed", ShadowToast.getTextOfLatestToast());
                assertNull(shadowOf(page).getNextStartedActivity());
            }
            // After the first page type the server is stopped, so the second page meets a refused
            // connection instead of a 404. Both cases must end in "Download failed".
            server.stop(0);
        }
        assertFalse(saved.exists());
        assertFalse(custom.exists());
    }
}
