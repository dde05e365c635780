/*
 * A Dialog whose content is drawn by an AlertController created with the dialog's own window.
 * CustomAlertDialogBuilder gathers settings in an AlertParams. create builds the dialog, applies
 * the params to the controller and copies cancel behaviour and listeners; show also displays it.
 * The controller fills its views in onCreate, which runs when the dialog is first shown, so stored
 * text must be applied before then.
 */
package ae.branorio.common_ui.customs

import ae.branorio.common_ui.R
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.core.content.ContextCompat

class CustomAlertDialog (context: Context, themeResId: Int, cancelable: Boolean) : Dialog(context, themeResId), DialogInterface {
    /**
     * This init block runs before the alertController initializer, because Kotlin runs
     * initializers in textual order.
     */
    init {
        setCancelable(cancelable)
    }

    /**
     * The !! throws if the dialog has no window.
     */
    private val alertController: AlertController = window?.let { AlertController.create(getContext(), this, it) }!!

    fun getButton(whichButton: Int): View? {
        return alertController.getButton(whichButton)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflates the controller's layout after the base Dialog setup and fills the views from
        // what the builder applied.
        alertController.installContent()
    }

    /**
     * Keeps the controller's stored title in step, but it reaches the view only if set before
     * onCreate, since bindViews reads it once.
     */
    override fun setTitle(title: CharSequence?) {
        super.setTitle(title)
        alertController.setTitle(title)
    }

    // builder:
    class CustomAlertDialogBuilder constructor(context: Context, themeResId: Int = 0) {
        private val alertParams: AlertController.AlertParams

        val context: Context
            get() = alertParams.getContext()

        init {
            alertParams = AlertController.AlertParams(context)
        }

        fun create(): CustomAlertDialog {
            // Always uses R.style.CustomAlertDialog and starts non-cancelable; the cancelable
            // value from the builder is applied just below.
            val dialog = CustomAlertDialog(alertParams.getContext(), R.style.CustomAlertDialog, false)
            alertParams.apply(dialog.alertController)
            dialog.setCancelable(alertParams.isCancelable())
            if (alertParams.isCancelable()) {
                // Touching outside the dialog cancels it only when the dialog is cancelable.
                dialog.setCanceledOnTouchOutside(true)
            }
            dialog.setOnCancelListener(alertParams.getCancelListener())
            dialog.setOnDismissListener(alertParams.getDismissListener())
            val keyListener = alertParams.getKeyListener()
            if (keyListener != null) {
                dialog.setOnKeyListener(keyListener)
            }
            // A transparent window background means only the custom layout's own drawing is
            // visible.
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            return dialog
        }

        fun setCancelable(cancelable: Boolean): CustomAlertDialogBuilder {
            alertParams.setCancelable(cancelable)
            return this
        }

        fun setIconId(iconId: Int): CustomAlertDialogBuilder {
            alertParams.setIconId(iconId)
            return this
        }

        fun setMessage(message: CharSequence): CustomAlertDialogBuilder {
            alertParams.setMessage(message)
            return this
        }

        fun setNegativeButton(text: CharSequence,
                              listener: DialogInterface.OnClickListener): CustomAlertDialogBuilder {
            alertParams.setNegativeText(text)
            alertParams.setNegativeListener(listener)
            return this
        }

        /**
         * Resolves the string resource id through the context held by the params.
         */
        fun setNeutralButton(whichText: Int,
                             listener: DialogInterface.OnClickListener): CustomAlertDialogBuilder {
            alertParams.setNeutralText(alertParams.getContext().getText(whichText))
            alertParams.setNeutralListener(listener)
            return this
        }

        fun setNeutralButton(text: CharSequence,
                             listener: DialogInterface.OnClickListener): CustomAlertDialogBuilder {
            alertParams.setNeutralText(text)
            alertParams.setNeutralListener(listener)
            return this
        }

        fun setPositiveButton(text: CharSequence,
                              listener: DialogInterface.OnClickListener): CustomAlertDialogBuilder {
            alertParams.setPositiveText(text)
            alertParams.setPositiveListener(listener)
            return this
        }

        fun setTitle(title: CharSequence): CustomAlertDialogBuilder {
            alertParams.setTitle(title)
            return this
        }

        /**
         * The buttons exist only after show has triggered onCreate, so the colored styling must
         * come after dialog.show(); getButton earlier would throw.
         */
        fun show(): CustomAlertDialog {
            val dialog = create()
            dialog.show()
            if (alertParams.isColoredButtons()) {
                val positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE) as Button
                positiveButton.background = ContextCompat.getDrawable(context, R.drawable.button_background)
                positiveButton.setTextColor(ContextCompat.getColor(context, R.color.colored_button_text))
            }
            return dialog
        }
    }
}
