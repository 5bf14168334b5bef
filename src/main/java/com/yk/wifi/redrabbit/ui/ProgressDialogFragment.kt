/*
 * Shows a loading dialog with a configurable message. show stores the message resource and
 * cancelable flag, then displays the dialog; onViewCreated reads that message, falling back to
 * R.string.loading.
 */
package com.yk.wifi.redrabbit.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.yk.wifi.redrabbit.R

class ProgressDialogFragment : DialogFragment() {

  /**
   * Kept only in a field, not in arguments, so a recreated dialog shows the default loading text.
   */
  private var messageResId: Int? = null

  companion object {
    fun newInstance() = ProgressDialogFragment()
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return inflater.inflate(R.layout.progress_dialog_fragment, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    view.findViewById<TextView>(R.id.tvMessage).text = getString(messageResId ?: R.string.loading)
  }

  fun show(fragmentManager: FragmentManager, @StringRes messageResId: Int, cancelable: Boolean = false) {
    this.messageResId = messageResId
    this.isCancelable = cancelable

    try {
      // Any exception from showing is printed and swallowed, so the caller carries on without a
      // dialog.
      show(fragmentManager, "progressDialogFragment")
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

}
