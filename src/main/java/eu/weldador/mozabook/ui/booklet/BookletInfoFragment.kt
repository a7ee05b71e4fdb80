/*
 * Shows one booklet's details and opens its reader. The booklet id arrives in the arguments bundle
 * built by newInstance. The fragment attaches itself to the injected presenter in onCreate and
 * asks it for the booklet on every resume. The presenter calls back into displayBooklet and
 * openBooklet through BookletInfoView.
 */
package eu.weldador.mozabook.ui.booklet

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.squareup.picasso.Picasso
import eu.weldador.mozabook.data.models.MbBooklet
import eu.weldador.mozabook.databinding.FragmentBookletInfoBinding
import eu.weldador.mozabook.ui.BaseFragment
import eu.weldador.mozabook.utils.extensions.formattedLocalizedText
import javax.inject.Inject

/**
 * Key shared by newInstance, which writes the id, and onCreate, which reads it back.
 */
private const val ARG_BOOKLET_ID = "booklet_id"

class BookletInfoFragment: BaseFragment(), BookletInfoView {

    @Inject
    lateinit var presenter: BookletInfoPresenter

    /**
     * Stays null when the fragment is created without arguments; onResume then never asks for a
     * booklet.
     */
    private var bookletId: String? = null

    private lateinit var binding: FragmentBookletInfoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            bookletId = it.getString(ARG_BOOKLET_ID)
        }
        // Attaching here, before any view exists, lets the presenter's later callbacks reach this
        // fragment.
        presenter.attachView(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentBookletInfoBinding.inflate(layoutInflater)
        binding.infoButtons.bookOpen.setOnClickListener { onBookletOpenClick() }
        binding.cover.setOnClickListener { onBookletOpenClick() }

        // Only the open action applies on this screen, so every other action button is hidden.
        binding.infoButtons.bookDownload.visibility = View.GONE
        binding.infoButtons.bookDownloadStop.visibility = View.GONE
        binding.infoButtons.bookDelete.visibility = View.GONE
        binding.infoButtons.bookActivate.visibility = View.GONE
        binding.infoButtons.bookBuy.visibility = View.GONE

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, so the details are fetched again after returning from the reader.
        bookletId?.let { presenter.getBooklet(it) }
    }

    override fun displayBooklet(booklet: MbBooklet) {
        binding.title.text = booklet.title
        binding.bookId.text = booklet.bookletCode
        binding.author.text = booklet.ownerUsername
        binding.edition.formattedLocalizedText("book.detail.edition", booklet.revision)

        // The scroll view is revealed only once a booklet has arrived.
        binding.scrollView.isVisible = true
        Picasso.get().load(booklet.thumbUrl).into(binding.cover)
    }

    override fun openBooklet(booklet: MbBooklet) {
        // Passes -1 as the third argument of the start intent.
        val intent = BookletActivity.getBookletStartIntent(activity as Context?, booklet.bookletCode, -1)
        activity?.startActivity(intent)
    }

    fun onBookletOpenClick() {
        presenter.openBooklet()
    }

    companion object {

        /**
         * Use this to create the fragment, so that onCreate finds the id.
         */
        fun newInstance(bookletId: String) =
            BookletInfoFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_BOOKLET_ID, bookletId)
                }
            }
    }
}
