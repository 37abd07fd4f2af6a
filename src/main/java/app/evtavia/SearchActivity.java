/*
 * Shows the search layout and hands top-bar events to SearchNavigationListener, which is built
 * with this activity; keywordEdit is package-visible so code holding the activity can read it.
 */
package app.evtavia;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.EditText;

public class SearchActivity extends Activity {

	EditText keywordEdit;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search);

		keywordEdit = (EditText) this.findViewById(R.id.ET_Keyword);

		TopBar topSearchBar = (TopBar) this.findViewById(R.id.list_topSearchBar);
		topSearchBar.setListener(new SearchNavigationListener(this));

	}

}
