/*
 * Shows a paged community feed in a RecyclerView, one card per post plus an optional loading row.
 * The adapter shares the caller's list: addItems appends to it and clear empties it, and each then
 * redraws every row. Binding reads the post at the row's position and fills in the name, text,
 * counts, date, like icons, image and comment section. It then installs click listeners that
 * capture that post. They either change the row locally or call into the hosting activity, the
 * option listener or a newly started activity.
 */
package co.ixnotor.ixnotor.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.activity.CommunityFeedsActivity;
import co.ixnotor.ixnotor.activity.CommunityFeedsDetailActivity;
import co.ixnotor.ixnotor.activity.OpenWebViewActivity;
import co.ixnotor.base.adapter.BaseViewHolder;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.cloud.response.feedlist.DataListFeedsResponse;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * Rows are BaseViewHolder subclasses. onBindViewHolder hands each holder only its position, and
 * the holder reads its own post from the shared list.
 */
public class CommunityFeedsAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Row types produced by getItemViewType and matched in onCreateViewHolder to choose the layout
     * to inflate.
     */
    private static final int VIEW_TYPE_NORMAL = 1;
    private static final int VIEW_TYPE_LOADING = 0;

    /**
     * The caller's list itself, not a copy, since the constructor keeps the reference it is given.
     * addItems and clear change it in place, so the caller sees those changes too.
     */
    private final List<DataListFeedsResponse> dataListFeedsResponseList;
    /**
     * Receives the network calls that rows trigger: likePostApi, commentLikeApi and createComment.
     */
    private final CommunityFeedsActivity communityFeedsActivity;
    /**
     * Used to start the web view and detail activities, to read the CDN host string and to load
     * images with Glide.
     */
    private final Context context;
    /**
     * Called with the post whose option icon was tapped.
     */
    private final OnItemClickListener onItemClickListener;


    /**
     * When true, the position one past the last post is typed as the loading row. It starts false.
     */
    private boolean isLoaderVisible = false;

    /**
     * Implemented by the caller to act on a tap on a post's option icon.
     */
    public interface OnItemClickListener {
        void onItemClick(DataListFeedsResponse response);
    }

    public CommunityFeedsAdapter(List<DataListFeedsResponse> dataListFeedsResponseList, CommunityFeedsActivity communityFeedsActivity, Context context, OnItemClickListener onItemClickListener) {
        this.dataListFeedsResponseList = dataListFeedsResponseList;
        this.context = context;
        this.communityFeedsActivity = communityFeedsActivity;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case VIEW_TYPE_NORMAL:
                return new ViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.item_community_feeds, parent, false));
            case VIEW_TYPE_LOADING:
                return new ProgressHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false));
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.onBind(position);

    }

    @Override
    public int getItemViewType(int position) {
        // Example with 10 posts and the flag set: positions 0 to 9 are normal rows and position 10
        // is the loading row.
        if (isLoaderVisible) {
            return position == dataListFeedsResponseList.size() ? VIEW_TYPE_LOADING : VIEW_TYPE_NORMAL;
        } else {
            return VIEW_TYPE_NORMAL;
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty. The count covers posts only.
        return dataListFeedsResponseList == null ? 0 : dataListFeedsResponseList.size();
    }

    /**
     * Appends a page of posts and redraws every row. The passed list must be non-null, since
     * addAll throws on null.
     */
    public void addItems(List<DataListFeedsResponse> communityFeedsListResponse) {
        dataListFeedsResponseList.addAll(communityFeedsListResponse);
        notifyDataSetChanged();
    }

    /**
     * Empties the shared list and redraws. A null list is skipped, and any exception is only
     * logged.
     */
    public void clear() {
        try {
            if (dataListFeedsResponseList != null){
                dataListFeedsResponseList.clear();
                notifyDataSetChanged();
            }
        } catch (Exception e) {
            IxnotorLog.printStackTrace(e);
        }
    }

    /**
     * Holds the loading row layout. It has no bound fields and nothing to reset.
     */
    private class ProgressHolder extends BaseViewHolder {

        ProgressHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void clear() {

        }
    }

    /**
     * Returns the post at a position. An index outside the list throws IndexOutOfBoundsException.
     */
    DataListFeedsResponse getItem(int adapterPosition) {
        return dataListFeedsResponseList.get(adapterPosition);
    }

    /**
     * Card row for one post. ButterKnife fills the fields below in the constructor, so they can be
     * used from onBind onward.
     */
    public class ViewHolder extends BaseViewHolder {

        @BindView(R.id.iv_image)
        ImageView ivImage;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_post)
        TextView tvPost;
        @BindView(R.id.tv_comment_name)
        TextView tvCommentName;
        @BindView(R.id.tv_comment_date)
        TextView tvCommentDate;
        @BindView(R.id.tv_comment_post)
        TextView tvCommentPost;
        @BindView(R.id.linear_editor_comment)
        LinearLayout linearEditorComment;
        @BindView(R.id.card_community_feeds)
        CardView cardCommunityFeeds;
        @BindView(R.id.iv_option)
        ImageView ivOption;
        @BindView(R.id.tv_like)
        TextView tvLike;
        @BindView(R.id.et_comment)
        EditText etComment;
        @BindView(R.id.iv_send)
        ImageView ivSend;
        @BindView(R.id.tv_comment)
        TextView tvComment;
        @BindView(R.id.card_view_image)
        CardView cardViewImage;
        @BindView(R.id.linear_comment)
        LinearLayout linearComment;
        @BindView(R.id.tv_comment_like)
        TextView tvCommentLike;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void onBind(int position) {
            super.onBind(position);

            // Any exception while binding, such as a null source or user, is logged. The row then
            // keeps whatever text it had from the item it last showed, and its click listeners
            // are removed.
            try {
                final DataListFeedsResponse response;

                response = dataListFeedsResponseList.get(position);

                // Posts whose source is "user" show the user's full name; any other source shows
                // the brand name.
                if (response.getSource().equals("user")) {
                    tvName.setText(response.getUserResponse().getFullName());
                } else {
                    tvName.setText(response.getBrandName());
                }
                // The status is parsed as HTML, so tags in it are rendered as formatting instead
                // of being shown as text.
                tvPost.setText(Html.fromHtml(response.getStatus()));
                tvLike.setText(response.getLikeCount());
                tvComment.setText(response.getCommentCount());
                tvDate.setText(response.getCreatedAtCaption());

                // The icon follows the post's own liked flag, so a re-used row does not keep the
                // previous post's icon.
                if (response.isLiked()) {
                    tvLike.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like_enable, 0, 0, 0);
                } else {
                    tvLike.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like_disable, 0, 0, 0);
                }

                // Each tap flips the item's open flag and shows or hides the comment editor and
                // the latest comment together. The flag lives on the item, and binding applies it
                // too, so a re-used row shows its own post's state.
                linearEditorComment.setVisibility(response.isOpen() ? View.VISIBLE : View.GONE);
                showLatestComment(response);
                tvComment.setOnClickListener(v -> {

                    if (!response.isOpen()) {
                        response.setOpen(true);
                        linearEditorComment.setVisibility(View.VISIBLE);
                        linearComment.setVisibility(View.VISIBLE);
                    } else {
                        response.setOpen(false);
                        linearEditorComment.setVisibility(View.GONE);
                        linearComment.setVisibility(View.GONE);
                    }

                    // Focusability is set on every tap, whether the section opens or closes.
                    etComment.setFocusable(true);
                    showLatestComment(response);
                });

                tvCommentLike.setOnClickListener(v -> {

                    // The count changes on screen at once, before the server call. With a like
                    // count of "4", a like shows 5 and an unlike shows 3. The stored count string
                    // is never updated, so each toggle starts from the count currently shown.
                    // A count that is not a number throws NumberFormatException inside the
                    // listener, where the try block no longer applies.
                    if (!response.getPostCommentResponse().getIsLiked()) {
                        int num = Integer.parseInt(tvCommentLike.getText().toString()) + 1;
                        tvCommentLike.setText(String.valueOf(num));
                        tvCommentLike.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like_enable, 0, 0, 0);
                        response.getPostCommentResponse().setLiked(true);
                    } else {
                        int num = Integer.parseInt(tvCommentLike.getText().toString()) - 1;
                        tvCommentLike.setText(String.valueOf(num));
                        tvCommentLike.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like_disable, 0, 0, 0);
                        response.getPostCommentResponse().setLiked(false);
                    }

                    // The API receives only the comment id. Whether the tap was a like or an
                    // unlike is not passed.
                    communityFeedsActivity.commentLikeApi(response.getPostCommentResponse().getCommentId());
                });

                // The image card shows only for a non-null, non-empty image path. Hiding it
                // otherwise stops a re-used row from showing the previous post's picture.
                if (response.getStatusImage() != null && !response.getStatusImage().equals("")) {
                    cardViewImage.setVisibility(View.VISIBLE);

                    // The spinning drawable is the placeholder while Glide loads. A failed load
                    // shows the empty-image drawable instead.
                    CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(context);
                    circularProgressDrawable.setStrokeWidth(5f);
                    circularProgressDrawable.setCenterRadius(30f);
                    circularProgressDrawable.start();

                    // The URL is the CDN host string, then a slash, then the image path. Disk
                    // caching is off while the memory cache stays on, so an image that is no
                    // longer in memory is fetched again.
                    Glide.with(context)
                            .load(context.getString(R.string.host_cdn_portal) + "/" + response.getStatusImage())
                            .apply(new RequestOptions()
                                    .placeholder(circularProgressDrawable)
                                    .error(R.drawable.ic_image_empty)
                                    .dontAnimate()
                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                                    .skipMemoryCache(false))
                            .into(ivImage);
                } else {
                    cardViewImage.setVisibility(View.GONE);
                }


                ivImage.setOnClickListener(view -> {

                    // Without a link URL the tap does nothing. The extras give the web view a
                    // fixed title, the link and the community feeds title string.
                    if (response.getStatusImageUrl() != null) {
                        Intent intent = new Intent(context, OpenWebViewActivity.class);
                        intent.putExtra("openWebViewTitle", "PROMO");
                        intent.putExtra("urlLink", response.getStatusImageUrl());
                        intent.putExtra("title", context.getString(R.string.title_community_feeds));
                        context.startActivity(intent);
                    }

                });

                tvLike.setOnClickListener(v -> {
                    if (!response.isLiked()) {
                        // Same optimistic toggle as the comment like. The shown number is derived
                        // from the number currently shown each time, and likePostApi is called on
                        // every tap, for both like and unlike.
                        int num = Integer.parseInt(tvLike.getText().toString()) + 1;
                        tvLike.setText(String.valueOf(num));
                        tvLike.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like_enable, 0, 0, 0);
                        response.setLiked(true);
                    } else {
                        int num = Integer.parseInt(tvLike.getText().toString()) - 1;
                        tvLike.setText(String.valueOf(num));
                        tvLike.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like_disable, 0, 0, 0);
                        response.setLiked(false);
                    }

                    communityFeedsActivity.likePostApi(response.getPostId());
                });

                ivSend.setOnClickListener(v -> {
                    // Only a non-empty field is sent, and a field holding only spaces counts as
                    // non-empty. The field is cleared right after the call, and the row does not
                    // add the new comment itself.
                    if (!etComment.getText().toString().equals("")) {
                        communityFeedsActivity.createComment(response.getPostId(), etComment.getText().toString());
                        etComment.setText("");
                    }
                });

                ivOption.setOnClickListener(v -> onItemClickListener.onItemClick(response));

                // A tap on the card outside the views with their own listeners opens the post's
                // detail screen, keyed by its post id under "feedId".
                cardCommunityFeeds.setOnClickListener(v -> {
                    Intent intent = new Intent(context, CommunityFeedsDetailActivity.class);
                    intent.putExtra("feedId", response.getPostId());
                    context.startActivity(intent);
                });


            } catch (Exception e) {
                IxnotorLog.printStackTrace(e);
                tvComment.setOnClickListener(null);
                tvCommentLike.setOnClickListener(null);
                ivImage.setOnClickListener(null);
                tvLike.setOnClickListener(null);
                ivSend.setOnClickListener(null);
                ivOption.setOnClickListener(null);
                cardCommunityFeeds.setOnClickListener(null);
            }
        }

        /**
         * Fills the latest-comment block from the post's stored comment fields, including the
         * comment's like count and its like icon.
         */
        private void showLatestComment(DataListFeedsResponse response) {
            // Even when the section is open, the comment block stays hidden if there is no
            // latest comment.
            if (!response.isOpen() || response.getPostCommentResponse() == null) {
                linearComment.setVisibility(View.GONE);
            } else {
                linearComment.setVisibility(View.VISIBLE);
                tvCommentName.setText(response.getPostCommentResponse().getUserName());
                tvCommentPost.setText(response.getPostCommentResponse().getUserComment());
                tvCommentDate.setText(response.getPostCommentResponse().getCreatedAtCaption());
                tvCommentLike.setText(response.getPostCommentResponse().getLikeCount());

                if (response.getPostCommentResponse().getIsLiked()) {
                    tvCommentLike.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like_enable, 0, 0, 0);
                } else {
                    tvCommentLike.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like_disable, 0, 0, 0);
                }

            }
        }

        @Override
        protected void clear() {

        }
    }
}
