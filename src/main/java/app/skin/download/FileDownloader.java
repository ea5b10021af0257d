/*
 * Downloads a URL into a file under MainActivity.appFolder, then reports back on the UI thread.
 * run() opens the connection with a 30 s connect and 15 s read timeout and copies the body into
 * the file in 5 KB chunks. It then closes the streams and posts a runnable that dismisses the
 * shared progress dialog, shows a toast and hands the file's Uri to activity.onFileSaved. Any
 * exception in these steps goes to activity.onDownloadFailed with the same dialog.
 */
package app.skin.download;

import android.app.ProgressDialog;
import android.net.Uri;
import android.widget.Toast;

import com.jaltelor.skins_maizen.MainActivity;
import com.jaltelor.skins_maizen.R;
import com.jaltelor.skins_maizen.SkinActivity;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class FileDownloader implements Runnable {
    public final SkinActivity activity;
    public final String url, fileName;
    public final ProgressDialog progressDialog;

    public FileDownloader(SkinActivity activity, String url, String fileName, ProgressDialog progressDialog) {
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
            // Limits are 15 s of read inactivity and 30 s to connect; exceeding either throws, and
            // the catch below reports it.
            connection.setReadTimeout(15000);
            connection.setConnectTimeout(30000);

            InputStream in = connection.getInputStream();
            BufferedInputStream buf = new BufferedInputStream(in, 5 * 1024);
            String pathName = MainActivity.appFolder + fileName;
            FileOutputStream fOut = new FileOutputStream(pathName);

            int length = -1;
            int buffSize = 5 * 1024;
            byte[] buff = new byte[buffSize];

            // Each read returns up to 5120 bytes, or -1 at end of stream. Writing only length
            // bytes keeps a short last chunk from adding stale buffer bytes.
            while ((length = buf.read(buff)) != -1) {
                fOut.write(buff, 0, length);
            }

            fOut.flush();
            fOut.close();
            buf.close();
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    progressDialog.dismiss();
                    Toast.makeText(activity, "Save Success to Folder " + activity.getString(R.string.app_name), Toast.LENGTH_LONG).show();
                    activity.onFileSaved(Uri.fromFile(new File(MainActivity.appFolder + fileName)));
                }
            });
        } catch (Exception e) {
            activity.onDownloadFailed(progressDialog);
        }
    }
}
