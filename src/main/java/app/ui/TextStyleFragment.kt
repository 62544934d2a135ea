/*
 * Shows a style panel of alignment, letter-case and underline icons for the text sticker being
 * edited in the host activity. onCreate keeps the "text" argument, and onCreateView inflates the
 * layout and checks every required child before it builds the binding and wires the clicks.
 * onClick sends each tap to the host, cast to AITextStckerActivity, and then moves the highlight
 * to the tapped icon. The host is picked up in onAttach, so it must implement TextEditListener
 * before any icon is tapped.
 */
package app.ui

import android.content.Context
import android.os.Bundle
import android.text.Layout
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import app.ui.binding.BottomSheetBinding
import callbacks.TextEditListener
import com.example.appboilerplate.ai_module.AITextStckerActivity
import com.dorberia.wallpaper.R
import sticker.TextSticker
import java.util.Locale

class TextStyleFragment : Fragment(), View.OnClickListener {

    /**
     * Assigned only in onCreateView, and only after every required child is found, so reading it
     * before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: BottomSheetBinding
    /**
     * Set in onAttach only when the host context implements TextEditListener; onClick casts it
     * further to AITextStckerActivity.
     */
    lateinit var listener: TextEditListener
    /**
     * The uppercase and lowercase buttons work from this argument value, not from the sticker's
     * current text, so tapping uppercase and then lowercase gives the lowercase argument.
     */
    var text: String? = null
    /**
     * The icon that is highlighted now; it stays null until the first tap.
     */
    var selectedView: ImageView? = null
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // When the context is not a TextEditListener, the return skips the assignment and listener
        // stays uninitialised.
        listener = if (context is TextEditListener) {
            context
        } else {
            return
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, text stays null.
        arguments?.let {
            text = it.getString("text")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val view = inflater.inflate(R.layout.fragment_style, container, false)

        // Look up each required child in turn; the first one missing is reported by its id
        var missingId = R.id.align_centre
        val alignCentre = ViewBindings.findChildViewById<ImageView>(view, R.id.align_centre)
        if (alignCentre != null) {
            missingId = R.id.align_left
            val alignLeft = ViewBindings.findChildViewById<ImageView>(view, R.id.align_left)
            if (alignLeft != null) {
                missingId = R.id.align_right
                val alignRight = ViewBindings.findChildViewById<ImageView>(view, R.id.align_right)
                if (alignRight != null) {
                    // The bar and the title are only checked for presence; the binding keeps
                    // neither of them.
                    missingId = R.id.bar
                    if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.bar) != null) {
                        missingId = R.id.cancel
                        val cancel = ViewBindings.findChildViewById<ImageView>(view, R.id.cancel)
                        if (cancel != null) {
                            missingId = R.id.lowercase
                            val lowercase = ViewBindings.findChildViewById<ImageView>(view, R.id.lowercase)
                            if (lowercase != null) {
                                missingId = R.id.title
                                if (ViewBindings.findChildViewById<TextView>(view, R.id.title) != null) {
                                    missingId = R.id.underline
                                    val underline = ViewBindings.findChildViewById<ImageView>(view, R.id.underline)
                                    if (underline != null) {
                                        missingId = R.id.uppercase
                                        val uppercase = ViewBindings.findChildViewById<ImageView>(view, R.id.uppercase)
                                        if (uppercase != null) {
                                            // The cast expects the layout's root to be a
                                            // ConstraintLayout and throws ClassCastException if it
                                            // is anything else.
                                            binding = BottomSheetBinding(
                                                view as ConstraintLayout,
                                                alignCentre,
                                                alignLeft,
                                                alignRight,
                                                cancel,
                                                lowercase,
                                                underline,
                                                uppercase
                                            )

                                            // Set click listeners on widgets
                                            alignLeft.setOnClickListener(this)
                                            // The binding holds the same views as the locals, so
                                            // all six style icons reach onClick.
                                            binding.alignRight.setOnClickListener(this)
                                            binding.alignCentre.setOnClickListener(this)
                                            binding.lowercase.setOnClickListener(this)
                                            binding.uppercase.setOnClickListener(this)
                                            binding.underline.setOnClickListener(this)
                                            // Cancel closes the style panel instead of selecting a style
                                            binding.cancel.setOnClickListener {
                                                // Going through the dispatcher lets any registered
                                                // back callback handle the close first.
                                                requireActivity().onBackPressedDispatcher.onBackPressed()
                                            }

                                            return binding.root
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returns null, and missingId names the first one that
        // failed. For example, if align_left is absent, missingId was set to align_left just
        // before that lookup.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * An id with no branch matched does nothing in the when, but the tapped view is still
     * highlighted below.
     */
    override fun onClick(v: View) {

        when (v.id) {
            // For left-to-right text, ALIGN_NORMAL means left and ALIGN_OPPOSITE means right.
            R.id.align_left -> {
                (listener as AITextStckerActivity).applyAlignment(Layout.Alignment.ALIGN_NORMAL)
            }

            R.id.align_centre -> {
                (listener as AITextStckerActivity).applyAlignment(Layout.Alignment.ALIGN_CENTER)
            }

            R.id.align_right -> {
                (listener as AITextStckerActivity).applyAlignment(Layout.Alignment.ALIGN_OPPOSITE)
            }

            R.id.underline -> {
                val activity = listener as AITextStckerActivity
                // The safe cast yields null when no current sticker is a TextSticker, and then
                // nothing is changed.
                val sticker = activity.binding.stickerView.currentSticker as? TextSticker
                sticker?.let {
                    // This passes the underline flag as the paint holds it before the call.
                    activity.stickerHelper!!.setTextUnderline(
                        it,
                        it.textPaint.isUnderlineText
                    )
                }
            }

            // The default locale sets the case mapping; in a Turkish locale, for example, "i"
            // becomes "İ".
            R.id.uppercase -> {
                (listener as AITextStckerActivity).setStickerText(
                    text!!.uppercase(
                        Locale.getDefault()
                    )
                )
            }

            R.id.lowercase -> {
                (listener as AITextStckerActivity).setStickerText(
                    text!!.lowercase(
                        Locale.getDefault()
                    )
                )
            }

        }

        // The old highlight is cleared first so that only one icon looks selected; tapping the
        // same icon twice leaves it selected.
        selectedView?.isSelected = false
        selectedView?.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.transparent))

        // Every view given this listener is an ImageView, so the cast holds; the cancel icon has
        // its own listener and never moves the highlight.
        selectedView = v as ImageView
        selectedView?.isSelected = true
        selectedView?.background = ContextCompat.getDrawable(requireContext(), R.drawable.selected_icon_bg_circle)
    }
}
