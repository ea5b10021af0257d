/*
 * Downloads the image at url to MainActivity.appFolder plus fileName and reports the outcome to a
 * FavoriteSkinActivity. run does the blocking connect, read and write itself, so it belongs on a
 * background thread. On success, the dialog dismissal, a toast naming the app's folder and
 * onFileSaved with the file's Uri are posted to the UI thread. Any exception skips those steps and
 * calls onDownloadFailed with the dialog.
 */
package app.skin.download;

import android.app.ProgressDialog;
import android.net.Uri;
import android.widget.Toast;

import com.jaltelor.skins_maizen.FavoriteSkinActivity;
import com.jaltelor.skins_maizen.MainActivity;
import com.jaltelor.skins_maizen.R;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class ImageSaveTask implements Runnable {
    public final FavoriteSkinActivity activity;
    public final String url;
    public final String fileName;
    public final ProgressDialog progressDialog;

    public ImageSaveTask(
            FavoriteSkinActivity activity,
            String url,
            String fileName,
            ProgressDialog progressDialog) {
        this.activity = activity;
        this.url = url;
        this.fileName = fileName;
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
            // Plain concatenation with no separator: appFolder "/a/" and fileName "b.png" give
            // "/a/b.png". An existing file there is truncated.
            FileOutputStream fileOutputStream =
                    new FileOutputStream(MainActivity.appFolder + fileName);
            byte[] buffer = new byte[5120];
            while (true) {
                // Up to 5120 bytes per read and -1 at end; 7000 bytes may come as 5120 then 1880.
                int read = bufferedInputStream.read(buffer);
                if (read != -1) {
                    fileOutputStream.write(buffer, 0, read);
                } else {
                    // Closing before posting means the file is complete when onFileSaved gets its
                    // Uri.
                    fileOutputStream.flush();
                    fileOutputStream.close();
                    bufferedInputStream.close();
                    activity.runOnUiThread(
                            new Runnable() {
                                @Override
                                public void run() {
                                    progressDialog.dismiss();
                                    Toast.makeText(
                                                    activity,
                                                    "Save Success to Folder "
                                                            + activity.getString(R.string.app_name),
                                                    Toast.LENGTH_LONG)
                                            .show();
                                    activity.onFileSaved(
                                            Uri.fromFile(new File(MainActivity.appFolder + fileName)));
                                }
                            });
                    return;
                }
            }
        } catch (Exception e) {
            // Called on the download thread itself, not posted like the success path.
            activity.onDownloadFailed(progressDialog);
        }
    }
}
