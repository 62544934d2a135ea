/*
 * Routes click events from many different views through one listener type. The kind given at
 * construction chooses the branch, and owner is cast to the type that branch expects. The branches
 * cover the color fragment's cancel action, navigation-drawer and bottom-nav item selection,
 * track-override editing, and the text-field end icons for clear, dropdown and password toggle.
 * They also cover cancelling a sheet dialog on an outside touch and opening a privacy page. Each
 * instance holds only its kind and owner.
 */
package app.ui;

import android.content.res.TypedArray;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.MenuItem;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;

import androidx.appcompat.view.menu.MenuItemImpl;

import com.example.appboilerplate.ai_module.AITextStckerActivity;
import com.google.ads.mediation.pangle.renderer.PangleNativeAd;
import trackui.TrackSelectionView;
import com.google.android.material.datepicker.m_2;
import com.google.android.material.datepicker.o_2;
import com.google.android.material.internal.NavigationMenuItemView;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

import bottomnav.BottomNavMenuView;

import collect.ImmutableLists;

import endicon.ClearTextHandler;
import endicon.DropdownHandler;
import endicon.EndIconHandler;
import endicon.PasswordToggleHandler;

import helpers.IconTintHelper;

import media.TrackGroupInfo;

import mediasource.MediaTrackGroup;

import navbar.NavBarItemView;
import navbar.NavBarMenuView;

import navigation.NavMenuAdapter;
import navigation.NavMenuPresenter;

import sheets.SheetDialog;

import trackselection.TrackOverride;

import trackui.TrackInfo;

public final class ViewClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    /**
     * owner must match the cast in the branch for kind, for example a ColorsFragment for 0 or a
     * SheetDialog for 9; a mismatch throws ClassCastException on the first click.
     */
    public ViewClickListener(Object owner,int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                // This requires the fragment to be attached to an AITextStckerActivity. Otherwise
                // listener is null or of another type, and the cast or the call throws.
                AITextStckerActivity activity = (AITextStckerActivity) ((ColorsFragment) owner).listener;
                activity.popBackStackSafely();
                break;
            }
            case 1: {
                // select the clicked navigation item, refreshing the menu only when its checked state changed
                NavigationMenuItemView item = (NavigationMenuItemView) view;
                NavMenuPresenter navView = (NavMenuPresenter) owner;
                int shouldUpdate = 1;
                NavMenuAdapter adapter = navView.adapter;
                if (adapter != null) {
                    // The flag is raised before performItemAction and lowered afterward on every
                    // path through this branch. setCheckedItem and the menu action therefore run
                    // while it is set.
                    adapter.updateSuspended = true;
                }
                MenuItemImpl itemData = item.getItemData();
                boolean performItemAction = navView.menu.performItemAction(itemData, navView, 0);
                // updateMenuView runs only when the item exists, is checkable and its action
                // returned true. A non-checkable item leaves the menu view untouched.
                if (itemData == null || !itemData.isCheckable() || !performItemAction) {
                    shouldUpdate = 0;
                } else {
                    navView.adapter.setCheckedItem(itemData);
                }
                NavMenuAdapter adapterAfter = navView.adapter;
                if (adapterAfter != null) {
                    adapterAfter.updateSuspended = false;
                }
                if (shouldUpdate != 0) {
                    navView.updateMenuView(false);
                }
                return;
            }
            case 2: {
                // switch between the two selector modes
                m_2 picker = (m_2) owner;
                // When f is 2, b receives 1, and when f is 1, b receives 2; any other value of f
                // leaves the owner untouched.
                int mode = picker.f;
                if (mode == 2) {
                    picker.b(1);
                } else if (mode == 1) {
                    picker.b(2);
                }
                break;
            }
            case 3: {
                o_2 dialog = (o_2) owner;
                Button button = dialog.r;
                dialog.a();
                break;
            }
            case 4: {
                MenuItem itemData = ((NavBarItemView) view).getItemData();
                NavBarMenuView menuView = (BottomNavMenuView) owner;
                // When the menu does not handle the action, the item is marked checked directly.
                if (!menuView.menu.performItemAction(itemData, menuView.presenter, 0)) {
                    itemData.setChecked(true);
                }
                return;
            }
            case 5: {
                // update the track overrides for the clicked view
                TrackSelectionView trackView = (TrackSelectionView) owner;
                // A click on d sets m to true and a click on e sets it to false, and both clear
                // every override in h. Any other view is treated as a single track row.
                if (view == trackView.d) {
                    trackView.m = true;
                    trackView.h.clear();
                } else if (view == trackView.e) {
                    trackView.m = false;
                    trackView.h.clear();
                } else {
                    trackView.m = false;
                    Object tag = view.getTag();
                    // getClass throws NullPointerException when the row carries no tag, before the
                    // cast to TrackInfo.
                    tag.getClass();
                    TrackInfo trackInfo = (TrackInfo) tag;
                    TrackGroupInfo groupInfo = trackInfo.groupInfo;
                    MediaTrackGroup group = groupInfo.trackGroup;
                    TrackOverride override = (TrackOverride) trackView.h.get(group);
                    int trackIndex = trackInfo.trackIndex;
                    if (override == null) {
                        // When j is false, adding an override for a new group first clears h, so
                        // at most one group holds an override.
                        if (!trackView.j && trackView.h.size() > 0) {
                            trackView.h.clear();
                        }
                        trackView.h.put(group, new TrackOverride(group, ImmutableLists.of(trackIndex)));
                    } else {
                        ArrayList arrayList = new ArrayList(override.trackIndices);
                        boolean isChecked = ((CheckedTextView) view).isChecked();
                        boolean allowAdaptive = trackView.i && groupInfo.adaptiveSupported;
                        boolean allowMultiple = allowAdaptive || (trackView.j && trackView.g.size() > 1);
                        // A checked row is removed only when several tracks are allowed. Removing
                        // the last index drops the group, so [0,2] minus 2 gives [0], and minus 0
                        // removes the entry. An unchecked row is appended when allowAdaptive
                        // holds, and otherwise it replaces the list with just its own index. A
                        // checked row with multiple selection not allowed changes nothing.
                        if (!isChecked || !allowMultiple) {
                            if (!isChecked) {
                                if (allowAdaptive) {
                                    arrayList.add(trackIndex);
                                    trackView.h.put(group, new TrackOverride(group, arrayList));
                                } else {
                                    trackView.h.put(group, new TrackOverride(group, ImmutableLists.of(trackIndex)));
                                }
                            }
                        } else {
                            arrayList.remove(Integer.valueOf(trackIndex));
                            if (arrayList.isEmpty()) {
                                trackView.h.remove(group);
                            } else {
                                trackView.h.put(group, new TrackOverride(group, arrayList));
                            }
                        }
                    }
                }
                // a() runs after every track-row path, including the clear paths for d and e.
                trackView.a();
                return;
            }
            case 6: {
                // clear the text field
                EndIconHandler handler = (ClearTextHandler) owner;
                Editable text = handler.textInputLayout.getEditText().getText();
                if (text != null) {
                    text.clear();
                }
                TextInputLayout layout = handler.textInputLayout;
                // The end icon's drawable state is refreshed after the text is emptied.
                IconTintHelper.refreshIconState(layout, layout.getEndIconDrawable());
                return;
            }
            case 7: {
                DropdownHandler handler = (DropdownHandler) owner;
                DropdownHandler.toggleDropdown(handler, (AutoCompleteTextView) handler.textInputLayout.getEditText());
                return;
            }
            case 8: {
                // toggle password visibility, keeping the cursor position
                PasswordToggleHandler handler = (PasswordToggleHandler) owner;
                EditText editText = handler.textInputLayout.getEditText();
                if (editText != null) {
                    int selectionEnd = editText.getSelectionEnd();
                    // When isPasswordHidden is true, the transformation is removed and the text
                    // shows. Otherwise the password mask is applied.
                    if (PasswordToggleHandler.isPasswordHidden(handler)) {
                        editText.setTransformationMethod(null);
                    } else {
                        editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    // Changing the transformation method resets the cursor, so the saved end is
                    // restored. getSelectionEnd gives -1 when there is no selection, and that
                    // skips setSelection.
                    if (selectionEnd >= 0) {
                        editText.setSelection(selectionEnd);
                    }
                    TextInputLayout layout = handler.textInputLayout;
                    IconTintHelper.refreshIconState(layout, layout.getEndIconDrawable());
                    return;
                }
                return;
            }
            case 9: {
                // cancel on an outside touch when the theme allows it
                SheetDialog dialog = (SheetDialog) owner;
                if (dialog.cancelable && dialog.isShowing()) {
                    if (!dialog.cancelOnTouchOutsideSet) {
                        // The theme attribute is read once and cached. cancelOnTouchOutsideSet
                        // stops later clicks from reading it again, and a theme without the
                        // attribute defaults to true.
                        TypedArray obtainStyledAttributes = dialog.getContext().obtainStyledAttributes(new int[]{android.R.attr.windowCloseOnTouchOutside});
                        dialog.cancelOnTouchOutside = obtainStyledAttributes.getBoolean(0, true);
                        obtainStyledAttributes.recycle();
                        dialog.cancelOnTouchOutsideSet = true;
                    }
                    if (dialog.cancelOnTouchOutside) {
                        dialog.cancel();
                    }
                }
                return;
            }
            default:
                ((PangleNativeAd) owner).i.showPrivacyActivity();
                return;
        }
    }
}
