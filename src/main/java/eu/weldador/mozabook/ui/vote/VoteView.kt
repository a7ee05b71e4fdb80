/*
 * Contract the vote screen implements for VotePresenter. createOptions calls exactly one display
 * method per vote type, plus hideVoteNotSupportedText for each supported type.
 */
package eu.weldador.mozabook.ui.vote

import eu.weldador.mozabook.data.models.SelectOption
import eu.weldador.mozabook.data.models.TextOption
import eu.weldador.mozabook.data.models.TrueFalseOption

interface VoteView {

    fun clearOptions()

    fun displaySingleVoteOptions(options: List<SelectOption>)
    fun displayMultiSelectOptions(options: List<SelectOption>)
    fun displayTrueFalseOptions(options: List<TrueFalseOption>)
    fun displayTextFillOptions(options: List<TextOption>)
    fun displayVoteNotSupportedText()
    fun hideVoteNotSupportedText()
}
