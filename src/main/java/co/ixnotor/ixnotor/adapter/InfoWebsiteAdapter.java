/*
 * Fills rows inflated from item_info_website with the title and URL of each entry in the list it
 * is given. A tap starts OpenWebViewActivity with two extras: the formPage string given at
 * construction as the title, and that row's URL. The list is held by reference, so RecyclerView's
 * count and rows follow whatever the caller's list holds at that moment.
 */
package co.ixnotor.ixnotor.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.activity.OpenWebViewActivity;
import co.ixnotor.ixnotor.viewholder.InfoWebsiteViewHolder;
import co.ixnotor.cloud.response.infowebsite.DataInfoWebsiteResponse;

import java.util.List;

/**
 * Lists pandemic information links, websites or donation links; a tap opens the link in
 * OpenWebViewActivity, titled by formPage ("INFO", "WEBSITE" or "DONATION").
 */
public class InfoWebsiteAdapter extends RecyclerView.Adapter<InfoWebsiteViewHolder> {
    private final Context context;
    private final String formPage;
    /**
     * The wildcard lets a caller pass a list of any subtype of DataInfoWebsiteResponse without
     * copying it.
     */
    private final List<? extends DataInfoWebsiteResponse> dataInfoWebsiteResponseList;

    public InfoWebsiteAdapter(Context context, String formPage, List<? extends DataInfoWebsiteResponse> dataInfoWebsiteResponseList) {
        this.context = context;
        this.formPage = formPage;
        this.dataInfoWebsiteResponseList = dataInfoWebsiteResponseList;
    }

    @NonNull
    @Override
    public InfoWebsiteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_info_website, parent, false);
        return new InfoWebsiteViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull InfoWebsiteViewHolder holder, int position) {
        // The entry is captured by the click listener, so a tap opens the URL of the entry bound
        // most recently; rebinding a recycled row replaces the listener.
        final DataInfoWebsiteResponse response = dataInfoWebsiteResponseList.get(position);

        holder.tvTitle.setText(response.getTitle());
        holder.tvUrl.setText(response.getUrl());

        holder.linearInfoWebsite.setOnClickListener(v -> {
            Intent intent = new Intent(context, OpenWebViewActivity.class);
            // Both extras are read by key in OpenWebViewActivity, so a key renamed here has to be
            // renamed there as well.
            intent.putExtra("openWebViewTitle", formPage);
            intent.putExtra("urlLink", response.getUrl());
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return dataInfoWebsiteResponseList.size();
    }
}
