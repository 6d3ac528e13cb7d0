/*
 * Binds the editable strip of picked photos, working directly on the list passed in, which the
 * caller keeps and reads later. Each row loads its path with Glide, and its delete control removes
 * that entry and animates the removal. The add button's visibility is recomputed only in the
 * constructor and after a delete, so it reappears once the count drops below three.
 */
package co.ixnotor.ixnotor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.viewholder.AddItemImageViewHolder;
import co.ixnotor.local.AddImageModel;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * The photos picked for a form (inquiry, helpdesk ticket, visitor) as a strip of thumbnails; the
 * corner control removes one from the list. The add button (ivAddImage) shows only while fewer
 * than three photos are picked.
 */
public class AddImageAdapter extends RecyclerView.Adapter<AddItemImageViewHolder> {

    private static final int MAX_IMAGE = 3;

    private final Context context;
    private final List<AddImageModel> addImageModelList;
    private final ImageView ivAddImage;

    public AddImageAdapter(Context context, List<AddImageModel> addImageModelList, ImageView ivAddImage) {
        this.context = context;
        this.addImageModelList = addImageModelList;
        this.ivAddImage = ivAddImage;
        showAddImage();
    }

    /**
     * Three or more photos hide the button; two or fewer show it.
     */
    private void showAddImage() {
        ivAddImage.setVisibility(addImageModelList.size() < MAX_IMAGE ? View.VISIBLE : View.GONE);
    }

    @NonNull
    @Override
    public AddItemImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AddItemImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_add, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AddItemImageViewHolder holder, int position) {
        Glide.with(context)
                .load(addImageModelList.get(position).getPathImage())
                .error(R.drawable.ic_image_empty)
                .into(holder.ivAttachment);

        holder.linearDelete.setOnClickListener(v -> {
            // The position is read at tap time rather than captured at bind time, because earlier
            // deletions shift later rows; NO_POSITION means the row is already leaving, so a
            // second tap does nothing.
            int index = holder.getAdapterPosition();
            if (index != RecyclerView.NO_POSITION) {
                // The entry is removed before notifying, so getItemCount already matches when the
                // removal is animated.
                addImageModelList.remove(index);
                notifyItemRemoved(index);
                showAddImage();
            }
        });
    }

    @Override
    public int getItemCount() {
        return addImageModelList.size();
    }
}
