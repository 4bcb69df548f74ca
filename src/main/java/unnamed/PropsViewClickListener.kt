/*
 * Sends the PropsInfo tag of the constructor's view, not the clicked one, to the holder's binder.
 */
package unnamed

import android.view.View
import com.fenrelor.syb.model.PropsInfo

internal class PropsViewClickListener(private val owner: PropsViewHolder, private val currentView: View) : View.OnClickListener {
    override fun onClick(view: View) {
        owner.binder.handleClick(currentView.getTag() as PropsInfo)
    }
}
