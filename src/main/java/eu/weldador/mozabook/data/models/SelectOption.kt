package eu.weldador.mozabook.data.models

/**
 * A model class that holds the option for quiz single-select questions.
 * @property label option's name/content
 * @property selected value of true, means option is selected
 */
data class SelectOption(
    val label: String,
    val selected: Boolean = false
) : Option()
