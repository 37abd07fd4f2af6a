/*
 * Downloads the database's data files one after another and records the new database version once
 * all have arrived. Each run fetches one URL on a background thread into a private file named
 * dataFileNames[messageIndex], publishing percent progress to the activity's progressDialog. After
 * each file, onDownloadDone either stops the chain or advances messageIndex and asks
 * activity.startUpdate for the next file. messageIndex is thus the shared cursor, reset to 0
 * whenever the chain ends either way.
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

public class DbDownloadTask extends AsyncTask<String, String, String> {

	final CopyOfAboutActivity activity;

	public DbDownloadTask(CopyOfAboutActivity activity) {
		this.activity = activity;
	}

	/**
	 * Returns null on success and the exception's text on any failure; onDownloadDone treats any
	 * non-null result as a failed file.
	 */
	protected String download(String... urls) {
		InputStream input = null;
		OutputStream output = null;
		URL url;
		try {
			url = new URL(urls[0]);
			URLConnection connection = url.openConnection();
			connection.connect();
			// The length comes from this first connection and is -1 when the server sends none;
			// the bytes are read through a second stream from url.openStream.
			int fileLength = connection.getContentLength();
			Log.d("tt", "Length of file: " + fileLength);
			input = new BufferedInputStream(url.openStream());
			output = activity.openFileOutput(activity.dataFileNames[activity.messageIndex],
					Context.MODE_PRIVATE);

			byte data[] = new byte[1024];

			long total = 0;
			int count;
			while ((count = input.read(data)) != -1) {
				total += count;

				// Progress is only published when the length is known; e.g. 512 of 2048 bytes
				// gives (512*100)/2048 = 25. total is a long, so total*100 stays in range for
				// large files.
				if (fileLength > 0)
					publishProgress("" + (int) ((total * 100) / fileLength));
				
				output.write(data, 0, count);
			}
			output.flush();
			output.close();
			input.close();
		} catch (Exception e) {
			Log.d("tt", String.valueOf(e.getMessage()));
			return String.valueOf(e);
		} finally {
			// Closes the streams on every path, including after an exception; errors while closing
			// are ignored.
			try {
				if (output != null) output.close();
				if (input != null) input.close();
			} catch (IOException e) {
			}
		}
		return null;

	}

	/**
	 * Called from onPostExecute, so it runs on the UI thread and may touch dialogs and views.
	 */
	protected void onDownloadDone(String result) {

		// Dialog 0 is opened in onPreExecute, so each file opens and closes it once.
		activity.dismissDialog(0);
		Log.d("tt", activity.messageIndex + ":onPostExecute");
		if (result != null) {
			// a failed file stops the chain and keeps the old version, so the update can be tried again
			activity.messageIndex = 0;
			new AlertDialog.Builder(activity).setMessage("数据库更新失败，请稍后再试！")
					.setPositiveButton("好的", null).show();
			return;
		}
		
		// fetch the next data file, or record the new database version once all are done
		activity.messageIndex++;
		// Example: with three names, a success at index 0 or 1 starts the next file, and a success
		// at index 2 finishes the chain.
		if (activity.messageIndex < activity.dataFileNames.length) {

			activity.startUpdate(activity.baseUrl
					+ activity.dataFileNames[activity.messageIndex]);
		} else {
			activity.messageIndex = 0;
			// The version is read again at completion and split on | into an integer code and a
			// display name, which are saved in appConfig and shown in TV_DBVersion.
			String dbinfo=cn.waps.c.a((Context) activity).b("db_version");
			final int remoteVersion = Integer.parseInt(dbinfo.split("\\|")[0]);
			String verTxt = dbinfo.split("\\|")[1];
			activity.appConfig.setDbVersionCode(remoteVersion);
			activity.appConfig.setDbVersionName(verTxt);
			new DataStore().saveConfig(activity,
					activity.appConfig);
			((TextView)activity.findViewById(R.id.TV_DBVersion)).setText(verTxt);
			new AlertDialog.Builder(activity)
			.setMessage(

							"恭喜，数据库已更新到最新版本！")
							.setPositiveButton("好的", null).show();
		}
	}

	protected void onProgress(String... progress) {
		// progress[0] is only ever the integer percent string built in download, so parseInt gets
		// a number here.
		activity.progressDialog.setProgress(Integer.parseInt(progress[0]));
	}

	@Override
	protected String doInBackground(String... urls) {

		// Runs off the UI thread, so download only writes the file and publishes progress, leaving
		// all view work to the UI-thread callbacks.
		return download(urls);

	}

	protected void onPostExecute(String result) {
		onDownloadDone(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		activity.showDialog(0);
	}

	@Override
	protected void onProgressUpdate(String... progress) {
		onProgress(progress);
	}
}
