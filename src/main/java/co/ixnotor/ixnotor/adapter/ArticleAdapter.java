/*
 * Binds article rows in a RecyclerView: the title, a creation date reformatted by
 * IxnotorFunction.changeFormatDateArticle, an optional image, and a tap that opens
 * ArticleDetailActivity with the article id under "ID". Glide loads the image only when the
 * attachment path is non-empty and does not contain "pdf"; otherwise the row shows no image. The image and click setup run inside a try block that logs any exception instead of
 * letting it escape.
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
import co.ixnotor.ixnotor.activity.ArticleDetailActivity;
import co.ixnotor.ixnotor.viewholder.ArticleViewHolder;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.cloud.response.article.DataArticleResponse;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class ArticleAdapter extends RecyclerView.Adapter<ArticleViewHolder> {
    private List<DataArticleResponse> dataArticleResponseList;
    private Context context;

    public ArticleAdapter(Context context, List<DataArticleResponse> dataArticleResponseList) {
        this.context = context;
        this.dataArticleResponseList = dataArticleResponseList;
    }

    @NonNull
    @Override
    public ArticleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_article, parent, false);
        return new ArticleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ArticleViewHolder holder, int position) {
        DataArticleResponse dataArticleResponse = dataArticleResponseList.get(position);
        holder.tvTitle.setText(dataArticleResponse.getArticleName());
        // Date formatting sits outside the try block, so an exception thrown here is not caught in
        // this method.
        holder.tvDate.setText(IxnotorFunction.changeFormatDateArticle(dataArticleResponse.getCreatedAt()));

        try {
            // The check is a plain substring test. For example, "files/a.jpg" loads, while
            // "files/a.pdf", "docs/pdfcover.png", an empty string and null are all skipped.
            if (dataArticleResponse.getAttachmentUrl() != null && !dataArticleResponse.getAttachmentUrl().equals("") && !dataArticleResponse.getAttachmentUrl().contains("pdf")) {
                CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(context);
                circularProgressDrawable.setStrokeWidth(5f);
                circularProgressDrawable.setCenterRadius(30f);
                circularProgressDrawable.start();
                Glide.with(context)
                        .load(context.getString(R.string.host_media) + "/" + dataArticleResponse.getAttachmentUrl())
                        .apply(new RequestOptions()
                                .dontAnimate()
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .skipMemoryCache(false)
                                .placeholder(circularProgressDrawable))
                        .into(holder.ivImage);
            } else {
                Glide.with(context).clear(holder.ivImage);
                holder.ivImage.setImageDrawable(null);
            }
            // The listener is set on every bind, so a recycled row opens the article it now shows;
            // the lambda captures the item bound here.
            holder.linearArticle.setOnClickListener(view -> {
                Intent intent = new Intent(context, ArticleDetailActivity.class);
                intent.putExtra("ID", dataArticleResponse.getId());
                context.startActivity(intent);
            });
        } catch (Exception e) {
            IxnotorLog.printStackTrace(e);
        }
    }

    @Override
    public int getItemCount() {
        return dataArticleResponseList.size();
    }
}
