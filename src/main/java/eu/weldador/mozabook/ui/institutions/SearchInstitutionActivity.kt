/*
 * Lets the user narrow institutions by country and two optional region levels, search them by
 * name, postal code, city and address, and join one after confirming. The activity is the view for
 * SearchInstitutionPresenter. It asks for countries on each resume, for admin1 regions when a
 * country is picked, and for admin2 regions when a real admin1 entry is picked. The presenter
 * answers through the display callbacks. The selected codes kept in the string fields feed
 * getDetailedSearchDataBuilder, which the debounced text watchers use to start searches. Spinner
 * positions go into the saved-state bundle and come back into the saved* fields, which each
 * display callback applies once and then resets.
 */
package eu.weldador.mozabook.ui.institutions

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.view.View
import android.view.Window
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.jakewharton.rxbinding2.widget.RxTextView
import eu.weldador.mozabook.R
import eu.weldador.mozabook.databinding.ActivitySearchInstitutionBinding
import eu.weldador.mozabook.net.entities.Institute
import eu.weldador.mozabook.net.entities.RegionAdmin1
import eu.weldador.mozabook.net.entities.RegionAdmin2
import eu.weldador.mozabook.net.states.Region
import eu.weldador.mozabook.ui.BaseActivity
import eu.weldador.mozabook.ui.adapters.LanguageItemAdapter
import eu.weldador.mozabook.utils.Activities
import eu.weldador.mozabook.utils.ContextProvider
import eu.weldador.mozabook.utils.Language
import eu.weldador.mozabook.utils.Utils
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.roundToInt
import timber.log.Timber

class SearchInstitutionActivity : BaseActivity(), SearchInstitutionView,
    LanguageItemAdapter.LanguageItemClickListener,
    InstitutesAdapter.InstituteClickListener {

    /**
     * Attached in onCreate and detached in onDestroy.
     */
    @Inject lateinit var presenter: SearchInstitutionPresenter

    private var languageItemAdapter: LanguageItemAdapter? = null
    private var languageSelectDialog: Dialog? = null

    private var countryAdapter: ArrayAdapter<Region>? = null
    private var admin1Adapter: ArrayAdapter<RegionAdmin1>? = null
    private var admin2Adapter: ArrayAdapter<RegionAdmin2>? = null

    private var institutesAdapter: InstitutesAdapter? = null

    /**
     * Positions currently shown in each spinner, written by the item-selected listeners and stored
     * in onSaveInstanceState. A change at one level resets the lower levels' positions to 0.
     */
    private var selectedCountryPosition = 0
    private var selectedRegionAdmin1Position = 0
    private var selectedRegionAdmin2Position = 0

    /**
     * Positions read back from the bundle. Each display callback applies its own value once and
     * then sets it to 0, so later reloads of the same list start fresh. Here 0 means there is
     * nothing to restore, so a saved first entry and no saved state behave the same.
     */
    private var savedCountryPosition = 0
    private var savedRegion1AdminPosition = 0
    private var savedRegion2AdminPosition = 0

    /**
     * Codes used as search filters. An empty string means no filter at that level, and no text
     * search runs while selectedCountryCode is empty.
     */
    private var selectedCountryCode : String = ""
    private var selectedAdmin1 : String = ""
    private var selectedAdmin2 : String = ""

    private lateinit var binding : ActivitySearchInstitutionBinding

    override fun getScreenName() = "SearchInstitution"

    /**
     * Hides the later button and makes finishing go back instead of opening the publication
     * selector.
     */
    private var fromProfile = false

    override
    fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySearchInstitutionBinding.inflate(layoutInflater)
        val root = binding.root
        setContentView(root)

        if (savedInstanceState != null) {
            savedCountryPosition =
                savedInstanceState.getInt(STATE_COUNTRY_POSITION, 0)
            savedRegion1AdminPosition =
                savedInstanceState.getInt(STATE_REGION_ADMIN_1_POSITION, 0)
            savedRegion2AdminPosition =
                savedInstanceState.getInt(STATE_REGION_ADMIN_2_POSITION, 0)
        }

        intent.extras?.let {
            // Only the key's presence is checked, not its value.
            if (it.containsKey("from_profile"))
                fromProfile = true
        }

        // Attached before initLayout, because the country spinner listener installed there calls
        // the presenter.
        presenter.attachView(this)

        initLayout()

        // The dialog and adapter asserted here are created in initLayout, which has already run
        // above.
        binding.include.langSelector.setOnClickListener { v ->
            Utils.openPopUpDialog(languageSelectDialog!!, "langselect", null, this, root, languageItemAdapter!!, null, null)
            mozaBookLogger.logInteraction("click_button", this, "lang_selector")
        }

        binding.addInstituteBtn.setOnClickListener {
            Activities.Institutions.startAdd(this)
        }

        binding.laterBtn.setOnClickListener {
            finishSearchInstitute()
        }


    }

    private fun initLayout() {
        setSupportActionBar(binding.include.toolbar)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayShowTitleEnabled(false)
        }
        // The toolbar's navigation button leaves the screen the same way as the later button.
        binding.include.toolbar.setNavigationOnClickListener {
            finishSearchInstitute()
        }

        setLayoutTexts()

        // The language picker lists the supported languages with this activity as its click
        // listener, and it is shown in a titleless dialog when the flag button is pressed.
        languageItemAdapter = LanguageItemAdapter(this, Language.supportedLanguages)
        languageItemAdapter!!.listener = this
        languageSelectDialog = Dialog(this)
        languageSelectDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)

        binding.include.langSelector.setImageDrawable(
            ContextCompat.getDrawable(this, Language.instance!!.getFlagResId(this))
        )

        // set user info
        loginRepository.currentUser?.let {
            val userInfo = "${it.username} - ${it.fullName}"
            binding.userInfo.setText(userInfo)
        }

        // When the adapter has an item at the position, this stores the country code, requests its
        // admin1 list, hides the admin2 spinner and clears both admin codes. The lower-level
        // positions are reset either way. Setting the adapter and selection in
        // displayCountrySelector also leads here, which is how the first admin1 list gets loaded.
        binding.countrySpinner.onItemSelectedListener = object: AdapterView.OnItemSelectedListener{
            override fun onNothingSelected(parent: AdapterView<*>?) {}

            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                countryAdapter?.getItem(position)?.let {
                    selectedCountryCode = it.code
                    presenter.getRegionAdmin1List(selectedCountryCode)
                    binding.admin2Spinner.visibility = View.GONE
                    selectedAdmin1 = ""
                    selectedAdmin2 = ""
                }
                selectedCountryPosition = position
                selectedRegionAdmin1Position = 0
                selectedRegionAdmin2Position = 0
            }
        }

        if (fromProfile) {
            binding.laterBtn.visibility = View.GONE
        }

        // Starts with the keyboard closed and no text field focused, so the focus-scroll set up in
        // setEditText does not fire on open.
        closeKeyboard(binding.userInfo)
        clearFocus()
    }

    private fun setLayoutTexts() {
        binding.include.toolbarTitle.text = Language.getLocalizedString("institutes.set.up")
        binding.name.hint = Language.getLocalizedString("institutes.name.hint")
        binding.postalCode.hint = Language.getLocalizedString("institutes.postal.code")
        binding.city.hint = Language.getLocalizedString("institutes.city")
        binding.address.hint = Language.getLocalizedString("institutes.address")
    }

    /**
     * Sets up two behaviours for one search field. On focus, the field is scrolled near the top
     * after 500 ms. Text changes are debounced for 1000 ms, and a search runs only when a country
     * is selected and this field's own text is at least minSearchLength characters long. The
     * search then sends every non-empty field, not just this one.
     */
    private fun setEditText(editText: EditText, minSearchLength : Int = 3) {
        editText.setOnFocusChangeListener { v, focused ->
            if (focused) {
                Handler().postDelayed({
                    // For example, a grandparent top of 400 px, a field top of 30 px and 20 dp
                    // equal to 50 px give a scroll target of 380.
                    val scrollTo = (v.parent.parent as View).top + v.top - Utils.pxFromDp(this, 20f)
                    binding.scrollContainer.smoothScrollTo(0, scrollTo.roundToInt())
                }, 500)
            }
        }

        val disposable = RxTextView.textChangeEvents(editText)
            .debounce(1000, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val input = it.text().toString()
                // For example, "Sz" typed into the name field (length 2, below the default 3)
                // starts nothing, while "10" in the postal code field (minimum 2) starts a search.
                if (selectedCountryCode != "" && input.length >= minSearchLength) {
                    presenter.searchInstitute(getDetailedSearchDataBuilder().build())
                }
            },
                { Timber.e(it) }
            )

        // Added only when disposables is non-null.
        disposables?.add(disposable)
    }

    override fun clearFocus() {
        // Hides the keyboard and parks focus on the scroll container so that no field stays
        // focused.
        closeKeyboard(binding.scrollContainer)
        binding.scrollContainer.requestFocus()
    }

    override
    fun onStart() {
        super.onStart()
        // The fields' searches are subscribed on each start, because onStop clears disposables.
        setEditText(binding.name)
        setEditText(binding.postalCode, 2)
        setEditText(binding.city)
        setEditText(binding.address)
    }

    override
    fun onResume() {
        super.onResume()
        // Requested on every resume, so coming back from another screen reloads the countries and
        // runs displayCountrySelector again.
        presenter.getRegionList()
    }

    override
    fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    override
    fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The positions shown now are stored, and onCreate reads them back into the saved* fields.
        outState.putInt(STATE_COUNTRY_POSITION, selectedCountryPosition)
        outState.putInt(STATE_REGION_ADMIN_1_POSITION, selectedRegionAdmin1Position)
        outState.putInt(STATE_REGION_ADMIN_2_POSITION, selectedRegionAdmin2Position)
    }

    override
    fun onLanguageItemClick(locale: Locale) {
        if (locale != null) {
            (applicationContext as ContextProvider).saveLocale(locale)
        }

        // Reloads the country list and refreshes the texts and flag for the new language.
        changeLanguage()
        if (languageSelectDialog != null) {
            languageSelectDialog!!.dismiss()
        }

        // Logs the language code of the chosen locale.
        mozaBookLogger.logAction("change_language", "new_lang::%s", if (locale != null) locale.language else null)
    }

    private fun changeLanguage() {
        presenter.getRegionList()
        setLayoutTexts()
        binding.include.langSelector.setImageDrawable(
            ContextCompat.getDrawable(this, Language.instance!!.getFlagResId(this))
        )
    }

    override
    /**
     * Picks the initial country. Without a saved position, it selects the first entry whose code
     * equals the current user's country code. With regions [A, B, C] and the user's code matching
     * C, that is position 2. If nothing matches, position 0 is shown and selectedCountryCode is
     * left unchanged. With a saved position, that index is used directly and then cleared.
     */
    fun displayCountrySelector(regions: List<Region>) {
        val regionsArray = regions.toTypedArray()

        var selectedPosition = 0
        if (savedCountryPosition == 0) {
            val countryCode: String = loginRepository.currentUser?.countryCode ?: ""
            var index = 0
            for (region in regionsArray) {
                if (region.code == countryCode) {
                    selectedCountryCode = region.code
                    selectedPosition = index
                    break
                }
                index++
            }
        } else {
            // The saved index must lie within the new list. Nothing checks its bounds.
            val region = regions[savedCountryPosition]
            selectedPosition = savedCountryPosition
            selectedCountryCode = region.code

            savedCountryPosition = 0
        }

        countryAdapter = ArrayAdapter(this, R.layout.simple_spinner_item_outlined, regionsArray).apply {
            setDropDownViewResource(android.R.layout.simple_list_item_1)
        }

        binding.countrySpinner.adapter = countryAdapter
        // Setting the selection leads to the country listener, which requests the admin1 list.
        binding.countrySpinner.setSelection(selectedPosition)
    }

    override
    fun displayAdmin1Selector(admin1List: List<RegionAdmin1>) {
        // A placeholder is put at index 0, so index 0 means no admin1 filter and real regions
        // start at 1. Saved positions count the placeholder too, because they come from the same
        // layout.
        val admins = admin1List.toMutableList().apply {
            add(0, RegionAdmin1.spinnerPlaceHolder)
        }.toTypedArray()

        admin1Adapter = ArrayAdapter(this, R.layout.simple_spinner_item_outlined, admins). apply {
            setDropDownViewResource(android.R.layout.simple_list_item_1)
        }

        binding.admin1Spinner.adapter = admin1Adapter
        // A new listener replaces the previous one on every list load.
        binding.admin1Spinner.onItemSelectedListener = object: AdapterView.OnItemSelectedListener{
            override fun onNothingSelected(parent: AdapterView<*>?) {}

            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                Timber.d("listener id: $this")
                // Index 0 is the placeholder inserted by displayAdmin1Selector. Picking it clears
                // both admin filters and resets both saved positions.
                if (position == 0) {
                    selectedAdmin1 = ""
                    selectedAdmin2 = ""
                    binding.admin2Spinner.visibility = View.GONE
                }
                // A real entry stores its admin1 code, clears the admin2 code and requests the
                // admin2 list for the country and this region.
                admin1Adapter?.getItem(position)?.let {
                    if ((position != 0)) {
                        selectedAdmin1 = it.admin1
                        selectedAdmin2 = ""
                        presenter.getRegionAdmin2List(selectedCountryCode, selectedAdmin1)
                    }
                }
                // The position is recorded even for the placeholder, and the admin2 position is
                // reset.
                selectedRegionAdmin1Position = position
                selectedRegionAdmin2Position = 0
            }
        }

        // Selecting a restored admin1 position leads to its listener, which requests the admin2
        // list. displayAdmin2Selector then applies its own saved position. So restoration runs in
        // the order country, admin1, admin2.
        if (savedRegion1AdminPosition != 0) {
            binding.admin1Spinner.setSelection(savedRegion1AdminPosition)
            savedRegion1AdminPosition = 0
        }
    }

    override
    fun displayAdmin2Selector(admin2List: List<RegionAdmin2>) {
        // Uses the same placeholder scheme as the admin1 list. The admin2 spinner is shown only
        // here and is hidden again when the country changes or the admin1 placeholder is picked.
        val admins = admin2List.toMutableList().apply {
            add(0, RegionAdmin2.spinnerPlaceHolder)
        }.toTypedArray<RegionAdmin2>()

        admin2Adapter = ArrayAdapter(this, R.layout.simple_spinner_item_outlined, admins).apply {
            setDropDownViewResource(android.R.layout.simple_list_item_1)
        }
        binding.admin2Spinner.adapter = admin2Adapter
        binding.admin2Spinner.visibility = View.VISIBLE
        binding.admin2Spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {}

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Index 0 is the placeholder. Picking it clears selectedAdmin2 and resets its
                // position.
                if (position == 0) selectedAdmin2 = ""
                admin2Adapter?.getItem(position)?.let {
                    if (position != 0) {
                        selectedAdmin2 = it.admin2
                    }
                }
                selectedRegionAdmin2Position = position
            }
        }

        if (savedRegion2AdminPosition != 0) {
            binding.admin2Spinner.setSelection(savedRegion2AdminPosition)
            savedRegion2AdminPosition = 0
        }
    }

    override
    fun noInstitutesFound() {
        // An empty list makes displayInstitutes show the empty-list view.
        displayInstitutes(emptyList())
    }

    override
    fun displayInstitutes(institutes: List<Institute>) {
        // A new adapter and layout manager are created on every result.
        institutesAdapter = InstitutesAdapter(this, this, institutes)
        binding.institutesList.adapter = institutesAdapter
        binding.institutesList.layoutManager = LinearLayoutManager(this)

        // Nested scrolling is turned off so that the list scrolls together with the outer scroll
        // container.
        binding.institutesList.isNestedScrollingEnabled = false

        // The separator appears after the first result, whether or not it found anything.
        binding.listSeparator.visibility = View.VISIBLE

        if (institutes.isNotEmpty()) {
            binding.institutesList.visibility = View.VISIBLE
            binding.emptyList.visibility = View.GONE
        } else {
            binding.emptyList.visibility = View.VISIBLE
            binding.institutesList.visibility = View.GONE
        }

        // After the list changes size, the focused field is scrolled back into place after 50 ms,
        // using the same formula as setEditText.
        getFocusedEditText()?.let { editText ->
            Handler().postDelayed({
                val scrollTo = (editText.parent.parent as View).top + editText.top - Utils.pxFromDp(this, 20f)
                binding.scrollContainer.smoothScrollTo(0, scrollTo.roundToInt())
            }, 50)
        }
    }

    override
    fun joinedToInstitute() {
        // Confirms the join with a localized toast, then leaves the screen.
        Toast.makeText(this,
            Language.getLocalizedString("institutes.join.successfully"),
            Toast.LENGTH_SHORT).show()
        finishSearchInstitute()
    }

    override
    /**
     * Asks for confirmation in a dialog. The institution's name and address are shown coloured and
     * bold above the localized question, and the message is built as HTML. Yes passes the id and
     * name to presenter.joinToInstitute, while cancel only closes the dialog.
     */
    fun onInstituteCheckClicked(institute: Institute) {
        Timber.d("onInstituteCheckClicked: $institute")

        val message = "<font color=#fbe732><b>${institute.name}</b><br>${institute.address}</font><br><br>" +
                Language.getLocalizedString("institutes.set.up.confirm")

        val dialog = AlertDialog.Builder(this)
            .setTitle(Language.getLocalizedString("institutes.set.up"))
            .setMessage(Html.fromHtml(message, Html.FROM_HTML_MODE_COMPACT))
            .setPositiveButton(Language.getLocalizedString("globals.yes")) { dialog, which ->
                presenter.joinToInstitute(institute.id, institute.name)
            }
            .setNegativeButton(Language.getLocalizedString("globals.cancel"), null)
            .setCancelable(true)
            .create()

        dialog.show()
    }

    /**
     * The country code is always passed. Each other filter is added only when it is non-empty. For
     * example, a selected country, admin1 "X", name "Saint" and all else empty give a builder with
     * the country, admin1Code and name set.
     */
    private fun getDetailedSearchDataBuilder(): SearchInstitutionData.Builder =
        SearchInstitutionData.Builder(selectedCountryCode).apply {
            if (selectedAdmin1.isNotEmpty()) this.admin1Code(selectedAdmin1)
            if (selectedAdmin2.isNotEmpty()) this.admin2Code(selectedAdmin2)
            val name = binding.name.text.toString()
            if (name.isNotEmpty()) this.name(name)
            val admin3 = binding.postalCode.text.toString()
            if (admin3.isNotEmpty()) this.postalCode(admin3)
            val city = binding.city.text.toString()
            if (city.isNotEmpty()) this.city(city)
            val address = binding.address.text.toString()
            if (address.isNotEmpty()) this.address(address)
        }

    /**
     * Returns the first focused search field in form order, or null when none has focus.
     */
    private fun getFocusedEditText(): EditText? =
        when {
            binding.name.isFocused -> binding.name
            binding.postalCode.isFocused -> binding.postalCode
            binding.city.isFocused -> binding.city
            binding.address.isFocused -> binding.address
            else -> null
        }

    /**
     * When opened from the profile, this goes back to the previous screen. Otherwise it opens the
     * publication selector as a new task and finishes this activity.
     */
    private fun finishSearchInstitute() {
        if (fromProfile) {
            super.onBackPressed()
        }
        else {
            Activities.PublicationSelector.startAsNewTask(this)
            finish()
        }
    }

    companion object {
        /**
         * Bundle keys for the three spinner positions, which onSaveInstanceState writes and
         * onCreate reads.
         */
        const val STATE_COUNTRY_POSITION = "country_position"
        const val STATE_REGION_ADMIN_1_POSITION = "region_admin_1_position"
        const val STATE_REGION_ADMIN_2_POSITION = "region_admin_2_position"
    }

}
