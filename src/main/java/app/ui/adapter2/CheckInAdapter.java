/*
 * Shows check-in days in a RecyclerView. Each row gets a signed or unsigned background, the point
 * text and a day description. setItems copies the given entries into the adapter's own list, which
 * onBindViewHolder then reads by position.
 */
package app.ui.adapter2;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talletia.zmall.R;
import com.talletia.zmall.api.entity.CheckItem;

import java.util.ArrayList;
import java.util.List;

public class CheckInAdapter extends RecyclerView.Adapter<CheckInAdapter.CheckInViewHolder> {

    private Context context;
    /**
     * Created once and afterwards only cleared and refilled, so it is never null in this class.
     */
    private List<CheckItem> items = new ArrayList<>();

    public CheckInAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull CheckInViewHolder holder, int position) {
        if (items != null && items.get(position) != null) {
            CheckItem item = items.get(position);
            Log.d("CheckInList", "setData isSigned=" + item.isSigned() + ", position=" + position);
            // The background image is the only cue for the signed state. It is set in both
            // branches so a recycled row never keeps an old state.
            if (item.isSigned()) {
                holder.statusView.setBackgroundResource(R.mipmap.checkin_btn_signed);
            } else {
                holder.statusView.setBackgroundResource(R.mipmap.checkin_btn_no_sign);
            }
            holder.titleText.setText(item.getPoint());
            holder.subtitleText.setText(item.getDayDesc());
        }
    }

    @NonNull
    @Override
    public CheckInViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.check_item, parent, false);
        return new CheckInViewHolder(view);
    }

    static class CheckInViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout statusView;
        private TextView titleText;
        private TextView subtitleText;

        public CheckInViewHolder(@androidx.annotation.NonNull View itemView) {
            super(itemView);
            // layout_content carries the background that shows the signed state.
            statusView = (LinearLayout) itemView.findViewById(R.id.layout_content);
            titleText = (TextView) itemView.findViewById(R.id.title);
            subtitleText = (TextView) itemView.findViewById(R.id.content);
        }
    }

    /**
     * Clears the list, then adds every element of the given list, so later changes to the caller's
     * list do not reach this one. A null argument makes addAll throw after the clear has already
     * emptied the data.
     */
    public void setItems(ArrayList<CheckItem> list) {
        items.clear();
        Log.d("CheckInList", "setData list=" + list);
        items.addAll(list);
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
