/*
 * Registers a subcomponent factory for AddInstitutionActivity under that activity's class key, so
 * injecting an AddInstitutionActivity is handled by a subcomponent created for it.
 */
package eu.weldador.mozabook.di.modules;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import eu.weldador.mozabook.ui.institutions.AddInstitutionActivity;

@dagger.Module(
  subcomponents = ActivityBuilder_BindAddInstituteActivity.AddInstitutionActivitySubcomponent.class
)
public abstract class ActivityBuilder_BindAddInstituteActivity {
  private ActivityBuilder_BindAddInstituteActivity() {}

  @Binds
  @IntoMap
  @ClassKey(AddInstitutionActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AddInstitutionActivitySubcomponent.Factory builder);

  /**
   * The subcomponent declares no modules of its own, so the activity can be injected only with
   * bindings that the parent graph already offers.
   */
  @Subcomponent
  public interface AddInstitutionActivitySubcomponent extends AndroidInjector<AddInstitutionActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AddInstitutionActivity> {}
  }
}
