/*
 * Adds AlertDialogActivity's subcomponent factory to the class-keyed map of AndroidInjector
 * factories, and that subcomponent performs the injection of each AlertDialogActivity.
 */
package eu.weldador.mozabook.di.modules;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import eu.weldador.mozabook.ui.dialogs.AlertDialogActivity;

@dagger.Module(
  subcomponents = ActivityBuilder_BindAlertDialogActivity.AlertDialogActivitySubcomponent.class
)
public abstract class ActivityBuilder_BindAlertDialogActivity {
  /**
   * The constructor is private because the class only declares bindings and is never instantiated;
   * the abstract method below has no body and is never called.
   */
  private ActivityBuilder_BindAlertDialogActivity() {}

  @Binds
  @IntoMap
  @ClassKey(AlertDialogActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AlertDialogActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface AlertDialogActivitySubcomponent extends AndroidInjector<AlertDialogActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AlertDialogActivity> {}
  }
}
