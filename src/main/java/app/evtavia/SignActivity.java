/*
 * Signature editing screen: it loads AppConfig, prefills contentEdit when signature changes are
 * allowed and a saved text exists, and wires the top bar and reset button to listeners. The two a
 * callbacks store the point total on success and post a Message to SignHandler, whose what code
 * depends on state and on success or failure.
 */
package app.evtavia;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Window;
import android.widget.EditText;
import android.widget.RelativeLayout;

import app.entity.AppConfig;
import app.util.DataStore;

public class SignActivity extends Activity implements cn.waps.f {


	EditText contentEdit;
	
	ProgressDialog progressDialog = null;
	
	/**
	 * Expected to be 0 or 1: the callbacks map success to what 0 or 1 and failure to what 2 or 3.
	 * Any other value leaves what at its default of 0.
	 */
	int state = 0;
	int points = 0;
	
	AppConfig adInfo = null;
	
	DataStore dataManager = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sign);

		dataManager = new DataStore();
		adInfo = dataManager.loadConfig(this);
		
		TopBar topSearchBar = (TopBar) this.findViewById(R.id.list_topSearchBar);
		topSearchBar.setListener(new SignNavigationListener(this));

		contentEdit = (EditText)this.findViewById(R.id.ET_SignContent);
		if(adInfo.isCanChangeSign() && adInfo.getSignContent() != null){
			contentEdit.setText(adInfo.getSignContent());
		}
		
		RelativeLayout resetSign  = (RelativeLayout)this.findViewById(R.id.Bt_Reset);
		resetSign.setOnClickListener(new ShareTextClickListener(this));

	}

	/**
	 * Created with the activity, so it exists before any callback posts to it.
	 */
	private Handler handler = new SignHandler(this);

	/**
	 * States the cost of 50 points against the given balance; the two buttons go to
	 * SignDialogCancelListener and SignDialogListener.
	 */
	void showPointsDialog(int points) {
		new AlertDialog.Builder(this)
				.setTitle("需要积分")
				.setMessage(
						"开启个性签名功能需要花费50积分，您目前积分为"
								+ points + "。立刻免费安装软件赚取积分？")
				.setNegativeButton("取消",
						new SignDialogCancelListener(this))
				.setPositiveButton("确定",
						new SignDialogListener(this)).show();
	}

	@Override
	public void a(String error) {
		Log.d("tt", "getUpdatePointsFailed=" + error);
		Message m = new Message();
		if (state == 0) {
			m.what = 2;
		} else if (state == 1) {
			m.what = 3;
		}
		handler.sendMessage(m);
	}

	@Override
	public void a(String result, int pointTotal) {

		Log.d("tt", "arg0=" + result);
		Log.d("tt", "arg1=" + pointTotal);

		// Stored before the message is sent, so the new total is already set when the message is
		// handled.
		points = pointTotal;

		Message m = new Message();
		if (state == 0) {
			m.what = 0;
		} else if (state == 1) {
			m.what = 1;
		}
		handler.sendMessage(m);
	}
}
