/*
 * Lists phone numbers using the pandemic contact row layout and its view holder, hiding the name
 * field and showing only the number. A tap hands the number to the phone dialer. The Context given
 * at construction is used to start the dialer.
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
import co.ixnotor.cloud.response.hospital.PhoneResponse;

import java.util.List;

/**
 * Lists a hospital's phone numbers in the phone dialog; a tap opens the dialer with the number.
 */
public class PhoneHospitalAdapter extends RecyclerView.Adapter<ContactPandemicViewHolder> {
    private final Context context;
    private final List<PhoneResponse> phoneResponseList;

    public PhoneHospitalAdapter(Context context, List<PhoneResponse> phoneResponseList) {
        this.context = context;
        this.phoneResponseList = phoneResponseList;
    }

    @NonNull
    @Override
    public ContactPandemicViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contact_pandemic, parent, false);
        return new ContactPandemicViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ContactPandemicViewHolder holder, int position) {
        final PhoneResponse response = phoneResponseList.get(position);

        // A hospital number has no name of its own, so only the number shows.
        holder.tvName.setVisibility(View.GONE);
        // The view holder is shared with the pandemic contacts, whose rows also show a name, hence
        // the hidden field above.
        holder.tvPhone.setText(response.getPhone());

        // ACTION_DIAL only opens the dialer with "tel:" followed by the number filled in. The user
        // still places the call, so no call permission is involved.
        holder.linearContact.setOnClickListener(v ->
                context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + response.getPhone()))));
    }

    @Override
    public int getItemCount() {
        return phoneResponseList.size();
    }
}
