package co.ixnotor.ixnotor.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;

/**
 * Holds one phone row: an optional name and the number (pandemic contacts, hospital phones).
 */
public class ContactPandemicViewHolder extends RecyclerView.ViewHolder {

    public LinearLayout linearContact;
    public TextView tvName, tvPhone;

    public ContactPandemicViewHolder(View itemView) {
        super(itemView);

        linearContact = itemView.findViewById(R.id.linear_contact);
        tvName = itemView.findViewById(R.id.tv_name);
        tvPhone = itemView.findViewById(R.id.tv_phone);
    }
}
