/*
 * Plain value holder that pairs a user id and a book id with a layer id, along with a numeric id.
 */
package eu.weldador.mozabook.database.entities

class ActiveLayer(
  val id: Long,
  val userId: Int,
  val bookId: String,
  val layerId: String
)
