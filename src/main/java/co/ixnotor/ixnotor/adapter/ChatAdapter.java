/*
 * Picks each row's layout from its model's type. getItemViewType returns that type,
 * onCreateViewHolder inflates the own-message layout for 0 and the other-side layout for anything
 * else, and onBindViewHolder fills the holder's fields. The list is kept by reference, so whoever
 * changes it has to notify the adapter.
 */
package co.ixnotor.ixnotor.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.viewholder.ChatViewHolder;
import co.ixnotor.local.ChatLocalModel;

import java.util.ArrayList;

/**
 * Chat rows of an inquiry: the signed-in user's messages (type 0) on the right without a name,
 * everyone else's (type 1) on the left under the writer's name.
 */
public class ChatAdapter extends RecyclerView.Adapter<ChatViewHolder> {
    private ArrayList<ChatLocalModel> chatLocalModelArrayList;

    public ChatAdapter(ArrayList<ChatLocalModel> chatLocalModelArrayList) {
        this.chatLocalModelArrayList = chatLocalModelArrayList;
    }

    @Override
    public int getItemViewType(int position) {
        // The model's type doubles as the view type, so RecyclerView only reuses a holder for rows
        // that have the same layout.
        return chatLocalModelArrayList.get(position).getType();
    }

    @Override
    public ChatViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than 0, not just 1, gets the other-side layout.
        int layout = viewType == 0 ? R.layout.item_chat_own : R.layout.item_chat_other;
        return new ChatViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(ChatViewHolder holder, int position) {
        ChatLocalModel chatLocalModel = chatLocalModelArrayList.get(position);
        holder.tvFullName.setText(chatLocalModel.getFullName());
        // Visibility is set on every bind because a recycled holder keeps the state of the row it
        // showed before.
        holder.tvFullName.setVisibility(chatLocalModel.getType() == 0 ? View.GONE : View.VISIBLE);
        holder.tvDescription.setText(chatLocalModel.getDescription());
        holder.tvCreatedAt.setText(chatLocalModel.getCreatedAt());
    }

    @Override
    public int getItemCount() {
        return chatLocalModelArrayList.size();
    }
}
