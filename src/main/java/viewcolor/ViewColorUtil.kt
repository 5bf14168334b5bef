package viewcolor

import android.widget.TextView

object ViewColorUtil {

    fun setTextColor(textView: TextView, color: Int) {
        textView.setTextColor(color)
    }
}
