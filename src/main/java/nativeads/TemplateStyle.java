/*
 * Margin values for a template view, all zero unless assigned.
 */
package nativeads;

public final class TemplateStyle {
    public float marginLeft;
    public float marginRight;
    public float marginTop;
    public float marginBottom;
}
