/*
 * Registers ContentActivity's subcomponent factory by class key; the subcomponent installs three
 * modules, ContentParamsModule, ContentFragmentsProvider and DialogFragmentProvider, whose
 * bindings are available only while injecting this activity.
 */
package eu.weldador.mozabook.di.modules;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import eu.weldador.mozabook.ui.DialogFragmentProvider;
import eu.weldador.mozabook.ui.content.ContentActivity;
import eu.weldador.mozabook.ui.content.ContentFragmentsProvider;
import eu.weldador.mozabook.ui.content.ContentParamsModule;

@dagger.Module(
  subcomponents = ActivityBuilder_BindContentActivity.ContentActivitySubcomponent.class
)
public abstract class ActivityBuilder_BindContentActivity {
  private ActivityBuilder_BindContentActivity() {}

  @Binds
  @IntoMap
  @ClassKey(ContentActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ContentActivitySubcomponent.Factory builder);

  /**
   * DialogFragmentProvider is also installed in the DocumentSelectorActivity subcomponent; each
   * subcomponent installs it separately, and neither sees the other's ContentParamsModule or
   * document modules.
   */
  @Subcomponent(
    modules = {
        ContentParamsModule.class,
        ContentFragmentsProvider.class,
        DialogFragmentProvider.class
    }
  )
  public interface ContentActivitySubcomponent extends AndroidInjector<ContentActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ContentActivity> {}
  }
}
