/*
 * Holds a section index and exposes text derived from it. The text has no value until setIndex is
 * first called, and it updates on each later call.
 */
package eu.weldador.mozabook.ui.homework

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

class PageViewModel : ViewModel() {

    private val _index: MutableLiveData<Int> = MutableLiveData()
    val text: LiveData<String> = Transformations.map(_index) {
        "Hello world from section: $it"
    }

    fun setIndex(index: Int) {
        _index.value = index
    }
}
