/*
 * Gives ViewHolders view properties that are found in itemView by id on first access, then cached
 * without thread locking.
 */
package eu.weldador.mozabook.utils.extensions

import android.view.View
import androidx.annotation.IdRes
import androidx.recyclerview.widget.RecyclerView

fun <T: View> RecyclerView.ViewHolder.bindView(@IdRes idRes: Int): Lazy<T> {
    return lazyUnsychronized { itemView.findViewById<T>(idRes) as T }
}

fun <T> lazyUnsychronized(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)
