package eu.weldador.mozabook.data.models

/**
 * A model class that holds the option for true-false questions.
 * @property label option's name/content
 * @property selected value can be -1, 0, 1.
 * Where -1 means no selection, 0 means false, 1 means true.
 */
data class TrueFalseOption(
    val label: String,
    val selected: Int = -1
) : Option()
