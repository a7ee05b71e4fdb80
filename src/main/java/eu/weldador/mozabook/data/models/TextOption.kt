package eu.weldador.mozabook.data.models

/**
 * A model class that holds the option for quiz text questions.
 * @property label option's name/content
 * @property text value is the answer given by the user.
 */
data class TextOption(
    val label: String,
    val text: String = ""
) : Option()
