/*
 * Runs a form screen for adding an institution, with text fields and four chained spinners for
 * country, first-level region, second-level region and type. The attached presenter is asked for
 * lists: regions on each resume and on language change, admin1 for a country, and admin2 for a
 * country plus admin1. The AddInstitutionView display overrides then rebuild each spinner, and
 * each one refills or resets the spinner below it. The chosen codes live in the selected* string
 * fields, where an empty string means nothing is chosen, and they survive list reloads so a
 * rebuilt list keeps the earlier choice.
 */
package eu.weldador.mozabook.ui.institutions

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import eu.weldador.mozabook.R
import eu.weldador.mozabook.databinding.ActivityAddInstitutionBinding
import eu.weldador.mozabook.net.entities.RegionAdmin1
import eu.weldador.mozabook.net.entities.RegionAdmin2
import eu.weldador.mozabook.net.states.Region
import eu.weldador.mozabook.ui.BaseActivity
import eu.weldador.mozabook.ui.adapters.LanguageItemAdapter
import eu.weldador.mozabook.utils.ContextProvider
import eu.weldador.mozabook.utils.Language
import eu.weldador.mozabook.utils.Utils
import java.util.Locale
import javax.inject.Inject
import timber.log.Timber

class AddInstitutionActivity : BaseActivity(), LanguageItemAdapter.LanguageItemClickListener, AddInstitutionView {
    private lateinit var binding: ActivityAddInstitutionBinding
    private var languageItemAdapter: LanguageItemAdapter? = null

    private var languageSelectDialog: Dialog? = null

    /**
     * Only user picks change these. A new country clears admin1 and admin2, and a new admin1
     * clears admin2. A reload clears none of them, so a language switch keeps all choices.
     */
    private var selectedCountryCode = ""
    /**
     * Each adapter is replaced whenever its list is displayed, and the item listeners read from
     * whichever adapter the field holds at that moment.
     */
    private var countryAdapter: ArrayAdapter<Region>? = null
    private var selectedAdmin1 = ""
    private var admin1Adapter: ArrayAdapter<RegionAdmin1>? = null
    private var selectedAdmin2 = ""
    private var admin2Adapter: ArrayAdapter<RegionAdmin2>? = null
    private var selectedType = ""
    private var typeAdapter: ArrayAdapter<String?>? = null

    @Inject
    lateinit var presenter: AddInstitutionPresenter

    private val screenName: String = "AddInstitution"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddInstitutionBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        // The view is attached before onResume asks for the region list, and it is detached again
        // in onDestroy.
        presenter.attachView(this)

        // This must run before the click listener below can fire, because it creates the dialog
        // and adapter that the listener dereferences with !!.
        initLayout()
        // Language select button
        binding.include.langSelector.setOnClickListener {
            Utils.openPopUpDialog(
                languageSelectDialog!!, "langselect", null, this, // context
                view, languageItemAdapter!!,
                null, null
            )
            mozaBookLogger.logInteraction("click_button", this, "lang_selector")
        }
        binding.saveBtn.setOnClickListener {
            Timber.d("onSaveClick")
            onInstitutionAdded("any")
        }
    }

    private fun initLayout() {
        // setup actionbar
        setSupportActionBar(binding.include.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        binding.include.toolbar?.setNavigationOnClickListener { onBackPressed() }
        // Setup language adapter
        languageItemAdapter = LanguageItemAdapter(this, Language.getSupportedLanguages())
        // Makes this activity receive onLanguageItemClick when a language is picked in the dialog.
        languageItemAdapter!!.listener = this
        languageSelectDialog = Dialog(this)
        languageSelectDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)

        // The flag follows the current Language instance, and changeLanguage repeats this after a
        // switch.
        binding.include.langSelector.setImageDrawable(
            ContextCompat.getDrawable(
                this,
                Language.getInstance()!!.getFlagResId(this)
            )
        )

        setLayoutTexts()
    }

    private fun setLayoutTexts() {
        binding.include.toolbarTitle.text = (Language.getLocalizedString("institutes.add"))

        binding.name.hint = (Language.getLocalizedString("institutes.name.hint"))
        binding.postalCode.hint = (Language.getLocalizedString("institutes.postal.code"))
        binding.city.hint = (Language.getLocalizedString("institutes.city"))
        binding.address.hint = (Language.getLocalizedString("institutes.address"))
    }

    override fun getScreenName(): String {
        return screenName
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to the screen rebuilds the country spinner, and the
        // kept selectedCountryCode reselects the earlier country.
        presenter.getRegionList()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    // <editor-fold desc="Language functions">
    override fun onLanguageItemClick(locale: Locale) {
        // The locale is stored before changeLanguage runs, so the refresh that follows happens
        // after the new locale is saved.
        if (locale != null) (this.applicationContext as ContextProvider).saveLocale(locale)
        changeLanguage()
        if (languageSelectDialog != null) languageSelectDialog?.dismiss()
        mozaBookLogger.logAction("change_language", "new_lang::%s", locale?.language)
    }

    private fun changeLanguage() {
        // Reloading regions re-runs the whole chain from the country spinner down, with the
        // current selections kept.
        presenter.getRegionList()
        setLayoutTexts()
        // change flag icon
        binding.include.langSelector.setImageDrawable(
            ContextCompat.getDrawable(
                this,
                Language.getInstance()!!.getFlagResId(this)
            )
        )
    }
    // </editor-fold>

    override fun displayCountrySelector(regions: List<Region>) {
        // A country chosen earlier stays selected. Otherwise the user's country is preselected when
        // it appears in the list. With no logged-in user or no matching code, the first entry is
        // shown and its code becomes selectedCountryCode.
        val regionArray = regions.toTypedArray()

        // For codes [AT, DE, HU] with selectedCountryCode "DE", this gives 1. With "",
        // indexOfFirst returns -1 and coerceAtLeast turns it into 0.
        var selectedIndex = regionArray.indexOfFirst { it.code == selectedCountryCode }.coerceAtLeast(0)

        val user = loginRepository.currentUser
        // For a user with country HU over [AT, DE, HU], the index moves to 2. A user code missing
        // from the list leaves the index at 0.
        if (user != null && selectedCountryCode == "") {
            val userCountry = user.countryCode
            for (i in regionArray.indices) {
                if (regionArray[i].code == userCountry) {
                    selectedCountryCode = regionArray[i].code
                    selectedIndex = i
                    break
                }
            }
        }
        // Keeps the code in step with the shown entry, so index 0 with no match stores the first
        // region's code. For an empty list, getOrNull gives null and the old value stays.
        selectedCountryCode = regionArray.getOrNull(selectedIndex)?.code ?: selectedCountryCode

        countryAdapter = ArrayAdapter(this, R.layout.simple_spinner_item_outlined, regionArray).also {
            it.setDropDownViewResource(android.R.layout.simple_list_item_1)
        }
        binding.countrySpinner.setAdapter(countryAdapter)
        binding.countrySpinner.setSelection(selectedIndex)
        binding.countrySpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val region = countryAdapter?.getItem(position)
                // Setting the selection above also reports here, but its code already equals
                // selectedCountryCode. That early return means admin1 is fetched only by the call
                // at the end of this method. A real change clears both lower levels before
                // fetching.
                if (region == null || region.code == selectedCountryCode) return
                selectedCountryCode = region.code
                selectedAdmin1 = ""
                selectedAdmin2 = ""
                presenter.getRegionAdmin1List(selectedCountryCode)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        // fill admin 1 list
        presenter.getRegionAdmin1List(selectedCountryCode)
    }

    override fun displayAdmin1Selector(admin1List: List<RegionAdmin1>) {
        // Add spinner placeholder
        val list = admin1List.toMutableList()
        // Index 0 is the placeholder, so real entries start at position 1. The listener ignores
        // position 0, so the placeholder never becomes selectedAdmin1.
        list.add(0, RegionAdmin1.spinnerPlaceHolder)
        val admins: Array<RegionAdmin1> = list.toTypedArray()
        admin1Adapter = ArrayAdapter(this, R.layout.simple_spinner_item_outlined, admins).also {
            it.setDropDownViewResource(android.R.layout.simple_list_item_1)
        }
        binding.admin1Spinner.setAdapter(admin1Adapter)
        binding.admin1Spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (position == 0) return
                val admin1 = admin1Adapter?.getItem(position)
                if (position == 0 || admin1 == null) return
                // Picking a different admin1 drops the admin2 choice. Picking the same one keeps
                // it but still reloads the admin2 list.
                if (admin1.admin1 != selectedAdmin1) selectedAdmin2 = ""
                selectedAdmin1 = admin1.admin1
                presenter.getRegionAdmin2List(selectedCountryCode, selectedAdmin1)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        // A kept admin1, as after a language change, reloads its admin2 list. With none chosen,
        // admin2 is reset to just its placeholder without asking the presenter.
        if (selectedAdmin1 != "") {
            presenter.getRegionAdmin2List(selectedCountryCode, selectedAdmin1)
        } else {
            displayAdmin2Selector(emptyList())
        }
    }

    override fun displayAdmin2Selector(admin2List: List<RegionAdmin2>) {
        // Add spinner placeholder
        val list = admin2List.toMutableList()
        // As with admin1, position 0 holds the placeholder and is skipped by the listener below.
        list.add(0, RegionAdmin2.spinnerPlaceHolder)
        val admins: Array<RegionAdmin2> = list.toTypedArray()

        admin2Adapter = ArrayAdapter(this, R.layout.simple_spinner_item_outlined, admins).also {
            it.setDropDownViewResource(android.R.layout.simple_list_item_1)
        }
        binding.admin2Spinner.setAdapter(admin2Adapter)
        binding.admin2Spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (position == 0) return
                val admin2 = admin2Adapter?.getItem(position)
                if (position == 0 || admin2 == null) return
                selectedAdmin2 = admin2.admin2
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        // reset type selector
        displayTypeSelector(emptyList())
    }

    override fun displayTypeSelector(typeList: List<String>) {
        // Add spinner placeholder
        val list = typeList.toMutableList()
        // The placeholder text is localized when the list is built, so it follows the language in
        // effect at that moment.
        list.add(0, Language.getLocalizedString("institutes.add.type.no.selection"))
        val types: Array<String?> = list.toTypedArray()

        typeAdapter = ArrayAdapter<String?>(this, R.layout.simple_spinner_item_outlined, types).also {
            it.setDropDownViewResource(android.R.layout.simple_list_item_1)
        }
        binding.typeSpinner.setAdapter(typeAdapter)
        binding.typeSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (position == 0) return
                val type = typeAdapter?.getItem(position)
                if (position == 0 || type == null) return
                // Stores the chosen type string itself, since the type list carries no separate
                // codes.
                selectedType = type
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    /**
     * The save button calls this with the fixed value "any", and it only writes that value to the
     * debug log.
     */
    override fun onInstitutionAdded(any: Any) {
        Timber.d("onInstitutionAdded: $any")
    }
}
