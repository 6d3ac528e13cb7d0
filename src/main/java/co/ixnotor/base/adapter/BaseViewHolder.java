/*
 * View holder for lists that bind by position and show a loading row. Subclasses reset their
 * views in clear(), which onBind calls before the row is filled again.
 */
package co.ixnotor.base.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    protected abstract void clear();

    public void onBind(int position) {
        clear();
    }
}
