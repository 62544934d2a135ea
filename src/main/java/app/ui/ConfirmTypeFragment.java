/*
 * Builds a form with home and lock switches and a choice among hourly, daily and weekly options,
 * plus cancel, ok and close controls. onCreateView looks up every required view and throws a
 * NullPointerException naming the first one missing. It then wires each control to
 * ToggleTargetListener or SettingsClickListener with an index. The chosen interval option is
 * tracked in selectedView and highlighted through setSelectedInterval. listener is taken from the
 * host context in onAttach.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import com.example.appboilerplate.utils.WallpaperTarget;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.dorberia.wallpaper.R;

import app.ui.binding.ActivityAiWallpaperBinding;
import listeners.ConfirmTypeListener;

public class ConfirmTypeFragment extends Fragment {
    /**
     * Set only in onCreateView, so it is null until the view has been created.
     */
    public ActivityAiWallpaperBinding binding;
    public int selectedInterval = 24;
    /**
     * The interval option currently highlighted; onCreateView sets it to daily before any click
     * can arrive.
     */
    public TextView selectedView;
    /**
     * Stays null when the host context does not implement ConfirmTypeListener.
     */
    public ConfirmTypeListener listener;

    /**
     * Starts as HOME, which agrees with the home switch being checked when the view is created.
     */
    public WallpaperTarget screen = WallpaperTarget.HOME;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof ConfirmTypeListener) {
            listener = (ConfirmTypeListener) context;
        }
    }

    /**
     * Moves the highlight: the old selectedView gets the unselected background, then the given
     * view becomes selectedView and gets the selected background. It needs selectedView to be
     * non-null and the fragment to be attached, because requireContext throws otherwise. Passing
     * the current view again leaves it highlighted.
     */
    public final void setSelectedInterval(TextView selectedInterval){

        selectedView.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.unselected_time_interval_bg));
        selectedView = selectedInterval;
        selectedView.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.selected_time_interval_bg));

    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        // attachToRoot is false, so the view is returned to the fragment system rather than added
        // to container here.
        View inflate = inflater.inflate(R.layout.fragment_confirm_type, container, false);

        // i always holds the ID being checked, so the exception at the end names the first view
        // that was not found.
        int i = R.id.cancel_btn;
        Button cancelBtn = (Button) ViewBindings.findChildViewById(inflate, R.id.cancel_btn);
        if (cancelBtn != null) {
            i = R.id.cross;
            CardView cross = (CardView) ViewBindings.findChildViewById(inflate, R.id.cross);
            if (cross != null) {
                i = R.id.daily;
                TextView daily = (TextView) ViewBindings.findChildViewById(inflate, R.id.daily);
                if (daily != null) {
                    i = R.id.drop_down_menu;
                    // The drop-down menu, the home and lock labels and the main card must exist,
                    // but they are not kept in the binding.
                    if ((LinearLayout) ViewBindings.findChildViewById(inflate, R.id.drop_down_menu) != null) {
                        i = R.id.home;
                        if ((TextView) ViewBindings.findChildViewById(inflate, R.id.home) != null) {
                            i = R.id.hourly;
                            TextView hourly = (TextView) ViewBindings.findChildViewById(inflate, R.id.hourly);
                            if (hourly != null) {
                                i = R.id.lock;
                                if ((TextView) ViewBindings.findChildViewById(inflate, R.id.lock) != null) {
                                    i = R.id.main_card_view;
                                    if ((CardView) ViewBindings.findChildViewById(inflate, R.id.main_card_view) != null) {
                                        i = R.id.ok_btn;
                                        Button okBtn = (Button) ViewBindings.findChildViewById(inflate, R.id.ok_btn);
                                        if (okBtn != null) {
                                            i = R.id.switch_btn_home;
                                            SwitchMaterial switchBtnHome = (SwitchMaterial) ViewBindings.findChildViewById(inflate, R.id.switch_btn_home);
                                            if (switchBtnHome != null) {
                                                i = R.id.switch_btn_lock;
                                                SwitchMaterial switchBtnLock = (SwitchMaterial) ViewBindings.findChildViewById(inflate, R.id.switch_btn_lock);
                                                if (switchBtnLock != null) {
                                                    i = R.id.weekly;
                                                    TextView weekly = (TextView) ViewBindings.findChildViewById(inflate, R.id.weekly);
                                                    if (weekly != null) {
                                                        // The binding holds only the root and the controls
                                                        // that receive listeners.
                                                        binding = new ActivityAiWallpaperBinding((ConstraintLayout) inflate, cancelBtn, cross, daily, hourly, okBtn, switchBtnHome, switchBtnLock, weekly);

                                                        // The home switch is checked before any listener is
                                                        // attached, so this initial state does not fire
                                                        // ToggleTargetListener. daily becomes selectedView
                                                        // at the same point, so setSelectedInterval always
                                                        // has a previous view to reset. The index given to
                                                        // each listener picks its action: 0 and 1 for the
                                                        // switches, and 0 to 5 for hourly, daily, weekly,
                                                        // cancel, ok and cross.
                                                        switchBtnHome.setChecked(true);

                                                        ((SwitchMaterial) binding.switchBtnHome).setOnCheckedChangeListener(new ToggleTargetListener(this,0));
                                                        ((SwitchMaterial) binding.switchBtnLock).setOnCheckedChangeListener(new ToggleTargetListener(this,1));
                                                        (selectedView = (TextView) binding.daily).setOnClickListener(new SettingsClickListener(this,1));
                                                        ((TextView) binding.hourly).setOnClickListener(new SettingsClickListener(this,0));
                                                        ((TextView) binding.weekly).setOnClickListener(new SettingsClickListener(this,2));
                                                        ((Button) binding.cancelBtn).setOnClickListener(new SettingsClickListener(this,3));
                                                        ((Button) binding.okBtn).setOnClickListener(new SettingsClickListener(this,4));
                                                        ((CardView) binding.cross).setOnClickListener(new SettingsClickListener(this,5));

                                                        // The root of the binding is the inflated
                                                        // ConstraintLayout.
                                                        return (ConstraintLayout) binding.root;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric ID into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
