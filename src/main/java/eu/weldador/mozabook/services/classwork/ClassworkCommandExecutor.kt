/*
 * Routes parsed classwork commands to their effects. Answer-option commands open the vote screen,
 * and ID-only commands post a log request on the event bus. Image markup requests are wrapped in a
 * RequestImageMarkupCommand and run at once.
 */
package eu.weldador.mozabook.services.classwork

import android.content.Context
import eu.weldador.mozabook.rxbus.ClassworkData
import eu.weldador.mozabook.rxbus.RxEventBus
import eu.weldador.mozabook.services.classwork.commands.Command
import eu.weldador.mozabook.services.classwork.commands.RequestImageMarkupCommand
import eu.weldador.mozabook.services.classwork.models.ClassworkCommandData
import eu.weldador.mozabook.ui.vote.VoteType
import eu.weldador.mozabook.utils.Activities
import javax.inject.Inject

class ClassworkCommandExecutor @Inject constructor(
    private val voteStarter: Activities.Vote,
    private val eventBus: RxEventBus
) {
    fun executeCommand(context: Context, data: ClassworkCommandData) {
        when (data) {
            is ClassworkCommandData.PossibleAnswersCommand -> executeVoteCommand(context, data)
            is ClassworkCommandData.ClassworkCommandWithId -> eventBus.post(ClassworkData.SEND_LOGS())
            is ClassworkCommandData.RequestImageMarkup -> executeCommand(
                RequestImageMarkupCommand(
                    data,
                    eventBus
                )
            )
        }
    }

    private fun executeCommand(command: Command) {
        command.execute()
    }

    fun executeVoteCommand(context: Context, data: ClassworkCommandData.PossibleAnswersCommand) {
        // The vote only starts when some VoteType entry has a type equal to the command's; an
        // unknown type is dropped silently, with no activity or event.
        if (VoteType.entries.find { it.type == data.type } != null) {
            voteStarter.startVoteActivity(context, data)
        }
    }
}
