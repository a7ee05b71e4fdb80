package eu.weldador.mozabook.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import eu.weldador.mozabook.ui.extraplayers.video.VideoPlayerActivity;

/**
 * This module relates {@link Class} keys of {@link eu.weldador.mozabook.ui.extraplayers.video.VideoPlayerActivity}
 * to its associated {@linkplain ActivityBuilder_BindVideoPlayerActivity.VideoPlayerActivitySubcomponent
 * subcomponent}.
 */
@Module(
    subcomponents =
        ActivityBuilder_BindVideoPlayerActivity.VideoPlayerActivitySubcomponent.class
)
public abstract class ActivityBuilder_BindVideoPlayerActivity {
  /**
   * Private constructor because the class only carries binding declarations and is never
   * instantiated.
   */
  private ActivityBuilder_BindVideoPlayerActivity() {}

  /**
   * Puts the subcomponent factory into the class-keyed injector map, which is how a
   * VideoPlayerActivity is injected. A second binding for the same key fails the graph.
   */
  @Binds
  @IntoMap
  @ClassKey(VideoPlayerActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      VideoPlayerActivitySubcomponent.Factory builder);

  /** Subcomponent for {@link VideoPlayerActivity}. */
  @Subcomponent()
  public interface VideoPlayerActivitySubcomponent
      extends AndroidInjector<VideoPlayerActivity> {
    /** A factory for creating instances of {@link VideoPlayerActivity}. */
    @Subcomponent.Factory
    public interface Factory
        extends AndroidInjector.Factory<VideoPlayerActivity> {}
  }
}
