package app.ui.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Views of the home screen (activity_home), as HomeActivity finds them. The toolbar's views are
 * also kept under the names the search and toolbar actions use: the title (headText) is
 * toolbarIcon and titleText, the pro button (get_pro) playIcon and proIcon, the back button
 * backgroundImage and backIcon, the search button (search_btn) shareIcon and searchIcon, the
 * search bar's close button (searchCross) likeIcon and closeSearchIcon, the search bar
 * (search_view_container) textLabel and searchBar, and its submit icon (searchIcon) closeIcon.
 */
public final class HomeScreenBinding implements ViewBinding {

    public final ConstraintLayout rootView;
    public final FrameLayout animation;
    public final FrameLayout bannerFrame;
    public final DrawerLayout drawerContainer;
    public final FrameLayout fragContainer;
    public final CoordinatorLayout toolbarContainer;
    public final CoordinatorLayout coordinatorLayout2;
    public final AutoCompleteTextView imageOverlay;
    public final FrameLayout sliderContainer;
    public final TabLayout tabContent;
    public final FrameLayout tabsContainer;
    public final ViewPager2 drawView;

    public final TextView toolbarIcon;
    public final TextView titleText;
    public final ImageView playIcon;
    public final ImageView proIcon;
    public final ImageView backgroundImage;
    public final ImageView backIcon;
    public final ImageView shareIcon;
    public final ImageView searchIcon;
    public final ImageView likeIcon;
    public final ImageView closeSearchIcon;
    public final LinearLayout textLabel;
    public final LinearLayout searchBar;
    public final ImageView closeIcon;

    public HomeScreenBinding(ConstraintLayout rootView, FrameLayout animation, ImageView backBtn, FrameLayout bannerAd,
                             DrawerLayout drawerLayout, FrameLayout fragCont, ImageView getPro, TextView headText,
                             CoordinatorLayout myCoordinatorLayout, CoordinatorLayout myCoordinatorLayout2,
                             ImageView searchBtn, ImageView searchCross, AutoCompleteTextView searchEt,
                             ImageView searchSubmitIcon, LinearLayout searchViewContainer, FrameLayout sliderContainer,
                             TabLayout tabLayout, FrameLayout tabsContainer, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.animation = animation;
        this.bannerFrame = bannerAd;
        this.drawerContainer = drawerLayout;
        this.fragContainer = fragCont;
        this.toolbarContainer = myCoordinatorLayout;
        this.coordinatorLayout2 = myCoordinatorLayout2;
        this.imageOverlay = searchEt;
        this.sliderContainer = sliderContainer;
        this.tabContent = tabLayout;
        this.tabsContainer = tabsContainer;
        this.drawView = viewPager;
        this.toolbarIcon = headText;
        this.titleText = headText;
        this.playIcon = getPro;
        this.proIcon = getPro;
        this.backgroundImage = backBtn;
        this.backIcon = backBtn;
        this.shareIcon = searchBtn;
        this.searchIcon = searchBtn;
        this.likeIcon = searchCross;
        this.closeSearchIcon = searchCross;
        this.textLabel = searchViewContainer;
        this.searchBar = searchViewContainer;
        this.closeIcon = searchSubmitIcon;
    }

    /** The loading overlay (the animation frame). */
    public final FrameLayout getLoadingLayout() {
        return animation;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
