/*
 * Open, generic list screen for subclasses to extend: Dagger injects repositories, managers, event
 * bus and schedulers, and the class toggles loader, empty message, group and list visibility on a
 * FragmentExtraListBinding. The content code comes from fragment arguments, and onViewCreated sets
 * up the RecyclerView. The UniversalView callbacks for progress, download and failure do nothing
 * here.
 */
package eu.weldador.mozabook.ui.content

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import eu.weldador.mozabook.data.LocalBooksRepository
import eu.weldador.mozabook.data.login.LoginRepository
import eu.weldador.mozabook.database.relations.MbBookWithLicenseAndDownloadData
import eu.weldador.mozabook.databinding.FragmentExtraListBinding
import eu.weldador.mozabook.domain.publications.GetBookUseCase
import eu.weldador.mozabook.managers.ExtraManager
import eu.weldador.mozabook.rxbus.RxEventBus
import eu.weldador.mozabook.ui.BaseFragment
import eu.weldador.mozabook.utils.schedulers.MbSchedulerProvider

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

open class UniversalFragment<T> :
    BaseFragment(), UniversalView<T> {

    @Inject
    lateinit var localBooksRepository: LocalBooksRepository

    @Inject
    lateinit var extraManager: ExtraManager

    @Inject
    lateinit var loginRepository: LoginRepository

    @Inject
    lateinit var eventBus: RxEventBus

    @Inject
    lateinit var schedulers: MbSchedulerProvider

    @Inject
    lateinit var getBookUseCase: GetBookUseCase

    protected var book: MbBookWithLicenseAndDownloadData? = null
    protected var disposables: CompositeDisposable? = null

    /**
     * Each read takes ARG_MS_CODE from the arguments and never returns the stored field; with no
     * arguments or no such key it yields an empty string.
     */
    var msCode: String = ""
        get() {
            return if (arguments != null) {
                requireArguments().getString(ARG_MS_CODE, "")
            } else {
                ""
            }
        }

    protected var extraType: List<String>? = null

    protected val subscriptions = CompositeDisposable()

    protected var binding: FragmentExtraListBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Safe calls make this a no-op while binding is still null.
        binding?.downloadedOnlySwitch?.visibility = View.GONE
        setHasOptionsMenu(true)

        if (arguments != null) {
            msCode = requireArguments().getString(ARG_MS_CODE, "")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val manager = LinearLayoutManager(activity)
        binding?.extrasList?.layoutManager = manager
        (binding?.extrasList?.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        binding?.downloadedOnlySwitch?.visibility = View.GONE
    }

    override fun displayLoader() {
        binding?.progressBar?.visibility = View.VISIBLE
    }

    override fun hideLoader() {
        binding?.progressBar?.visibility = View.GONE
    }

    override fun displayEmptyListMessage() {
        binding?.noContentAvailable?.visibility = View.VISIBLE
    }

    override fun hideEmptyListMessage() {
        binding?.noContentAvailable?.visibility = View.GONE
    }

    /**
     * Left empty; as an override in an open class it stays open for subclasses to fill in.
     */
    override fun updateProgress(lexikonId: String?, progress: Short) {
    }

    override fun itemDownloadFailed(layerId: String?) {
    }

    override fun itemDownloaded(itemId: String?) {
    }

    /**
     * For example, type all with showDownloadedOnly false hides the group, while all with true or
     * any other type shows it; the list is hidden in every case.
     */
    override fun hideItems(type: String, showDownloadedOnly: Boolean) {
        if (type == "all" && !showDownloadedOnly) {
            binding?.extrasGroup?.visibility = View.GONE
        } else {
            binding?.extrasGroup?.visibility = View.VISIBLE
        }
        binding?.extrasList?.visibility = View.GONE
    }

    /**
     * The items argument is not used here; only the spinner and the list are made visible.
     */
    override fun displayItems(items: List<T>) {
        binding?.spinner2?.visibility = View.VISIBLE
        binding?.extrasList?.visibility = View.VISIBLE
    }

    fun getExtraType(position: Int): String {
        // A null list gives an empty string; an index outside the list still throws.
        return extraType?.get(position) ?: ""
    }

    companion object {
        val ARG_MS_CODE = "arg_ms_code"
    }
}
