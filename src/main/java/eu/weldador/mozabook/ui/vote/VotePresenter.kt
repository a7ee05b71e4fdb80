/*
 * Drives a vote screen. createOptions turns option labels, plus any earlier answers, into option
 * models and hands them to the matching VoteView method. The send methods pair labels with the
 * user's answers by position and post them as a ClassworkVoteEvent on the event bus. When view is
 * null, the display calls are skipped.
 */
package eu.weldador.mozabook.ui.vote

import eu.weldador.mozabook.data.models.Option
import eu.weldador.mozabook.data.models.SelectOption
import eu.weldador.mozabook.data.models.TextOption
import eu.weldador.mozabook.data.models.TrueFalseOption
import eu.weldador.mozabook.rxbus.RxEventBus
import eu.weldador.mozabook.rxbus.events.ClassworkVoteEvent
import eu.weldador.mozabook.services.classwork.models.VoteAnswer
import eu.weldador.mozabook.ui.BasePresenter
import javax.inject.Inject

class VotePresenter @Inject constructor(val eventBus: RxEventBus) : BasePresenter<VoteView>() {

    fun createOptions(voteType: VoteType, optionsList: List<String>, answers: List<VoteAnswer>? = null) {
        when (voteType) {
            VoteType.SINGLE_SELECT -> {
                // answers may be null or shorter than optionsList; getOrNull leaves missing
                // entries unselected. Three labels with one answer give that answer's selected
                // value, then false, false.
                val list = optionsList.mapIndexed { index, label -> SelectOption(label, answers?.getOrNull(index)?.selected ?: false) }
                view?.displaySingleVoteOptions(list)
            }

            VoteType.MULTI_SELECT -> {
                val list = optionsList.mapIndexed { index, label -> SelectOption(label, answers?.getOrNull(index)?.selected ?: false) }
                view?.displayMultiSelectOptions(list)
            }

            VoteType.TRUE_FALSE -> {
                // A stored answer maps true to 1 and false to 0; no answer gives -1, meaning
                // neither button is checked, as in TrueFalseView.selected.
                val list = optionsList.mapIndexed { index, label -> TrueFalseOption(label, (answers?.getOrNull(index)?.selected?.let { if (it) 1 else 0 } ?: -1)) }
                view?.displayTrueFalseOptions(list)
            }

            VoteType.TEXT_FILL -> {
                // A missing answer or missing text starts the field empty.
                val list = optionsList.mapIndexed { index, label -> TextOption(label, (answers?.getOrNull(index)?.text ?: "")) }
                view?.displayTextFillOptions(list)
            }

            VoteType.NOT_SUPPORTED -> {
                view?.displayVoteNotSupportedText()
            }
        }

        // Every supported type hides the not-supported text after its options are displayed.
        if (voteType != VoteType.NOT_SUPPORTED) {
            view?.hideVoteNotSupportedText()
        }
    }

    fun sendSelectedAnswers(voteType: VoteType, extraId: String, page: Int, labels: List<String>, optionsStatus: List<Boolean>) {
        // optionsStatus needs at least as many entries as labels, or indexing throws; extra
        // statuses are ignored. The same holds for the two methods below.
        val list = labels.mapIndexed { i, label -> SelectOption(label, optionsStatus[i]) }
        sendOptions(voteType, extraId, page, list)
    }

    fun sendTrueFalseAnswers(extraId: String, page: Int, labels: List<String>, optionsStatus: List<Int>) {
        val list = labels.mapIndexed { i, label -> TrueFalseOption(label, optionsStatus[i]) }
        sendOptions(VoteType.TRUE_FALSE, extraId, page, list)
    }

    fun sendTextAnswers(extraId: String, page: Int, labels: List<String>, texts: List<String>) {
        val list = labels.mapIndexed { i, label -> TextOption(label, texts[i]) }
        sendOptions(VoteType.TEXT_FILL, extraId, page, list)
    }

    /**
     * All three send methods end here; the view is not updated.
     */
    private fun sendOptions(voteType: VoteType, extraId: String, page: Int, options: List<Option>) {
        eventBus.post(ClassworkVoteEvent(voteType, extraId, page, options))
    }
}
