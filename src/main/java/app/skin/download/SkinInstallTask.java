/*
 * Downloads the image at url into custom.png under MainActivity.minecraftDir, replacing any
 * earlier file, and reports the outcome to a SkinActivity. run does the blocking connect, read and
 * write itself, so it belongs on a background thread. The success steps are posted with
 * runOnUiThread: dismissing the dialog, a toast naming the selected skin, and onFileSaved with the
 * file's Uri. Any exception skips them and calls onDownloadFailed with the dialog.
 */
package app.skin.download;

import android.app.ProgressDialog;
import android.net.Uri;
import android.widget.Toast;

import app.skins.SkinAdapter;

import com.jaltelor.skins_maizen.MainActivity;
import com.jaltelor.skins_maizen.SkinActivity;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class SkinInstallTask implements Runnable {
    public final SkinActivity activity;
    public final String url;
    public final ProgressDialog progressDialog;

    public SkinInstallTask(SkinActivity activity, String url, ProgressDialog progressDialog) {
        this.activity = activity;
        this.url = url;
        this.progressDialog = progressDialog;
    }

    @Override
    public void run() {
        try {

            URL url = new URL(this.url);
            URLConnection connection = url.openConnection();
            // A read stalled for 15000 ms or a connect over 30000 ms throws into the catch below.
            connection.setReadTimeout(15000);
            connection.setConnectTimeout(30000);
            InputStream inputStream = connection.getInputStream();
            BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream, 5120);
            // Without append mode an existing custom.png is truncated, so each install replaces
            // the previous skin file.
            FileOutputStream fileOutputStream = new FileOutputStream(MainActivity.minecraftDir + "/custom.png");
            byte[] buffer = new byte[5120];
            while (true) {
                // Up to 5120 bytes per read and -1 at end; 12000 bytes may come as 5120, 5120,
                // 1760.
                int read = bufferedInputStream.read(buffer);
                if (read != -1) {
                    fileOutputStream.write(buffer, 0, read);
                } else {
                    // Closing first means custom.png is complete when onFileSaved receives its
                    // Uri.
                    fileOutputStream.flush();
                    fileOutputStream.close();
                    bufferedInputStream.close();
                    activity.runOnUiThread(
                            new Runnable() {
                                @Override
                                public void run() {
                                    progressDialog.dismiss();
                                    // The skin name comes from SkinAdapter.skins at
                                    // selectedPosition when this runs, not at download start.
                                    Toast.makeText(
                                                    activity,
                                                    "Install Success skin "
                                                            + SkinAdapter.skins.get(activity.selectedPosition).name,
                                                    Toast.LENGTH_LONG)
                                            .show();
                                    activity.onFileSaved(
                                            Uri.fromFile(
                                                    new File(
                                                            MainActivity.minecraftDir
                                                                    + "/custom.png")));
                                }
                            });
                    return;
                }
            }
        } catch (Exception e) {
            // Called directly on the download thread, unlike the success path.
            activity.onDownloadFailed(progressDialog);
        }
    }
}
