/*
 * Renders groups of name/value pairs into two containers: the first group goes into an
 * always-visible container and every later group into a second container that a toggle shows or
 * hides. bindGroups rebuilds both containers on each call and re-applies the collapsed state from
 * the expanded flag. The toggle flips that flag, posts a CollapseEvent when collapsing and hides
 * the second container after a 100 ms delay.
 */
package ui.holder;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talletia.zmall.R;

import java.util.ArrayList;
import java.util.Map;

import bus.EventBus;

import event.CollapseEvent;

import base.BaseViewHolder;

public class ExpandableHolder extends BaseViewHolder {

    private TextView toggleView;
    /**
     * Outlives rebinding, so after bindGroups the second container stays visible if the user had
     * expanded it.
     */
    private boolean expanded = false;
    private LinearLayout firstContainer;
    private LinearLayout secondContainer;


    public ExpandableHolder(Context context, ViewGroup parent) {
        super(context, LayoutInflater.from(context).inflate(R.layout.ui_expandable_list, parent, false));
        initViews();
    }

    private void initViews() {
        firstContainer = (LinearLayout) findView(R.id.first_content);
        secondContainer = (LinearLayout) findView(R.id.second_content);
        toggleView = (TextView) findView(R.id.toggle);
        toggleView.setOnClickListener(view -> onToggleClick(view));
    }

    private void onToggleClick(View view) {
        // The direction comes from the second container's current visibility, not from the
        // expanded flag.
        if (secondContainer.getVisibility() == View.VISIBLE) {
            expanded = false;
            EventBus.getInstance().post(new CollapseEvent());
            // The no-argument Handler posts to the looper of the calling thread, here the UI
            // thread. The flag and the event change at once, while hiding and the label and arrow
            // swap wait 100 ms.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    secondContainer.setVisibility(View.GONE);
                    toggleView.setText("展开");
                    toggleView.setCompoundDrawablesWithIntrinsicBounds(null, null, getContext().getResources().getDrawable(R.drawable.ic_down_arrowhead), null);
                }
            }, 100);
        } else {
            expanded = true;
            secondContainer.setVisibility(View.VISIBLE);
            toggleView.setText("收起");
            toggleView.setCompoundDrawablesWithIntrinsicBounds(null, null, getContext().getResources().getDrawable(R.drawable.ic_up_arrowhead), null);
        }
    }

    /**
     * Each element maps titles to maps of field name to value; every title becomes one group view
     * in keySet order. Values are cast to String, so a non-String value throws ClassCastException.
     */
    public void bindGroups(ArrayList<Map<String, Map>> groups) {
        if (firstContainer != null) {
            firstContainer.removeAllViews();
        }

        if (secondContainer != null) {
            secondContainer.removeAllViews();
        }

        for (int i = 0; i < groups.size(); i++) {
            Map<String, Map> titleListMap = groups.get(i);
            for (String title: titleListMap.keySet()) {
                // Inflated with no parent, so the view is attached only by the addView calls
                // below.
                View groupView = android.view.View.inflate(getContext(), R.layout.ui_expandable_list_group, null);
                TextView titleView = (TextView) groupView.findViewById(R.id.title);
                LinearLayout groupItemListContainer = (LinearLayout) groupView.findViewById(R.id.first_content);
                titleView.setText(title);
                Map itemListMap = titleListMap.get(title);
                for (Object field : itemListMap.keySet()) {
                    String fieldName = (String) field;
                    String fieldValue = (String) itemListMap.get(field);
                    View itemView = View.inflate(getContext(), R.layout.ui_expandable_list_item, null);
                    TextView fieldNameView = (TextView) itemView.findViewById(R.id.filed_name);
                    TextView fieldValueView = (TextView) itemView.findViewById(R.id.filed_value);
                    fieldNameView.setText(fieldName);
                    fieldValueView.setText(fieldValue);
                    groupItemListContainer.addView(itemView);
                }

                // The first group is always shown; the rest go into the collapsible container
                if (firstContainer.getChildCount() > 0) {
                    secondContainer.addView(groupView);
                    toggleView.setVisibility(View.VISIBLE);
                } else {
                    // Reached only for the first group after the clear, so with one group the
                    // toggle stays hidden; with three groups the last two go into the second
                    // container and the toggle shows.
                    firstContainer.addView(groupView);
                    toggleView.setVisibility(View.GONE);
                }
            }
        }

        // When collapsed, hides the second container at once with no delay, unlike the toggle.
        if (!expanded) {
            secondContainer.setVisibility(View.GONE);
        }
    }
}
