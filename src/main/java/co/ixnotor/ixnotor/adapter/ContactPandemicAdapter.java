/*
 * Shows each contact's name and phone, and makes the whole row start a dial intent built from the
 * phone text. The list is read by position on every bind and is not copied, so the owner must
 * notify the adapter after changing it.
 */
package co.ixnotor.ixnotor.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.viewholder.ContactPandemicViewHolder;
import co.ixnotor.cloud.response.contact.DataContactResponse;

import java.util.List;

/**
 * Lists the pandemic emergency contacts; a tap opens the dialer with the contact's number.
 */
public class ContactPandemicAdapter extends RecyclerView.Adapter<ContactPandemicViewHolder> {
    private final Context context;
    private final List<DataContactResponse> dataContactResponseList;

    public ContactPandemicAdapter(Context context, List<DataContactResponse> dataContactResponseList) {
        this.context = context;
        this.dataContactResponseList = dataContactResponseList;
    }

    @NonNull
    @Override
    public ContactPandemicViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contact_pandemic, parent, false);
        return new ContactPandemicViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ContactPandemicViewHolder holder, int position) {
        // The click captures the contact taken here, so a rebound holder dials the contact it now
        // shows.
        final DataContactResponse response = dataContactResponseList.get(position);

        holder.tvName.setText(response.getName());
        holder.tvPhone.setText(response.getPhone());

        // ACTION_DIAL only opens the dialer with the number filled in and does not place the call.
        // A null phone would turn into the text "tel:null".
        holder.linearContact.setOnClickListener(v ->
                context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + response.getPhone()))));
    }

    @Override
    public int getItemCount() {
        return dataContactResponseList.size();
    }
}
