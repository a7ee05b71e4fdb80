/*
 * Lists the log files of one type and passes a tapped file to the host. The type comes from the
 * arguments set by newInstance. "all" lists the whole log folder, and any other non-empty value is
 * passed to the presenter as a filter. A missing or empty type throws in onCreate. The host
 * context must implement LogFilesInteractionListener, which onAttach checks. The list is rebuilt
 * on every onResume, so files written in the meantime appear.
 */
package eu.weldador.mozabook.ui.log

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import eu.weldador.mozabook.databinding.FragmentLogFilesListBinding
import eu.weldador.mozabook.ui.BaseFragment

import java.io.File
import java.io.InvalidClassException

import javax.inject.Inject

class LogFilesListFragment : BaseFragment(), ClassworkLogView {

    private lateinit var binding: FragmentLogFilesListBinding

    @Inject
    lateinit var presenter: ClassworkLogPresenter

    lateinit var listener: LogFilesInteractionListener

    lateinit var type: String

    companion object {
        const val ARGS_TYPE = "log_type"

        fun newInstance(type: String): LogFilesListFragment {
            return LogFilesListFragment().apply {
                arguments = Bundle().apply {
                    putString(ARGS_TYPE, type)
                }
            }
        }
    }

    // region Lifecycle methods -----------------------------------------------------------------

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.attachView(this)
        // Only an empty or missing type is rejected here; any other string is passed on unchanged.
        type = arguments?.getString(ARGS_TYPE) ?: ""
        if (type.isEmpty()) {
            throw IllegalArgumentException("log files type must be 'classwork' or 'error'")
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // onAttach runs before onCreate, so listener is set before any list is built; a host that
        // is not a listener fails at once, naming its class.
        if(context is LogFilesInteractionListener) {
            listener = context
        } else {
            throw InvalidClassException("${context::class.java.simpleName} must implement LogFilesInteractionListener")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLogFilesListBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        var files = emptyList<File>()
        // For example, "all" reads the log folder directly, while "error" asks the file manager
        // for that type's files.
        files = if (type == "all") {
            presenter.getLogFolderFiles()
        } else {
            presenter.getLogFiles(type)
        }

        // An empty result shows the empty-state text and hides the list.
        if (files.isEmpty()) {
            binding.emptyListText.visibility = View.VISIBLE
            binding.filesList.visibility = View.GONE
        } else {
            binding.emptyListText.visibility = View.GONE
            // A new adapter is built on each resume; its wrapper reads the host listener at click
            // time.
            val adapter = LogFilesAdapter(files, object : LogFilesAdapter.LogFilesClickListener {
                override fun onLogFileClick(file: File) {
                    listener.onLogFileClick(file)
                }
            })
            binding.filesList.apply {
                this.adapter = adapter
                visibility = View.VISIBLE
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    // endregion --------------------------------------------------------------------------------

    interface LogFilesInteractionListener {
        fun onLogFileClick(file: File)
    }
}
