package com.quatatia.kaw.wzjzn.entity;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * One tab of the tab bar. The bar shows one title in both states, so the selected title that the
 * callers pass (always the same text) is not kept.
 */
public class TabEntity implements CustomTabEntity {
    private final String title;
    private final int selectedIcon;
    private final int unSelectedIcon;

    /**
     * selectedTitle is ignored, and both states show title. The icons are resource ids, returned
     * as given for the selected and unselected states.
     */
    public TabEntity(String selectedTitle, String title, int selectedIcon, int unSelectedIcon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unSelectedIcon = unSelectedIcon;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unSelectedIcon;
    }
}
