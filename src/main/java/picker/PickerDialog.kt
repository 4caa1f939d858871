package picker

import android.app.Dialog
import android.content.Context
import android.widget.ArrayAdapter
import android.widget.ListView

/**
 * A list dialog of [items]: a tap on one tells the listener its index and text and closes the dialog.
 */
class PickerDialog(context: Context, private val items: List<String>) : Dialog(context) {

    interface OnPickListener {
        fun onPick(which: Int, content: String?)
    }

    private var listener: OnPickListener? = null

    fun setOnPickListener(listener: OnPickListener) {
        this.listener = listener
    }

    init {
        setContentView(ListView(context).apply {
            adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, items)
            setOnItemClickListener { _, _, position, _ ->
                listener?.onPick(position, items[position])
                dismiss()
            }
        })
    }
}
