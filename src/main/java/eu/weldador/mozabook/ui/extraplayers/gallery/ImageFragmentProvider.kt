/*
 * Registers ImageDetailFragment with Dagger so its @Inject fields are filled on attach.
 */
package eu.weldador.mozabook.ui.extraplayers.gallery

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ImageFragmentProvider {
    @ContributesAndroidInjector
    abstract fun provideImageDetailFragment(): ImageDetailFragment
}
