/*
 * Describes one numbered hit on a page, splitting its line into the text before, the found word
 * and the text after.
 */
package eu.weldador.mozabook.search

class SearchTextResult constructor(
        val pageNumber: Int,
        val hitNumber:Int,
        val searchTextLine: String,
        val textBefore:String,
        val foundWord:String,
        val textAfter:String,
        ) {



    companion object {
        /**
         * Null until set is called; each call to set replaces the stored result.
         */
        private var singleton: SearchTextResult? = null

        fun get(): SearchTextResult? {
            return singleton
        }


        fun set(r: SearchTextResult?) {
            singleton = r
        }
    }
}
