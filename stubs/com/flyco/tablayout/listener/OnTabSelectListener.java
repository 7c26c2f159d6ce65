/*
 * Stand-in for FlycoTabLayout's tab listener, which no Maven Central package serves.
 */
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
