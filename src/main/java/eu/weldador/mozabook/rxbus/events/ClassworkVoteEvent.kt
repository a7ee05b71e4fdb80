/*
 * Immutable vote payload; as a data class it compares equal by all four fields.
 */
package eu.weldador.mozabook.rxbus.events

import eu.weldador.mozabook.data.models.Option
import eu.weldador.mozabook.ui.vote.VoteType

data class ClassworkVoteEvent(
    val type: VoteType,
    val extraId: String,
    val page: Int,
    val options: List<Option>
)
