/*
 * Handles the two buttons on the prompt screen. Mode 0 validates the trimmed prompt. It then shows
 * a field error, shows a watch-ad or coin dialog when fewer than 50 credits are stored, or spends
 * 50 credits and replaces frameLayout with a ResultFragment that receives the prompt under
 * "PROMPT". Any other mode clears the prompt. The event label is "clearPrompt" only for mode 1;
 * every other mode gets "generate", though only mode 0 runs the generate path.
 */
package app.ai.wallpaper;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.CardItemBinding;

import com.example.appboilerplate.activities.AdBaseActivity;
import com.example.appboilerplate.utils.PreferenceStore;
import com.example.appboilerplate.utils.ThrottledClickListener;
import com.google.android.material.textfield.TextInputLayout;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKEventType;
import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils;
import com.dorberia.wallpaper.R;

public final class PromptActionListener extends ThrottledClickListener {
    public final PromptFragment promptFragment;
    public final int mode;

    public PromptActionListener(PromptFragment promptFragment, AdBaseActivity adBaseActivity, AppsKitSDKEventType eventType, int mode) {
        super(adBaseActivity, mode == 1 ? "clearPrompt" : "generate", eventType);

        this.mode = mode;
        this.promptFragment = promptFragment;
    }

    @Override
    public final void performAction(View view) {
        switch (mode) {
            case 0: {
                PromptFragment promptFragment = this.promptFragment;
                // Checks run on the trimmed text: emptiness first, then the 30-character minimum.
                // For example, "  sunset  " trims to 6 characters and gets the 30-character error.
                if (((TextInputLayout) promptFragment.binding.promptInput).getEditText().getText().toString().trim().isEmpty()) {
                    ((TextInputLayout) promptFragment.binding.promptInput).getEditText().setError(promptFragment.getString(R.string.prompt_is_empty));
                } else if (((TextInputLayout) promptFragment.binding.promptInput).getEditText().getText().toString().trim().length() < 30) {
                    ((TextInputLayout) promptFragment.binding.promptInput).getEditText().setError(promptFragment.getString(R.string.please_enter_at_least_30_characters_to_generate_wallpaper));
                } else if (PreferenceStore.getAppInstance().preferences.getInt("CREDITS_COUNT", 0) < 50) {
                    // The dialog layout is inflated without a parent and reaches the dialog
                    // through the binding built below.
                    View root = promptFragment.getLayoutInflater().inflate(R.layout.ai_watchad_dialog, null, false);
                    // Binds the dialog views by hand; the id of the first missing view is reported.
                    int missingId = R.id.close;
                    ImageView close = (ImageView) ViewBindings.findChildViewById(root, R.id.close);
                    if (close != null) {
                        missingId = R.id.coinBtn;
                        LinearLayout coinBtn = (LinearLayout) ViewBindings.findChildViewById(root, R.id.coinBtn);
                        if (coinBtn != null) {
                            missingId = R.id.coinBtnText;
                            TextView coinBtnText = (TextView) ViewBindings.findChildViewById(root, R.id.coinBtnText);
                            if (coinBtnText != null) {
                                missingId = R.id.heading;
                                // The heading, image and proceed text are only checked for
                                // presence and are not kept in the binding.
                                if ((TextView) ViewBindings.findChildViewById(root, R.id.heading) != null) {
                                    missingId = R.id.imageView3;
                                    if ((ImageView) ViewBindings.findChildViewById(root, R.id.imageView3) != null) {
                                        missingId = R.id.proceedText;
                                        if ((TextView) ViewBindings.findChildViewById(root, R.id.proceedText) != null) {
                                            CardItemBinding inflate = new CardItemBinding((CardView) root, close, coinBtn, coinBtnText);
                                            AlertDialog showAlertDialog = AppsKitSDKUtils.showAlertDialog(promptFragment.requireActivity(), inflate, true, null, null);
                                            // The button reads "use coins" only when more than 50
                                            // credits are stored, and "buy coins" otherwise.
                                            coinBtnText.setText(promptFragment.getString(PreferenceStore.getAppInstance().preferences.getInt("CREDITS_COUNT", 0) > 50 ? R.string.use_coins : R.string.buy_coins));
                                            close.setOnClickListener(new DialogActionListener((AdBaseActivity) promptFragment.requireActivity(), AppsKitSDKEventType.DIALOG_BTN, showAlertDialog));
                                            // The coin button gets mode 0 of
                                            // DialogActionListener2, which dismisses this dialog
                                            // and opens BuyCoinActivity.
                                            coinBtn.setOnClickListener(new DialogActionListener2(promptFragment, (AdBaseActivity) promptFragment.requireActivity(), AppsKitSDKEventType.DIALOG_BTN, showAlertDialog));
                                            // Returning here skips the exception below, which is
                                            // reached only after a view lookup fails.
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // missingId names the first absent view. For example, if coinBtn is missing,
                    // the message carries the coinBtn resource name.
                    String resourceName = root.getResources().getResourceName(missingId);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                } else {
                    // Credits are deducted before navigating. For example, 120 stored credits
                    // leave 70.
                    int remainingCredits = PreferenceStore.getAppInstance().preferences.getInt("CREDITS_COUNT", 0) - 50;
                    PreferenceStore.getAppInstance().saveInt(remainingCredits, "CREDITS_COUNT");
                    FragmentTransaction beginTransaction = promptFragment.getParentFragmentManager().beginTransaction();
                    String trim = ((TextInputLayout) promptFragment.binding.promptInput).getEditText().getText().toString().trim();
                    Fragment resultFragment = new ResultFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("PROMPT", trim);
                    resultFragment.setArguments(bundle);
                    // Adding to the back stack lets back navigation, such as mode 0 of
                    // ResultActionListener, return to this prompt screen.
                    beginTransaction.replace(R.id.frameLayout, resultFragment).addToBackStack(null).commit();
                }
                break;
            }
            default:
                ((TextInputLayout) promptFragment.binding.promptInput).getEditText().setText("");
                break;
        }
    }
}
