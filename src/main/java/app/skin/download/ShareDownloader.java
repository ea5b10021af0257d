/*
 * Downloads a URL into a file under MainActivity.appFolder, then offers that file to other apps.
 * run() copies the response in 5 KB chunks, with a 30 s connect and 15 s read timeout, and closes
 * the streams. On the UI thread it then dismisses the progress dialog, shows a toast, reports the
 * file Uri to activity.onFileSaved and opens a share chooser. Any exception during the download
 * goes to activity.onDownloadFailed instead.
 */
package app.skin.download;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.jaltelor.skins_maizen.MainActivity;
import com.jaltelor.skins_maizen.R;
import com.jaltelor.skins_maizen.SkinActivity;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class ShareDownloader implements Runnable {
    public final SkinActivity activity;
    public final String url, fileName;
    public final ProgressDialog progressDialog;

    public ShareDownloader(SkinActivity activity, String url, String fileName, ProgressDialog progressDialog) {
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
            connection.setReadTimeout(15000);
            connection.setConnectTimeout(30000);

            InputStream in = connection.getInputStream();
            BufferedInputStream buf = new BufferedInputStream(in, 5 * 1024);
            FileOutputStream fOut = new FileOutputStream(MainActivity.appFolder + fileName);

            int length;
            int buffSize = 5 * 1024;
            byte[] buff = new byte[buffSize];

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
                    // The share intent is built only after onFileSaved returns, once the file has
                    // been fully written and closed.
                    Intent share = new Intent(Intent.ACTION_SEND);
                    // Other apps read the file through the app's FileProvider, with a read grant.
                    Uri bmpUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", new File(MainActivity.appFolder + fileName));
                    share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // The MIME type is fixed at image/jpeg, whatever fileName's extension is.
                    share.setType("image/jpeg");
                    share.putExtra(Intent.EXTRA_STREAM, bmpUri);
                    activity.startActivity(Intent.createChooser(share, "Share image using"));
                }
            });
        } catch (Exception e) {
            // Exceptions thrown inside the UI-thread runnable are not caught here, because that
            // runnable runs later on another thread.
            activity.onDownloadFailed(progressDialog);
        }
    }
}
