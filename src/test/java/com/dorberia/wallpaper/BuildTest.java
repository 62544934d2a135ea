package com.dorberia.wallpaper;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;

import app.ui.binding.CategoryItemLayoutBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The build job: the app's own classes, its R and its resource table (aapt) work together under the host. */
@RunWith(RobolectricTestRunner.class)
public class BuildTest {

    @Test
    public void bindingInflatesItsLayoutFromTheResourceTable() {
        CategoryItemLayoutBinding b = CategoryItemLayoutBinding.inflate(
                LayoutInflater.from(RuntimeEnvironment.getApplication()), null);
        assertEquals(R.id.category_data, b.dataText.getId());
        assertEquals(R.id.category_iv, b.iconImage.getId());
    }
}
