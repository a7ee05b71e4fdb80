/*
 * Hosts the log screens. It reads the log type from its launching intent's extras and closes at
 * once if none is given. Otherwise it adds a LogFilesListFragment for that type on first creation.
 * When the list reports a tapped file, it swaps in a DisplayLogFragment for that file and adds the
 * swap to the back stack, so Back returns to the list. It also supplies the injector that fills
 * the fragments' @Inject fields.
 */
package eu.weldador.mozabook.ui.log

import android.os.Bundle

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

import eu.weldador.mozabook.R
import eu.weldador.mozabook.databinding.ActivityClassworkLogBinding
import eu.weldador.mozabook.ui.BaseActivity

import java.io.File

import javax.inject.Inject

import timber.log.Timber

class LogsActivity : BaseActivity(), ClassworkLogView,
    LogFilesListFragment.LogFilesInteractionListener, HasAndroidInjector {

    private lateinit var binding: ActivityClassworkLogBinding

    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Any>

    private val screenName = "Classwork log"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityClassworkLogBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.header.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        binding.header.toolbar.title = "Classwork Logs"
        var type = ""
        intent?.extras?.let {
            type = it.getString(LogFilesListFragment.ARGS_TYPE) ?: ""
        }
        if (type.isEmpty()){
            finish()
            return
        }
        // On recreation the fragment manager restores the existing fragment itself, so adding it
        // again would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.content, LogFilesListFragment.newInstance(type))
                .commit()
        }
    }

    override fun getScreenName(): String = screenName

    override fun onLogFileClick(file: File) {
        Timber.d(file.name)

        // The full path lets the display fragment open the file, and the name is passed alongside
        // it.
        val transaction = supportFragmentManager.beginTransaction()
        transaction
            .replace(R.id.content, DisplayLogFragment.newInstance(file.absolutePath, file.name))
            .addToBackStack(null)
            .commit()
    }

    override fun androidInjector(): AndroidInjector<Any> {
        return fragmentInjector
    }
}
