/*
 * Shows one voting page of a classwork session as toggle buttons, true/false rows or text inputs,
 * and reports the student's choices to the presenter. initParams reads the vote type, page, option
 * labels and any earlier answers from the intent, and createOptions is handed these. The VoteView
 * display methods then build one view per option, with ids counting up from 100, and position them
 * with a ConstraintSet. The maps and selectedButton hold the live option views, and sendAnswers
 * turns them into one answer per label for the presenter. A new intent sends the current page's
 * answers before rebuilding the screen, and onSaveInstanceState stores inputs and choices so a
 * recreated activity shows them again.
 */
package eu.weldador.mozabook.ui.vote

import android.content.Intent
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ToggleButton

import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat

import eu.weldador.mozabook.R
import eu.weldador.mozabook.data.models.SelectOption
import eu.weldador.mozabook.data.models.TextOption
import eu.weldador.mozabook.data.models.TrueFalseOption
import eu.weldador.mozabook.databinding.ActivityVoteBinding
import eu.weldador.mozabook.services.classwork.models.VoteAnswer
import eu.weldador.mozabook.ui.ExtraPlayerActivity
import eu.weldador.mozabook.utils.Language
import eu.weldador.mozabook.utils.Utils
import eu.weldador.mozabook.utils.extensions.isInLandscapeMode
import eu.weldador.mozabook.utils.extensions.isInPortraitMode

import javax.inject.Inject

class VoteActivity : ExtraPlayerActivity(), VoteView {
    private val screenName: String = "Vote"

    companion object {
        /**
         * Id of the vertical guideline that splits the portrait grid into two columns; it stays
         * clear of option ids, which run from 100 upward, as long as there are fewer than 942
         * options.
         */
        const val GUIDELINE_ID: Int = 1042
        const val STATE_ANSWERS_PROCESSED = "answers_processed"
    }

    @Inject lateinit var votePresenter: VotePresenter

    private lateinit var voteType: VoteType
    /**
     * Option labels; their count sets how many answers every send produces, and initParams falls
     * back to A to D when the intent has none.
     */
    private lateinit var indexes: List<String>
    lateinit var binding: ActivityVoteBinding
    /**
     * Ids of the first row of landscape options, at most four, which displayOptions joins into one
     * horizontal chain.
     */
    private val firstRowChain: MutableList<Int> = mutableListOf()
    /**
     * Checked multi-select buttons keyed by view id (index + 100), not by option index, so readers
     * add 100 to the index.
     */
    private val selectedItemsMap: MutableMap<Int, ToggleButton> = mutableMapOf()
    /**
     * Keyed by option index, unlike selectedItemsMap.
     */
    private val trueFalseViewsMap: MutableMap<Int, TrueFalseView> = mutableMapOf()
    private val textInputsMap: MutableMap<Int, InputView> = mutableMapOf()
    /**
     * createSingleVoteItem checks this id and resets it to NO_ID once a button has claimed it.
     */
    private var selectedButtonId: Int = View.NO_ID
    /**
     * Earlier answers passed to createOptions; null means the options start empty.
     */
    var answers: List<VoteAnswer>? = null

    val buttonSize: Int by lazy { resources.getDimensionPixelSize(R.dimen.single_vote_button_size) }
    val horizontalMargin: Int by lazy { resources.getDimensionPixelSize(R.dimen.vote_input_horizontal_margin) }
    /**
     * Stays -1 until initParams reads the page extra; it appears in the title and goes with every
     * send.
     */
    var page: Int = -1
    private var isAnonym: Boolean = false
    private var selectedButton: ToggleButton? = null
    /**
     * Set once the intent's answers have been taken, so an initParams call after recreation skips
     * them and the answers restored from saved state win.
     */
    private var answersProcessed: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        enableImmersiveMode()

        binding = ActivityVoteBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // answersProcessed is restored before initParams so that intent answers which were already
        // applied are not read a second time.
        if (savedInstanceState != null) {
            answersProcessed = savedInstanceState.getBoolean(STATE_ANSWERS_PROCESSED, false)
            initParams(intent.extras)

            // initParams sets answers to null, so the saved text inputs and choices have to be read
            // after it or they would be lost.
            if (voteType == VoteType.TEXT_FILL) {
                @Suppress("UNCHECKED_CAST")
                val inputs = savedInstanceState.getSerializable("inputs") as Map<Int, String>

                // Each saved text becomes an answer with a null choice, in the iteration order of
                // the restored map.
                answers = inputs.map { VoteAnswer(null, it.value) }
            }
            @Suppress("UNCHECKED_CAST")
            (savedInstanceState.getSerializable("choices") as ArrayList<VoteAnswer>?)?.let { answers = it }
        } else {
            initParams(intent.extras)
        }

        // The anonymous vote gets its own navigation icon; the click listener below routes it to
        // onBackPressed.
        binding.toolbarLayout.toolbar.setNavigationIcon(if (isAnonym) ContextCompat.getDrawable(this, R.drawable.ic_anonym_vote_selector) else ContextCompat.getDrawable(this, R.drawable.ic_vote_selector))
        binding.toolbarLayout.toolbar.title =
            String.format(Language.getLocalizedString("vote.page.title"), page)
        setSupportActionBar(binding.toolbarLayout.toolbar)
        binding.toolbarLayout.toolbar.setNavigationOnClickListener { this.onBackPressed() }

        // The view is attached before options are requested, so the display callbacks have an
        // activity to draw into.
        votePresenter.attachView(this)
        votePresenter.createOptions(voteType, indexes, answers)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)

        // Answers go out before initParams replaces voteType, indexes and page, because
        // sendAnswers reads them and would otherwise report the old views under the new page.
        sendAnswers()

        // Reset so that initParams reads the answers carried by the new intent.
        answersProcessed = false
        initParams(intent.extras)
        // Clearing after initParams still happens before createOptions, so the new views never mix
        // with the old ones.
        clearOptions()

        supportActionBar?.title = String.format(Language.getLocalizedString("vote.page.title"), page)

        votePresenter.createOptions(voteType, indexes, answers)
    }

    override fun getScreenName() = screenName

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        if (textInputsMap.isNotEmpty()) {
            // Text inputs are stored by option index.
            val map: MutableMap<Int, String?> = hashMapOf()
            textInputsMap.forEach {
                map[it.key] = it.value.text
            }
            outState.putSerializable("inputs", HashMap(map))
        }

        // Choices are saved by option index as answers, in the form the page's intent brings them,
        // so the recreated page shows them again.
        val choices = when (voteType) {
            // For example, a selected button with id 102 marks index 2 true; with no selection the
            // id is NO_ID (-1), giving -101, which matches no index, so every entry is false.
            VoteType.SINGLE_SELECT -> indexes.indices.map { VoteAnswer(it == (selectedButton?.id ?: View.NO_ID) - 100) }
            VoteType.MULTI_SELECT -> indexes.indices.map { VoteAnswer(selectedItemsMap[it + 100] != null) }
            // A selected value of -1 means no choice and becomes null; 1 becomes true and any
            // other value false.
            VoteType.TRUE_FALSE -> indexes.indices.map { VoteAnswer(trueFalseViewsMap[it]?.selected?.takeIf { s -> s != -1 }?.equals(1)) }
            else -> null
        }
        if (choices != null) outState.putSerializable("choices", ArrayList(choices))

        outState.putBoolean(STATE_ANSWERS_PROCESSED, answersProcessed)
    }

    /**
     * Clearing the maps and the selected button keeps sendAnswers from reading views of a previous
     * page. Clearing firstRowChain keeps old ids out of the next horizontal chain.
     */
    override fun clearOptions() {
        firstRowChain.clear()
        trueFalseViewsMap.clear()
        selectedItemsMap.clear()
        textInputsMap.clear()
        selectedButton = null
        binding.optionsContainer.removeAllViews()
    }

    override fun displaySingleVoteOptions(options: List<SelectOption>) {
        displayOptions(options.mapIndexed { index, item -> createSingleVoteItem(index, item) })
    }

    override fun displayMultiSelectOptions(options: List<SelectOption>) {
        displayOptions(options.mapIndexed { index, item -> createMultiVoteItem(index, item) })
    }

    /**
     * Stacks the rows vertically, each under the view whose id is one lower; this works only
     * because ids are consecutive from 100, and the 16 margin is in pixels.
     */
    override fun displayTrueFalseOptions(options: List<TrueFalseOption>) {
        val set = ConstraintSet()
        set.clone(binding.optionsContainer)

        options.forEachIndexed { index, item ->
            val view = createTrueFalseVoteItem(index, item)
            binding.optionsContainer.addView(view)

            set.connect(view.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            set.connect(view.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)

            if (index == 0) {
                set.connect(view.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 16)
            } else {
                set.connect(view.id, ConstraintSet.TOP, view.id - 1, ConstraintSet.BOTTOM, 16)
            }

            set.constrainDefaultHeight(view.id, ConstraintSet.MATCH_CONSTRAINT_WRAP)
            set.constrainDefaultWidth(view.id, ConstraintSet.MATCH_CONSTRAINT_WRAP)
        }

        set.applyTo(binding.optionsContainer)
    }

    /**
     * Same stacking as the true/false rows, but each input spans the width between the horizontal
     * margins, with 32 dp converted to pixels between rows.
     */
    override fun displayTextFillOptions(options: List<TextOption>) {
        val set = ConstraintSet()
        set.clone(binding.optionsContainer)

        options.forEachIndexed { index, item ->
            val view = createTextFillVoteItem(index, item)
            binding.optionsContainer.addView(view)

            set.connect(view.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, horizontalMargin)
            set.connect(view.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, horizontalMargin)

            if (index == 0) {
                set.connect(view.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, Utils.pxFromDp(this, 32f).toInt())
            } else {
                set.connect(view.id, ConstraintSet.TOP, view.id - 1, ConstraintSet.BOTTOM, Utils.pxFromDp(this, 32f).toInt())
            }

            set.constrainDefaultHeight(view.id, ConstraintSet.MATCH_CONSTRAINT_WRAP)
            set.constrainDefaultWidth(view.id, ConstraintSet.MATCH_CONSTRAINT_SPREAD)

            // Tying the last input to the parent bottom with a vertical bias of 0 makes the
            // container reach the last input while the stack keeps its top position.
            if (index == options.size - 1) {
                set.connect(view.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, Utils.pxFromDp(this, 32f).toInt())
                set.setVerticalBias(view.id, 0f)
            }
        }

        set.applyTo(binding.optionsContainer)
    }

    override fun displayVoteNotSupportedText() {
        binding.voteNotSupportedText.visibility = View.VISIBLE
        binding.scrollView.visibility = View.GONE
    }

    override fun hideVoteNotSupportedText() {
        binding.voteNotSupportedText.visibility = View.GONE
        binding.scrollView.visibility = View.VISIBLE
    }

    /**
     * Portrait lays the buttons out as a two-column grid around a 50% guideline; landscape uses
     * rows of four with the first row chained across the width.
     */
    private fun displayOptions(options: List<View>) {
        val set = ConstraintSet()
        set.clone(binding.optionsContainer)

        // The guideline is added only in portrait, since only the portrait constraints refer to
        // it.
        if (isInPortraitMode()) {
            val guide = Guideline(this)
            guide.id = GUIDELINE_ID
            binding.optionsContainer.addView(guide)

            set.create(GUIDELINE_ID, ConstraintSet.VERTICAL_GUIDELINE)
            set.setGuidelinePercent(GUIDELINE_ID, 0.5f)
        }

        options.forEachIndexed { index, view ->
            binding.optionsContainer.addView(view)

            if (isInPortraitMode())
                createConstraintSetForPortrait(set, index, view, index == options.size - 1)
            else
                createConstraintSetForLandscape(set, index, view)
        }

        if (isInLandscapeMode()) {
            set.createHorizontalChain(
                ConstraintSet.PARENT_ID,
                ConstraintSet.LEFT,
                ConstraintSet.PARENT_ID,
                ConstraintSet.RIGHT,
                firstRowChain.toIntArray(),
                null,
                ConstraintSet.CHAIN_SPREAD
            )

            // The chain spreads the first row across the width, and each member gets a 16 px left
            // margin.
            firstRowChain.forEach {
                set.setMargin(it, ConstraintSet.LEFT, 16)
            }

            // Option views are numbered from 100, so 100 and 104 are the first items of the two rows
            if (options.size > 4) {
                set.createVerticalChain(
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.TOP,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.BOTTOM,
                    intArrayOf(100, 104),
                    null,
                    ConstraintSet.CHAIN_SPREAD
                )

                // Puts 32 px between the first and second rows; later rows are placed against the
                // rows above them.
                set.setMargin(104, ConstraintSet.TOP, 32)
            } else {
                // With a single row the first button is tied to both parent edges, which centres
                // it vertically, and buttons 101 to 103 follow it through their top and bottom
                // links.
                set.connect(100, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            }
        }

        set.applyTo(binding.optionsContainer)
    }

    private fun initParams(extras: Bundle?) {
        if (extras == null) return

        classworkExtraId = extras.getString("extra_classwork_id", "")
        isAnonym = extras.getBoolean("is_anonym", false)

        val voteTypeString = extras.getString("type", "")
        page = extras.getInt("page")

        // first throws NoSuchElementException when no VoteType has a type equal to the type extra.
        voteType = VoteType.values().first { it.type == voteTypeString }
        indexes = extras.getStringArray("indexes")?.toList() ?: listOf("A", "B", "C", "D")
        // Reset here so that answers from a previous page never carry over.
        answers = null

        if (answersProcessed) return

        val answersSerializable = extras.getSerializable("answers")
        if (answersSerializable != null) {
            // The answers are used only when every element is a VoteAnswer; for example, four
            // elements with one of another type give a list of three, which does not match, so
            // answers stays null.
            val answersArray = answersSerializable as Array<*>
            val answersList = answersArray.filterIsInstance<VoteAnswer>().toList()
            answers = if (answersList.size == answersArray.size)
                answersList
            else
                null

            // Marked even when the answers were discarded, so the extra is read only once.
            answersProcessed = true
        }
    }

    /**
     * Even indexes go to the left column and odd ones to the right, level with their left
     * neighbour (id - 1). Each left button sits 120 px below the button two ids back, the one
     * above it in the same column; for example, 103 takes the top of 102, which sits 120 px under
     * 100. Every button is a buttonSize square.
     */
    private fun createConstraintSetForPortrait(constraintSet: ConstraintSet, index: Int, v: View, last: Boolean = false) {
        if (index % 2 == 1) {
            constraintSet.connect(v.id, ConstraintSet.TOP, v.id - 1, ConstraintSet.TOP)
            constraintSet.connect(v.id, ConstraintSet.START, GUIDELINE_ID, ConstraintSet.END, 8)
            constraintSet.connect(v.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, 16)
        } else {
            if (index == 0) {
                constraintSet.connect(v.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 120)
                constraintSet.setMargin(v.id, ConstraintSet.BOTTOM, 60)
            } else {
                constraintSet.connect(v.id, ConstraintSet.TOP, v.id - 2, ConstraintSet.BOTTOM, 120)
            }

            constraintSet.connect(v.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, 16)
            constraintSet.connect(v.id, ConstraintSet.END, GUIDELINE_ID, ConstraintSet.START, 8)
        }

        constraintSet.constrainDefaultHeight(v.id, ConstraintSet.MATCH_CONSTRAINT_WRAP)
        constraintSet.constrainDefaultWidth(v.id, ConstraintSet.MATCH_CONSTRAINT_WRAP)
        constraintSet.constrainWidth(v.id, buttonSize)
        constraintSet.constrainHeight(v.id, buttonSize)

        // The last button is tied to the parent bottom so the container reaches it, and a bias of
        // 0 keeps it at its top position.
        if (last) {
            constraintSet.connect(v.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            constraintSet.setVerticalBias(v.id, 0f)
        }
    }

    /**
     * Indexes 0 to 3 form the first row, and index 3 closes it against the right edge so the chain
     * built in displayOptions can span the width.
     */
    private fun createConstraintSetForLandscape(constraintSet: ConstraintSet, index: Int, v: View) {
        if (index == 0) {
            constraintSet.connect(v.id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, 0)
            constraintSet.connect(v.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0)
        } else if (index < 4) {
            constraintSet.connect(v.id, ConstraintSet.LEFT, v.id - 1, ConstraintSet.RIGHT, 0)
            constraintSet.connect(v.id, ConstraintSet.TOP, v.id - 1, ConstraintSet.TOP, 0)
            constraintSet.connect(v.id, ConstraintSet.BOTTOM, v.id - 1, ConstraintSet.BOTTOM, 0)

            if (index == 3) constraintSet.connect(v.id, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, 0)
        } else {
            if (index % 4 == 0) {
                // Every fourth option starts a new row under the first option of the row above,
                // 32 px lower. For example, option 5 lines up under option 1 and sits level with
                // option 4, and option 8 starts a third row under option 4.
                constraintSet.connect(v.id, ConstraintSet.TOP, v.id - 4, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(v.id, ConstraintSet.LEFT, v.id - 4, ConstraintSet.LEFT, 0)
                constraintSet.setMargin(v.id, ConstraintSet.TOP, 32)
            } else {
                // A button inside a later row lines up vertically with its left neighbour and
                // horizontally with the button four back; for example, 106 is level with 105 and
                // shares its left edge with 102.
                constraintSet.connect(v.id, ConstraintSet.TOP, v.id - 1, ConstraintSet.TOP, 0)
                constraintSet.connect(v.id, ConstraintSet.BOTTOM, v.id - 1, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(v.id, ConstraintSet.LEFT, v.id - 4, ConstraintSet.LEFT, 0)
            }
        }

        // Only the first row goes into the horizontal chain.
        if (index < 4) firstRowChain.add(v.id)

        constraintSet.constrainDefaultHeight(v.id, ConstraintSet.MATCH_CONSTRAINT_WRAP)
        constraintSet.constrainDefaultWidth(v.id, ConstraintSet.MATCH_CONSTRAINT_WRAP)
        constraintSet.constrainWidth(v.id, buttonSize)
        constraintSet.constrainHeight(v.id, buttonSize)
    }

    /**
     * A ToggleButton flips its own state before its click listener runs, so the listener flips the
     * previous selection back. When the button clicked is already selected, that flip rechecks it
     * and it stays chosen. Each click sends the answers at once.
     */
    private fun createSingleVoteItem(index: Int, item: SelectOption): View {
        return ToggleButton(ContextThemeWrapper(this, R.style.SingleVoteButton), null, R.style.SingleVoteButton).apply {
            setOnClickListener {
                selectedButton?.toggle()
                selectedButton = it as ToggleButton

                sendAnswers()
            }
            text = item.label
            id = index + 100
            this.isChecked = item.selected

            // A button is preselected either from its option or from selectedButtonId, and in both
            // cases becomes selectedButton so that the next click can uncheck it.
            if (this.id == selectedButtonId || item.selected) {
                this.isChecked = true
                selectedButton = this
                selectedButtonId = View.NO_ID
            }
        }
    }

    /**
     * Clicks only update selectedItemsMap; the answers are sent later, when sendAnswers runs.
     */
    private fun createMultiVoteItem(index: Int, item: SelectOption): View {
        return ToggleButton(ContextThemeWrapper(this, R.style.MultiSelectVoteButton), null, R.style.MultiSelectVoteButton).apply {
            setOnClickListener {
                with(it as ToggleButton) {
                    if (isChecked)
                        selectedItemsMap[this.id] = this
                    else
                        selectedItemsMap.remove(this.id)
                }
            }
            text = item.label
            id = index + 100
            this.isChecked = item.selected

            // Preselected buttons go into the map so they count without being clicked.
            if (this.isChecked) this@VoteActivity.selectedItemsMap[this.id] = this
        }
    }

    private fun createTrueFalseVoteItem(index: Int, item: TrueFalseOption): View {
        return TrueFalseView(this).apply {
            label.text = item.label
            id = index + 100

            // A value of 1 selects true and 0 selects false; any other value leaves the row
            // unanswered.
            if (item.selected == 1)
                setTrueSelected()
            else if (item.selected == 0)
                setFalseSelected()

            trueFalseViewsMap[index] = this
        }
    }

    /**
     * The input keeps its saved text, is limited to a single line and is registered by index so
     * sendAnswers can read it.
     */
    private fun createTextFillVoteItem(index: Int, item: TextOption): View {
        return InputView(this, index).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            label.text = item.label
            id = index + 100

            if (item.text.isNotEmpty()) input.setText(item.text)

            input.setSingleLine()

            textInputsMap[index] = this
        }
    }

    /**
     * Builds one entry per label in indexes. For example, with labels A to D and button 101
     * selected, the single-select list is [false, true, false, false]. Missing true/false rows
     * send -1 and missing inputs send an empty string.
     */
    fun sendAnswers() {
        when (voteType) {
            VoteType.SINGLE_SELECT -> {
                val selected = mutableListOf<Boolean>()
                indexes.indices.forEach { selected.add(it == (selectedButton?.id ?: View.NO_ID) - 100) }
                votePresenter.sendSelectedAnswers(voteType, classworkExtraId, page, indexes, selected)
            }
            VoteType.MULTI_SELECT -> {
                val selected = mutableListOf<Boolean>()
                indexes.indices.forEach { selected.add(selectedItemsMap[it + 100] != null) }
                votePresenter.sendSelectedAnswers(voteType, classworkExtraId, page, indexes, selected)
            }
            VoteType.TRUE_FALSE -> {
                val selected = mutableListOf<Int>()
                indexes.indices.forEach { selected.add(trueFalseViewsMap[it]?.selected ?: -1) }
                votePresenter.sendTrueFalseAnswers(classworkExtraId, page, indexes, selected)
            }
            VoteType.TEXT_FILL -> votePresenter.sendTextAnswers(classworkExtraId, page, indexes, indexes.mapIndexed { index, _ ->
                textInputsMap[index]?.text ?: ""
            })
            VoteType.NOT_SUPPORTED -> {}
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()

        // When the classwork is not connected, the activity is also closed explicitly after the
        // default back handling.
        if (classworkHelper.get().isConnectedToClasswork.not()) {
            finish()
        }
    }

    override fun onRequestSolution(id: String?, disableEdit: Boolean) {
        // Acts only when the request is for this page's classwork id: it sends the current
        // answers, then closes the screen.
        if (classworkExtraId == id) {
            sendAnswers()
            finish()
        }
    }
}
