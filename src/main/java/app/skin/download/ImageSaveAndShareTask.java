/*
 * Downloads the image at url to MainActivity.appFolder plus fileName, then shares it. On the UI
 * thread it dismisses the progress dialog, shows a toast naming the app's folder, calls
 * onFileSaved and opens a share chooser for the file. The blocking network and file work happens
 * in run itself, so it belongs on a background thread, and only these success steps are posted
 * with runOnUiThread. Any exception while connecting, reading or writing skips all of them and
 * calls onDownloadFailed with the dialog.
 */
package app.skin.download;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.jaltelor.skins_maizen.FavoriteSkinActivity;
import com.jaltelor.skins_maizen.MainActivity;
import com.jaltelor.skins_maizen.R;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class ImageSaveAndShareTask implements Runnable {
    public final FavoriteSkinActivity activity;
    public final String url;
    public final String fileName;
    public final ProgressDialog progressDialog;

    public ImageSaveAndShareTask(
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
            // A read stalled for 15000 ms or a connect taking over 30000 ms throws into the catch
            // below.
            connection.setReadTimeout(15000);
            connection.setConnectTimeout(30000);
            InputStream inputStream = connection.getInputStream();
            BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream, 5120);
            // The path is plain concatenation with no separator added: appFolder "/a/" and
            // fileName "b.png" give "/a/b.png". An existing file there is truncated.
            FileOutputStream fileOutputStream =
                    new FileOutputStream(MainActivity.appFolder + fileName);
            byte[] buffer = new byte[5120];
            while (true) {
                // Up to 5120 bytes per read and -1 at end of stream; a 7000-byte image may arrive
                // as 5120 then 1880 bytes.
                int read = bufferedInputStream.read(buffer);
                if (read != -1) {
                    fileOutputStream.write(buffer, 0, read);
                } else {
                    // Closing first means the file is complete before it is announced or shared.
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
                                    // Everything here runs later on the UI thread, so an exception
                                    // in it is outside run's catch. One example is getUriForFile
                                    // rejecting a path that the provider does not cover.
                                    Intent intent = new Intent(Intent.ACTION_SEND);
                                    // Other apps read the file through the app's FileProvider,
                                    // with a read grant.
                                    Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", new File(MainActivity.appFolder + fileName));
                                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                    // The MIME type is fixed to image/jpeg whatever fileName's
                                    // extension is.
                                    intent.setType("image/jpeg");
                                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                                    activity.startActivity(
                                            Intent.createChooser(intent, "Share image using"));
                                }
                            });
                    return;
                }
            }
        } catch (Exception e) {
            // Called directly on the download thread, unlike the success steps.
            activity.onDownloadFailed(progressDialog);
        }
    }
}
