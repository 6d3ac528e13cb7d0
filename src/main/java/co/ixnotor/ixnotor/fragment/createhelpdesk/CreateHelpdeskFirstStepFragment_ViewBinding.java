/*
 * Finds the helpdesk topic RecyclerView in the inflated layout, assigns it to the fragment, and
 * clears that field again on unbind().
 */
package co.ixnotor.ixnotor.fragment.createhelpdesk;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.ixnotor.ixnotor.R;

/**
 * Connects CreateHelpdeskFirstStepFragment's topic grid to the view in the inflated layout.
 */
public class CreateHelpdeskFirstStepFragment_ViewBinding implements Unbinder {
  private CreateHelpdeskFirstStepFragment target;

  public CreateHelpdeskFirstStepFragment_ViewBinding(CreateHelpdeskFirstStepFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks rv_helpdesk_topic or that view is not a RecyclerView.
    target.rvHelpdeskTopic = Utils.findRequiredViewAsType(source, R.id.rv_helpdesk_topic, "field 'rvHelpdeskTopic'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CreateHelpdeskFirstStepFragment target = this.target;
    // A second unbind() throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHelpdeskTopic = null;
  }
}
