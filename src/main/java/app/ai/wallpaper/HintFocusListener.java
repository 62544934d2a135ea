/*
 * Hides the prompt field's floating hint while the field has focus. When focus leaves, the hint
 * comes back only if the field holds no text.
 */
package app.ai.wallpaper;

import android.view.View;

import com.google.android.material.textfield.TextInputLayout;

public final class HintFocusListener implements View.OnFocusChangeListener {
    public final PromptFragment host;

    public HintFocusListener(PromptFragment promptFragment) {
        host = promptFragment;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        PromptFragment promptFragment = host;
        if (hasFocus) {
            ((TextInputLayout) promptFragment.binding.promptInput).setHintEnabled(false);
        } else {
            // Spaces count as text here, unlike the trimmed check in PromptActionListener.
            boolean empty = ((TextInputLayout) promptFragment.binding.promptInput).getEditText().getText().toString().isEmpty();
            ((TextInputLayout) promptFragment.binding.promptInput).setHintEnabled(empty);
        }
    }
}
