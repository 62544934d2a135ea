// Stand-in for Material's ViewUtils.RelativePadding (renamed package): only what the app calls.
package insets;

public final class RelativePadding {
    public int start;
    public int top;
    public int end;
    public int bottom;
}
