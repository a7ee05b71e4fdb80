/*
 * Room table of book catalog records, plus a fixed placeholder instance whose empty strings and
 * negative numbers mark an invalid book.
 */
package eu.weldador.mozabook.database.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The id stays null until Room generates it on insert, and isPromo, bidGroup, packageVersion and
 * solutionAccess have defaults that callers may omit.
 */
@Entity(tableName = "mbBook")
data class MbBook constructor(
		@PrimaryKey(autoGenerate = true) val id: Long? = null,
		val editorId: Int,
		val bid: String,
		val edition: Int,
		val title: String,
		val shortTitle: String,
		val subtitle: String,
		val serie: String,
		val author: String,
		val tags: String,
		val contentTags: String,
		val cover: String,
		val largeCover: String,
		val zip: String,
		val zipFileSize: Long,
		val releaseDate: String,
		val extraSize: Long,
		val toolSize: Long,
		val lang: String,
		val readersLang: String,
		val numberOfPages: Int,
		val numberOfExtras: Int,
		val hasToc: Boolean,
		val offlineCatalog: Boolean,
		val isPromo: Boolean = false,
		val demoPages: String,
		val bidGroup: String = "",
		val purchaseUrl: String,
		val qrTags: String,
		val packageVersion: Int = 1,
		val solutionAccess: Int = 0
) {
	companion object {
		/**
		 * Its id is null, its numbers are -1 and packageVersion is 0 instead of the default 1, and
		 * because this is a data class, equality with it compares every field.
		 */
		val INVALID_BOOK = MbBook(bid = "", editorId = -1, edition = -1, title = "", shortTitle = "",
				subtitle = "", serie = "", author = "", tags = "", contentTags = "", cover = "", largeCover = "",
				zip = "", zipFileSize = -1, releaseDate = "", extraSize = -1, toolSize = -1, lang = "",
				readersLang = "", numberOfPages = -1, numberOfExtras = -1, hasToc = false, offlineCatalog = false,
				demoPages = "", purchaseUrl = "", qrTags = "", packageVersion = 0)
	}
}
