/*
 * Shows Address entries in a RecyclerView, one inflated row per entry. Each bind fills in the
 * name, detail and phone, and marks the default address. While selection is on, only the row whose
 * id matches the selected id shows a check mark. The list is held by reference, so setData and
 * getData share it with the caller.
 */
package app.ui.adapter2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talletia.zmall.R;
import com.talletia.zmall.api.entity.Address;

import java.util.ArrayList;
import java.util.List;

public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.AddressViewHolder> {

    private Context context;
    private List<Address> addresses = new ArrayList<>();
    private boolean showSelection = false;
    /**
     * Compared with Address.getAddrId on every bind; only the constructor sets it.
     */
    private int selectedId = 0;

    public AddressAdapter(Context context, boolean showSelection, int selectId) {
        this.context = context;
        this.showSelection = showSelection;
        this.selectedId = selectId;
    }

    public Address getDataByIndex(int position) {
        // Throws for a position outside the list, as List.get does.
        return addresses.get(position);
    }

    public List<Address> getData() {
        return addresses;
    }

    @Override
    public void onBindViewHolder(AddressViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Guards against a null list and null entries. A null list also makes the item count zero,
        // so binding is not reached then.
        if (addresses != null && addresses.get(position) != null) {
            Address address = addresses.get(position);
            // For example, with showSelection true and selectedId 12, only the address with id 12
            // shows the check; with showSelection false no row does.
            boolean isSelected = showSelection && address.getAddrId() == selectedId;
            // INVISIBLE rather than GONE keeps the icon's space, so checked and unchecked rows
            // line up.
            holder.checkIcon.setVisibility(isSelected ? View.VISIBLE : View.INVISIBLE);
            holder.nameText.setText(address.getName());
            holder.detailText.setText(address.getAddrdetail());
            holder.phoneText.setText(address.getMobile());
            // Only a value of exactly 1 counts as the default address.
            holder.defaultLabel.setVisibility(address.getDefAddr() == 1 ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    public AddressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_address_layout, parent, false);
        return new AddressViewHolder(view);
    }


    public void setData(List<Address> addresses) {
        // The list is kept by reference, and rows redraw when the adapter is next notified; null
        // makes the count zero.
        this.addresses = addresses;
    }

    @Override
    public int getItemCount() {
        return addresses != null ? addresses.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class AddressViewHolder extends RecyclerView.ViewHolder {
        ImageView checkIcon;
        TextView nameText;
        TextView detailText;
        TextView phoneText;
        LinearLayout defaultLabel;

        public AddressViewHolder(View v) {
            super(v);
            checkIcon = (ImageView) v.findViewById(R.id.iv_select);
            nameText = (TextView) v.findViewById(R.id.name_text);
            detailText = (TextView) v.findViewById(R.id.detail_text);
            phoneText = (TextView) v.findViewById(R.id.phone_text);
            defaultLabel = (LinearLayout) v.findViewById(R.id.btn_default);
        }
    }
}
