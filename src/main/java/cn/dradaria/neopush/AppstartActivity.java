package cn.dradaria.neopush;

import android.app.Activity;
import android.view.View;

public class AppstartActivity extends Activity implements View.OnClickListener {

	@Override
	public void onClick(View v) {
	}

}
