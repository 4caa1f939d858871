package listener;

import android.view.View;

import com.talletia.zmall.ui.wight.FlowTagLayout;

public interface OnTagClickListener {
    void onTagClick(FlowTagLayout parent, View view, int position);
}
