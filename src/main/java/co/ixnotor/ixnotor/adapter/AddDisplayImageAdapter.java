/*
 * Binds a list of picked photos as a read-only strip: each row loads its path with Glide, falling
 * back to an empty-image drawable, and a tap on a thumbnail loads the same path into the shared
 * PhotoView. The delete control of the shared row layout is hidden, so nothing here changes the
 * list. The add button's visibility is set once, in the constructor, from the list size.
 */
package co.ixnotor.ixnotor.adapter;

import android.app.Activity;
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
import com.github.chrisbanes.photoview.PhotoView;

import java.util.List;

/**
 * The thumbnails of the image editor (inquiry, helpdesk, visitor photos); a tap shows that photo
 * large in photoView. The add button (ivAddImage) shows only while fewer than three photos are in
 * the strip.
 */
public class AddDisplayImageAdapter extends RecyclerView.Adapter<AddItemImageViewHolder> {

    private static final int MAX_IMAGE = 3;

    private final Activity activity;
    private final PhotoView photoView;
    private final List<AddImageModel> addImageModelList;

    public AddDisplayImageAdapter(Activity activity, PhotoView photoView, List<AddImageModel> addImageModelList, ImageView ivAddImage) {
        this.activity = activity;
        this.photoView = photoView;
        this.addImageModelList = addImageModelList;
        // Evaluated only here: with 3 entries the button is gone, with 2 it is visible, and no
        // later change to the list updates it.
        ivAddImage.setVisibility(addImageModelList.size() < MAX_IMAGE ? View.VISIBLE : View.GONE);
    }

    @NonNull
    @Override
    public AddItemImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AddItemImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_add, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AddItemImageViewHolder holder, int position) {
        final String pathImage = addImageModelList.get(position).getPathImage();
        // The row layout also carries a delete control; hiding it keeps this strip view-only.
        holder.linearDelete.setVisibility(View.GONE);
        Glide.with(activity)
                .load(pathImage)
                .error(R.drawable.ic_image_empty)
                .into(holder.ivAttachment);
        // pathImage is captured on each bind, so a recycled row opens the photo it currently
        // shows.
        holder.ivAttachment.setOnClickListener(v -> Glide.with(activity).load(pathImage).into(photoView));
    }

    @Override
    public int getItemCount() {
        return addImageModelList.size();
    }
}
