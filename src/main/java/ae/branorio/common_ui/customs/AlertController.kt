/*
 * Builds and runs a custom alert dialog window. AlertParams collects title, message, icon and up
 * to three buttons, and apply copies them into an AlertController. Later, installContent inflates
 * R.layout.custom_alert_dialog, finds its views and fills them from that stored state. Every
 * button tap goes through one shared listener to dispatchButtonClick, which sends a copy of the
 * button's stored Message and then a dismiss message to ButtonHandler. ButtonHandler calls the
 * button's DialogInterface.OnClickListener and dismisses the dialog. The view fields are lateinit,
 * so getButton and the setup methods work only after installContent.
 */
package ae.branorio.common_ui.customs

import ae.branorio.common_ui.R
import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import java.lang.ref.WeakReference

/**
 * The DialogInterface is what click listeners receive and what gets dismissed after each tap, and
 * the Window receives the content view.
 */
class AlertController protected constructor(
        mContext: Context,
        private val mDialogInterface: DialogInterface,
        private val mWindow: Window
) {
    /**
     * The title and message are read once, when bindViews runs, so changing them afterwards does
     * not update the views.
     */
    private var message: CharSequence? = null
    private var title: CharSequence? = null
    private lateinit var mMessageView: TextView
    private lateinit var mTitleView: TextView
    private lateinit var mIconView: ImageView
    /**
     * This is a template Message for the positive button, copied on each tap so it can be sent
     * again later; null means a tap only dismisses the dialog.
     */
    private var positiveMessage: Message? = null
    private var positiveText: CharSequence? = null
    private lateinit var mButtonNegative: Button
    private var negativeMessage: Message? = null
    private var negativeText: CharSequence? = null
    private lateinit var mButtonNeutral: Button
    private var neutralMessage: Message? = null
    private var neutralText: CharSequence? = null
    /**
     * It is built with Handler(), so it is tied to the looper of the thread that constructs the
     * controller.
     */
    private val buttonHandler: Handler = ButtonHandler(mDialogInterface)
    private var icon: Drawable? = null
    /**
     * A value of 0 means no resource icon; a nonzero value takes precedence over icon in
     * setupIcon.
     */
    private var iconResId: Int = 0
    private val buttonClickListener: View.OnClickListener
    private lateinit var mButtonPositive: Button

    init {
        // A window feature must be requested before any content is set, so this runs in the
        // constructor, ahead of the setContentView in installContent; requesting it later makes
        // Android throw.
        mWindow.requestFeature(Window.FEATURE_NO_TITLE)
        // One listener serves all three buttons, and dispatchButtonClick tells them apart by view
        // identity.
        buttonClickListener = View.OnClickListener { view ->
            dispatchButtonClick(this, view)
        }
    }

    /**
     * Maps a DialogInterface button constant to its view and returns null for any other value.
     * Calling it before installContent throws, because the button fields are lateinit.
     */
    fun getButton(whichButton: Int): View? {
        return when(whichButton) {
            DialogInterface.BUTTON_POSITIVE -> mButtonPositive
            DialogInterface.BUTTON_NEGATIVE -> mButtonNegative
            DialogInterface.BUTTON_NEUTRAL -> mButtonNeutral
            else -> null
        }
    }

    protected fun getMessageView(): TextView {
        return mMessageView
    }

    /**
     * Call this while the dialog is being created; the stored title, message, icon and buttons are
     * read only at this point.
     */
    fun installContent() {
        // load content and bind the views:
        mWindow.setContentView(R.layout.custom_alert_dialog)
        bindViews()
    }

    /**
     * Stores the label and the Message sent on tap. If msg is null but a listener is given, a
     * message is built on buttonHandler with what set to the button constant and obj set to the
     * listener, e.g. what -1 for BUTTON_POSITIVE. With neither, a tap still dismisses but calls
     * nothing. Any other constant throws IllegalArgumentException.
     */
    fun setButton(whichButton: Int, text: CharSequence, listener: DialogInterface.OnClickListener?, msg: Message?) {
        var message = msg
        if (message == null && listener != null) {
            message = buttonHandler.obtainMessage(whichButton, listener)
        }
        when (whichButton) {
            DialogInterface.BUTTON_POSITIVE -> {
                positiveText = text
                positiveMessage = message
            }
            DialogInterface.BUTTON_NEGATIVE -> {
                negativeText = text
                negativeMessage = message
            }
            DialogInterface.BUTTON_NEUTRAL -> {
                neutralText = text
                neutralMessage = message
            }
            else -> throw IllegalArgumentException("Button does not exist")
        }
    }

    /**
     * Setting a resource id clears the drawable, and setIcon clears the id, so only one icon
     * source is kept at a time.
     */
    fun setIconId(resId: Int) {
        iconResId = resId
        icon = null
    }

    fun setIcon(icon: Drawable?) {
        this.icon = icon
        iconResId = 0
    }

    protected fun setMessageView(view: TextView) {
        mMessageView = view
    }

    fun setMessage(message: CharSequence?) {
        this.message = message
    }

    fun setTitle(title: CharSequence?) {
        this.title = title
    }

    /**
     * Each button gets the shared listener even when hidden. A null or empty label sets the button
     * to GONE; otherwise the label is shown.
     */
    protected fun setupButtons() {
        // set positive button listener and text:
        mButtonPositive.setOnClickListener(buttonClickListener)
        if (TextUtils.isEmpty(positiveText)) {
            mButtonPositive.visibility = View.GONE
        } else {
            mButtonPositive.text = positiveText
            mButtonPositive.visibility = View.VISIBLE
        }
        // set negative button listener and text:
        mButtonNegative.setOnClickListener(buttonClickListener)
        if (TextUtils.isEmpty(negativeText)) {
            mButtonNegative.visibility = View.GONE
        } else {
            mButtonNegative.text = negativeText
            mButtonNegative.visibility = View.VISIBLE
        }
        // set neutral button listener and text:
        mButtonNeutral.setOnClickListener(buttonClickListener)
        if (TextUtils.isEmpty(neutralText)) {
            mButtonNeutral.visibility = View.GONE
        } else {
            mButtonNeutral.text = neutralText
            mButtonNeutral.visibility = View.VISIBLE
        }
    }

    protected fun setupMessage() {
        // Only null hides the message; an empty string leaves the view visible. LinkMovementMethod
        // makes links in the text clickable.
        if (message != null) {
            getMessageView().text = message
            getMessageView().movementMethod = LinkMovementMethod.getInstance()
        } else {
            getMessageView().visibility = View.GONE
        }
    }

    protected fun setupIcon() {
        // set icon or hide icon view if no icon set:
        if (this.iconResId != 0) {
            mIconView.setImageResource(iconResId)
        } else {
            val icon = icon
            if (icon != null) {
                mIconView.setImageDrawable(this.icon)
            } else {
                mIconView.visibility = View.GONE
            }
        }
    }

    protected fun setupTitle() {
        // A null or empty title hides the title view.
        if (!TextUtils.isEmpty(title)) {
            mTitleView.text = title
        } else {
            mTitleView.visibility = View.GONE
        }
    }

    /**
     * Looks up the views of R.layout.custom_alert_dialog by id; a missing id or a different view
     * type throws at the cast. All views are bound before the setup calls below, which write to
     * them.
     */
    protected fun bindViews() {
        // get the views:
        mTitleView = mWindow.findViewById<View>(R.id.alertTitle) as TextView
        mIconView = mWindow.findViewById<View>(android.R.id.icon) as ImageView
        // message view:
        setMessageView(mWindow.findViewById<View>(android.R.id.message) as TextView)
        // positive button view:
        mButtonPositive = mWindow.findViewById<View>(android.R.id.button1) as Button
        // negative button view:
        mButtonNegative = mWindow.findViewById<View>(android.R.id.button2) as Button
        mButtonNeutral = mWindow.findViewById<View>(android.R.id.button3) as Button
        // the main message:
        setupMessage()
        // any buttons:
        setupButtons()
        // the title:
        setupTitle()
        // set the icon:
        setupIcon()
    }

    /**
     * Collects builder input without touching any view; apply later pushes it into an
     * AlertController before that controller's installContent runs.
     */
    class AlertParams(private val context: Context) {
        private var message: CharSequence? = null
        private var title: CharSequence? = null
        private var positiveText: CharSequence? = null
        private var negativeText: CharSequence? = null
        private var neutralText: CharSequence? = null
        private var positiveListener: DialogInterface.OnClickListener? = null
        private var negativeListener: DialogInterface.OnClickListener? = null
        private var neutralListener: DialogInterface.OnClickListener? = null
        private var iconResId: Int = 0
        private var icon: Drawable? = null
        private var keyListener: DialogInterface.OnKeyListener? = null
        private val inflater: LayoutInflater
        /**
         * Defaults to cancelable; CustomAlertDialog's builder copies this onto the dialog.
         */
        private var cancelable: Boolean = true
        private var cancelListener: DialogInterface.OnCancelListener? = null
        private var dismissListener: DialogInterface.OnDismissListener? = null
        private var coloredButtons: Boolean = false

        init {
            inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        }

        /**
         * Copies only the values that were set: a null text adds no button, and a 0 icon id is
         * skipped. setIconId runs after setIcon and clears the drawable, so a nonzero id wins when
         * both are present.
         */
        fun apply(dialog: AlertController) {
            if (title != null) dialog.setTitle(title)
            if (icon != null) dialog.setIcon(icon)
            if (iconResId != 0) dialog.setIconId(iconResId)
            if (message != null) dialog.setMessage(message)
            if (positiveText != null)
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, positiveText!!,
                        positiveListener, null)
            if (negativeText != null)
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, negativeText!!,
                        negativeListener, null)
            if (neutralText != null)
                dialog.setButton(DialogInterface.BUTTON_NEUTRAL, neutralText!!,
                        neutralListener, null)
        }

        fun isCancelable(): Boolean {
            return cancelable
        }

        fun getContext(): Context {
            return context
        }

        fun isColoredButtons(): Boolean {
            return coloredButtons
        }

        fun getCancelListener(): DialogInterface.OnCancelListener? {
            return cancelListener
        }

        fun getDismissListener(): DialogInterface.OnDismissListener? {
            return dismissListener
        }

        fun getKeyListener(): DialogInterface.OnKeyListener? {
            return keyListener
        }

        fun setCancelable(cancelable: Boolean) {
            this.cancelable = cancelable
        }

        fun setIconId(iconId: Int) {
            this.iconResId = iconId
        }

        fun setMessage(message: CharSequence?) {
            this.message = message
        }

        fun setNegativeListener(listener: DialogInterface.OnClickListener?) {
            this.negativeListener = listener
        }

        fun setNegativeText(text: CharSequence?) {
            this.negativeText = text
        }

        fun setNeutralListener(listener: DialogInterface.OnClickListener?) {
            this.neutralListener = listener
        }

        fun setNeutralText(text: CharSequence?) {
            this.neutralText = text
        }

        fun setPositiveListener(listener: DialogInterface.OnClickListener?) {
            this.positiveListener = listener
        }

        fun setPositiveText(text: CharSequence?) {
            this.positiveText = text
        }

        fun setTitle(title: CharSequence?) {
            this.title = title
        }
    }

    /**
     * Holds the dialog only weakly; if it is gone when a click message runs, the listener gets
     * null as its dialog argument.
     */
    private class ButtonHandler(dialog: DialogInterface) : Handler() {
        private val dialogRef: WeakReference<DialogInterface>

        companion object {
            val dismissWhat: Int
                get() = MSG_DISMISS

            // MSG_DISMISS is 1, so it cannot clash with the button constants -1, -2 and -3 handled
            // in handleMessage.
            private const val MSG_DISMISS: Int = 1
        }

        init {
            dialogRef = WeakReference(dialog)
        }

        /**
         * Button messages carry their OnClickListener in obj, and dismiss messages carry the
         * DialogInterface itself. Any other what value is ignored.
         */
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL -> {
                    (msg.obj as DialogInterface.OnClickListener).onClick(dialogRef.get(), msg.what)
                }
                MSG_DISMISS -> {
                    (msg.obj as DialogInterface).dismiss()
                }
            }
        }
    }

    companion object {
        /**
         * This is the public entry point, since the constructor is protected.
         */
        fun create(context: Context, di: DialogInterface, window: Window): AlertController {
            return AlertController(context, di, window)
        }

        /**
         * Checks the positive, then negative, then neutral button by identity. A tap on a button
         * with no stored Message sends no click message.
         */
        private fun dispatchButtonClick(controller: AlertController, view: View) {
            val message = if (view === controller.mButtonPositive && controller.positiveMessage != null) {
                // Message.obtain copies the template, so the stored one stays unsent and can be
                // reused for later taps.
                Message.obtain(controller.positiveMessage)
            } else if (view === controller.mButtonNegative && controller.negativeMessage != null) {
                Message.obtain(controller.negativeMessage)
            } else if (view === controller.mButtonNeutral && controller.neutralMessage != null) {
                Message.obtain(controller.neutralMessage)
            } else {
                null
            }
            message?.sendToTarget()
            // The dismiss message is queued after the click message. When both target
            // buttonHandler, the listener runs before the dialog closes. Every tap ends in a
            // dismiss.
            controller.buttonHandler.obtainMessage(AlertController.ButtonHandler.dismissWhat, controller.mDialogInterface).sendToTarget()
        }
    }
}
