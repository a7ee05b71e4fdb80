/*
 * Callbacks that HomeworkListPresenter uses to show or hide the homework rows.
 */
package eu.weldador.mozabook.ui.homework

interface HomeworkListView : HomeworkView {
    fun displayHomeworkList(homeworkItems: List<HomeworkListItem>)
    fun hideHomeworkList()
}
