/*
 * Builds a settings screen whose spinner sets a storage limit, offering the free external storage
 * followed by powers of two from 64 MB below it. onCreate sets up the toolbar, computes the
 * choices and restores the saved one from a private shared preferences file. The megabyte list and
 * the label list share indexes, so a spinner position maps straight to the number saved under
 * maxUsedFSValue.
 */
package eu.weldador.mozabook.ui

import android.content.Context
import android.os.Bundle
import android.os.Environment
import android.os.StatFs
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import eu.weldador.mozabook.R
import eu.weldador.mozabook.databinding.ActivitySettingsBinding
import eu.weldador.mozabook.utils.Language
import javax.inject.Inject
import kotlin.math.pow

class SettingsActivity : BaseNavigationActivity(), HasAndroidInjector {

    private val screenName: String = "Settings"
    private val sharedPrefFile: String = "mozabookSettings"
    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Any>
    /**
     * Index shared by items and values; it starts at the restored choice and then follows the
     * user's selections.
     */
    var spinnerPosition: Int = 0
    private lateinit var binding: ActivitySettingsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setNavItemChecked(NAV_SETTINGS_ID)
        binding.includedToolbar.iconQrReader.visibility = View.GONE
        binding.includedToolbar.iconRefresh.visibility = View.GONE
        with(binding.includedToolbar) {
            toolbar.title = Language.getLocalizedString("nav.settings")
            toolbar.setNavigationOnClickListener {
                finish()
            }
            binding.includedToolbar.iconHamburger.setOnClickListener {
                setupNavigation()
            }
        }

        val sharedPreferences = getSharedPreferences(sharedPrefFile, Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()

        val megabyte = " " + Language.getLocalizedString("unit.megabyte")
        val gigabyte = " " + Language.getLocalizedString("unit.gigabyte")

        val maxSpace =
            StatFs(Environment.getExternalStorageDirectory().path).let {
                // Block size times available blocks gives the free bytes on external storage.
                it.blockSizeLong * it.availableBlocksLong
            }
        // Integer division to whole megabytes, e.g. 314572800 bytes becomes 300.
        val max = maxSpace / 1024 / 1024

        var values: MutableList<String> = mutableListOf()
        // The free space goes first, so index 0 is always the current maximum.
        val items: MutableList<Long> = mutableListOf(max)

        // Powers of two from 64 MB up to the available space, in megabytes
        var exponent = 26.0
        var i = 2.0.pow(exponent).toLong()
        while (i < maxSpace) {
            items.add(i / 1024 / 1024)
            exponent += 1.0
            i = 2.0.pow(exponent).toLong()
        }

        // Entries after the first show whole gigabytes from 1024 MB, so 2048 becomes 2 GB; the
        // first stays in megabytes. With 300 MB free the labels are 300, 64, 128 and 256 MB.
        items.forEachIndexed { index, item ->
            if (index > 0) {
                values.add(if (item < 1024) "$item$megabyte" else "${item / 1024}$gigabyte")
            } else {
                values.add("$item$megabyte")
            }
        }

        val maxSpaceAdapter =
            ArrayAdapter(this, R.layout.simple_spinner_item_outlined, values)
        maxSpaceAdapter.setDropDownViewResource(android.R.layout.simple_list_item_1)

        val defaultItem = sharedPreferences.getLong("maxUsedFSValue", 0)
        // A stored value not among the current sizes, such as the default 0 or one saved when free
        // space differed, falls back to position 0.
        spinnerPosition = items.indexOf(defaultItem).takeIf { it >= 0 } ?: 0
        binding.maxUsedFSSpinner.adapter = maxSpaceAdapter
        binding.maxUsedFSSpinner.setSelection(spinnerPosition, false)
        binding.maxUsedFSSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parentView: AdapterView<*>?,
                selectedItemView: View?,
                position: Int,
                id: Long
            ) {
                spinnerPosition = position
                val value = items[spinnerPosition]
                // Saves the size in megabytes rather than the position, which is what the lookup
                // above matches against.
                editor.putLong("maxUsedFSValue", value)
                editor.apply()
                editor.commit()
            }

            override fun onNothingSelected(parentView: AdapterView<*>?) {
            }
        }
    }

    override val layoutId: Int = R.layout.activity_settings

    override fun getScreenName(): String = screenName

    /**
     * Hands Dagger the injected dispatcher so objects hosted in this activity can be injected.
     */
    override fun androidInjector(): AndroidInjector<Any> = fragmentInjector
}
