package co.ixnotor.ixnotor.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.activity.AnnouncementDetailActivity;
import co.ixnotor.ixnotor.viewholder.AnnouncementViewHolder;
import co.ixnotor.cloud.response.announcement.SubDataAnnouncementResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Announcement cards of the home screen and the announcements section. Pages are appended with
 * addItems; a tap opens the announcement in AnnouncementDetailActivity.
 */
public class AnnouncementAdapter extends RecyclerView.Adapter<AnnouncementViewHolder> {
    private final Context context;
    private final List<SubDataAnnouncementResponse> subDataAnnouncementList = new ArrayList<>();

    public AnnouncementAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public AnnouncementViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_announcement, parent, false);
        return new AnnouncementViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AnnouncementViewHolder holder, int position) {
        SubDataAnnouncementResponse announcement = subDataAnnouncementList.get(position);
        holder.tvTitle.setText(announcement.getSubject());
        holder.tvDate.setText(announcement.getStartDate());
        // The content is HTML; the card shows it as plain styled text, cut to a few lines.
        holder.tvContent.setText(Html.fromHtml(announcement.getContent() == null ? "" : announcement.getContent()));
        holder.cardItem.setOnClickListener(view -> {
            Intent intent = new Intent(context, AnnouncementDetailActivity.class);
            intent.putExtra("announcementId", announcement.getId());
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return subDataAnnouncementList.size();
    }

    /**
     * Appends a page of announcements and redraws the list.
     */
    public void addItems(List<SubDataAnnouncementResponse> items) {
        subDataAnnouncementList.addAll(items);
        notifyDataSetChanged();
    }
}
