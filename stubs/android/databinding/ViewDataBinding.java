/*
 * Stand-in for the data binding runtime's ViewDataBinding, which no Maven Central package serves:
 * the base type of the binding classes under com.quatatia.kaw.wzjzn.databinding.
 */
package android.databinding;

/**
 * Unlike the library's ViewDataBinding, this stub has no members such as getRoot.
 */
public abstract class ViewDataBinding {
}
