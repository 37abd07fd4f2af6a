/*
 * Fetches the database files from activity.baseUrl in the background, one run per file.
 * onPreExecute shows dialog 0, and doInBackground calls downloadFile. onProgressUpdate feeds
 * percentages to activity.progressDialog, and onPostExecute passes the outcome to showResult. All
 * state is shared with AboutActivity through messageIndex, dataFiles, baseUrl and settings.
 */
package app.evtavia;

import android.app.AlertDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.TextView;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

import app.util.DataStore;

/**
 * Downloads one file per run. showResult starts the next run until every name in
 * activity.dataFiles is fetched, with activity.messageIndex as the cursor.
 */
public class AboutDbDownloadTask extends AsyncTask {
    final AboutActivity activity;

    public AboutDbDownloadTask(AboutActivity activity) {
        this.activity = activity;
    }

    /**
     * Only urls[0] is read. The body goes to app-private storage under the name at the current
     * messageIndex, and MODE_PRIVATE replaces any earlier copy. An exception is logged and
     * returned as the result, so showResult stops the chain instead of moving on.
     */
    protected String downloadFile(String... urls) {
        InputStream input = null;
        OutputStream output = null;
        try {
            URL url = new URL(urls[0]);
            // This connection is used only for the content length; the body is read through a
            // separate url.openStream() below.
            URLConnection connection = url.openConnection();
            connection.connect();
            // getContentLength returns -1 when no length is sent; then no progress is published,
            // but the copy still runs to the end of the stream.
            int fileLength = connection.getContentLength();
            Log.d("tt", "Length of file: " + fileLength);
            // download the file
            input = new BufferedInputStream(url.openStream());
            output = activity.openFileOutput(activity.dataFiles[activity.messageIndex], Context.MODE_PRIVATE);
            byte data[] = new byte[1024];
            long total = 0;
            int count;
            while ((count = input.read(data)) != -1) {
                // The percentage is computed in long before the int cast, so large files don't
                // overflow: 512 bytes of 2048 gives 512*100/2048 = 25.
                total += count;
                // putting in already loaded byte array to see the progress
                if (fileLength > 0)
                    publishProgress(new String[]{"" + (int) ((total * 100) / fileLength)});
                output.write(data, 0, count);
            }
            output.flush();
            output.close();
            input.close();
        } catch (Exception e) {
            Log.d("tt", String.valueOf(e.getMessage()));
            // A non-null return means failure to showResult; a 404 from the server surfaces here
            // as a FileNotFoundException from openStream.
            return String.valueOf(e);
        } finally {
            // Closing again covers the early-exit path; an IOException from close is dropped, so
            // it can't replace the returned result.
            try {
                if (output != null) output.close();
                if (input != null) input.close();
            } catch (IOException e) {
            }
        }
        return null;
    }

    protected void showResult(String result) {
        // This runs first, so the progress dialog is gone before an alert appears or the next run
        // shows it again.
        activity.dismissDialog(0);
        Log.d("tt", activity.messageIndex + ":onPostExecute");
        if (result != null) {
            // A failed file stops the chain and keeps the old version, so the update can be tried again.
            activity.messageIndex = 0;
            new AlertDialog.Builder(activity).setMessage("数据库更新失败，请稍后再试！").setPositiveButton("好的", null).show();
            return;
        }
        // The index advances before the check, so from here on it names the next file to fetch.
        activity.messageIndex++;
        //下载多个文件
        if (activity.messageIndex < activity.dataFiles.length) {
            //continue for next file
            activity.downloadFiles(activity.baseUrl + activity.dataFiles[activity.messageIndex]);

        } else {
            // Reset so that a later update starts again from the first file.
            activity.messageIndex = 0;
            //更新数据库版本号
            String dbVersion = cn.waps.c.a((Context) activity).b("db_version");
            // The value is split on "|" as "code|name". For example, "7|v1.2" stores code 7 and
            // shows name "v1.2".
            int dbVersionCode = Integer.parseInt(dbVersion.split("\\|")[0]);
            // Only the first two parts are read, so the tail of a value like 12|2.1.150101|新短信 is
            // ignored. A value without "|" fails at index 1.
            String dbVersionName = dbVersion.split("\\|")[1];
            activity.settings.setDbVersionCode(dbVersionCode);
            activity.settings.setDbVersionName(dbVersionName);
            DataStore dataStore = new DataStore();
            // Saving through DataStore is what lets a later loadConfig return the new code and
            // name.
            dataStore.saveConfig(activity, activity.settings);
            //更新显示
            TextView dbVersionView = (TextView) activity.findViewById(R.id.TV_DBVersion);
            dbVersionView.setText(dbVersionName);
            //全部下载完毕
            new AlertDialog.Builder(activity).setMessage("恭喜，数据库已更新到最新版本！").setPositiveButton("好的", null).show();
        }
    }

    protected void updateProgress(String... values) {
        // values[0] is the percent string built in downloadFile, parsed back to an int.
        activity.progressDialog.setProgress(Integer.parseInt(values[0]));
    }

    @Override
    protected Object doInBackground(Object... params) {
        return downloadFile((String) params[0]);
    }

    @Override
    protected void onPostExecute(Object result) {
        showResult((String) result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Dialog 0 is shown here and dismissed in showResult, once per file.
        activity.showDialog(0);
    }

    @Override
    protected void onProgressUpdate(Object... values) {
        // The cast holds because downloadFile hands publishProgress a String[], which Java passes
        // on as the varargs array itself.
        updateProgress((String[]) values);
    }
}
