/*
 * The URI string is parsed once in the constructor and reused for every click.
 */
package app.evtavia;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the URI given at construction with an ACTION_VIEW intent, so the system picks the app that
 * handles it.
 */
class AboutUriClickListener implements View.OnClickListener {
    final AboutActivity activity;

    public AboutUriClickListener(AboutActivity activity, String uri) {
        this.activity = activity;
        this.uri = Uri.parse(uri);
    }

    Uri uri;

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // startActivity throws ActivityNotFoundException when no installed app handles the URI.
        activity.startActivity(intent);
    }
}
