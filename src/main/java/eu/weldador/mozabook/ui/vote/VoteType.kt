package eu.weldador.mozabook.ui.vote

/**
 * Description of the possible vote types
 */
enum class VoteType(val type: String) {
    SINGLE_SELECT("single"),
    MULTI_SELECT("multiple"),
    TRUE_FALSE("true_false"),
    TEXT_FILL("text_fill"),
    NOT_SUPPORTED("not_supported")
}
