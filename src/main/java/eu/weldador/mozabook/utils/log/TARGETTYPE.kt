/*
 * Target sources with the numeric codes that parseFile writes in place of their names in the
 * outgoing JSON. TARGET_UNKNOWN (-1) is the default target of every new event.
 */
package eu.weldador.mozabook.utils.log

enum class TARGETTYPE(val value: Int) {
    TARGET_UNKNOWN(-1),
    TARGET_USER_FILES(0),
    TARGET_LEXIKON(1),
    TARGET_DOWNLOAD(2),
    TARGET_BOOKS(3),
    TARGET_TOOLS(4),
    TARGET_USER(5),
    TARGET_LICENCE_MB(6),
    TARGET_LICENCE_MW(7),
    TARGET_LICENCE_PR(8),
    TARGET_DLFILE(9),
    TARGET_STUDY_GROUP(10),
    TARGET_SHOP_ITEM(11),
    TARGET_SHOP_ORDER(12),
    TARGET_PARTNER_IMAGE(13),
    TARGET_ASK_QUESTION(14),
    TARGET_HOMEWORK_TASK(15),
    TARGET_ASK_ANSWER(16),
    TARGET_CLASSWORK(17),
    TARGET_FAVOURITABLES(18)
}
