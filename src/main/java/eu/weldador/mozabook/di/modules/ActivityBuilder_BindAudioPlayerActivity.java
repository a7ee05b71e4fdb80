package eu.weldador.mozabook.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import eu.weldador.mozabook.ui.AudioPlayerActivity;

/**
 * This module relates {@link Class} keys of {@link eu.weldador.mozabook.ui.AudioPlayerActivity}
 * to its associated {@linkplain ActivityBuilder_BindAudioPlayerActivity.AudioPlayerActivitySubcomponent
 * subcomponent}.
 */

@Module(subcomponents = ActivityBuilder_BindAudioPlayerActivity.AudioPlayerActivitySubcomponent.class)
public abstract class ActivityBuilder_BindAudioPlayerActivity {
  /**
   * Private constructor because the class only carries binding declarations and is never
   * instantiated.
   */
  private ActivityBuilder_BindAudioPlayerActivity() {}

  /**
   * Puts the subcomponent factory into the class-keyed injector map, which is how an
   * AudioPlayerActivity is injected. A second binding for the same key fails the graph.
   */
  @Binds
  @IntoMap
  @ClassKey(AudioPlayerActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AudioPlayerActivitySubcomponent.Factory builder);

  /** Subcomponent for {@link AudioPlayerActivity}. */
  @Subcomponent()
  public interface AudioPlayerActivitySubcomponent extends AndroidInjector<AudioPlayerActivity> {
    /** A factory for creating instances of {@link AudioPlayerActivity}. */
    @Subcomponent.Factory
    public interface Factory
        extends AndroidInjector.Factory<AudioPlayerActivity> {}
  }
}
