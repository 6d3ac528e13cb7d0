/*
 * Connects a CommunityFeedsAdapter.ViewHolder to the views of its item_community_feeds row.
 * ButterKnife finds this class by the holder's binary name plus "_ViewBinding", which is why the
 * class name carries the '$' of the inner class. The row has no @OnClick handlers: the adapter sets
 * its listeners while binding, so unbind only clears the fields.
 */
package co.ixnotor.ixnotor.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.ixnotor.ixnotor.R;

/**
 * Keeps the holder so unbind can reach its fields after construction. Once unbind has run, this
 * binding cannot be used again.
 */
public class CommunityFeedsAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CommunityFeedsAdapter.ViewHolder target;

    public CommunityFeedsAdapter$ViewHolder_ViewBinding(CommunityFeedsAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the row lacks the id or the view has another class,
        // and the quoted field name goes into that failure message. Each id here must therefore
        // exist in item_community_feeds with the given type, and a renamed holder field needs its
        // string changed too.
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvPost = Utils.findRequiredViewAsType(source, R.id.tv_post, "field 'tvPost'", TextView.class);
        target.tvCommentName = Utils.findRequiredViewAsType(source, R.id.tv_comment_name, "field 'tvCommentName'", TextView.class);
        target.tvCommentDate = Utils.findRequiredViewAsType(source, R.id.tv_comment_date, "field 'tvCommentDate'", TextView.class);
        target.tvCommentPost = Utils.findRequiredViewAsType(source, R.id.tv_comment_post, "field 'tvCommentPost'", TextView.class);
        target.linearEditorComment = Utils.findRequiredViewAsType(source, R.id.linear_editor_comment, "field 'linearEditorComment'", LinearLayout.class);
        // The card views are bound as CardView, so changing their class in the layout makes
        // binding fail here.
        target.cardCommunityFeeds = Utils.findRequiredViewAsType(source, R.id.card_community_feeds, "field 'cardCommunityFeeds'", CardView.class);
        target.ivOption = Utils.findRequiredViewAsType(source, R.id.iv_option, "field 'ivOption'", ImageView.class);
        target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
        target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
        target.ivSend = Utils.findRequiredViewAsType(source, R.id.iv_send, "field 'ivSend'", ImageView.class);
        target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
        target.cardViewImage = Utils.findRequiredViewAsType(source, R.id.card_view_image, "field 'cardViewImage'", CardView.class);
        target.linearComment = Utils.findRequiredViewAsType(source, R.id.linear_comment, "field 'linearComment'", LinearLayout.class);
        target.tvCommentLike = Utils.findRequiredViewAsType(source, R.id.tv_comment_like, "field 'tvCommentLike'", TextView.class);
    }

    @Override
    public void unbind() {
        CommunityFeedsAdapter.ViewHolder target = this.target;
        // Because target is set to null before the fields are cleared, a second unbind fails on
        // this check instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the same seventeen fields the constructor set, so the holder drops its view
        // references. A field added to the constructor must also be cleared here.
        target.ivImage = null;
        target.tvName = null;
        target.tvDate = null;
        target.tvPost = null;
        target.tvCommentName = null;
        target.tvCommentDate = null;
        target.tvCommentPost = null;
        target.linearEditorComment = null;
        target.cardCommunityFeeds = null;
        target.ivOption = null;
        target.tvLike = null;
        target.etComment = null;
        target.ivSend = null;
        target.tvComment = null;
        target.cardViewImage = null;
        target.linearComment = null;
        target.tvCommentLike = null;
    }
}
