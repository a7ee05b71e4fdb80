/*
 * Fills a TOC row holder's title and page-number views from the row view and reads its two
 * start-margin dimensions as pixel sizes from the row's resources. unbind clears only the two view
 * fields and leaves the margin values in place.
 */
package eu.weldador.mozabook.ui.content.toc;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import eu.weldador.mozabook.R;

public class TocAdapter$TocViewHolder_ViewBinding implements Unbinder {
  private TocAdapter.TocViewHolder target;

  public TocAdapter$TocViewHolder_ViewBinding(TocAdapter.TocViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if this id is missing from the row layout.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.pageNumber = Utils.findRequiredViewAsType(source, R.id.page_num, "field 'pageNumber'", TextView.class);

    Resources res = source.getContext().getResources();
    // getDimensionPixelSize converts the dimension to whole pixels for the current display.
    target.defaultStartMarginDim = res.getDimensionPixelSize(R.dimen.toc_item_default_margin_start);
    target.startMarginDim = res.getDimensionPixelSize(R.dimen.toc_item_without_image_margin_start);
  }

  @Override
  public void unbind() {
    TocAdapter.TocViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.pageNumber = null;
  }
}
