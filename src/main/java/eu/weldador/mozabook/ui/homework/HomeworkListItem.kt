/*
 * One list row: a ListItem tagged with an int row type.
 */
package eu.weldador.mozabook.ui.homework

class HomeworkListItem(val type: Int, val item: ListItem) {

    companion object {
        /**
         * The values 0 and 1 tell the two row kinds apart.
         */
        const val TYPE_HOMEWORK = 0
        const val TYPE_EXERCISE = 1
    }
}
