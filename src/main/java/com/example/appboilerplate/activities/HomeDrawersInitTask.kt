/*
 * Prepares the drawer of a HomeDrawersActivity from wallpaper data, or syncs its drawer toggle,
 * depending on taskType. The load path fills three maps on the activity from WallpaperManager2,
 * then builds a DrawerAdapter with one item per drawerMap key and attaches it to the drawer
 * RecyclerView. Because it sets a RecyclerView adapter, run has to execute on the main thread.
 */
package com.example.appboilerplate.activities

import android.util.Log

import androidx.lifecycle.ViewModelProvider

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject

import com.example.appboilerplate.utils.WallpaperManager2
import app.wallpaper.ui.DrawerAdapter
import viewmodel.WallpaperViewModel
import content.ContentKey

/**
 * Runnable for [HomeDrawersActivity]: type 0 loads the wallpaper data and fills the drawer list,
 * any other type syncs the drawer toggle.
 */
class HomeDrawersInitTask(
    val activity: HomeDrawersActivity,
    val taskType: Int
) : Runnable {

    override fun run() {
        // taskType 0 selects the load path; every other value, including negatives, syncs the
        // toggle.
        when (taskType) {
            0 -> loadDataAndSetupDrawers()
            else -> syncDrawerToggle()
        }
    }


    private fun loadDataAndSetupDrawers() {
        activity.wallpaperMap = WallpaperManager2.getInstance().wallpaperMap

        try {

            // If grouping throws, the error is only logged and drawerMap keeps its previous value,
            // which the adapter below then uses.
            activity.drawerMap =
                WallpaperManager2.getSharedInstance().getWallpaperGroupsByTag();
        } catch (e: Exception) {
            Log.d("cvv", "setDrawer: ".plus(e.message))
        }

        activity.categorizedWallpapers = WallpaperManager2.getSharedInstance().let { manager ->
            // Synchronized because the manager's data may be updated from another thread
            synchronized(manager) {
                val contentMap = HashMap<String, Any?>()
                val metaData =
                    Gson().fromJson(WallpaperManager2.getMetaData(), JsonElement::class.java)
                // Each entry under the categorized-wallpapers key becomes one contentMap entry
                // with the same key. A value that is not a JSON object makes the cast throw.
                manager.findJsonObject(ContentKey.CONTENT_CATEGORIZED_WALLPAPERS, metaData)
                    .entrySet()
                    .forEach { contentMap[it.key] = manager.parseWallpaperGroups(it.key, it.value as JsonObject) }
                contentMap
            }
        }

        val recyclerView = activity.requireBinding().drawerRecyclerView

        // Get drawer map from activity
        val drawerMap = activity.drawerMap

        // The ViewModel is scoped to the activity, so the adapter reports to the same
        // WallpaperViewModel instance the activity gets from its provider.
        val viewModel = ViewModelProvider(activity)[WallpaperViewModel::class.java]

        val drawerAdapter = DrawerAdapter()
        drawerAdapter.items = ArrayList<Any?>()
        drawerAdapter.activity = activity
        drawerAdapter.drawersMap = drawerMap
        drawerAdapter.listener = viewModel
        drawerAdapter.adListener = activity
        Log.d("cvv", "setKeys: IN Adapter --> " + drawerMap)
        // Items follow drawerMap's iteration order, and each key must be a String or the cast
        // throws.
        for (entry in drawerMap.entries) {
            Log.d("cvv", "setKeys: Keys --> " + (entry.key as String))
            drawerAdapter.items.add(entry.key as String)
        }

        Log.d("cvv", "setKeys: List Size --> " + drawerAdapter.items.size)
        recyclerView.setAdapter(drawerAdapter)
    }

    private fun syncDrawerToggle() {
        // Throws NullPointerException if the activity's drawerToggle has not been set yet.
        activity.drawerToggle!!.syncState()
    }
}
