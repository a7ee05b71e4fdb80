/*
 * Extends the row binding with the chapter image. The parent constructor first binds the title,
 * the page number and the margins, then the image is looked up in the same view.
 */
package eu.weldador.mozabook.ui.content.toc;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import eu.weldador.mozabook.R;

public class TocAdapter$ChapterViewHolder_ViewBinding extends TocAdapter$TocViewHolder_ViewBinding {
  private TocAdapter.ChapterViewHolder target;

  public TocAdapter$ChapterViewHolder_ViewBinding(TocAdapter.ChapterViewHolder target, View source) {
    super(target, source);

    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
  }

  @Override
  public void unbind() {
    TocAdapter.ChapterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;

    // Clears the image before delegating, so the parent then clears the title and page number too.
    super.unbind();
  }
}
