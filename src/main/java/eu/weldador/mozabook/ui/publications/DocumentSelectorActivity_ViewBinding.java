/*
 * Finds the views of DocumentSelectorActivity's layout, stores them in the activity's fields and
 * wires seven of them to click handlers on the activity. The view of every clickable control is
 * kept in a private field so that unbind can detach its listener later. Binding happens once, in
 * the constructor, and unbind may run only once after it. A second unbind throws
 * IllegalStateException because the first one clears target.
 */
package eu.weldador.mozabook.ui.publications;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;

import eu.weldador.mozabook.R;
import eu.weldador.mozabook.ui.views.ImageWithBubbleView;
import eu.weldador.mozabook.ui.views.StatefulImageView;
import eu.weldador.mozabook.ui.views.TranslatedTextView;

public class DocumentSelectorActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are live; unbind sets it to null, and that is how a repeated unbind is
   * detected.
   */
  private DocumentSelectorActivity target;

  /**
   * These fields hold the views that received click listeners, so unbind can clear them without
   * looking the views up again; view2131230849 is the filter icon, view2131230876 the search icon,
   * view2131230919 show all, view2131230850 add book, view2131230903 catalog, view2131230931 the
   * QR reader and view2131230918 the account container.
   */
  private View view2131230849;

  private View view2131230850;

  private View view2131230876;

  private View view2131230919;

  private View view2131230903;

  private View view2131230931;

  private View view2131230918;

  public DocumentSelectorActivity_ViewBinding(DocumentSelectorActivity target) {
    // Uses the window's decor view as the root, so every view in the window is searched; the
    // content view must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public DocumentSelectorActivity_ViewBinding(final DocumentSelectorActivity target, View source) {
    this.target = target;

    View view;
    target.documentViewPager = Utils.findRequiredViewAsType(source, R.id.detail_view_pager, "field 'documentViewPager'", ViewPager.class);
    // The only optional lookup here: when the layout has no info_container the field becomes null
    // instead of the lookup failing, so code using infoContainer must handle null.
    target.infoContainer = Utils.findOptionalViewAsType(source, R.id.info_container, "field 'infoContainer'", LinearLayout.class);
    target.dummyBird = Utils.findRequiredViewAsType(source, R.id.dummy_bird, "field 'dummyBird'", ImageView.class);
    target.infoText = Utils.findRequiredViewAsType(source, R.id.info_text, "field 'infoText'", TranslatedTextView.class);
    // The field is a ConstraintLayout Group, which holds no children itself and controls the
    // visibility of the views it references.
    target.dummyBirdContainer = Utils.findRequiredViewAsType(source, R.id.empty_list_group, "field 'dummyBirdContainer'", Group.class);
    target.iconHambMenu = Utils.findRequiredViewAsType(source, R.id.icon_hamburger, "field 'iconHambMenu'", StatefulImageView.class);
    target.iconHomeWork = Utils.findRequiredViewAsType(source, R.id.icon_homework, "field 'iconHomeWork'", StatefulImageView.class);
    target.iconClassWork = Utils.findRequiredViewAsType(source, R.id.icon_classwork, "field 'iconClassWork'", StatefulImageView.class);
    target.userIcon = Utils.findRequiredViewAsType(source, R.id.user, "field 'userIcon'", TranslatedTextView.class);
    target.accountIcon = Utils.findRequiredViewAsType(source, R.id.account_icon, "field 'accountIcon'", ImageWithBubbleView.class);
    target.documentList = Utils.findRequiredViewAsType(source, R.id.document_list, "field 'documentList'", RecyclerView.class);
    target.emptyListContainer = Utils.findRequiredViewAsType(source, R.id.empty_list_container, "field 'emptyListContainer'", LinearLayout.class);
    // The description names both the field and the method, so a failure message points at both
    // uses of the same view.
    view = Utils.findRequiredView(source, R.id.filter_icon, "field 'filterIcon' and method 'onFilterIconClick'");
    target.filterIcon = Utils.castView(view, R.id.filter_icon, "field 'filterIcon'", StatefulImageView.class);
    view2131230849 = view;
    // DebouncingOnClickListener skips a click that arrives right after another debounced click, so
    // a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam checks that the clicked view is a StatefulImageView before it is passed, so
        // the handler gets the typed view rather than a plain View.
        target.onFilterIconClick(Utils.castParam(p0, "doClick", 0, "onFilterIconClick", 0, StatefulImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.search_icon, "field 'searchIcon' and method 'onSearchIconClick'");
    target.searchIcon = Utils.castView(view, R.id.search_icon, "field 'searchIcon'", StatefulImageView.class);
    view2131230876 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchIconClick(Utils.castParam(p0, "doClick", 0, "onSearchIconClick", 0, StatefulImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.show_all, "field 'showAll' and method 'onShowAllButtonClick'");
    target.showAll = Utils.castView(view, R.id.show_all, "field 'showAll'", TextView.class);
    view2131230919 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This handler takes no argument, so the clicked view is dropped.
        target.onShowAllButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_new_book, "field 'addBook' and method 'onAddNewBookClick'");
    target.addBook = Utils.castView(view, R.id.add_new_book, "field 'addBook'", TextView.class);
    view2131230850 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddNewBookClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.catalog, "field 'showCatalog' and method 'onShowCatalogClick'");
    target.showCatalog = Utils.castView(view, R.id.catalog, "field 'showCatalog'", TextView.class);
    view2131230903 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowCatalogClick();
      }
    });
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navigationView'", NavigationView.class);
    target.scrollToStartButton = Utils.findRequiredViewAsType(source, R.id.to_start_button, "field 'scrollToStartButton'", ImageButton.class);
    target.scrollToStartContainer = Utils.findRequiredViewAsType(source, R.id.scroll_to_start_container, "field 'scrollToStartContainer'", FrameLayout.class);
    // The QR reader and account container are bound only for clicks; the activity gets no field
    // for either.
    view = Utils.findRequiredView(source, R.id.icon_qr_reader, "method 'onQrReaderClick'");
    view2131230931 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQrReaderClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.account_icon_container, "method 'onAccountIconClick'");
    view2131230918 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAccountIconClick();
      }
    });
  }

  @Override
  public void unbind() {
    DocumentSelectorActivity target = this.target;
    // The check must come before target is cleared; otherwise a second unbind would fail on a null
    // target instead of giving this message.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block the activity's view fields are null, so any code that reads them after
    // unbind must expect null.
    target.documentViewPager = null;
    target.infoContainer = null;
    target.dummyBird = null;
    target.infoText = null;
    target.dummyBirdContainer = null;
    target.iconHambMenu = null;
    target.iconHomeWork = null;
    target.iconClassWork = null;
    target.userIcon = null;
    target.accountIcon = null;
    target.documentList = null;
    target.emptyListContainer = null;
    target.filterIcon = null;
    target.searchIcon = null;
    target.showAll = null;
    target.addBook = null;
    target.showCatalog = null;
    target.drawerLayout = null;
    target.navigationView = null;
    target.scrollToStartButton = null;
    target.scrollToStartContainer = null;

    // Clearing each listener stops the views from holding the anonymous listeners, which refer to
    // the activity through target.
    view2131230849.setOnClickListener(null);
    view2131230849 = null;
    view2131230876.setOnClickListener(null);
    view2131230876 = null;
    view2131230919.setOnClickListener(null);
    view2131230919 = null;
    view2131230850.setOnClickListener(null);
    view2131230850 = null;
    view2131230903.setOnClickListener(null);
    view2131230903 = null;
    view2131230931.setOnClickListener(null);
    view2131230931 = null;
    view2131230918.setOnClickListener(null);
    view2131230918 = null;
  }
}
