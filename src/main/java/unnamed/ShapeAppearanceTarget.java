/*
 * Lets an implementer accept a Material ShapeAppearanceModel through one setter.
 */
package unnamed;
import com.google.android.material.shape.ShapeAppearanceModel;

public interface ShapeAppearanceTarget {
    void setShapeAppearanceModel(ShapeAppearanceModel model);
}
