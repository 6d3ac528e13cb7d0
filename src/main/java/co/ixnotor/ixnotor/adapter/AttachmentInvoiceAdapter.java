/*
 * Shows invoice attachments as read-only images in a RecyclerView, using the add-image row layout.
 * Each row loads the attachment from the media host prefix plus its filename and hides the delete
 * control. Tapping a row opens AttachPhotoInvoiceActivity with the full image URL and "showImage"
 * as the "newImage" extra. All binding steps sit in one try block that logs failures.
 */
package co.ixnotor.ixnotor.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.activity.AttachPhotoInvoiceActivity;
import co.ixnotor.ixnotor.viewholder.AddItemImageViewHolder;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.cloud.response.invoiceawaitingdetail.AttachmentInvoice;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class AttachmentInvoiceAdapter extends RecyclerView.Adapter<AddItemImageViewHolder>{
    private List<AttachmentInvoice> attachmentInvoiceList;
    private Context context;

    public AttachmentInvoiceAdapter(Context context, List<AttachmentInvoice> attachmentInvoiceList) {
        this.context = context;
        this.attachmentInvoiceList = attachmentInvoiceList;
    }

    @NonNull
    @Override
    public AddItemImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row layout includes a delete control, which onBindViewHolder hides for every item.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_add, parent, false);
        return new AddItemImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AddItemImageViewHolder holder, int position) {
        try {
            // The lookup is inside the try block, so a bad position is logged rather than thrown
            // out of the bind.
            AttachmentInvoice attachmentInvoice = attachmentInvoiceList.get(position);
            CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(context);
            circularProgressDrawable.setStrokeWidth(5f);
            circularProgressDrawable.setCenterRadius(30f);
            circularProgressDrawable.start();
            // Disk cache is off and the memory cache is on; a failed load shows the empty-image
            // icon instead.
            Glide.with(context)
                    .load(context.getString(R.string.host_media) + "/" + attachmentInvoice.getFilename())
                    .apply(new RequestOptions()
                            .placeholder(circularProgressDrawable)
                            .error(R.drawable.ic_image_empty)
                            .dontAnimate()
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(false))
                    .into(holder.ivAttachment);

            // Hidden on every bind so that each recycled row also stays without a delete control.
            holder.linearDelete.setVisibility(View.GONE);
            holder.ivAttachment.setOnClickListener(view -> {
                Intent intent = new Intent(context, AttachPhotoInvoiceActivity.class);
                // The URL is built exactly as for the load above, so the opened screen gets the
                // same file shown in the row.
                intent.putExtra("imagePath", context.getString(R.string.host_media) + "/" + attachmentInvoice.getFilename());
                intent.putExtra("newImage", "showImage");
                context.startActivity(intent);
            });
        } catch (Exception e) {
            IxnotorLog.printStackTrace(e);
        }
    }

    @Override
    public int getItemCount() {
        return attachmentInvoiceList.size();
    }
}
