/*
 * Shows one community feed post in a RecyclerView row: the author, the HTML status text, like and
 * comment counts, the date, an optional image and an optional preview of one comment. The
 * constructor looks up the row's views once, and bind fills them from a DataListFeedsResponse and
 * attaches click handlers. A like tap changes the row and the flag on the response object at once,
 * then asks the hosting CommunityFeedsActivity to call its like API. Comments go through
 * createComment. Tapping the card or the comment count opens CommunityFeedsDetailActivity, and the
 * option icon is passed to the adapter's listener.
 */
package co.ixnotor.ixnotor.viewholder;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.activity.CommunityFeedsActivity;
import co.ixnotor.ixnotor.activity.CommunityFeedsDetailActivity;
import co.ixnotor.ixnotor.adapter.CommunityFeedsAdapter;
import co.ixnotor.cloud.response.feedlist.DataListFeedsResponse;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class CommunityFeedsViewHolder extends RecyclerView.ViewHolder {

    /**
     * Views for the post itself, its like and comment counters, and the inline comment editor.
     */
    public CardView cardCommunityFeeds;
    public TextView tvName, tvDate, tvPost;
    public CardView cardViewImage;
    public ImageView ivImage;
    public TextView tvLike, tvComment;
    public EditText etComment;
    public ImageView ivSend, ivOption;
    public LinearLayout linearEditorComment;

    /**
     * Views for the preview of a single comment under the post, shown only when the item carries
     * one.
     */
    public LinearLayout linearComment;
    public TextView tvCommentName, tvCommentPost, tvCommentDate, tvCommentLike;

    /**
     * The views are looked up once by id here, so bind does not search the view tree each time a
     * recycled row is reused.
     */
    public CommunityFeedsViewHolder(View itemView) {
        super(itemView);

        cardCommunityFeeds = itemView.findViewById(R.id.card_community_feeds);
        tvName = itemView.findViewById(R.id.tv_name);
        tvDate = itemView.findViewById(R.id.tv_date);
        tvPost = itemView.findViewById(R.id.tv_post);
        cardViewImage = itemView.findViewById(R.id.card_view_image);
        ivImage = itemView.findViewById(R.id.iv_image);
        tvLike = itemView.findViewById(R.id.tv_like);
        tvComment = itemView.findViewById(R.id.tv_comment);
        etComment = itemView.findViewById(R.id.et_comment);
        ivSend = itemView.findViewById(R.id.iv_send);
        ivOption = itemView.findViewById(R.id.iv_option);
        linearEditorComment = itemView.findViewById(R.id.linear_editor_comment);

        linearComment = itemView.findViewById(R.id.linear_comment);
        tvCommentName = itemView.findViewById(R.id.tv_comment_name);
        tvCommentPost = itemView.findViewById(R.id.tv_comment_post);
        tvCommentDate = itemView.findViewById(R.id.tv_comment_date);
        tvCommentLike = itemView.findViewById(R.id.tv_comment_like);


    }

    /**
     * Called for each position the row shows. Every setter below replaces the previous value or
     * listener, so a recycled row carries nothing over from the item it showed before.
     */
    public void bind(CommunityFeedsActivity activity,
                     Context context,
                     DataListFeedsResponse itemResponse,
                     CommunityFeedsAdapter.OnItemClickListener listener) {

        //set value
        tvName.setText(itemResponse.getUserResponse().getFullName());
        // The status is parsed as HTML markup, so tags in it are rendered instead of shown as
        // text.
        tvPost.setText(Html.fromHtml(itemResponse.getStatus()));
        // The like click handler below parses this text as an integer, so the counts must stay
        // plain decimal numbers.
        tvLike.setText(itemResponse.getLikeCount());
        tvComment.setText(itemResponse.getCommentCount());
        tvDate.setText(itemResponse.getCreatedAtCaption());


        // With no comment object the preview block is hidden. Visibility is set on every path
        // because the view may still show a previous item's comment.
        if (itemResponse.getPostCommentResponse() == null) {
            linearComment.setVisibility(View.GONE);
        } else if (itemResponse.getPostCommentResponse() == null) {
            linearComment.setVisibility(View.GONE);
        } else {
            linearComment.setVisibility(View.VISIBLE);
            tvCommentName.setText(itemResponse.getPostCommentResponse().getUserName());
            tvCommentPost.setText(itemResponse.getPostCommentResponse().getUserComment());
            tvCommentDate.setText(itemResponse.getPostCommentResponse().getCreatedAtCaption());
            tvCommentLike.setText(itemResponse.getPostCommentResponse().getLikeCount());
            // The icon follows the comment's liked flag, and the comment like handler reads that
            // same flag on each tap.
            if (itemResponse.getPostCommentResponse().getIsLiked())
                tvCommentLike.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like_enable, 0, 0, 0);
            else
                tvCommentLike.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like_disable, 0, 0, 0);

        }

        if (itemResponse.isLiked())
            tvLike.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like_enable, 0, 0, 0);
        else
            tvLike.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like_disable, 0, 0, 0);

        // Opens the detail screen for this post, passing the post id under the "feedId" key.
        tvComment.setOnClickListener(view -> {
            Intent intent = new Intent(context, CommunityFeedsDetailActivity.class);
            intent.putExtra("feedId", itemResponse.getPostId());
            context.startActivity(intent);
        });

        // Optimistic toggle: the count, icon and stored flag change before the API call. Because
        // the flag lives on the response object, a later rebind of the same item shows the toggled
        // state.
        tvCommentLike.setOnClickListener(view -> {

            if (!itemResponse.getPostCommentResponse().getIsLiked()) {
                // The count is the displayed count plus or minus one, based on the flag. For example,
                // "3" shows 4 on like, or 2 on unlike. A non-numeric count throws
                // NumberFormatException.
                int likes = Integer.parseInt(tvCommentLike.getText().toString()) + 1;
                tvCommentLike.setText(String.valueOf(likes));
                tvCommentLike.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like_enable, 0, 0, 0);
                itemResponse.getPostCommentResponse().setLiked(true);
            } else {
                int likes = Integer.parseInt(tvCommentLike.getText().toString()) - 1;
                tvCommentLike.setText(String.valueOf(likes));
                tvCommentLike.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like_disable, 0, 0, 0);
                itemResponse.getPostCommentResponse().setLiked(false);
            }
            // Runs on every tap, for both like and unlike, with only the comment id as argument.
            activity.commentLikeApi(itemResponse.getPostCommentResponse().getCommentId());

        });


        // An image is shown only when the path is neither null nor empty. Otherwise the card is
        // hidden.
        if (itemResponse.getStatusImage() != null && !itemResponse.getStatusImage().equals("")) {
            //set image to imageView
            cardViewImage.setVisibility(View.VISIBLE);

            // A spinning circle with a 5f stroke and a 30f radius serves as the placeholder while
            // the image loads.
            CircularProgressDrawable progressDrawable = new CircularProgressDrawable(context);
            progressDrawable.setStrokeWidth(5f);
            progressDrawable.setCenterRadius(30f);
            progressDrawable.start();
            RequestOptions requestOptions = new RequestOptions();
            // A failed load shows ic_image_empty. No fade is played and nothing is cached on disk,
            // while skipMemoryCache(false) below still allows the memory cache.
            requestOptions = requestOptions.placeholder(progressDrawable)
                    .error(R.drawable.ic_image_empty)
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.NONE);
            // The URL is the host_media string, a slash, then the image path. For example, host H
            // and path p give "H/p".
            Glide.with(context)
                    .load(context.getString(R.string.host_media) + "/" + itemResponse.getStatusImage())
                    .apply(requestOptions.skipMemoryCache(false))
                    .into(ivImage);
        } else {
            // The card is hidden so a recycled row does not keep a previous post's image area.
            cardViewImage.setVisibility(View.GONE);
        }

        // Works like the comment like handler, but for the post: the count, icon and isLiked flag
        // change at once, then likePostApi gets the post id.
        tvLike.setOnClickListener(view -> {

            if (!itemResponse.isLiked()) {
                int likes = Integer.parseInt(tvLike.getText().toString()) + 1;
                tvLike.setText(String.valueOf(likes));
                tvLike.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like_enable, 0, 0, 0);
                itemResponse.setLiked(true);
            } else {
                int likes = Integer.parseInt(tvLike.getText().toString()) - 1;
                tvLike.setText(String.valueOf(likes));
                tvLike.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like_disable, 0, 0, 0);
                itemResponse.setLiked(false);
            }
            activity.likePostApi(itemResponse.getPostId());
        });

        //create comment
        ivSend.setOnClickListener(view -> {

            //check value is empty
            if (!etComment.getText().toString().equals("")) {
                // Only an exactly empty field is skipped, so text of only spaces is still sent.
                // The field is cleared right after the text is handed to the activity.
                activity.createComment(itemResponse.getPostId(), etComment.getText().toString());
                etComment.setText("");
            }

        });

        //option feeds
        ivOption.setOnClickListener(view -> {
            // Passes the whole item to the adapter's listener, which decides what the option menu
            // does.
            listener.onItemClick(itemResponse);
        });

        // A tap anywhere on the card opens the same detail screen as the comment counter, with the
        // same "feedId" extra.
        cardCommunityFeeds.setOnClickListener(view -> {

            Intent intent = new Intent(context, CommunityFeedsDetailActivity.class);
            intent.putExtra("feedId", itemResponse.getPostId());
            context.startActivity(intent);

        });


    }
}
