/*
 * Maps DocumentSelectorActivity's class to the factory of a subcomponent that installs
 * DocumentFragmentProvider and DialogFragmentProvider, so that activity is injected with those
 * bindings on top of the parent graph's.
 */
package eu.weldador.mozabook.di.modules;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import eu.weldador.mozabook.ui.DialogFragmentProvider;
import eu.weldador.mozabook.ui.DocumentFragmentProvider;
import eu.weldador.mozabook.ui.publications.DocumentSelectorActivity;

@dagger.Module(
  subcomponents = ActivityBuilder_BindDocumentSelectorActivity.DocumentSelectorActivitySubcomponent.class
)
public abstract class ActivityBuilder_BindDocumentSelectorActivity {
  private ActivityBuilder_BindDocumentSelectorActivity() {}

  @Binds
  @IntoMap
  @ClassKey(DocumentSelectorActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DocumentSelectorActivitySubcomponent.Factory builder);

  /**
   * The subcomponent shares DialogFragmentProvider with the ContentActivity subcomponent but
   * installs it separately, and DocumentFragmentProvider appears only here, so changing either
   * module affects this activity's injection.
   */
  @Subcomponent(
    modules = {
        DocumentFragmentProvider.class,
        DialogFragmentProvider.class
    }
  )
  public interface DocumentSelectorActivitySubcomponent extends AndroidInjector<DocumentSelectorActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DocumentSelectorActivity> {}
  }
}
