/*
 * Hosts BookletInfoFragment for a booklet code passed in the start intent and shows the passed
 * title in a toolbar whose navigation button closes the screen. start builds that intent with both
 * extras. As a HasAndroidInjector, the activity hands its injected DispatchingAndroidInjector to
 * fragments so they can be injected.
 */
package eu.weldador.mozabook.ui.booklet

import android.content.Context
import android.content.Intent
import android.os.Bundle

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

import eu.weldador.mozabook.R
import eu.weldador.mozabook.databinding.ActivityBookletInfoBinding
import eu.weldador.mozabook.ui.BaseActivity

import javax.inject.Inject

class BookletInfoActivity : BaseActivity(), HasAndroidInjector {

    private lateinit var binding: ActivityBookletInfoBinding

    override fun getScreenName(): String = "BookletInfo"

    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Any>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityBookletInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val bookletCode = intent?.extras?.getString(EXTRA_BOOKLET_CODE, "") ?: ""
        val title = intent?.extras?.getString(EXTRA_TITLE, "") ?: ""

        binding.toolbarLayout.toolbar.title = title
        binding.toolbarLayout.toolbar.setNavigationOnClickListener {
            finish()
        }

        // No code means no fragment is added. On recreation the fragment manager restores the
        // existing fragment, so adding another would duplicate it.
        if (bookletCode.isEmpty() || savedInstanceState != null) return

        supportFragmentManager.beginTransaction()
            .add(R.id.content, BookletInfoFragment.newInstance(bookletCode))
            .commitAllowingStateLoss()
    }

    companion object {

        const val EXTRA_BOOKLET_CODE = "booklet_code"
        const val EXTRA_TITLE = "title"

        fun start(context: Context, bookletCode: String, title: String) {
            val intent = Intent(context, BookletInfoActivity::class.java)
            intent.putExtra(EXTRA_BOOKLET_CODE, bookletCode)
            intent.putExtra(EXTRA_TITLE, title)
            context.startActivity(intent)
        }
    }

    /**
     * Fragments attached to this activity get their dependencies through this injector.
     */
    override fun androidInjector(): AndroidInjector<Any> {
        return fragmentInjector
    }
}
