/*
 * A homework view contract that receives exercises as HomeworkListItem rows.
 */
package eu.weldador.mozabook.ui.homework

interface InactiveExerciseView : HomeworkView {
    fun displayExerciseList(homeworkItems: List<HomeworkListItem>)
}
