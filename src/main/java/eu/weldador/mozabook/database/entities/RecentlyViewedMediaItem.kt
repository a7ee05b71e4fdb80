/*
 * Record of a media item a user watched, with the time; id defaults to null.
 */
package eu.weldador.mozabook.database.entities

import java.time.Instant

data class RecentlyViewedMediaItem(
  val id: Int? = null,
  val lexikonId: Int,
  val userId: Int,
  val watchedAt: Instant
)
