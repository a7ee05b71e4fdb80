/*
 * Shows the text of one log file. newInstance packs the file path and name into the arguments, and
 * onCreate reads them back and attaches the presenter. Each onResume then asks the presenter to
 * load the file. The presenter answers through the DisplayLogView callbacks, which switch between
 * the text, an empty-state message and the progress bar.
 */
package eu.weldador.mozabook.ui.log

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import eu.weldador.mozabook.databinding.FragmentDisplayLogBinding
import eu.weldador.mozabook.ui.BaseFragment

import java.io.File

import javax.inject.Inject

class DisplayLogFragment : BaseFragment(), DisplayLogView {

    companion object {

        private const val ARG_LOG_FILE_PATH = "log_file_path"
        private const val ARG_FILE_NAME = "file_name"

        /**
         * Both values go into the arguments bundle rather than fields, so they survive the
         * fragment being recreated by the system.
         */
        fun newInstance(logFilePath: String, fileName: String): DisplayLogFragment {
            return DisplayLogFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_LOG_FILE_PATH, logFilePath)
                    putString(ARG_FILE_NAME, fileName)
                }
            }
        }
    }

    private lateinit var binding: FragmentDisplayLogBinding

    @Inject
    lateinit var presenter: DisplayLogPresenter

    private var logFile: String = ""
    private var logName: String? = null

    // region Lifecycle methods -----------------------------------------------------------------

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing path becomes an empty string, which is still wrapped in a File and handed
            // to the presenter on resume.
            logFile = it.getString(ARG_LOG_FILE_PATH, "")
            logName = it.getString(ARG_FILE_NAME, "")
        }
        presenter.attachView(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDisplayLogBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, for example when returning from the background, so the text
        // follows the file's current content.
        presenter.loadLogFile(File(logFile))
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    // endregion --------------------------------------------------------------------------------

    override fun displayLog(log: String) {
        binding.logContent.text = log
        // Both views are set on each call because an earlier load may have left the empty-state
        // message visible.
        binding.emptyListText.visibility = View.GONE
        binding.logContent.visibility = View.VISIBLE
    }

    override fun displayLogNotAvailable() {
        binding.emptyListText.visibility = View.VISIBLE
        binding.logContent.visibility = View.GONE
    }

    override fun displayProgressBar(visible: Boolean) {
        if (visible) {
            binding.progressBar.visibility = View.VISIBLE
        } else {
            binding.progressBar.visibility = View.GONE
        }
    }
}
