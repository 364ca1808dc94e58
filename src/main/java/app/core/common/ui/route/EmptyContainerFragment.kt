package app.core.common.ui.route

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.xandroidmw.zxctsoptic.R

/**
 * Stands where a page reached by its route ([path]) should be while that page is not in the build:
 * an empty container (the README lists the routes it stands in for).
 */
class EmptyContainerFragment : Fragment() {

    val path: String
        get() = arguments?.getString(KEY_PATH).orEmpty()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FrameLayout(inflater.context).apply {
            id = R.id.emptyContainer
            contentDescription = path
        }
    }

    companion object {
        private const val KEY_PATH = "path"

        @JvmStatic
        fun forPath(path: String): EmptyContainerFragment = EmptyContainerFragment().apply {
            arguments = Bundle().apply { putString(KEY_PATH, path) }
        }
    }
}
