package eu.weldador.mozabook.notifications

/**
 * A homework with an unfinished exercise near its deadline; name is the homework title.
 */
data class HomeworkNotificationData(
    override val id: String,
    val name: String
) : NotificationData()
