/*
 * Works on a TabLayout that setupWithViewPager has already filled. addTab calls, made in tab
 * order, give each tab its text, icon and own colour, storing the colour by position. As a page
 * listener it selects the tab of the shown page and recolours every stored icon. Setting tabLayout
 * to null turns every call into a no-op.
 */
package util;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Dresses the tabs that setupWithViewPager made (title, icon, colour) and draws the selected one
 * in selectedColor. Does nothing while tabLayout is null (the activity is stopped).
 */
public class TabConfigurator implements ViewPager.OnPageChangeListener {

    public TabLayout tabLayout;
    public int selectedColor;
    private final List<Integer> colors = new ArrayList<>();

    public TabConfigurator(TabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    public void addTab(String title, int iconRes, int colorRes) {
        if (tabLayout == null) return;
        // colors.size() is the index of the next tab to dress, so addTab must be called once per
        // tab, in order; a call past the last tab returns without storing a colour.
        TabLayout.Tab tab = tabLayout.getTabAt(colors.size());
        if (tab == null) return;
        int color = ContextCompat.getColor(tabLayout.getContext(), colorRes);
        colors.add(color);
        tab.setText(title);
        tab.setIcon(iconRes);
        tint(tab, color);
    }

    public void selectTab(int position) {
        if (tabLayout == null) return;
        TabLayout.Tab selected = tabLayout.getTabAt(position);
        if (selected == null) return;
        selected.select();
        // Only tabs dressed through addTab are recoloured; for example, with four colours and
        // position 2, tabs 0, 1 and 3 get their own colour and tab 2 gets selectedColor.
        for (int i = 0; i < colors.size(); i++) {
            tint(tabLayout.getTabAt(i), i == position ? selectedColor : colors.get(i));
        }
    }

    private static void tint(TabLayout.Tab tab, int color) {
        Drawable icon = tab == null ? null : tab.getIcon();
        // mutate gives this icon its own drawable state, so the tint does not spread to other
        // drawables loaded from the same resource.
        if (icon != null) icon.mutate().setTint(color);
    }

    @Override
    public void onPageSelected(int position) {
        selectTab(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
