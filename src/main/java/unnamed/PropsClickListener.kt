/*
 * Passes the PropsInfo stored in the clicked view's tag to the binder's click handler.
 */
package unnamed

import android.view.View
import com.fenrelor.syb.model.PropsInfo

class PropsClickListener(private val owner: PropsBinder) : View.OnClickListener {

    override fun onClick(v: View) {
        owner.handleClick(v.getTag() as PropsInfo)
    }
}
