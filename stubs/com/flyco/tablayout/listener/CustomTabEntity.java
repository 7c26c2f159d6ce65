/*
 * Stand-in for FlycoTabLayout's tab entry, which no Maven Central package serves: what one tab of
 * CommonTabLayout shows.
 */
package com.flyco.tablayout.listener;

public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
